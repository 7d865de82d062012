/*
 * Runs one chat conversation about a post between its buyer and its owner; the chat head from the
 * launch intent decides which side the logged-in user is on. onCreate binds the layout to ChatVM,
 * initUI sets the title, avatar and S3 transfer client, and initListeners sets up the message list
 * and starts three data flows: the first message load, which then attaches a live message
 * listener, the other user's details, and the chat head observer. Chat head updates decide whether
 * the input box is enabled and whether the menu offers block or unblock. Images come in through
 * sendImage, can be previewed, are uploaded to S3 and are then sent as a message.
 */
package com.velvovio.ui.chat

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.button.ButtonBold
import com.velvovio.customviews.edittext.EdittextBold
import com.velvovio.customviews.recycleritemdecorator.LinearRecyclerItemDecorator
import com.velvovio.customviews.textview.TextViewBold
import com.velvovio.databinding.ActivityChatBinding
import com.velvovio.helperutils.Constants
import com.velvovio.ui.chat.adapter.ChatAdapter
import com.velvovio.ui.chat.model.ChatDO
import com.velvovio.ui.chat.model.ChatHeadDO
import com.velvovio.ui.chat.model.ChatVM
import com.velvovio.ui.chat.model.FirebaseUserDetail
import com.velvovio.ui.chat.presenter.ChatEventHandler
import com.velvovio.ui.chat.utils.BaseActivity
import com.velvovio.ui.chat.utils.ChildListenerResponse
import com.velvovio.ui.chat.utils.DataResponse
import com.velvovio.ui.chat.utils.DataSource
import com.velvovio.ui.gallery.GalleryActivity
import com.velvovio.ui.landing.fragment.chat.ChatListFragment
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.textfield.TextInputLayout
import com.nguyenhoanglam.imagepicker.model.Image
import com.tapadoo.alerter.Alerter

import java.io.File
import java.util.Comparator

/**
 * Also acts as the adapter's callback, so taps on image messages open GalleryActivity through
 * onImageClicked.
 */
class ChatActivity : BaseActivity(), ChatAdapter.Callback {
  private lateinit var binding: ActivityChatBinding
  lateinit var chatVM: ChatVM
  lateinit var mLinearLayoutManager: LinearLayoutManager
  lateinit var mConfirmBlock: AlertDialog.Builder
  lateinit var transferUtility: TransferUtility

