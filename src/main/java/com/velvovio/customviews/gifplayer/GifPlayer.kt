package com.velvovio.customviews.gifplayer

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/** An image view that plays an animated GIF resource (Glide decodes and runs it). */
class GifPlayer : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setImageResource(resId: Int) {
        Glide.with(this).load(resId).into(this)
    }
}
