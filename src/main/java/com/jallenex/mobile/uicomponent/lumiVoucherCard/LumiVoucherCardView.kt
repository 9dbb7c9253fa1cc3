/*
 * Renders a selectable voucher card in Compose whose look is driven by one of seven states and a
 * CardParams bundle. The entry composable reduces the state to four flags (compact, selected,
 * enabled, error), derives background and border colors, and passes the flags down into a top row
 * and an optional bottom row. The top row holds a radio indicator, a text column and a trailing
 * graphic. The bottom row holds a dashed divider, supporting text and a link. One remembered
 * pressed flag is written through PressableCallbacks attached to both rows and feeds the
 * StatelessPressableBox that wraps the card. Disabled states keep content visible but swap colors
 * to disabled tokens and drop the link and click handling.
 */
package com.jallenex.mobile.uicomponent.lumiVoucherCard

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import android.annotation.SuppressLint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.StatelessPressableBox
import com.jallenex.mobile.uicomponent.pressable
import com.jallenex.mobile.uicomponent.graphic.withColorFilter
import com.jallenex.mobile.uicomponent.lumiPromotionalBar.LumiPromotionalBarView
import com.jallenex.mobile.uicomponent.lumiRadioButton.RadioButtonIndicator
import com.jallenex.mobile.uicomponent.lumiSelection.ErrorMessage
import com.jallenex.mobile.uicomponent.lumiTag.selectiveState
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.lumiVoucherCard.LumiVoucherCardView.State.Default
import com.jallenex.mobile.uicomponent.lumiVoucherCard.LumiVoucherCardView.State.DefaultDisabled
import com.jallenex.mobile.uicomponent.lumiVoucherCard.LumiVoucherCardView.State.Selected
import com.jallenex.mobile.uicomponent.lumiVoucherCard.LumiVoucherCardView.State.SelectedDisabled
import com.jallenex.mobile.uicomponent.lumiVoucherCard.LumiVoucherCardView.State.Unselected
import com.jallenex.mobile.uicomponent.lumiVoucherCard.LumiVoucherCardView.State.UnselectedDisabled
import com.jallenex.mobile.uicomponent.lumiVoucherCard.LumiVoucherCardView.State.UnselectedError
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.shadow

/**
 * Namespace object sharing its name with the composable function below; it holds the state model,
 * the parameter types and the card's shape and height constants.
 */
object LumiVoucherCardView {
    /**
     * Sealed, so a when over State needs no else branch to compile as an expression.
     */
    sealed interface State {
        /**
         * Default and DefaultDisabled are the compact states: no radio indicator, zero text start
         * padding and a narrower bottom inset. Every state without Disabled in its name counts as
         * enabled, UnselectedError included.
         */
        object Default : State
        object DefaultDisabled : State
        object Selected : State
        object SelectedDisabled : State
        object Unselected : State
        object UnselectedDisabled : State
        object UnselectedError : State
    }

    /**
     * Trailing element at the end of the top row. CircleIcon is recolored when the card is
     * disabled, while Graphic is passed through unchanged in every state.
     */
    sealed interface TrailingIcon {
        data class CircleIcon(
            val icon: com.jallenex.mobile.uicomponent.graphic.Graphic,
            val circleColor: Color,
        ) : TrailingIcon
        data class Graphic(val graphic: com.jallenex.mobile.uicomponent.graphic.Graphic) : TrailingIcon
    }

    /**
     * The preset is not used as is; it goes through selectiveState together with the card's
     * enabled and compact flags before the tag is drawn.
     */
    data class TagParams(
        val preset: LumiTagView.Preset,
        val text: String,
        val leadingIcon: com.jallenex.mobile.uicomponent.graphic.Graphic? = null,
    )

    /**
     * The link is drawn only while the card is enabled. With a null onClick it still appears, but
     * tapping it does nothing.
     */
    data class LinkParams(
        val text: String,
        val onClick: (() -> Unit)? = null,
    )

