/*
 * Dims the screen content with a backdrop, cuts a see-through hole around the active prompt's
 * target, and places onboarding tooltips above or below their targets. The public layout provides
 * its controller to descendants, cleans it up on disposal and swallows back presses while a prompt
 * is active. The prompt layer composes each tooltip twice: first with a placeholder context to
 * learn its size, then for real, after layoutTooltip has chosen a vertical offset and an arrow
 * position. The overlay and the prompt layer each record their own bounds in root, so that target
 * bounds, which are in root coordinates, can be shifted into local coordinates.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.asSpecified
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Context handed to tooltips that are only composed to measure their size.
private val FakeShowContext = object : LumiOnboardingTooltipView.ShowContext {
    // Always zero for any width; the real offset comes from the context that Prompts builds after
    // layout.
    override val arrowPosition: (Dp) -> Dp = {
        0.dp
    }

    // This session never blocks: awaiting returns Next at once, dismiss does nothing and dismissed
    // stays false.
    override val session: LumiOnboardingTooltipView.Session = object : LumiOnboardingTooltipView.Session {
        override suspend fun awaitDismissal(): LumiOnboardingTooltipView.Result {
            return LumiOnboardingTooltipView.Result.Next
        }

        override fun dismiss(result: LumiOnboardingTooltipView.Result) {
        }

        override val dismissed: StateFlow<Boolean> = MutableStateFlow(false)
    }
}

/**
 * Visibility starts false and is set from state in an effect, so a newly shown tooltip is first
 * composed hidden and then animates in. Any state other than Active plays the exit animation, and
 * the tooltip stays composed.
 */
@Composable
private fun AnimatedOnboardingTooltip(
    showContext: LumiOnboardingTooltipView.ShowContext,
    prompt: OnboardingTooltipPrompt,
    state: OnboardingTooltipPrompt.State
) {
    val visibleState = remember { mutableStateOf(false) }
    LaunchedEffect(state) {
        visibleState.value = state is OnboardingTooltipPrompt.State.Active
    }
    AnimatedVisibility(
        visible = visibleState.value,
        modifier = Modifier.padding(horizontal = tooltipHorizontalMargin),
        enter = enterAnimation,
        exit = exitAnimation
    ) {
        prompt.tooltipContent(showContext)
    }
}

/**
 * Full-size backdrop that blocks all touches while a prompt is active and clears the target's
 * outline, so the target stays visible through it.
 */
@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
private fun HighlightOverlay(
    promptsStore: OnboardingTooltipPrompt.PromptsStore
) {
    // in-pixel value
    val containerBoundsInRoot = remember { mutableStateOf<Rect>(Rect.Zero) }
    // When no prompt is active the backdrop plays its exit animation.
    val activePrompt: OnboardingTooltipPrompt.StatefulPrompt? = promptsStore.currentActivePrompt
    val backgroundColor = DesignSystem.colors.overlayPrimary.copy(alpha = 0.65f)
    AnimatedVisibility(
        visible = activePrompt != null,
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { coordinates: LayoutCoordinates ->
                containerBoundsInRoot.value = coordinates.boundsInRoot()
            },
        enter = enterAnimation,
        exit = exitAnimationForBackdrop
    ) {
        // During the exit animation activePrompt is already null, so the fading backdrop is drawn
        // with no hole.
        val target = activePrompt?.prompt?.target
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                // Required for BlendMode.Clear
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .pointerInput(Unit) {
                    // Prevent actions on views below this overlay
                    awaitPointerEventScope {
                        // The loop never ends on its own; it consumes every pointer change until
                        // the pointer input is cancelled when this leaves composition.
                        while (true) {
                            val event = awaitPointerEvent()
                            event.changes.forEach { it.consume() }
                        }
                    }
                }
        ) {
            drawRect(color = backgroundColor)

            if (target != null) {
                val boundsInRoot = target.boundsInRoot
                // The outline is sized to the target but has its origin at the canvas's top-left,
                // so it must be moved below.
                val outline = target.shape.createOutline(boundsInRoot.size, layoutDirection, this)
                fun createPath(): Path {
                    // The three Outline subclasses are all covered, so the path always matches the
                    // target shape.
                    return when (outline) {
                        is Outline.Generic -> {
                            outline.path
                        }

                        is Outline.Rounded -> {
                            Path().apply {
                                addRoundRect(outline.roundRect)
                            }
                        }

                        is Outline.Rectangle -> {
                            Path().apply {
                                addRect(outline.rect)
                            }
                        }
                    }
                }
                val path = createPath()
                // path positions in the pixel values from the top-left of the drawing area (Canvas).
                // Translate path and adjust its position to the top-left of the container.
                val offset = target.boundsInRoot.topLeft - containerBoundsInRoot.value.topLeft
                // For example, a target at (40, 300) in root inside a container at (0, 80) gives
                // an offset of (40, 220) on the canvas.
                path.translate(offset)
                // BlendMode.Clear removes overlay and leave the highlighted area transparent.
                drawPath(
                    path,
                    color = Color.Black,
                    blendMode = BlendMode.Clear
                )
            }
        }
    }
}

