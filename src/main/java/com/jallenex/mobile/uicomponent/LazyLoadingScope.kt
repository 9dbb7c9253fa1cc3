/*
 * Receiver scope whose member extension align is callable only inside that scope.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface LazyLoadingScope {
    fun Modifier.align(alignment: Alignment): Modifier
}
