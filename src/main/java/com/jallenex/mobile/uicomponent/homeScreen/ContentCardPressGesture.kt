/*
 * Turns pointer input on the card into a pressed flag and a tap action that may open a web page.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.jallenex.mobile.uicomponent.CxWebViewActivity

internal suspend fun PointerInputScope.contentCardPressGesture(
    isPressed: MutableState<Boolean>,
    clickAction: () -> Unit,
    browserUrl: String,
    context: Context,
) {
    // The flag is true from touch down until release or cancel; a completed tap runs clickAction
    // first, then opens the web view only when browserUrl is non-empty.
    detectTapGestures(
        onPress = {
            isPressed.value = true
            tryAwaitRelease()
            isPressed.value = false
        },
        onTap = {
            clickAction.invoke()
            if (browserUrl.isNotEmpty()) {
                context.startActivity(
                    CxWebViewActivity.newIntent(context, url = browserUrl)
                )
            }
        }
    )
}
