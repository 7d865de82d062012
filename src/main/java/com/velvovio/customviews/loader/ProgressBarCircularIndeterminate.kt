/*
 * Draws an indeterminate circular spinner by hand, redrawing on every frame. First a filled circle
 * in the half-opacity press color grows; then a transparent hole is cut into it, leaving a ring.
 * Once the hole reaches the ring's inner edge, frames are counted in cont, and a rotating arc in
 * backgroundColor, hollowed to a 4 dp ring, starts sweeping. Its length grows and shrinks while
 * its start advances. XML attributes choose the color through setBackgroundColor.
 */
package com.velvovio.customviews.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import com.velvovio.helperutils.Utils

open class ProgressBarCircularIndeterminate

/**
 * Instantiates a new circular indeterminate progressbar.
 *
 * @param context the context
 * @param attrs   the attributes from XML
 */
@JvmOverloads constructor(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    private val mUtils = Utils.getUtils()
    private var backgroundColor = Color.parseColor("#FFFFFF")
    private var limite: Int = 0

    private var rotateAngle: Float = 0f

    private var radius1: Float = 0f
    private var radius2: Float = 0f

    // Frames counted since the hole reached its inner limit. Any value above 0 starts the arc, and
    // at 50 the hole may grow to full width, ending the first phase.
    private var cont: Int = 0
    /**
     * Indicates if the first animation is over or not.
     */
    private var firstAnimationOver: Boolean = false

    /**
     * The angle value where the secondary progress starts.
     */
    private var arcO: Int = 0
    /**
     * The arc degrees to be drawn.
     */
    private var arcD: Int = 1


    init {
        setAttributes(attrs)
    }

    /**
     * Sets the attributes for the progressbar.
     *
     * @param attrs the attributes
     */
    protected fun setAttributes(attrs: AttributeSet) {


        minimumHeight = mUtils.dpToPx(32, resources)
        minimumWidth = mUtils.dpToPx(32, resources)

        // A resource reference wins, then a literal integer, then black; -1 marks a missing value
        // in both lookups.
        var bgResource = attrs.getAttributeResourceValue(ANDROIDXML, "background", -1)
        if (bgResource != -1) {
            setBackgroundColor(resources.getColor(bgResource))
        } else {
            val bgValue = attrs.getAttributeIntValue(ANDROIDXML, "background", -1)
            if (bgValue != -1) {
                setBackgroundColor(bgValue)
            } else {
                setBackgroundColor(Color.parseColor("#000000"))
            }
        }


        minimumHeight = mUtils.dpToPx(3, resources)
    }

    /**
     * Returns the progressbar background color at half opacity to represent the pressed state
     *
     * @return int color
     */
    protected fun makePressColor(): Int {
        val r = Color.red(backgroundColor)
        val b = Color.blue(backgroundColor)
        val g = Color.green(backgroundColor)
        return Color.argb(128, r, g, b)
    }

    /*
     * It animates two circles changing their radius, then it draws an arc
     * and erases its inner part to let only the border of the arc visible, then the arc rotates
     * and its sides are increased and decreased to create the swiping sensation
     */
    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)

        if (!firstAnimationOver) {
            drawFirstAnimation(canvas)
        }
        if (cont > 0) {
            drawSecondAnimation(canvas)
        }
        // Every step below moves a fixed amount per frame, so the animation speed follows the
        // frame rate.
        invalidate()
    }

    private fun drawFirstAnimation(canvas: Canvas) {
        // radius1 grows 1 px per frame up to width / 2 in integer division; a width of 33 stops at
        // 16.
        if (radius1 < width / 2) {
            val paint = Paint()
            paint.isAntiAlias = true
            paint.color = makePressColor()
            radius1 = if (radius1 >= width / 2) width / 2f else radius1 + 1
            canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), radius1, paint)
        } else {
            // Each frame draws into a fresh bitmap, so CLEAR punches the hole only through this
            // circle and not through the view's canvas.
            val bmOverlay = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
            val canvasBit = Canvas(bmOverlay)
            val paint = Paint()
            paint.isAntiAlias = true
            paint.color = makePressColor()
            canvasBit.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), (height / 2).toFloat(), paint)
            val paint1 = Paint()
            paint1.isAntiAlias = true
            paint1.color = resources.getColor(android.R.color.transparent)
            paint1.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            // For width 96 px and 4 dp = 8 px, the hole stops at 40 until cont reaches 50, then
            // grows to 48 over 8 frames.
            if (cont >= 50) {
                radius2 = if (radius2 >= width / 2) width / 2f else radius2 + 1
            } else {
                radius2 = if (radius2 >= width / 2 - mUtils.dpToPx(4, resources)) width / 2f - mUtils.dpToPx(4, resources) else radius2 + 1
            }
            canvasBit.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), radius2, paint1)
            canvas.drawBitmap(bmOverlay, 0f, 0f, Paint())
            if (radius2 >= width / 2 - mUtils.dpToPx(4, resources)) {
                cont++
            }
            if (radius2 >= width / 2) {
                firstAnimationOver = true
            }
        }
    }

    private fun drawSecondAnimation(canvas: Canvas) {
        // Starting from arcO = limite = 0 and arcD = 1, the sweep grows 6° per frame to 295 in 49
        // frames. After that the start advances 6° and the sweep shrinks 6° per frame, so the
        // leading edge stays at 295. At arcO = 294, which exceeds limite + 290, the sweep is back
        // to 1 and limite becomes 294 for the next cycle.
        if (arcO == limite) {
            arcD += 6
        }
        if (arcD >= 290 || arcO > limite) {
            arcO += 6
            arcD -= 6
        }
        if (arcO > limite + 290) {
            limite = arcO
            arcD = 1
        }

        rotateAngle += 4f
        canvas.rotate(rotateAngle, (width / 2).toFloat(), (height / 2).toFloat())
        val bmArcOverlay = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
        val canvasArc = Canvas(bmArcOverlay)
        val paintArc = Paint()
        paintArc.isAntiAlias = true
        paintArc.color = backgroundColor
        // useCenter draws a pie wedge, whose middle is then cleared, leaving a 4 dp band.
        canvasArc.drawArc(RectF(0f, 0f, width.toFloat(), height.toFloat()), arcO.toFloat(), arcD.toFloat(), true, paintArc)
        val paint2 = Paint()
        paint2.isAntiAlias = true
        paint2.color = resources.getColor(android.R.color.transparent)
        paint2.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvasArc.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), (width / 2 - mUtils.dpToPx(4, resources)).toFloat(), paint2)
        canvas.drawBitmap(bmArcOverlay, 0f, 0f, Paint())
    }


    // The superclass receives transparent, and the color is kept for drawing. When the view is
    // enabled, setBeforeBackground gets the color held before this call, and only then is
    // backgroundColor replaced.
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(resources.getColor(android.R.color.transparent))
        if (isEnabled) {
            setBeforeBackground(backgroundColor)
        }
        backgroundColor = color
    }

    companion object {
        internal val ANDROIDXML = "http://schemas.android.com/apk/res/android"
    }
}
