/*
 * Draws a themed call-to-action button in Compose, with thin wrappers that each fix one theme. The
 * full CXCtaButton picks base, pressed and text colors from the theme. A pointer loop writes a
 * shared pressed flag, and that flag drives both a shrink animation and a background color
 * animation. The button shows an optional icon and a label that either renders plainly or shrinks
 * to fit, and it overlays a looping Lottie loader while loading. The suspend variants keep their
 * own loading flag and run the suspend click handler in a coroutine, so the button stays
 * untappable until the handler returns.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.conditional
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.BORDER_1
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_4
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.SHAPE_8
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun CXCtaButton(
    modifier: Modifier = Modifier,
    theme: ButtonTheme,
    isMediumSize: Boolean = false,
    isLoading: Boolean = false,
    btnText: String,
    iconPainter: Painter? = null,
    iconUrl: String? = null,
    accessibilityIdPrefix: String? = null,
    onClick: () -> Unit = {},
) {
    // Forwards with no color override, a filled background and the default auto-scaling label.
    // Calls that pass only these nine arguments resolve here, because Kotlin prefers the overload
    // that leaves fewer defaults unspecified.
    CXCtaButton(modifier, theme, isMediumSize, isLoading, btnText, iconPainter, iconUrl,
        accessibilityIdPrefix, onClick, null, true)
}

@OptIn(ExperimentalGlideComposeApi::class)
@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
fun CXCtaButton(
    modifier: Modifier = Modifier,
    theme: ButtonTheme,
    isMediumSize: Boolean = false,
    isLoading: Boolean = false,
    btnText: String,
    iconPainter: Painter? = null,
    iconUrl: String? = null,
    accessibilityIdPrefix: String? = null,
    onClick: () -> Unit = {},
    color: Color? = null,
    isFilled: Boolean = true,
    useTextComposable: Boolean = false,
) {
    // Only the pointer loop below writes this, and the scale and background animations read it. A
    // press on an untappable button still sets it, but both readers ignore it then.
    var isPressed by remember { mutableStateOf(false) }
    // False for the DISABLE theme or while loading. It gates the click handler, the shrink effect
    // and the pressed color together, so a loading button ignores repeated taps.
    val isButtonTappable = theme != ButtonTheme.DISABLE && !isLoading

    // The target is 0.95 only while tappable and held down. A 52dp button then draws about 49.4dp
    // tall, but graphicsLayer scaling leaves the measured layout size unchanged.
    val scale by animateFloatAsState(
        targetValue = if (isButtonTappable && isPressed) .95f else 1f,
        label = "BounceAnimation"
    )

    //region color
    val primaryColor = colorResource(id = R.color.sun_button_primary)
    // These defaults are overwritten in every branch of the exhaustive when below. showSmallHeight
    // is a val with no initializer, so each branch must assign it exactly once.
    val primaryPressed = colorResource(id = R.color.sun_button_primary_pressed)

    var textColor = Color.White
    // This is never used for sizing. It is only passed to the loader as isPrimary, where it
    // selects the secondary animation asset for the SECONDARY, SECONDARY_GHOST and DISABLE themes.
    val showSmallHeight: Boolean
    var baseColor = primaryColor
    var pressedColor = primaryPressed

    when (theme) {
        ButtonTheme.PRIMARY -> {
            showSmallHeight = false
            baseColor = colorResource(id = R.color.sun_button_primary)
            pressedColor = colorResource(id = R.color.sun_button_primary_pressed)
            textColor = Color.White
        }

        ButtonTheme.SECONDARY -> {
            showSmallHeight = true
            baseColor = colorResource(id = R.color.sun_button_secondary)
            textColor = colorResource(id = R.color.sun_button_secondary_text)
            pressedColor = colorResource(id = R.color.sun_button_secondary_pressed)
        }

        ButtonTheme.SECONDARY_GHOST -> {
            showSmallHeight = true
            // Alpha 0 makes the resting ghost button transparent, so the surface behind it shows
            // through. A press animates toward the opaque secondary pressed color.
            baseColor = colorResource(id = R.color.sun_button_secondary_pressed).copy(alpha = 0f)
            textColor = colorResource(id = R.color.sun_button_secondary_text)
            pressedColor = colorResource(id = R.color.sun_button_secondary_pressed)
        }

        ButtonTheme.IMPORTANCE -> {
            showSmallHeight = false
            baseColor = colorResource(id = R.color.sun_button_importance)
            pressedColor = colorResource(id = R.color.sun_button_importance_pressed)
            textColor = Color.White
        }

        ButtonTheme.DISABLE -> {
            showSmallHeight = true
            baseColor = colorResource(id = R.color.sun_button_disabled)
            textColor = colorResource(id = R.color.sun_button_disabled_text)
            // Pressed and base are the same color, so even a recorded press cannot change the
            // look; isButtonTappable is false for this theme anyway.
            pressedColor = colorResource(id = R.color.sun_button_disabled)
        }
    }

    // A non-null color overrides the label color for every theme and also colors the border of
    // secondary themes. The value is passed through unanimated.
    val animatedTextColor = color ?: textColor
    // When isFilled is false the background stays transparent in every state, including pressed.
    // Otherwise the color is tweened between base and pressed whenever isPressed or tappability
    // changes.
    val animatedBackgroundColor by animateColorAsState(
        if (isFilled) if (isButtonTappable && isPressed) pressedColor else baseColor else Color.Transparent
    )
    //endregion

    Box(
        modifier = modifier
            .semantics {
                // Sets a description only when a prefix is given; for example, the prefix "login"
                // yields "loginCxSunButton".
                accessibilityIdPrefix?.let { contentDescription = it + "CxSunButton" }
            }
            .height(if (isMediumSize) 38.dp else 52.dp)
            .clip(RoundedCornerShape(SHAPE_8))
            //region interaction
            .conditional(isButtonTappable) {
                // Scaling and clicking are attached only while tappable. The indication is null
                // because the press feedback comes from the shrink and the color change instead of
                // a ripple.
                graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                }.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
            }
            // Tracks whether a pointer is held down to drive the pressed look
            .pointerInput(Unit) {
                // This loop runs for as long as the modifier is attached, and it runs even for
                // untappable buttons. Passing requireUnconsumed = false lets it see presses that
                // the clickable handler has already consumed.
                awaitPointerEventScope {
                    while (true) {
                        awaitFirstDown(requireUnconsumed = false)
                        isPressed = true
                        // The loop keeps reading events until no pointer is down. Dragging outside
                        // the button therefore keeps it pressed until the finger lifts, and a
                        // second finger keeps it pressed even after the first lifts.
                        do {
                            val event = awaitPointerEvent()
                        } while (event.changes.any { it.pressed })
                        isPressed = false
                    }
                }
            }
            //endregion
            .background(animatedBackgroundColor, RoundedCornerShape(8.dp))
            .conditional(theme == ButtonTheme.SECONDARY || theme == ButtonTheme.SECONDARY_GHOST) {
                // Only the two secondary themes get an outline, drawn in the override color when
                // one is given.
                border(
                    BORDER_1,
                    color ?: colorResource(id = R.color.sun_button_secondary_text),
                    RoundedCornerShape(SHAPE_8)
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        // While loading, the content is made invisible rather than removed. It still takes up its
        // width, so the button keeps its size while the loader draws centered on top.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = if (isMediumSize) 8.dp else 16.dp)
                .alpha(if (isLoading && theme != ButtonTheme.DISABLE) 0f else 1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A URL icon takes precedence over a painter, and only one icon is ever drawn. Both
            // are 24dp with a PADDING_4 gap before the label.
            if (iconUrl != null) {
                GlideImage(
                    model = iconUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = PADDING_4)
                        .size(24.dp),
                    contentScale = ContentScale.FillWidth
                )
            } else if (iconPainter != null) {
                Image(
                    painter = iconPainter,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = PADDING_4)
                        .size(24.dp),
                )
            }

            // The plain Text path uses a different font and a 3dp top offset, and it neither
            // ellipsizes nor shrinks long labels. The default path shrinks the label to fit the
            // width.
            if (useTextComposable) {
                Text(
                    text = btnText,
                    modifier = Modifier.padding(top = 3.dp),
                    color = animatedTextColor,
                    fontSize = if (isMediumSize) 14.sp else 16.sp,
                    fontFamily = FontFamily(
                        Font(R.font.cathay_sans_regular)
                    ),
                    maxLines = 1,
                )
            } else {
                AutoScaleText(
                    text = btnText,
                    style =
                        TextStyle(
                            fontSize = if (isMediumSize) 14.sp else 16.sp,
                            fontFamily = FontFamilies.roboto
                        ),
                    color = animatedTextColor
                )
            }
        }

        // The DISABLE theme never shows the loader, even when isLoading is true. The Row above
        // uses the same condition to hide its content, so the two always switch together.
        if (isLoading && theme != ButtonTheme.DISABLE) {
            ProcessingIndicatorPreloader(
                modifier = Modifier.size(if (isMediumSize) 16.dp else 24.dp),
                isPrimary = showSmallHeight
            )
        }
    }
}

/**
 * Renders the label on a single line, with an ellipsis if it still overflows the width it is
 * measured against.
 */
