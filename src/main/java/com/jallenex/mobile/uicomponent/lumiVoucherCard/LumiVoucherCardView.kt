package com.jallenex.mobile.uicomponent.lumiVoucherCard

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView

object LumiVoucherCardView {
    /**
     * A plain interface, not sealed, so a when over State needs an else branch to compile as an
     * expression.
     */
    interface State {
        object Default : State
        object DefaultDisabled : State
        object Selected : State
        object SelectedDisabled : State
        object Unselected : State
        object UnselectedDisabled : State
        object UnselectedError : State
    }

    interface TrailingIcon {
        data class CircleIcon(
            val icon: com.jallenex.mobile.uicomponent.graphic.Graphic,
            val circleColor: Color,
        ) : TrailingIcon
        /**
         * Inside TrailingIcon the name Graphic means this nested class, so the shared graphic type
         * is written with its full package path.
         */
        data class Graphic(val graphic: com.jallenex.mobile.uicomponent.graphic.Graphic) : TrailingIcon
    }

    data class TagParams(
        val preset: LumiTagView.Preset,
        val text: String,
        val leadingIcon: com.jallenex.mobile.uicomponent.graphic.Graphic? = null,
    )

    data class LinkParams(
        val text: String,
        val onClick: (() -> Unit)? = null,
    )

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

    private val CardShape = RoundedCornerShape(DesignSystem.radii.radius8)
    private val CardHeight = 201.dp

    /**
     * Internal getters let this module read the fixed card size and shape while the backing values
     * stay private.
     */
    internal val cardHeight
        get() = CardHeight

    internal val cardShape
        get() = CardShape
}
