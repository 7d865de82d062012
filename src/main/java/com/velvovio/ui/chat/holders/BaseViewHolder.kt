/*
 * Base RecyclerView holder whose subclasses fill their views in bind, which accepts null.
 */
package com.velvovio.ui.chat.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T?)
}
