/*
 * End-to-end Robolectric tests of chat against the local backend started by AppRunner and the
 * Firebase Realtime Database the app reads. The Chat object creates real users through the app's
 * ApiHelper, makes one of them the session, builds a ChatHeadDO for a buyer and owner pair and
 * opens ChatActivity with it. Tests drive the screen through views, menus and dialogs, then check
 * three places: the dev_chats and dev_chatlist trees, the open screen's adapter, and static fields
 * of the backend read by reflection. Calling signIn again mid-test lets one test act as both sides
 * of a conversation.
 */
package com.velvovio.ui.chat

import android.app.Activity
import android.content.Intent
import android.Manifest
import android.app.AlertDialog
import android.location.LocationManager
import com.velvovio.ui.landing.fragment.puppy.model.ResponsePuppyList
import com.velvovio.ui.puppydetail.PuppyDetailActivity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.velvovio.ui.chat.model.FirebaseUserDetail
import com.velvovio.ui.landing.LandingActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.DatabaseError
import com.velvovio.AppRunner
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.helperutils.Utils
import com.velvovio.ui.chat.model.ChatDO
import com.velvovio.ui.chat.model.ChatHeadDO
import com.velvovio.ui.chat.adapter.ChatAdapter
import com.velvovio.ui.chat.utils.DataProviderImp
import com.velvovio.ui.chat.utils.DataResponse
import com.velvovio.ui.chat.utils.DataSource
import android.app.ProgressDialog
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Shared steps for the chat tests: users through the app's own API, the tree read back as the app reads it. */
object Chat {
    /**
     * Each call signs up a new account; the nanoTime suffix keeps emails unique across tests. The
     * password is hashed with getSHA1String before sending, and the returned id and token build a
     * UserModel with profileStatus true.
     */
    fun user(name: String): UserModel {
        AppRunner.startBackend()
        val email = name + System.nanoTime() + "@example.com"
        val u = MyApp.mMyApp.appComponents.apiHelper.signUp(email, Utils.utils.getSHA1String("secret1"), "token").execute().body()!!.data!!
        return UserModel(id = u.id, accessToken = u.accessToken, email = email, name = name, profileStatus = true)
    }

    fun signIn(u: UserModel) {
        // The cached instance is cleared first so the next read of UserModel does not return the
        // previously signed-in user.
        UserModel.setMInstance(null)
        UserModel.saveUserModel(u)
    }

    /**
     * The head id is buyerId_ownerId_postId; for example, buyer u1, owner u2 and post p77 give
     * u1_u2_p77. users maps both ids to true, and the nanoTime postId keeps heads distinct even
     * for the same pair.
     */
    fun head(buyer: UserModel, owner: UserModel): ChatHeadDO = ChatHeadDO().apply {
        postId = "p" + System.nanoTime(); postTitle = "Rex"
        buyerId = buyer.id!!; buyerName = buyer.name!!; ownerId = owner.id!!; ownerName = owner.name!!
        id = "${buyerId}_${ownerId}_$postId"
        users[buyerId] = true; users[ownerId] = true
    }

    /**
     * The head travels as the SELECTED_HEAD extra, the same key a new intent uses later to reopen
     * the chat.
     */
    fun open(head: ChatHeadDO): Activity =
        AppRunner.launch(Intent(ApplicationProvider.getApplicationContext(), ChatActivity::class.java).putExtra("SELECTED_HEAD", head))

    fun read(path: String): DataSnapshot {
        var got: DataSnapshot? = null
        // Firebase delivers this callback on the main thread, so idling the main looper below runs
        // it before got is read. A cancelled read leaves got null and the !! fails the test.
        FirebaseDatabase.getInstance().reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(s: DataSnapshot) { got = s }
            override fun onCancelled(e: DatabaseError) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        return got!!
    }

    /**
     * Messages live under dev_chats/<head id>, one child per message, mapped to ChatDO in the
     * order the snapshot lists them.
     */
    fun messages(head: ChatHeadDO) = read("dev_chats/" + head.id).children.map { it.getValue(ChatDO::class.java)!! }

    /**
     * Types into etMsg, clicks the send frame, and returns the activity AppRunner.settle reports
     * once pending work has run.
     */
    fun send(a: Activity, text: String): Activity {
        a.findViewById<EditText>(R.id.etMsg).setText(text)
        a.findViewById<android.view.View>(R.id.frameSendMessage).performClick()
        return AppRunner.settle(a)
    }

    /**
     * Reads a static field of a class in the backend package by reflection, such as Backend.FILES
     * or Api.reports, so tests can see what the server received.
     */
    fun backend(cls: String, field: String): Any =
        Class.forName("backend.$cls").getDeclaredField(field).apply { isAccessible = true }.get(null)

