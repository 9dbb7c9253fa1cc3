/*
 * Shows a modal dialog with an optional close icon, title, scrollable formatted body and up to two
 * buttons, and animates it both in and out. The public LumiDialogView keeps a mounted flag, so the
 * private LumiDialog stays in composition while its exit animation runs. LumiDialog copies
 * showDialog into its own animateTrigger, which drives AnimatedVisibility. After the trigger turns
 * false it waits out the 400ms exit and then calls back, and the wrapper then unmounts it and
 * tells the caller. The body is capped in height, shows a fading bottom gradient for long text,
 * and uses the verticalScrollbar modifier for a thumb that fades out once scrolling stops.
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
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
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
 * Draws the dialog and owns its animation state. It is only called from LumiDialogView, which
 * passes an onDismiss that unmounts it, so it must be composed while showDialog is true for the
 * enter animation to run. Closing from inside, through the close icon or onDismissRequest, only
 * sets animateTrigger to false, and the caller hears about it through onDismiss once the exit
 * finishes.
 */
@ExperimentalComposeUiApi
@Composable()
private fun LumiDialog(
    showDialog: Boolean,
    title: String? = null,
    bodyText: String? = null,
    titleMaxLines: Int? = 3,
    isLoading: Boolean = false,
    primaryButtonParam: LumiDialog.ButtonParams? = null,
    secondaryButtonParam: LumiDialog.ButtonParams? = null,
    hasCloseButton: Boolean = true,
    onDismiss: () -> Unit,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null
) {
    // Separate dialog internal visibility from external visibility
    var animateTrigger by remember { mutableStateOf(false) }

    // Update internal visibility whenever the external visibility changes
    LaunchedEffect(showDialog) {
        // Turning animateTrigger on starts the 600ms fade and slide enter. Turning it off starts
        // the 400ms exit, and the effect below reacts to that.
        if (showDialog) {
            animateTrigger = true
        } else {
            // Start fade-out animation
            animateTrigger = false
        }
    }

    // Detect when exit animation is complete
    LaunchedEffect(animateTrigger) {
        // animateTrigger starts false, so this effect also runs on the first composition. The
        // showDialog effect sets the trigger to true in the same frame, which changes this
        // effect's key and cancels the coroutine during its delay, so onDismiss is not called on
        // open.
        if (!animateTrigger) {
            // Wait for the exit animation to complete
            delay(400) // Matches the fadeOut animation duration
            onDismiss() // Notify external component of dismissal
        }
    }

    // Back press and outside taps are switched off, so closing comes from the close icon or from
    // showDialog turning false. usePlatformDefaultWidth = false lets the full-screen Box span the
    // window, and the Surface's 16dp padding is the only side margin.
    Dialog(
        onDismissRequest = { animateTrigger = false },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // Obtain the dialog window provider from the parent of the current view
        val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider
        // SideEffect runs after every successful composition, so the window settings are applied
        // again each time. If the view's parent is not a DialogWindowProvider, the window is null
        // and nothing is changed.
        SideEffect {
            // Access the window associated with the dialog provider and configure dim amount
            val window = dialogWindowProvider?.window
            window?.apply {
                setDimAmount(0.4f) // Adjust the dim amount
                // Blur behind the window is only requested on Android 12 (API 31, S) and later.
                // Older devices get only the 0.4 dim.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                    attributes.setBlurBehindRadius(70) // Apply blur effect on API 31+
                    // Assigning the attributes back hands the changed LayoutParams to the window.
                    // Changing the returned object alone does not apply the blur radius.
                    attributes = attributes // Apply the changes to the window
                }
            }
        }
        // Track scroll position
        val scrollState = rememberScrollState()
        // Determine if we are at the bottom
        val atBottom by remember { derivedStateOf { scrollState.value >= scrollState.maxValue && scrollState.maxValue > 0 } }
        // Determine if we need a gradient
        var lineCount by remember { mutableIntStateOf(0) }
        // atBottom needs maxValue > 0, so it stays false when the body does not scroll. Example:
        // at 10 lines mid-scroll the gradient shows, and at the end of the scroll atBottom turns
        // true and the alpha animates to 0 over 100ms.
        val needGradient by remember { derivedStateOf { lineCount > 7 && !atBottom } } // Exceeding 7 lines and not at the bottom
        // Gradient alpha animation
        val gradientAlpha by animateFloatAsState(
            targetValue = if (needGradient) 1f else 0f,
            animationSpec = tween(100),
            label = "GradientAnimation"
        )
        // Outer container that fills the entire screen with transparent background
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Inner content
                AnimatedVisibility(
                    visible = animateTrigger, // Apply animation
                    enter = fadeIn(animationSpec = tween(600)) + slideInVertically(animationSpec = tween(600)) { 100 }, // Fade-in and slide-in animation
                    exit = fadeOut(animationSpec = tween(400)) + slideOutVertically(animationSpec = tween(400)) { 50 } // Fade-out and slide-out animation
                ) {
                    // The card fills the width less 16dp on each side and has 8dp rounded corners.
                    // Everything inside is stacked in the Column below.
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        // Each Spacer below collapses to 0dp when the element it separates is
                        // absent, so the gaps stay consistent whichever parts are shown.
                        Column(
                            modifier = Modifier
                                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 32.dp)
                        ) {
                            // The close icon is right-aligned and has no ripple, since indication
                            // is null. Tapping it only starts the exit animation, and onDismiss
                            // follows 400ms later.
                            if (hasCloseButton) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_3_0_close),
                                    contentDescription = "Close",
                                    modifier = Modifier
                                        .size(24.dp)
                                        .align(Alignment.End)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) { animateTrigger = false }
                                )
                                // The 4dp gap under the icon is added only when there is a
                                // non-blank title or body below it.
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(
                                            if (!title.isNullOrBlank() || !bodyText.isNullOrBlank()) {
                                                4.dp
                                            } else {
                                                0.dp
                                            }
                                        )
                                )
                            }

                            // With no close icon, this 16dp gap stands in for the icon row at the
                            // top of the card.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(
                                        if (hasCloseButton) {
                                            0.dp
                                        } else {
                                            16.dp
                                        }
                                    )
                            )

                            // An empty title is skipped. Long titles are cut at titleMaxLines,
                            // three by default, with an ellipsis.
                            title?.takeIf { it.isNotEmpty() }?.let {
                                LumiTextView.Plain(
                                    text = it,
                                    visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary, fontWeight = FontWeight.Normal),
                                    constraints = TextConstraints(maxLines = titleMaxLines, overflow = TextOverflow.Ellipsis),
                                    style = DesignSystem.typography.header1
                                )
                            }

                            // The 16dp title-to-body gap appears only when both are non-blank.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(
                                        if (!title.isNullOrBlank() && !bodyText.isNullOrBlank()) {
                                            16.dp
                                        } else {
                                            0.dp
                                        }
                                    )
                            )

                            // The body area is capped at 165dp. The scrollbar modifier on this Box
                            // and the inner Column's verticalScroll share the same scrollState, so
                            // the thumb follows the text.
                            bodyText?.takeIf { it.isNotEmpty() }?.let {
                                Box(
                                    modifier = Modifier
                                        .heightIn(max = 165.dp)
                                        .verticalScrollbar(state = scrollState, 4.dp, color = Color.Black.copy(alpha = 0.4f),
                                            paddingEnd = 0.dp
                                        )

                                ) {
                                    Column(
                                        modifier = Modifier.verticalScroll(scrollState)
                                    ) {
                                        // onTextLayout feeds lineCount, which needGradient reads.
                                        // The inequality check writes the state only when the
                                        // count changes, which avoids a state write and
                                        // recomposition on every layout pass.
                                        LumiTextView.BasicFormatted(
                                            text = bodyText,
                                            visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary, fontWeight = FontWeight.Normal),
                                            style = DesignSystem.typography.body2,
                                            onTextLayout = { layout ->
                                                if (layout.lineCount != lineCount) {
                                                    lineCount = layout.lineCount
                                                }
                                            },
                                            onInlineLinkClick = onInlineLinkClick
                                        )
                                    }

                                    // Gradient effect only when it is needed
                                    if (gradientAlpha > 0f) {
                                        // A 42dp strip pinned to the bottom of the body fades from
                                        // transparent to contentNeutralInverse. It hints at more
                                        // text below, and it leaves composition entirely once its
                                        // alpha reaches 0.
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(42.dp)
                                                .align(Alignment.BottomCenter)
                                                .alpha(gradientAlpha) // Apply the animated alpha value
                                                .background(
                                                    Background.Gradient(
                                                        Brush.verticalGradient(
                                                            listOf(
                                                                Color.Transparent,
                                                                DesignSystem.colors.contentNeutralInverse,
                                                            )
                                                        )
                                                    )
                                                )
                                        )
                                    }
                                }
                            }

                            // The 24dp gap before the button area is added only for the primary
                            // button. The secondary button supplies its own top padding.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(if (primaryButtonParam != null) 24.dp else 0.dp)
                            )

                            // Only the primary button receives isLoading. The secondary button
                            // never shows a loading state.
                            primaryButtonParam?.let {
                                LumiButtonView(
                                    modifier = Modifier.fillMaxWidth(),
                                    theme = LumiButtonView.Theme.Primary,
                                    size = LumiButtonView.Size.Large,
                                    leadingIcon = it.leadingIcon,
                                    text = it.title,
                                    loading = isLoading,
                                    onClick = it.onClick,
                                )
                            }

                            // The top padding is 16dp below a primary button, or 24dp when it
                            // stands alone, which matches the spacer above.
                            secondaryButtonParam?.let {
                                LumiButtonView(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            top = if (primaryButtonParam != null) 16.dp else 24.dp
                                        ),
                                    theme = LumiButtonView.Theme.SecondaryGhost,
                                    size = LumiButtonView.Size.Large,
                                    leadingIcon = it.leadingIcon,
                                    text = it.title,
                                    onClick = it.onClick,
                                )
                            }
                        }
                    }
                }
            }
        }
}