    /**
     * Every text field is optional, and a null or empty string renders nothing. A null maxLines
     * field means no limit (Int.MAX_VALUE), while leadIn is always capped at one line and
     * promoCode is never capped. The color fields apply only while the card is enabled; disabled
     * states substitute design-system disabled tokens. borderColor replaces the border only in the
     * Unselected state.
     */
    data class CardParams (
        val trailingIcon: TrailingIcon,
        val leadIn: String? = null,
        val title: String? = null,
        val tags: List<TagParams>? = null,
        val body: String? = null,
        val promoCode: String? = null,
        val supportingText: String? = null,
        val link: LinkParams? = null,
        val errorMessage: String? = null,
        val leadInColor: Color = DesignSystem.colors.contentFunctionalReminder,
        val titleColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val bodyColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val promoCodeColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val supportingTextColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        val dividerColor: Color = DesignSystem.colors.dividerPrimary,
        val borderColor: Color? = null,
        val titleMaxLines: Int? = 2,
        val bodyMaxLines: Int? = 2,
        val supportingMaxLines: Int? = 1,
    )

    /**
     * Shared by the background, the border and the Default-state shadow, so all three follow the
     * same rounded outline.
     */
    private val CardShape = RoundedCornerShape(DesignSystem.radii.radius8)
    private val CardHeight = 201.dp

    /**
     * Read-only accessors that expose the private constants to the rest of the module.
     */
    internal val cardHeight
        get() = CardHeight

    internal val cardShape
        get() = CardShape
}

/**
 * Layout ids tag the supporting-text box and the link so that SmartDistributeRow's measure policy
 * can tell its two children apart; they are passed in as leftLayoutId and rightLayoutId.
 */
private const val LEFT_LAYOUT_ID = "supporting"
private const val RIGHT_LAYOUT_ID = "link"

/**
 * A voucher card whose background and border colors are derived from the current [state].
 * The error message below the card is driven by the UnselectedError state.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@androidx.compose.runtime.Composable
fun LumiVoucherCardView(
    modifier: Modifier = Modifier,
    state: LumiVoucherCardView.State = LumiVoucherCardView.State.Default,
    params: LumiVoucherCardView.CardParams,
    onClick: (() -> Unit)? = null,
) {
    // Worked cases: Selected gives compact=false, selected=true, enabled=true, errorType=false.
    // DefaultDisabled gives compact=true, selected=false, enabled=false, errorType=false.
    val compact = isDefault(state)
    val selected = isSelected(state)
    val enabled = isEnabled(state)
    val errorType = (state == UnselectedError)

    // One pressed flag serves both sections, so pressing either row gives the whole card the
    // pressed look through StatelessPressableBox.
    val isPressedState = remember { mutableStateOf(false) }

    // Recreated only when onClick or enabled changes.
    val callbacks = remember(onClick, enabled) {
        object : PressableCallbacks {
            override fun onDown() {
                // A disabled card never enters the pressed look and never fires onClick.
                if (!enabled) return
                isPressedState.value = true
            }

            override fun onClick() {
                if (!enabled) return
                onClick?.invoke()
            }

            /**
             * The flag is cleared without checking enabled, so it is reset even if the card became
             * disabled while the press was held.
             */
            override fun onUp() {
                isPressedState.value = false
            }
        }
    }

    val cardShape = LumiVoucherCardView.cardShape
    val backgroundColor = resolveBackgroundColor(state)
    val borderColor = resolveBorderColor(state, params)

    // Because && binds tighter than ||, this reads supportingText != null || (enabled && link !=
    // null). A disabled card with a link and no supporting text gives false, so the divider and
    // bottom row are left out. A non-null but empty supportingText gives true, so the divider
    // shows with an empty left slot.
    val isBottomSectionShown = (params.supportingText != null || enabled && params.link != null)
    Column(modifier = modifier) {
        StatelessPressableBox(isPressedState.value) {
            // The shadow is added only in Default; the background and the 1dp border both use
            // cardShape.
            Column(
                modifier = Modifier
                    .applyCardShadow(state)
                    .background(backgroundColor, cardShape)
                    .border(
                        width = 1.dp,
                        color = borderColor,
                        shape = cardShape
                    )
            ) {
                // compact hides the radio indicator and removes the text start padding. selected
                // and errorType reach only the indicator, and enabled drives the text, tag and
                // graphic colors.
                TopSection(
                    callbacks = callbacks,
                    isRadioButtonLeftSection = compact,
                    isShowLeadIn = selected,
                    isEnable = enabled,
                    isTitleCardDefaultStyle = errorType,
                    params = params,
                    onClick = onClick
                )

                // isTitleCardDefaultStyle here carries isBottomSectionShown, not the error flag
                // that TopSection receives under the same name; it decides whether the bottom
                // section is composed at all.
                BottomSection(
                    callbacks = callbacks,
                    isBorderShown = compact,
                    isEnable = enabled,
                    params = params,
                    isTitleCardDefaultStyle = isBottomSectionShown
                )
            }
        }
        // Placed outside StatelessPressableBox, so the error line is not part of the pressed card
        // area.
        ErrorMessage(
            selected,
            errorType,
            params.errorMessage,
        )
    }
}

