/*
 * Renders a pill-shaped Compose button with a themed background, optional leading icon,
 * auto-shrinking single-line label and a looping loading animation. Every parameter but the text
 * falls back to a value read from a composition-local defaults object, and only then to a
 * hard-coded value. A pointer loop tracks whether the button is held, and that drives an animated
 * scale and background colour while the button is neither Disabled nor loading.
 * LumiSuspendButtonView wraps the same button and keeps it in the loading state while a suspend
 * click handler runs. The private composables near the end show the main sizes, themes, long text
 * and the suspend variant.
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.jetpackCompose.conditional
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_4
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.BORDER_1
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiText.parseAnnotatedString
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic
import com.jallenex.mobile.uicomponent.utility.rememberLottiePainter
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.Specified
import com.jallenex.mobile.uicomponent.utility.Unspecified

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import androidx.compose.ui.res.painterResource

@SuppressLint("ReturnFromAwaitPointerEventScope", "ModifierParameter")
@Composable
fun LumiButtonView(
    modifier: Modifier = when (val spec = D.modifier) {
        is Specified -> spec.value
        is Unspecified -> Modifier
    },
    theme: LumiButtonView.Theme = when (val spec = D.theme) {
        is Specified -> spec.value
        is Unspecified -> LumiButtonView.Theme.Primary
    },
    size: LumiButtonView.Size = when (val spec = D.size) {
        is Specified -> spec.value
        is Unspecified -> LumiButtonView.Size.Large
    },
    loading: Boolean = when (val spec = D.loading) {
        is Specified -> spec.value
        is Unspecified -> false
    },
    leadingIcon: Graphic? = when (val spec = D.leadingIcon) {
        is Specified -> spec.value
        is Unspecified -> null
    },
    leadingIconTintColor: Color? = when (val spec = D.leadingIconTintColor) {
        is Specified -> spec.value
        is Unspecified -> theme.foregroundColor
    },
    text: String,
    accessibilityIdPrefix: String? = when (val spec = D.accessibilityIdPrefix) {
        is Specified -> spec.value
        is Unspecified -> null
    },
    onClick: (() -> Unit)? = when (val spec = D.onClick) {
        is Specified -> spec.value
        is Unspecified -> null
    }
) {
    // Written by the pointer loop below and read on every recomposition to choose the target scale
    // and colour.
    var isPressed by remember { mutableStateOf(false) }
    // Disabled is decided only by the theme, and no separate flag exists; it also hides the
    // loading indicator and keeps the content visible.
    val isDisabled = (theme == LumiButtonView.Theme.Disabled)
    // Pressed feedback only applies while the button is interactive
    val pressed = if (!isDisabled && !loading) isPressed else false
    // Shrinks to 95% while held and springs back to 100% on release; both animations follow the
    // masked pressed value, not the raw isPressed.
    val scale by animateFloatAsState(if (pressed) 0.95f else 1f, label = "BounceAnimation")
    val defaultBackgroundColor = theme.defaultBackgroundColor
    val pressedBackgroundColor = theme.pressedBackgroundColor
    val borderColor = theme.borderColor
    val foregroundColor = theme.foregroundColor
    // Animates between the theme's two background colours, so a theme whose pressed and default
    // colours match shows no colour change.
    val backgroundColor by animateColorAsState(if (pressed) pressedBackgroundColor else defaultBackgroundColor)
    // The same shape is used for clipping, background and border so the three edges line up.
    val shape = RoundedCornerShape(size.cornerRadius)

    Box(
        modifier = modifier
            .semantics {
                // When the prefix is null nothing is added to semantics; otherwise the prefix plus
                // "CxSunButton" is set as the testTag.
                if (accessibilityIdPrefix != null) {
                    testTag = accessibilityIdPrefix + "CxSunButton"
                }
            }
            .height(size.height)
            .widthIn(min = size.minimumWidth)
            .clip(shape)
            .conditional(!isDisabled && !loading) {
                // The scale uses the animated value, so the shrink eases in rather than snapping.
                graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                }.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // A null onClick still attaches the clickable, so the press animation plays
                    // but nothing is invoked.
                    onClick?.invoke()
                }
            }
            .pointerInput(Unit) {
                // Keyed on Unit, so the loop starts once and is not restarted when the parameters
                // change; it reads events without consuming them, so the clickable still receives
                // the tap.
                awaitPointerEventScope {
                    while (true) {
                        val event = awaitPointerEvent()
                        // True while any pointer is down; a multi-touch press stays pressed until
                        // the last finger lifts.
                        isPressed = event.changes.any { it.pressed }
                    }
                }
            }
            .background(backgroundColor, shape)
            .border(BORDER_1, borderColor, shape),
        contentAlignment = Alignment.Center
    ) {
        // The content row stays measured while loading but is drawn fully transparent, so the
        // button keeps its size and the indicator overlays it.
        Row(
            Modifier
                .wrapContentSize()
                .padding(size.padding)
                .alpha(if (loading && !isDisabled) 0f else 1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null icon leaves only the label in the row.
            leadingIcon?.let { leadingIcon ->
                Icon(leadingIcon, leadingIconTintColor, size)
            }
            AutoScaleText(text, size.textStyle, foregroundColor)
        }
        if (loading && !isDisabled) {
            // Drawn after the row inside the Box, so it sits on top of the hidden content.
            ProcessingIndicatorPreloader(modifier = Modifier.size(size.loadingIndicatorSize), foregroundColor)
        }
    }
}

/**
 * Every default starts Unspecified, so each parameter uses its hard-coded fallback unless a
 * provider supplies a different Defaults for this local.
 */
