/*
 * Builds a ConstraintLayout's inner content: a Scaffold whose bottom bar is the native button bar
 * and whose body is CxNativePageContent. It follows ConstraintLayout's helper-tracking sequence:
 * read helpersHashCode, reset the scope, emit the content, then compare the hash and call
 * onHelpersChanged when it differs.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Forwards its shared states unchanged: button title, enabled and loading go to the bottom bar,
 * the rest to the page body.
 */
internal class CxNativePageConstraintContent(
    private val constraintLayoutScope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val nativeContentViewModel: CxNativeContentViewModel,
    private val buttonTitle :MutableState<String>,
    private val isButtonEnabled: MutableState<Boolean>,
    private val isButtonLoading: MutableState<Boolean>,
    private val bottomContent: @Composable (() -> Unit)?,
    /**背景图的高度*/
    private val bgPhotoHeight: MutableFloatState,
    /**特殊的活动信息 */
    private val campaignInfoText: MutableState<String>,
    private val statusBarHeight: MutableFloatState,
    private val activity: Activity,
){
    @Composable
    fun Content(){
        with(constraintLayoutScope) {
            // The hash must be read before reset(), otherwise the final comparison would be made
            // against already cleared helpers.
            val currHelpersHashCode = helpersHashCode
            reset()
            // The remembered scroll state keeps its position across recompositions and is the
            // single state that drives both the column scroll and the top-button switch.
            val scrollState = rememberScrollState()
            Scaffold(
                modifier = Modifier.fillMaxHeight(),
                bottomBar = { CxNativeButtonBar(nativeContentViewModel, buttonTitle, isButtonEnabled, isButtonLoading) },
                content = { innerPadding ->
                    CxNativePageContent(
                        scrollState = scrollState,
                        nativeContentViewModel = nativeContentViewModel,
                        bottomContent = bottomContent,
                        bgPhotoHeight = bgPhotoHeight,
                        campaignInfoText = campaignInfoText,
                        statusBarHeight = statusBarHeight,
                        activity = activity
                    ).Content(innerPadding)
                }
            )
            if (currHelpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
