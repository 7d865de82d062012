/*
 * Declares the chat's data calls over messages, chat heads and users. Single results come back
 * through DataResponse listeners wrapped in a DataSource. getChatMessages reports a message stream
 * through a ChildListenerResponse listener. Callers keep each returned () -> Unit and call it when
 * they no longer want updates.
 */
package com.velvovio.ui.chat.utils

import com.velvovio.ui.chat.model.ChatDO
import com.velvovio.ui.chat.model.ChatHeadDO
import com.velvovio.ui.chat.model.FirebaseCurrentUsers
import com.velvovio.ui.chat.model.FirebaseUserDetail

/**
 * The chat's data calls: messages, chat heads and users. The calls that keep listening return what
 * stops them.
 */
interface DataProvider {
    fun getChatList(headId: String, listener: DataResponse.Listener<ArrayList<ChatDO>>)
    fun addChat(chatDO: ChatDO, chatHeadId: String, listener: DataResponse.Listener<ChatDO>)
    fun delChatMsg(id: String, headId: String, listener: DataResponse.Listener<Unit>)
    fun getChatHeads(listener: DataResponse.Listener<List<ChatHeadDO>>): () -> Unit
    fun updateChatHead(chatHeadDO: ChatHeadDO, listener: DataResponse.Listener<ChatHeadDO>)
    fun delChatHead(chatHeadDO: ChatHeadDO, listener: DataResponse.Listener<Unit>)
    fun updateFirebaseUser(firebaseCurrentUsers: FirebaseCurrentUsers, listener: DataResponse.Listener<FirebaseCurrentUsers>)
    fun setUserDetailObserver(firebaseUserDetail: FirebaseUserDetail, listener: DataResponse.Listener<FirebaseUserDetail>): () -> Unit
    fun setChatHeadObserver(chatHeadDO: ChatHeadDO, listener: DataResponse.Listener<ChatHeadDO>): () -> Unit
    /**
     * Takes no listener, so the caller learns nothing of its outcome.
     */
    fun updateReadStatus(messages: ArrayList<ChatDO>?, chatHeadId: String)
    fun fetchChatHeadOnce(chatHeadId: String, listener: DataResponse.Listener<ChatHeadDO>)
    /**
     * Unlike getChatList, reports each addition, change and removal under the head separately.
     */
    fun getChatMessages(headId: String, listener: ChildListenerResponse.Listener<ChatDO>): () -> Unit
}
