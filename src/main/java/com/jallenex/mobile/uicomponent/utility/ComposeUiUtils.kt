/*
 * Rebuilds an attached compose view's composition; null or detached views are left alone.
 */
package com.jallenex.mobile.uicomponent.utility

import androidx.compose.ui.platform.AbstractComposeView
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
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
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
import com.jallenex.mobile.core.utils.ApiFailure
import com.jallenex.mobile.core.utils.ApiSuccess
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.jetpackCompose.BounceState
import kotlin.math.roundToInt

object ComposeUiUtils {
    fun AbstractComposeView?.reCreateContent() {
        if (this != null && isAttachedToWindow) {
            disposeComposition()
            createComposition()
        }
    }
}

/*
 * Collects Compose helpers for the UI component library: modifiers that paint shadows and
 * backgrounds, scale an element while pressed, hide it or hold a growing minimum height, and
 * composables that turn lifecycle events, Lottie files and network graphics into values the caller
 * can use. The shadow and background helpers draw in drawBehind, so they paint under the element's
 * own content. Loading a network graphic reads its fetcher from LocalGraphicFetcher, so a provider
 * must exist higher in the tree before rememberAsLocalGraphic runs.
 */
/**
 * Static local; nothing in the program provides one, so it defaults to GlideGraphicFetcher, as the
 * second copy of this file (ComposeUiUtilsKt.kt) has it.
 */
internal val LocalGraphicFetcher: ProvidableCompositionLocal<GraphicFetcher> =
    staticCompositionLocalOf<GraphicFetcher> { GlideGraphicFetcher }

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // rememberUpdatedState lets the observer always call the newest lambda without removing and
    // re-adding itself on every recomposition.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // A safe way to add an observer for the current Lifecycle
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

fun Modifier.advanceShadow(
    color: Color = Color.Black,
    borderRadius: Dp = 16.dp,
    blurRadius: Dp = 16.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Float = 1f,
    alpha: Float = 0.15f
) = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        // The Float spread is read as dp, so spread 1 at density 2 gives 2px.
        val spreadPixel = spread.dp.toPx()
        // Left and top move out by the spread and then by the offset; for example spread 2px and
        // offsetX 8px give left = -2 + 8 = 6.
        val leftPixel = (0f - spreadPixel) + offsetX.toPx()
        val topPixel = (0f - spreadPixel) + offsetY.toPx()
        val rightPixel = (size.width + spreadPixel) + offsetX.toPx()
        val bottomPixel = (size.height + spreadPixel) + offsetY.toPx()

        if (blurRadius != 0.dp) {
            frameworkPaint.maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
        }
        // Alpha replaces the colour's own alpha rather than multiplying it.
        frameworkPaint.color = color.copy(alpha = alpha).toArgb()

        canvas.drawRoundRect(
            left = leftPixel,
            top = topPixel,
            right = rightPixel,
            bottom = bottomPixel,
            radiusX = borderRadius.toPx(),
            radiusY = borderRadius.toPx(),
            paint = paint
        )
    }
}

@Composable
fun applyBouncyAnimation(onClick: () -> Unit): Modifier {
    // Starts Released and is only changed by the press handler below, which drives the transition.
    var currentState by remember {
        mutableStateOf(BounceState.Released)
    }
    val currentOnClick by rememberUpdatedState(onClick)
    val transition = updateTransition(
        targetState = currentState,
        label = stringResource(R.string.item_util_label_animation)
    )

    // A stiff spring animates between full size and 95% while the finger is down.
    val scale: Float by transition.animateFloat(
        transitionSpec = {
            spring(stiffness = 900f)
        },
        label = ""
    ) { state ->
        if (state == BounceState.Pressed) 0.95f else 1f
    }

    return Modifier
        .pointerInput(Unit) {
            // onPress sets Pressed, suspends until the finger lifts or the gesture is cancelled,
            // then sets Released; onTap fires only for a completed tap.
            detectTapGestures(onPress = {
                currentState = BounceState.Pressed
                tryAwaitRelease()
                currentState = BounceState.Released
            }, onTap = {
                currentOnClick()
            })
        }
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
}

fun Modifier.background(
    background: Background,
    shape: Shape = RectangleShape
) = when (background) {
    is Background.Solid -> this.background(background.color, shape)
    is Background.Gradient -> this.background(background.brush, shape)
    is Background.Image -> this.background(background.backgroundColor, shape).drawImageBehind(
        painter = background.painter,
        alignment = background.alignment,
        contentScale = background.contentScale,
        colorFilter = background.colorFilter,
        shape = shape
    )
}

