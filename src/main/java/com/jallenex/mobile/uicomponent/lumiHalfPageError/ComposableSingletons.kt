/*
 * Holds one reusable composable lambda that renders LumiHalfPageErrorView with a remote graphic,
 * title, body and two button labels.
 */
package com.jallenex.mobile.uicomponent.lumiHalfPageError

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.graphic.Graphic

object `ComposableSingletons$LumiHalfPageErrorViewKt` {
    /**
     * A RowScope receiver is required to invoke it; the body repeats "error! " 50 times, giving
     * 350 characters.
     */
    internal var halfPageErrorSample: @Composable RowScope.() -> Unit = {
        LumiHalfPageErrorView(
            graphic = Graphic("https://picsum.photos/100/100", null),
            title = "My Title",
            body = "error! ".repeat(50),
            primaryButtonText = "primary",
            secondaryButtonText = "secondary"
        )
    }
}