/**
 * Lays out the top row: an optional radio indicator, a weighted text column and a trailing
 * graphic. The row carries the shared pressable callbacks, and the indicator also has its own
 * clickable that calls onClick directly.
 */
@androidx.compose.runtime.Composable
private fun TopSection(
    callbacks: PressableCallbacks,
    isRadioButtonLeftSection: Boolean, // true in the default states, where the radio button is hidden
    isShowLeadIn: Boolean,
    isEnable: Boolean,
    isTitleCardDefaultStyle: Boolean,
    params: LumiVoucherCardView.CardParams,
    onClick: (() -> Unit)?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .pressable(callbacks)
            .padding(
                start = DesignSystem.spacings.space16,
                top = DesignSystem.spacings.space12,
                end = DesignSystem.spacings.space16,
                bottom = DesignSystem.spacings.space12,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // isDefaultError receives enabled, so it both gates the indicator's clickable and reaches
        // RadioButtonIndicator; isShowPressed receives the error flag.
        RadioButton(
            isShow = isRadioButtonLeftSection,
            isShowLeadIn = isShowLeadIn,
            isDefaultError = isEnable,
            isShowPressed = isTitleCardDefaultStyle,
            onClick = onClick
        )

        // With weight(1f, true), the text column is measured after the unweighted indicator and
        // graphic and takes the remaining width. Long text therefore wraps instead of pushing the
        // graphic out.
        TextContentSection(
            modifier = Modifier
                .weight(1f, true),
            params = params,
            isInitiallyExpanded = isRadioButtonLeftSection,
            isShowFullGreenText = isEnable,
        )

        // isInitiallyExpanded here carries the enabled flag, which chooses between the original
        // and the disabled icon colors.
        Graphic(
            callbacks = callbacks,
            isInitiallyExpanded = isEnable,
            params = params,
        )

    }
}

@androidx.compose.runtime.Composable
private fun TextContentSection(
    modifier: Modifier,
    params: LumiVoucherCardView.CardParams,
    isInitiallyExpanded: Boolean,
    isShowFullGreenText: Boolean,
) {
    // Start padding is 0 in the compact states, where no indicator precedes the text, and space8
    // otherwise. spacedBy adds space4 only between emitted children, and absent texts emit
    // nothing, so they leave no gap.
    Column(
        modifier = modifier.padding(
            start = if (isInitiallyExpanded) 0.dp else DesignSystem.spacings.space8,
            end = DesignSystem.spacings.space8
        ),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4)
    ) {
        // The lead-in is capped at one line whatever the params say.
        VoucherText(
            params.leadIn,
            params.leadInColor,
            DesignSystem.typography.subtitle2,
            isShowFullGreenText,
            1
        )
        VoucherText(
            params.title,
            params.titleColor,
            DesignSystem.typography.title2,
            isShowFullGreenText,
            params.titleMaxLines
        )
        Tags(
            params = params,
            isInitiallyExpanded = isInitiallyExpanded,
            isShowFullGreenText = isShowFullGreenText,
        )
        VoucherText(
            params.body,
            params.bodyColor,
            DesignSystem.typography.body3,
            isShowFullGreenText,
            params.bodyMaxLines
        )
        // No maxLines argument is passed, so the promo code falls back to Int.MAX_VALUE lines.
        VoucherText(
            params.promoCode,
            params.promoCodeColor,
            DesignSystem.typography.body3,
            isShowFullGreenText
        )
    }
}

/**
 * Renders at most two tags. A single tag is placed directly, while two or more go into SmartTagRow
 * and entries after the second are not drawn.
 */
