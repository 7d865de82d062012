/*
 * Clips every draw of the image to a circle centred in the view.
 */
package com.velvovio.customviews.circularimageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view that shows its picture cut to the largest circle that fits. */
class CircularImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * One Path is reused for every draw and reset each time, so size changes are picked up without
     * allocating in onDraw.
     */
    private val circle = Path()

    override fun onDraw(canvas: Canvas) {
        circle.reset()
        // Example: a 200×120 view gives centre (100, 60) and radius 60. The float division keeps
        // half pixels, so a side of 121 gives 60.5.
        circle.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        // The clip must be set before super.onDraw, which then paints the drawable only inside it.
        canvas.clipPath(circle)
        super.onDraw(canvas)
    }
}