/**
 * Wraps screen content so that tooltips and the highlight backdrop can be drawn over it, using the
 * given controller's prompts store.
 */
@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
fun LumiOnboardingTooltipView.Layout(
    modifier: Modifier = Modifier,
    controller: LumiOnboardingTooltipView.Controller = rememberOnboardingTooltipLayoutController(),
    content: @Composable () -> Unit
) {
    val containerBoundsInRoot = remember { mutableStateOf<Rect?>(null) }
    CompositionLocalProvider(LocalOnboardingTooltipController provides controller) {
        // Cleans up the controller when it changes or when the layout leaves composition.
        DisposableEffect(controller) {
            onDispose {
                controller.cleanUp()
            }
        }
        // The empty handler only consumes back presses, so the user cannot navigate away while a
        // prompt is shown.
        BackHandler(enabled = controller.promptsStore.currentActivePrompt != null) {
            // Consume back presses while a prompt is active
        }
        Box(
            modifier = modifier
                .fillMaxSize()
                .onGloballyPositioned { coordinates: LayoutCoordinates ->
                    containerBoundsInRoot.value = coordinates.boundsInRoot()
                }
        ) {
            // Drawing order matters: the content is at the bottom, the backdrop is over it and the
            // tooltips are on top, so the tooltips are not dimmed or blocked.
            content()
            HighlightOverlay(controller.promptsStore)
            Prompts(controller.promptsStore)
        }
    }
}

/**
 * Measures every stored prompt's tooltip, picks a side for it relative to its target, and places
 * it inside the safe drawing area.
 */
@Composable
private fun Prompts(promptsStore: OnboardingTooltipPrompt.PromptsStore) {
    val displayingPrompts = promptsStore.prompts
    val containerBoundsInRoot = remember { mutableStateOf<Rect>(Rect.Zero) }
    // The safe-drawing padding makes this layer's origin the top of the safe area, which is why
    // target bounds are shifted by its top-left.
    SubcomposeLayout(modifier = Modifier
        .windowInsetsPadding(WindowInsets.safeDrawing) // Ensure the tooltip doesn't go under system bars (status, navigation)
        .onGloballyPositioned { coordinates: LayoutCoordinates ->
            containerBoundsInRoot.value = coordinates.boundsInRoot()
        }) { constraints: Constraints ->
        // Compose the tooltips with a fake show context to know their measured size.
        val dummyPlaceables = displayingPrompts.map {
            // The "test_" and "actual_" prefixes keep the measuring slots apart from the displayed
            // ones. Only the first measurable of each slot is used, and an empty slot gives null.
            subcompose("test_" + it.prompt) {
                Box(modifier = Modifier.padding(horizontal = tooltipHorizontalMargin)) {
                    it.prompt.tooltipContent(FakeShowContext)
                }
            }.getOrNull(0)?.measure(constraints)
        }
        // This list is kept index-aligned with displayingPrompts: a prompt that could not be
        // measured adds null.
        val layoutTooltipResults = mutableListOf<LayoutTooltipResult?>()
        // Do the layout for all tooltips
        displayingPrompts.forEachIndexed { index, prompt ->
            val placeable = dummyPlaceables[index]
            val result =
                if (placeable != null) {
                    // Target bounds in root are moved into this layer's coordinates before
                    // layoutTooltip compares them with the constraints.
                    layoutTooltip(
                        preferredPosition = prompt.prompt.preferredPosition,
                        constraints = constraints,
                        targetBounds = prompt.prompt.target.boundsInRoot.translate(-containerBoundsInRoot.value.topLeft),
                        tooltipSize = Size(placeable.width.toFloat(), placeable.height.toFloat())
                    )
                } else null
            layoutTooltipResults.add(result)
        }

        // Lay out the actual tooltips using the measured size from the layout information
        val placeables = mutableListOf<Placeable?>()
        displayingPrompts.forEachIndexed { index, prompt ->
            placeables.add(run {
                // A prompt with no layout result gets a null placeable and is skipped at
                // placement.
                val layoutTooltipResult = layoutTooltipResults[index] ?: return@run null
                val (_, laidOutArrowPosition) = layoutTooltipResult
                // Exposes the arrow position and a dismiss action that forwards to the prompt's
                // session to tooltip content through a composition local.
                val defaults = LumiOnboardingTooltipView.Defaults(
                    arrowPosition = laidOutArrowPosition.asSpecified(),
                    onDismiss = { result: LumiOnboardingTooltipView.Result ->
                        prompt.session.dismiss(result)
                    }.asSpecified()
                )
                val showContext = object : LumiOnboardingTooltipView.ShowContext {
                    // Ignores the width it is given and returns the arrow offset that was computed
                    // during layout.
                    override val arrowPosition: (Dp) -> Dp = {
                        laidOutArrowPosition.offsetFromLeadingEdge
                    }

                    override val session: LumiOnboardingTooltipView.Session = prompt.session
                }
                // This second pass is what is displayed; it gets the real session and arrow, and
                // it keeps the state so the animation can react.
                subcompose("actual_" + prompt.prompt) {
                    CompositionLocalProvider(
                        LocalOnboardingTooltipDefaults provides defaults,
                        LocalOnboardingTooltipShowContext provides showContext
                    ) {
                        AnimatedOnboardingTooltip(
                            showContext = showContext,
                            prompt = prompt.prompt,
                            state = prompt.state
                        )
                    }
                }.getOrNull(0)?.measure(constraints)
            })
        }
        // The layer takes the full maximum size, so offsets are relative to the top-left of the
        // safe area.
        layout(constraints.maxWidth, constraints.maxHeight) {
            displayingPrompts.forEachIndexed { index, _ ->
                val layoutTooltipResult = layoutTooltipResults.getOrNull(index) ?: return@forEachIndexed
                val placeable = placeables.getOrNull(index) ?: return@forEachIndexed
                val (offset, _) = layoutTooltipResult
                // x is always 0, because layoutTooltip only sets y; the horizontal inset comes
                // from the tooltip's padding.
                placeable.place(x = offset.x.toInt(), y = offset.y.toInt())
            }
        }
    }
}

