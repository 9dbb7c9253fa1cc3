/*
 * Two fixed icon composables, each built once and shared by every caller: a close icon labelled
 * "Clear" and an arrow icon labelled "Search".
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object LocaleSelectComposableSingletons {
    val clearIconComposable: @Composable () -> Unit = {
        androidx.compose.material.Icon(
            painter = painterResource(id = R.drawable.icon_close_no_bg),
            contentDescription = "Clear"
        )
    }

    /**
     * Both content descriptions are hardcoded English strings and are not loaded from resources.
     */
    val searchIconComposable: @Composable () -> Unit = {
        androidx.compose.material.Icon(
            painter = painterResource(id = R.drawable.icon_link_arrow),
            contentDescription = "Search"
        )
    }
}
