@file:JvmName("ViewExtensions")

package com.jallenex.cxmobile.lrp.utils.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager2.widget.ViewPager2

/**
 * The window of the module's flow pages with a header image: content drawn behind transparent
 * system bars (edge to edge), with dark status bar icons.
 */
@Suppress("DEPRECATION")
fun Window.setEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT
}

@JvmName("setEdgeToEdgeOf")
fun setEdgeToEdge(window: Window) = window.setEdgeToEdge()

fun enableEdgeToEdge(window: Window) = window.setEdgeToEdge()

/**
 * Pages to the item over the given time (the header images follow the flow's step), by a fake drag
 * over the pages between; the transformer, when given, is set for the move.
 */
fun ViewPager2.setCurrentItemWithDuration(
    item: Int,
    duration: Long,
    transformer: ViewPager2.PageTransformer? = null
) {
    transformer?.let { setPageTransformer(it) }
    val pages = item - currentItem
    val width = width - paddingLeft - paddingRight
    if (pages == 0 || width <= 0) {
        setCurrentItem(item, false)
        return
    }
    val distance = pages * width
    var dragged = 0
    ValueAnimator.ofInt(0, distance).apply {
        addUpdateListener {
            val value = it.animatedValue as Int
            fakeDragBy(-(value - dragged).toFloat())
            dragged = value
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                endFakeDrag()
                setCurrentItem(item, false)
            }
        })
        interpolator = AccelerateDecelerateInterpolator()
        this.duration = duration
        start()
    }
}

/** The sign-up's header images: to the page of the step over the given time. */
fun ViewPager2.scrollToPage(page: Int, duration: Long) = setCurrentItemWithDuration(page, duration)

/** The sign-up screen draws under a transparent status bar. */
fun setTransparentStatusBar(window: Window) = window.setEdgeToEdge()