@Composable
private fun ButtonText(
    text: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style
    )
}

/**
 * Measures the label twice. The first pass, under the "test" slot, finds its natural width. The
 * second, under the "actual" slot, lays it out scaled down just enough to fit. The distinct slot
 * ids keep the two subcompositions separate.
 */
@SuppressLint("KotlinListGet")
@Composable
private fun AutoScaleText(
    text: String, style: TextStyle,
    color: Color
) {
    SubcomposeLayout { constraints ->
        val tempPlaceable = subcompose("test") {
            ButtonText(
                text = text, style = style, color = color
            )
        }
        // The maxWidth constraint is lifted, so this measures the full single-line width of the
        // text with no ellipsis.
        val tempTextWidth = tempPlaceable[0]
            .measure(constraints = constraints.copy(maxWidth = Constraints.Infinity)).width

        // Shrink factor so the text fits the available width, never enlarged
        val scaleFactor = (constraints.maxWidth.toFloat() / tempTextWidth).coerceAtMost(1f)

        // Modifier.scale shrinks only the drawing, so the layout still needs room for the full
        // unscaled text.
        val actualTextPlaceable = subcompose("actual") {
            ButtonText(
                text = text, style = style, color = color, modifier = Modifier.scale(scaleFactor)
            )
        }
        // The width limit is widened by the same factor so the unscaled layout fits without an
        // ellipsis. For example, a 200px limit with 250px of text gives a factor of 0.8 and a
        // limit of 250px, and the text draws at 200px. An empty label divides by zero, which gives
        // Infinity, and the cap then brings the factor back to 1.
        val placeable = actualTextPlaceable[0].measure(
            constraints = constraints.copy(maxWidth = (constraints.maxWidth / scaleFactor).toInt())
        )

        layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}

@Composable
fun CXSuspendCtaButton(
    modifier: Modifier = Modifier,
    theme: ButtonTheme,
    isMediumSize: Boolean = false,
    btnText: String,
    iconPainter: Painter? = null,
    iconUrl: String? = null,
    onClick: suspend () -> Unit = {},
) {
    // The scope is tied to this composition, so leaving the composition cancels any handler that
    // is still running.
    val scope = rememberCoroutineScope()
    var isLoading by remember { mutableStateOf(false) }

    // No accessibility prefix is forwarded, so suspend buttons never get a content description.
    CXCtaButton(modifier, theme, isMediumSize, isLoading, btnText, iconPainter, iconUrl,
        onClick = {
            scope.launch {
                // While this flag is set, the inner button is untappable and shows the loader.
                // This prevents a second launch until onClick returns, and the flag is cleared
                // only after that.
                isLoading = true
                try {
                    onClick()
                } finally {
                    isLoading = false
                }
            }
        })
}

//region IMPORTANCE
@Composable
fun ImportanceCta() {
    // An importance-themed button with a fixed label and a click that does nothing.
    CXCtaButton(theme = ButtonTheme.IMPORTANCE, btnText = "primary", onClick = {})
}

@Composable
fun ImportanceCtaButton(
    modifier: Modifier = Modifier,
    isMediumSize: Boolean = false,
    isLoading: Boolean = false,
    btnText: String,
    iconPainter: Painter? = null,
    iconUrl: String? = null,
    accessibilityIdPrefix: String? = null,
    onClick: () -> Unit = {},
) {
    // Fixes the IMPORTANCE theme and forwards every other argument unchanged.
    CXCtaButton(
        modifier,
        theme = ButtonTheme.IMPORTANCE,
        isMediumSize,
        isLoading,
        btnText,
        iconPainter,
        iconUrl,
        accessibilityIdPrefix,
        onClick
    )
}

@Composable
fun ImportanceSuspendCtaButton(
    modifier: Modifier = Modifier,
    isMediumSize: Boolean = false,
    btnText: String,
    iconPainter: Painter? = null,
    iconUrl: String? = null,
    onClick: suspend () -> Unit = {},
) {
    // The loading state comes from the suspend wrapper, so this signature has no isLoading
    // parameter.
    CXSuspendCtaButton(modifier,
        theme = ButtonTheme.IMPORTANCE,
        isMediumSize,
        btnText,
        iconPainter,
        iconUrl,
        onClick)
}
//endregion


//region PRIMARY
@Composable
fun PrimaryCta() {
    // A primary-themed button with a fixed label and a click that does nothing.
    CXCtaButton(theme = ButtonTheme.PRIMARY, btnText = "primary", onClick = {})
}

@Composable
fun PrimaryCtaButton(
    modifier: Modifier = Modifier,
    isMediumSize: Boolean = false,
    isLoading: Boolean = false,
    btnText: String,
    iconPainter: Painter? = null,
    iconUrl: String? = null,
    accessibilityIdPrefix: String? = null,
    onClick: () -> Unit = {},
) {
    // Fixes the PRIMARY theme and forwards every other argument unchanged.
    CXCtaButton(
        modifier, theme = ButtonTheme.PRIMARY, isMediumSize, isLoading, btnText, iconPainter,
        iconUrl, accessibilityIdPrefix, onClick
    )
}

@Composable
fun PrimarySuspendCtaButton(
    modifier: Modifier = Modifier,
    isMediumSize: Boolean = false,
    btnText: String,
    iconPainter: Painter? = null,
    iconUrl: String? = null,
    onClick: suspend () -> Unit = {}
) {
    // Runs the suspend handler under the PRIMARY theme, with the loader shown while it runs.
    CXSuspendCtaButton(modifier, theme = ButtonTheme.PRIMARY, isMediumSize, btnText, iconPainter,
        iconUrl, onClick)
}
//endregion

@Composable
fun DisableCta() {
    // A disabled-themed button with a fixed label; it never responds to taps.
    CXCtaButton(theme = ButtonTheme.DISABLE, btnText = "primary", onClick = {})
}

@Composable
fun DisableCtaButton(
    modifier: Modifier = Modifier,
    isMediumSize: Boolean = false,
    btnText: String,
    iconPainter: Painter? = null,
    iconUrl: String? = null,
    accessibilityIdPrefix: String? = null,
    onClick: () -> Unit = {},
) {
    // isLoading is forced to false, and the DISABLE theme never attaches a click handler, so
    // onClick is never invoked.
    CXCtaButton(
        modifier, theme = ButtonTheme.DISABLE, isMediumSize, isLoading = false, btnText = btnText,
        iconPainter = iconPainter, iconUrl = iconUrl, accessibilityIdPrefix = accessibilityIdPrefix,
        onClick = onClick
    )
}

@Composable
fun DisableSuspendCtaButton(
    modifier: Modifier = Modifier,
    isMediumSize: Boolean = false,
    btnText: String,
    iconPainter: Painter? = null,
    iconUrl: String? = null,
    onClick: suspend () -> Unit = {}
) {
    // The DISABLE theme makes the inner button untappable, so this suspend handler is never
    // launched.
    CXSuspendCtaButton(modifier,
        theme = ButtonTheme.DISABLE,
        isMediumSize,
        btnText,
        iconPainter,
        iconUrl,
        onClick)
}

@Composable
fun ProcessingIndicatorPreloader(
    modifier: Modifier = Modifier,
    isPrimary: Boolean = false,
) {
    // isPrimary true, passed for the secondary, ghost and disabled themes, selects the secondary
    // loading asset; otherwise the default asset is used.
    val fileName = if (isPrimary) "lottieAnimation/cta_new_loading_secondary.json" else "lottieAnimation/cta_new_loading.json"
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(fileName))

    // Loops forever until the caller stops composing the loader, which happens when loading ends.
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever,
    )
}

