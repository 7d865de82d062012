/*
 * Shared helpers for the magazine, announcement and card tests, followed by Robolectric tests of
 * the magazine tab. signIn registers a fresh account on the started backend and saves it as the
 * session. tab, tap, click and back drive the screens, each returning the activity
 * AppRunner.settle reports afterwards. Alerts are read with clickForAlert and alertText, and
 * results are checked against the backend through api. The tests cover adding a free magazine,
 * refusing unverified users, reading, share links, search, card adding with paid and unpaid
 * billing, refused and repeated purchases, and being offline.
 */
package com.velvovio.ui.magazine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.velvovio.AppRunner
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.helperutils.Utils
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.velvovio.ui.addcard.AddCardActivity
import com.velvovio.ui.checkout.CheckOutActivity
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.landing.openLink
import com.velvovio.ui.magazinedetail.MagazineDetailActivity
import com.velvovio.ui.pdfview.PDFViewActivity
import com.velvovio.ui.purchase.PurchaseActivity
import com.velvovio.ui.searchmagazine.SearchMagazineActivity
import android.webkit.WebView
import android.widget.EditText
import com.stripe.android.view.CardInputWidget
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend, registers an account with a nanoTime email, and saves a session with that
 * account's token. The session has profileStatus true and emailStatus taken from the argument.
 * Both location permissions are granted, and the token is returned as a string.
 */
fun signIn(emailVerified: Boolean = true): String {
    AppRunner.startBackend()
    val email = "mag" + System.nanoTime() + "@example.com"
    val user = MyApp.mMyApp.appComponents.apiHelper.signUp(email, Utils.utils.getSHA1String("secret1"), "token").execute().body()!!.data!!
    UserModel.saveUserModel(UserModel(accessToken = user.accessToken, email = email, emailStatus = emailVerified, profileStatus = true))
    shadowOf(ApplicationProvider.getApplicationContext<MyApp>()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    return user.accessToken.toString()
}

/**
 * Launches the landing screen, clicks the given navigation item, and returns the activity in front
 * afterwards.
 */
fun tab(item: Int): Activity {
    val landing = AppRunner.launch(LandingActivity::class.java)
    landing.findViewById<View>(item).performClick()
    return AppRunner.settle(landing)
}

/**
 * position indexes laid-out children, not adapter positions, so tap(3) touches the fourth visible
 * row. The down and up events land on the row's centre 50 ms apart.
 */
fun RecyclerView.tap(position: Int) {
    val row = getChildAt(position)
    val x = row.left + row.width / 2f
    val y = row.top + row.height / 2f
    val t = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
}

fun click(activity: Activity, id: Int): Activity {
    activity.findViewById<View>(id).performClick()
    return AppRunner.settle(activity)
}

fun back(activity: Activity): Activity {
    activity.onBackPressed()
    return AppRunner.settle(activity)
}

/**
 * Each of up to 200 rounds idles the main looper 20 ms and sleeps 20 ms of real time, so responses
 * from other threads can arrive. It returns the first non-empty alert text, or "" if none appears.
 */
fun clickForAlert(activity: Activity, id: Int): String {
    activity.findViewById<View>(id).performClick()
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
        alertText(activity).let { if (it.isNotEmpty()) return it }
    }
    return ""
}

/**
 * Finds the alert by its tag and treats its last child as a group of TextViews. It joins their
 * texts with a space and returns "" when no alert is shown.
 */
fun alertText(activity: Activity): String {
    val alert = activity.window.decorView.findViewWithTag<ViewGroup>("com.tapadoo.alerter") ?: return ""
    val texts = alert.getChildAt(alert.childCount - 1) as ViewGroup
    return (0 until texts.childCount).joinToString(" ") { (texts.getChildAt(it) as TextView).text }
}

/**
 * The getter reads the app's apiHelper on every use rather than keeping one instance.
 */
val api get() = MyApp.mMyApp.appComponents.apiHelper

fun myMagazineIds(token: String) = api.getMyMagazines(token).execute().body()!!.data!!.map { it!!.id }

/**
 * Only laid-out rows are read, and each row must contain a TextView with the given id.
 */
fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

@RunWith(RobolectricTestRunner::class)
class MagazineTest {

    @Before
    fun reset() {
        UserModel.setMInstance(null)
        PaymentLauncher.paid = false
    }

    private fun detail(landing: Activity, list: Int, row: Int): Activity {
        landing.findViewById<RecyclerView>(list).tap(row)
        return AppRunner.settle(landing)
    }

