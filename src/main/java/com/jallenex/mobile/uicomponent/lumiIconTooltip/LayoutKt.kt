/*
 * Shows icon tooltips as an overlay above screen content and places each one above or below its
 * anchor. The public Layout composable draws the content, adds a tap-catching layer and a back
 * handler while a prompt is active, and then draws the Prompts overlay from the controller's
 * prompt store. Prompts measures every prompt twice inside one SubcomposeLayout. The first pass
 * uses a placeholder context to get the tooltip's size. layoutTooltip then turns that size and the
 * anchor's bounds into an offset and an arrow position. The second pass composes the real tooltip
 * with that arrow position.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.jetpackCompose.conditional
import com.jallenex.mobile.uicomponent.utility.asSpecified
import com.jallenex.mobile.uicomponent.utility.coerceIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Stand-in show context for the test tooltips, which are measured before their placement is known.
private val FakeShowContext = object : LumiIconTooltipView.ShowContext {
    // Returns 0.dp for any input, so the first-pass tooltip is measured with its arrow at a fixed
    // spot, whatever the later placement is.
    override val arrowPosition = LumiIconTooltipView.ArrowPosition.default

    // This session always reports not dismissed, does nothing on dismiss, and returns at once from
    // awaitDismissal, so first-pass content cannot end a real session.
    override val session: LumiIconTooltipView.Session = object : LumiIconTooltipView.Session {
        override val dismissed: StateFlow<Boolean> = MutableStateFlow(false)
        override fun dismiss() { }
        override suspend fun awaitDismissal() { }
    }
}

/**
 * [content] is intercepted to block user interaction
 * while there are "active" prompts.
 */
/*
 * There are two parts to the layout:
 * 1. The [content], which is the content of the screen.
 * 2. The [Prompts] overlay, which is the layout of the prompts.
 *
 * The [Prompts] overlay is divided into sub-parts using [SubcomposeLayout],
 * with the sub-parts being subcomposed on each measurement pass as needed.
 *
 * [Prompts]:
 * * [SubcomposeLayout]:
 *   * I. Subcompose [IconTooltipPrompt] (measure pass #1):
 *     * The purpose of this is to get the size of the prompt, to be used to provide info to calculate the placement.
 *     * The test tooltip's [LumiIconTooltipView.ShowContext] is a FAKE object
 *       that makes it know that it is for a test.
 *       (LumiIconTooltipView.ShowContext is not available if a tooltip is not yet decided to be placed and shown)
 *   * II. [layoutTooltip] is called with the sizes of the tooltips to calculate their placements.
 *   * III. Subcompose [IconTooltipPrompt] (measure pass #2):
 *     * The actual prompt is subcomposed and measured.
 *     * It has access to the [LumiIconTooltipView.ShowContext] as well as defaults
 *       specific to the chosen position of the prompt provided via [LocalIconTooltipDefaults]
 *       as a result of the calculations.
 */
