package com.velvovio.ui.chat.model

import com.velvovio.ui.chat.BaseVM
import com.velvovio.ui.chat.utils.ChildListenerResponse
import com.velvovio.ui.chat.utils.DataProviderImp
import com.velvovio.ui.chat.utils.DataResponse

/**
 * Forwards every call to DataProviderImp. The write calls send the chatDO, chatHeadDO and
 * firebaseUser fields held here, so set their values before calling.
 */
class ChatVM: BaseVM() {
    var chatDO = ChatDO()
    var chatHeadDO = ChatHeadDO()
    var firebaseUser = FirebaseCurrentUsers()

    fun getChatList(headId: String, listener: DataResponse.Listener<ArrayList<ChatDO>>) {
        DataProviderImp.getChatList(headId, listener)
    }
    fun addComment(chatHeadId: String, listener: DataResponse.Listener<ChatDO>) {
        // Sends the chatDO field as it stands, not a message passed in.
        DataProviderImp.addChat(chatDO, chatHeadId, listener)
    }
    fun updateChatHead(listener: DataResponse.Listener<ChatHeadDO>) {
        DataProviderImp.updateChatHead(chatHeadDO, listener)
    }
    fun updateFirebaseUser(listener: DataResponse.Listener<FirebaseCurrentUsers>) {
        // firebaseUser's defaults were captured when this ChatVM was created, so a later token or
        // user change is not picked up.
        DataProviderImp.updateFirebaseUser(firebaseUser, listener)
    }
    fun getChatHeads(listener: DataResponse.Listener<List<ChatHeadDO>>) {
        DataProviderImp.getChatHeads(listener)
    }
    fun fetchChatHeadOnce(chatHeadId: String,listener: DataResponse.Listener<ChatHeadDO>) {
        DataProviderImp.fetchChatHeadOnce(chatHeadId, listener)
    }
    fun setChatHeadObserver(chatHeadDO: ChatHeadDO, listener: DataResponse.Listener<ChatHeadDO>) {
        DataProviderImp.setChatHeadObserver(chatHeadDO, listener)
    }
    fun setUserDetailObserver(firebaseUserDetail: FirebaseUserDetail,listener: DataResponse.Listener<FirebaseUserDetail>) {
        DataProviderImp.setUserDetailObserver(firebaseUserDetail, listener)
    }
    fun getChatMessages(headId: String, listener: ChildListenerResponse.Listener<ChatDO>) {
        DataProviderImp.getChatMessages(headId, listener)
    }
    fun updateReadStatus(mListMessages: ArrayList<ChatDO>?, chatHeadId: String) {
        DataProviderImp.updateReadStatus(mListMessages, chatHeadId)
    }
}
