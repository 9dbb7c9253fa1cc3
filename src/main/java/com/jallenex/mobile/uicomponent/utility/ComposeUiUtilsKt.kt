/*
 * Collects shared Compose helpers: lifecycle observation, shadow drawing, press animation, padding
 * splitting, backgrounds, visibility, height ratcheting and graphic loading. Most helpers are
 * Modifier extensions that only read their arguments when the framework runs the measure or draw
 * block. Those draw blocks work in pixels, converting Dp through the current density. The
 * composable helpers use remember and effects so that state and listeners outlive recomposition.
 * The graphic loader gets its fetcher from LocalGraphicFetcher, so callers can swap how network
 * images are fetched by providing a different value.
 */
package com.jallenex.mobile.uicomponent.utility

import android.graphics.BlurMaskFilter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottiePainter
import com.jallenex.mobile.core.utils.Failure
import com.jallenex.mobile.core.utils.Success
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.jetpackCompose.BounceState

import kotlin.math.roundToInt

/**
 * Forwards every lifecycle event of the current LocalLifecycleOwner to onEvent for as long as this
 * call stays in the composition.
 */
@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Wrapping the callback in updated state lets a new lambda take effect on the next event
    // without removing and re-adding the observer.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)


    // Keyed on the owner, so a different owner disposes the old registration and registers on the
    // new lifecycle, and leaving composition removes the observer.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            eventHandler.value(owner, event)
        }

        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Draws a rounded, optionally blurred rectangle behind the content, grown by spread on every side
 * and shifted by the offsets; the content is not clipped.
 */
fun Modifier.advanceShadow(
    color: Color = Color.Black,
    borderRadius: Dp = 16.dp,
    blurRadius: Dp = 16.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 1f.dp,
    alpha: Float = 0.15f
): Modifier = drawBehind {
    val canvas = drawContext.canvas

    //Creating Paint object
    val paint = Paint()
    // The blur mask filter exists only on the Android framework paint, so drawing goes through the
    // paint that wraps it.
    val frameworkPaint = paint.asFrameworkPaint()

    //Top left coordinates
    val spreadPx = spread.toPx()
    // Spread pushes the top-left corner outward; for example, with spread 2px, offsetX 0 and
    // offsetY 8px on a 100x50px box, the rect runs from (-2, 6) to (102, 60).
    val topLeft = 0f - spreadPx
    val leftX = topLeft + offsetX.toPx()
    val topY = topLeft + offsetY.toPx()

    //Bottom right coordinates
    val rightX = size.width + spreadPx + offsetX.toPx()
    val bottomY = size.height + spreadPx + offsetY.toPx()

    // A zero blur leaves no mask filter, which gives a hard-edged shadow.
    if (blurRadius != 0.dp) {
        // The alpha argument replaces the color's own alpha, so Color.Black at the default alpha
        // is painted at 15% opacity.
        frameworkPaint.maskFilter = BlurMaskFilter(
            blurRadius.toPx(),
            BlurMaskFilter.Blur.NORMAL
        )
    }

    //Draw shadow using parameters
    frameworkPaint.color = color.copy(alpha = alpha).toArgb()

    canvas.drawRoundRect(
        leftX,
        topY,
        rightX,
        bottomY,
        borderRadius.toPx(),
        borderRadius.toPx(),
        paint
    )
}


/**
 * Returns a modifier that shrinks the element to 95% while pressed and springs back on release,
 * calling onClick on a completed tap.
 */