  /**
   * The adapter starts with a null list, so updateReadStatus does nothing until getAllMessages has
   * called setData.
   */
  val adapter = ChatAdapter(null, this)
  /**
   * initUI sets userId to the other party's id before setUserDetailObserver passes this object to
   * chatVM; a successful response replaces the whole object.
   */
  var mFirebaseUserDetail: FirebaseUserDetail = FirebaseUserDetail()


  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)

    // Any new launch intent becomes the screen's intent and rebuilds the whole screen, re-running
    // onCreate with its chat head and attaching every observer again.
    setIntent(intent)
    recreate()
  }


  companion object {
    /**
     * Shared by every ChatActivity instance: it holds the chat head id while a chat screen is
     * resumed and is cleared on pause. setChatObserver auto-scrolls on new messages only when it
     * is neither empty nor ChatListFragment's class name.
     */
    var mCurrentState: String = ""

  }

  /**
   * onCreate reads chatVM right after super.onCreate, so it must be assigned by then or the
   * lateinit access throws.
   */
  override fun initVM() {
    chatVM = ViewModelProviders.of(this).get(ChatVM::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_chat)
    binding.vm = chatVM
    binding.mChatEventHandler = ChatEventHandler(this)

    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

    // The chat head has to be in place before initUI, because initUI compares its buyerId with the
    // logged-in user to pick the role. Without the extra, chatVM keeps whatever chat head it
    // already holds.
    if (intent.hasExtra("SELECTED_HEAD"))
      // A null extra falls back to an empty ChatHeadDO rather than failing the cast.
      chatVM.chatHeadDO = intent.getSerializableExtra("SELECTED_HEAD") as ChatHeadDO? ?: ChatHeadDO()

    initUI()

  }

  override fun onPause() {
    super.onPause()
    mCurrentState = ""
  }

  override fun onResume() {
    super.onResume()
    mCurrentState = chatVM.chatHeadDO.id
  }

  /**
   * Sets up the title, avatar and the other party's user id from the chat head, then builds the S3
   * transfer client used by uploadToS3Bucket. initListeners runs last because its observers read
   * mFirebaseUserDetail.userId and the chat head.
   */
  private fun initUI() {
    mConfirmBlock = AlertDialog.Builder(this)
    mConfirmBlock.setCancelable(false)

    // A logged-in user whose id matches buyerId is the buyer; any other user is treated as the
    // owner.
    if (UserModel.userModel.id == chatVM.chatHeadDO.buyerId) {  //Buyer
      binding.tvChatTitle.text = resources.getString(
        R.string.buyerchattitle,
        chatVM.chatHeadDO.ownerName,
        chatVM.chatHeadDO.postTitle
      )

      mFirebaseUserDetail.userId = chatVM.chatHeadDO.ownerId

    } else { //Owner
      binding.tvChatTitle.text = resources.getString(
        R.string.ownerchattitle,
        chatVM.chatHeadDO.buyerName,
        chatVM.chatHeadDO.postTitle
      )

      mFirebaseUserDetail.userId = chatVM.chatHeadDO.buyerId

    }

    // The avatar always shows the other party: the owner's icon for a buyer, the buyer's icon for
    // an owner.
    Glide.with(this)
      .load(
        if (UserModel.userModel.id == chatVM.chatHeadDO.buyerId)
          chatVM.chatHeadDO.ownerIconUrl
        else chatVM.chatHeadDO.buyerIconUrl
      )
      .placeholder(R.mipmap.ic_mag_placeholder)
      .into(binding.ivAvatar)

    val s3 = AmazonS3Client(
      BasicAWSCredentials(
        this.getString(R.string.AWS_ACCESS_KEY),
        this.getString(R.string.AWS_SECRET_KEY)
      )
    )
    transferUtility = TransferUtility(s3, this.applicationContext)

    initListeners()
  }

  /**
   * The block item's title is the action it will take: "unblock" when the logged-in user has
   * already blocked the other party (ownerBlocked for a buyer, buyerBlocked for an owner).
   * showBlockUnblockAlerter later compares this title with the block string, and
   * invalidateOptionsMenu in the chat head observer brings it up to date.
   */
  override fun onPrepareOptionsMenu(menu: Menu): Boolean {
    val itemBlockUser = menu.findItem(R.id.itemBlockUser)

    if (UserModel.userModel.id == chatVM.chatHeadDO.buyerId) {
      if (chatVM.chatHeadDO.ownerBlocked)
        itemBlockUser.title = resources.getString(R.string.unblock)
      else
        itemBlockUser.title = resources.getString(R.string.block)
    } else {
      if (chatVM.chatHeadDO.buyerBlocked)
        itemBlockUser.title = resources.getString(R.string.unblock)
      else
        itemBlockUser.title = resources.getString(R.string.block)
    }

    return super.onPrepareOptionsMenu(menu)
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.menu_chat_room, menu)
    return true
  }

  /**
   * Sets up the list first, then starts the data flows; adapter and layout manager must be
   * attached before getAllMessages scrolls or adds items.
   */
  private fun initListeners() {

    binding.recyclerView.adapter = adapter
    mLinearLayoutManager = LinearLayoutManager(this)

    binding.recyclerView.layoutManager = mLinearLayoutManager
    binding.recyclerView.addItemDecoration(
      LinearRecyclerItemDecorator(
        resources.getDimension(R.dimen._1sdp).toInt(),
        resources.getDimension(R.dimen._8sdp).toInt(),
        resources.getDimension(R.dimen._1sdp).toInt(),
        resources.getDimension(R.dimen._1sdp).toInt(),
        resources.getDimension(R.dimen._18sdp).toInt(),
        0,
        0
      )
    )

    binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Example: 10 children on screen, first visible position 40, 50 items in all gives 40 + 10
        // >= 50, so read status is updated. This runs on every scroll callback while the bottom is
        // on screen, so it can fire many times.
        val countItem = mLinearLayoutManager.getChildCount()
        val totalItem = mLinearLayoutManager.getItemCount()
        val firstVisiblePosition = mLinearLayoutManager.findFirstVisibleItemPosition()

        // Last item reached: mark messages as read
        if (firstVisiblePosition + countItem >= totalItem) {
          updateReadStatus()
        }


      }
    })

    // Keep the list scrolled to the bottom when the view shrinks
    binding.recyclerView.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
      if (bottom < oldBottom) {
        // The scroll runs 100 ms later. The itemCount check avoids scrolling to position -1 when
        // the list is empty.
        binding.recyclerView.postDelayed(
          Runnable {
            if (adapter.itemCount != 0)
              binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
          },
          100
        )
      }
    }

    // Only getAllMessages attaches the live message listener, and only after the first load has
    // returned.
    getAllMessages()
    setUserDetailObserver()
    setUpChatHeadObserver()
  }

  private fun setUpChatHeadObserver() {
    // Each update replaces the local chat head, then recomputes the input state and the block menu
    // title; on success data is taken as non-null.
    chatVM.setChatHeadObserver(chatVM.chatHeadDO, object : DataResponse.Listener<ChatHeadDO> {
      override fun onResponse(dataSource: DataSource<ChatHeadDO>) {
        if (dataSource.isSuccess) {
          chatVM.chatHeadDO = dataSource.data!!
          updateChatWindow()
          invalidateOptionsMenu()
        } else {
          Log.e("TAG", "Error Receiving CHatHead")
        }
      }
    })
  }

  /**
   * Checks in order: an expired post first, then whether the logged-in user blocked the other
   * party, then whether the other party blocked them. Example: a buyer with both ownerBlocked and
   * buyerBlocked true sees the "please unblock" text, not "you are blocked by".
   */
  private fun updateChatWindow() {

    if (chatVM.chatHeadDO.postExpired) {

      val msg = resources.getString(R.string.posthasbeenexpired)
      updateControllers(false, msg)
      return
    }


    if (UserModel.userModel.id == chatVM.chatHeadDO.buyerId) { // Buyer Logged In
      if (chatVM.chatHeadDO.ownerBlocked) {

        val msg = resources.getString(R.string.pleaseunblocktosendmessage)
        updateControllers(false, msg)
      } else {
        if (chatVM.chatHeadDO.buyerBlocked) {
          val msg = resources.getString(R.string.youareblockedby, chatVM.chatHeadDO.ownerName)
          updateControllers(false, msg)
        } else {
          updateControllers(true, "")
        }
      }
    } else { //Owner Logged In
      if (chatVM.chatHeadDO.buyerBlocked) {
        val msg = resources.getString(R.string.pleaseunblocktosendmessage)
        updateControllers(false, msg)
      } else {
        if (chatVM.chatHeadDO.ownerBlocked) {
          val msg = resources.getString(R.string.youareblockedby, chatVM.chatHeadDO.buyerName)
          updateControllers(false, msg)
        } else {
          updateControllers(true, "")
        }
      }
    }
  }

  /**
   * When disabled, the input box shows the reason text. Enabling clears that text, and keeps a
   * draft typed while the box was already enabled.
   */
  private fun updateControllers(isEnable: Boolean, msg: String) {
    if (isEnable) {
      if (!binding.etMsg.isEnabled) binding.etMsg.text = null
      binding.etMsg.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
      binding.etMsg.isEnabled = true

      binding.ivImage.setImageResource(R.drawable.ic_insert_photo_white_20dp)
      binding.ivSendMsg.setImageResource(R.drawable.ic_send_white_20dp)

      binding.frameSendImage.isEnabled = true
      binding.frameSendMessage.isEnabled = true
    } else {
      binding.etMsg.setText(msg)
      binding.etMsg.setTextColor(ContextCompat.getColor(this, R.color.colorPlaceHolderGrey))
      binding.etMsg.isEnabled = false

      binding.ivImage.setImageResource(R.drawable.ic_insert_photo_grey_20dp)
      binding.ivSendMsg.setImageResource(R.drawable.ic_send_grey_20dp)

      binding.frameSendImage.isEnabled = false
      binding.frameSendMessage.isEnabled = false
    }
  }

  /**
   * On failure nothing changes, so mFirebaseUserDetail keeps only the userId set in initUI.
   */
  private fun setUserDetailObserver() {
    chatVM.setUserDetailObserver(
      mFirebaseUserDetail,
      object : DataResponse.Listener<FirebaseUserDetail> {
        override fun onResponse(dataSource: DataSource<FirebaseUserDetail>) {
          if (dataSource.isSuccess) {
            mFirebaseUserDetail = dataSource.data!!
            Log.e("TAG", "here")
          }
        }
      })

  }

  /**
   * Sorts ascending by createdAt, with both sides cast to Long, so a message at 1000 comes before
   * one at 2000 and the newest ends up last.
   */
  val timeStampComparator = Comparator<ChatDO> { chat1, chat2 ->
    (chat1.createdAt as Long).compareTo(chat2.createdAt as Long)
  }

  /**
   * Loads the full history once, sorts it oldest first, shows it and scrolls to the newest
   * message, then marks the chat head as read and starts live updates.
   */
  private fun getAllMessages() {
    chatVM.getChatList(chatVM.chatHeadDO.id, object : DataResponse.Listener<ArrayList<ChatDO>> {
      override fun onResponse(dataSource: DataSource<ArrayList<ChatDO>>) {
        if (dataSource.isSuccess) {

          dataSource.data?.sortWith(timeStampComparator)

          adapter.setData(dataSource.data)
          // An empty result sets the empty list but skips the scroll, which would otherwise target
          // position -1.
          if (dataSource.data!!.isNotEmpty())
            binding.recyclerView.smoothScrollToPosition(dataSource.data!!.size - 1)
        }

        // Runs even when the load failed: if the last message came from the other party, read
        // status is set to 1 and pushed through updateChatHeadOnce.
        if (chatVM.chatHeadDO.lastMsgSenderId != UserModel.userModel.id) {
          chatVM.chatHeadDO.lastMsgReadStatus = 1
          updateChatHeadOnce()
        }

        // Attached after the first load, so messages already shown can be delivered again;
        // onChildAdded skips them by id.
        setChatObserver()
      }
    })
  }

  private fun updateReadStatus() {
    if (adapter.list != null)
      // Passes the whole current list together with the chat head id; chatVM decides which
      // messages to mark.
      chatVM.updateReadStatus(adapter.list!!, chatVM.chatHeadDO.id)
  }

  private fun setChatObserver() {
    chatVM.getChatMessages(chatVM.chatHeadDO.id, object : ChildListenerResponse.Listener<ChatDO> {
      override fun onChildAdded(dataSource: DataSource<ChatDO>) {

        // Stops duplicates from the first load, or from a repeated add, from appearing twice.
        if (adapter.containMessage(dataSource.data?.id)) return

        adapter.addMessage(dataSource.data!!)

        // New messages only auto-scroll while a chat screen is in the foreground, and even then
        // checkIfScrollingRequired may decline.
        if (mCurrentState != "" && mCurrentState != ChatListFragment::class.java.name)
          checkIfScrollingRequired()
      }

      override fun onChildChanged(dataSource: DataSource<ChatDO>) {
        adapter.updateMessage(dataSource.data!!)
      }

      override fun onChildRemoved(dataSource: DataSource<ChatDO>) {
        adapter.removeItem(dataSource.data!!)
      }
    })
  }

  /**
   * Scrolls to the newest message only when the user is already near the bottom. Example: 20 items
   * give last position 19; if 15 is the last fully visible, 19 - 15 = 4 > 3 and nothing happens;
   * if 17 is, the gap is 2 and it scrolls.
   */
  private fun checkIfScrollingRequired(): Boolean {

    val lastPosition = adapter.itemCount - 1
    val lastVisible = mLinearLayoutManager.findLastCompletelyVisibleItemPosition()

    if (lastPosition - lastVisible > 3)
      return false

    if (adapter.itemCount != 0) {
      binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
      return true
    }
    return false
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.itemReportUser -> {
        showReportPopUp()
      }

      R.id.itemBlockUser -> {
        // Blocking is refused while the conversation has no messages; the early return still
        // consumes the menu event.
        if (adapter.itemCount == 0) {
          mUtils.showAlerter(
            Alerter.create(this),
            R.color.colorRedError,
            R.drawable.ic_error_white_24dp,
            resources.getString(R.string.youcantblockatthisstage)
          )
          return true
        }

        // The current title ("block" or "unblock") is passed as the action and later decides which
        // flag value is written.
        showBlockUnblockAlerter(item.title.toString())

      }

      else -> return super.onOptionsItemSelected(item)
    }
    return true
  }

  /**
   * A blank reason shows an error and keeps the dialog open. Otherwise the reason and description
   * are reported against the other party's id: ownerId when the logged-in user is the buyer,
   * buyerId otherwise.
   */
  private fun showReportPopUp() {
    val dialogRoot = mCustomDialog.buildCustomDialog(
      this@ChatActivity,
      R.layout.dialog_report_user,
      false,
      R.style.DialogAnimation,
      false
    )

    dialogRoot?.findViewById<TextInputLayout>(R.id.tilReason)?.typeface = MyApp.fontFuturaRegular
    dialogRoot?.findViewById<TextInputLayout>(R.id.tilDescription)?.typeface = MyApp.fontFuturaRegular

    dialogRoot?.findViewById<AppCompatImageView>(R.id.ivCancel)?.setOnClickListener { mCustomDialog.dismiss() }


    if (dialogRoot != null) {
      dialogRoot.findViewById<ButtonBold>(R.id.btnSubmit)?.setOnClickListener {
        // The reason is trimmed only for this check; the untrimmed text is what gets sent.
        if (dialogRoot.findViewById<EdittextBold>(R.id.etReason).text.toString().trim().isEmpty()) {
          dialogRoot.findViewById<TextInputLayout>(R.id.tilReason).error =
            resources.getString(R.string.pleaseenterreason)

          return@setOnClickListener
        }

        dialogRoot.findViewById<TextInputLayout>(R.id.tilReason).error = null


        // call server api
        if (UserModel.userModel.id == chatVM.chatHeadDO.buyerId) { // Buyer is there
          binding.mChatEventHandler?.reportUserAPIImpl(
            dialogRoot.findViewById<EdittextBold>(R.id.etReason).text.toString(),
            dialogRoot.findViewById<EdittextBold>(R.id.etDescription).text.toString(),
            chatVM.chatHeadDO.ownerId
          )
        } else { //Owner is there
          binding.mChatEventHandler?.reportUserAPIImpl(
            dialogRoot.findViewById<EdittextBold>(R.id.etReason).text.toString(),
            dialogRoot.findViewById<EdittextBold>(R.id.etDescription).text.toString(),
            chatVM.chatHeadDO.buyerId
          )
        }

      }
    }

    mCustomDialog.show()

  }

  /**
   * The same builder is reused, so each call overwrites the message and both buttons before
   * showing it. On "yes" the other party's blocked flag becomes true only if the action equals the
   * block string, and false for unblock. updateChatHeadOnce then asks chatVM to update the chat
   * head.
   */
  private fun showBlockUnblockAlerter(blockUnblockStr: String) {
    val otherUserName = if (UserModel.userModel.id == chatVM.chatHeadDO.buyerId)
      chatVM.chatHeadDO.ownerName
    else chatVM.chatHeadDO.buyerName

    mConfirmBlock.setMessage(
      resources.getString(
        R.string.blockunblockmsg,
        blockUnblockStr,
        otherUserName
      )
    )
    mConfirmBlock.setNegativeButton(
      resources.getString(R.string.no)
    ) { dialog, which -> dialog.cancel() }
    mConfirmBlock.setPositiveButton(
      resources.getString(R.string.yes)
    ) { dialog, which ->
      dialog.cancel()

      if (UserModel.userModel.id == chatVM.chatHeadDO.buyerId) { // Buyer is there

        chatVM.chatHeadDO.ownerBlocked =
          blockUnblockStr == resources.getString(R.string.block)
      } else { //Owner is there
        chatVM.chatHeadDO.buyerBlocked =
          blockUnblockStr == resources.getString(R.string.block)
      }

      updateChatHeadOnce()

    }

    mConfirmBlock.show()

  }

  /**
   * Sends the chat head update through chatVM; the response is only logged.
   */
  private fun updateChatHeadOnce() {
    chatVM.updateChatHead(object : DataResponse.Listener<ChatHeadDO> {
      override fun onResponse(dataSource: DataSource<ChatHeadDO>) {
        Log.e("TAG", "Here")
      }
    })
  }


  /**
   * The object key and the public URL both append ".png" to the file's own name, so "IMG_1.jpg" is
   * stored as "IMG_1.jpg.png" under the chat key. Once the upload completes, the URL goes into
   * chatVM.chatDO.imageUrl and sendMessage(1) sends it as a message.
   */
  private fun uploadToS3Bucket(file: File?) {

    if (file == null ) return

    // The spinner appears only after 500 ms, and not at all when the upload has ended by then.
    val showSpinner = Runnable { showProgressBar() }
    runOnUiThread {
      binding.root.postDelayed(
        showSpinner,
        500
      )
    }
    val observer = transferUtility.upload(
      this.getString(R.string.AWS_S3_BUCKET_NAME),
      this.getString(R.string.AWS_S3_BUCKET_CHAT_KEY) + "/" + file.name + ".png",
      file,
      CannedAccessControlList.PublicRead

    )

    observer.setTransferListener(object : TransferListener {
      override fun onProgressChanged(id: Int, current: Long, total: Long) {}

      override fun onStateChanged(id: Int, state: TransferState) {
        // Runs on every state change, including in-progress ones, so the progress bar is hidden
        // even if the delayed spinner has not appeared yet.
        hideProgressBar()
        if (state === TransferState.COMPLETED) {
          // Cancels a spinner still waiting on its delay so it does not show after the upload has
          // finished.
          binding.root.removeCallbacks(showSpinner)

          // keep url ready to send message
          chatVM.chatDO.imageUrl = MyApp.appContext.getString(
            R.string.AWS_S3_BUCKET_CHAT_FOLDER_URL
          ) + file.name + ".png"

          binding.mChatEventHandler?.sendMessage(1)
        } else if (state === TransferState.FAILED) {
          binding.root.removeCallbacks(showSpinner)
          Toast.makeText(this@ChatActivity, "Failed to share", Toast.LENGTH_LONG).show()
        }
      }

      override fun onError(id: Int, ex: Exception) {
        binding.root.removeCallbacks(showSpinner)
        hideProgressBar()
        Toast.makeText(
          this@ChatActivity,
          resources.getString(R.string.somethingwentwrong),
          Toast.LENGTH_LONG
        ).show()

      }
    })
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      Constants.REQUESTCODE_GALLERY -> {

      }
    }
  }

  /**
   * Switches from the image preview back to the message list and input.
   */
  fun showChatLayout() {
    findViewById<RelativeLayout>(R.id.rlImagePreviewContainer).visibility = View.GONE
    findViewById<LinearLayoutCompat>(R.id.llChatContainer).visibility = View.VISIBLE
  }

  /**
   * Shows the picked file full screen. Each call replaces the Send listener, so only the latest
   * file gets uploaded, after switching back to the chat layout.
   */
  private fun showImagePreview(file: File) {
    findViewById<LinearLayoutCompat>(R.id.llChatContainer).visibility = View.GONE
    findViewById<RelativeLayout>(R.id.rlImagePreviewContainer).visibility = View.VISIBLE

    findViewById<PhotoView>(R.id.ivImagePreview).setImageURI(Uri.fromFile(file))

    findViewById<TextViewBold>(R.id.tvSend).setOnClickListener {
      showChatLayout()

      uploadToS3Bucket(file)
    }
  }


  /**
   * When the handler's utils report WRITE_EXTERNAL_STORAGE as granted, the app's external Pictures
   * directory is deleted with everything under it before the activity is torn down.
   */
  override fun onDestroy() {
    if (binding
            .mChatEventHandler?.mUtils?.isPermissionGranted(
              this,
              Manifest.permission.WRITE_EXTERNAL_STORAGE
            )!!
    )
      getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.deleteRecursively()

    super.onDestroy()
  }

  /**
   * Opens GalleryActivity with a one-item list holding this message's image URL, resource type 1,
   * and fade in and out transitions.
   */
  override fun onImageClicked(data: ChatDO) {
    val imageUrls = ArrayList<String?>()
    imageUrls.add(data.imageUrl)

    val bundle = ActivityOptionsCompat.makeCustomAnimation(
      this,
      R.anim.fade_in,
      R.anim.fade_out
    ).toBundle()!!

    startActivity(
      Intent(this, GalleryActivity::class.java)
        .putExtra(
          "KEY_IMAGEURL",
          imageUrls
        )
        .putExtra(
          "KEY_RESOURCE_TYPE",
          1
        ), bundle
    )
  }

  override fun onTextMessageClick(data: ChatDO) {

  }

  /**
   * A captureType of 0 uploads at once; any other value shows the preview first, and the upload
   * waits for Send.
   */
  fun sendImage(image: Image, captureType: Int) {
    if (captureType == 0) {
      uploadToS3Bucket(File(getRealPathFromURI(image.uri)))
    } else {
      showImagePreview(File(getRealPathFromURI(image.uri)))
    }
  }

  /**
   * Resolves a content URI to a file path by reading the DATA column of the first row the content
   * resolver returns; the cursor is closed before the path is returned.
   */
  private fun getRealPathFromURI(uri: Uri): String {
    val cursor = contentResolver.query(uri, null, null, null, null)!!
    cursor.moveToFirst()
    val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
    val path: String = cursor.getString(idx)
    cursor.close()
    return path
  }

}
