/*
 * Builds an animated, centred dialog whose body can be plain text or any composable, followed by
 * up to two full-width action buttons. The text overload of LumiDialogView wraps the body text in
 * a composable and passes it to the content overload. That overload puts the body in BodyContainer
 * and keeps the dialog mounted while it is open or closing. LumiDialog then plays the enter and
 * exit animations. The caller's onDismiss runs only 400 ms after the exit animation starts. The
 * caller's dialog is unmounted at that same moment. BodyContainer limits the body's height and
 * scrolls it, adding a fading bottom gradient and the verticalScrollbar modifier defined here.
 */
package com.jallenex.mobile.uicomponent.lumiDialog

import android.os.Build
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiBottomSheet.BlurBehindCompat
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.background
import kotlinx.coroutines.delay

/**
 * Draws the dialog window and its card, and turns every close request into an exit animation
 * followed by a delayed onDismiss. The close request can come from the close icon, from
 * onDismissRequest, or from showDialog turning false.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
private fun LumiDialog(
    showDialog: Boolean,
    title: String? = null,
    content: (@Composable () -> Unit)? = null,
    maxLines: Int? = 3,
    isPrimaryButtonLoading: Boolean = false,
    primaryButton: LumiDialog.ButtonParams? = null,
    secondaryButton: LumiDialog.ButtonParams? = null,
    showCloseButton: Boolean = true,
    onDismiss: () -> Unit,
) {
    // Drives AnimatedVisibility. It starts false, so the card plays its enter animation once the
    // effect below sets it to true.
    var animateTrigger by remember { mutableStateOf(false) }

    // Every close path goes through here and never calls onDismiss directly, so the exit animation
    // always gets to run first.
    fun triggerExitAnimation() {
        animateTrigger = false
    }

    // Keyed on showDialog, so the effect runs again each time the caller opens or closes the
    // dialog.
    LaunchedEffect(showDialog) {
        if (showDialog) {
            animateTrigger = true
        } else {
            triggerExitAnimation()
        }
    }
    // Dismiss only after the exit animation has had time to run.
    LaunchedEffect(animateTrigger) {
        // On first composition this also starts with false, but setting animateTrigger to true
        // changes the key and cancels the pending delay before onDismiss can fire.
        if (!animateTrigger) {
            // 400 ms equals the exit fade and slide duration below. A shorter delay would unmount
            // the card partway through its exit.
            delay(400L)
            onDismiss()
        }
    }

    // Back press and outside taps are disabled, so the close icon and showDialog are the intended
    // ways to close. The card sets its own width because the platform default width is turned off.
    Dialog(
        onDismissRequest = { triggerExitAnimation() },
        properties =
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            ),
    ) {
        // The dialog content's parent view provides the window. The safe cast leaves the window
        // settings untouched when it is not a DialogWindowProvider.
        val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider
        // SideEffect runs after every successful recomposition, so the dim and blur settings are
        // reapplied whenever the dialog recomposes.
        SideEffect {
            dialogWindowProvider?.window?.let { window ->
                window.setDimAmount(0.4f)
                // Blur the content behind the dialog where the platform supports it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                    BlurBehindCompat.applyBlurBehind(window.attributes)
                    // Assigning the attributes back to the window makes it apply the blur
                    // parameters that were changed in place on its LayoutParams.
                    window.attributes = window.attributes
                }
            }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Enter takes 600 ms, fading from transparent while sliding up from 100 px below. Exit
            // takes 400 ms, fading while sliding 50 px down.
            AnimatedVisibility(
                visible = animateTrigger,
                enter =
                    fadeIn(animationSpec = tween(durationMillis = 600), initialAlpha = 0f) +
                        slideInVertically(animationSpec = tween(durationMillis = 600)) { 100 },
                exit =
                    fadeOut(animationSpec = tween(durationMillis = 400)) +
                        slideOutVertically(animationSpec = tween(durationMillis = 400)) { 50 },
            ) {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    shape = RoundedCornerShape(8.dp),
                ) {
                    Column(
                        modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 32.dp),
                    ) {
                        // Computed once so that the spacer rules below can check whether a title
                        // will be drawn.
                        val isTitleBlank = title.isNullOrBlank()
                        val hasContent = content != null

                        // Spacing example: with a close icon, a title and no content, the icon is
                        // followed by a 4 dp gap. With only buttons, no gap follows the icon and
                        // the button's own 24 dp spacer applies.
                        if (showCloseButton) {
                            Image(
                                painter = painterResource(R.drawable.ic_3_0_close),
                                contentDescription = "Close",
                                modifier =
                                    Modifier
                                        .size(24.dp)
                                        .align(Alignment.End)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null,
                                        ) {
                                            // The close icon only starts the exit animation.
                                            // onDismiss follows 400 ms later through the effect
                                            // above.
                                            triggerExitAnimation()
                                        },
                            )
                            if (!isTitleBlank || hasContent) {
                                Spacer(modifier = Modifier.fillMaxWidth().height(4.dp))
                            }
                        }

                        // Without a close icon, a fixed 16 dp spacer takes its place at the top of
                        // the card.
                        if (!showCloseButton) {
                            Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
                        }

                        if (!title.isNullOrBlank()) {
                            LumiTextView.Plain(
                                title,
                                visuals =
                                    TextVisuals(
                                        DesignSystem.colors.contentNeutralPrimary,
                                        fontWeight = FontWeight.Normal,
                                    ),
                                constraints =
                                    TextConstraints(
                                        maxLines = maxLines,
                                        textAlign = TextAlign.Center,
                                    ),
                                textStyle = DesignSystem.typography.header1,
                            )
                        }

                        // The 16 dp gap appears only when both a title and a body are present.
                        if (!isTitleBlank && hasContent) {
                            Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
                        }

                        content?.invoke()

                        DialogActions(
                            primaryButton = primaryButton,
                            secondaryButton = secondaryButton,
                            isPrimaryButtonLoading = isPrimaryButtonLoading,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wraps the body in a scrollable, height-limited container and controls how long the dialog stays
 * composed. After showDialog turns false the dialog stays mounted until LumiDialog's delayed
 * dismissal, so the exit animation can finish.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun LumiDialogView(
    showDialog: Boolean,
    title: String? = null,
    content: (@Composable () -> Unit)?,
    maxLines: Int? = 3,
    isPrimaryButtonLoading: Boolean = false,
    primaryButton: LumiDialog.ButtonParams? = null,
    secondaryButton: LumiDialog.ButtonParams? = null,
    showCloseButton: Boolean = true,
    onDismiss: () -> Unit,
) {
    // Starts false, so nothing is composed until showDialog is first true.
    var isDialogMounted by remember { mutableStateOf(false) }

    // This only ever sets the flag to true. It is reset only by the dismissal callback passed to
    // LumiDialog, which fires after the exit delay.
    LaunchedEffect(showDialog) {
        if (showDialog) {
            isDialogMounted = true
        }
    }

    if (isDialogMounted) {
        LumiDialog(
            showDialog = showDialog,
            title = title,
            content =
                if (content != null) {
                    {
                        // Every non-null body is placed in BodyContainer, so the 165 dp height
                        // limit, scrolling and gradient apply to all content.
                        BodyContainer {
                            content()
                        }
                    }
                } else {
                    // A null content passes null through, so LumiDialog skips both the body and
                    // its title spacer.
                    null
                },
            maxLines = maxLines,
            isPrimaryButtonLoading = isPrimaryButtonLoading,
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
            showCloseButton = showCloseButton,
            onDismiss = {
                isDialogMounted = false
                onDismiss()
            },
        )
    }
}

/**
 * Text-only entry point. It builds the body from bodyText and passes onInlineLinkClick to the
 * formatted text.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun LumiDialogView(
    showDialog: Boolean,
    title: String? = null,
    bodyText: String? = null,
    maxLines: Int? = 3,
    isPrimaryButtonLoading: Boolean = false,
    primaryButton: LumiDialog.ButtonParams? = null,
    secondaryButton: LumiDialog.ButtonParams? = null,
    showCloseButton: Boolean = true,
    onDismiss: () -> Unit,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null,
) {
    LumiDialogView(
        showDialog = showDialog,
        title = title,
        content =
            if (!bodyText.isNullOrEmpty()) {
                {
                    // The body uses the formatted text view with body2 style, unlike the title,
                    // which is plain header1 text.
                    LumiTextView.BasicFormatted(
                        bodyText,
                        visuals =
                            TextVisuals(
                                DesignSystem.colors.contentNeutralPrimary,
                                fontWeight = FontWeight.Normal,
                            ),
                        textStyle = DesignSystem.typography.body2,
                        onInlineLinkClick = onInlineLinkClick,
                    )
                }
            } else {
                // Only null or empty text counts as no body. Whitespace-only text still produces
                // content, unlike the title, which is skipped when blank.
                null
            },
        maxLines = maxLines,
        isPrimaryButtonLoading = isPrimaryButtonLoading,
        primaryButton = primaryButton,
        secondaryButton = secondaryButton,
        showCloseButton = showCloseButton,
        onDismiss = onDismiss,
    )
}

/**
 * Lays out the optional primary and secondary buttons under the body, each full width and Large.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
private fun DialogActions(
    primaryButton: LumiDialog.ButtonParams?,
    secondaryButton: LumiDialog.ButtonParams?,
    isPrimaryButtonLoading: Boolean,
) {
    if (primaryButton != null) {
        // A 24 dp gap separates the primary button from whatever is above it.
        Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
        // The loading flag is passed only to the primary button. When no theme is given, it
        // defaults to Primary.
        LumiButtonView(
            Modifier.fillMaxWidth(),
            primaryButton.theme ?: LumiButtonView.Theme.Primary,
            LumiButtonView.Size.Large,
            isPrimaryButtonLoading,
            primaryButton.leadingIcon,
            title = primaryButton.title,
            onClick = primaryButton.onClick,
        )
    }

    if (secondaryButton != null) {
        // Example: with both buttons, the secondary sits 16 dp below the primary. When it is the
        // only button, it gets 24 dp from the body.
        val topPadding = if (primaryButton != null) 16.dp else 24.dp
        LumiButtonView(
            modifier = Modifier.fillMaxWidth().padding(top = topPadding),
            theme = secondaryButton.theme ?: LumiButtonView.Theme.SecondaryGhost,
            size = LumiButtonView.Size.Large,
            iconLeft = secondaryButton.leadingIcon,
            title = secondaryButton.title,
            onClick = secondaryButton.onClick,
        )
    }
}

/**
 * Scrolls the dialog body inside a box of at most 165 dp. While more content lies below, it shows
 * a bottom gradient and the scrollbar modifier.
 */
