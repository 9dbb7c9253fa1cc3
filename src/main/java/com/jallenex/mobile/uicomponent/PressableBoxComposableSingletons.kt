/*
 * Fixed box content: a 300 dp square, built once and reused each time it is composed.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object PressableBoxComposableSingletons {
    /**
     * Because the colour is Color.Unspecified, the background modifier draws no fill, so the
     * square only takes up space.
     */
    val pressableBoxComposable: @Composable BoxScope.() -> Unit = {
        Box(modifier = Modifier.size(300.dp).background(Color.Unspecified))
    }
}
