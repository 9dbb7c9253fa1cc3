/*
 * Shows a sample overlay that exercises LumiTextView.BasicFormatted with nested s, i, u, br and a
 * tags. It reports interactions through the toast controller from LocalToastController. One toast
 * appears when the overlay enters composition, and each link click shows another toast built from
 * the click's displayed text, dataMobileUse and url.
 */
package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import com.jallenex.mobile.uicomponent.utility.TextAutoSize

/**
 * The PaddingValues argument is ignored, and the content is placed inside LumiOverlayLayout.
 */
internal val LumiTextViewOverlay: @Composable (PaddingValues) -> Unit = { _ ->
    LumiOverlayLayout {
        val toastController = LocalToastController.current

        // Keyed on Unit, this effect runs once each time the overlay enters composition, not on
        // recomposition.
        LaunchedEffect(Unit) {
            toastController.show {
                LumiToastView(
                    title = "Hey",
                )
            }
        }

        Box(
            modifier = Modifier
                .height(116.dp)
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            // Eight repetitions of the markup must fit a 150 dp wide area, minus padding, inside a
            // 116 dp tall box, with TextAutoSize enabled and title1 as the base typography.
            LumiTextView.BasicFormatted(
                composableModifier = Modifier
                    .padding(horizontal = 32.dp, vertical = 16.dp)
                    .width(150.dp)
                    .background(Color.Transparent),
                composableTextAutoSize = TextAutoSize.Enabled(),
                composableTextTypographyOverride = DesignSystem.typography.title1,
                text = "<s><i>hello <br><br/><a><u>world</u></a> {{amicon}} I am robin</i></s>".repeat(8),
                onLinkClick = { click ->
                    toastController.show {
                        // Each click shows a new toast. The sample a tag has no href or
                        // data-mobile-use attribute.
                        LumiToastView(
                            title = "${click.displayedText} ${click.dataMobileUse} ${click.url}",
                        )
                    }
                },
            )
        }
    }
}