/**
 * Public entry point. It keeps the dialog mounted from the moment showDialog turns true until the
 * inner exit animation has finished, so hiding animates instead of vanishing at once. The caller
 * should switch showDialog off in onDismiss, which runs after the exit.
 */
@ExperimentalComposeUiApi
@Composable
fun LumiDialogView(
    showDialog: Boolean,
    title: String? = null,
    bodyText: String? = null,
    titleMaxLines: Int? = 3,
    isLoading: Boolean = false,
    primaryButtonParam: LumiDialog.ButtonParams? = null,
    secondaryButtonParam: LumiDialog.ButtonParams? = null,
    hasCloseButton: Boolean = true,
    onDismiss: () -> Unit,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null
) {
    // Use a state to track whether the dialog should be mounted
    var isDialogMounted by remember { mutableStateOf(false) }

    // Run a side effect whenever showDialog changes
    LaunchedEffect(showDialog) {
        // This only mounts. Setting showDialog to false does not unmount here; it makes LumiDialog
        // animate out, and the unmount happens in its onDismiss.
        if (showDialog) {
            isDialogMounted = true // Mount the dialog when showDialog is true
        }
    }

    // Only show the dialog if it has been mounted
    if (isDialogMounted) {
        // The wrapped onDismiss clears the mounted flag first and then notifies the caller. This
        // is the only place the dialog is removed from composition.
        LumiDialog(
            showDialog = showDialog,
            title = title,
            bodyText = bodyText,
            titleMaxLines = titleMaxLines,
            isLoading = isLoading,
            primaryButtonParam = primaryButtonParam,
            secondaryButtonParam = secondaryButtonParam,
            hasCloseButton = hasCloseButton,
            onDismiss = {
                isDialogMounted = false // Unmount the dialog here
                onDismiss.invoke() // Notify the parent that it can update its state
            },
            onInlineLinkClick = onInlineLinkClick
        )
    }
}

