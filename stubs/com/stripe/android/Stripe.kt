/*
 * Stand-in for Stripe's API client (payments; a remote service). createPaymentMethod turns the
 * card's details into a payment method with a new id ("pm_" and random letters); no money moves.
 */
package com.stripe.android

import android.content.Context
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import java.security.SecureRandom

class Stripe(context: Context, val publishableKey: String)

suspend fun Stripe.createPaymentMethod(paymentMethodCreateParams: PaymentMethodCreateParams): PaymentMethod {
    val letters = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
    val random = SecureRandom()
    return PaymentMethod("pm_" + (1..24).map { letters[random.nextInt(letters.length)] }.joinToString(""))
}
