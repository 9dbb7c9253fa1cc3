package com.jallenex.cxmobile.lrp.utils

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The page transition of the module's header image pagers (the flow screens' step images): the
 * page leaving fades out while the page coming in fades in over it. While pages stand between two
 * positions a transition is under way (isTransitioning, also isEnabled), and screens ignore taps
 * that would leave them meanwhile.
 */
object PageTransformers {

    private val moving = HashSet<View>()

    fun createTransformer(context: Context): ViewPager2.PageTransformer =
        ViewPager2.PageTransformer { page, position ->
            val offset = abs(position)
            page.translationX = -position * page.width
            page.alpha = if (offset >= 1f) 0f else 1f - offset
            if (offset > 0f && offset < 1f) moving.add(page) else moving.remove(page)
        }

    fun isTransitioning(): Boolean = moving.isNotEmpty()

    fun isEnabled(): Boolean = isTransitioning()
}
