/*
 * Singleton implementation of DataProvider that forwards every call to NetworkHelper with its
 * arguments unchanged. Results reach callers only through the listener passed in; no method here
 * returns data directly. Four methods return the () -> Unit function that NetworkHelper hands
 * back, without wrapping it, so its meaning is whatever NetworkHelper gives it.
 */
package com.velvovio.ui.chat.utils

import com.velvovio.ui.chat.model.ChatDO
import com.velvovio.ui.chat.model.ChatHeadDO
import com.velvovio.ui.chat.model.FirebaseCurrentUsers
import com.velvovio.ui.chat.model.FirebaseUserDetail

object DataProviderImp : DataProvider {

    override fun getChatList(
        headId: String,
        listener: DataResponse.Listener<ArrayList<ChatDO>>
    ) {
        NetworkHelper.getChatList(headId, listener)
    }

    override fun addChat(
        chatDO: ChatDO,
        chatHeadId: String,
        listener: DataResponse.Listener<ChatDO>
    ) {
        NetworkHelper.addChat(chatDO, chatHeadId, listener)
    }

    /**
     * Arguments go in the order message id, then chat head id, matching NetworkHelper.delChatMsg.
     */
    override fun delChatMsg(
        id: String,
        headId: String,
        listener: DataResponse.Listener<Unit>
    ) {
        NetworkHelper.delChatMsg(id,headId, listener)
    }

    /**
     * The returned function comes straight from NetworkHelper.getChatHeads; nothing is stored
     * here, so the caller is its only holder.
     */
    override fun getChatHeads(listener: DataResponse.Listener<List<ChatHeadDO>>): () -> Unit {
        return NetworkHelper.getChatHeads(listener)
    }

    override fun updateChatHead(
        chatHeadDO: ChatHeadDO,
        listener: DataResponse.Listener<ChatHeadDO>
    ) {
        NetworkHelper.updateChatHead(chatHeadDO, listener)
    }

    override fun delChatHead(chatHeadDO: ChatHeadDO, listener: DataResponse.Listener<Unit>) {
        NetworkHelper.delChatHead(chatHeadDO, listener)
    }

    override fun updateFirebaseUser(
        firebaseCurrentUsers: FirebaseCurrentUsers,
        listener: DataResponse.Listener<FirebaseCurrentUsers>
    ) {
        NetworkHelper.updateFirebaseUser(firebaseCurrentUsers, listener)
    }

    override fun setUserDetailObserver(
        firebaseUserDetail: FirebaseUserDetail,
        listener: DataResponse.Listener<FirebaseUserDetail>
    ): () -> Unit {
        return NetworkHelper.setUserDetailObserver(firebaseUserDetail, listener)
    }

    override fun setChatHeadObserver(
        chatHeadDO: ChatHeadDO,
        listener: DataResponse.Listener<ChatHeadDO>
    ): () -> Unit {
        return NetworkHelper.setChatHeadObserver(chatHeadDO, listener)
    }

    /**
     * Takes no listener, so callers get no success or failure signal; a null message list is
     * forwarded as is for NetworkHelper to handle.
     */
    override fun updateReadStatus(messages: ArrayList<ChatDO>?, chatHeadId: String) {
        NetworkHelper.updateReadStatus(messages,chatHeadId)
    }

    override fun fetchChatHeadOnce(
        chatHeadId: String,
        listener: DataResponse.Listener<ChatHeadDO>
    ) {
        NetworkHelper.fetchChatHeadOnce(chatHeadId, listener)
    }

    /**
     * Takes a ChildListenerResponse listener instead of the ArrayList DataResponse listener that
     * getChatList uses.
     */
    override fun getChatMessages(
        headId: String,
        listener: ChildListenerResponse.Listener<ChatDO>
    ): () -> Unit {
        return NetworkHelper.getChatMessages(headId, listener)
    }
}
