/*
 * Robolectric tests of saved payment cards: listing them and deleting by swipe in
 * ManageCardsActivity, adding a card through the card form, and switching the card at checkout
 * through the card picker. Cards are seeded through the API with savedCard, and the backend's list
 * is read back to confirm a deletion. PaymentLauncher.paid is reset to false before each test and
 * set true only where the card form must succeed. The shared helpers signIn, tab, tap, click and
 * texts come from MagazineTest.kt.
 */
package com.velvovio.ui.magazine

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.view.CardInputWidget
import com.velvovio.AppRunner
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.ui.managecards.ManageCardsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CardsTest {

    /**
     * Resetting the paid flag keeps a test that set it from changing the outcome of later tests.
     */
    @Before
    fun reset() {
        UserModel.setMInstance(null)
        PaymentLauncher.paid = false
    }

    /**
     * Fetches the Stripe client id before adding each card, in the same order MagazineTest uses.
     * Neither response is checked, so a failure shows only in later assertions.
     */
    private fun savedCard(token: String, id: String) {
        api.getStripeClientID(token).execute()
        api.addCard(token, id).execute()
    }

    @Test
    fun manageCardsListsAndSwipeDeletes() {
        val token = signIn()
        savedCard(token, "pm_visa_4242_a")
        savedCard(token, "pm_mastercard_5454_b")
        val cards = AppRunner.launch(ManageCardsActivity::class.java) as ManageCardsActivity
        val list = cards.findViewById<RecyclerView>(R.id.recyclerviewCards)
        val star = cards.getString(R.string.fourstars)
        // Each row shows the fourstars string followed by the last four digits, in the order the
        // cards were added.
        assertEquals(listOf(star + "4242", star + "5454"), list.texts(R.id.tvCardNumber))
        // onSwiped is called directly instead of a swipe gesture. The confirmation dialog's
        // positive button then confirms the delete, and settle lets it finish. After that, the
        // screen and the backend must both hold only the Mastercard.
        cards.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT, 0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRunner.settle(cards)
        assertEquals(listOf(star + "5454"), list.texts(R.id.tvCardNumber))
        assertEquals(listOf("pm_mastercard_5454_b"), api.getCardsList(token).execute().body()!!.data!!.map { it!!.paymentMethod })
    }

    @Test
    fun cardAddedThroughAddCardIsListedWithItsBrandAndLastFour() {
        PaymentLauncher.paid = true
        signIn()
        val cards = AppRunner.launch(ManageCardsActivity::class.java)
        val add = click(cards, R.id.btnAddNewCard)
        val widget = add.findViewById<CardInputWidget>(R.id.cardInputWidget)
        // The widget's children 0, 1 and 2 receive the card number, expiry and CVC.
        listOf("4242424242424242", "12/40", "123").forEachIndexed { i, v -> (widget.getChildAt(i) as EditText).setText(v) }
        click(add, R.id.btnAdd)
        val row = cards.findViewById<RecyclerView>(R.id.recyclerviewCards).getChildAt(0)
        assertEquals(cards.getString(R.string.fourstars) + "4242", row.findViewById<TextView>(R.id.tvCardNumber).text.toString())
        // The brand icon must have been created from the ic_visa resource.
        assertEquals(R.mipmap.ic_visa, shadowOf(row.findViewById<ImageView>(R.id.ivBrand).drawable).createdFromResId)
    }

    @Test
    fun checkoutChangesTheCardThroughTheCardPicker() {
        val token = signIn()
        savedCard(token, "pm_visa_4242_a")
        savedCard(token, "pm_mastercard_5454_b")
        val landing = tab(R.id.navMagazine)
        // Featured row 1 is a paid magazine, so its detail screen offers the pay container that
        // opens checkout.
        landing.findViewById<RecyclerView>(R.id.recyclerviewFeaturedMagazines).tap(1)
        val checkout = click(AppRunner.settle(landing), R.id.llPayContaianer)
        val number = checkout.findViewById<TextView>(R.id.tvCardNumber)
        // Checkout first shows the first saved card, ending 4242.
        assertEquals(checkout.getString(R.string.fourstars) + "4242", number.text.toString())
        (number.parent as android.view.ViewGroup).getChildAt(2).performClick()
        // The third child beside the card number opens the picker. Tapping its second row must
        // switch checkout to the card ending 5454.
        val picker = AppRunner.settle(checkout)
        picker.findViewById<RecyclerView>(R.id.recyclerviewCards).tap(1)
        AppRunner.settle(picker)
        assertEquals(checkout.getString(R.string.fourstars) + "5454", number.text.toString())
    }
}