val LocalLumiButtonDefaults = compositionLocalOf {
    LumiButtonView.Defaults(
        modifier = Unspecified,
        theme = Unspecified,
        size = Unspecified,
        loading = Unspecified,
        leadingIcon = Unspecified,
        leadingIconTintColor = Unspecified,
        accessibilityIdPrefix = Unspecified,
        onClick = Unspecified
    )
}

/**
 * Read inside the parameter defaults of LumiButtonView, which is why the getter must be
 * composable.
 */
val D: LumiButtonView.Defaults
    @Composable
    @JvmName("getD")
    get() = LocalLumiButtonDefaults.current

@SuppressLint("KotlinListGet")
@Composable
private fun AutoScaleText(text: String, style: TextStyle = TextStyle.Default, color: Color = Color.Unspecified) {
    // Measure the text without a width limit first, then scale it down (to at most 60%) to fit the available width
    SubcomposeLayout { constraints ->
        val test = subcompose("test") {
            // Measured with an unbounded maxWidth purely to learn its natural size; this
            // subcomposition is never placed.
            ButtonText(
                text = text,
                style = style,
                color = color,
                modifier = Modifier.wrapContentWidth(unbounded = true)
            )
        }[0].measure(constraints.copy(maxWidth = Int.MAX_VALUE))

        val width = constraints.maxWidth

        // Clamped between 0.6 and 1.0, for example a width of 300 against a test result of 400
        // gives 0.75, while 300 against 1000 gives 0.3, raised to 0.6, and anything that already
        // fits stays at 1.0.
        val ratio = (width.toFloat() / test.width).coerceIn(0.6f, 1.0f)

        // The second pass shrinks the font by the ratio and allows width / ratio, for example 300
        // / 0.75 = 400, as maxWidth; text that still does not fit at 60% falls to the overflow
        // rule of ButtonText.
        val actual = subcompose("actual") {
            ButtonText(
                text = text,
                style = style.copy(fontSize = style.fontSize * ratio),
                color = color
            )
        }[0].measure(constraints.copy(maxWidth = (width / ratio).toInt()))

        // Only the second subcomposition is placed, at the origin.
        layout(actual.width, actual.height) {
            actual.placeRelative(0, 0)
        }
    }
}

@Composable
private fun ButtonText(text: String, style: TextStyle, color: Color, modifier: Modifier = Modifier) {
    // Parsing is cached per text value, so AutoScaleText's two passes and any recomposition with
    // the same text reuse one result.
    val annotatedText = remember(text) {
        parseAnnotatedString(text)
    }
    // One line only, so long labels are shrunk by AutoScaleText and otherwise cut by the overflow
    // setting instead of wrapping.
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
private fun Icon(graphic: Graphic, tintColor: Color?, size: LumiButtonView.Size) {
    // The icon is drawn only once the graphic reports Ready; until then the row holds only the
    // label.
    val localGraphic = rememberAsLocalGraphic(graphic)
    if (localGraphic is Ready) {
        // A null tint means no colour filter, so the graphic keeps its own colours.
        LocalGraphicRenderer(localGraphic.value, Modifier.padding(end = PADDING_4).size(size.iconSize), colorFilter = tintColor?.let {
            ColorFilter.tint(it)
        })
    }
}

@Composable
private fun ProcessingIndicatorPreloader(
    modifier: Modifier = Modifier,
    foregroundColor: Color
) {
    // Int.MAX_VALUE iterations keep the animation looping for as long as the loading state lasts,
    // and the tint matches the label colour of the current theme.
    Image(
        painter = rememberLottiePainter(
            LottieCompositionSpec.Asset("lottieAnimation/lumi_button_loading_indicator.json"),
            iterations = Int.MAX_VALUE
        ),
        contentDescription = null,
        modifier = modifier,
        colorFilter = ColorFilter.tint(foregroundColor)
    )
}

@Composable
private fun Medium() {
    // Medium size with an icon, using defaults for everything else.
    LumiButtonView(size = LumiButtonView.Size.Medium, leadingIcon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null), text = "Medium")
}

@Composable
private fun Small() {
    // Small size with an icon.
    LumiButtonView(size = LumiButtonView.Size.Small, leadingIcon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null), text = "Small")
}

