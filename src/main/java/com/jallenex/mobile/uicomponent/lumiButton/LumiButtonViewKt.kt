/*
 * Draws a themed button with a press bounce, an animated background colour, an optional leading
 * icon, single-line text that shrinks to fit, and a looping loading animation shown over the
 * hidden content. Every optional parameter default is read from a composition local through getD
 * or getSuspendD, and falls back to a fixed value when that local's field is Unspecified.
 * LumiSuspendButtonView wraps LumiButtonView and runs a suspend click handler in a coroutine. It
 * keeps the inner button in its loading state until that handler returns or throws. The previews
 * at the end show each theme, size and behaviour.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.jetpackCompose.conditional
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.BORDER_1
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_4
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiText.parseAnnotatedString
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.Specified
import com.jallenex.mobile.uicomponent.utility.Unspecified
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic
import com.jallenex.mobile.uicomponent.utility.rememberLottiePainter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Providing a Defaults instance changes what LumiButtonView's omitted parameters resolve to within
 * that subtree. With the initial Unspecified value, every parameter uses the fallback written in
 * its own default expression. Because this is a static local, providing a new value recomposes the
 * whole provided subtree.
 */
val LocalLumiButtonDefaults: ProvidableCompositionLocal<LumiButtonView.Defaults> =
    staticCompositionLocalOf { LumiButtonView.Defaults.Unspecified }

/**
 * Serves LumiSuspendButtonView the same way LocalLumiButtonDefaults serves LumiButtonView, with
 * the same Unspecified fallback behaviour.
 */
val LocalLumiSuspendButtonDefaults: ProvidableCompositionLocal<LumiSuspendButtonView.Defaults> =
    staticCompositionLocalOf { LumiSuspendButtonView.Defaults.Unspecified }

/**
 * The iconTintColor default can use the resolved theme because Kotlin default expressions may
 * refer to earlier parameters. An Unspecified tint therefore follows whichever theme was actually
 * passed. A Specified null tint leaves the icon untinted.
 */