@Composable
private fun BodyContainer(
    modifier: Modifier = Modifier,
    content: @Composable (ColumnScope.() -> Unit),
) {
    val scrollState = rememberScrollState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // pixel.
    val showOverlay by remember {
        derivedStateOf {
            // Show the overlay while more than 50 pixels away from the bottom
            scrollState.maxValue > 0 &&
                scrollState.value < (scrollState.maxValue - 50)
        }
    }

    // Fades the gradient in or out over 100 ms instead of toggling it.
    val overlayAlpha by animateFloatAsState(
        targetValue = if (showOverlay) 1f else 0f,
        animationSpec = tween(durationMillis = 100),
        label = "BodyContainerOverlayAnimation",
    )

    // The scrollbar modifier is on the outer box, which wraps the scrolling column. It therefore
    // reads the same ScrollState and draws over the column's right edge.
    Box(
        modifier =
            modifier
                .heightIn(max = 165.dp)
                .verticalScrollbar(
                    state = scrollState,
                    width = 4.dp,
                    color = Color.Black.copy(alpha = 0.4f),
                    paddingEnd = 0.dp,
                ),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState),
        ) {
            content()
        }

        // The gradient box is left out of composition entirely once its fade-out reaches zero.
        if (overlayAlpha > 0f) {
            // Remembered without keys, so the gradient keeps the colour that was current at first
            // composition.
            val overlayBackground =
                remember {
                    Background.Gradient(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                DesignSystem.colors.contentNeutralInverse,
                            ),
                        ),
                    )
                }
            // A 42 dp band pinned to the bottom fades from transparent into the inverse neutral
            // colour, over the last visible lines.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .height(42.dp)
                        .graphicsLayer { alpha = overlayAlpha }
                        .background(overlayBackground),
            )
        }
    }
}

