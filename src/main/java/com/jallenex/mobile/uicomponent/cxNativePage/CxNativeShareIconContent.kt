/*
 * Hosts the share icon as an AppCompatImageView inside Compose. The factory creates the view once,
 * and CxNativeShareIconUpdate applies the icon and click handling whenever the update runs.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The AnimatedVisibilityScope receiver limits calls to an AnimatedVisibility content lambda, which
 * is how the action bar shows and hides it.
 */
@Composable
internal fun AnimatedVisibilityScope.CxNativeShareIconContent(
    nativeContentViewModel: CxNativeContentViewModel
) {
    AndroidView(
        factory = { AppCompatImageView(it) },
        modifier = Modifier.fillMaxHeight(),
        update = CxNativeShareIconUpdate(nativeContentViewModel)
    )
}
