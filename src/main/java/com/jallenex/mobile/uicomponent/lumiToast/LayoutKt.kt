/*
 * Hosts a toast overlay. Layout gives its content the controller through a composition local, then
 * draws each active toast on top of that content, aligned to the bottom centre. Each AnimatedToast
 * shows itself once, waits for its dismissal event, then hides with an exit animation chosen from
 * the kind of dismissal. The content of a toast reads its own ToastContext through a second
 * composition local.
 */
package com.jallenex.mobile.uicomponent.lumiToast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LumiToastView.Layout(
    modifier: Modifier = Modifier,
    controller: LumiToastView.Controller = rememberToastController(),
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        CompositionLocalProvider(LocalToastController provides controller) {
            content()

            // key(toast) ties each toast's remembered state (visibility, exit animation, context)
            // to that toast, so adding or removing one does not move state onto another.
            controller.activeToasts.forEach { (toast, session) ->
                key(toast) {
                    AnimatedToast(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        toast = toast,
                        session = session
                    )
                }
            }
        }
    }
}

@Composable
private fun AnimatedToast(
    modifier: Modifier = Modifier,
    toast: ActiveToast,
    session: LumiToastView.Session
) {
    // Starts false so the first frame is hidden, and the flip to true in the effect plays the
    // enter animation.
    var visible by remember { mutableStateOf(false) }
    var exitAnimation by remember { mutableStateOf(LumiToastView.FadeOutAnimation) }
    // Rebuilt only when the session changes, so the content keeps the same context across
    // recompositions.
    val context = remember(session) { ToastContext(session) }

    // Keyed on Unit, so this runs once for each toast and suspends at await until that toast is
    // dismissed.
    LaunchedEffect(Unit) {
        visible = true

        val dismissal = toast.dismissalEvent.await()
        visible = false

        // Until a dismissal arrives the exit stays fade-out; here it becomes the animation that
        // matches the dismissal kind.
        exitAnimation = dismissal.exitAnimation
    }

    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = toast.enterAnimation,
        exit = exitAnimation
    ) {
        Column(modifier = Modifier.padding(horizontal = 24.dp)) {
            CompositionLocalProvider(LocalToastControllerContext provides context) {
                toast.content(context)
            }

            Spacer(
                modifier = Modifier.height(
                    height = if (toast.bottomOffset.value.isNaN()) {
                        LumiToastView.DefaultBottomOffset
                    } else {
                        toast.bottomOffset
                    }
                )
            )
        }
    }
}

// Replaced toasts fade out, dismissed or timed-out ones slide out.
private val LumiToastView.Dismissal.exitAnimation: ExitTransition
    get() = when (this) {
        is LumiToastView.Dismissal.Manual -> LumiToastView.SlideOutAnimation
        is LumiToastView.Dismissal.Timeout -> LumiToastView.SlideOutAnimation
        is LumiToastView.Dismissal.Replaced -> LumiToastView.FadeOutAnimation
    }
