/*
 * Supplies shared settings for skeleton loading placeholders. It holds size constants, a factory
 * that maps a Style to a LazyLoadingConfig, and a factory that builds the skeleton library's
 * SkeletonConfig from color resources and shimmer options. Everything sits in the companion
 * object, so callers use it without an instance. The enums name the preset styles and the content
 * pieces a config can list.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import androidx.core.content.ContextCompat
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.mask.SkeletonShimmerDirection
import dimension.Dimensions

class CxLazyLoading {
    companion object {

        const val skeletonLayoutIndex = 0

        /**
         * -1 and -2 are the values Android layout params use for match_parent and wrap_content.
         */
        val MATCH_PARENT = Dimensions.of(-1)

        val WRAP_CONTENT = Dimensions.of(-2)

        /**
         * Gives 3 types of skeleton view: default, text and block.
         * Default uses the config's own default values.
         * Text uses MATCH_PARENT for the layout size and shows a header and content section.
         * Block uses MATCH_PARENT for the layout and block size and shows a single block.
         *
         * @param style Keep it be default if not specify.
         */
        fun createConfig(style:Style=Style.DEFAULT) : LazyLoadingConfig {
            // The when is exhaustive over Style with no else branch, so adding a Style constant
            // fails to compile until it gets a branch here.
            return when (style) {
                Style.DEFAULT -> {
                    LazyLoadingConfig()
                }
                Style.BLOCK -> {
                    LazyLoadingConfig(
                        skeletonWidth = MATCH_PARENT,
                        skeletonHeight = MATCH_PARENT,
                        blockHeight = MATCH_PARENT,
                        blockWidth = MATCH_PARENT,
                        itemList = listOf(Item.BLOCK),
                    )
                }
                Style.TEXT -> {
                    LazyLoadingConfig(
                        skeletonWidth = MATCH_PARENT,
                        skeletonHeight = MATCH_PARENT,
                        itemList = listOf(Item.HEADER, Item.CONTENT),
                    )
                }
            }
        }
        /**
         * Creates a [SkeletonConfig] from the given color resources and shimmer settings.
         */
        fun createSkeletonConfig(context: Context,
                                 maskColorRes: Int = R.color.maskColor,
                                 maskCornerRadius: Float = 1f,
                                 showShimmer: Boolean = true,
                                 shimmerColorRes: Int = R.color.shimmerColor,
                                 shimmerDurationInMillis: Long = 2000L,
                                 shimmerDirection: SkeletonShimmerDirection = SkeletonShimmerDirection.LEFT_TO_RIGHT,
                                 shimmerAngle: Int = 0) : SkeletonConfig{
            // The color arguments are resource ids, resolved here to color ints against the given
            // context; an id with no resource makes getColor throw Resources.NotFoundException.
            // The arguments are passed by position, so their order must match SkeletonConfig's
            // constructor.
            return SkeletonConfig(ContextCompat.getColor(context, maskColorRes), maskCornerRadius, showShimmer,
                ContextCompat.getColor(context, shimmerColorRes), shimmerDurationInMillis,shimmerDirection, shimmerAngle)
        }

    }
    /**
     * This selects the preset that createConfig returns; DEFAULT is also its default argument.
     */
    enum class Style {
        DEFAULT,
        TEXT,
        BLOCK
    }

    /**
     * These are the entries for a config's contentItems list: BLOCK is used by the BLOCK style,
     * and HEADER then CONTENT by TEXT.
     */
    enum class Item {
        HEADER,
        CONTENT,
        BLOCK
    }
}
