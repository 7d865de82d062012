/*
 * Turns Firebase Cloud Messaging pushes into local notifications and keeps the device token
 * stored. onMessageReceived passes each message that has a non-empty data map to sendNotification.
 * sendNotification reads the "title", "body", "type" and "id" keys and picks a
 * fireSimpleNotification call based on the type. New-message pushes are held back according to
 * ChatActivity.mCurrentState. Tokens are saved through Utils under "KEY_DEVICETOKEN" by onNewToken
 * and by the companion's getFCMToken, which reads that key back as its fallback.
 */
package com.velvovio.service

import android.content.Intent
import android.util.Log
import com.velvovio.R
import com.velvovio.helperutils.Constants
import com.velvovio.helperutils.NotificationHelper
import com.velvovio.helperutils.Utils
import com.velvovio.ui.chat.ChatActivity
import com.velvovio.ui.landing.fragment.chat.ChatListFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * This Service Override Firebase methods and all notification messages are handled here.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Both helpers are fetched once per service instance through their static getters.
     */
    private val mUtils = Utils.getUtils()
    private val mNotificationHelper = NotificationHelper.getNotificationHelper()
    private var mIntent: Intent? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A message whose data map is empty is dropped here and produces no notification.
        if (remoteMessage.data.isNotEmpty()) {
            Log.e("TAG", "Received")
            sendNotification(remoteMessage)
        }
    }

    private fun sendNotification(remoteMessage: RemoteMessage) {

        // A missing "title" key yields the literal text "null"; for example, data {"body":"Hi"}
        // gives title "null".
        val title = if (remoteMessage != null && remoteMessage.data != null && remoteMessage.data["title"] != null) {
            remoteMessage.data["title"].toString()
        } else {
            "null"
        }

        // This repeats the same lookup, so sTitle always ends up equal to title: the key's value
        // when present, otherwise "null".
        val sTitle: String = if (title != "null") {
            if (remoteMessage != null && remoteMessage.data != null && remoteMessage.data["title"] != null) {
                remoteMessage.data["title"].toString()
            } else {
                "null"
            }
        } else {
            "null"
        }

        // The description follows the same pattern with the "body" key, and also falls back to the
        // text "null".
        var sDesc = "null"
        val desc = if (remoteMessage != null && remoteMessage.data != null && remoteMessage.data["body"] != null) {
            remoteMessage.data["body"].toString()
        } else {
            "null"
        }
        if (desc != "null") {
            sDesc = if (remoteMessage != null && remoteMessage.data != null && remoteMessage.data["body"] != null) {
                remoteMessage.data["body"].toString()
            } else {
                "null"
            }
        }
        // If the type is absent or matches none of the branches below, the when has no else branch
        // and nothing is shown.
        val pushNotificationType = remoteMessage?.data?.get("type")
        when (pushNotificationType) {
            Constants.PUSH_TYPE_ADMIN -> {
                // PUSH_TYPE_ADMIN passes an empty string where the other types pass the message's
                // "id".
                mNotificationHelper.fireSimpleNotification(
                        this, remoteMessage.data["type"].toString(), false,
                        R.drawable.ic_notification_logo, sTitle, sDesc, "",
                        true, sDesc, true, true,
                        R.color.colorWhite, true,
                        R.color.colorPrimary
                )
            }

            // These five types share one call and pass the message's "id" as the seventh argument;
            // a missing "id" becomes the text "null" through Kotlin's nullable toString.
            Constants.PUSH_TYPE_POST_APPROVED, Constants.PUSH_TYPE_POST_DISAPPROVED, Constants.PUSH_TYPE_NEW_MAGAZINE_ADDED,
            Constants.PUSH_TYPE_NEW_ANNOUNCEMENT_ADDED, Constants.PUSH_TYPE_POST_WILL_EXPIRE_AND_DELETED_IN_15_DAYS -> {
                mNotificationHelper.fireSimpleNotification(
                        this,
                        remoteMessage.data["type"].toString(),
                        false,
                        R.drawable.ic_notification_logo,
                        sTitle,
                        sDesc,
                        remoteMessage.data["id"].toString(),
                        true,
                        sDesc,
                        true,
                        true,
                        R.color.colorWhite,
                        true,
                        R.color.colorPrimary
                )
            }
            // mCurrentState is compared with ChatListFragment's class name and with the message
            // id; for example, id "42" while mCurrentState is "42" fires nothing.
            Constants.PUSH_TYPE_NEW_MESSAGE -> {
                // Skip the notification while the chat list or this chat is on screen
                if (ChatActivity.mCurrentState != ChatListFragment::class.java.name && remoteMessage.data["id"].toString() != ChatActivity.mCurrentState) {
                    mNotificationHelper.fireSimpleNotification(
                            this,
                            remoteMessage.data["type"].toString(),
                            false,
                            R.drawable.ic_notification_logo,
                            sTitle,
                            sDesc,
                            remoteMessage.data["id"].toString(),
                            true,
                            sDesc,
                            true,
                            true,
                            R.color.colorWhite,
                            true,
                            R.color.colorPrimary
                    )
                }
            }
        }
    }

    /**
     * This writes to the same key that getFCMToken falls back on, so a refreshed token is visible
     * to later calls.
     */
    override fun onNewToken(fcmToken: String) {
        super.onNewToken(fcmToken)
        mUtils.setString("KEY_DEVICETOKEN", fcmToken)
    }

    companion object {
        /**
         * Callable without a service instance, because it uses only the static Utils and
         * FirebaseInstanceId getters.
         */
        fun getFCMToken(): String? {
            var fcmToken: String? = null
            // On success the token is saved under KEY_DEVICETOKEN; on failure only a log entry is
            // written. The listener runs later, so the token returned is the one saved so far.
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(OnCompleteListener<InstanceIdResult> { task ->
                if (task.isSuccessful) {
                    // The result or its token may be null, and in that case nothing is stored.
                    fcmToken = task.result?.token
                    fcmToken?.let {
                        Utils.getUtils().setString("KEY_DEVICETOKEN", it)
                    }
                } else {
                    Log.e("TAG", "getInstanceId failed", task.exception)
                }
            })
            // A stored value of "null" is treated as no token, so the method returns null when
            // nothing usable has been saved.
            return fcmToken ?: Utils.getUtils().getString("KEY_DEVICETOKEN")?.takeIf { it != "null" }
        }
    }
}
