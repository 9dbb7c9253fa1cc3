/*
 * Shows a shimmering skeleton placeholder in place of Compose content while loading, then swaps to
 * the real content. The skeleton is a Compose tree built from a LazyLoadingConfig item list
 * (headers, text lines, blocks). It is wrapped in a ComposeView and handed to a SkeletonLayout
 * view, and AndroidView's update switches it between showSkeleton and showOriginal from isLoading.
 * Except in the inBox branch, the skeleton is always the first child of a custom Layout, followed
 * by the caller's content. lazyLoadingMeasurePolicy relies on that order: it measures the content
 * first, sizes the skeleton to match, and places only one side.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed
import androidx.compose.ui.viewinterop.AndroidView
import com.faltenreich.skeletonlayout.SkeletonLayout
import kotlin.math.max

/**
 * Puts the skeleton and the content side by side in one Layout. The skeleton shape comes from
 * skeletonOriginView, which by default is built from config. The content is always composed but is
 * placed only once isLoading is false. skeletonOriginView is noinline because it is captured by
 * the non-inline factory lambda.
 */
@Composable
inline fun CxLazyLoadingBox(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    isLoading: Boolean = true,
    config: LazyLoadingConfig = CxLazyLoading.createConfig(),
    noinline skeletonOriginView: @Composable () -> Unit = { SkeletonOriginView(config) },
    content: @Composable LazyLoadingScope.() -> Unit = {}
) {
    val measurePolicy =
        lazyLoadingMeasurePolicy(contentAlignment, config, isLoading)
    // The AndroidView must be emitted before the content, because the measure policy treats child
    // 0 as the skeleton and every later child as content.
    Layout(modifier = modifier,
        content = {
            AndroidView(modifier = Modifier,
                factory = { context ->
                    val composeView = ComposeView(context).apply {
                        // The factory runs only when the view is created, so the ComposeView and
                        // the SkeletonLayout mask reflect config as it was at that moment. A
                        // non-null config.skeletonConfig takes priority over one built from the
                        // individual mask and shimmer fields.
                        setContent {
                            skeletonOriginView.invoke()
                        }
                    }
                    SkeletonLayout(
                        context,
                        originView = composeView,
                        config = config.skeletonConfig ?: CxLazyLoading.createSkeletonConfig(
                            context,
                            config.maskColorRes,
                            config.maskCornerRadius,
                            config.showShimmer,
                            config.shimmerColorRes,
                            config.shimmerDurationInMillis,
                            config.shimmerDirection,
                            config.shimmerAngle
                        )
                    )
                }, update = {
                    if (isLoading) {
                        // Update runs after creation and again on recomposition, so flipping
                        // isLoading toggles the mask on the existing view without rebuilding it.
                        it.showSkeleton()
                    } else {
                        it.showOriginal()
                    }
                })
            LazyLoadingScopeImp.content()
        },
        measurePolicy = measurePolicy
    )
}

/**
 * With inBox true, the caller's content itself becomes the SkeletonLayout origin inside a plain
 * Box, so the mask takes the real content's shape. With inBox false, it behaves like the other
 * overload and uses the default skeleton from config. content is noinline because it is called
 * from inside the factory lambda.
 */
@Composable
inline fun CxLazyLoadingBox(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    isLoading: Boolean = true,
    config: LazyLoadingConfig = CxLazyLoading.createConfig(),
    inBox: Boolean,
    noinline content: @Composable LazyLoadingScope.() -> Unit,
) {
    if (inBox) {
        Box(modifier = modifier, contentAlignment = contentAlignment) {
            // In this branch config.skeletonConfig is not consulted; the mask settings always come
            // from the individual config fields.
            AndroidView(modifier = Modifier,
                factory = { context ->
                    val composeView = ComposeView(context).apply {
                        setContent {
                            LazyLoadingScopeImp.content()
                        }
                    }
                    SkeletonLayout(
                        context,
                        originView = composeView,
                        config = CxLazyLoading.createSkeletonConfig(
                            context,
                            config.maskColorRes,
                            config.maskCornerRadius,
                            config.showShimmer,
                            config.shimmerColorRes,
                            config.shimmerDurationInMillis,
                            config.shimmerDirection,
                            config.shimmerAngle
                        )
                    )
                }, update = {
                    if (isLoading) {
                        it.showSkeleton()
                    } else {
                        it.showOriginal()
                    }
                })
        }
    } else {
        // Same structure as the other overload: skeleton first, content after, so the measure
        // policy's index-0 rule holds.
        val measurePolicy = lazyLoadingMeasurePolicy(contentAlignment, config, isLoading)
        Layout(
            modifier = modifier,
            content = {
                AndroidView(modifier = Modifier,
                    factory = { context ->
                        val composeView = ComposeView(context).apply {
                            setContent {
                                SkeletonOriginView(config)
                            }
                        }
                        SkeletonLayout(
                            context,
                            originView = composeView,
                            config = config.skeletonConfig ?: CxLazyLoading.createSkeletonConfig(
                                context,
                                config.maskColorRes,
                                config.maskCornerRadius,
                                config.showShimmer,
                                config.shimmerColorRes,
                                config.shimmerDurationInMillis,
                                config.shimmerDirection,
                                config.shimmerAngle
                            )
                        )
                    }, update = {
                        if (isLoading) {
                            it.showSkeleton()
                        } else {
                            it.showOriginal()
                        }
                    })
                LazyLoadingScopeImp.content()
            },
            measurePolicy = measurePolicy
        )
    }
}

