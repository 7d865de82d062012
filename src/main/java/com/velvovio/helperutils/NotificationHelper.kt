/*
 * Posts local notifications and picks the screen a tap opens from the push type.
 * fireSimpleNotification builds the target intent, wraps it in a PendingIntent and assembles the
 * notification. It then calls createNotificationChannel, which also assigns the lateinit
 * notificationManager, and finally posts through that manager. The shared counter
 * mNotificationCount supplies both the PendingIntent request code and the notification ID.
 */
package com.velvovio.helperutils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.velvovio.helperutils.Constants.Companion.KEY_NOTIFICATION_DATA_ID
import com.velvovio.helperutils.Constants.Companion.KEY_NOTIFICATION_TYPE
import com.velvovio.helperutils.Constants.Companion.PUSH_TYPE_ADMIN
import com.velvovio.helperutils.Constants.Companion.PUSH_TYPE_NEW_ANNOUNCEMENT_ADDED
import com.velvovio.helperutils.Constants.Companion.PUSH_TYPE_NEW_MAGAZINE_ADDED
import com.velvovio.helperutils.Constants.Companion.PUSH_TYPE_NEW_MESSAGE
import com.velvovio.helperutils.Constants.Companion.PUSH_TYPE_POST_APPROVED
import com.velvovio.helperutils.Constants.Companion.PUSH_TYPE_POST_DISAPPROVED
import com.velvovio.helperutils.Constants.Companion.PUSH_TYPE_POST_WILL_EXPIRE_AND_DELETED_IN_15_DAYS
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.splash.SplashActivity

class NotificationHelper {
    private val mUtils = Utils.getUtils()


    companion object {
        var mInstance: NotificationHelper? = null
        // This counter is bumped twice per fireSimpleNotification call. Starting at 0, the
        // PendingIntent gets request code 0, the notification gets ID 1 and the counter ends at 2.
        // The next call then uses 2 and 3, so earlier notifications are not replaced.
        var mNotificationCount = 0

        fun getNotificationHelper(): NotificationHelper {
            if (mInstance == null) {
                mInstance = NotificationHelper()
            }
            return mInstance!!
        }
    }

    /**
     * This is assigned only inside createNotificationChannel. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: NotificationManager


     fun createNotificationChannel(
        context: Context,
        notificationChannelID: String,
        notificationChannelName: String,
        isEnableLight: Boolean,
        lightColor: Int,
        isVibration: Boolean
    ) {
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O on. On older versions this method only fetches the
        // manager, and the builder's priority, sound and vibration settings apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android keeps a channel's settings once it has been created. Later calls with the
            // same ID do not change its importance, lights or vibration.
            val importance = NotificationManager.IMPORTANCE_HIGH


            val notificationChannel =
                NotificationChannel(notificationChannelID, notificationChannelName, importance)

            if (isEnableLight) {
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = lightColor
            }


            if (isVibration) {
                notificationChannel.enableVibration(true)
            }

            //------*Create the chanel*------//


            notificationManager.createNotificationChannel(notificationChannel)
        }
    }


     fun fireSimpleNotification(
        context: Context,
        notificationType: String,
        isClearStack: Boolean,
        smallIcon: Int,
        notificationTitle: String,
        notificationContent: String,
        dataToPass: String,
        isBigText: Boolean,//isNeedToShowBigText
        bigText: String,
        isSound: Boolean,
        isVibration: Boolean,
        color: Int,
        isEnableLight: Boolean,
        lightColor: Int
    ) {
        //---*To redirect on particular class when notification is clicked*---//
       var intent=Intent()
        // Six push types open LandingActivity with the type and dataToPass as extras. An admin
        // push opens SplashActivity only while Foreground reports the app in the background. Any
        // other case keeps the empty Intent.
        when (notificationType) {
            PUSH_TYPE_POST_APPROVED, PUSH_TYPE_POST_DISAPPROVED, PUSH_TYPE_NEW_MAGAZINE_ADDED,
            PUSH_TYPE_NEW_ANNOUNCEMENT_ADDED, PUSH_TYPE_NEW_MESSAGE, PUSH_TYPE_POST_WILL_EXPIRE_AND_DELETED_IN_15_DAYS -> {
                intent= Intent(context, LandingActivity::class.java).putExtra(
                    KEY_NOTIFICATION_TYPE, notificationType
                ).putExtra(KEY_NOTIFICATION_DATA_ID, dataToPass)
            }
            PUSH_TYPE_ADMIN -> {
                if (Foreground.get().isBackground) {
                    intent = Intent(context, SplashActivity::class.java)
                }
            }
        }

        //clear old activities from stack
        if (isClearStack) {
            if (intent != null) {
                // Assigning flags replaces any that were already set. NEW_TASK plus CLEAR_TASK
                // starts the target in a fresh task with the earlier activities removed.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same request code, so
        // the new extras are delivered. FLAG_IMMUTABLE keeps whoever sends it from filling in the
        // intent, which matters most for the bare Intent().
        val contentIntent =
            PendingIntent.getActivity(context, mNotificationCount++, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        val builder = NotificationCompat.Builder(context, Constants.NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(smallIcon)
            .setContentTitle( notificationTitle,)
           .setContentText(notificationContent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)

        if (isBigText) {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
        }

        if (isSound) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }
        if (isVibration) {
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Here color is a color resource ID that gets resolved, while lightColor goes to the
            // channel as a raw color value.
            builder.color = (ContextCompat.getColor(
                context,
                color
            ))//it should be background main color of you icon
        }

        // This call must come before notify, because it is what assigns notificationManager.
        createNotificationChannel(
            context,
            Constants.NOTIFICATION_CHANNEL_ID,
            Constants.NOTIFICATION_CHANNEL_NAME,
            isEnableLight,
            lightColor,
            isVibration
        )
        builder.setChannelId(Constants.NOTIFICATION_CHANNEL_ID)

        notificationManager.notify(mNotificationCount++, builder.build())
    }
}
