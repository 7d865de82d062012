package com.velvovio.customviews.loader

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Base of the drawn loader views; keeps the colour the view had before its current background.
 */
open class CustomView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    private var beforeBackground: Int = 0

    fun setBeforeBackground(color: Int) {
        beforeBackground = color
    }
}
