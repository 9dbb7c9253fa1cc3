/*
 * Shows the inline info bar's leading graphic once it has loaded as a local graphic, sized for the
 * bar size and made pressable. Until it is Ready, nothing is emitted, so the slot takes no space.
 */
package com.jallenex.mobile.uicomponent.lumiInlineInfoBar

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.pressable
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

@Composable
internal fun LeadingIcon(
    graphic: Graphic,
    barSize: LumiInlineInfoBarView.BarSize,
    pressableCallbacks: PressableCallbacks
) {
    val localGraphicLoadable = rememberAsLocalGraphic(graphic)
    if (localGraphicLoadable is Ready) {
        // The size is set before pressable, so the touch area matches the icon size.
        LocalGraphicRenderer(
            graphic = localGraphicLoadable.value,
            modifier = Modifier
                .size(barSize.iconSize)
                .pressable(pressableCallbacks)
        )
    }
}
