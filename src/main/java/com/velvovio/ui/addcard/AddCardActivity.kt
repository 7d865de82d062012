/*
 * Collects card details from Stripe's CardInputWidget and confirms a SetupIntent through
 * PaymentLauncher, reporting the outcome to AddCardEventHandler. onCreate binds the layout,
 * attaches the handler and creates the launcher from PaymentConfiguration. It must run before
 * saveCardWithStripe, since the launcher is lateinit. saveCardWithStripe builds payment-method
 * params from the widget plus the user's email and starts confirmation. The result arrives in
 * paymentResultCallback, which asks the handler to save the card on success or to show an error
 * otherwise.
 */
package com.velvovio.ui.addcard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.databinding.ActivityAddCardBinding
import com.velvovio.ui.addcard.presenter.AddCardEventHandler
import com.stripe.android.PaymentConfiguration
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.view.CardInputWidget
import kotlinx.coroutines.launch

class AddCardActivity : AppCompatActivity() {
    var mBinding: ActivityAddCardBinding? = null

    private lateinit var paymentLauncher: PaymentLauncher

    /**
     * Canceled and Failed are handled alike and show the same generic message, so the user cannot
     * tell the two apart.
     */
    private val paymentResultCallback = PaymentLauncher.PaymentResultCallback { paymentResult ->
        when (paymentResult) {
            is PaymentResult.Completed -> {
                mBinding?.mAddCardEventHandler?.saveCard()
            }
            is PaymentResult.Canceled -> {
                mBinding?.mAddCardEventHandler?.showError(resources.getString(R.string.somethingwentwrong))

            }
            is PaymentResult.Failed -> {
                mBinding?.mAddCardEventHandler?.showError(resources.getString(R.string.somethingwentwrong))

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_card)
        mBinding?.mAddCardEventHandler = AddCardEventHandler(this)

        val config = PaymentConfiguration.getInstance(applicationContext)
        // The callback is registered here, so the launcher has to be created in onCreate before
        // any confirm call.
        paymentLauncher =
                PaymentLauncher.create(this, config.publishableKey, config.stripeAccountId, paymentResultCallback)

    }

    /**
     * The default back handling runs first, then the handler's goBack.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        mBinding?.mAddCardEventHandler?.goBack()
    }

    /**
     * Returns null when the widget holds no complete card, because paymentMethodCard is then null;
     * the email comes from the UserModel singleton.
     */
    internal fun getPaymentMethodParam(): PaymentMethodCreateParams? {
        val billingDetails = PaymentMethod.BillingDetails.Builder()
                .setEmail(UserModel.getUserModel().email)
                .build()

        return findViewById<CardInputWidget>(R.id.cardInputWidget).paymentMethodCard?.let { cardParams ->
            PaymentMethodCreateParams.create(cardParams, billingDetails, null)
        }
    }

    fun saveCardWithStripe(clientSecret: String?) {
        val params = getPaymentMethodParam()
        if (params != null) {
            params.let { pmParams ->
                val confirmParams = ConfirmSetupIntentParams.create(pmParams, clientSecret.toString())
                // confirm is launched in lifecycleScope, tying it to this activity; its result
                // comes back through paymentResultCallback, not through a return value.
                lifecycleScope.launch {
                    paymentLauncher.confirm(confirmParams)
                }
            }
        } else {
            // Without valid card input no Stripe call is made, and only the generic error is
            // shown.
            mBinding?.mAddCardEventHandler?.showError(resources.getString(R.string.somethingwentwrong))
        }
    }
}