@Composable
fun applyBouncyAnimation(onClick: () -> Unit): Modifier {
    var currentState by remember { mutableStateOf(BounceState.Released) }
    // pointerInput is keyed on Unit and never restarts, so the tap handler must read the latest
    // onClick through this updated state.
    val currentOnClick by rememberUpdatedState(onClick)
    val transition = updateTransition(
        currentState,
        label = stringResource(R.string.item_util_label_animation)
    )
    // A stiffness of 900 gives a quick spring between the scale targets 1 and 0.95.
    val scale by transition.animateFloat(
        transitionSpec = {
            spring(
                stiffness = 900f,
            )
        },
        label = "",
        targetValueByState = { state ->
            if (state == BounceState.Pressed) 0.95f else 1f
        }
    )
    return Modifier
        .pointerInput(Unit) {
            // tryAwaitRelease returns whether the gesture ends in release or cancel, so the state
            // is always reset to Released after a press.
            detectTapGestures(
                onPress = {
                    currentState = BounceState.Pressed
                    tryAwaitRelease()
                    currentState = BounceState.Released
                },
                onTap = { currentOnClick() }
            )
        }
        .graphicsLayer {
            // Reading scale inside the graphicsLayer block makes animation frames update only the
            // layer, with no recomposition or relayout.
            scaleX = scale
            scaleY = scale
        }
}


/**
 * Keeps only start and end padding, resolved for the current layout direction, and sets top and
 * bottom to zero; it must be composable to read LocalLayoutDirection.
 */
@Composable
fun PaddingValues.takeHorizontal(): PaddingValues =
    PaddingValues(
        start = calculateStartPadding(LocalLayoutDirection.current),
        end = calculateEndPadding(LocalLayoutDirection.current)
    )

/**
 * Keeps only top and bottom padding; no layout direction is needed, so this works outside
 * composition.
 */
fun PaddingValues.takeVertical(): PaddingValues =
    PaddingValues(
        top = calculateTopPadding(),
        bottom = calculateBottomPadding()
    )

/**
 * Paints a Background value clipped to shape, picking the matching Compose background call for
 * each subtype.
 */
fun Modifier.background(
    background: Background,
    shape: Shape = RectangleShape
): Modifier {
    // For images, the background color is painted first and the image is drawn over it, so a
    // transparent image shows that color.
    return when (background) {
        is Background.Solid ->
            this.background(background.color, shape) // from compose lib.

        is Background.Gradient ->
            this.background(background.brush, shape) // from compose lib.

        is Background.Image ->
            this.background(background.backgroundColor, shape) // from compose lib.
                .drawImageBehind(
                    painter = background.painter,
                    alignment = background.alignment,
                    contentScale = background.contentScale,
                    colorFilter = background.colorFilter,
                    shape = shape
                )
    }
}

/**
 * Appends BackgroundDrawModifier, passing every argument through unchanged.
 */
fun Modifier.drawImageBehind(
    painter: Painter,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    shape: Shape = RectangleShape
): Modifier = this then BackgroundDrawModifier(
    painter = painter,
    alignment = alignment,
    contentScale = contentScale,
    alpha = alpha,
    colorFilter = colorFilter,
    shape = shape
)

/**
 * Scales [src] by the factor this content scale computes for fitting it into [dst].
 */
private fun ContentScale.computeDestinationSize(src: IntSize, dst: IntSize): IntSize {
    val srcWidth = src.width.toFloat()
    val srcHeight = src.height.toFloat()
    // For example, ContentScale.Fit with src 200x100 and dst 100x100 gives a factor of 0.5 on both
    // axes, so the result is 100x50.
    val scaleFactor = computeScaleFactor(
        Size(srcWidth, srcHeight),
        Size(dst.width.toFloat(), dst.height.toFloat())
    )
    return IntSize(
        (scaleFactor.scaleX * srcWidth).roundToInt(),
        (scaleFactor.scaleY * srcHeight).roundToInt()
    )
}

/**
 * Rounds each dimension on its own, so 10.5 x 3.4 becomes 11 x 3.
 */
private fun Size.toIntSize(): IntSize = IntSize(width.roundToInt(), height.roundToInt())

/**
 * Draws a shadow behind the content, following the given shape.
 * @param color The shadow color for this shadow
 * @param blur The blur for this shadow
 * @param spread The spread for this shadow
 * @param offset The offset for this shadow
 * @param shape the shape of the content to draw shadow for
 * @param clipInner (optional) If true the area inside the shape is clipped out of the shadow. Defaults to false
 * @return The modifier with this shadow
 */
