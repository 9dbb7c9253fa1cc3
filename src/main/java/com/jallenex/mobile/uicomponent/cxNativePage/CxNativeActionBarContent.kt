/*
 * Lays out a compact action bar with a back icon at the start and an optional share icon at the
 * end, kept apart by SpaceBetween. The top padding adds the status-bar inset so the controls clear
 * the status bar. Whether the share icon shows follows needShowShareBtn, with an animated enter
 * and exit. Both icons are native image views configured by the back and share update callbacks.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Reading statusBarHeight during composition means an inset change recomposes and re-pads the row.
 */
@Composable
internal fun AnimatedVisibilityScope.CxNativeActionBarContent(
    statusBarHeight: MutableState<Float>,
    nativeContentViewModel: CxNativeContentViewModel,
    mActivity: Activity?
) {
    // Padding comes before height in the chain, so the 32dp height applies inside the padding.
    // With a 24f inset the whole block is 36 + 32 + 12 = 80dp tall, and the 32dp back icon fills
    // the row's height.
    Row(
        modifier = Modifier
            .padding(start = 24.dp, top = (statusBarHeight.value + 12).dp, end = 24.dp, bottom = 12.dp)
            .height(32.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        /* native back icon */
        AndroidView(
            factory = { AppCompatImageView(it) },
            modifier = Modifier.size(32.dp),
            update = CxNativeBackIconUpdate(nativeContentViewModel, mActivity)
        )

        /* native share btn */
        AnimatedVisibility(
            visible = nativeContentViewModel.needShowShareBtn,
            content = { CxNativeShareIconContent(nativeContentViewModel) }
        )
    }
}
