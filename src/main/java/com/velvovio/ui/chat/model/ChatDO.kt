/*
 * One chat message, with sender and creation time inherited from MasterDO.
 */
package com.velvovio.ui.chat.model

class ChatDO : MasterDO() {
    var id: String = ""
    var message: String = ""
    var messageType: Int = 0
    var readStatus: Int = 0
    var imageUrl: String = ""
}
