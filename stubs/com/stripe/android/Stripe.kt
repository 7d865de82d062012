/*
 * Stand-in for Stripe's API client (payments; a remote service). createPaymentMethod turns the
 * card's details into a payment method with a new id, pm_<brand>_<last4>_<random letters> (the
 * brand from the number's prefix, as Stripe names it); no money moves.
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
    val number = paymentMethodCreateParams.card.number
    val brand = when {
        number.startsWith("4") -> "visa"
        number.take(2).toInt() in 51..55 || number.take(4).toInt() in 2221..2720 -> "mastercard"
        number.startsWith("34") || number.startsWith("37") -> "amex"
        number.startsWith("6011") || number.startsWith("65") -> "discover"
        else -> "unknown"
    }
    return PaymentMethod("pm_" + brand + "_" + number.takeLast(4) + "_" + (1..24).map { letters[random.nextInt(letters.length)] }.joinToString(""))
}