fun Modifier.figmaShadow(
    color: Color,
    blur: Dp,
    spread: Dp = 0.dp,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    shape: Shape,
    clipInner: Boolean = false
): Modifier {
    // drawWithCache builds the path and paints once and reuses them until the size or a read state
    // changes, instead of rebuilding on every frame.
    return drawWithCache {
        val spreadPx = density * spread.value
        val blurPx = density * blur.value
        val offsetX = density * offset.x.value
        val offsetY = density * offset.y.value
        val shadowColor = color.toArgb()

        val path = Path()
        // The outline is taken at the content's full size, so the shadow follows rounded or custom
        // shapes.
        path.addOutline(shape.createOutline(size, layoutDirection, this))

        val strokePaint = Paint().asFrameworkPaint()
        strokePaint.style = android.graphics.Paint.Style.STROKE
        // A stroke of twice the spread centered on the outline reaches spread pixels outside it;
        // for example, spread 4dp at density 2 gives 8px, so the stroke is 16px wide.
        strokePaint.strokeWidth = if (spreadPx > 0f) 2f * spreadPx else 0f
        strokePaint.color = shadowColor
        if (blurPx > 0f) {
            strokePaint.maskFilter =
                BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
        }

        val paint = Paint().asFrameworkPaint()
        paint.style = android.graphics.Paint.Style.FILL
        paint.color = shadowColor
        if (blurPx > 0f) {
            paint.maskFilter =
                BlurMaskFilter(
                    blurPx, BlurMaskFilter.Blur.NORMAL
                )
        }

        onDrawBehind {
            val canvas = drawContext.canvas
            canvas.save()
            // The clip is set before translating, so the cut-out stays on the content's own
            // outline while the shadow moves by the offset.
            if (clipInner) {
                canvas.clipPath(path, ClipOp.Difference)
            }
            // Translating the canvas moves both passes by the offset, and save and restore keep
            // the clip and translation from reaching the content.
            canvas.translate(offsetX, offsetY)
            if (spreadPx > 0f) {
                canvas.nativeCanvas.drawPath(path.asAndroidPath(), strokePaint)
            }
            canvas.nativeCanvas.drawPath(path.asAndroidPath(), paint)
            canvas.restore()
        }
    }
}

/**
 * Draws the given design system shadow behind the content.
 * @param shadow The shadow for the content
 * @param shape the shape of the content to draw shadow for
 * @param clipInner If true the area inside the shape is clipped out of the shadow
 * @return The modifier with this shadow
 */
fun Modifier.shadow(
    shadow: DesignSystem.Shadow = DesignSystem.shadows.medium,
    shape: Shape = RectangleShape,
    clipInner: Boolean
) = figmaShadow(
    shadow.color,
    shadow.blur,
    shadow.spread,
    shadow.offset,
    shape,
    clipInner
)

/**
 * Draws the given design system shadow behind the content.
 * @param shadow The shadow for the content
 * @param shape the shape of the content to draw shadow for
 * @return The modifier with this shadow
 */
fun Modifier.shadow(
    shadow: DesignSystem.Shadow = DesignSystem.shadows.medium,
    shape: Shape = RectangleShape
) = shadow(shadow.color, shadow.blur, shadow.spread, shadow.offset, shape)

/**
 * Draws a shadow behind the content, following the given shape.
 * @param color The shadow color for this shadow
 * @param blur The blur for this shadow
 * @param spread The spread for this shadow
 * @param offset The offset for this shadow
 * @param shape the shape of the content to draw shadow for
 * @return The modifier with this shadow
 */