@SuppressLint("ReturnFromAwaitPointerEventScope", "ModifierParameter")
@Composable
fun LumiButtonView(
    modifier: Modifier = when (val specifiable = getD().modifier) {
        is Specified -> specifiable.value
        is Unspecified -> Modifier
    },
    theme: LumiButtonView.Theme = when (val specifiable = getD().theme) {
        is Specified -> specifiable.value
        is Unspecified -> LumiButtonView.Theme.Primary
    },
    size: LumiButtonView.Size = when (val specifiable = getD().size) {
        is Specified -> specifiable.value
        is Unspecified -> LumiButtonView.Size.Large
    },
    isLoading: Boolean = when (val specifiable = getD().loading) {
        is Specified -> specifiable.value
        is Unspecified -> false
    },
    icon: Graphic? = when (val specifiable = getD().leadingIcon) {
        is Specified -> specifiable.value
        is Unspecified -> null
    },
    iconTintColor: Color? = when (val specifiable = getD().leadingIconTintColor) {
        is Specified -> specifiable.value
        is Unspecified -> theme.foregroundColor
    },
    content: String,
    accessibilityIdPrefix: String? = when (val specifiable = getD().accessibilityIdPrefix) {
        is Specified -> specifiable.value
        is Unspecified -> null
    },
    onClick: (() -> Unit)? = when (val specifiable = getD().onClick) {
        is Specified -> specifiable.value
        is Unspecified -> null
    }
) {
    // Set by the pointerInput loop below on Press and cleared on Release. It is read only through
    // isPressedAndEnabled.
    var isButtonPressed by remember { mutableStateOf(false) }
    val isDisabled = theme == LumiButtonView.Theme.Disabled
    // Press visuals are suppressed while disabled or loading. For example, with the Disabled theme
    // this is false even while a finger is down.
    val isPressedAndEnabled = if (!isDisabled && !isLoading) isButtonPressed else false
    // Animates to 0.95 while pressed, so the surface draws at 95% of its size, and back to 1 on
    // release.
    val bounce by animateFloatAsState(
        targetValue = if (isPressedAndEnabled) 0.95f else 1f,
        label = "BounceAnimation"
    )
    val defaultBackgroundColor = theme.defaultBackgroundColor
    val pressedBackgroundColor = theme.pressedBackgroundColor
    val border = theme.borderColor
    val foregroundColor = theme.foregroundColor
    // Switches between the theme's two background colours with an animation instead of jumping.
    val backgroundColor by animateColorAsState(
        if (!isPressedAndEnabled) defaultBackgroundColor else pressedBackgroundColor
    )
    val shape = RoundedCornerShape(size.cornerRadius)
    // Height and minimum width come before the conditional, so they apply in every state. The
    // scale layer and the click handler exist only when the button is neither disabled nor
    // loading, so such a button neither shrinks nor reacts to taps.
    val surfaceModifier = modifier
        .semantics {
            // Only set when a prefix is given; for example, the prefix "login" yields
            // "loginCxSunButton".
            if (accessibilityIdPrefix != null) {
                this.contentDescription = accessibilityIdPrefix + "CxSunButton"
            }
        }
        .height(size.height)
        .defaultMinSize(minWidth = size.minimumWidth)
        .clip(shape)
        .conditional(!isDisabled && !isLoading) {
            // Modifiers after this layer, including the background and border, are drawn inside it
            // and so shrink together with the surface.
            graphicsLayer {
                scaleX = bounce
                scaleY = bounce
            }.clickable(indication = null, interactionSource = remember { MutableInteractionSource() }
            ) { onClick?.invoke() }
        }
        // Tracks press and release for the bounce effect without consuming the events
        .pointerInput(Unit) {
            // Keyed on Unit, so one loop is started and runs for the composable's lifetime in
            // every state. Disabled and loading states are masked later by isPressedAndEnabled.
            awaitPointerEventScope {
                while (true) {
                    // Reading in the Main pass without consuming leaves the events for the
                    // clickable modifier. Event types other than Press and Release fall through
                    // the when unchanged.
                    val event = awaitPointerEvent(PointerEventPass.Main)
                    when (event.type) {
                        PointerEventType.Press -> isButtonPressed = true
                        PointerEventType.Release -> isButtonPressed = false
                    }
                }
            }
        }
        .background(backgroundColor, shape)
        .border(BORDER_1, border, shape)

    // Centres the content row and stacks the loading indicator on top of it.
    Box(modifier = surfaceModifier, contentAlignment = Alignment.Center) {
        // The content stays in place but is hidden while the loading indicator is shown
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(size.padding)
                .alpha(if (!isLoading || isDisabled) 1f else 0f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without an icon, the text sits alone in the row.
            if (icon != null) {
                Icon(icon, iconTintColor, size)
            }

            // Keeps the label on one line by scaling it down to no less than 60% before
            // truncating.
            AutoScaleText(
                text = content,
                style = size.textStyle,
                color = foregroundColor
            )
        }

        // Mirrors the row's alpha condition. With the Disabled theme, the text stays visible and
        // no indicator is drawn even when isLoading is true.
        if (isLoading && !isDisabled) {
            ProcessingIndicatorPreloader(
                modifier = Modifier.size(size.loadingIndicatorSize),
                color = foregroundColor
            )
        }
    }
}

/**
 * Draws nothing until rememberAsLocalGraphic reports Ready. A null tint draws the graphic in its
 * own colours, and the end padding separates it from the text.
 */
@Composable
private fun Icon(graphic: Graphic, tintColor: Color?, size: LumiButtonView.Size) {
    val localGraphic = rememberAsLocalGraphic(graphic)
    if (localGraphic is Ready) {
        val iconFilter = tintColor?.let { ColorFilter.tint(it) }
        LocalGraphicRenderer(
            localGraphic.value,
            modifier = Modifier.padding(end = PADDING_4).size(size.iconSize),
            colorFilter = iconFilter
        )
    }
}

