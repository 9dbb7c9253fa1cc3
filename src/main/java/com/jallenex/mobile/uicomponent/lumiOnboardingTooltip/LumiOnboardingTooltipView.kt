/*
 * Anchors onboarding tooltips to on-screen targets and tracks when each one is dismissed. Targets
 * record their bounds and shape under a key in a shared registry, and `show` must find that key
 * there. If the key is found, the content goes into an `OnboardingTooltipPrompt`, which is added
 * to a prompt store tied to the given coroutine scope. The caller gets back a `Session` that hands
 * awaiting and dismissing over to that prompt. Two coroutines wait for the prompt to finish: one
 * passes its result to `onDismiss`, the other sets the session's `dismissed` flag.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import android.annotation.SuppressLint

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiButton.LumiSuspendButtonView
import com.jallenex.mobile.uicomponent.utility.Specifiable
import com.jallenex.mobile.uicomponent.utility.Unspecified

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Onboarding tooltips that let users continue to the next tooltip or skip any remaining tooltips.
 * A [Controller] shows tooltips anchored to registered targets.
 */

object LumiOnboardingTooltipView {

    /**
     * Equality and `hashCode` are not overridden, so keys compare by identity: two keys with the
     * same `debugName` are separate registry entries, and only the instance used to register can
     * find its target.
     */
    class TargetKey(private val debugName: String? = null) {
        override fun toString(): String {
            return debugName ?: "TargetKey@${hashCode()}"
        }
    }

    /**
     * `horizontalOffset` maps a `Dp` to a `Dp`, so the offset can depend on its argument,
     * while the private constructor wraps a fixed value in a lambda that ignores it.
     */
    data class ArrowPosition(
        val tooltipPosition: Position,
        val horizontalOffset: (Dp) -> Dp,
    ) {
        // Fixed offset, independent of the tooltip width.
        constructor(tooltipPosition: Position, horizontalOffset: Dp) :
            this(tooltipPosition, { horizontalOffset })

        companion object {
            // Passing `Dp(0f)` rather than a lambda picks the private constructor, giving a
            // tooltip above its target with a constant zero offset.
            val default = ArrowPosition(tooltipPosition = Position.Above, horizontalOffset = Dp(0f))
        }
    }

    interface Session {
        val dismissed: StateFlow<Boolean>

        suspend fun awaitDismissal(): Result

        fun dismiss(result: Result)

        companion object {
            @SuppressLint("LogUsage")
            val errorLoggingNoOp: Session =
                object : Session {
                    // Starting at true, along with `awaitDismissal` returning `Next` at once,
                    // makes a tooltip whose target is missing look already finished, so a chain of
                    // tooltips moves past it instead of hanging.
                    override val dismissed: StateFlow<Boolean> = MutableStateFlow(value = true)

                    override suspend fun awaitDismissal(): Result = Result.Next

                    override fun dismiss(result: Result) {
                        // The message is built but not emitted.
                        "Attempted to dismiss a NoOp session with result: $result. This indicates a target was not found."
                    }
                }
        }
    }

    interface ShowContext {
        val session: Session
        val arrowPosition: ArrowPosition
    }

    enum class Position {
        Above,
        Below;

        val opposite: Position
            get() =
                when (this) {
                    Above -> Below
                    Below -> Above
                }
    }

    enum class Result {
        Next,
        Skip
    }

    data class Defaults(
        val modifier: Specifiable<Modifier> = Unspecified,
        val leadingIcon: Specifiable<Graphic> = Unspecified,
        val progressText: Specifiable<String> = Unspecified,
        val skipButtonText: Specifiable<String> = Unspecified,
        val nextButton: Specifiable<@Composable () -> Unit> = Unspecified,
        val containerColor: Specifiable<Color> = Unspecified,
        val arrowPosition: Specifiable<ArrowPosition> = Unspecified,
        val onSkipButtonClick: Specifiable<() -> Unit> = Unspecified,
        val lumiButton: LumiButtonView.Defaults = LumiButtonView.Defaults.unspecified,
        val lumiSuspendButton: LumiSuspendButtonView.Defaults =
            LumiSuspendButtonView.Defaults.unspecified
    ) {
        companion object {
            val unspecified = Defaults()
        }
    }

    class Controller internal constructor(
        private val coroutineScope: CoroutineScope,
        private val targetRegistry: MutableMap<TargetKey, TargetData>,
    ) {

        internal val promptsStore = OnboardingTooltipPrompt.PromptsStore(coroutineScope)
        /**
         * Null whenever the store has no active prompt.
         */
        val currentSession: Session?
            get() = promptsStore.currentActivePrompt?.prompt?.session

        /**
         * After this, `show` for any earlier key returns the no-op session until that target
         * registers again.
         */
        internal fun cleanUp() {
            promptsStore.cleanUp()
            targetRegistry.clear()
        }

        /**
         * Registering an existing key again replaces its data, so the last bounds and shape win.
         */
        internal fun register(key: TargetKey, bounds: Rect, shape: Shape) {
            targetRegistry[key] = TargetData(bounds, shape)
        }

        fun show(
            targetKey: TargetKey,
            preferredPosition: Position = Position.Above,
            onDismiss: ((Result) -> Unit)? = null,
            content: @Composable (ShowContext) -> Unit
        ): Session {
            // An unregistered key never reaches the store, and `onDismiss` is never called for it.
            val data =
                targetRegistry[targetKey]
                    ?: return Session.errorLoggingNoOp

            return show(
                target = data,
                preferredPosition = preferredPosition,
                onDismiss = onDismiss,
                content = content
            )
        }

        internal fun show(
            target: TargetData,
            preferredPosition: Position = Position.Above,
            onDismiss: ((Result) -> Unit)? = null,
            content: @Composable (ShowContext) -> Unit
        ): Session {
            val sessionDismissStateFlow = MutableStateFlow(value = false)
            // Declared before the session because the session refers to the prompt, and the prompt
            // cannot be built without the session; it is set once the prompt exists.
            var newPrompt: OnboardingTooltipPrompt? = null
            val session =
                object : Session {
                    override val dismissed: StateFlow<Boolean> = sessionDismissStateFlow
                    override suspend fun awaitDismissal(): Result =
                        newPrompt?.awaitDismissal() ?: Result.Next

                    override fun dismiss(result: Result) {
                        // Dismissal goes through `promptsStore` rather than straight to the
                        // prompt, so the store's own dismiss logic applies.
                        newPrompt?.also { promptsStore.dismiss(it, result = result) }
                    }
                }

            val prompt =
                OnboardingTooltipPrompt(
                    target = target,
                    preferredPosition = preferredPosition,
                    tooltipContent = content,
                    session = session
                )
            newPrompt = prompt
            // The prompt is in the store before either waiter starts, so `currentSession` can
            // already see it when `show` returns.
            promptsStore.add(prompt)
            // `onDismiss` runs in `coroutineScope`; if that scope is cancelled before dismissal,
            // the callback never fires.
            coroutineScope.launch {
                val result = prompt.awaitDismissal()
                onDismiss?.invoke(result)
            }

            coroutineScope.launch {
                prompt.awaitDismissal()
                // The flag goes from false to true once the prompt's dismissal completes, and
                // nothing here sets it back.
                sessionDismissStateFlow.value = true
            }
            return session
        }
    }
}
