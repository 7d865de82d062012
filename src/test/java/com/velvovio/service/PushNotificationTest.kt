/*
 * Robolectric tests for the push messaging service that feed a data message or a new token
 * straight into a service instance and read the result back. `push` posts a message, checks its
 * body text against the shadowed NotificationManager, and returns the Intent saved inside the
 * notification's PendingIntent. A test can then launch that Intent through AppRunner and see which
 * screen opens. Tests that open screens first sign in and enable location.
 */
package com.velvovio.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.velvovio.AppRunner
import com.velvovio.MyApp
import com.velvovio.commonmodels.UserModel
import com.velvovio.helperutils.NotificationHelper
import com.velvovio.ui.announcementdetail.AnnouncementDetailActivity
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.landing.location
import com.velvovio.ui.landing.signIn
import com.velvovio.ui.magazinedetail.MagazineDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @Before
    fun reset() {
        // Drops any cached signed-in user so each test starts only from the session it builds
        // itself.
        UserModel.setMInstance(null)
    }

    /** Delivers a data push to the service and returns the intent its newest notification opens. */
    private fun push(type: String, id: String = ""): Intent {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // The data map carries title, body, type and id; an empty id is still added as an empty
        // value.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("title", "T").addData("body", "B")
            .addData("type", type).addData("id", id).build())
        val n = latest()
        // android.text is the Notification extras key for the content text, so this checks that
        // the body field reached the notification.
        assertEquals("B", n.extras.getString("android.text"))
        // savedIntent is the Intent Robolectric kept when the PendingIntent was built, so the
        // caller can start that screen directly instead of firing the PendingIntent.
        return shadowOf(n.contentIntent).savedIntent
    }

    private fun latest(): Notification {
        val nm = ApplicationProvider.getApplicationContext<MyApp>().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reads the notification posted under id NotificationHelper.mNotificationCount - 1, which
        // ties the lookup to the helper's counter at the moment of the call.
        return shadowOf(nm).getNotification(NotificationHelper.mNotificationCount - 1)
    }

    @Test
    fun eachPushTypeOpensItsScreen() {
        signIn()
        location(true, true)
        // Types 3 and 4 are paired with an item id and expected to open magazine and announcement
        // detail; type 6 is sent with no id and expected to open landing.
        assertEquals(MagazineDetailActivity::class.java, AppRunner.launch(push("3", "mag1")).javaClass)
        assertEquals(AnnouncementDetailActivity::class.java, AppRunner.launch(push("4", "ann1")).javaClass)
        assertEquals(LandingActivity::class.java, AppRunner.launch(push("6")).javaClass)
    }

    @Test
    fun adminPushWhileTheAppIsInFrontCarriesAnImmutableIntent() {
        signIn()
        location(true, true)
        AppRunner.launch(LandingActivity::class.java)
        push("101")
        // isImmutable reflects the PendingIntent flags, so this asserts FLAG_IMMUTABLE was set on
        // the notification built while landing is in front.
        assert(shadowOf(latest().contentIntent).isImmutable)
    }

    @Test
    fun fcmTokenIsTheOneTheAppWasGiven() {
        // The token is given to one instance but read through getFCMToken on the class, so it must
        // outlive that instance.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("token-1")
        assertEquals("token-1", MyFirebaseMessagingService.getFCMToken())
    }
}
