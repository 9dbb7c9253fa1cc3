/*
 * Builds preview composables for formatted text with toasts: previewOverlay hosts previewContent
 * inside LumiOverlayLayout. previewContent takes the toast controller from LocalToastController
 * and uses that one controller for the launch toast and the click toasts.
 */
package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.b3
import androidx.compose.foundation.layout.o2
import androidx.compose.foundation.layout.t3
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import com.jallenex.mobile.uicomponent.utility.TextAutoSize

// Preview content: shows a toast on launch and another one for every inline link click.
object ComposableSingletonsLumiTextView {
    /**
     * Stored toast content that the launch effect passes to controller.show, run with a
     * LumiToastView.Controller.Context receiver.
     */
    internal val launchToast: @Composable LumiToastView.Controller.Context.() -> Unit = {
        LumiToastView(text = "Hey")
    }

    internal val previewContent: @Composable () -> Unit = {
        val controller = LocalToastController.current
        LaunchedEffect(Unit) {
            // Keyed on Unit, so it runs once when previewContent enters composition, not on each
            // recomposition.
            controller.show(content = launchToast)
        }
        Box(modifier = t3.n(Modifier, 116f).background(Color.b())) {
            // drop(8) removes the first eight characters, "<s><i>he", so the formatter receives
            // text starting at "llo <br>" with the closing tags still present.
            LumiTextView.BasicFormatted(
                "<s><i>hello <br><br/><a><u>world</u></a> {{amicon}} I am robin</i></s>".drop(8),
                t3.s(o2.c(Modifier, 32f, 16f), 150f).background(Color.g()),
                autoSize = TextAutoSize.Enabled(),
                style = DesignSystem.typography.title1,
                onInlineLinkClick = { click ->
                    controller.show {
                        // Each click builds a new toast from the click's displayedText,
                        // dataMobileUse and url, joined by single spaces.
                        LumiToastView(text = "${click.displayedText} ${click.dataMobileUse} ${click.url}")
                    }
                },
            )
        }
    }

    internal val previewOverlay: @Composable b3.() -> Unit = {
        LumiOverlayLayout(previewContent)
    }
}
