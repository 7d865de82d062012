/*
 * Shared helpers for the puppy tests. They make accounts and posts through the app's ApiHelper,
 * mark a user as signed in through UserModel, set up location, and drive RecyclerViews. signUp
 * starts the backend before its first request, and signIn builds on signUp and saves the user
 * locally. post and withNoPictures need a User's token, so they come after one of those. List
 * helpers lay a RecyclerView out at a fixed size before reading or touching its children, because
 * rows exist as child views only after layout. openDetail and confirm sit outside the object and
 * reuse AppRunner the same way.
 */
package com.velvovio.ui.puppy

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.velvovio.AppRunner
import com.velvovio.MyApp
import com.velvovio.commonmodels.UserModel
import com.velvovio.helperutils.Utils
import com.velvovio.ui.landing.LandingActivity
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.robolectric.Shadows.shadowOf

/** Test helpers for the puppy screens: users and posts made through the app's own ApiHelper. */
object Puppies {
    /**
     * Holds the access token and id from sign-up, which later API calls and openDetail take.
     */
    class User(val token: String, val id: String)

    fun signUp(name: String = "Owner"): User {
        /**
         * Starts the backend before the first API call below.
         */
        AppRunner.startBackend()
        val api = MyApp.mMyApp.appComponents.apiHelper
        val u = Utils.utils
        /**
         * nanoTime gives each call its own email, so repeated sign-ups never collide.
         */
        val email = "pup" + System.nanoTime() + "@example.com"
        /**
         * The password is sent as its SHA-1, as the app does, and the token and id come from the
         * response data.
         */
        val d = api.signUp(email, u.getSHA1String("secret1"), "token").execute().body()!!.data!!
        val t = d.accessToken!!
        /**
         * Gives the account a profile fixed in Austin, Texas 78701, United States. The response is
         * not checked.
         */
        api.createProfile(t, u.stringToRequestBody(name), u.stringToRequestBody("United States"), u.stringToRequestBody("Austin"),
            u.stringToRequestBody("Texas"), null, null, u.stringToRequestBody("78701"), u.stringToRequestBody("+1"),
            u.stringToRequestBody("5550100")).execute()
        return User(t, d.id!!)
    }

    fun signIn(emailVerified: Boolean = true): User {
        val me = signUp("Me")
        // Saves the user as the app's signed-in user with a completed profile. emailVerified goes
        // into emailStatus.
        UserModel.saveUserModel(UserModel(accessToken = me.token, id = me.id, name = "Me", profileStatus = true, emailStatus = emailVerified))
        return me
    }

    /**
     * The default coordinates are the same Austin fix that allowLocation sets.
     */
    fun post(owner: User, name: String, breed: String = "Beagle", price: Int = 500, lat: Double = 30.2686, lng: Double = -97.7426,
             video: String? = null): String {
        val u = Utils.utils
        // One 3-byte part named p.png is the post's only picture.
        val img = MultipartBody.Part.createFormData("image", "p.png",
            RequestBody.create(MediaType.parse("image/png"), byteArrayOf(1, 2, 3)))
        // Returns the id the server gave the new post.
        return MyApp.mMyApp.appComponents.apiHelper.addPuppy(owner.token, u.stringToRequestBody(name), u.stringToRequestBody(breed),
            u.stringToRequestBody(price.toString()), video?.let { u.stringToRequestBody(it) },
            u.stringToRequestBody("A friendly puppy named $name"), u.stringToRequestBody(lat.toString()),
            u.stringToRequestBody(lng.toString()), u.stringToRequestBody("false"), null, null, arrayListOf(img))
            .execute().body()!!.data!!.id!!
    }

    /**
     * Edits post [id] so it has no pictures left, as removing each one on the edit screen does, runs
     * [block] and deletes the post, so the lists of later tests don't hold it.
     */
    fun withNoPictures(owner: User, id: String, block: () -> Unit) {
        val u = Utils.utils
        val api = MyApp.mMyApp.appComponents.apiHelper
        // Reads the post so the edit can resend its current fields unchanged.
        val p = api.getPostById(owner.token, id).execute().body()!!.data!!
        // coordinates[1] goes where post sends latitude and coordinates[0] where it sends
        // longitude. A post made at 30.2686, -97.7426 comes back as [-97.7426, 30.2686]. The last
        // part joins every current picture id with commas, for example "a,b" for two.
        api.editPuppy(owner.token, u.stringToRequestBody(id), u.stringToRequestBody(p.name!!), u.stringToRequestBody(p.breed!!),
            u.stringToRequestBody(p.price.toString()), null, u.stringToRequestBody(p.location!!.coordinates!![1]!!),
            u.stringToRequestBody(p.location.coordinates!![0]!!), u.stringToRequestBody(p.description!!), u.stringToRequestBody("false"),
            null, null, u.stringToRequestBody(p.pictureUrl!!.joinToString(",") { it!!.id!! })).execute()
        // finally deletes the post even when block throws.
        try {
            block()
        } finally {
            api.deletePost(owner.token, id).execute()
        }
    }

    /** Location permission, GPS on and a fix in Austin, then the landing screen. */
    fun landing(): LandingActivity {
        allowLocation()
        // launch returns a plain Activity, so it is cast to reach LandingActivity members.
        return AppRunner.launch(LandingActivity::class.java) as LandingActivity
    }

    fun allowLocation() {
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        // Grants fine location and enables GPS. The fix time is now, so the last known location
        // counts as current.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.2686; longitude = -97.7426; time = System.currentTimeMillis()
        })
    }

    /**
     * The view type comes from the call site, as in view<EditText>(id).
     */
    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** Texts of the views with [id] in the rows of a list. */
    fun rows(list: RecyclerView, id: Int): List<String> {
        // Lays the list out first, because only laid-out rows exist as children to read.
        lay(list)
        // Each laid-out row must hold a TextView with this id, or findViewById returns null and
        // the call fails.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(id).text.toString() }
    }

    fun lay(list: RecyclerView) {
        // Exactly 1080 wide and up to 20000 tall lets the list lay out many rows at once. Only
        // rows within that height become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 20000)
    }

    fun click(a: Activity, v: View): Activity {
        v.performClick()
        return AppRunner.settle(a)
    }

    /**
     * pos is the index among laid-out children, which matches the adapter position only while the
     * list is unscrolled.
     */
    fun tapRow(a: Activity, list: RecyclerView, pos: Int): Activity {
        lay(list)
        val child = list.getChildAt(pos)
        // Touches the center of the row, in list coordinates.
        val x = child.left + child.width / 2f
        val y = child.top + child.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        // A down and an up at the same point 50 ms apart make a tap the list's item touch handling
        // sees as a click.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        return AppRunner.settle(a)
    }
}

/** Opens the detail screen of post [id] as [viewer] sees it. */
fun openDetail(viewer: Puppies.User, id: String): android.app.Activity {
    // Fetches the post as the viewer, so the detail screen gets the server's model under
    // KEY_PUPPY_MODEL.
    val item = com.velvovio.MyApp.mMyApp.appComponents.apiHelper.getPostById(viewer.token, id).execute().body()!!.data!!
    val i = android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(),
        com.velvovio.ui.puppydetail.PuppyDetailActivity::class.java).putExtra("KEY_PUPPY_MODEL", item)
    return AppRunner.launch(i)
}

/** Presses "yes" on the dialog in front and lets the app run. */
fun confirm(a: android.app.Activity): android.app.Activity {
    // The newest dialog must be an AlertDialog, or the cast fails.
    val d = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
    d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
    return AppRunner.settle(a)
}
