package com.velvovio.ui.chat.model

import com.velvovio.ui.chat.BaseVM
import com.velvovio.ui.chat.utils.ChildListenerResponse
import com.velvovio.ui.chat.utils.DataProviderImp
import com.velvovio.ui.chat.utils.DataResponse

/**
 * Forwards every call to DataProviderImp. The write calls send the chatDO, chatHeadDO and
 * firebaseUser fields held here, so set their values before calling. The listeners its screen sets
 * are kept one of each kind: a new one stops the one before, and all stop when the screen is gone.
 */
class ChatVM: BaseVM() {
    var chatDO = ChatDO()
    var chatHeadDO = ChatHeadDO()
    var firebaseUser = FirebaseCurrentUsers()
    private val stopListening = HashMap<String, () -> Unit>()

    override fun onCleared() {
        stopListening.values.forEach { it() }
    }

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
        stopListening.put("heads", DataProviderImp.getChatHeads(listener))?.invoke()
    }
    fun fetchChatHeadOnce(chatHeadId: String,listener: DataResponse.Listener<ChatHeadDO>) {
        DataProviderImp.fetchChatHeadOnce(chatHeadId, listener)
    }
    fun setChatHeadObserver(chatHeadDO: ChatHeadDO, listener: DataResponse.Listener<ChatHeadDO>) {
        stopListening.put("head", DataProviderImp.setChatHeadObserver(chatHeadDO, listener))?.invoke()
    }
    fun setUserDetailObserver(firebaseUserDetail: FirebaseUserDetail,listener: DataResponse.Listener<FirebaseUserDetail>) {
        stopListening.put("user", DataProviderImp.setUserDetailObserver(firebaseUserDetail, listener))?.invoke()
    }
    fun getChatMessages(headId: String, listener: ChildListenerResponse.Listener<ChatDO>) {
        stopListening.put("messages", DataProviderImp.getChatMessages(headId, listener))?.invoke()
    }
    fun updateReadStatus(messages: ArrayList<ChatDO>?, chatHeadId: String) {
        DataProviderImp.updateReadStatus(messages, chatHeadId)
    }
}
