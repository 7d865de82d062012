/*
 * Handles the chat screen's click events and the network work they start. Sending a message writes
 * the view model's current message through `addComment`. It then updates the chat head straight
 * away, without waiting for that write. Only a successful write sends a push to the other user's
 * device, with an HTTP POST on an `AsyncTask`, and clears the draft. Attaching an image opens a
 * single-image picker whose result goes to the activity's `sendImage`. Reporting a user checks
 * connectivity, shows a loader and calls the report API. Every callback of that call dismisses the
 * loader and the activity's `mCustomDialog`.
 */
package com.velvovio.ui.chat.presenter

import android.content.Intent
import android.os.AsyncTask
import android.os.Handler
import android.util.Log
import android.view.View

import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.ResponseBasic
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.edittext.EditTextRegular
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Constants
import com.velvovio.helperutils.Utils
import com.velvovio.ui.chat.ChatActivity
import com.velvovio.ui.chat.model.ChatDO
import com.velvovio.ui.chat.model.ChatHeadDO
import com.velvovio.ui.chat.model.ChatVM
import com.velvovio.ui.chat.utils.DataResponse
import com.velvovio.ui.chat.utils.DataSource
import com.velvovio.ui.welcome.WelcomeActivity
import com.google.firebase.database.ServerValue
import com.google.gson.JsonObject
import com.nguyenhoanglam.imagepicker.model.GridCount
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig
import com.nguyenhoanglam.imagepicker.ui.imagepicker.registerImagePicker
import com.tapadoo.alerter.Alerter

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The picker `launcher` below is a property initializer, so the image picker is registered on the
 * activity when this handler is constructed, not when the attach button is pressed.
 */
class ChatEventHandler(private val mActivity: ChatActivity) {

    val mUtils: Utils = Utils.getUtils()
    val mProgressLoader: LoadingDialog = LoadingDialog.getLoader()
    var mAppComponent: AppComponents = MyApp.get(mActivity).appComponents
    /**
     * Media type of the push request body; `parse` returns null for a malformed string, and the
     * `!!` in `init` turns that into an immediate exception.
     */
    var JSON: MediaType

    init {
        JSON = MediaType.parse("application/json; charset=utf-8")!!
    }

    fun onBackClicked(view: View) {
        mActivity.finish()
    }

    fun onCancelClicked(view: View) {
        mActivity.showChatLayout()
    }

    fun onAttachImageClicked(view: View) {
        val folderGridCount = GridCount(2, 4)
        val imageGridCount = GridCount(3, 5)

        // `isMultipleMode` is false and `maxSize` is 1, so the picker hands back at most one
        // image.
        val config = ImagePickerConfig(
            statusBarColor = "#000000",
            isLightStatusBar = false,
            toolbarColor = "#000000",
            toolbarTextColor = "#FFFFFF",
            toolbarIconColor = "#FFFFFF",
            backgroundColor = "#212121",
            progressIndicatorColor = "#4CAF50",
            isCameraOnly = false,
            isMultipleMode = false,
            isFolderMode = true,
            isShowCamera = true,
            maxSize = 1,
            folderGridCount = folderGridCount,
            imageGridCount = imageGridCount,
            doneTitle = "Done",
            folderTitle = "Albums",
            imageTitle = "Galleries",
            limitMessage = "You have reached selection limit",
            isAlwaysShowDoneButton = true
        )
        launcher.launch(config)
    }

    /**
     * An empty result, as when the picker is closed without a choice, sends nothing; otherwise
     * only the first image and the request code reach the activity.
     */
    private val launcher =
        mActivity.registerImagePicker { result: ArrayList<Image>, requestCode: Int ->
            if (result.isNotEmpty()) {
                mActivity.sendImage(result[0], requestCode)
            }
        }

    fun onSendMessageClicked(view: View) {
        // This text only guards against blank input; `sendMessage` sends whatever
        // `chatVM.chatDO.message` holds and never reads this string.
        val message = mActivity.findViewById<EditTextRegular>(R.id.etMsg).text.toString()

        // Whitespace-only input such as "   " trims to empty and sends nothing.
        if (message.trim().isEmpty()) {
            return
        }

        // Type 0 is the value `sendMessage` treats as a text message.
        sendMessage(0)
    }

