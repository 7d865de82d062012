// Stand-in for appyvet's MaterialRangeBar (not served here): a bar with two pins on whole-number
// ticks 0..9999; dragging a pin or setRangePinsByValue moves it and tells the listener.
package com.appyvet.materialrangebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

class RangeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnRangeBarChangeListener {
        fun onRangeChangeListener(
            rangeBar: RangeBar, leftPinIndex: Int, rightPinIndex: Int, leftPinValue: String, rightPinValue: String
        )

        fun onTouchStarted(rangeBar: RangeBar)

        fun onTouchEnded(rangeBar: RangeBar)
    }

    private val tickStart = 0
    /**
     * The ticks are fixed at 0 to 9999 with a step of one in this stub, whereas the library lets
     * the tick start, end and interval be set from XML attributes or setters.
     */
    private val tickEnd = 9999
    private val lastIndex = tickEnd - tickStart
    private var leftIndex = 0
    private var rightIndex = lastIndex
    private var draggingLeft = true
    private var listener: OnRangeBarChangeListener? = null
    private val density = resources.displayMetrics.density
    private val pinRadius = 10 * density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 2 * density }
    private val pinPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; strokeWidth = 4 * density }

    val leftPinValue: String get() = (tickStart + leftIndex).toString()

    val rightPinValue: String get() = (tickStart + rightIndex).toString()

    fun setOnRangeBarChangeListener(listener: OnRangeBarChangeListener?) {
        this.listener = listener
    }

    fun setRangePinsByValue(leftPinValue: Float, rightPinValue: Float) {
        // Values outside 0 to 9999 are clamped to the ends here, whereas the library throws
        // IllegalArgumentException for a pin value out of range.
        val left = (leftPinValue.roundToInt() - tickStart).coerceIn(0, lastIndex)
        movePins(left, (rightPinValue.roundToInt() - tickStart).coerceIn(left, lastIndex))
    }

    private fun movePins(left: Int, right: Int) {
        if (left == leftIndex && right == rightIndex) return
        leftIndex = left
        rightIndex = right
        invalidate()
        listener?.onRangeChangeListener(this, leftIndex, rightIndex, leftPinValue, rightPinValue)
    }

    private fun xOf(index: Int): Float =
        paddingLeft + pinRadius + (width - paddingLeft - paddingRight - 2 * pinRadius) * index / lastIndex

    private fun indexAt(x: Float): Int {
        val span = width - paddingLeft - paddingRight - 2 * pinRadius
        if (span <= 0) return 0
        return ((x - paddingLeft - pinRadius) / span * lastIndex).roundToInt().coerceIn(0, lastIndex)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (4 * pinRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        canvas.drawLine(xOf(0), y, xOf(lastIndex), y, barPaint)
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, pinPaint)
        // Pins are plain circles in this stub, without the value labels the library shows above
        // its pins.
        canvas.drawCircle(xOf(leftIndex), y, pinRadius, pinPaint)
        canvas.drawCircle(xOf(rightIndex), y, pinRadius, pinPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val index = indexAt(event.x)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                draggingLeft = abs(event.x - xOf(leftIndex)) < abs(event.x - xOf(rightIndex)) ||
                    (leftIndex == rightIndex && index < leftIndex)
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onTouchStarted(this)
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                if (draggingLeft) movePins(index.coerceAtMost(rightIndex), rightIndex)
                else movePins(leftIndex, index.coerceAtLeast(leftIndex))
            }
        }
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            listener?.onTouchEnded(this)
        }
        return true
    }
}
