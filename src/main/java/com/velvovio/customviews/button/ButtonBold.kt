/*
 * A button that swaps in a shared bold typeface right after construction.
 */
package com.velvovio.customviews.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.velvovio.MyApp

/** [AppCompatButton] set in Futura Bold (MyApp loads the fonts). */
class ButtonBold : AppCompatButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs after whichever constructor built the view, so any typeface set from XML attributes is
     * replaced.
     */
    init {
        typeface = MyApp.fontFuturaBold
    }
}