    /**
     * Type 0 copies the message text into the chat head's `lastMsg`; any other type copies
     * `imageUrl` instead.
     */
    fun sendMessage(messageType: Int) {
        mActivity.chatVM.chatDO.messageType = messageType
        mActivity.chatVM.chatHeadDO.messageType = messageType
        mActivity.chatVM.chatHeadDO.lastMsg =
            if (mActivity.chatVM.chatHeadDO.messageType == 0) mActivity.chatVM.chatDO.message else mActivity.chatVM.chatDO.imageUrl
        mActivity.chatVM.addComment(mActivity.chatVM.chatHeadDO.id,
            object :
                DataResponse.Listener<ChatDO> {
                // Only success sends the push and replaces the draft with a fresh `ChatDO`; a
                // failed write leaves the draft and text box as they were.
                override fun onResponse(dataSource: DataSource<ChatDO>) {
                    if (dataSource.isSuccess) {
                        sendPushToDevice(mActivity.chatVM)
                        mActivity.chatVM.chatDO = ChatDO()
                        mActivity.findViewById<EditTextRegular>(R.id.etMsg).setText("")
                    }
                }
            })
        // These steps run as soon as `addComment` has been started, so the chat head is updated
        // even when the comment write later fails. `ServerValue.TIMESTAMP` is a placeholder that
        // the Firebase server fills in at write time.
        mActivity.chatVM.chatHeadDO.lastMsgTime = ServerValue.TIMESTAMP
        mActivity.chatVM.chatHeadDO.lastMsgReadStatus = 0
        mActivity.chatVM.chatHeadDO.lastMsgSenderId = UserModel.getUserModel().id.toString()
        mActivity.chatVM.updateChatHead(object : DataResponse.Listener<ChatHeadDO> {
            override fun onResponse(dataSource: DataSource<ChatHeadDO>) {
                Log.e("TAG", "Here")
            }
        })
    }

    private fun sendPushToDevice(chatVM: ChatVM) {
        // Without a stored FCM token for the other user there is nowhere to push, so nothing is
        // sent.
        if (mActivity.mFirebaseUserDetail.fcmToken == "") {
            return
        }

        val push = JsonObject()
        push.addProperty("to", mActivity.mFirebaseUserDetail.fcmToken)
        push.addProperty("priority", "high")

        val dataJSON = JsonObject()
        // If the current user is the chat's buyer, the title uses `ownerchattitle` with the
        // buyer's name; otherwise it uses `buyerchattitle` with the owner's name. Either way the
        // sender's own name goes to the recipient.
        dataJSON.addProperty(
            "title",
            if (UserModel.getUserModel().id == chatVM.chatHeadDO.buyerId) mActivity.resources.getString(
                R.string.ownerchattitle,
                chatVM.chatHeadDO.buyerName,
                chatVM.chatHeadDO.postTitle
            ) else mActivity.resources.getString(
                R.string.buyerchattitle,
                chatVM.chatHeadDO.ownerName,
                chatVM.chatHeadDO.postTitle
            )
        )
        dataJSON.addProperty(
            "body", mActivity.resources.getString(
                R.string.userhassentamessage,
                UserModel.getUserModel().name
            )
        )
        dataJSON.addProperty(
            "message", mActivity.resources.getString(
                R.string.userhassentamessage,
                UserModel.getUserModel().name
            )
        )
        // `id` carries the chat head id and `type` carries `Constants.PUSH_TYPE_NEW_MESSAGE` in
        // the data block.
        dataJSON.addProperty("id", chatVM.chatHeadDO.id)
        dataJSON.addProperty("type", Constants.PUSH_TYPE_NEW_MESSAGE)

        // Only the exact value "android" gets a data-only payload; any other `deviceType`,
        // including empty, also gets a `notification` block.
        if (mActivity.mFirebaseUserDetail.deviceType == "android") {
            push.add("data", dataJSON)
            callAsync(push.toString())
        } else {
            // Other platforms also need a notification block to show the push
            val notificationJSON = JsonObject()
            notificationJSON.addProperty("type", Constants.PUSH_TYPE_NEW_MESSAGE)
            notificationJSON.addProperty(
                "title",
                if (UserModel.getUserModel().id == chatVM.chatHeadDO.buyerId) mActivity.resources.getString(
                    R.string.ownerchattitle,
                    chatVM.chatHeadDO.buyerName,
                    chatVM.chatHeadDO.postTitle
                ) else mActivity.resources.getString(
                    R.string.buyerchattitle,
                    chatVM.chatHeadDO.ownerName,
                    chatVM.chatHeadDO.postTitle
                )
            )
            notificationJSON.addProperty(
                "body", mActivity.resources.getString(
                    R.string.userhassentamessage,
                    UserModel.getUserModel().name
                )
            )
            notificationJSON.addProperty(
                "message", mActivity.resources.getString(
                    R.string.userhassentamessage,
                    UserModel.getUserModel().name
                )
            )
            notificationJSON.addProperty("id", chatVM.chatHeadDO.id)
            // The notification block repeats the title and body built for the data block and adds
            // the default sound.
            notificationJSON.addProperty("sound", "default")
            push.add("notification", notificationJSON)
            push.add("data", dataJSON)
            callAsync(push.toString())
        }
    }

