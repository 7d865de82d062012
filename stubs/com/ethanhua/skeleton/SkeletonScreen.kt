// Stand-in for ethanhua's Skeleton (not served here): a shown skeleton that hide() takes away.
package com.ethanhua.skeleton

interface SkeletonScreen {
    fun hide()
}
