/*
 * Draws an onboarding layer over screen content: a dimmed backdrop with a hole over the active
 * prompt's target, and tooltip bubbles placed above or below their targets. Layout provides the
 * controller through a composition local and stacks the content, HighlightOverlay and Prompts in
 * one Box; both layers read the controller's promptsStore. Prompts uses measurePrompts in three
 * passes: measure each tooltip with FakeShowContext, choose a side and offset with layoutTooltip,
 * then compose and place the real tooltip with that arrow position. Target bounds arrive in root
 * coordinates, so each layer subtracts its own root bounds to get local coordinates.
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
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.asSpecified
import kotlinx.coroutines.flow.MutableStateFlow

// Placeholder context used to measure a tooltip's content before it is actually shown
private val FakeShowContext = object : LumiOnboardingTooltipView.ShowContext {
    // Inert session for measurement: dismissed starts false, dismiss does nothing, and
    // awaitDismissal returns Next at once.
    override val session = object : LumiOnboardingTooltipView.Session {
        override val dismissed = MutableStateFlow(false)
        override suspend fun awaitDismissal(): LumiOnboardingTooltipView.Result = LumiOnboardingTooltipView.Result.Next
        override fun dismiss(result: LumiOnboardingTooltipView.Result) {}
    }
    // Fixed arrow placement, because the real one depends on the tooltip size that this context is
    // used to measure.
    override val arrowPosition = LumiOnboardingTooltipView.ArrowPosition(
        LumiOnboardingTooltipView.Position.Above
    ) { 0.dp }
}

@Composable
private fun AnimatedOnboardingTooltip(
    showContext: LumiOnboardingTooltipView.ShowContext,
    lumiTooltipPrompt: OnboardingTooltipPrompt,
    state: OnboardingTooltipPrompt.State
) {
    // Starts false even for a prompt that is already Active, so its first frame still runs
    // EnterAnimation instead of appearing at once.
    var isVisible by remember {
        mutableStateOf(false)
    }
    LaunchedEffect(
        key1 = state
    ) {
        // Any state other than Active hides the tooltip with ExitAnimation; the effect restarts on
        // every state change.
        isVisible = state is OnboardingTooltipPrompt.State.Active
    }

    // Uses the same horizontal margin as the measuring Box in measurePrompts, so the measured size
    // matches the one shown.
    AnimatedVisibility(
        modifier = Modifier.padding(horizontal = TooltipHorizontalMargin),
        visible = isVisible,
        enter = EnterAnimation,
        exit = ExitAnimation

    ) {
        lumiTooltipPrompt.tooltipContent.invoke(
            showContext
        )
    }
}

/**
 * Renders a full-screen dimmed overlay while a prompt is active.
 * Cuts the active prompt's target shape out of the overlay
 * and consumes all pointer events.
 */
@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
private fun HighlightOverlay(
    modifier: Modifier = Modifier,
    store: OnboardingTooltipPrompt.PromptsStore
) {
    // This overlay's own bounds in root coordinates, used to move the target path into the
    // Canvas's local space.
    val layoutBounds = remember {
        mutableStateOf(Rect.Zero)
    }
    val currentActivePrompt = store.currentActivePrompt
    val overlayColor = DesignSystem.colors.overlayPrimary.copy(alpha = 0.65f)
    AnimatedVisibility(
        modifier = modifier
            .onGloballyPositioned { layoutCoordinates ->
                layoutBounds.value = layoutCoordinates.boundsInRoot()
            },
        visible = currentActivePrompt != null,
        enter = EnterAnimation,
        exit = ExitAnimationForBackdrop,
    ) {
        // When no prompt is active this is null and the Canvas draws only the plain dim.
        val targetBounds = currentActivePrompt?.prompt?.target
        Canvas(
            Modifier
                .fillMaxSize()
                // Draw offscreen so the cut-out below only clears the overlay
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                // Swallow every pointer event while the overlay is shown
                .pointerInput(Unit) {
                    // Loops until the pointerInput coroutine is cancelled, which happens when the
                    // Canvas leaves composition.
                    awaitPointerEventScope {
                        while (true) {
                            val event = awaitPointerEvent(PointerEventPass.Main)
                            event.changes.forEach { it.consume() }
                        }
                    }
                }
        ) {
            drawRect(overlayColor)
            targetBounds?.let {
                // The outline is built at the target's size with origin (0,0), so rounded corners
                // match the target and the path still has to be moved onto it.
                val outline = it.shape.createOutline(
                    size = it.boundsInRoot.size,
                    layoutDirection = layoutDirection,
                    density = this
                )
                val targetOutlinePath: Path = when (outline) {
                    is Outline.Rectangle -> Path().apply { addRect(outline.rect) }
                    is Outline.Rounded -> Path().apply { addRoundRect(outline.roundRect) }
                    is Outline.Generic -> outline.path
                }.apply {
                    // Example: target top-left (40, 300) and overlay top-left (0, 80) in root give
                    // a path starting at (40, 220) in the Canvas.
                    translate(
                        it
                            .boundsInRoot
                            .topLeft
                            - layoutBounds.value.topLeft
                    )
                }
                // Clear zeroes the pixels inside the path on the offscreen layer, so the content
                // below shows through undimmed.
                drawPath(targetOutlinePath, Color.Transparent, blendMode = BlendMode.Clear)
            }
        }
    }
}