@androidx.compose.runtime.Composable
private fun Tags(
    params: LumiVoucherCardView.CardParams,
    isInitiallyExpanded: Boolean,
    isShowFullGreenText: Boolean,
) {
    val tags = params.tags
    // A null list and an empty list both render nothing.
    if (tags.isNullOrEmpty()) return

    if (tags.size == 1) {
        tags.firstOrNull()?.let { tag ->
            LumiTagView(
                preset = selectiveState(tag.preset, isShowFullGreenText, isInitiallyExpanded),
                leadingIcon = tag.leadingIcon,
                text = tag.text,
            )
        }
    } else if (tags.isNotEmpty()) {
        SmartTagRow(
            modifier = Modifier.fillMaxWidth(),
            spacing = DesignSystem.spacings.space8,
        ) {
            // firstOrNull and getOrNull(1) pick exactly the first two entries of the list.
            tags.firstOrNull()?.let { tag ->
                LumiTagView(
                    preset = selectiveState(tag.preset, isShowFullGreenText, isInitiallyExpanded),
                    leadingIcon = tag.leadingIcon,
                    text = tag.text,
                )
            }
            tags.getOrNull(1)?.let { tag ->
                LumiTagView(
                    preset = selectiveState(tag.preset, isShowFullGreenText, isInitiallyExpanded),
                    leadingIcon = tag.leadingIcon,
                    text = tag.text,
                )
            }
        }
    }
}

// Hidden in the default states; clickable only while the card is enabled.
@androidx.compose.runtime.Composable
private fun RadioButton(
    isShow: Boolean,
    isShowLeadIn: Boolean,
    isDefaultError: Boolean,
    isShowPressed: Boolean,
    onClick: (() -> Unit)?,
) {
    if (!isShow) {
        // indication = null gives no ripple. The click calls onClick directly rather than through
        // PressableCallbacks, so tapping the indicator does not set the pressed flag.
        Box(
            Modifier.then(
                if (isDefaultError)
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClick?.invoke() }
                    )
                else
                    Modifier
            )
        ) {
            RadioButtonIndicator(
                isShowLeadIn,
                isDefaultError,
                isShowPressed
            )
        }
    }
}

/**
 * Draws nothing for null or empty text. When isShowFullGreenText is false (a disabled card), the
 * given color is replaced with contentFunctionalDisabled. A null maxLines becomes Int.MAX_VALUE,
 * and HTML tags use TagFormatting.Ignored.
 */
@androidx.compose.runtime.Composable
private fun VoucherText(
    text: String?,
    color: Color,
    textStyle: TextStyle,
    isShowFullGreenText: Boolean,
    maxLines: Int? = null,
) {
    if (text != null && text.isNotEmpty()) {
        LumiTextView.BasicFormatted(
            text = text,
            visuals = TextVisuals(
                color = if (isShowFullGreenText) color else DesignSystem.colors.contentFunctionalDisabled,
            ),
            constraints = TextConstraints(maxLines = maxLines ?: Int.MAX_VALUE),
            htmlFormatting = TextHtmlFormatting(
                tagFormatting = TagFormatting.Ignored
            ),
            style = textStyle
        )
    }
}

/**
 * Composed only when isTitleCardDefaultStyle is true. It draws a dashed divider, then a row with
 * the supporting text on the left and the link on the right, placed by SmartDistributeRow. The row
 * carries the same pressable callbacks as the top row.
 */
