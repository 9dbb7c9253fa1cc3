/*
 * A scrolling column of one item, the given content, that reports its scrolling through the given
 * list state (the consent screen collapses its header from that state's scroll offset).
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

@Composable
fun LazyContentColumn(state: LazyListState, content: @Composable () -> Unit) {
    LazyColumn(state = state) {
        item { content() }
    }
}
