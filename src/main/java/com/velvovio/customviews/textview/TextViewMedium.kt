/*
 * All three constructors lead into the init block, so every TextViewMedium is set in Futura Medium
 * however it is built.
 */
package com.velvovio.customviews.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.velvovio.MyApp

/** [AppCompatTextView] set in Futura Medium (MyApp loads the fonts). */
class TextViewMedium : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Executes after the superclass constructor, so a font named in XML attributes is replaced.
     */
    init {
        typeface = MyApp.fontFuturaMedium
    }
}
