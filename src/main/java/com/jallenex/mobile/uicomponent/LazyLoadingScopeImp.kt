/*
 * Stateless scope whose align extension appends a ChildAlignment element carrying the alignment to
 * a modifier chain.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.debugInspectorInfo

object LazyLoadingScopeImp : LazyLoadingScope {

    override fun Modifier.align(alignment: Alignment): Modifier = this.then(
        ChildAlignment(
            alignment = alignment,
            inspectorInfo = debugInspectorInfo {
                name = "align"
                value = alignment
            }
        )
    )
}
