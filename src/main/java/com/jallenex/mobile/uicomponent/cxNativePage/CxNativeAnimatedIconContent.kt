/*
 * Shows the share icon as a full-width AndroidView. Compose creates the AppCompatImageView once
 * through the factory, then runs CxNativeShareButtonStyle as the update block to apply the
 * drawable and the click listener.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Content composable that shows the share icon as an AndroidView inside an AnimatedVisibility scope.
 */
class CxNativeAnimatedIconContent(
    private val nativeContentViewModel: CxNativeContentViewModel
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        AndroidView(
            factory = ::AppCompatImageView,
            modifier = Modifier
                .fillMaxWidth(),
            update = CxNativeShareButtonStyle(nativeContentViewModel)
        )
    }
}
