/*
 * Holds the settings for a skeleton loading placeholder in one data class. These cover the outer
 * size, alignment and padding, plus separate size and margin groups for the header, content-line
 * and block pieces. They also set the spacing between pieces, the order of pieces in itemList, and
 * the mask and shimmer styling from the SkeletonLayout library.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.mask.SkeletonShimmerDirection

/**
 * Every property is a var with a default, so callers can pass only the named arguments they need
 * and change fields later. As a data class it also gets copy() and value-based equality. By
 * default itemList lists HEADER, CONTENT and BLOCK once each, and skeletonAlignment and
 * skeletonConfig start as null.
 */
data class LazyLoadingConfig(
    var skeletonWidth: Dp = CxLazyLoading.MATCH_PARENT,
    var skeletonHeight: Dp = CxLazyLoading.MATCH_PARENT,
    var skeletonAlignment: Alignment? = null,
    var skeletonPaddingStart: Dp = 0.dp,
    var skeletonPaddingEnd: Dp = 0.dp,
    var skeletonPaddingTop: Dp = 0.dp,
    var skeletonPaddingBottom: Dp = 0.dp,

    var headerWidth: Dp = CxLazyLoading.MATCH_PARENT,
    var headerHeight: Dp = 20.dp,
    var headerMarginStart: Dp = 0.dp,
    var headerMarginEnd: Dp = 0.dp,
    var headerMarginTop: Dp = 0.dp,
    var headerMarginBottom: Dp = 0.dp,

    var numberOfLines: Int = 2,
    var contentLineWidth: Dp = CxLazyLoading.MATCH_PARENT,
    var contentLineHeight: Dp = 12.dp,
    var contentLineSpacing: Dp = 6.dp,
    var lastLineFillPercent: Float = 0.68f,
    var contentMarginStart: Dp = 0.dp,
    var contentMarginEnd: Dp = 0.dp,
    var contentMarginTop: Dp = 0.dp,
    var contentMarginBottom: Dp = 0.dp,

    var blockWidth: Dp = CxLazyLoading.MATCH_PARENT,
    var blockHeight: Dp = CxLazyLoading.WRAP_CONTENT,
    var blockRatio: Float = 1.618f,
    var blockMarginStart: Dp = 0.dp,
    var blockMarginEnd: Dp = 0.dp,
    var blockMarginTop: Dp = 0.dp,
    var blockMarginBottom: Dp = 0.dp,

    var itemSpacing: Dp = 16.dp,

    var itemList: List<CxLazyLoading.Item> = listOf(
        CxLazyLoading.Item.HEADER,
        CxLazyLoading.Item.CONTENT,
        CxLazyLoading.Item.BLOCK
    ),

    var skeletonConfig: SkeletonConfig? = null,
    var maskColorRes: Int = R.color.maskColor,
    var maskCornerRadius: Float = 1f,
    var showShimmer: Boolean = true,

    var shimmerColorRes: Int = R.color.shimmerColor,
    var shimmerDurationInMillis: Long = 2000L,
    var shimmerDirection: SkeletonShimmerDirection = SkeletonShimmerDirection.LEFT_TO_RIGHT,
    var shimmerAngle: Int = 0
)