/**
 * Returns a layout that fills the max constraints with one tooltip per prompt. A prompt is dropped
 * when either subcompose produces no child.
 */
private fun measurePrompts(
    prompts: List<OnboardingTooltipPrompt.StatefulPrompt>,
    layoutBounds: MutableState<Rect>,
    subcomposeMeasureScope: SubcomposeMeasureScope,
    constraints: Constraints
): MeasureResult {
    // Zero minimums let a tooltip measure smaller than the full layout area.
    val measurableChildConstraints = constraints.copy(minWidth = 0, minHeight = 0)
    // subcompose and measure - get all placeables for measure (without actual tooltip view composed)
    val measurableChildPlaceables = prompts.map { prompt ->
        subcomposeMeasureScope.subcompose("test_${prompt.prompt}") {
            Box(
                modifier = Modifier.padding(horizontal = TooltipHorizontalMargin)
            ) {
                prompt.prompt.tooltipContent.invoke(
                    FakeShowContext
                )
            }
        }.getOrNull(0)?.measure(measurableChildConstraints)
    }
    // layout data - computed layout metadata for layout/draw later
    val layoutData = measurableChildPlaceables.mapIndexed { index, placeable ->
        if (placeable == null) return@mapIndexed null
        // Each entry is a LayoutTooltipResult destructured later as (offset, arrowPosition); null
        // entries mark prompts that produced no measuring child.
        prompts.getOrNull(index)?.let { prompt ->
            val preferredPosition = prompt.prompt.preferredPosition
            // Converts the target from root coordinates into this layout's space, which starts
            // inside the system-bar insets.
            val targetBounds = prompt
                .prompt
                .target
                .boundsInRoot
                .translate(
                    -layoutBounds.value.topLeft
                )
            // Includes the horizontal margin padding, because the measuring Box adds it around the
            // content.
            val tooltipSize = Size(placeable.width.toFloat(), placeable.height.toFloat())
            subcomposeMeasureScope.layoutTooltip(
                preferredPosition = preferredPosition,
                constraints = constraints,
                targetBounds = targetBounds,
                tooltipSize = tooltipSize
            )
        }
    }
    // subcompose and measure actual prompts
    val actualPlaceables = List(measurableChildPlaceables.size) { index ->
        prompts.getOrNull(index)?.let { prompt ->
            layoutData.getOrNull(index)?.let { (_, position) ->
                val defaults = LumiOnboardingTooltipView.Defaults(
                    arrowPosition = position.asSpecified(),
                    onSkipButtonClick = {
                        prompt.prompt.session.dismiss(LumiOnboardingTooltipView.Result.Skip)
                    }.asSpecified()
                )
                // Carries the prompt's real session and the computed arrow, unlike FakeShowContext
                // used for sizing.
                val showContext = object : LumiOnboardingTooltipView.ShowContext {
                    override val session = prompt.prompt.session
                    override val arrowPosition = position
                }
                // Composed for every prompt whatever its state; AnimatedOnboardingTooltip itself
                // hides prompts that are not Active.
                subcomposeMeasureScope.subcompose("actual_${prompt.prompt}") {
                    CompositionLocalProvider(
                        LocalOnboardingTooltipDefaults provides defaults,
                        LocalOnboardingTooltipShowContext provides showContext
                    ) {
                        AnimatedOnboardingTooltip(
                            showContext = showContext,
                            lumiTooltipPrompt = prompt.prompt,
                            state = prompt.state
                        )
                    }
                }.getOrNull(0)?.measure(measurableChildConstraints)
            }
        }
    }
    return subcomposeMeasureScope.layout(
        width = constraints.maxWidth,
        height = constraints.maxHeight
    ) {
        // x is always 0 from layoutTooltip, so each tooltip starts at the left edge and its margin
        // comes from its own padding.
        for (index in prompts.indices) {
            val layoutDataForPrompt = layoutData.getOrNull(index)
            val actualPlaceable = actualPlaceables.getOrNull(index)
            if (layoutDataForPrompt != null && actualPlaceable != null) {
                val (position, _) = layoutDataForPrompt
                actualPlaceable.placeRelative(
                    position.x.toInt(),
                    position.y.toInt(),
                    zIndex = 0f
                )
            }
        }
    }
}

