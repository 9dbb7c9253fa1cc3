package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMainInfo {
    /**
     * One shared lambda rendering SeparatorView, reusable wherever a separator slot is needed.
     */
    internal val `lambda-831304117`: @Composable () -> Unit = {
        SeparatorView()
    }
}
