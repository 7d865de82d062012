// Stand-in for ethanhua's Skeleton (not served here): Skeleton.bind(RecyclerView) starts a builder
// that swaps in placeholder rows until hide() restores the real adapter.
package com.ethanhua.skeleton

import androidx.recyclerview.widget.RecyclerView

object Skeleton {
    @JvmStatic
    fun bind(recyclerView: RecyclerView): RecyclerViewSkeletonScreen.Builder =
        RecyclerViewSkeletonScreen.Builder(recyclerView)
}