/**
 * Emits one skeleton row for an item. Every row except the first is preceded by
 * config.itemSpacing, so N items get N−1 gaps. The shapes are blank Views used only for their size
 * and position.
 */
@Composable
fun SkeletonItemView(
    config: LazyLoadingConfig,
    index: Int,
    item: CxLazyLoading.Item
) {
    if (index > 0) {
        Spacer(Modifier.height(config.itemSpacing))
    }
    when (item) {
        CxLazyLoading.Item.HEADER -> {
            AndroidView(modifier = Modifier
                .updateModifier(config.headerWidth, config.headerHeight)
                .padding(
                    start = config.headerMarginStart,
                    top = config.headerMarginTop,
                    end = config.headerMarginEnd,
                    bottom = config.headerMarginBottom
                ), factory = { View(it) }
            )
        }

        CxLazyLoading.Item.CONTENT -> {
            Column(
                modifier = Modifier
                    .padding(
                        start = config.contentMarginStart,
                        top = config.contentMarginTop,
                        end = config.contentMarginEnd,
                        bottom = config.contentMarginBottom
                    )
            ) {
                // Lines are numbered from 1 to numberOfLines, with contentLineSpacing between
                // them. For example, 3 lines give line, gap, line, gap, last line. A count of 0 or
                // less draws nothing.
                if (config.numberOfLines > 0) {
                    for (line in 1..config.numberOfLines) {
                        if (line > 1) {
                            Spacer(Modifier.height(config.contentLineSpacing))
                        }
                        if (line < config.numberOfLines) {
                            AndroidView(
                                factory = { View(it) },
                                modifier = Modifier.updateModifier(
                                    config.contentLineWidth,
                                    config.contentLineHeight
                                )
                            )
                        } else {
                            // Only the last line is shortened by lastLineFillPercent. With
                            // MATCH_PARENT it fills that fraction of the available width. With a
                            // fixed width it scales that width, for example 200.dp × 0.6 = 120.dp.
                            // Any other negative width leaves the width unset.
                            var lastLineModifier =
                                Modifier.updateModifierHeight(config.contentLineHeight)
                            if (config.contentLineWidth == CxLazyLoading.MATCH_PARENT) {
                                lastLineModifier =
                                    lastLineModifier.fillMaxWidth(config.lastLineFillPercent)
                            } else if (config.contentLineWidth > 0.dp) {
                                lastLineModifier = lastLineModifier.width(
                                    width = config.contentLineWidth * config.lastLineFillPercent
                                )
                            }
                            AndroidView(
                                factory = { View(it) }, modifier = lastLineModifier
                            )
                        }
                    }
                }
            }
        }

        // When blockHeight is WRAP_CONTENT and blockRatio is positive, the height follows the
        // width through aspectRatio. For example, a block 300.dp wide at ratio 1.5 is 200.dp tall.
        // Padding comes after sizing, so the margins shrink the view inside the given size rather
        // than adding to it.
        CxLazyLoading.Item.BLOCK -> {
            var modifier = Modifier
                .updateModifier(config.blockWidth, config.blockHeight)
            if (config.blockHeight == CxLazyLoading.WRAP_CONTENT && config.blockRatio > 0) {
                modifier = modifier.aspectRatio(config.blockRatio)
            }
            modifier = modifier
                .padding(
                    start = config.blockMarginStart,
                    top = config.blockMarginTop,
                    end = config.blockMarginEnd,
                    bottom = config.blockMarginBottom
                )
            AndroidView(
                factory = { View(it) },
                modifier = modifier
            )
        }

        else -> {}
    }
}

/**
 * Builds the default skeleton: a Column sized by skeletonWidth and skeletonHeight, inset by the
 * skeleton padding, that stacks the itemList entries in order.
 */
@Composable
fun SkeletonOriginView(config: LazyLoadingConfig) {
    Column(
        modifier = Modifier
            .updateModifier(config.skeletonWidth, config.skeletonHeight)
            .padding(
                start = config.skeletonPaddingStart,
                top = config.skeletonPaddingTop,
                end = config.skeletonPaddingEnd,
                bottom = config.skeletonPaddingBottom
            ),
    ) {
        config.itemList.forEachIndexed { index, item ->
            SkeletonItemView(config, index, item)
        }
    }
}