/**
 * Draws a rounded scrollbar thumb over the modified content for the given ScrollState. The thumb
 * appears while scrolling and fades out after a pause.
 */
fun Modifier.verticalScrollbar(
    state: ScrollState,
    width: Dp = 4.dp,
    minHeight: Dp = 24.dp,
    color: Color = Color.Gray,
    paddingEnd: Dp = 0.dp,
    fadeOutAnimationDurationMs: Int = 500,
    fadeOutDelayMs: Long = 1000L,
): Modifier =
    composed {
        // With nothing to scroll, the modifier adds no effect and no drawing.
        if (state.maxValue == 0) {
            // When nothing to scroll, we don't draw anything
            return@composed this
        }

        // Animation
        val alpha = remember { Animatable(0f) }
        // The effect restarts on each scroll position change, so the fade-out delay starts over
        // after every movement. Alpha starts at 0, so it only becomes visible once a scroll
        // gesture is in progress.
        LaunchedEffect(state.isScrollInProgress, state.value) {
            if (state.isScrollInProgress) {
                alpha.snapTo(1f)
            } else if (alpha.value > 0f) {
                // After scrolling stops, the thumb stays fully visible for fadeOutDelayMs and then
                // fades over fadeOutAnimationDurationMs.
                delay(fadeOutDelayMs)
                alpha.animateTo(0f, animationSpec = tween(durationMillis = fadeOutAnimationDurationMs))
            }
        }

        drawWithContent {
            // Content should be drawn first
            drawContent()

            if (alpha.value > 0f) {
                // Scrollbar height proportional to viewport/content
                val viewportHeight = size.height
                // maxValue is the hidden overflow in pixels, so viewport plus maxValue gives the
                // full content height.
                val contentHeight = state.maxValue + viewportHeight
                val barHeight =
                    ((viewportHeight / contentHeight) * viewportHeight)
                        .coerceAtLeast(minHeight.toPx())
                        .coerceAtMost(viewportHeight)

                // Scrollbar position proportional to scroll progress
                val scrollProgress = state.value.toFloat() / state.maxValue
                // Example: viewport 300 px, maxValue 600 px and value 300 px give a thumb of
                // 300/900*300 = 100 px at y = 0.5*(300-100) = 100 px. The thumb height is kept
                // between minHeight and the viewport height.
                val barY = scrollProgress * (viewportHeight - barHeight)

                // X position for the scrollbar, on the right edge of the wrapper
                val barX = size.width - width.toPx() - paddingEnd.toPx()

                // A corner radius of half the width gives the thumb fully rounded ends. Alpha
                // carries the fade.
                drawRoundRect(
                    color = color,
                    topLeft = Offset(barX, barY),
                    size = Size(width.toPx(), barHeight),
                    cornerRadius = CornerRadius(width.toPx() / 2, width.toPx() / 2),
                    alpha = alpha.value,
                )
            }
        }
    }
