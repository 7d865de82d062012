/* Stand-in for Stripe's PaymentMethodCreateParams (payments): a card and who pays with it. */
package com.stripe.android.model

class PaymentMethodCreateParams private constructor(
    val card: Card,
    val billingDetails: PaymentMethod.BillingDetails?,
    val metadata: Map<String, String>?
) {
    class Card(val number: String, val expiryMonth: Int, val expiryYear: Int, val cvc: String)

    companion object {
        @JvmStatic
        fun create(card: Card, billingDetails: PaymentMethod.BillingDetails?, metadata: Map<String, String>?) =
            PaymentMethodCreateParams(card, billingDetails, metadata)
    }
}
