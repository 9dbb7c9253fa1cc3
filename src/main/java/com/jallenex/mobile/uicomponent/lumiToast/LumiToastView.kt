/*
 * Shows Compose toasts one at a time: the object holds shared enter and exit animations, presets,
 * spacing values and a Controller built on a coroutine scope and a snapshot list of active toasts.
 * Controller.show dismisses every listed toast as Replaced, appends the new toast paired with its
 * Session, and launches coroutines on the scope. These coroutines report the dismissal reason,
 * remove the entry once the exit animation has had time to finish, and, when a timeout is given,
 * dismiss the toast later.
 */
package com.jallenex.mobile.uicomponent.lumiToast

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object LumiToastView {
    private const val ENTER_DURATION = 300
    private const val EXIT_DURATION = 300

    val SuccessLeadingIcon: Graphic.Local.WithResourceId = Graphic(R.drawable.ic_3_0_toast_success, null)
    val DefaultBottomOffset = 80.dp

    /**
     * The lambda returns the full height, so the toast starts one height below its resting place
     * and slides up; the slide-out below mirrors this downward.
     */
    internal val SlideInAnimation = slideInVertically(animationSpec = tween(ENTER_DURATION, easing = FastOutLinearInEasing), initialOffsetY = { it })
    internal val FadeOutAnimation = fadeOut(tween(EXIT_DURATION, easing = FastOutLinearInEasing))
    internal val SlideOutAnimation = slideOutVertically(animationSpec = tween(EXIT_DURATION, easing = FastOutLinearInEasing), targetOffsetY = { it })

    class Controller internal constructor(private val coroutineScope: CoroutineScope, internal val activeToasts: SnapshotStateList<Pair<ActiveToast, Session>>) {
        // show always appends, so the last entry is the newest toast.
        val currentSession: Session? get() = activeToasts.lastOrNull()?.second

        interface Context {
            val session: Session
        }

        fun show(timeoutDismiss: TimeoutDismiss? = TimeoutDismiss(), bottomOffset: Dp = Dp.Unspecified, onDismiss: ((Dismissal) -> Unit)? = null, content: @Composable Context.() -> Unit): Session {
            // Replaced toasts stay in the list until their own removal delay ends, so old and new
            // entries coexist for about 360 ms.
            activeToasts.forEach { it.first.dismiss(Dismissal.Replaced) }
            val toast = ActiveToast(content, enterAnimation = SlideInAnimation, bottomOffset = bottomOffset)
            val session = object : Session {
                // Flips to true once the toast has been dismissed
                override val dismissed = MutableStateFlow(false).apply {
                    // Runs on the controller's scope, so the flow only flips while that scope is
                    // active.
                    coroutineScope.launch {
                        toast.awaitDismissal()
                        value = true
                    }
                }
                override suspend fun awaitDismissal() = toast.awaitDismissal()
                override fun dismiss() {
                    toast.dismiss(Dismissal.Manual)
                }
            }
            val pair = toast to session
            activeToasts += pair
            // The callback gets the reason that awaitDismissal returns, such as Replaced when a
            // later show call displaced this toast.
            coroutineScope.launch { onDismiss?.invoke(toast.awaitDismissal()) }
            coroutineScope.launch {
                toast.awaitDismissal()
                // Wait for the exit animation before removing the toast
                delay((EXIT_DURATION + 60).toLong())
                // With EXIT_DURATION of 300 this runs 360 ms after dismissal.
                activeToasts -= pair
            }
            // A null timeout leaves the toast up until it is replaced or dismissed through its
            // Session.
            if (timeoutDismiss != null) {
                coroutineScope.launch {
                    delay(timeoutDismiss.millis)
                    // With the default TimeoutDismiss this fires after 5000 ms and reports
                    // Timeout(5000).
                    toast.dismiss(Dismissal.Timeout(timeoutDismiss.millis))
                }
            }
            return session
        }
    }

    sealed interface Dismissal {
        object Replaced : Dismissal
        object Manual : Dismissal
        data class Timeout(val millis: Long) : Dismissal
    }

    interface Session {
        val dismissed: StateFlow<Boolean>
        suspend fun awaitDismissal(): Dismissal
        fun dismiss()
    }

    data class Preset(val leadingIcon: Graphic?) {
        companion object {
            val Success = Preset(SuccessLeadingIcon)
            /**
             * The Neutral preset shows no leading icon.
             */
            val Neutral = Preset(null)
        }
    }

    data class TimeoutDismiss(val millis: Long = 5000)

    internal val HorizontalTextToButtonSpacing = 8.dp
    internal val VerticalTextToButtonSpacing = 8.dp
    internal val ButtonWidthThreshold = 52.dp
}
