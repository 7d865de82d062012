/*
 * Wraps Firebase Realtime Database reads and writes for chat messages, chat heads and user
 * records, and hands each outcome to a caller's listener as a DataSource success or error. Writes
 * call setValue and report success at once, without waiting for the server to confirm. Live
 * observers return a lambda that removes their database listener; callers must invoke it to stop
 * callbacks. Deletion overwrites a node with StatusEnum.Deleted.value, a plain string with no
 * children, so every reader treats a childless node as missing or deleted.
 */
package com.velvovio.ui.chat.utils

import com.velvovio.MyApp
import com.velvovio.commonmodels.UserModel
import com.velvovio.ui.chat.constants.FBConstant
import com.velvovio.ui.chat.model.ChatDO
import com.velvovio.ui.chat.model.ChatHeadDO
import com.velvovio.ui.chat.model.FirebaseCurrentUsers
import com.velvovio.ui.chat.model.FirebaseUserDetail
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * This is Central Helper class, which will be used to access Firebase
 */
object NetworkHelper : DataProvider {
    /**
     * Root reference taken once, when the object is first used; every path below is built from it.
     */
    private var dbRTD: DatabaseReference = FirebaseDatabase.getInstance().reference

    private fun <T> sendError(listener: DataResponse.Listener<T>, msg: String) {
        listener.onResponse(DataSource.error(msg))
    }

    private fun <T> sendResponse(listener: DataResponse.Listener<T>, data: T?) {
        listener.onResponse(DataSource.success(data))
    }

    private fun <T> sendResponse(listener: DataResponse.Listener<T>, data: DataSource<T>?) {
        if (data != null && data.isSuccess) {
            sendResponse(listener, data.data)
        } else {
            sendError(listener, data?.msg ?: "Data Error")
        }
    }

    /**
     * Child callbacks always report success; no error path is routed through here or childAdded.
     */
    private fun <T> childChanged(listener: ChildListenerResponse.Listener<T>, data: T?) {
        listener.onChildChanged(DataSource.success(data))
    }

    private fun <T> childAdded(listener: ChildListenerResponse.Listener<T>, data: T?) {
        listener.onChildAdded(DataSource.success(data))
    }

    private fun getString(resId: Int): String {
        return MyApp.appContext.getString(resId)
    }

    /**
     * A deleted message's node holds only the status string (see delChatMsg): it is never handed
     * on as added, and a message deleted while watched is handed on as removed.
     */
    override fun getChatMessages(
        headId: String,
        listener: ChildListenerResponse.Listener<ChatDO>
    ): () -> Unit {
        // Messages for one conversation live as children of this node, keyed by message id.
        val ref = dbRTD
                .child(FBConstant.Chat.head).child(headId)
        val childListener = ref
                .addChildEventListener(object : ChildEventListener {
                    override fun onChildAdded(dataSnapshot: DataSnapshot,
                                              previousChildKey: String?) {
                        // Firebase calls this once for each existing child, then for each new one,
                        // so the listener receives the backlog followed by live additions.
                        if (dataSnapshot.hasChildren())
                            childAdded(listener, dataSnapshot.getValue(ChatDO::class.java) as ChatDO)
                    }

                    override fun onChildChanged(snapshot: DataSnapshot,
                                                previousChildName: String?) {
                        // A node that lost its children was overwritten by delChatMsg; the removal
                        // event carries a fresh ChatDO whose only set field is the id taken from
                        // the node key.
                        if (snapshot.hasChildren())
                            childChanged(listener, snapshot.getValue(ChatDO::class.java) as ChatDO)
                        else
                            listener.onChildRemoved(DataSource.success(ChatDO().apply { id = snapshot.key!! }))
                    }

                    override fun onChildRemoved(dataSnapshot: DataSnapshot) {

                    }

                    override fun onChildMoved(dataSnapshot: DataSnapshot,
                                              s: String?) {

                    }

                    override fun onCancelled(databaseError: DatabaseError) {

                    }
                })
        // The lambda removes exactly this listener from this reference; other listeners on the
        // same node are untouched.
        return { ref.removeEventListener(childListener) }
    }

