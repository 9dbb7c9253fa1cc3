/*
 * Draws a step indicator from a list of Params. The public LumiSteps folds progressIndex and a
 * fractional progressOffset into one float, animates it linearly over 500 ms, and picks
 * HorizontalSteps for at most two items or VerticalSteps otherwise. Both layouts paint a grey
 * connector and a progress fill on a Canvas under the icons, mark each StepIcon active from the
 * animated value, and render texts through StepTexts. A value of -1 means no progress: no step is
 * active and no fill is drawn. NoStatus draws every circle in the background colour and shows
 * nonStateGraphic.
 */
package com.jallenex.mobile.uicomponent.lumiSteps

import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals

/**
 * Namespace for the step state and the per-step parameter types read by the LumiSteps composables.
 */
@Suppress("ktlint:standard:class-naming")
object LumiSteps {

    /**
     * Lumi Step Status
     */
    sealed interface State {
        /**
         * Progress is ignored: circles take the background colour, show nonStateGraphic, and no
         * fill line is drawn.
         */
        object NoStatus : State

        /**
         * Enables progress: the connector fills, and steps reached by the progress value take the
         * progress colour and activeGraphic.
         */
        object WithStatus : State
    }

    /**
     * Lumi Steps params
     */
    data class Params(
        val inactiveGraphic: Graphic? = null,
        val activeGraphic: Graphic? = null,
        val nonStateGraphic: Graphic? = null,
        val leadTitle: String? = null,
        val title: String? = null,
        val body: String? = null,
        val linkParams: LinkParams? = null,
        val leadTitleColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val titleColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val bodyColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
    )

    /**
     * Shown under the step texts as a one-line bold clickable label; it is skipped when text is
     * null or empty, and a null onClick makes taps do nothing.
     */
    data class LinkParams(
        val text: String,
        val onClick: (() -> Unit)? = null,
    )
}

/**
 * LumiSteps — a step indicator.
 * - up to 2 steps => horizontal variant
 * - more than 2 steps => vertical variant
 */
@Composable
public fun LumiSteps(
    modifier: Modifier = Modifier,
    state: LumiSteps.State,
    list: List<LumiSteps.Params>,
    backgroundColor: Color = DesignSystem.colors.backgroundNeutralMediumgray,
    progressColor: Color = DesignSystem.colors.backgroundBrandJadeDefault,
    leadTitleMaxLines: Int = Int.MAX_VALUE,
    titleMaxLines: Int = Int.MAX_VALUE,
    bodyMaxLines: Int = Int.MAX_VALUE,
    progressIndex: Int,
    progressOffset: Float = 0f,
) {
    // At most two steps use the horizontal layout; three or more stack vertically.
    val isHorizontal = list.size <= 2
    val isWithStatus = state == LumiSteps.State.WithStatus
    // The integer part picks the current step and the fraction fills its connector toward the
    // next; the sum is capped at the last index. Example: 3 steps, index 1, offset 0.4 gives 1.4;
    // index 2, offset 0.7 gives 2.7, capped to 2.0. An index outside the list gives -1.
    val targetProgress = if (progressIndex >= 0 && progressIndex < list.size) {
        (progressOffset.coerceIn(0f, 1f) + progressIndex).coerceAtMost((list.size - 1).toFloat())
    } else {
        -1f
    }
    // In NoStatus the target is always -1, the no-progress value, so neither layout treats any
    // step as active.
    val animatedProgress by animateFloatAsState(
        targetValue = if (isWithStatus) targetProgress else -1f,
        animationSpec = tween(
            durationMillis = 500,
            easing = LinearEasing
        ),
        label = "progress_animation"
    )

    if (isHorizontal) {
        HorizontalSteps(
            modifier,
            list,
            backgroundColor,
            progressColor,
            leadTitleMaxLines,
            titleMaxLines,
            bodyMaxLines,
            isWithStatus,
            animatedProgress,
        )
    } else {
        VerticalSteps(
            modifier,
            list,
            backgroundColor,
            progressColor,
            leadTitleMaxLines,
            titleMaxLines,
            bodyMaxLines,
            isWithStatus,
            animatedProgress,
        )
    }
}

