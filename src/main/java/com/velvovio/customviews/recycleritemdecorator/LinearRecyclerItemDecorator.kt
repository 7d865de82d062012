package com.velvovio.customviews.recycleritemdecorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item [left], [top], [right] and [bottom] px around it, plus [firstItemSpace] px before
 * the first item and [lastItemSpace] px after the last one, along the list: sideways when
 * [horizontal] is 1, else downwards.
 */
class LinearRecyclerItemDecorator(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val lastItemSpace: Int,
    private val firstItemSpace: Int,
    private val horizontal: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val first = if (position == 0) firstItemSpace else 0
        val last = if (position == state.itemCount - 1) lastItemSpace else 0
        if (horizontal == 1) outRect.set(left + first, top, right + last, bottom)
        else outRect.set(left, top + first, right, bottom + last)
    }
}
