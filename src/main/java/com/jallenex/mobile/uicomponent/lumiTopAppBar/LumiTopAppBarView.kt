package com.jallenex.mobile.uicomponent.lumiTopAppBar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.member

object LumiTopAppBarView {
    private val SmallHeight = 56.dp
    private val LargeHeight = 88.dp

    /**
     * The 48dp layout box holds a 24dp icon, which leaves 12dp of space on each side.
     */
    private val IconLayoutSize = 48.dp
    private val IconViewSize = 24.dp
    /**
     * The leading button is a square as tall as the small bar, so it fills the full 56dp height.
     */
    private val LeadingIconButtonSize = SmallHeight

    private val TextLinkPaddingEnd = 12.dp

    const val ICON_MAX_COUNT = 3

    /**
     * These getters expose the private sizes read-only, and only within this module.
     */
    internal val smallHeight: Dp
        get() = SmallHeight

    internal val largeHeight: Dp
        get() = LargeHeight

    internal val iconLayoutSize: Dp
        get() = IconLayoutSize

    internal val iconViewSize: Dp
        get() = IconViewSize

    internal val leadingIconButtonSize: Dp
        get() = LeadingIconButtonSize

    internal val textLinkPaddingEnd: Dp
        get() = TextLinkPaddingEnd

    sealed interface Variant {
        data class Small(
            val hasDivider: Boolean = true,
        ) : Variant

        data class Large(
            val scrollBehavior: TopAppBarScrollBehavior,
            val hasDivider: Boolean = true,
        ) : Variant

        data class Overlay(
            val scrollState: LazyListState,
        ) : Variant
    }

    sealed interface Badge {
        object None : Badge

        object Dot : Badge

        data class Number(val number: Int) : Badge
    }

    /**
     * By default, overlayColor is overlayPrimary at 70% alpha. It is computed again for each new
     * instance.
     */
    data class IconButtonParams(
        val icon: Graphic,
        val badge: LumiTopAppBarView.Badge? = null,
        val overlayColor: Color = DesignSystem.colors.overlayPrimary.copy(alpha = 0.7f),
        val onTapped: (() -> Unit)? = null,
    )

    data class OverlayHeaderParams(val graphic: Graphic, val overlay: Background? = null)

    data class TextLinkButtonParams(
        val text: String,
        val onTapped: (() -> Unit)? = null,
    )

    sealed interface TrailingAction {
        data class Icons(val params: List<IconButtonParams>) : TrailingAction

        data class TextLink(val params: TextLinkButtonParams) : TrailingAction
    }

    data class TagParams(
        val preset: LumiTagView.Preset = LumiTagView.Preset.member.dark,
        val text: String,
        val leadingIcon: Graphic? = null,
    )

    /**
     * This is a getter, so each read builds a new Graphic rather than returning a shared one. The
     * same applies to backIcon.
     */
    val closeIcon: Graphic.Local.WithResourceId
        get() = Graphic(R.drawable.ic_3_0_close, "Close")

    val backIcon: Graphic.Local.WithResourceId
        get() = Graphic(R.drawable.ic_3_0_back, "Back")
}