/**
 * Shorthand overload without line limits or offset; it forwards to the full version, whose
 * defaults give Int.MAX_VALUE line limits.
 */
@Composable
public fun LumiSteps(
    modifier: Modifier = Modifier,
    state: LumiSteps.State,
    list: List<LumiSteps.Params>,
    backgroundColor: Color = DesignSystem.colors.backgroundNeutralMediumgray,
    progressColor: Color = DesignSystem.colors.backgroundBrandJadeDefault,
    progressIndex: Int,
) {
    LumiSteps(
        modifier = modifier,
        state = state,
        list = list,
        backgroundColor = backgroundColor,
        progressColor = progressColor,
        progressIndex = progressIndex,
        progressOffset = 0f,
    )
}

/**
 * Places icons in equal-width slots over a horizontal connector, with a second row of centred text
 * columns below.
 */
@Composable
private fun HorizontalSteps(
    modifier: Modifier = Modifier,
    list: List<LumiSteps.Params>,
    backgroundColor: Color,
    progressColor: Color,
    leadTitleMaxLines: Int,
    titleMaxLines: Int,
    bodyMaxLines: Int,
    isWithStatus: Boolean,
    progress: Float,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Connector line and icons
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // Each step gets an equal slice of the width and its icon sits at the slice centre, so
            // the line runs from the first centre to the last. Example: 300 px and 2 steps give
            // stepWidth 150, halfStep 75, lineEnd 225.
            val stepWidth = constraints.maxWidth.toFloat() / list.size
            val halfStep = stepWidth / 2
            // The Canvas is declared before the icon row, so the icons paint over the line.
            Canvas(modifier = Modifier.matchParentSize()) {
                // 18 dp is half the 36 dp icon, so the line passes through the icon centres.
                val lineY = 18.dp.toPx()
                val lineEnd = (list.size - 1) * stepWidth + halfStep
                drawLine(
                    color = backgroundColor,
                    start = Offset(halfStep, lineY),
                    end = Offset(lineEnd, lineY),
                    strokeWidth = 4.dp.toPx(),
                )
                // The fill is drawn after the grey line and covers it from the first centre.
                if (isWithStatus && progress >= 0f) {
                    val iconRadius = 18.dp.toPx()
                    val currentIndex = progress.toInt().coerceAtMost(list.size - 1)
                    val current = currentIndex.toFloat()
                    // Progress runs from the current icon's edge towards the next icon's edge
                    val progressEnd = if (currentIndex < list.size - 1) {
                        (stepWidth - iconRadius * 2).coerceAtLeast(0f) * (progress - current) +
                            (current * stepWidth + halfStep + iconRadius)
                    } else {
                        lineEnd
                    }
                    drawLine(
                        color = progressColor,
                        start = Offset(halfStep, lineY),
                        end = Offset(progressEnd, lineY),
                        strokeWidth = 4.dp.toPx(),
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = DesignSystem.spacings.space16)
            ) {
                // A step is active once progress reaches its index; the 0.01 tolerance lets a
                // value a hair below a whole number still count.
                list.forEachIndexed { index, item ->
                    val active = progress >= index - 0.01f
                    Box(
                        modifier = Modifier.weight(1f, true),
                        contentAlignment = Alignment.Center
                    ) {
                        // The background colour serves as both the inactive and the no-status
                        // circle colour.
                        StepIcon(item, active, isWithStatus, progressColor, backgroundColor, backgroundColor)
                    }
                }
            }
        }
        // Texts
        Row(modifier = Modifier.fillMaxWidth()) {
            // Texts use the same equal weights as the icon row, so each column lines up under its
            // icon.
            list.forEach { item ->
                Column(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(horizontal = DesignSystem.spacings.space16),
                    verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space2),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    StepTexts(item, TextAlign.Center, leadTitleMaxLines, titleMaxLines, bodyMaxLines)
                }
            }
        }
    }
}

/**
 * Stacks one row per step, the indicator on the left and start-aligned texts on the right, with a
 * 28 dp gap below every step but the last.
 */
