/*
 * Keeps two composable lambdas as single object fields, so the tab row can pass the same lambda
 * instances each time; both draw a default TabRowDefaults divider.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.customization

import androidx.compose.runtime.Composable

/**
 * Divider lambdas shared by the LRP tab row.
 */
internal object ComposableSingletonsLrpTabRow {
    internal val dividerFirst: @Composable () -> Unit = {
        dividerContentFirst()
    }
    internal val dividerSecond: @Composable () -> Unit = {
        dividerContentSecond()
    }

    @Composable
    private fun dividerContentSecond() {
        TabRowDefaults.Divider()
    }

    @Composable
    private fun dividerContentFirst() {
        TabRowDefaults.Divider()
    }
}
