/*
 * Shows a loading skeleton in place of this FrameLayout's children, in one of two modes picked by
 * skeletonSelf. In self mode the existing children are moved into a SkeletonLayout that is built
 * from the shared SkeletonConfig. Otherwise a ComposeView is appended that draws CxLazyLoadingBox
 * from a LazyLoadingConfig, and the other children's visibility is swapped against it. XML
 * attributes fill the fields once in init, and the mask and shimmer properties write straight into
 * config. setLoading does nothing visible until the first onLayout sets isRendered, because sizes
 * of -1 depend on the measured width and height.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.children
import com.jallenex.mobile.uicomponent.extensions.toDp
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.faltenreich.skeletonlayout.mask.SkeletonShimmerDirection

/**
 * config is the last constructor parameter, so the JvmOverloads constructors used for XML
 * inflation always get a fresh default from CxLazyLoading.createSkeletonConfig. Code that builds
 * the view directly may pass its own SkeletonConfig, and the mask and shimmer setters below then
 * change that object.
 */
@SuppressLint("KotlinListGet")
class CxLazyLoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val config: SkeletonConfig = CxLazyLoading.createSkeletonConfig(context),
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Created at most once, on the first setLoading call after layout in self mode. Later calls
     * only call methods on it.
     */
    private var skeleton: SkeletonLayout? = null

    /**
     * Held as Compose state so that the ComposeView content, which reads isLoading.value,
     * recomposes whenever setLoading writes it. It starts as true, so the first layout pass shows
     * the skeleton unless the loading attribute says otherwise.
     */
    private val isLoading: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Stays null in self mode, because only the non-self branch of setLoading calls
     * initSkeletonView.
     */
    private var skeletonView: ComposeView? = null
    /**
     * The integer skeletonAlignment attribute is used as an index into this list, and a missing
     * attribute reads as 0, which selects the first entry.
     */
    private val skeletonAlignmentList = listOf(
        Alignment.TopStart,
        Alignment.TopCenter,
        Alignment.TopEnd,
        Alignment.CenterStart,
        Alignment.Center,
        Alignment.CenterEnd,
        Alignment.BottomStart,
        Alignment.BottomCenter,
        Alignment.BottomEnd,
    )
    /**
     * The child index of the ComposeView, recorded right after it is appended. The visibility loop
     * uses it to tell the skeleton apart from content children. It is -1 while no ComposeView
     * exists.
     */
    private var skeletonViewIndex = -1
    private var skeletonAlignment: Alignment = Alignment.TopStart
    /**
     * Skeleton sizes follow the getLayoutDimension convention: a value of 0 or more is an explicit
     * size, -1 (MATCH_PARENT) takes this layout's size minus its padding, and any other negative
     * value (-2, WRAP_CONTENT) wraps.
     */
    private var skeletonWidth = -1
    private var skeletonHeight = -1
    private var headerWidth = -1
    private var headerHeight = CommonUtils.dp2px<Int>(context, 20f)
    /**
     * The header, content and block orders default to 0, 1 and 2. A negative order leaves that
     * item out of itemOrder.
     */
    private var contentOrder = 1
    private var numberOfLines = 2
    private var contentLineWidth = -1
    private var contentLineHeight = CommonUtils.dp2px<Int>(context, 12f)
    private var contentLineSpacing = CommonUtils.dp2px<Int>(context, 6f)
    private var lastLineFillPercent = 0.68F
    private var blockOrder = 2
    private var blockWidth = -1
    /**
     * A default of -2 maps to CxLazyLoading.WRAP_CONTENT, and blockRatio is passed along as
     * blockHeightRatio.
     */
    private var blockHeight = -2
    private var blockRatio = 1.618F
    private var itemSpacing = CommonUtils.dp2px<Int>(context, 16f)
    private var skeletonSelf = false
    private var skeletonPaddingStart = 0
    private var skeletonPaddingEnd = 0
    private var skeletonPaddingTop = 0
    private var skeletonPaddingBottom = 0
    /**
     * A value of 0 means no custom skeleton layout, which makes init read the built-in header,
     * content and block attributes.
     */
    private var skeletonLayoutId = 0
    private var headerOrder = 0
    private var headerMarginStart = 0
    private var headerMarginEnd = 0
    private var headerMarginTop = 0
    private var headerMarginBottom = 0
    private var contentMarginStart = 0
    private var contentMarginEnd = 0
    private var contentMarginTop = 0
    private var contentMarginBottom = 0
    private var blockMarginStart = 0
    private var blockMarginEnd = 0
    private var blockMarginTop = 0
    private var blockMarginBottom = 0

    /**
     * Takes a snapshot of every field as Dp values, in the LazyLoadingConfig form that
     * CxLazyLoadingBox consumes. It runs inside setContent, so every recomposition rebuilds the
     * config from the current fields and the current width and height.
     */
    private fun createConfig(): LazyLoadingConfig {
        val skeletonAlignment = skeletonAlignment

        // For example, skeletonWidth -1 on a view 1080 wide with paddingStart 48 and paddingEnd 48
        // gives 984, which is then passed through toDp. Unlike transferLayoutDimension, -1 here
        // resolves to the measured inner size, not to CxLazyLoading.MATCH_PARENT.
        val skeletonWidth = if (skeletonWidth >= 0) {
            skeletonWidth.toDp.dp
        } else if (skeletonWidth == -1) {
            (width - paddingStart - paddingEnd).toDp.dp
        } else {
            CxLazyLoading.WRAP_CONTENT
        }

        val skeletonHeight = if (skeletonHeight >= 0) {
            skeletonHeight.toDp.dp
        } else if (skeletonHeight == -1) {
            (height - paddingTop - paddingBottom).toDp.dp
        } else {
            CxLazyLoading.WRAP_CONTENT
        }

        val skeletonPaddingStart = skeletonPaddingStart.toDp.dp
        val skeletonPaddingEnd = skeletonPaddingEnd.toDp.dp
        val skeletonPaddingTop = skeletonPaddingTop.toDp.dp
        val skeletonPaddingBottom = skeletonPaddingBottom.toDp.dp

        val headerWidth = headerWidth.transferLayoutDimension()
        val headerHeight = headerHeight.transferLayoutDimension()
        val headerMarginStart = headerMarginStart.toDp.dp
        val headerMarginEnd = headerMarginEnd.toDp.dp
        val headerMarginTop = headerMarginTop.toDp.dp
        val headerMarginBottom = headerMarginBottom.toDp.dp

        val numberOfLines = numberOfLines
        val contentLineWidth = contentLineWidth.transferLayoutDimension()
        val contentLineHeight = contentLineHeight.transferLayoutDimension()
        val contentLineSpacing = contentLineSpacing.toDp.dp
        val lastLineFillPercent = lastLineFillPercent

        val contentMarginStart = contentMarginStart.toDp.dp
        val contentMarginEnd = contentMarginEnd.toDp.dp
        val contentMarginTop = contentMarginTop.toDp.dp
        val contentMarginBottom = contentMarginBottom.toDp.dp

        val blockWidth = blockWidth.transferLayoutDimension()
        val blockHeight = blockHeight.transferLayoutDimension()
        val blockRatio = blockRatio

        val blockMarginStart = blockMarginStart.toDp.dp
        val blockMarginEnd = blockMarginEnd.toDp.dp
        val blockMarginTop = blockMarginTop.toDp.dp
        val blockMarginBottom = blockMarginBottom.toDp.dp

        val itemSpacing = itemSpacing.toDp.dp

        // Example: header 0, content 1 and block -1 give [HEADER, CONTENT]. sortedBy is stable, so
        // equal orders keep the header, content, block sequence of this list.
        val itemsList: List<Pair<Int, CxLazyLoading.Item>> = listOf(
            Pair(headerOrder, CxLazyLoading.Item.HEADER),
            Pair(contentOrder, CxLazyLoading.Item.CONTENT),
            Pair(blockOrder, CxLazyLoading.Item.BLOCK),
        )
        // Negative order hides the item; the rest are shown in ascending order
        val items =
            itemsList.filter { it.first >= 0 }.sortedBy { it.first }.map { it.second }

        // This is the constructor's SkeletonConfig, the same object the maskColor and shimmer
        // setters modify.
        val config = config

        return LazyLoadingConfig(
            skeletonWidth = skeletonWidth,
            skeletonHeight = skeletonHeight,
            skeletonAlignment = skeletonAlignment,
            skeletonPaddingStart = skeletonPaddingStart,
            skeletonPaddingEnd = skeletonPaddingEnd,
            skeletonPaddingTop = skeletonPaddingTop,
            skeletonPaddingBottom = skeletonPaddingBottom,
            headerWidth = headerWidth,
            headerHeight = headerHeight,
            headerMarginStart = headerMarginStart,
            headerMarginEnd = headerMarginEnd,
            headerMarginTop = headerMarginTop,
            headerMarginBottom = headerMarginBottom,
            numberOfLines = numberOfLines,
            contentLineWidth = contentLineWidth,
            contentLineHeight = contentLineHeight,
            contentLineSpacing = contentLineSpacing,
            lastLineFillPercent = lastLineFillPercent,
            contentMarginStart = contentMarginStart,
            contentMarginEnd = contentMarginEnd,
            contentMarginTop = contentMarginTop,
            contentMarginBottom = contentMarginBottom,
            blockWidth = blockWidth,
            blockHeight = blockHeight,
            blockRatio = blockRatio,
            blockMarginStart = blockMarginStart,
            blockMarginEnd = blockMarginEnd,
            blockMarginTop = blockMarginTop,
            blockMarginBottom = blockMarginBottom,
            itemSpacing = itemSpacing,
            itemList = items,
            skeletonConfig = config,
        )
    }

    /**
     * Runs only when an AttributeSet is given, as in XML inflation, so views built in code keep
     * the field defaults. Each read falls back to the field's current value, so an absent
     * attribute leaves its default in place.
     */
    init {
        attrs?.let { attributeSet ->
            val typedArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.CxLazyLoadingLayout,
                0,
                0
            )
            // maskColor and the other shimmer properties are declared further down but have no
            // backing field. They forward to config, which the constructor has already set, so
            // assigning them here is valid.
            maskColor = typedArray.getColor(R.styleable.CxLazyLoadingLayout_maskColor, maskColor)
            maskCornerRadius = typedArray.getDimensionPixelSize(
                R.styleable.CxLazyLoadingLayout_maskCornerRadius,
                maskCornerRadius.toInt()
            ).toFloat()
            showShimmer =
                typedArray.getBoolean(R.styleable.CxLazyLoadingLayout_showShimmer, showShimmer)
            shimmerColor =
                typedArray.getColor(R.styleable.CxLazyLoadingLayout_shimmerColor, shimmerColor)
            shimmerDurationInMillis = typedArray.getInt(
                R.styleable.CxLazyLoadingLayout_shimmerDurationInMillis,
                shimmerDurationInMillis.toInt()
            ).toLong()
            shimmerAngle =
                typedArray.getInt(R.styleable.CxLazyLoadingLayout_shimmerAngle, shimmerAngle)

            skeletonSelf =
                typedArray.getBoolean(R.styleable.CxLazyLoadingLayout_skeletonSelf, skeletonSelf)
            skeletonAlignment =
                skeletonAlignmentList[typedArray.getInteger(
                    R.styleable.CxLazyLoadingLayout_skeletonAlignment,
                    0
                )]
            skeletonWidth =
                typedArray.getLayoutDimension(R.styleable.CxLazyLoadingLayout_skeletonWidth, skeletonWidth)
            skeletonHeight =
                typedArray.getLayoutDimension(R.styleable.CxLazyLoadingLayout_skeletonHeight, skeletonHeight)
            // The Left and Right padding attributes are stored in the start and end fields, and
            // createConfig uses them as start and end.
            skeletonPaddingStart = typedArray.getLayoutDimension(
                R.styleable.CxLazyLoadingLayout_skeletonPaddingLeft,
                skeletonPaddingStart
            )
            skeletonPaddingEnd = typedArray.getLayoutDimension(
                R.styleable.CxLazyLoadingLayout_skeletonPaddingRight,
                skeletonPaddingEnd
            )
            skeletonPaddingTop = typedArray.getLayoutDimension(
                R.styleable.CxLazyLoadingLayout_skeletonPaddingTop,
                skeletonPaddingTop
            )
            skeletonPaddingBottom = typedArray.getLayoutDimension(
                R.styleable.CxLazyLoadingLayout_skeletonPaddingBottom,
                skeletonPaddingBottom
            )
            skeletonLayoutId =
                typedArray.getResourceId(R.styleable.CxLazyLoadingLayout_skeletonLayout, skeletonLayoutId)
            // Built-in skeleton attributes apply only when no custom skeleton layout is given
            if (skeletonLayoutId == 0) {
                headerOrder =
                    typedArray.getInt(R.styleable.CxLazyLoadingLayout_headerOrder, headerOrder)
                headerWidth =
                    typedArray.getLayoutDimension(R.styleable.CxLazyLoadingLayout_headerWidth, headerWidth)
                headerHeight =
                    typedArray.getLayoutDimension(R.styleable.CxLazyLoadingLayout_headerHeight, headerHeight)
                headerMarginStart = typedArray.getLayoutDimension(
                    R.styleable.CxLazyLoadingLayout_headerMarginLeft,
                    headerMarginStart
                )
                headerMarginEnd = typedArray.getLayoutDimension(
                    R.styleable.CxLazyLoadingLayout_headerMarginRight,
                    headerMarginEnd
                )
                headerMarginTop = typedArray.getLayoutDimension(
                    R.styleable.CxLazyLoadingLayout_headerMarginTop,
                    headerMarginTop
                )
                headerMarginBottom = typedArray.getLayoutDimension(
                    R.styleable.CxLazyLoadingLayout_headerMarginBottom,
                    headerMarginBottom
                )

                contentOrder =
                    typedArray.getInt(R.styleable.CxLazyLoadingLayout_contentOrder, contentOrder)
                numberOfLines =
                    typedArray.getInt(R.styleable.CxLazyLoadingLayout_numberOfLines, numberOfLines)
                contentLineWidth =
                    typedArray.getLayoutDimension(
                        R.styleable.CxLazyLoadingLayout_contentLineWidth,
                        contentLineWidth
                    )
                contentLineHeight = typedArray.getLayoutDimension(
                    R.styleable.CxLazyLoadingLayout_contentLineHeight,
                    contentLineHeight
                )
                contentLineSpacing = typedArray.getLayoutDimension(
                    R.styleable.CxLazyLoadingLayout_contentLineSpacing,
                    contentLineSpacing
                )
                lastLineFillPercent = typedArray.getFloat(
                    R.styleable.CxLazyLoadingLayout_lastLineFillPercent,
                    lastLineFillPercent
                )

                contentMarginStart = typedArray.getLayoutDimension(
                    R.styleable.CxLazyLoadingLayout_contentMarginLeft,
                    contentMarginStart
                )
                contentMarginEnd = typedArray.getLayoutDimension(
                    R.styleable.CxLazyLoadingLayout_contentMarginRight,
                    contentMarginEnd
                )
                contentMarginTop = typedArray.getLayoutDimension(
                    R.styleable.CxLazyLoadingLayout_contentMarginTop,
                    contentMarginTop
                )
                contentMarginBottom = typedArray.getLayoutDimension(
                    R.styleable.CxLazyLoadingLayout_contentMarginBottom,
                    contentMarginBottom
                )

                blockOrder =
                    typedArray.getInt(R.styleable.CxLazyLoadingLayout_blockOrder, blockOrder)
                blockWidth =
                    typedArray.getLayoutDimension(R.styleable.CxLazyLoadingLayout_blockWidth, blockWidth)
                blockHeight =
                    typedArray.getLayoutDimension(R.styleable.CxLazyLoadingLayout_blockHeight, blockHeight)
                blockRatio =
                    typedArray.getFloat(R.styleable.CxLazyLoadingLayout_blockHeightRatio, blockRatio)
                blockMarginStart =
                    typedArray.getLayoutDimension(
                        R.styleable.CxLazyLoadingLayout_blockMarginLeft,
                        blockMarginStart
                    )
                blockMarginEnd =
                    typedArray.getLayoutDimension(
                        R.styleable.CxLazyLoadingLayout_blockMarginRight,
                        blockMarginEnd
                    )
                blockMarginTop = typedArray.getLayoutDimension(
                    R.styleable.CxLazyLoadingLayout_blockMarginTop,
                    blockMarginTop
                )
                blockMarginBottom =
                    typedArray.getLayoutDimension(
                        R.styleable.CxLazyLoadingLayout_blockMarginBottom,
                        blockMarginBottom
                    )

                itemSpacing =
                    typedArray.getLayoutDimension(R.styleable.CxLazyLoadingLayout_itemSpacing, itemSpacing)
            }

            // This only sets the initial state. Nothing is shown or hidden until onLayout calls
            // setLoading.
            isLoading.value =
                typedArray.getBoolean(R.styleable.CxLazyLoadingLayout_loading, isLoading.value)
            // Recycling returns the TypedArray to the framework, so every read above has to come
            // before it.
            typedArray.recycle()
        }
    }

    /**
     * Converts the header, content and block sizes: 0 or more goes through toDp, -1 becomes
     * CxLazyLoading.MATCH_PARENT, and anything else becomes CxLazyLoading.WRAP_CONTENT. For
     * example, 0 gives 0.dp and -2 gives WRAP_CONTENT.
     */
    private fun Int.transferLayoutDimension(): Dp {
        return when {
            this >= 0 -> this.toDp.dp
            this == -1 -> CxLazyLoading.MATCH_PARENT
            else -> CxLazyLoading.WRAP_CONTENT
        }
    }

    /**
     * The null check means the ComposeView is built and appended only once, however often
     * setLoading runs. With a custom layout, the AndroidView factory inflates skeletonLayoutId and
     * sizes it through skeletonWidth and skeletonHeight. Without one, CxLazyLoadingBox draws the
     * built-in items from createConfig.
     */
    private fun initSkeletonView() {
        if (skeletonView == null) {
            val context = context
            val newSkeletonView = ComposeView(context).apply {
                setContent {
                    if (skeletonLayoutId != 0) {
                        CxLazyLoadingBox(
                            isLoading = isLoading.value,
                            config = createConfig(),
                            modifier = Modifier,
                            contentAlignment = Alignment.TopStart,
                            skeletonOriginView = {
                                AndroidView(
                                    factory = {
                                        LayoutInflater.from(context).inflate(skeletonLayoutId, null)
                                    },
                                    modifier = skeletonHeight(skeletonWidth(Modifier)),
                                )
                            },
                        )
                    } else {
                        CxLazyLoadingBox(
                            isLoading = isLoading.value,
                            config = createConfig(),
                            modifier = Modifier,
                            contentAlignment = Alignment.TopStart,
                        )
                    }
                }
            }
            // Appending last makes childCount - 1 the skeleton's index. That index has to be
            // stored before setLoading runs its visibility loop.
            this.skeletonView = newSkeletonView
            addView(newSkeletonView)
            skeletonViewIndex = childCount - 1
        }
    }

    /**
     * Stays false until the first onLayout. This keeps setLoading from building anything while
     * width and height are still unknown.
     */
    private var isRendered = false

    /**
     * Reapplies the loading state on every layout pass while loading. In the ComposeView mode,
     * this also hides content children added after the last call. If loading is false at layout
     * time, nothing is applied here.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        isRendered = true
        if (isLoading.value) {
            setLoading(isLoading.value)
        }
    }

    /**
     * The state is always stored first, so the ComposeView recomposes even before layout, and
     * onLayout applies it later. When called before layout with false, no skeleton is built and
     * the children stay as they are.
     */
    fun setLoading(loading: Boolean) {
        isLoading.value = loading
        if (!isRendered) {
            return
        }
        if (skeletonSelf) {
            // The children are copied into a list because removeAllViews empties the child list
            // before they are re-added under the SkeletonLayout.
            val views: MutableList<View> = mutableListOf()
            views.addAll(children)

            // The first call only wraps the children in the new SkeletonLayout. Later calls take
            // the else branch.
            if (skeleton == null) {
                skeleton = SkeletonLayout(context = context, config = config)
                removeAllViews()

                views.forEach {
                    skeleton?.addView(it)
                }
                addView(skeleton)
                // Re-applying the params requests a fresh layout pass
                skeleton?.layoutParams = skeleton?.layoutParams
            } else {
                skeleton?.let {
                    if (loading) {
                        it.showSkeleton()
                    } else {
                        it.showOriginal()
                    }
                }
            }
        } else {
            initSkeletonView()
            // Example: with children A, B and the skeleton at index 2, loading true sets A and B
            // to GONE and the skeleton to VISIBLE, and false reverses this.
            this.children.forEachIndexed { index, view ->
                if (index == skeletonViewIndex) {
                    view.visibility = if (loading) View.VISIBLE else View.GONE
                } else {
                    view.visibility = if (loading) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * These properties have no backing fields. Each one reads and writes config, which self mode
     * gives to the SkeletonLayout and createConfig passes as skeletonConfig.
     */
    var maskColor: Int
        get() = config.maskColor
        set(value) {
            config.maskColor = value
        }

    var maskCornerRadius: Float
        get() = config.maskCornerRadius
        set(value) {
            config.maskCornerRadius = value
        }

    var shimmerAngle: Int
        get() = config.shimmerAngle
        set(value) {
            config.shimmerAngle = value
        }

    var shimmerColor: Int
        get() = config.shimmerColor
        set(value) {
            config.shimmerColor = value
        }

    /**
     * There is no XML attribute for shimmerDirection, so it can only be set in code.
     */
    var shimmerDirection: SkeletonShimmerDirection
        get() = config.shimmerDirection
        set(value) {
            config.shimmerDirection = value
        }

    var shimmerDurationInMillis: Long
        get() = config.shimmerDurationInMillis
        set(value) {
            config.shimmerDurationInMillis = value
        }

    var showShimmer: Boolean
        get() = config.showShimmer
        set(value) {
            config.showShimmer = value
        }

    /**
     * Applies the same size rules as createConfig to the custom inflated skeleton. A wrap value
     * returns the modifier unchanged.
     */
    internal fun skeletonHeight(modifier: Modifier) = when {
        skeletonHeight >= 0 -> modifier.height(skeletonHeight.toDp.dp)
        skeletonHeight == -1 -> modifier.height((height - paddingTop - paddingBottom).toDp.dp)
        else -> modifier
    }

    /**
     * Follows the skeletonHeight rules, but uses the width and the horizontal padding.
     */
    internal fun skeletonWidth(modifier: Modifier) = when {
        skeletonWidth >= 0 -> modifier.width(skeletonWidth.toDp.dp)
        skeletonWidth == -1 -> modifier.width((width - paddingStart - paddingEnd).toDp.dp)
        else -> modifier
    }
}