/**
 * Picks the tooltip's side and its vertical top in pixels, and places the arrow at the target's
 * horizontal center. The size is the one measured with the placeholder context.
 */
private fun Density.layoutTooltip(
    preferredPosition: LumiOnboardingTooltipView.Position,
    constraints: Constraints,
    targetBounds: Rect,
    tooltipSize: Size,
): LayoutTooltipResult {
    // The gap between the target and the tooltip, kept on either side.
    val arrowVerticalMarginInPx = arrowVerticalMargin.toPx()
    fun getAvailableVerticalSpace(position: LumiOnboardingTooltipView.Position): Float {
        return when (position) {
            LumiOnboardingTooltipView.Position.Above -> {
                // Above, the free space runs from the layer's top to the target's top.
                targetBounds.top
            }

            LumiOnboardingTooltipView.Position.Below -> {
                // Below, the free space runs from the target's bottom to the bottom of the maximum
                // height.
                constraints.maxHeight - targetBounds.bottom
            }
        }
    }
    fun getVerticalTooltipTop(position: LumiOnboardingTooltipView.Position): Float {
        return when (position) {
            LumiOnboardingTooltipView.Position.Above -> {
                // The tooltip's bottom sits one margin above the target.
                targetBounds.top - tooltipSize.height - arrowVerticalMarginInPx
            }

            LumiOnboardingTooltipView.Position.Below -> {
                // The tooltip's top sits one margin below the target.
                targetBounds.bottom + arrowVerticalMarginInPx
            }
        }
    }
    fun getArrowPosition(position: LumiOnboardingTooltipView.Position): LumiOnboardingTooltipView.ArrowPosition {
        // The arrow is aimed at the target's horizontal center, whatever the tooltip's width.
        val arrowCenterPixelFromContainerLeft = targetBounds.center.x
        val arrowCenterDpFromContainerLeft = arrowCenterPixelFromContainerLeft.toDp()
        // The tooltip is inset by tooltipHorizontalMargin, so the arrow offset is measured from
        // the tooltip's edge. At density 2, a center at 200px is 100dp, minus the margin.
        val arrowOffsetFromScreenLeft = arrowCenterDpFromContainerLeft - tooltipHorizontalMargin
        return LumiOnboardingTooltipView.ArrowPosition(
            position = position,
            offsetFromLeadingEdge = arrowOffsetFromScreenLeft
        )
    }
    // Flip to the opposite side when the tooltip doesn't fit on the preferred side
    val actualPosition =
        if (getAvailableVerticalSpace(preferredPosition) < tooltipSize.height + arrowVerticalMarginInPx) {
            // For example, preferring Below with a max height of 800 and a target bottom of 700
            // leaves 100px, which is less than a 150px tooltip plus the margin, so it flips to
            // Above. The opposite side's space is not checked.
            preferredPosition.opposite
        } else {
            preferredPosition
        }
    return LayoutTooltipResult(
        Offset(0f, getVerticalTooltipTop(actualPosition)),
        getArrowPosition(actualPosition)
    )
}