@androidx.compose.runtime.Composable
private fun BottomSection(
    callbacks: PressableCallbacks,
    isBorderShown: Boolean,
    isEnable: Boolean,
    params: LumiVoucherCardView.CardParams,
    isTitleCardDefaultStyle: Boolean,
) {
    if (isTitleCardDefaultStyle) {
        // A disabled card uses dividerPrimary, which is also the default dividerColor, so a custom
        // divider color shows only while the card is enabled.
        DashedDivider(
            color = if (isEnable) params.dividerColor else DesignSystem.colors.dividerPrimary
        )

        // The start inset is space16 in the compact states and space48 otherwise.
        SmartDistributeRow(
            modifier = Modifier
                .fillMaxWidth()
                .pressable(callbacks)
                .padding(
                    start = if (isBorderShown) DesignSystem.spacings.space16 else DesignSystem.spacings.space48,
                    top = DesignSystem.spacings.space12,
                    end = DesignSystem.spacings.space16,
                    bottom = DesignSystem.spacings.space12,
                ),
            spacing = DesignSystem.spacings.space8,
            leftLayoutId = LEFT_LAYOUT_ID,
            rightLayoutId = RIGHT_LAYOUT_ID
        ) {
            if (params.supportingText != null && params.supportingText.isNotEmpty()) {
                // Gives the supporting slot at least 20dp of height and centers its text
                // vertically at the start.
                Box(
                    modifier = Modifier
                        .layoutId(LEFT_LAYOUT_ID)
                        .heightIn(min = 20.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // A null supportingMaxLines means no line limit; while disabled, the color
                    // falls back to the disabled token.
                    LumiTextView.BasicFormatted(
                        text = params.supportingText,
                        visuals = TextVisuals(
                            color = if (isEnable) params.supportingTextColor else DesignSystem.colors.contentFunctionalDisabled,
                        ),
                        constraints = TextConstraints(maxLines = params.supportingMaxLines?.toInt() ?: Int.MAX_VALUE),
                        htmlFormatting = TextHtmlFormatting(
                            tagFormatting = TagFormatting.Ignored
                        ),
                        style = DesignSystem.typography.body3
                    )
                }
            }

            // The link requires enabled, which matches the enabled && link check inside
            // isBottomSectionShown.
            if (isEnable) {
                val linkParams = params.link
                if (linkParams != null) {
                    // There is no ripple on tap. The tap forwards to onLinkClick, which invokes
                    // LinkParams.onClick only if it is set, and the text stays on one
                    // right-aligned line.
                    LumiTextView.Plain(
                        text = linkParams.text,
                        modifier = Modifier
                            .layoutId(RIGHT_LAYOUT_ID)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onLinkClick(linkParams) },
                        visuals = TextVisuals(
                            color = DesignSystem.colors.contentBrandJadeDefault
                        ),
                        positioning = TextPositioning(
                            textAlign = TextAlign.Right,
                        ),
                        constraints = TextConstraints(maxLines = 1),
                        style = DesignSystem.typography.subtitle1,
                    )
                }
            }
        }
    }
}

/**
 * Draws a full-width horizontal dashed line with a period of dashSize + gapSize. With the defaults
 * the period is 13dp, so on a 100dp width the dashes start at 0, 13, …, 91: eight dashes, the last
 * running from 91 to 99dp.
 */
@androidx.compose.runtime.Composable
private fun DashedDivider(
    color: Color,
    thickness: Dp = 1.dp,
    dashSize: Dp = 8.dp,
    gapSize: Dp = 5.dp,
) {
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(thickness)
    ) {
        // The intervals are converted to pixels with the current density. Phase 0 starts the
        // pattern with a dash at the left edge.
        val pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(dashSize.toPx(), gapSize.toPx()),
            0f
        )
        drawLine(
            color = color,
            start = Offset.Zero,
            end = Offset(size.width, 0f),
            strokeWidth = thickness.toPx(),
            pathEffect = pathEffect
        )
    }
}

/**
 * Hands its children to SmartDistributeRowMeasurePolicy. The policy is remembered and rebuilt only
 * when spacing or either layout id changes, so recompositions with the same arguments reuse it.
 */
@androidx.compose.runtime.Composable
private fun SmartDistributeRow(
    modifier: Modifier = Modifier,
    spacing: Dp = 0.dp,
    leftLayoutId: Any = "left",
    rightLayoutId: Any = "right",
    content: @androidx.compose.runtime.Composable () -> Unit,
) {
    val measurePolicy = remember(leftLayoutId, rightLayoutId, spacing) {
        SmartDistributeRowMeasurePolicy(spacing, leftLayoutId, rightLayoutId)
    }

    Layout(
        modifier = modifier,
        content = content,
        measurePolicy = measurePolicy,
    )
}

/**
 * Hands its children to SmartTagRowMeasurePolicy, which is remembered and rebuilt only when
 * spacing changes.
 */
@androidx.compose.runtime.Composable
private fun SmartTagRow(
    modifier: Modifier = Modifier,
    spacing: Dp,
    content: @androidx.compose.runtime.Composable () -> Unit,
) {
    val measurePolicy = remember(spacing) {
        SmartTagRowMeasurePolicy(spacing)
    }

    Layout(
        modifier = modifier,
        content = content,
        measurePolicy = measurePolicy,
    )
}

