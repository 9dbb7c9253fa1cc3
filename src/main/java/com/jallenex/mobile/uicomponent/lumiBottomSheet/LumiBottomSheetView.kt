/*
 * Holds the constants, option types and parameter classes that configure a bottom sheet.
 * BottomSheetParams gathers the title, close icon, optional link and sticky-bottom settings,
 * callbacks and composable body, with defaults so callers need pass only content.
 */
package com.jallenex.mobile.uicomponent.lumiBottomSheet

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView

object LumiBottomSheetView {

    const val BLUR_RADIUS = 70
    const val DIM_AMOUNT = .40f

    // Built anew on each access
    internal val closeIcon: Graphic.Local.WithResourceId
        get() = Graphic(R.drawable.ic_3_0_close, "Close")

    /**
     * Data objects give each option a readable toString and value equality, unlike the plain
     * objects in Layout.
     */
    sealed interface DismissBehavior {
        data object Immediate : DismissBehavior
        data object AfterImeClosed : DismissBehavior
    }

    sealed interface Layout {
        object Dynamic : Layout
        object FixedFull : Layout
    }

    /**
     * Every field defaults to null, so LinkParams() builds an empty link.
     */
    data class LinkParams(
        val text: String? = null,
        val leadingIcon: Graphic? = null,
        val onClick: (() -> Unit)? = null
    )

    data class StickyBottomParams(
        val layout: LumiStickyBottomView.Layout,
        val isPrimaryLoading: Boolean = false,
        val isSecondaryLoading: Boolean = false
    )

    data class BottomSheetParams(
        val title: String? = null,
        val hasDivider: Boolean = true,
        val closeIcon: Graphic = LumiBottomSheetView.closeIcon,
        val linkParams: LinkParams? = null,
        val stickyBottomParams: StickyBottomParams? = null,
        val onCloseClick: (() -> Unit)? = null,
        val onMaskClick: (() -> Unit)? = null,
        val content: @Composable () -> Unit,
    )
}
