/*
 * Holds one chat-list entry between a buyer and a post owner: post details, both users' names and
 * icons, and the last message's text, sender, read state and time.
 */
package com.velvovio.ui.chat.model

import com.velvovio.commonmodels.UserModel
import com.velvovio.helperutils.Utils

import java.io.Serializable

class ChatHeadDO : Serializable {
    var id: String = ""
    var postId: String = ""
    var postTitle: String = ""
    var buyerId: String = ""
    var buyerName: String = ""
    var buyerIconUrl: String = ""
    var ownerId: String = ""
    var ownerName: String = ""
    var ownerIconUrl: String = ""
    var lastMsg: String = ""
    var lastMsgReadStatus: Int = 0
    /**
     * Evaluated at construction, so a new entry starts out with the signed-in user's id.
     */
    var lastMsgSenderId: String = UserModel.userModel.id.toString()
    var messageType: Int = 0
    var lastMsgTime: Any = 0
    var buyerBlocked: Boolean = false
    var ownerBlocked: Boolean = false
    var postExpired: Boolean = false
    var users: MutableMap<String, Boolean> = LinkedHashMap()

    fun formattedTime(): String {
        // The cast needs lastMsgTime to hold a Long, such as a value read back from the database.
        return Utils.utils.getChatListDatTimeFormat((lastMsgTime as Long))
    }
}