internal fun ContentScale.computeDestinationSize(
    src: IntSize,
    dst: IntSize
): IntSize {
    // The ContentScale decides the factor; for example FillWidth with a 100x50 source and a
    // 200x300 destination gives factor 2 and a 200x100 result.
    val scaleFactor = computeScaleFactor(
        Size(src.width.toFloat(), src.height.toFloat()),
        Size(dst.width.toFloat(), dst.height.toFloat())
    )
    return IntSize(
        (src.width * scaleFactor.scaleX).roundToInt(),
        (src.height * scaleFactor.scaleY).roundToInt()
    )
}

fun Modifier.drawImageBehind(
    painter: Painter,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.FillWidth,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    shape: Shape = RectangleShape
): Modifier {
    // BackgroundDrawModifier is appended after the existing chain with the arguments in the same
    // order.
    return this.then(
        BackgroundDrawModifier(
            painter,
            alignment,
            contentScale,
            alpha,
            colorFilter,
            shape
        )
    )
}

/**
 * The end is exclusive; start 2 and end 5 give 2..4.
 */
val AnnotatedString.Range<String>.range: IntRange get() = start until end

// Leaves an unspecified TextUnit untouched.
internal fun TextUnit.map(block: (TextUnit) -> TextUnit): TextUnit {
    if (isUnspecified) return this
    return block(this)
}

// Grows the recorded minimum height to the largest measured height and applies it as minimum size.
@Composable
internal fun Modifier.minimumHeightModifier(
    state: MinimumHeightState,
    density: Density
): Modifier {
    return this
        .onSizeChanged { size ->
            val sizedHeight = with(density) { size.height.toDp() }
            // A missing minimum counts as zero, and the value only ever grows, so a shorter later
            // measurement never lowers it.
            if (sizedHeight > (state.minHeight ?: 0.dp)) {
                state.minHeight = sizedHeight
            }
        }
        .defaultMinSize(
            minHeight = state.minHeight ?: Dp.Unspecified
        )
}

internal fun TextDecoration?.nullablePlus(another: TextDecoration?): TextDecoration? {
    // Either side may be null; only when both are present are they combined into one decoration,
    // such as Underline with LineThrough.
    if (this == null) return another
    if (another == null) return this
    return another + this
}

@Composable
fun rememberAsLocalGraphic(graphic: Graphic): Loadable<Graphic.Local, Any> {
    val fetcher = LocalGraphicFetcher.current
    // Keyed on the graphic, so a new graphic starts from Ready for a local one and from Loading
    // for a network one.
    val imageState = remember(graphic) {
        val state: Loadable<Graphic.Local, Any> = when (graphic) {
            is Graphic.Local -> Ready(graphic)
            is Graphic.Network -> Loading
        }
        mutableStateOf(state)
    }
    val context = LocalContext.current

    // Restarts when the graphic changes, and the running fetch for the old graphic is cancelled
    // with its coroutine.
    LaunchedEffect(graphic) {
        when (graphic) {
            is Graphic.Local -> Unit
            is Graphic.Network -> {
                imageState.value = Loading
                val fetchResult = fetcher.fetch(context, graphic.url)
                // Success converts the fetched value into a local graphic; failure keeps the error
                // for the caller.
                imageState.value = when (fetchResult) {
                    is ApiSuccess -> Ready(graphic.toLocal(fetchResult.data))
                    is ApiFailure -> Failed(fetchResult.error)
                }
            }
        }
    }

    return imageState.value
}

/**
 * Both overloads erase to the same JVM signature, so this one needs its own JVM name.
 */
@JvmName("rememberAsLocalGraphicNullable")
@Composable
fun rememberAsLocalGraphic(graphic: Graphic?): Loadable<Graphic.Local, Any>? {
    return if (graphic != null) rememberAsLocalGraphic(graphic) else null
}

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
    useCompositionFrameRate: Boolean = false
): Painter {
    // The composition stays null until the spec has loaded, and the progress animation waits for
    // it.
    val composition by rememberLottieComposition(spec)
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isPlaying,
        restartOnPlay = restartOnPlay,
        reverseOnRepeat = reverseOnRepeat,
        clipSpec = clipSpec,
        speed = speed,
        iterations = iterations,
        cancellationBehavior = cancellationBehavior,
        ignoreSystemAnimatorScale = ignoreSystemAnimatorScale,
        useCompositionFrameRate = useCompositionFrameRate
    )
    // The painter redraws as progress advances, so callers get an animated Painter.
    return rememberLottiePainter(
        composition = composition,
        progress = progress
    )
}

