/* Stand-in for Stripe's PaymentMethod (payments): the id of a card saved for later payments. */
package com.stripe.android.model

class PaymentMethod(val id: String?) {

    class BillingDetails(val email: String?) {
        class Builder {
            private var email: String? = null

            fun setEmail(email: String?): Builder = apply { this.email = email }

            fun build(): BillingDetails = BillingDetails(email)
        }
    }
}
