/*
 * The list item's defaults, which LumiListItemView calls but no file declares: written from that
 * caller and from the compiler's lambda for it beside it (ComposableSingletons.kt), which draws
 * the tick in the brand's jade.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jallenex.mobile.uicomponent.R

object LumiListItemDefaults {

    /** The mark at the end of a selected, enabled row, in place of its trailing item. */
    @Composable
    fun ExpandIcon() {
        Icon(
            painter = painterResource(R.drawable.ic_3_0_list_item_tick),
            contentDescription = null,
            tint = Color(0xFF367878)
        )
    }
}
