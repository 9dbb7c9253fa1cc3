/*
 * Renders a home-screen banner carousel in Compose: a horizontal pager of full-width images, each
 * darkened by a gradient and overlaid with its description, above a row of animated indicator
 * bars. CarouselInit creates the pager state and maps every pager page onto an index into data
 * with floorMod. It passes that index to DisplayImage for the page content and to PageIndicator
 * for the highlighted bar. In infinite mode with more than one banner, the pager gets many virtual
 * pages and starts in the middle, so the user can swipe in both directions. A tap on an image
 * reports its data index through callBack.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R

/**
 * A composable function that creates a carousel of images with infinite scrolling capability.
 * The carousel displays images from a list of URLs and provides smooth transitions between them.
 * Optionally shows page indicators and handles user interactions.
 *
 * @param data List of BannerModel objects containing image URLs and text
 */
class CarouselUI {
    /**
     * The page count and start page are chosen together. For example, 3 banners with needInfinite
     * give 500 pages starting at 250. With one banner, or with needInfinite false, the count
     * equals data.size and the start is 0, so the pager ends at both sides.
     */
    @androidx.compose.runtime.Composable
    fun CarouselInit(context: Context, data: List<BannerModel>, needInfinite: Boolean, callBack: (Int) -> Unit) {

        val defaultValue = if (needInfinite && data.size > 1) 500 else data.size
        val initialPage = if (needInfinite && data.size > 1) defaultValue / 2 else 0
        val pagerState = rememberPagerState(
            initialPage = initialPage,
            pageCount = { defaultValue }
        )

        // semantics(true) merges the children into one accessibility node, and disabled() marks
        // that node as disabled.
        Column(
            Modifier.semantics(true) {
                disabled()
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.semantics(false) {
                    contentDescription = "carousel"
                }
            ) { targetPage ->
                val actualIndex = (targetPage - initialPage).floorMod(data.size)
                // Subtracting initialPage makes the start page show banner 0. For example, with 3
                // banners and initialPage 250, page 251 gives 1 and page 249 gives -1 floorMod 3 =
                // 2, so swiping left from the start shows the last banner.
                DisplayImage(context, actualIndex, data, callBack)
            }
            // The indicator uses the same offset-and-floorMod mapping as the pages, so the
            // highlighted bar matches the visible banner. It is only shown when there is something
            // to page between.
            if (data.size > 1)
                PageIndicator(
                    (pagerState.currentPage - initialPage).floorMod(data.size),
                    data,
                    context
                )
        }
    }

    @Composable
    private fun DisplayImage(
        context: Context,
        actualIndex: Int,
        data: List<BannerModel>,
        callBack: (Int) -> Unit
    ) {
        // The height is fixed at 265dp. Both hosted views fill or align inside this box, so the
        // gradient and text position depend on it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(265.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The image view's semantics are cleared so screen readers skip the picture and read
            // the description text instead. Clicking passes the data index, not the pager page, to
            // callBack. In update, getOrNull skips the Glide load when the index falls outside
            // data.
            AndroidView(
                factory = {
                    AppCompatImageView(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .clearAndSetSemantics { }
                    .clickable {
                        callBack.invoke(actualIndex)
                    }
                    .drawWithCache {
                        // Create linear gradient brush for overlay effect
                        val brush = Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color(context.getColor(R.color.cx_lrp_text_color_black))),
                            startY = size.height /3,
                            endY = size.height
                        )

                        // The gradient runs from transparent at one third of the height to black
                        // at the bottom, which darkens the lower area where the white text sits.
                        onDrawWithContent {
                            // The content is drawn first so the multiplied rectangle lands on top
                            // of the loaded image. Reversing these two calls would hide the
                            // overlay under the image.
                            drawContent()
                            drawRect(brush = brush, blendMode = BlendMode.Multiply)
                        }
                    },
                update = { imageView ->
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    data.getOrNull(actualIndex)?.let { item ->
                        Glide.with(context)
                            .load(item.imageUrl)
                            .error(R.drawable.bg_loading_image_failed)
                            .into(imageView)
                    }
                })
            // The text view is pinned to the bottom with 16dp padding. It is limited to two lines
            // with an end ellipsis and styled as H5 in white.
            androidx.compose.ui.viewinterop.AndroidView(
                factory = {
                    CustomTextView(it)
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .semantics(
                        mergeDescendants = false
                    ){
                        // A missing banner or missing desc gives an empty description instead of
                        // null.
                        contentDescription = data.getOrNull(actualIndex)?.desc ?: ""
                    }
                    .padding(16.dp),
                update = { translatableTive ->
                    translatableTive.contentDescription = data.getOrNull(actualIndex)?.desc
                    translatableTive.maxLines = 2
                    translatableTive.ellipsize = TextUtils.TruncateAt.END
                    translatableTive.text = data.getOrNull(actualIndex)?.desc
                    translatableTive.setCustomStyle(CustomTextView.CustomStyle.H5)
                    translatableTive.setTextColor(translatableTive.context.getColor(R.color.cx_white))
                }
            )
        }
    }

    /**
     * One bar is drawn per banner. The selected bar grows from 8dp to 24dp wide and switches
     * colour.
     */
    @Composable
    private fun PageIndicator(actualSelectedIndex: Int, data: List<BannerModel>, context: Context) {
        var modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            modifier = modifier.padding(start = 24.dp, top = 8.dp)

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            for (index in 0 until data.size) {

                // The state is remembered per loop position and reassigned on every recomposition.
                // The transition below therefore animates from the old selection to the new one
                // instead of jumping.
                val isSelected = remember { mutableStateOf(false) }
                isSelected.value = index == actualSelectedIndex

                val transition = updateTransition(isSelected.value, label = "")
                // The width animates linearly over 500ms. The colour below uses the default
                // transition spec, so the two animations need not finish together.
                val width by transition.animateDp(
                    transitionSpec = {
                        tween(durationMillis = 500, easing = LinearEasing)
                    }, label = ""
                ) { selected ->
                    if (selected) 24.dp else 8.dp
                }

                val color by transition.animateColor(
                    label = ""
                ) { selected ->
                    if (selected) Color(context.getColor(R.color.home_screen_indicator_selected_color)) else Color(
                        context.getColor(R.color.home_screen_indicator_unselected_color)
                    )
                }

                Box(
                    modifier = Modifier
                        .height(2.dp)
                        .width(width)
                        .drawBehind {
                            // A 15dp corner radius on a 2dp-tall bar rounds both ends fully into a
                            // pill shape.
                            drawRoundRect(
                                color = color,
                                cornerRadius = CornerRadius(15.dp.toPx())
                            )
                        }
                )
            }
        }
    }

    // Modulo that always returns a non-negative result for a positive divisor; a zero divisor leaves the value unchanged
    private fun Int.floorMod(other: Int): Int = when (other) {
        // In the other branch, floorDiv rounds toward negative infinity. For example, -1 with 3
        // gives floorDiv -1, so -1 - (-1 * 3) = 2.
        0 -> this
        else -> this - floorDiv(other) * other
    }

    /**
     * imageUrl feeds the Glide load, and desc feeds both the overlay text and its content
     * description. spCode and desc default to empty strings.
     */
    data class BannerModel(
        val imageUrl: String, val browserUrl: String, val text: String, val spCode: String = "", val desc: String = ""
    )

}