@Composable
private fun Prompts(
    store: IconTooltipPrompt.PromptsStore
) {
    // The same list is indexed in all three passes and in placement, so index idx names the same
    // prompt in each step.
    val prompts = store.prompts
    // Starts as Rect.Zero and is set only after positioning, so until then anchor bounds are used
    // unshifted; the measure block reads it, so a change measures the layout again.
    var layoutBounds by remember { mutableStateOf(Rect.Zero) }
    // The safeDrawing inset padding keeps tooltips out of system bars, and it makes this layout's
    // origin differ from the root's, which is why layoutBounds is tracked.
    SubcomposeLayout(
        Modifier
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .onGloballyPositioned { layoutBounds = it.boundsInRoot() }
    ) { constraints ->
        // I. First pass - measure the test tooltips, get their sizes
        val testPlaceables = prompts
            .map { prompt ->
                subcompose("test_${prompt.prompt}") {
                    // Surely it would be inserted into some other composable such as a Box.
                    // We need to emulate the same padding to the tooltip
                    // in order to get the correct width of the tooltip.
                    // There might be other paddings, but we'll deal with that later.
                    Box(Modifier.padding(horizontal = TooltipHorizontalMargin)) {
                        // The Box's horizontal padding matches the padding that
                        // AnimatedIconTooltip applies, so the measured width includes the same
                        // margins as the real tooltip.
                        prompt.prompt.tooltipContent(FakeShowContext)
                    }
                }.getOrNull(0)?.measure(constraints)
            }

        // II. Calculate the placement of each tooltip
        val layoutResults = prompts.mapIndexed { idx, prompt ->
            val size = testPlaceables.getOrNull(idx) ?: return@mapIndexed null
            // Anchor bounds are moved from root space into this layout's space; for example, an
            // anchor at root (100, 300) inside a layout whose top-left is (0, 24) becomes (100,
            // 276).
            layoutTooltip(
                density = this,
                preferredPosition = prompt.prompt.preferredPosition,
                constraints = constraints,
                anchorBounds = prompt.prompt.anchor.boundsInRoot.translate(-layoutBounds.topLeft),
                tooltipSize = Size(size.width.toFloat(), size.height.toFloat()),
            )
        }

        // III. Subcompose the actual tooltips and measure them
        val actualPlaceables = prompts.mapIndexed { idx, prompt ->
            val layoutResult = layoutResults.getOrNull(idx) ?: return@mapIndexed null
            val arrowPosition = layoutResult.arrowPosition
            // The session and arrow position built here are shared by the composition locals and
            // by the tooltip itself.
            val showContext = PromptShowContext(prompt, arrowPosition)
            // The "test_" and "actual_" key prefixes keep each prompt's two subcompositions in
            // separate slots, so the first pass never reuses the real tooltip's state.
            subcompose("actual_${prompt.prompt}") {
                val defaults = LumiIconTooltipView.Defaults(
                    arrowPosition = arrowPosition.asSpecified()
                )
                // Content inside the tooltip can read the chosen arrow position and the real
                // session through these locals instead of through parameters.
                CompositionLocalProvider(
                    LocalIconTooltipDefaults provides defaults,
                    LocalIconTooltipShowContext provides showContext,
                ) {
                    AnimatedIconTooltip(
                        showContext,
                        prompt.prompt,
                        prompt.state,
                    )
                }
            }.getOrNull(0)?.measure(constraints)
        }

        // Place each tooltip
        layout(constraints.maxWidth, constraints.maxHeight) {
            // A prompt is placed only if both passes produced a placeable; the float offset is cut
            // to whole pixels by toInt.
            prompts.indices.forEach { idx ->
                val layoutResult = layoutResults.getOrNull(idx) ?: return@forEach
                val placeable = actualPlaceables.getOrNull(idx) ?: return@forEach
                placeable.place(
                    layoutResult.tooltipLocalOffset.x.toInt(),
                    layoutResult.tooltipLocalOffset.y.toInt(),
                )
            }
        }
    }
}

/**
 * Shows a tooltip inside AnimatedVisibility. visible starts false and is set only in an effect
 * after the first composition, so a prompt that is already Active still goes from hidden to shown
 * and plays enterAnimation. Any later state other than Active runs exitAnimation.
 */
@Composable
private fun AnimatedIconTooltip(
    context: LumiIconTooltipView.ShowContext,
    prompt: IconTooltipPrompt,
    state: IconTooltipPrompt.State,
) {
    var visible by remember { mutableStateOf(false) }
    // Keyed on state, so the effect runs again on each state change and sets visibility from that
    // state alone.
    LaunchedEffect(state) { visible = (state is IconTooltipPrompt.State.Active) }
    AnimatedVisibility(
        visible,
        // Constrain the width of the tooltip.
        // This also imposes the horizontal margins of the tooltip.
        Modifier.padding(horizontal = TooltipHorizontalMargin),
        enter = EnterAnimation,
        exit = ExitAnimation,
    ) {
        prompt.tooltipContent(context)
    }
}

/**
 * Wraps screen content in a full-size Box and provides the controller to descendants. While the
 * store has an active prompt, the back key and taps outside the tooltips dismiss the current
 * session. Prompts is drawn last, so tooltips sit above both the content and the tap layer.
 */