fun Modifier.shadow(
    color: Color,
    blur: Dp,
    spread: Dp,
    offset: DpOffset,
    shape: Shape = RectangleShape
) = drawBehind {
    // Same drawing as figmaShadow but without inner clipping, and it rebuilds the path and paints
    // on every draw pass.
    val spreadPx = spread.toPx()
    val blurPx = blur.toPx()
    val offsetX = offset.x.toPx()
    val offsetY = offset.y.toPx()

    val outline = shape.createOutline(size, layoutDirection, this)
    val path = Path()
    path.addOutline(outline)

    val shadowColor = color.toArgb()
    val canvas = drawContext.canvas
    canvas.save()
    // The offset is applied before any drawing, and restore undoes it at the end so the content
    // itself is not shifted.
    canvas.translate(offsetX, offsetY)

    val strokePaint = Paint().asFrameworkPaint().also { strokePaint ->
        strokePaint.style = android.graphics.Paint.Style.STROKE
        // As in figmaShadow, a width of twice the spread makes the blurred stroke reach spread
        // pixels beyond the outline.
        strokePaint.strokeWidth = 2f * spreadPx
        strokePaint.color = shadowColor
        if (blurPx > 0) {
            strokePaint.maskFilter =
                BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
        }
    }

    val paint = Paint().asFrameworkPaint().also { paint ->
        paint.style = android.graphics.Paint.Style.FILL
        paint.color = shadowColor
        if (blurPx > 0) {
            paint.maskFilter =
                BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
        }
    }

    // With zero or negative spread the stroke pass is skipped, leaving only the filled, blurred
    // outline.
    if (spreadPx > 0) {
        canvas.nativeCanvas.drawPath(path.asAndroidPath(), strokePaint)
    }

    canvas.nativeCanvas.drawPath(path.asAndroidPath(), paint)
    canvas.restore()
}


/**
 * Replaces the first element that matches rule with transform of it, at the same position; if
 * nothing matches, the list is left unchanged.
 */
fun <T> SnapshotStateList<T>.updateElement(rule: (T) -> Boolean, transform: (T) -> T) {
    find(rule)?.let {
        val index = indexOf(it)
        // Removing and then inserting at the same index keeps the element's position and lets
        // snapshot observers see the change.
        removeAt(index)
        add(index, transform(it))
    }
}


/**
 * The child is always measured; Invisible keeps its size but does not place it, while Gone also
 * collapses to the minimum constraints.
 */
fun Modifier.visibility(visibility: Visibility): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    val width = when (visibility) {
        Visibility.Visible, Visibility.Invisible -> placeable.width
        // Under the usual unconstrained minimum, Gone reports 0 in both width and height.
        Visibility.Gone -> constraints.minWidth
    }
    val height = when (visibility) {
        Visibility.Visible, Visibility.Invisible -> placeable.height
        Visibility.Gone -> constraints.minHeight
    }

    layout(width, height) {
        // Only Visible places the child, so Invisible still takes up its space in the layout.
        if (visibility == Visibility.Visible) {
            placeable.placeRelative(0, 0)
        }
    }
}

/**
 * Keeps the layout at least as tall as the tallest height it has been measured with,
 * recording that height in [state].
 */
@Composable
fun minimumHeightModifier(
    modifier: Modifier,
    state: MinimumHeightState,
    density: Density
): Modifier {
    return modifier.onSizeChanged { size ->
        val componentHeightDp = with(density) {
            size.height.toDp()
        }
        // The stored height only grows; for example, measured heights of 40dp, 60dp and 30dp leave
        // minHeight at 60dp, and a null value means no minimum is applied yet.
        if (componentHeightDp > (state.minHeight ?: 0.dp)) {
            state.minHeight = componentHeightDp
        }
    }.defaultMinSize(
            minHeight = state.minHeight ?: Dp.Unspecified
    )
}


/**
 * Joins two optional decorations: if either is null the other is returned as it is, otherwise both
 * are combined.
 */
fun TextDecoration?.nullablePlus(another: TextDecoration?): TextDecoration? = when {
    this == null -> another
    another == null -> this
    else -> another + this
}

/**
 * Loads the given graphic and exposes it as a [Graphic.Local] once it is available.
 */