@Composable
private fun VerticalSteps(
    modifier: Modifier = Modifier,
    list: List<LumiSteps.Params>,
    backgroundColor: Color,
    progressColor: Color,
    leadTitleMaxLines: Int,
    titleMaxLines: Int,
    bodyMaxLines: Int,
    isWithStatus: Boolean,
    progress: Float,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        list.forEachIndexed { index, item ->
            val isLast = index == list.lastIndex

            val active = progress >= index.toFloat() - 0.01f
            // Share of this step's connector to fill: 0 before the step is reached, 1 once passed.
            // Example: progress 1.4 gives 1 for step 0, 0.4 for step 1 and 0 for step 2.
            val itemProgress = (progress - index.toFloat()).coerceIn(0f, 1f)

            // IntrinsicSize.Min sizes the row to its text column, so the indicator's fillMaxHeight
            // canvas spans the whole item, bottom gap included.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
            ) {
                // Indicator column
                VerticalStepIndicator(item, isLast, active, itemProgress, isWithStatus, backgroundColor, progressColor)

                // Text column
                Column(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(
                            start = DesignSystem.spacings.space16,
                            bottom = if (isLast) 0.dp else 28.dp
                        ),
                    verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space2)
                ) {
                    StepTexts(
                        params = item,
                        leadTitleMaxLines = leadTitleMaxLines,
                        titleMaxLines = titleMaxLines,
                        bodyMaxLines = bodyMaxLines,
                    )
                }
            }
        }
    }
}

/**
 * Draws one step's circle plus, except on the last step, a vertical connector reaching down to the
 * next step's icon.
 */
@Composable
private fun VerticalStepIndicator(
    item: LumiSteps.Params,
    isLast: Boolean,
    active: Boolean,
    progress: Float,
    isWithStatus: Boolean,
    backgroundColor: Color,
    progressColor: Color,
) {
    Box(
        modifier = Modifier
            .width(36.dp)
            .fillMaxHeight()
    ) {
        if (!isLast) {
            // Connector line down to the next step's icon
            Canvas(modifier = Modifier.matchParentSize()) {
                val lineX = 18.dp.toPx()
                val lineStart = 18.dp.toPx()
                // The line starts at this icon's centre and ends 18 dp below the box, which is
                // where the next row's icon centre sits.
                val lineEnd = 18.dp.toPx() + size.height
                val iconRadius = 18.dp.toPx()
                val progressStart = lineStart + iconRadius
                // The fill covers the gap between this icon's bottom edge and the next icon's top
                // edge. Example: 100 px row and 27 px radius: fill starts at 54 and spans 100 - 54
                // = 46 px.
                val progressLength = lineEnd - lineStart - iconRadius * 2
                drawLine(
                    color = backgroundColor,
                    start = Offset(lineX, lineStart),
                    end = Offset(lineX, lineEnd),
                    strokeWidth = 4.dp.toPx(),
                )
                // A fraction of exactly 0 draws no fill; the fill's start lies under the icon, so
                // only the part past its edge shows.
                if (isWithStatus && progress > 0f) {
                    val progressEnd = progressLength.coerceAtLeast(0f) * progress + progressStart
                    drawLine(
                        color = progressColor,
                        start = Offset(lineX, lineStart),
                        end = Offset(lineX, progressEnd),
                        strokeWidth = 4.dp.toPx(),
                    )
                }
            }
        }
        // Drawn after the canvas so the circle covers the start of the line.
        StepIcon(item, active, isWithStatus, progressColor, backgroundColor, backgroundColor)
    }
}

/**
 * Draws a 36 dp circle with a centred 20 dp graphic whose choice and tint depend on status and
 * activity.
 */
