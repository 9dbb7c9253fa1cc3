/*
 * Rebuilds an attached compose view's composition; null or detached views are left alone.
 */
package com.jallenex.mobile.uicomponent.utility

import androidx.compose.ui.platform.AbstractComposeView

object ComposeUiUtils {
    fun AbstractComposeView?.reCreateContent() {
        if (this != null && isAttachedToWindow) {
            disposeComposition()
            createComposition()
        }
    }
}
