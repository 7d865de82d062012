/*
 * Feeds each intercepted touch over a row into a GestureDetector. When the detector recognises a
 * single tap, it reports that row's view and adapter position. The touch is never claimed, so the
 * RecyclerView and its children still handle it as usual.
 */
package com.velvovio.helperlisteners

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports a single tap on a RecyclerView row with the row's view and adapter position.
 */
class RecyclerItemClickListener(context: Context, private val mListener: OnItemClickListener) :
    RecyclerView.OnItemTouchListener {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    private val mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true makes the detector's onTouchEvent report true only for the up event that
        // completes a tap. Only that event fires onItemClick.
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Null when the touch lands on empty space, for example below the last row. The detector
        // call is then skipped.
        val child = rv.findChildViewUnder(e.x, e.y)
        if (child != null && mGestureDetector.onTouchEvent(e)) {
            // The position can be RecyclerView.NO_POSITION (-1) when the row has no adapter
            // position, for example while it is being removed.
            mListener.onItemClick(child, rv.getChildAdapterPosition(child))
        }
        // Always false, so scrolling and the rows' own click handling go on unchanged.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