    /**
     * OkHttp's `execute` blocks, and Android throws on network calls from the main thread, so the
     * POST runs on an `AsyncTask` thread. Each call builds a new `OkHttpClient`.
     */
    private fun callAsync(obj: String) {
        object : AsyncTask<Void?, Void?, Void?>() {
            protected override fun doInBackground(vararg params: Void?): Void? {
                try {
                    val client = OkHttpClient()
                    val body = RequestBody.create(JSON, obj)
                    val request = Request.Builder()
                        .header("Authorization", "key=" + mActivity.getString(R.string.FIREBASE_CLOUD_MESSANGING_SERVER_KEY))
                        .url(mActivity.getString(R.string.push_send_url))
                        .post(body)
                        .build()
                    // The response is closed without its status being read, and any exception is
                    // only printed, so a failed push never reaches the user.
                    client.newCall(request).execute().close()
                    Log.e("TAG", "Response")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                return null
            }
        }.execute()
    }

    /**
     * The description is sent as null when it is empty, not as "". When offline, the generic error
     * alert is shown and no request is made.
     */
    fun reportUserAPIImpl(
        reason: String,
        description: String,
        reportedId: String
    ) {
        val mAlerter = Alerter.create(mActivity)

        if (mUtils.isOnline(mActivity)) {
            mProgressLoader.showLoader(mActivity)
            mAppComponent.apiHelper
                .reportUser(
                    UserModel.getUserModel().accessToken
                        .toString(), reason, description.ifEmpty { null }, reportedId
                ).enqueue(object : Callback<ResponseBasic?> {
                    // A network failure closes both the loader and the report dialog, then shows
                    // the throwable's message.
                    override fun onFailure(
                        call: Call<ResponseBasic?>,
                        t: Throwable
                    ) {
                        mProgressLoader.dismissLoader()
                        mActivity.mCustomDialog.dismiss()
                        mUtils.showAlerter(
                            mAlerter
                            , R.color.colorRedError
                            , R.drawable.ic_error_white_24dp
                            , t.localizedMessage
                        )
                    }

                    override fun onResponse(
                        call: Call<ResponseBasic?>,
                        response: Response<ResponseBasic?>
                    ) {
                        mProgressLoader.dismissLoader()
                        mActivity.mCustomDialog.dismiss()
                        try {
                            // The branch is chosen by the `code` field in the response body, not
                            // by the HTTP status. A null body gives a null code, which falls
                            // through to the final branch.
                            if (response.body()?.code == 200) {
                                mUtils.showAlerter(
                                    mAlerter,
                                    R.color.colorGreen,
                                    R.drawable.ic_error_white_24dp,
                                    response.body()?.message.toString()
                                )
                            } else if (response.body()?.code == 401) {
                                mProgressLoader.dismissLoader()
                                mUtils.showAlerter(
                                    mAlerter,
                                    R.color.colorRedError,
                                    R.drawable.ic_error_white_24dp,
                                    response.body()?.message.toString()
                                )
                                mUtils.logoutWork()
                                // `Handler()` binds to the looper of the thread running this
                                // callback, and the delayed intent runs there.
                                Handler().postDelayed({
                                    mUtils.fireActivityIntent(
                                        mActivity, Intent(
                                            mActivity,
                                            WelcomeActivity::class.java
                                        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK),
                                        true,
                                        false
                                    )
                                }, Constants.ALERTERTIME)

                            } else {
                                mProgressLoader.dismissLoader()
                                mUtils.showAlerter(
                                    mAlerter,
                                    R.color.colorRedError,
                                    R.drawable.ic_error_white_24dp,
                                    (if (response.body() == null) null else response.body()?.message).toString()
                                )
                            }
                        } catch (e: Exception) {
                            // Any exception while reading the response replaces the server's
                            // message with the generic error text.
                            e.printStackTrace()
                            mProgressLoader.dismissLoader()
                            mUtils.showAlerter(
                                mAlerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                mActivity.resources.getString(R.string.somethingwentwrong)
                            )
                        }
                    }
                })
        } else {
            mUtils.showAlerter(
                mAlerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mActivity.resources.getString(R.string.somethingwentwrong)
            )
        }
    }

}