/**
 * Measures the text at its natural width, derives a scale, then lays it out again with room for
 * its natural width and draws it scaled.
 */
@SuppressLint("KotlinListGet")
@Composable
private fun AutoScaleText(
    text: String,
    style: TextStyle = TextStyle.Default,
    color: Color = Color.Unspecified
) {
    // The distinct "test" and "actual" slot ids keep the two measuring compositions apart.
    SubcomposeLayout { constraints ->
        // Measures the text without a width limit to find how far it has to shrink to fit
        val testPlaceable = subcompose("test") {
            ButtonText(text, style, color)
        }[0].measure(constraints.copy(maxWidth = Int.MAX_VALUE))
        // Example: with a max width of 200 and a natural width of 250, the scale is 0.8. With a
        // natural width of 500, the ratio 0.4 is clamped to 0.6. An unbounded max width, or
        // zero-width text giving Infinity, ends up at 1.0.
        val scale = (constraints.maxWidth.toFloat() / testPlaceable.width).coerceIn(0.6f..1.0f)
        // The width limit is maxWidth / scale, here 200 / 0.8 = 250, so the text can lay out at
        // full size before being drawn scaled. At the 0.6 floor the limit is about 333 for 500 of
        // text, so the ellipsis cuts it off.
        val actualPlaceable = subcompose("actual") {
            ButtonText(text, style, color, Modifier.scale(scale))
        }[0].measure(constraints.copy(maxWidth = (constraints.maxWidth / scale).toInt()))
        layout(actualPlaceable.width, actualPlaceable.height) {
            actualPlaceable.place(0, 0)
        }
    }
}

@Composable
private fun ButtonText(
    text: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier
) {
    // Parsing is redone only when the text changes; a new style or colour reuses the parsed
    // result.
    val annotatedText = remember(text) { parseAnnotatedString(text) }
    Text(
        text = annotatedText,
        modifier = modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style
    )
}

@Composable
private fun ProcessingIndicatorPreloader(
    modifier: Modifier = Modifier,
    color: Color
) {
    // The painter loops until it leaves composition, because iterations is Int.MAX_VALUE. Tinting
    // with the foreground colour matches it to the label, and a null description marks it as
    // decorative.
    Image(
        painter = rememberLottiePainter(
            LottieCompositionSpec.Asset("lottieAnimation/lumi_button_loading_indicator.json"),
            iterations = Int.MAX_VALUE
        ),
        contentDescription = null,
        modifier = modifier,
        colorFilter = ColorFilter.tint(color)
    )
}

/**
 * Defaults come from LocalLumiSuspendButtonDefaults. There is no loading or tint parameter, so the
 * inner button's tint still resolves through getD() or the theme's foreground colour.
 */
@SuppressLint("ModifierParameter")
@Composable
fun LumiSuspendButtonView(
    modifier: Modifier = when (val specifiable = getSuspendD().modifier) {
        is Specified -> specifiable.value
        is Unspecified -> Modifier
    },
    theme: LumiButtonView.Theme = when (val specifiable = getSuspendD().theme) {
        is Specified -> specifiable.value
        is Unspecified -> LumiButtonView.Theme.Primary
    },
    size: LumiButtonView.Size = when (val specifiable = getSuspendD().size) {
        is Specified -> specifiable.value
        is Unspecified -> LumiButtonView.Size.Large
    },
    icon: Graphic? = when (val specifiable = getSuspendD().leadingIcon) {
        is Specified -> specifiable.value
        is Unspecified -> null
    },
    content: String,
    accessibilityIdPrefix: String? = when (val specifiable = getSuspendD().accessibilityIdPrefix) {
        is Specified -> specifiable.value
        is Unspecified -> null
    },
    onClick: (suspend () -> Unit)? = when (val specifiable = getSuspendD().onClick) {
        is Specified -> specifiable.value
        is Unspecified -> null
    }
) {
    // Loading is driven only by the click handler below, never by the caller.
    val isLoading = remember { mutableStateOf(false) }
    // The scope is cancelled when this composable leaves composition, which also cancels a running
    // handler.
    val scope = rememberCoroutineScope()

    LumiButtonView(
        modifier = modifier,
        theme = theme,
        size = size,
        isLoading = isLoading.value,
        icon = icon,
        content = content,
        accessibilityIdPrefix = accessibilityIdPrefix,
        onClick = {
            scope.launch {
                // Set before the handler starts, so after recomposition the inner button hides its
                // content and drops its click handler. A second tap then cannot start another
                // handler.
                isLoading.value = true
                try {
                    // With a null handler, loading is set and cleared almost at once.
                    onClick?.invoke()
                } finally {
                    // Runs on normal return, on an exception and on cancellation alike, so the
                    // button never stays in the loading state. An exception still propagates to
                    // the scope.
                    isLoading.value = false
                }
            }
        }
    )
}

