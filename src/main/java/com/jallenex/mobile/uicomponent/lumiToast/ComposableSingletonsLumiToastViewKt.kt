/*
 * Demo composables. The first shows a button that raises a remembered counter and asks the
 * controller from LocalToastController to show a success toast carrying that count. The second
 * hosts that content inside LumiOverlayLayout.
 */
package com.jallenex.mobile.uicomponent.lumiToast

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.b3
import androidx.compose.foundation.layout.t3
import androidx.compose.foundation.p
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout

/**
 * A button that shows a success toast counting how often the button was pressed.
 */
internal val toastDemoContent: @Composable () -> Unit = {
    Column(modifier = p.c(Color.d(), t3.d(Modifier, 1.0f))) {
        val controller = LocalToastController.current
        // remember keeps the count across recompositions, and mutableIntStateOf makes each change
        // observable.
        var count by remember { mutableIntStateOf(0) }
        PrimaryCtaButton(text = "Show") {
            // The count is raised before show is called, so the first toast reads "Hey! 1".
            count++
            controller.show {
                LumiToastView(
                    preset = LumiToastView.Preset.Success,
                    title = "Hey! $count",
                    message = "What",
                ) {
                    // The trailing lambda given to LumiToastView dismisses the toast through
                    // session, which comes from the Context receiver.
                    session.dismiss()
                }
            }
        }
    }
}

/**
 * Hosts [toastDemoContent] in a [LumiOverlayLayout].
 */
internal val toastDemoOverlay: @Composable b3.() -> Unit = {
    LumiOverlayLayout(toastDemoContent)
}