/**
 * Draws a rounded scrollbar thumb over the content to show the position of state. The thumb
 * appears while scrolling and fades out after scrolling stops. It uses composed so that the
 * Animatable and the effect are remembered for each element they are applied to.
 */
private fun Modifier.verticalScrollbar(
    state: ScrollState,
    width: Dp = 4.dp,
    minHeight: Dp = 24.dp,
    color: Color = Color.Gray, // Default to a lighter color
    paddingEnd: Dp = 0.dp, // Adjust this to move the scrollbar closer or farther from the edge
    fadeOutAnimationDurationMs: Int = 500,
    fadeOutDelayMs: Long = 1000,
): Modifier = composed {

    // Do not show a scrollbar when the content does not scroll
    if (state.maxValue == 0) {
        // When the content does not scroll (maxValue 0), the modifier is returned unchanged, with
        // no alpha state, effect or drawing.
        return@composed this
    }

    // Alpha starts at 0, so the thumb stays hidden until the first scroll.
    val alpha = remember { Animatable(0f) }

    // Both keys change while scrolling, so each change cancels the running effect and starts it
    // again. A new scroll therefore interrupts a pending fade.
    LaunchedEffect(state.isScrollInProgress, state.value) {
        // When scrolling stops with the thumb visible, it waits fadeOutDelayMs (1000ms by default)
        // and then fades over 500ms. The alpha check skips that wait when the thumb is already
        // hidden.
        if (state.isScrollInProgress) {
            // Reset alpha when scrolling
            alpha.snapTo(1f)
        } else if (alpha.value > 0f) {
            // Start fade out after delay
            delay(timeMillis = fadeOutDelayMs)
            alpha.animateTo(
                targetValue = 0f,
                animationSpec = tween(durationMillis = fadeOutAnimationDurationMs)
            )
        }
    }

    this.drawWithContent {
        // Draw the content first
        drawContent()

        // Once fully faded, only the content is drawn.
        if (alpha.value > 0f) {
            val maxScroll = state.maxValue
            val canvasHeight = size.height
            // The thumb height is the visible share of the content times the track height.
            // Example: a canvas of 400px with maxScroll 600 gives 400 / 1000 * 400 = 160px. It is
            // then held between minHeight in px and the canvas height.
            val scrollbarHeight =
                (canvasHeight / (maxScroll + canvasHeight) * canvasHeight).coerceAtLeast(
                    minHeight.toPx()
                ).coerceAtMost(canvasHeight)
            // The scroll fraction value/maxScroll, from 0 to 1, maps to the free track. Example:
            // value 300 of 600 gives 0.5 * (400 - 160) = 120px from the top.
            val scrollbarOffsetY =
                (state.value.toFloat() / maxScroll) * (canvasHeight - scrollbarHeight)

            // The thumb sits against the right edge, inset by width plus paddingEnd. A corner
            // radius of half the width makes it a pill, and the animated alpha is applied when
            // drawing.
            drawRoundRect(
                color = color,
                topLeft = Offset(
                    x = size.width - width.toPx() - paddingEnd.toPx(),
                    y = scrollbarOffsetY
                ),
                size = Size(
                    width = width.toPx(),
                    height = scrollbarHeight
                ),
                cornerRadius = CornerRadius(width.toPx() / 2, width.toPx() / 2),
                alpha = alpha.value
            )
        }
    }
}