/**
 * Converts the trailing icon into a LumiPromotionalBarView.GraphicMode for GraphicModeRenderer,
 * along with the shared callbacks. When isInitiallyExpanded (enabled) is false, a CircleIcon's
 * icon is tinted backgroundNeutralWhite and its circle becomes contentNeutralSecondaryLightGray. A
 * Graphic is passed unchanged.
 */
@androidx.compose.runtime.Composable
private fun Graphic(
    callbacks: PressableCallbacks,
    isInitiallyExpanded: Boolean,
    params: LumiVoucherCardView.CardParams
) {
    GraphicModeRenderer(
        when (params.trailingIcon) {
            is LumiVoucherCardView.TrailingIcon.CircleIcon -> LumiPromotionalBarView.GraphicMode.Icon(
                if (isInitiallyExpanded) params.trailingIcon.icon else params.trailingIcon.icon.withColorFilter(
                    ColorFilter.tint(DesignSystem.colors.backgroundNeutralWhite)
                ),
                if (isInitiallyExpanded) params.trailingIcon.circleColor else DesignSystem.colors.contentNeutralSecondaryLightGray
            )

            is LumiVoucherCardView.TrailingIcon.Graphic -> LumiPromotionalBarView.GraphicMode.Graphic(
                params.trailingIcon.graphic
            )
        },
        callbacks
    )
}

/**
 * Only Default gets the medium shadow. Every other state, Selected and DefaultDisabled included,
 * returns the receiver unchanged.
 */
private fun Modifier.applyCardShadow(state: LumiVoucherCardView.State): Modifier {
    return if (state == Default)
        shadow(DesignSystem.shadows.medium, LumiVoucherCardView.cardShape)
    else this
}

/**
 * A state is enabled when it is not one of the three Disabled states, so UnselectedError counts as
 * enabled.
 */
private fun isEnabled(state: LumiVoucherCardView.State): Boolean {
    return state != DefaultDisabled && state != SelectedDisabled && state != UnselectedDisabled
}

private fun isDefault(state: LumiVoucherCardView.State): Boolean {
    return state == Default || state == DefaultDisabled
}

/**
 * Also true for SelectedDisabled, so the indicator's lead-in flag stays on when a selected card is
 * disabled.
 */
private fun isSelected(state: LumiVoucherCardView.State): Boolean {
    return state == Selected || state == SelectedDisabled
}

private fun onLinkClick(linkParams: LumiVoucherCardView.LinkParams) = linkParams.onClick?.invoke()

/**
 * An exhaustive when over the sealed State. Default, Unselected and UnselectedError get white,
 * Selected gets the success background, and all three Disabled states get the disabled background.
 */
@androidx.compose.runtime.Composable
private fun resolveBackgroundColor(state: LumiVoucherCardView.State): Color {

    val backgroundColor = when (state) {
        Default, Unselected -> {
            DesignSystem.colors.backgroundNeutralWhite
        }

        Selected -> {
            DesignSystem.colors.backgroundFunctionalSuccess
        }

        DefaultDisabled, SelectedDisabled, UnselectedDisabled -> {
            DesignSystem.colors.backgroundFunctionalDisabled
        }

        UnselectedError -> {
            DesignSystem.colors.backgroundNeutralWhite
        }
    }

    return backgroundColor
}

/**
 * A custom params.borderColor applies only in Unselected and is ignored in every other state. For
 * example, a borderColor with state Selected still returns borderFunctionalSuccess.
 */
@androidx.compose.runtime.Composable
private fun resolveBorderColor(
    state: LumiVoucherCardView.State,
    params: LumiVoucherCardView.CardParams
): Color {

    if (params.borderColor != null && state == Unselected) {
        return params.borderColor
    }

    return when (state) {
        // The compact states give the 1dp border Color.Unspecified.
        Default, DefaultDisabled -> {
            Color.Unspecified
        }

        Selected -> {
            DesignSystem.colors.borderFunctionalSuccess
        }

        // Unselected reaches this branch only when no custom borderColor was given.
        SelectedDisabled, UnselectedDisabled, Unselected -> {
            DesignSystem.colors.borderNeutralDarkgray
        }

        UnselectedError -> {
            DesignSystem.colors.borderFunctionalError
        }
    }
}