@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
fun LumiIconTooltipView.Layout(
    modifier: Modifier = Modifier,
    /**
     * Each [LumiIconTooltipView.Layout] has its own separate `promptsStore` and
     * the [LumiIconTooltipView.Controller] used in it should be distinct
     * to the one used in other [LumiIconTooltipView.Layout]s.
     */
    controller: LumiIconTooltipView.Controller = rememberIconTooltipController(),
    content: @Composable () -> Unit,
) {
    var layoutBounds by remember { mutableStateOf(Rect.Zero) }

    // Back is intercepted only while a prompt is active. If currentSession is null at that moment,
    // the press is still consumed and nothing is dismissed.
    BackHandler(enabled = controller.promptsStore.currentActivePrompt != null) {
        controller.getCurrentSession()?.dismiss()
    }

    CompositionLocalProvider(
        LocalIconTooltipController provides controller
    ) {
        // cleanUp runs when this Layout leaves the composition or when a different controller is
        // passed in.
        DisposableEffect(controller) {
            onDispose { controller.cleanUp() }
        }
        Box(modifier.fillMaxSize().onGloballyPositioned {
            layoutBounds = it.boundsInRoot()
        }) {
            content()

            // This overlays on top of content to intercept clickings to the content below.
            // This also happens with [LumiIconTooltipView.Position.Below]
            // where the tooltips do not tend to obscure the content.
            // For an active tooltip, users should dismiss it when clicking negative space
            // and not continue to do stuff. This gives them a chance to read or dismiss it.
            Box(
                Modifier
                    .fillMaxSize()
                    .conditional(controller.promptsStore.currentActivePrompt != null) { // Only when there are active tooltips
                        // The pointer handler is attached only while a prompt is active, so at
                        // other times taps reach the content below; the Unit key keeps one handler
                        // for as long as it stays attached.
                        pointerInput(Unit) {
                            detectTapGestures(onTap = {
                                controller.getCurrentSession()?.dismiss()
                            })
                        }
                    }
            )

            // Overlay the icon tooltips
            Prompts(controller.promptsStore)
        }
    }
}

/**
 * Calculates where a tooltip is placed around its anchor.
 */
private fun layoutTooltip(
    density: Density,
    preferredPosition: LumiIconTooltipView.Position,
    constraints: Constraints,
    /**
     * Anchor's bounds within the [Prompts] layout's space.
     */
    anchorBounds: Rect,
    tooltipSize: Size,
): LayoutTooltipResult = with(density) {
    // Decide placement
    val arrowVerticalMarginPx = ArrowVerticalMargin.toPx()

    // Above measures the space from the layout's top edge to the anchor; Below measures the space
    // from the anchor's bottom to the maximum height.
    val availableVerticalSpace = when (preferredPosition) {
        LumiIconTooltipView.Position.Above -> anchorBounds.top
        LumiIconTooltipView.Position.Below -> constraints.maxHeight - anchorBounds.bottom
    }
    // For example, with the anchor's top at 100px, a 12px arrow margin and Above preferred, an
    // 80px tooltip fits (100 ≥ 92), but a 95px one switches to Below; the opposite side is not
    // checked and is only clamped afterwards.
    val fits = availableVerticalSpace >= tooltipSize.height + arrowVerticalMarginPx
    val actualPlacement =
        if (fits) preferredPosition
        else preferredPosition.opposite

    // Tooltip placement
    val rawTooltipOffset = when (actualPlacement) {
        // The tooltip is centred on the anchor: with the anchor's centre at x=200 and width 150,
        // x=125, and its bottom edge sits one arrow margin above the anchor.
        LumiIconTooltipView.Position.Above -> Offset(
            anchorBounds.center.x - tooltipSize.width / 2,
            anchorBounds.top - tooltipSize.height - arrowVerticalMarginPx
        )

        // Below uses the same centring, with the top edge one arrow margin under the anchor's
        // bottom.
        LumiIconTooltipView.Position.Below -> Offset(
            anchorBounds.center.x - tooltipSize.width / 2,
            anchorBounds.bottom + arrowVerticalMarginPx
        )
    }

    // In case the anchor X is so much to the edge
    // that a center-aligned tooltip would go offscreen.
    // Tooltip is shifted horizontally if needed.
    val tooltipOffset = rawTooltipOffset.coerceWithinConstraints(constraints, tooltipSize)

    // centreX is measured from the tooltip's left edge inside its padding. With density 1, the
    // anchor's centre at 200dp, a 16dp margin and offset x 125dp, the arrow centre is at 59dp,
    // which still points at the anchor after clamping.
    LayoutTooltipResult(
        tooltipOffset,
        LumiIconTooltipView.ArrowPosition(
            actualPlacement,
            horizontalOffset = (anchorBounds.center.x.toDp() - TooltipHorizontalMargin) -
                tooltipOffset.x.toDp(),
        )
    )
}

/**
 * Keeps the whole tooltip inside the constraints; for example, with maxWidth 360 and width 200, a
 * raw x of -20 becomes 0 and a raw x of 250 becomes 160.
 */
private fun Offset.coerceWithinConstraints(constraints: Constraints, tooltipSize: Size) =
    this.coerceIn(
        Offset.Zero,
        Offset(
            x = constraints.maxWidth.toFloat(),
            y = constraints.maxHeight.toFloat(),
        ) - Offset(
            x = tooltipSize.width,
            y = tooltipSize.height,
        )
    )