@SuppressLint("KotlinListGet")
@Composable
@PublishedApi
internal fun lazyLoadingMeasurePolicy(
    contentAlignment: Alignment,
    config: LazyLoadingConfig,
    isLoading: Boolean,
) = object : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        // Dropping the minimums lets each child take its natural size instead of being stretched
        // to the parent's minimum.
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        var contentWidth = 0
        var contentHeight = 0
        // The content size is the largest width and the largest height across all content
        // children, each taken independently. For example, children of 200×80 and 150×120 give
        // 200×120.
        measurables.fastForEachIndexed { index, measurable ->
            // the first child is the skeleton view, measured separately below
            if (index != 0) {
                when (val placeable = measurable.measure(childConstraints)) {
                    else -> {
                        placeables[index] = placeable
                        contentWidth = max(contentWidth, placeable.width)
                        contentHeight = max(contentHeight, placeable.height)
                    }
                }
            }
        }
        // try to use content width and height constraints to measure skeleton view
        val skeletonConstraints = constraints.copy(
            minWidth = if ((config.skeletonWidth == CxLazyLoading.MATCH_PARENT) and (contentWidth != Int.MAX_VALUE)) contentWidth else 0,
            maxWidth = if ((config.skeletonWidth == CxLazyLoading.MATCH_PARENT)) contentWidth else constraints.maxWidth,
            minHeight = if ((config.skeletonHeight == CxLazyLoading.MATCH_PARENT) and (contentHeight != Int.MAX_VALUE)) contentHeight else 0,
            maxHeight = if ((config.skeletonHeight == CxLazyLoading.MATCH_PARENT)) contentHeight else constraints.maxHeight
        )
        // On a MATCH_PARENT axis, the skeleton is clamped to exactly the content size, so with the
        // example above it is measured 200 wide. With no content, that size stays 0 and a
        // MATCH_PARENT skeleton collapses to zero. On other axes it gets the parent's maximum and
        // a minimum of 0.
        val placeable = measurables[0].measure(skeletonConstraints)
        placeables[0] = placeable

        // first pass to calculate the size of the box (CxLazyLoading layout)
        val boxWidth = if (isLoading) {
            // The box takes the size of whichever side is shown, but never less than the incoming
            // minimum. For example, while loading, a skeleton 200 wide under a minWidth of 240
            // gives a box 240 wide.
            max(constraints.minWidth, placeable.width)
        } else {
            max(constraints.minWidth, contentWidth)
        }
        val boxHeight = if (isLoading) {
            max(constraints.minHeight, placeable.height)
        } else {
            max(constraints.minHeight, contentHeight)
        }
        // second pass to place the layout
        return layout(boxWidth, boxHeight) {
            // Every child was measured, but only one side is placed: the skeleton alone while
            // loading, otherwise every content child. Children that are not placed are not drawn.
            placeables.forEachIndexed { index, placeable ->
                val nextPlaceable = placeable as Placeable
                val measurable = measurables[index]
                if (isLoading) {
                    if (index == 0) {
                        // config.skeletonAlignment, when set, overrides contentAlignment for the
                        // skeleton only; content children always use contentAlignment.
                        val alignment = config.skeletonAlignment ?: contentAlignment
                        placeInBox(
                            nextPlaceable,
                            measurable,
                            layoutDirection,
                            boxWidth,
                            boxHeight,
                            alignment
                        )
                    }
                } else {
                    if (index != 0) {
                        placeInBox(
                            nextPlaceable,
                            measurable,
                            layoutDirection,
                            boxWidth,
                            boxHeight,
                            alignment = contentAlignment
                        )
                    }
                }
            }
        }
    }
}

/**
 * Positions a child inside the box, preferring the alignment carried by the child's own ChildData
 * parent data and otherwise using the given one. For example, TopCenter for a child 100 wide in a
 * box 300 wide gives an x offset of 100.
 */
internal fun Placeable.PlacementScope.placeInBox(
    placeable: Placeable,
    measurable: Measurable,
    layoutDirection: LayoutDirection,
    boxWidth: Int,
    boxHeight: Int,
    alignment: Alignment
) {
    val childAlignment = measurable.childData?.alignment ?: alignment
    val position = childAlignment.align(
        size = IntSize(placeable.width, placeable.height),
        space = IntSize(boxWidth, boxHeight),
        layoutDirection = layoutDirection
    )
    placeable.placeRelative(position)
}

/**
 * Only parent data that is a ChildData counts; anything else, or none, yields null, which falls
 * back to the box alignment.
 */
private val Measurable.childData: ChildData?
    get() = parentData as? ChildData

/**
 * Width is applied before height; each axis follows the rules of the helpers below.
 */
private fun Modifier.updateModifier(
    w: Dp,
    h: Dp
): Modifier = updateModifierWidth(w).updateModifierHeight(h)

/**
 * MATCH_PARENT is checked first and fills the available height. Any non-negative dp, including
 * 0.dp, sets a fixed height. Any other value leaves the modifier unchanged, so the height comes
 * from the content.
 */
private fun Modifier.updateModifierHeight(h: Dp) = if (h == CxLazyLoading.MATCH_PARENT) {
    fillMaxHeight()
} else if (h >= 0.dp) {
    height(h)
} else {
    this
}

/**
 * Follows the same rules as the height helper: MATCH_PARENT fills the width, a non-negative dp
 * fixes it, and anything else leaves it to the content.
 */
private fun Modifier.updateModifierWidth(w: Dp) = if (w == CxLazyLoading.MATCH_PARENT) {
    fillMaxWidth()
} else if (w >= 0.dp) {
    width(w)
} else {
    this
}