@Composable
private fun Primary() {
    // Primary theme, which is also the fallback theme.
    LumiButtonView(theme = LumiButtonView.Theme.Primary, leadingIcon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null), text = "Primary")
}

@Composable
private fun SecondaryFill() {
    // SecondaryFill theme with an icon.
    LumiButtonView(theme = LumiButtonView.Theme.SecondaryFill, leadingIcon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null), text = "Secondary Fill")
}

@Composable
private fun SecondaryGhost() {
    // SecondaryGhost theme with an icon.
    LumiButtonView(theme = LumiButtonView.Theme.SecondaryGhost, leadingIcon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null), text = "Secondary Ghost")
}

@Composable
private fun Inverse() {
    // Inverse theme with an icon and the label "Important".
    LumiButtonView(theme = LumiButtonView.Theme.Inverse, leadingIcon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null), text = "Important")
}

@Composable
private fun Important() {
    // Important theme with an icon.
    LumiButtonView(theme = LumiButtonView.Theme.Important, leadingIcon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null), text = "Important")
}

@Composable
private fun Disabled() {
    // Disabled theme: no press feedback, no click handler.
    LumiButtonView(theme = LumiButtonView.Theme.Disabled, leadingIcon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null), text = "Disabled")
}

@Composable
private fun LongTextHandling() {
    // Word count for the animated label; it runs from 1 to 19.
    var count by remember {
        mutableIntStateOf(1)
    }
    LaunchedEffect(Unit) {
        while (true) {
            delay(500)
            count += 1
            // Reaching 20 resets to 1 before the next recomposition reads it, so the label cycles
            // from 1 up to 19 words every 500 ms.
            if (count == 20) count = 1
        }
    }
    // Count 3 gives "Text Text Text", growing the label to exercise the auto-scaling text.
    LumiButtonView(theme = LumiButtonView.Theme.Primary, leadingIcon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null), text = "Text" + " Text".repeat(count - 1))
}

/**
 * All Unspecified here too; this object only feeds the suspend variant, and the inner button still
 * reads D for its own leadingIconTintColor.
 */
val LocalLumiSuspendButtonDefaults = compositionLocalOf {
    LumiSuspendButtonView.Defaults(
        modifier = Unspecified,
        theme = Unspecified,
        size = Unspecified,
        leadingIcon = Unspecified,
        accessibilityIdPrefix = Unspecified,
        onClick = Unspecified
    )
}

/**
 * Composable getter for the same reason as D, since it is read in parameter defaults.
 */
val SuspendD: LumiSuspendButtonView.Defaults
    @Composable
    @JvmName("getSuspendD")
    get() = LocalLumiSuspendButtonDefaults.current

@SuppressLint("ModifierParameter")
@Composable
fun LumiSuspendButtonView(
    modifier: Modifier = when (val spec = SuspendD.modifier) {
        is Specified -> spec.value
        is Unspecified -> Modifier
    },
    theme: LumiButtonView.Theme = when (val spec = SuspendD.theme) {
        is Specified -> spec.value
        is Unspecified -> LumiButtonView.Theme.Primary
    },
    size: LumiButtonView.Size = when (val spec = SuspendD.size) {
        is Specified -> spec.value
        is Unspecified -> LumiButtonView.Size.Large
    },
    leadingIcon: Graphic? = when (val spec = SuspendD.leadingIcon) {
        is Specified -> spec.value
        is Unspecified -> null
    },
    text: String,
    accessibilityIdPrefix: String? = when (val spec = SuspendD.accessibilityIdPrefix) {
        is Specified -> spec.value
        is Unspecified -> null
    },
    onClick: (suspend () -> Unit)? = when (val spec = SuspendD.onClick) {
        is Specified -> spec.value
        is Unspecified -> null
    }
) {
    // Owned by this wrapper; the inner button gets it as loading, so any loading value in D is
    // never used here.
    var isLoading by remember { mutableStateOf(false) }
    // Bound to this composition, so a running click handler is cancelled when the button leaves
    // the composition.
    val scope = rememberCoroutineScope()
    LumiButtonView(
        modifier = modifier,
        theme = theme,
        size = size,
        loading = isLoading,
        leadingIcon = leadingIcon,
        text = text,
        accessibilityIdPrefix = accessibilityIdPrefix
    ) {
        // While isLoading is true the inner button drops its click handler, so taps during a
        // running handler start no second run.
        scope.launch {
            // A null handler launches a coroutine that does nothing and never enters the loading
            // state.
            onClick?.run {
                isLoading = true
                // The loading state lasts exactly as long as this suspend call, also when it
                // throws or is cancelled.
                try {
                    this()
                } finally {
                    isLoading = false
                }
            }
        }
    }
}

@Composable
private fun Suspend() {
    // Shows the loading indicator for about one second per tap.
    LumiSuspendButtonView(theme = LumiButtonView.Theme.Primary, leadingIcon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), null), text = "Suspend") {
        delay(1000)
    }
}