internal fun Modifier.shadow(
    shadow: DesignSystem.Shadow = DesignSystem.shadows.medium,
    shape: Shape = RectangleShape
): Modifier {
    // Unpacks a design-system shadow token into the explicit overload below.
    return this.shadow(
        color = shadow.color,
        blur = shadow.blur,
        spread = shadow.spread,
        offset = shadow.offset,
        shape = shape
    )
}

fun Modifier.shadow(
    color: Color,
    blur: Dp,
    spread: Dp,
    offset: DpOffset,
    shape: Shape = RectangleShape
): Modifier {
    return drawBehind {
        val spreadPx = spread.toPx()
        val blurPx = blur.toPx()
        val offsetXPx = offset.x.toPx()
        val offsetYPx = offset.y.toPx()

        // The shadow follows the shape's outline at the element's current size and layout
        // direction.
        val path = Path()
        path.addOutline(
            shape.createOutline(size, layoutDirection, this)
        )

        val shadowColor = color.toArgb()

        // save and restore keep the offset translation from leaking into later drawing on the same
        // canvas.
        drawIntoCanvas { canvas ->
            canvas.save()
            // Move canvas to offset x/y
            canvas.translate(offsetXPx, offsetYPx)

            val strokePaint = Paint().asFrameworkPaint().apply {
                style = android.graphics.Paint.Style.STROKE
                // A stroke is centred on the outline, so a width of twice the spread reaches the
                // spread outside the shape; spread 4dp at density 2 gives a 16px stroke, 8px of it
                // outside.
                strokeWidth = 2 * spreadPx // double it for outer
                this.color = shadowColor
                // BlurMaskFilter needs a positive radius, so a zero blur leaves the edge sharp
                // instead.
                if (blurPx > 0f) {
                    maskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
                }
            }

            val fillPaint = Paint().asFrameworkPaint().apply {
                style = android.graphics.Paint.Style.FILL
                this.color = shadowColor
                if (blurPx > 0f) {
                    maskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
                }
            }

            // With no spread only the fill is drawn, giving a shadow the size of the shape.
            if (spreadPx > 0f) canvas.nativeCanvas.drawPath(path.asAndroidPath(), strokePaint)
            canvas.nativeCanvas.drawPath(path.asAndroidPath(), fillPaint)
            canvas.restore()
        }
    }
}

@Composable
internal fun PaddingValues.takeHorizontal(): PaddingValues {
    return PaddingValues(
        start = calculateStartPadding(LocalLayoutDirection.current),
        end = calculateEndPadding(LocalLayoutDirection.current)
    )
}

/**
 * Keeps top and bottom only and needs no layout direction.
 */
internal fun PaddingValues.takeVertical(): PaddingValues {
    return PaddingValues(
        top = calculateTopPadding(),
        bottom = calculateBottomPadding()
    )
}

/**
 * Each side rounds to the nearest whole pixel, so 10.4 by 20.6 becomes 10 by 21.
 */
internal fun Size.toIntSize(): IntSize = IntSize(
    width.roundToInt(),
    height.roundToInt()
)

/**
 * Replaces only the first element that matches the rule, at the same index; if none matches, the
 * list is left unchanged.
 */
internal inline fun <T> SnapshotStateList<T>.updateElement(
    rule: (T) -> Boolean,
    transform: (T) -> T
) {
    firstOrNull(rule)?.let { value ->
        val index = indexOf(value)
        // Removing and inserting are two separate snapshot changes, so observers can see both.
        removeAt(index)
        add(index, transform(value))
    }
}

fun Modifier.visibility(
    visibility: Visibility
): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(
        width = when (visibility) {
            Visibility.Visible, Visibility.Invisible -> placeable.width
            // Gone reports the smallest size the constraints allow, often zero, so the element
            // takes no room.
            Visibility.Gone -> constraints.minWidth
        },
        height = when (visibility) {
            Visibility.Visible, Visibility.Invisible -> placeable.height
            Visibility.Gone -> constraints.minHeight
        }
    ) {
        // Invisible keeps the measured space but the child is never placed, so nothing is drawn
        // there.
        if (visibility == Visibility.Visible) {
            placeable.place(0, 0)
        }
    }
}