@Composable
fun rememberAsLocalGraphic(graphic: Graphic): Loadable<Graphic.Local, Any> {
    val fetcher = LocalGraphicFetcher.current

    // The initial state depends on the subtype: local graphics are ready at once, network ones
    // start as Loading, and Lottie always fails because it has no local painter; remembering by
    // graphic resets this when the graphic changes.
    var imageState by remember(graphic) {
        mutableStateOf<Loadable<Graphic.Local, Any>>(
                when (graphic) {
                    is Graphic.Local -> Ready(graphic)
                    is Graphic.Network -> Loading
                    is Graphic.Lottie -> Failed(
                            UnsupportedOperationException(
                                    "Lottie cannot be rendered as a Local Painter"
                            )
                    )
                }
        )
    }
    val context = LocalContext.current
    // Keyed on graphic, so a new graphic cancels any fetch still running for the old one before
    // starting its own.
    LaunchedEffect(graphic) {
        when (graphic) {
            // Nothing to do
            is Graphic.Local, is Graphic.Lottie -> return@LaunchedEffect
            is Graphic.Network -> {
                // Clear state
                imageState = Loading
                // Loading is set first so that a reused state never shows a previous result while
                // the new fetch runs.
                imageState =
                        when (val result = fetcher.fetch(context = context, url = graphic.url)) {
                            is Success ->
                                Ready(
                                        graphic.toLocal(painter = result.value)
                                )
                            is Failure -> Failed(result.value)
                        }
            }
        }
    }
    return imageState
}

/**
 * [rememberAsLocalGraphic] but for a nullable [Graphic]
 */
@JvmName("rememberAsLocalGraphicNullable")
@Composable
fun rememberAsLocalGraphicNullable(graphic: Graphic?): Loadable<Graphic.Local, Any>? {
    // A null graphic gives null straight away, with no state and no fetch.
    return if (graphic != null) rememberAsLocalGraphic(graphic) else null
}

/**
 * Loads the Lottie composition for spec and returns a painter that redraws as the playback
 * progress advances.
 */
@Composable
fun rememberLottiePainter(
    spec: LottieCompositionSpec,
    isPlaying: Boolean = true,
    restartOnPlay: Boolean = true,
    reverseOnRepeat: Boolean = false,
    clipSpec: LottieClipSpec? = null,
    speed: Float = 1f,
    iterations: Int = 1,
    cancellationBehavior: LottieCancellationBehavior = LottieCancellationBehavior.Immediately,
    ignoreSystemAnimatorScale: Boolean = false,
    useCompositionFrameRate: Boolean = false,
): Painter {
    val composition = rememberLottieComposition(spec = spec)
    val progress by animateLottieCompositionAsState(
            composition = composition.value,
            isPlaying = isPlaying,
            restartOnPlay = restartOnPlay,
            reverseOnRepeat = reverseOnRepeat,
            clipSpec = clipSpec,
            speed = speed,
            iterations = iterations,
            cancellationBehavior = cancellationBehavior,
            ignoreSystemAnimatorScale = ignoreSystemAnimatorScale,
            useCompositionFrameRate = useCompositionFrameRate,
    )
    // composition.value is read again here, so the painter picks up the composition once loading
    // finishes.
    return rememberLottiePainter(composition = composition.value, progress = progress)
}

/**
 * A static local, so providing a different fetcher recomposes the whole subtree below it;
 * GlideGraphicFetcher is used when none is provided.
 */
val LocalGraphicFetcher: ProvidableCompositionLocal<GraphicFetcher> =
        staticCompositionLocalOf { GlideGraphicFetcher }

/**
 * Unspecified sizes pass through untouched, so block never sees them; for example, 14.sp with a
 * block that doubles it gives 28.sp.
 */
fun TextUnit.map(block: (TextUnit) -> TextUnit): TextUnit =
    if (isUnspecified) this else block(this)

/**
 * The end is exclusive, so start 3 and end 7 give 3..6, and equal start and end give an empty
 * range.
 */
val AnnotatedString.Range<String>.range: IntRange
    get() = start until end
