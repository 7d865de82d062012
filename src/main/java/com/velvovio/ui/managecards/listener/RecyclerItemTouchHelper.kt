/*
 * Adapts ItemTouchHelper swipes to a listener; onMove always returns false, so a drag never
 * reorders rows, whatever dragDirs allows.
 */
package com.velvovio.ui.managecards.listener

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Passes a swiped row, with its direction and adapter position, to [listener].
 */
class RecyclerItemTouchHelper(
    dragDirs: Int,
    swipeDirs: Int,
    private val listener: RecyclerItemTouchHelperListener
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    interface RecyclerItemTouchHelperListener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the row no longer maps to
        // an adapter item, so a listener indexing a list must handle that value.
        listener.onSwiped(viewHolder, direction, viewHolder.bindingAdapterPosition)
    }
}