    /**
     * Returns the head stored under dev_chatlist/<id>; the !! fails if nothing is stored there.
     */
    fun stored(head: ChatHeadDO) = read("dev_chatlist/" + head.id).getValue(ChatHeadDO::class.java)!!
}

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Before
    fun reset() {
        UserModel.setMInstance(null)
    }

    @Test
    fun textGoesOutStoredAndArrivesIncomingOnTheOtherSide() {
        val buyer = Chat.user("Ann")
        val owner = Chat.user("Bob")
        Chat.signIn(buyer)
        val head = Chat.head(buyer, owner)
        // The head is never written by the test itself, so the chat list entry read back below
        // exists only because the send created it.
        val a = Chat.send(Chat.open(head), "Hello Bob")

        val msg = Chat.messages(head).single()
        assertEquals("Hello Bob", msg.message)
        assertEquals(buyer.id, msg.senderId)
        // A new message is unread (0) and carries a numeric createdAt.
        assertEquals(0, msg.readStatus)
        assert(msg.createdAt is Long)
        val stored = Chat.read("dev_chatlist/" + head.id).getValue(ChatHeadDO::class.java)!!
        assertEquals("Hello Bob", stored.lastMsg)
        assertEquals(buyer.id, stored.lastMsgSenderId)
        val list = a.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, list.adapter!!.itemCount)
        // View type 0 is the sender's own text row; the other side sees type 1 for the same
        // message, and an image row is type 2.
        assertEquals(0, list.adapter!!.getItemViewType(0))
        // The input is cleared after a successful send.
        assertEquals("", a.findViewById<EditText>(R.id.etMsg).text.toString())

        // Opening the same head as the owner marks both the message and the head's
        // lastMsgReadStatus as read (1).
        Chat.signIn(owner)
        val b = Chat.open(stored)
        val rows = b.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, rows.adapter!!.getItemViewType(0))
        assertEquals(1, Chat.read("dev_chatlist/" + head.id).getValue(ChatHeadDO::class.java)!!.lastMsgReadStatus)
        assertEquals(1, Chat.messages(head).single().readStatus)
    }

    @Test
    fun pickedImageIsUploadedAndSentAsImageMessage() {
        val buyer = Chat.user("Cid")
        Chat.signIn(buyer)
        val head = Chat.head(buyer, Chat.user("Dan"))
        val a = Chat.open(head)
        a.findViewById<View>(R.id.frameSendImage).performClick()
        AppRunner.settle(a)
        // answerPick answers the image picker; the upload and the send are both expected to be
        // done when it returns.
        AppRunner.answerPick(a)

        val msg = Chat.messages(head).single()
        assertEquals(1, msg.messageType)
        // The file key is the image URL without the backend's files prefix and must look like
        // chat/<name>.png. The same key must appear in Backend.FILES.
        val key = msg.imageUrl!!.removePrefix("http://127.0.0.1:3030/files/")
        assert(key.matches(Regex("chat/.+\\.png")))
        // For an image message the head's lastMsg holds the image URL rather than text.
        assertEquals(msg.imageUrl, Chat.stored(head).lastMsg)
        assert((Chat.backend("Backend", "FILES") as Map<*, *>).containsKey(key))
        assertEquals(2, a.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.getItemViewType(0))
    }

    @Test
    fun reportNeedsAReasonThenReachesTheBackend() {
        val buyer = Chat.user("Eve")
        val owner = Chat.user("Fay")
        Chat.signIn(buyer)
        val a = Chat.open(Chat.head(buyer, owner))
        shadowOf(a).clickMenuItem(R.id.itemReportUser)
        val d = ShadowDialog.getLatestDialog()
        // Submitting with an empty reason sets the pleaseenterreason error on tilReason and leaves
        // the dialog up.
        d.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(a.getString(R.string.pleaseenterreason), d.findViewById<TextInputLayout>(R.id.tilReason).error)
        d.findViewById<EditText>(R.id.etReason).setText("Spam")
        d.findViewById<View>(R.id.btnSubmit).performClick()
        AppRunner.settle(a)
        assert(!d.isShowing)
        // Api.reports entries are matched on their string form containing both the reported
        // owner's id and the reason.
        assert((Chat.backend("Api", "reports") as List<*>).any { it.toString().contains(owner.id!!) && it.toString().contains("Spam") })
    }

    @Test
    fun blockNeedsMessagesThenLocksBothSides() {
        val buyer = Chat.user("Gus")
        val owner = Chat.user("Hal")
        Chat.signIn(buyer)
        val head = Chat.head(buyer, owner)
        var a = Chat.open(head)
        val menu = a.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        // With no messages yet, choosing Block shows no confirmation dialog; after one message it
        // does.
        menu.performIdentifierAction(R.id.itemBlockUser, 0)
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        a = Chat.send(a, "Hi")
        menu.performIdentifierAction(R.id.itemBlockUser, 0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRunner.settle(a)

        // Blocking as the buyer sets ownerBlocked on the stored head and disables the buyer's
        // input with the unblock hint. The owner's input names the buyer, Gus, as the one who
        // blocked.
        assert(Chat.stored(head).ownerBlocked)
        val et = a.findViewById<EditText>(R.id.etMsg)
        assert(!et.isEnabled)
        assertEquals(a.getString(R.string.pleaseunblocktosendmessage), et.text.toString())
        Chat.signIn(owner)
        val b = Chat.open(Chat.stored(head)).findViewById<EditText>(R.id.etMsg)
        assertEquals(a.getString(R.string.youareblockedby, "Gus"), b.text.toString())
    }

    @Test
    fun blockThenUnblockFromTheSameChatScreen() {
        val buyer = Chat.user("Pia")
        Chat.signIn(buyer)
        val head = Chat.head(buyer, Chat.user("Quy"))
        val a = Chat.send(Chat.open(head), "Hi")
        val menu = a.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        menu.performIdentifierAction(R.id.itemBlockUser, 0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRunner.settle(a)
        // After a confirmed block, the same menu item reads Unblock; confirming it again clears
        // ownerBlocked, re-enables input and restores the Block title.
        assertEquals(a.getString(R.string.unblock), menu.findItem(R.id.itemBlockUser).title.toString())
        menu.performIdentifierAction(R.id.itemBlockUser, 0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRunner.settle(a)

        assert(!Chat.stored(head).ownerBlocked)
        assert(a.findViewById<EditText>(R.id.etMsg).isEnabled)
        assertEquals(a.getString(R.string.block), menu.findItem(R.id.itemBlockUser).title.toString())
    }

    @Test
    fun messagePushGoesToTheOtherPartysDeliveredToken() {
        val buyer = Chat.user("Rui")
        val owner = Chat.user("Sia")
        Chat.signIn(owner)
        com.velvovio.ui.landing.location(true, true)
        AppRunner.launch(LandingActivity::class.java)
        // AppRunner.token is the push token landing registered while the owner was signed in,
        // captured before the session switches to the buyer.
        val ownersToken = AppRunner.token
        Chat.signIn(buyer)
        val head = Chat.head(buyer, owner)
        Chat.send(Chat.open(head), "Hi Sia")

        // Backend.PUSHES entries are matched on string form containing the owner's token and the
        // head id.
        assert((Chat.backend("Backend", "PUSHES") as List<*>).any { it.toString().contains(ownersToken) && it.toString().contains(head.id) })
    }

    @Test
    fun chatTabListsHeadsNewestFirstAndOpensOne() {
        val me = Chat.user("Ivy")
        Chat.signIn(me)
        // Only two of the three heads include me. lastMsgTime 2000 against 1000 puts new first,
        // and the Lu–Mo head is stored but must not be listed.
        val old = Chat.head(me, Chat.user("Jo")).apply { lastMsg = "old"; lastMsgTime = 1000L }
        val new = Chat.head(Chat.user("Kim"), me).apply { lastMsg = "new"; lastMsgTime = 2000L; lastMsgSenderId = buyerId }
        Chat.head(Chat.user("Lu"), Chat.user("Mo")).also { FirebaseDatabase.getInstance().reference.child("dev_chatlist/" + it.id).setValue(it) }
        for (h in listOf(old, new)) FirebaseDatabase.getInstance().reference.child("dev_chatlist/" + h.id).setValue(h)
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        // Both location permissions and GPS are set so landing opens instead of sending the user
        // to the permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val landing = AppRunner.launch(LandingActivity::class.java)
        // Opening landing writes the device token into dev_users/<id>.
        assertEquals(AppRunner.token, Chat.read("dev_users/" + me.id).getValue(FirebaseUserDetail::class.java)!!.fcmToken)
        landing.findViewById<BottomNavigationView>(R.id.bottomNavBar).selectedItemId = R.id.navChat
        AppRunner.settle(landing)

        val rows = landing.findViewById<RecyclerView>(R.id.recyclerviewChats)
        assertEquals(2, rows.adapter!!.itemCount)
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("new", first.findViewById<TextView>(R.id.tvLastMsg).text.toString())
        first.performClick()
        val chat = AppRunner.settle(landing)
        assertEquals(ChatActivity::class.java, chat.javaClass)
        // mCurrentState holds the id of the head whose chat is open.
        assertEquals(new.id, ChatActivity.mCurrentState)
    }

    @Test
    fun puppyDetailOpensAChatWithItsOwner() {
        val me = Chat.user("Nia")
        val owner = Chat.user("Oz")
        Chat.signIn(me)
        // The puppy belongs to another user, so the detail screen offers a chat with its owner.
        val puppy = ResponsePuppyList.DataItem(userId = owner.id, id = "pup1", name = "Rex", userName = "Oz", isAddedByYou = false, videoUrl = "https://www.youtube.com/watch?v=abc123",
            deleted = false, sold = false, pictureUrl = arrayListOf(ResponsePuppyList.DataItem.PictureUrlItem(url = "http://127.0.0.1:3030/files/x.png")))
        val detail = AppRunner.launch(Intent(ApplicationProvider.getApplicationContext(), PuppyDetailActivity::class.java).putExtra("KEY_PUPPY_MODEL", puppy))
        detail.findViewById<View>(R.id.ivChat).performClick()
        val chat = Chat.send(AppRunner.settle(detail), "Still for sale?")

        assertEquals(ChatActivity::class.java, chat.javaClass)
        // The chat is looked up under the id me_owner_pup1, the same buyer_owner_post pattern
        // Chat.head uses.
        val head = Chat.stored(ChatHeadDO().apply { id = "${me.id}_${owner.id}_pup1" })
        // users must hold exactly the two parties, and the head must carry both names, the puppy
        // name as title and the sent text.
        assertEquals(mapOf(me.id to true, owner.id to true), head.users)
        assertEquals(listOf("Nia", "Oz", "Rex", "Still for sale?"), listOf(head.buyerName, head.ownerName, head.postTitle, head.lastMsg))
    }

    @Test
    fun deletedMessageLeavesTheOpenChatAndIsSkippedWhenTheChatOpens() {
        val buyer = Chat.user("Ada")
        Chat.signIn(buyer)
        val head = Chat.head(buyer, Chat.user("Ben"))
        val a = Chat.send(Chat.send(Chat.open(head), "one"), "two")
        // Deletes the first message directly through DataProviderImp. The open screen must drop to
        // one row that still reacts to a click, and reopening lists only "two".
        DataProviderImp.delChatMsg(Chat.messages(head).first { it.message == "one" }.id, head.id, object : DataResponse.Listener<Unit> {
            override fun onResponse(dataSource: DataSource<Unit>) {}
        })
        AppRunner.settle(a)
        val rows = a.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val b = Chat.open(head).findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("two"), (b.adapter as ChatAdapter).list!!.map { it.message })
    }

    @Test
    fun adapterKeepsTheGivenMessagesAndUpdatesOnlyOneItHolds() {
        // updateMessage with an id the adapter does not hold leaves the list as given.
        val adapter = ChatAdapter(arrayListOf(ChatDO().apply { id = "m1"; message = "one" }), object : ChatAdapter.Callback {
            override fun onTextMessageClick(data: ChatDO) {}
            override fun onImageClicked(data: ChatDO) {}
        })
        assertEquals(1, adapter.itemCount)
        adapter.updateMessage(ChatDO().apply { id = "m2"; message = "two" })
        assertEquals(listOf("one"), adapter.list!!.map { it.message })
    }

    @Test
    fun chatOpenedAgainLeavesNoListenerOnTheOldScreen() {
        val buyer = Chat.user("Cy")
        val owner = Chat.user("Di")
        Chat.signIn(buyer)
        val head = Chat.head(buyer, owner)
        val a = Chat.open(head)
        val old = a.findViewById<RecyclerView>(R.id.recycler_view).adapter!!
        // Delivering a new intent to the same activity rebinds the chat; the old adapter must then
        // receive nothing from the owner's later message.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(a, Intent(a, ChatActivity::class.java).putExtra("SELECTED_HEAD", head))
        AppRunner.settle(a)
        Chat.signIn(owner)
        Chat.send(Chat.open(head), "Hi Cy")

        assertEquals(0, old.itemCount)
    }

    @Test
    fun uploadSpinnerIsGoneOnceAQuickUploadIsSent() {
        val buyer = Chat.user("Ed")
        Chat.signIn(buyer)
        val a = Chat.open(Chat.head(buyer, Chat.user("Flo")))
        a.findViewById<View>(R.id.frameSendImage).performClick()
        AppRunner.settle(a)
        AppRunner.answerPick(a)

        // Once the picked image is uploaded and sent, no ProgressDialog may still be showing.
        assert(ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing })
    }

    @Test
    fun draftSurvivesAMessageFromTheOtherParty() {
        val buyer = Chat.user("Gil")
        val owner = Chat.user("Hu")
        Chat.signIn(buyer)
        val head = Chat.head(buyer, owner)
        val a = Chat.open(head)
        // The owner's message arrives while the buyer's screen has unsent text, and the draft must
        // remain.
        a.findViewById<EditText>(R.id.etMsg).setText("draft")
        Chat.signIn(owner)
        Chat.send(Chat.open(head), "Hi Gil")
        AppRunner.settle(a)

        assertEquals("draft", a.findViewById<EditText>(R.id.etMsg).text.toString())
    }
}