//region SECONDARY
@Composable
fun SecondaryCta() {
    // A secondary-themed button with a fixed label and a click that does nothing.
    CXCtaButton(theme = ButtonTheme.SECONDARY, btnText = "primary", onClick = {})
}

@Composable
fun SecondarySuspendCtaButton(
    modifier: Modifier = Modifier,
    isMediumSize: Boolean = false,
    btnText: String,
    iconPainter: Painter? = null,
    iconUrl: String? = null,
    onClick: suspend () -> Unit = {}
) {
    // Runs the suspend handler under the SECONDARY theme, which has the outlined, light-filled
    // look.
    CXSuspendCtaButton(modifier, theme = ButtonTheme.SECONDARY, isMediumSize, btnText, iconPainter,
        iconUrl, onClick)
}

@Composable
fun SecondaryCtaButton(
    modifier: Modifier = Modifier,
    isMediumSize: Boolean = false,
    isLoading: Boolean = false,
    btnText: String,
    iconPainter: Painter? = null,
    iconUrl: String? = null,
    accessibilityIdPrefix: String? = null,
    onClick: () -> Unit = {},
) {
    // Fixes the SECONDARY theme and forwards every other argument unchanged.
    CXCtaButton(
        modifier, theme = ButtonTheme.SECONDARY, isMediumSize, isLoading, btnText, iconPainter,
        iconUrl, accessibilityIdPrefix, onClick
    )
}
//endregion

