package com.velvovio.customviews.edittext

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.velvovio.MyApp

/** [AppCompatEditText] set in Futura Bold (MyApp loads the fonts). */
class EdittextBold : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        typeface = MyApp.fontFuturaBold
    }

    /** Callers read the text as never null. */
    override fun getText(): Editable = super.getText()!!
}