@Composable
private fun Prompts(
    modifier: Modifier = Modifier,
    store: OnboardingTooltipPrompt.PromptsStore
) {
    // Holds Rect.Zero until the first positioning callback. Because measurePrompts reads it during
    // measure, a later change triggers a remeasure.
    val layoutBounds = remember { mutableStateOf(Rect.Zero) }
    val prompts = store.prompts
    // windowInsetsPadding comes before onGloballyPositioned, so the recorded bounds are the inset
    // area that tooltips are placed in.
    SubcomposeLayout(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .onGloballyPositioned { layoutCoordinates ->
                layoutBounds.value = layoutCoordinates.boundsInRoot()
            }
    ) { constraints ->
        measurePrompts(
            prompts = prompts,
            layoutBounds = layoutBounds,
            subcomposeMeasureScope = this,
            constraints = constraints
        )
    }
}

/**
 * Wraps content with the tooltip layer and provides controller to descendants through
 * LocalOnboardingTooltipController.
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
        // Calls cleanUp when the controller instance changes or the layout leaves composition.
        DisposableEffect(key1 = controller) {
            onDispose {
                controller.cleanUp()
            }
        }
        // Swallow back presses while a prompt is active
        BackHandler(enabled = controller.promptsStore.currentActivePrompt != null, onBack = {})
        Box(
            modifier = modifier.onGloballyPositioned { layoutCoordinates ->
                containerBoundsInRoot.value = layoutCoordinates.boundsInRoot()
            }
        ) {
            // Order sets z-order: the overlay is drawn above the content, and the tooltips above
            // the overlay, so tooltips stay undimmed and get touches before the overlay consumes
            // them.
            content()
            HighlightOverlay(
                modifier = Modifier.matchParentSize(),
                store = controller.promptsStore
            )
            Prompts(
                modifier = Modifier.matchParentSize(),
                store = controller.promptsStore
            )
        }
    }
}

/**
 * Chooses Above or Below for a tooltip and returns its top-left offset plus arrow placement.
 * Example: tooltip height 200px, arrow margin 8px, target top at 150px with Above preferred: 150 <
 * 208, so it flips to Below with y = target bottom + 8. The opposite side is not checked for fit.
 */
private fun Density.layoutTooltip(
    preferredPosition: LumiOnboardingTooltipView.Position,
    constraints: Constraints,
    targetBounds: Rect,
    tooltipSize: Size
): LayoutTooltipResult {
    val arrowVerticalMarginPx = ArrowVerticalMargin.toPx()
    val availableSpace = when (preferredPosition) {
        LumiOnboardingTooltipView.Position.Above -> targetBounds.top
        // The space below runs to maxHeight, taken as the bottom of the layout.
        LumiOnboardingTooltipView.Position.Below -> constraints.maxHeight - targetBounds.bottom
    }
    // Flip to the other side when the tooltip doesn't fit on the preferred one
    val actualPosition = if (availableSpace < tooltipSize.height + arrowVerticalMarginPx) {
        preferredPosition.opposite
    } else {
        preferredPosition
    }
    return when (actualPosition) {
        LumiOnboardingTooltipView.Position.Above -> {
            val targetX = targetBounds.center.x
            // Places the tooltip's bottom edge one arrow margin above the target's top.
            val targetY = targetBounds.top - tooltipSize.height - arrowVerticalMarginPx
            LayoutTooltipResult(
                Offset(
                    x = 0f,
                    y = targetY
                ),
                LumiOnboardingTooltipView.ArrowPosition(
                    actualPosition,
                    targetX.toDp() - TooltipHorizontalMargin
                )
            )
        }
        LumiOnboardingTooltipView.Position.Below -> {
            val targetX = targetBounds.center.x
            // Places the tooltip's top edge one arrow margin below the target's bottom.
            val targetY = targetBounds.bottom + arrowVerticalMarginPx
            LayoutTooltipResult(
                Offset(
                    x = 0f,
                    y = targetY
                ),
                LumiOnboardingTooltipView.ArrowPosition(
                    actualPosition,
                    targetX.toDp() - TooltipHorizontalMargin
                )
            )
        }
    }
}