@Composable
private fun StepIcon(
    item: LumiSteps.Params,
    active: Boolean,
    isWithStatus: Boolean,
    activeColor: Color,
    inactiveColor: Color,
    nonStateColor: Color,
) {
    // The circle colour animates when the step becomes active or inactive.
    val circleColor by animateColorAsState(
        if (isWithStatus) {
            if (active) activeColor else inactiveColor
        } else nonStateColor
    )
    val graphic = if (isWithStatus) {
        // An active step falls back to inactiveGraphic when activeGraphic is null; without status
        // only nonStateGraphic is used, and a null graphic leaves an empty circle.
        if (active) item.activeGraphic ?: item.inactiveGraphic else item.inactiveGraphic
    } else item.nonStateGraphic

    Box(
        modifier = Modifier
            .size(36.dp)
            .background(color = circleColor, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        graphic?.let {
            if (isWithStatus) {
                // A colour filter set on the graphic wins; otherwise active icons are tinted white
                // and inactive ones light grey.
                val tint = it.colorFilter ?: ColorFilter.tint(
                    if (active) DesignSystem.colors.backgroundNeutralWhite else DesignSystem.colors.contentNeutralSecondaryLightGray
                )
                // Empty placeholders leave the circle blank while the graphic loads or if it
                // fails.
                InternalLumiGraphicView(
                    graphic = it,
                    modifier = Modifier.size(20.dp),
                    colorFilter = tint,
                    loadingPlaceholder = {},
                    errorPlaceholder = {},
                )
            } else {
                // Without status no colour filter argument is passed.
                InternalLumiGraphicView(
                    graphic = it,
                    modifier = Modifier.size(20.dp),
                    loadingPlaceholder = {},
                    errorPlaceholder = {},
                )
            }
        }
    }
}

/**
 * Renders lead title, title, body and link in that order, each with its own style and line limit;
 * the link is held to one line.
 */
@Composable
private fun StepTexts(
    params: LumiSteps.Params,
    textAlign: TextAlign = TextAlign.Start,
    leadTitleMaxLines: Int,
    titleMaxLines: Int,
    bodyMaxLines: Int,
) {
    // Lead title
    val lead = params.leadTitle
    // Each text is skipped when null or empty, so a missing part leaves no extra spacedBy gap.
    if (!lead.isNullOrEmpty()) {
        LumiTextView.BasicFormatted(
            text = lead,
            htmlFormatting = TextHtmlFormatting(tagFormatting = TagFormatting.Ignored),
            visuals = TextVisuals(color = params.leadTitleColor, fontWeight = FontWeight.Normal),
            positioning = TextPositioning(textAlign = textAlign),
            constraints = TextConstraints(maxLines = leadTitleMaxLines, overflow = TextOverflow.Ellipsis),
            style = DesignSystem.typography.subtitle2,
        )
    }
    // Title (primary)
    val title = params.title
    if (!title.isNullOrEmpty()) {
        LumiTextView.BasicFormatted(
            text = title,
            htmlFormatting = TextHtmlFormatting(tagFormatting = TagFormatting.Ignored),
            visuals = TextVisuals(color = params.titleColor),
            positioning = TextPositioning(textAlign = textAlign),
            constraints = TextConstraints(maxLines = titleMaxLines, overflow = TextOverflow.Ellipsis),
            style = DesignSystem.typography.title2
        )
    }
    // Body
    val body = params.body
    if (!body.isNullOrEmpty()) {
        LumiTextView.BasicFormatted(
            text = body,
            htmlFormatting = TextHtmlFormatting(tagFormatting = TagFormatting.Ignored),
            visuals = TextVisuals(color = params.bodyColor),
            positioning = TextPositioning(textAlign = textAlign),
            constraints = TextConstraints(maxLines = bodyMaxLines, overflow = TextOverflow.Ellipsis),
            style = DesignSystem.typography.body3
        )
    }
    // Optional inline link (rendered as text button look)
    val linkText = params.linkParams?.text
    if (!linkText.isNullOrEmpty()) {
        // remember keeps one interaction source across recompositions, and a null indication means
        // taps show no ripple.
        LumiTextView.Plain(
            text = linkText,
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { params.linkParams?.onClick?.invoke() },
            visuals = TextVisuals(color = DesignSystem.colors.contentBrandJadeDefault, fontWeight = FontWeight.Bold),
            positioning = TextPositioning(textAlign = textAlign),
            constraints = TextConstraints(maxLines = 1, overflow = TextOverflow.Ellipsis),
            style = DesignSystem.typography.subtitle1,
        )
    }
}