//region SECONDARY_GHOST

@Composable
fun SecondaryGhostCta() {
    // A ghost-themed button with a fixed label and a click that does nothing.
    CXCtaButton(theme = ButtonTheme.SECONDARY_GHOST, btnText = "primary", onClick = {})
}

@Composable
fun SecondaryGhostSuspendCtaButton(
    modifier: Modifier = Modifier,
    isMediumSize: Boolean = false,
    btnText: String,
    iconPainter: Painter? = null,
    iconUrl: String? = null,
    onClick: suspend () -> Unit = {}
) {
    // Runs the suspend handler under the SECONDARY_GHOST theme, which is transparent until
    // pressed.
    CXSuspendCtaButton(modifier, theme = ButtonTheme.SECONDARY_GHOST, isMediumSize, btnText,
        iconPainter, iconUrl, onClick)
}

@Composable
fun SecondaryGhostCtaButton(
    modifier: Modifier = Modifier,
    isMediumSize: Boolean = false,
    isLoading: Boolean = false,
    btnText: String,
    iconPainter: Painter? = null,
    iconUrl: String? = null,
    accessibilityIdPrefix: String? = null,
    onClick: () -> Unit = {},
) {
    // Fixes the SECONDARY_GHOST theme and forwards every other argument unchanged.
    CXCtaButton(
        modifier, theme = ButtonTheme.SECONDARY_GHOST, isMediumSize, isLoading, btnText,
        iconPainter, iconUrl, accessibilityIdPrefix, onClick
    )
}
//endregion

//region PREVIEW
@Composable
private fun SuspendPreview() {
    // A tap shows the loader for about one second while delay suspends, then the label reappears.
    PrimarySuspendCtaButton(btnText = "sup", onClick = { delay(1000) })
}
//endregion
