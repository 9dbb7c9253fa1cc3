/*
 * Draws the app content with each active toast from the controller stacked over it at the bottom
 * center. Layout provides the controller to the whole tree and composes one AnimatedToast per
 * active entry. Each AnimatedToast animates in when first composed and waits on its toast's
 * dismissal. It then animates out with a transition chosen by the kind of dismissal.
 */
package com.jallenex.mobile.uicomponent.lumiToast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.takeOrElse

/**
 * Gives each toast a controller context bound to its session, both as a lambda argument and as a
 * composition local, and pads its bottom by the toast's offset.
 */
@Composable
private fun AnimatedToast(
    modifier: Modifier = Modifier,
    toast: ActiveToast,
    session: LumiToastView.Session,
) {
    var visible by remember {
        mutableStateOf(false)
    }
    // Starts as the fade and is replaced only once the dismissal is known.
    var exitAnimation by remember {
        mutableStateOf(LumiToastView.fadeOutAnimation)
    }
    val toastControllerContext = remember(session) {
        object : LumiToastView.Controller.Context {
            override val session: LumiToastView.Session = session
        }
    }
    // Runs once for as long as this toast stays composed, because Unit never changes as a key.
    LaunchedEffect(Unit) {
        visible = true
        // The exit animation depends on why the toast was dismissed
        val dismissalExit = getExitAnimation(toast.dismissalEvent.await())
        // No suspension happens between these two writes, so the next recomposition sees the
        // hidden state and the new exit transition together.
        visible = false
        exitAnimation = dismissalExit
    }
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = toast.enterAnimation,
        exit = exitAnimation,
    ) {
        Column(modifier = Modifier.padding(horizontal = 24.dp)) {
            CompositionLocalProvider(
                LocalToastControllerContext provides (toastControllerContext),
            ) {
                toast.content(toastControllerContext)
            }
            // An unspecified bottomOffset falls back to the default offset.
            Spacer(Modifier.height(toast.bottomOffset.takeOrElse { LumiToastView.defaultBottomOffset }))
        }
    }
}

/**
 * Manual and Timeout dismissals slide out, while Replaced fades out.
 */
private fun getExitAnimation(exitAnimation: LumiToastView.Dismissal): ExitTransition =
    when (exitAnimation) {
        is LumiToastView.Dismissal.Manual -> LumiToastView.slideOutAnimation
        is LumiToastView.Dismissal.Timeout -> LumiToastView.slideOutAnimation
        is LumiToastView.Dismissal.Replaced -> LumiToastView.fadeOutAnimation
    }

@Composable
fun Layout(
    view: LumiToastView,
    modifier: Modifier = Modifier,
    controller: LumiToastView.Controller = rememberToastController(),
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        CompositionLocalProvider(
            LocalToastController provides (controller),
        ) {
            // Content is composed before the toasts, so the toasts draw on top of it inside the
            // Box.
            content()
            for ((toast, session) in controller.activeToasts) {
                // Keying by toast keeps each toast's remembered state attached to that toast as
                // the active list changes.
                key(toast) {
                    AnimatedToast(
                        Modifier
                            .align(Alignment.BottomCenter),
                        toast,
                        session,
                    )
                }
            }
        }
    }
}