/**
 * Used inside LumiButtonView's default expressions, so the defaults are read at each call site's
 * composition.
 */
@JvmName("getD")
@Composable
internal fun getD(): LumiButtonView.Defaults = LocalLumiButtonDefaults.current

@Preview
@Composable
private fun Primary() {
    LumiButtonView(
        theme = LumiButtonView.Theme.Primary,
        icon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        content = "Primary"
    )
}

@Preview
@Composable
private fun Important() {
    LumiButtonView(
        theme = LumiButtonView.Theme.Important,
        icon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        content = "Important"
    )
}

@Preview
@Composable
private fun Inverse() {
    LumiButtonView(
        theme = LumiButtonView.Theme.Inverse,
        icon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        content = "Important"
    )
}

@Preview
@Composable
private fun SecondaryFill() {
    LumiButtonView(
        theme = LumiButtonView.Theme.SecondaryFill,
        icon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        content = "Secondary Fill"
    )
}

@Preview
@Composable
private fun SecondaryGhost() {
    LumiButtonView(
        theme = LumiButtonView.Theme.SecondaryGhost,
        icon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        content = "Secondary Ghost"
    )
}

@Preview
@Composable
private fun Medium() {
    LumiButtonView(
        size = LumiButtonView.Size.Medium,
        icon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        content = "Medium"
    )
}

@Preview
@Composable
private fun Small() {
    LumiButtonView(
        size = LumiButtonView.Size.Small,
        icon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        content = "Small"
    )
}

@Preview
@Composable
private fun LongTextHandling() {
    // Grows the label by one word every 500 ms. After the increment to 20 it resets to 1, so it
    // cycles through 1 to 19 words and shows the auto-scaling floor and the ellipsis.
    val textCounter = remember { mutableIntStateOf(1) }
    LaunchedEffect(Unit) {
        while (true) {
            delay(500)
            textCounter.intValue++
            if (textCounter.intValue == 20) {
                textCounter.intValue = 1
            }
        }
    }
    LumiButtonView(
        theme = LumiButtonView.Theme.Primary,
        icon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        content = "Text${" Text".repeat(textCounter.intValue - 1)}"
    )
}

@Preview
@Composable
private fun Disabled() {
    LumiButtonView(
        theme = LumiButtonView.Theme.Disabled,
        icon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        content = "Disabled"
    )
}

@Preview
@Composable
private fun Suspend() {
    // The one-second delay keeps the loading indicator visible after each tap.
    LumiSuspendButtonView(
        theme = LumiButtonView.Theme.Primary,
        icon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null),
        content = "Suspend",
    ) {
        delay(1000)
    }
}

/**
 * Used inside LumiSuspendButtonView's default expressions in the same way as getD.
 */
@JvmName("getSuspendD")
@Composable
internal fun getSuspendD(): LumiSuspendButtonView.Defaults = LocalLumiSuspendButtonDefaults.current
