// Stand-in for ethanhua's Skeleton (not served here): shows `count` rows inflated from the `load`
// layout, each covered by a shimmer-coloured gradient, in place of the real adapter.
package com.ethanhua.skeleton

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation.*
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewSkeletonScreen private constructor(
    private val recyclerView: RecyclerView,
    private val actualAdapter: RecyclerView.Adapter<*>?
) : SkeletonScreen {

    override fun hide() {
        recyclerView.adapter = actualAdapter
    }

    class Builder(private val recyclerView: RecyclerView) {
        private var actualAdapter: RecyclerView.Adapter<*>? = null
        private var layoutRes = 0
        private var colorRes = 0
        private var angle = 20
        private var count = 10

        fun adapter(adapter: RecyclerView.Adapter<*>?): Builder = apply { actualAdapter = adapter }
        fun load(layoutRes: Int): Builder = apply { this.layoutRes = layoutRes }
        fun color(colorRes: Int): Builder = apply { this.colorRes = colorRes }
        fun angle(angle: Int): Builder = apply { this.angle = angle }
        fun count(count: Int): Builder = apply { this.count = count }

        fun show(): SkeletonScreen {
            recyclerView.adapter = PlaceholderAdapter(layoutRes, colorRes, angle, count)
            return RecyclerViewSkeletonScreen(recyclerView, actualAdapter)
        }
    }

    private class PlaceholderAdapter(
        private val layoutRes: Int,
        private val colorRes: Int,
        private val angle: Int,
        private val count: Int
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            // With no color(...) call, the resource id here stays 0, so no colour is found,
            // whereas the library's builder starts from its own shimmer colour.
            val color = ContextCompat.getColor(parent.context, colorRes)
            // the gradient runs along the shimmer's angle, rounded to the nearest 45 degrees
            val step = Math.floorMod(Math.round(angle / 45f), 8)
            // This gradient is a still foreground, whereas the library wraps each placeholder row
            // in a ShimmerLayout whose shimmer moves.
            row.foreground = GradientDrawable(
                ORIENTATIONS[step],
                intArrayOf(color, ColorUtils.blendARGB(color, 0xFFFFFFFF.toInt(), 0.5f), color)
            )
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

        override fun getItemCount(): Int = count
    }

    private companion object {
        val ORIENTATIONS = arrayOf(LEFT_RIGHT, BL_TR, BOTTOM_TOP, BR_TL, RIGHT_LEFT, TR_BL, TOP_BOTTOM, TL_BR)
    }
}