    @Test
    fun freeMagazineGoesToMyMagazines() {
        val token = signIn()
        val landing = tab(R.id.navMagazine)
        // Row 3 of the full list is the free magazine "Healthy Dog Food", whose id is mag4.
        var detail = detail(landing, R.id.recyclerviewAllMagazines, 3)
        assertEquals("Healthy Dog Food", detail.findViewById<TextView>(R.id.tvMagazineTitle).text.toString())
        detail = click(detail, R.id.btnAddToMyMagazine)
        // After adding, the add button hides and the read button shows, and the backend lists only
        // mag4.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btnAddToMyMagazine).visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.btnReadMagazine).visibility)
        assertEquals(listOf("mag4"), myMagazineIds(token))
        // Going back and opening the My Magazines section must list the added title.
        val back = click(back(detail), R.id.tvMyMagazine)
        assertEquals(listOf("Healthy Dog Food"), back.findViewById<RecyclerView>(R.id.recyclerviewMyMagazines).texts(R.id.tvMagazineTitle))
    }

    @Test
    fun unverifiedEmailCannotAddAMagazine() {
        val token = signIn(emailVerified = false)
        val detail = detail(tab(R.id.navMagazine), R.id.recyclerviewAllMagazines, 3)
        // With emailStatus false the add is refused with the verify-email alert, and nothing
        // reaches the backend's list.
        assertEquals(detail.getString(R.string.pleaseverifyyouremailfirst), clickForAlert(detail, R.id.btnAddToMyMagazine))
        assertEquals(emptyList<String>(), myMagazineIds(token))
    }

