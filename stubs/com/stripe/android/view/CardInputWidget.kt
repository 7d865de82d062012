/*
 * Stand-in for Stripe's CardInputWidget (payments): a row of three fields (card number, MM/YY,
 * CVC). paymentMethodCard is the typed card, or null while the entry is incomplete or invalid.
 */
package com.stripe.android.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.PaymentMethodCreateParams
import java.util.Calendar

class CardInputWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val number = field("Card number", InputType.TYPE_CLASS_NUMBER, 2f)
    private val expiry = field("MM/YY", InputType.TYPE_CLASS_DATETIME, 1f)
    private val cvc = field("CVC", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD, 1f)

    private fun field(hint: String, type: Int, weight: Float) = EditText(context).also {
        it.hint = hint
        it.inputType = type
        it.isSingleLine = true
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, weight))
    }

    val paymentMethodCard: PaymentMethodCreateParams.Card?
        get() {
            val digits = number.text.filter { it.isDigit() }.toString()
            val exp = Regex("""(\d{1,2})\s*/\s*(\d{2}|\d{4})""").matchEntire(expiry.text.trim()) ?: return null
            val code = cvc.text.toString().trim()
            if (digits.length !in 12..19 || !luhn(digits) || !code.matches(Regex("""\d{3,4}"""))) return null
            val month = exp.groupValues[1].toInt()
            val year = exp.groupValues[2].toInt().let { if (it < 100) it + 2000 else it }
            val now = Calendar.getInstance()
            if (month !in 1..12 || year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) return null
            return PaymentMethodCreateParams.Card(digits, month, year, code)
        }

    private fun luhn(digits: String) = digits.reversed().mapIndexed { i, c ->
        val d = (c - '0') * (1 + i % 2)
        if (d > 9) d - 9 else d
    }.sum() % 10 == 0
}
