/*
 * Wraps the top bar content in a flat white Material TopAppBar whose height includes the
 * status-bar inset, so the bar's background reaches behind the status bar while its controls sit
 * below it.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R

/**
 * The AnimatedVisibilityScope receiver means this can only be called from inside an
 * AnimatedVisibility content block.
 */
@Composable
internal fun AnimatedVisibilityScope.CxNativeAnimatedTopBar(
    statusBarHeight: MutableState<Float>,
    nativeContentViewModel: CxNativeContentViewModel,
    mActivity: Activity?
) {
    // The height is the inset plus 54dp. A 24f inset gives a 78dp bar, and the content's Box uses
    // the top 24dp as padding.
    TopAppBar(
        modifier = Modifier
            .height((statusBarHeight.value + 54).dp)
            .fillMaxWidth(),
        backgroundColor = colorResource(id = R.color.cx_white),
        elevation = 0.dp,
        content = {
            CxNativeTopBarContent(
                statusBarHeight,
                nativeContentViewModel,
                mActivity
            )
        },
    )
}