    @Test
    fun readOpensTheMagazineUrl() {
        val token = signIn()
        val pdf = click(detail(tab(R.id.navMagazine), R.id.recyclerviewFeaturedMagazines, 0), R.id.btnReadMagazine)
        assertTrue(pdf is PDFViewActivity)
        // The URL loaded in the PDF screen's WebView must equal magazineURL of the first item
        // returned by getMagazines(token, 1, 1).
        val url = api.getMagazines(token, 1, 1).execute().body()!!.data!![0]!!.magazineURL
        assertEquals(url, shadowOf(pdf.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun sharedLinkOpensTheAppAtThatMagazine() {
        signIn()
        click(detail(tab(R.id.navMagazine), R.id.recyclerviewAllMagazines, 3), R.id.ivShare)
        // The shared text is fed back through openLink, which must open the detail screen of the
        // same magazine.
        val opened = openLink(AppRunner.external.last().getStringExtra(Intent.EXTRA_TEXT)!!)
        assertTrue(opened is MagazineDetailActivity)
        assertEquals("Healthy Dog Food", opened.findViewById<TextView>(R.id.tvMagazineTitle).text.toString())
    }

    @Test
    fun searchFindsByTitleAndSaysWhenNothingMatches() {
        signIn()
        val search = click(tab(R.id.navMagazine), R.id.etSearchMagazine)
        assertTrue(search is SearchMagazineActivity)
        // The lower-case query "breed" must find "Breed Guide", and a query that matches nothing
        // must show the no-result text.
        search.findViewById<EditText>(R.id.etSearchMagazine).setText("breed")
        AppRunner.settle(search)
        assertEquals(listOf("Breed Guide"), search.findViewById<RecyclerView>(R.id.recyclerviewSearchMagazines).texts(R.id.tvMagazineTitle))
        search.findViewById<EditText>(R.id.etSearchMagazine).setText("zzz")
        AppRunner.settle(search)
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.tvNoMagazineFound).visibility)
    }

    /**
     * Opens the add-card screen from checkout and fills number, expiry and CVC into the widget's
     * first three children.
     */
    private fun cardForm(checkout: Activity): Activity {
        val add = click(checkout, R.id.btnAddNewCard)
        assertTrue(add is AddCardActivity)
        val widget = add.findViewById<CardInputWidget>(R.id.cardInputWidget)
        listOf("4242424242424242", "12/40", "123").forEachIndexed { i, v -> (widget.getChildAt(i) as EditText).setText(v) }
        return add
    }

    @Test
    fun unpaidBillingNeitherAddsTheCardNorBuys() {
        val token = signIn()
        val checkout = click(detail(tab(R.id.navMagazine), R.id.recyclerviewFeaturedMagazines, 1), R.id.llPayContaianer)
        assertTrue(checkout is CheckOutActivity)
        val add = cardForm(checkout)
        // With paid left false, adding fails with somethingwentwrong. The screen stays on
        // AddCardActivity, and neither a card nor a magazine is recorded.
        assertEquals(add.getString(R.string.somethingwentwrong), clickForAlert(add, R.id.btnAdd))
        assertTrue(AppRunner.settle(add) is AddCardActivity)
        assertEquals(0, api.getCardsList(token).execute().body()!!.data!!.size)
        assertEquals(emptyList<String>(), myMagazineIds(token))
    }

    @Test
    fun paidCheckoutAddsACardAndBuysTheMagazine() {
        // The flag is set before signIn so the card form succeeds.
        PaymentLauncher.paid = true
        val token = signIn()
        val landing = tab(R.id.navMagazine)
        var checkout = click(detail(landing, R.id.recyclerviewFeaturedMagazines, 1), R.id.llPayContaianer)
        val add = cardForm(checkout)
        add.findViewById<View>(R.id.btnAdd).performClick()
        AppRunner.settle(add)
        // alertText is the assertion message, so a failed check shows whatever alert the add
        // screen raised.
        assertEquals(alertText(add), CheckOutActivity::class.java, AppRunner.front().javaClass)
        assertEquals(1, api.getCardsList(token).execute().body()!!.data!!.size)
        assertEquals(View.VISIBLE, checkout.findViewById<View>(R.id.llPayContaianer).visibility)
        (checkout.findViewById<View>(R.id.tvAmount).parent as View).performClick()
        // Paying passes through the purchase screen before landing, so settle runs twice.
        assertTrue(AppRunner.settle(AppRunner.settle(checkout)) is LandingActivity)
        assertEquals(listOf("mag2"), myMagazineIds(token))
        val price = landing.findViewById<RecyclerView>(R.id.recyclerviewFeaturedMagazines).texts(R.id.tvPrice)[1]
        // After buying, featured row 1 shows its 4.99 price with the purchased tag.
        assertEquals(landing.getString(R.string.amountwithpurchasedtag, "4.99"), price)
    }

    @Test
    fun refusedPurchaseIsNotRecorded() {
        val token = signIn()
        api.getStripeClientID(token).execute()
        api.addCard(token, "pm_visa_4242_a").execute()
        val checkout = click(detail(tab(R.id.navMagazine), R.id.recyclerviewFeaturedMagazines, 1), R.id.llPayContaianer)
        // The card is deleted on the backend after checkout has shown it, so the purchase uses a
        // missing card. It must fail with failedtopurchase and return to checkout.
        api.deleteCard(token, "pm_visa_4242_a").execute()
        (checkout.findViewById<View>(R.id.tvAmount).parent as View).performClick()
        val purchase = AppRunner.settle(checkout)
        assertEquals(checkout.getString(R.string.failedtopurchase), purchase.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertTrue(AppRunner.settle(purchase) is CheckOutActivity)
        assertEquals(emptyList<String>(), myMagazineIds(token))
    }

    @Test
    fun purchaseScreenRecreatedBeforeItsRequestBuysOnce() {
        val token = signIn()
        api.getStripeClientID(token).execute()
        api.addCard(token, "pm_visa_4242_a").execute()
        // The purchase screen is started directly, with the amount, payment method and magazine id
        // as extras.
        val intent = Intent(ApplicationProvider.getApplicationContext(), PurchaseActivity::class.java)
            .putExtra("KEY_AMOUNT", "4.99").putExtra("KEY_PAYMENT_METHOD", "pm_visa_4242_a").putExtra("KEY_MAGAZINE_ID", "mag2")
        val screen = Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup()
        // After 2.5 s of looper time the screen is recreated. Then 50 rounds of 100 ms looper time
        // plus 40 ms of real time let the request finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        screen.recreate()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(40)
        }
        val message = screen.get().findViewById<TextView>(R.id.tvMessage).text.toString()
        // The error text is the assertion message. Exactly one mag2 entry proves that recreating
        // the screen did not buy the magazine twice.
        assertEquals(screen.get().findViewById<TextView>(R.id.tvErrorMessage).text.toString(), screen.get().getString(R.string.purchasedsuccesfully), message)
        assertEquals(listOf("mag2"), myMagazineIds(token))
    }

    @Test
    fun offlineMagazineTabSaysSo() {
        signIn()
        val landing = AppRunner.launch(LandingActivity::class.java)
        // The network is removed only after landing has launched, so the magazine tab click meets
        // no connection and shows networkerror.
        shadowOf(landing.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(landing.getString(R.string.networkerror), clickForAlert(landing, R.id.navMagazine))
    }

    @Test
    fun magazineTabListsFeaturedAndAll() {
        signIn()
        val landing = tab(R.id.navMagazine)
        val featured = landing.findViewById<RecyclerView>(R.id.recyclerviewFeaturedMagazines)
        val all = landing.findViewById<RecyclerView>(R.id.recyclerviewAllMagazines)
        assertEquals(listOf("Puppy Care Basics", "Training Your Dog"), featured.texts(R.id.tvMagazineTitle))
        // Featured shows these two titles in order. The full list is checked by adapter count,
        // because off-screen rows are not laid out.
        assertEquals(5, all.adapter!!.itemCount)
    }
}
