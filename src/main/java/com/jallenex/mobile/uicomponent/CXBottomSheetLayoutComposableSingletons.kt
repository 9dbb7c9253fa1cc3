/*
 * Fixed composable content for a bottom sheet layout: placeholder sheet text and a button that
 * opens the sheet through the supplied prop.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object CXBottomSheetLayoutComposableSingletons {
    val bottomSheetContentComposable: @Composable ColumnScope.(CXBottomSheetContentProp) -> Unit =
        { Text("Bottom Sheet Content") }

    /**
     * openBottomSheetComposable is read only when this lambda is composed, after the object has
     * finished initialising, so its later declaration is not a problem.
     */
    val bottomSheetLayoutContentComposable: @Composable (CXBottomSheetLayoutContentProp) -> Unit =
        { Button(onClick = it.showBottomSheet, content = openBottomSheetComposable) }

    val openBottomSheetComposable: @Composable RowScope.() -> Unit = { Text("Open bottom sheet") }
}
