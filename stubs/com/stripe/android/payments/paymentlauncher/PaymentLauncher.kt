/*
 * Stand-in for Stripe's PaymentLauncher (payments; billing). No payment service runs here, so a
 * confirmation is not completed: the callback gets PaymentResult.Failed on the main thread. Only
 * tests set `paid` to have confirmations answer PaymentResult.Completed.
 */
package com.stripe.android.payments.paymentlauncher

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import com.stripe.android.model.ConfirmSetupIntentParams

class PaymentLauncher private constructor(private val callback: PaymentResultCallback) {

    fun interface PaymentResultCallback {
        fun onPaymentResult(paymentResult: PaymentResult)
    }

    fun confirm(params: ConfirmSetupIntentParams) {
        val result = if (paid) PaymentResult.Completed
        else PaymentResult.Failed(IllegalStateException("setup intent not confirmed: no payment service"))
        Handler(Looper.getMainLooper()).post { callback.onPaymentResult(result) }
    }

    companion object {
        /** Unpaid unless a test sets it. */
        @JvmStatic
        var paid = false

        fun create(
            activity: ComponentActivity,
            publishableKey: String,
            stripeAccountId: String?,
            callback: PaymentResultCallback
        ) = PaymentLauncher(callback)
    }
}
