package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic

/**
 * Namespace only: groups the field's tooltip, state, type and parameter types so callers write
 * LumiFormField.Params and so on.
 */
object LumiFormField {

    // ─────────────────────────────────────────────────────────────────────
    // Tooltip — two visual styles: Inline and Floating
    // ─────────────────────────────────────────────────────────────────────

    sealed interface ToolTip {
        /** Inline tooltip carrying [text]. */
        data class Inline(val text: String) : ToolTip

        /** Floating tooltip carrying [text]. */
        data class Floating(val text: String) : ToolTip
    }

    // ─────────────────────────────────────────────────────────────────────
    // State
    // ─────────────────────────────────────────────────────────────────────

    sealed interface State {
        /**
         * Sealed with singleton members, so a when over State is exhaustive with these three
         * branches and needs no else.
         */
        object Enabled  : State
        object Error    : State
        object Disabled : State
    }

    // ─────────────────────────────────────────────────────────────────────
    // Field type
    // ─────────────────────────────────────────────────────────────────────

    sealed interface FieldType {

        /**
         * A data class rather than an object so the keyboard type travels with the variant; two
         * instances with the same inputType are equal.
         */
        data class TextField(
            val inputType: KeyboardType = KeyboardType.Text
        ) : FieldType

        /**
         * Carries no inputType, so the keyboard for this variant is not set through FieldType.
         */
        object PasswordField : FieldType

        /**
         * The dropdown, date and custom picker variants carry no configuration here.
         */
        object DropdownField : FieldType

        object DatePicker : FieldType

        object CustomPicker : FieldType
    }

    // ─────────────────────────────────────────────────────────────────────
    // Trailing icon slot
    // ─────────────────────────────────────────────────────────────────────

    /**
     * @property icon    Graphic drawn in the trailing slot.
     * @property onClick Optional click handler; null when none is given.
     */
    data class TrailingIcon(
        val icon: Graphic,
        val onClick: (() -> Unit)? = null
    )

    // ─────────────────────────────────────────────────────────────────────
    // Parameters
    // ─────────────────────────────────────────────────────────────────────

    data class Params(
        /** Field label. */
        val title: String,

        /** Current input value. */
        val text: String = "",

        /** Placeholder text; an empty string means none. */
        val placeholderText: String = "",

        /** Error message; empty by default. */
        val errorMessage: String = "",

        /** Optional trailing icon slot. */
        val trailingIcon: TrailingIcon? = null,

        /** Optional tooltip. */
        val toolTip: ToolTip? = null,

        // ── Styling ───────────────────────────────────────────────────────

        /** Color applied to the label. */
        val titleColor: Color = DesignSystem.colors.contentNeutralPrimary,

        /** Color applied to the label once the field is focused. */
        val titleFocusedColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,

        /** Container (fill) color. Defaults to the design-system white. */
        val containerColor: Color = DesignSystem.colors.backgroundNeutralWhite
    )
}