    /**
     * One-shot read of the whole conversation; later changes are not delivered.
     */
    override fun getChatList(headId: String, listener: DataResponse.Listener<ArrayList<ChatDO>>) {
        dbRTD.child(FBConstant.Chat.head).child(headId)
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onCancelled(error: DatabaseError) {
                        sendError(listener, "Server Error")
                    }

                    override fun onDataChange(snapshot: DataSnapshot) {
                        // A missing or empty node is reported as an error rather than an empty
                        // list. Deleted messages, whose node is only the status string, are
                        // skipped.
                        if (snapshot.hasChildren()) {
                            val list = ArrayList<ChatDO>()
                            for (child in snapshot.children) {
                                // The hasChildren check drops deleted messages, and ?.apply drops
                                // children that deserialize to null.
                                if (child.hasChildren()) child.getValue(ChatDO::class.java)?.apply {
                                    list.add(this)
                                }
                            }
                            sendResponse(listener, list)
                        } else {
                            sendError(listener, "No Msg Found")
                        }
                    }
                })
    }

    override fun addChat(chatDO: ChatDO, chatHeadId: String, listener: DataResponse.Listener<ChatDO>) {
        // push() makes the new child key on the client, so the id is known before anything is
        // written.
        val ref = dbRTD
                .child(FBConstant.Chat.head).child(chatHeadId)
                .push()

        // The id is set before the write so the stored record carries its own key, which
        // delChatMsg and updateReadStatus use to address it.
        chatDO.id = ref.key!!
        chatDO.setCreatedAt()

        ref.setValue(chatDO)

        // The listener receives the same chatDO that was sent, now with id set, as soon as the
        // write is issued.
        sendResponse(listener, chatDO)
    }

    override fun delChatMsg(id: String, headId: String, listener: DataResponse.Listener<Unit>) {
        // Overwriting rather than removing keeps the key: getChatMessages watchers get
        // onChildChanged with no children and report a removal, and getChatList skips the node.
        dbRTD
                .child(FBConstant.Chat.head).child(headId).child(id)
                .setValue(StatusEnum.Deleted.value)

        sendResponse(listener, Unit)
    }

    override fun getChatHeads(listener: DataResponse.Listener<List<ChatHeadDO>>): () -> Unit {
        // Matches heads whose users map has the current user's id set to true; for id "u1" the
        // child path is "users/u1". The id is read once here, so the query stays bound to the user
        // current at call time.
        val query = dbRTD
                .child(FBConstant.ChatHead.head)
                .orderByChild("users/" + UserModel.userModel.id).equalTo(true)
        val valueListener = query
                .addValueEventListener(object : ValueEventListener {
                    override fun onCancelled(error: DatabaseError) {
                        sendError(listener, "Server Error")
                    }

                    // Runs on every change to any matching head and delivers the full list again
                    // each time; no match gives an error rather than an empty list.
                    override fun onDataChange(snapshot: DataSnapshot) {
                        if (snapshot.hasChildren()) {
                            val list = ArrayList<ChatHeadDO>()
                            for (child in snapshot.children) {
                                child.getValue(ChatHeadDO::class.java)?.apply {
                                    list.add(this)
                                }
                            }
                            sendResponse(listener, list)
                        } else {
                            sendError(listener, "No Msg Found")
                        }
                    }
                })
        return { query.removeEventListener(valueListener) }
    }

    /**
     * setValue replaces the whole head node, so fields missing from chatHeadDO are dropped from
     * the stored record.
     */
    override fun updateChatHead(chatHeadDO: ChatHeadDO, listener: DataResponse.Listener<ChatHeadDO>) {
        dbRTD.child(FBConstant.ChatHead.head).child(chatHeadDO.id)
                .setValue(chatHeadDO)

        sendResponse(listener, chatHeadDO)
    }

    override fun delChatHead(chatHeadDO: ChatHeadDO, listener: DataResponse.Listener<Unit>) {
        // The string left behind has no users child, so the head drops out of the getChatHeads
        // query, and setChatHeadObserver or fetchChatHeadOnce report an error for it.
        dbRTD.child(FBConstant.ChatHead.head).child(chatHeadDO.id)
                .setValue(StatusEnum.Deleted.value)

        sendResponse(listener, Unit)
    }

    override fun updateFirebaseUser(firebaseCurrentUsers: FirebaseCurrentUsers,
                                    listener: DataResponse.Listener<FirebaseCurrentUsers>) {
        // Keyed by userId under the same path that setUserDetailObserver reads.
        dbRTD.child(FBConstant.Chat.firebaseUser).child(firebaseCurrentUsers.userId)
                .setValue(firebaseCurrentUsers)

        sendResponse(listener, firebaseCurrentUsers)
    }

    override fun setUserDetailObserver(firebaseUserDetail: FirebaseUserDetail,
                                       listener: DataResponse.Listener<FirebaseUserDetail>): () -> Unit {
        // Observes the node written by updateFirebaseUser, reading it as FirebaseUserDetail.
        val ref = dbRTD.child(FBConstant.Chat.firebaseUser).child(firebaseUserDetail.userId)
        val valueListener = ref
                .addValueEventListener(object : ValueEventListener {
                    override fun onCancelled(error: DatabaseError) {
                        sendError(listener, "Server Error")
                    }

                    override fun onDataChange(snapshot: DataSnapshot) {
                        // Each change delivers a freshly deserialized object; a missing or empty
                        // node is reported as an error.
                        if (snapshot.hasChildren()) {
                            sendResponse(listener, snapshot.getValue(FirebaseUserDetail::class.java) as FirebaseUserDetail)
                        } else {
                            sendError(listener, "No Msg Found")
                        }
                    }
                })
        return { ref.removeEventListener(valueListener) }
    }

    override fun setChatHeadObserver(chatHeadDO: ChatHeadDO,
                                     listener: DataResponse.Listener<ChatHeadDO>): () -> Unit {
        // Live observer of a single head; it keeps firing after the head is deleted, reporting an
        // error then.
        val ref = dbRTD.child(FBConstant.ChatHead.head).child(chatHeadDO.id)
        val valueListener = ref
                .addValueEventListener(object : ValueEventListener {
                    override fun onCancelled(error: DatabaseError) {
                        sendError(listener, "Server Error")
                    }

                    override fun onDataChange(snapshot: DataSnapshot) {
                        if (snapshot.hasChildren()) {
                            sendResponse(listener, snapshot.getValue(ChatHeadDO::class.java) as ChatHeadDO)
                        } else {
                            sendError(listener, "No Msg Found")
                        }
                    }
                })
        return { ref.removeEventListener(valueListener) }
    }

    /**
     * Same lookup as setChatHeadObserver but read once, by id, with no removal lambda to return.
     */
    override fun fetchChatHeadOnce(chatHeadId: String, listener: DataResponse.Listener<ChatHeadDO>) {
        dbRTD.child(FBConstant.ChatHead.head).child(chatHeadId)
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onCancelled(error: DatabaseError) {
                        sendError(listener, "Server Error")
                    }

                    override fun onDataChange(snapshot: DataSnapshot) {
                        if (snapshot.hasChildren()) {
                            sendResponse(listener, snapshot.getValue(ChatHeadDO::class.java) as ChatHeadDO)
                        } else {
                            sendError(listener, "No Msg Found")
                        }
                    }
                })
    }

    /**
     * messages must not be null, since the !! throws otherwise. Only messages sent by someone else
     * with readStatus 0 are changed. For example, in a list holding one own message, one unread
     * incoming message and one read incoming message, only the second is updated and written. The
     * objects in the caller's list are changed in place.
     */
    override fun updateReadStatus(messages: ArrayList<ChatDO>?, chatHeadId: String) {
        for (message in messages!!) {
            if (message.senderId != UserModel.userModel.id) {
                if (message.readStatus == 0) { //Message not read yet
                    message.readStatus = 1
                    // The whole message is rewritten, so anyone watching through getChatMessages
                    // receives onChildChanged with readStatus 1.
                    dbRTD
                            .child(FBConstant.Chat.head)
                            .child(chatHeadId)
                            .child(message.id)
                            .setValue(message)
                }
            }
        }
    }
}
