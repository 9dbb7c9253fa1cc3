/*
 * Shows icon tooltips anchored to bounds that were registered earlier under an AnchorKey. A
 * Controller keeps a registry from keys to AnchorData, filled by register. show looks up the
 * anchor, wraps it in an IconTooltipPrompt that is added to a PromptsStore, and returns a Session
 * whose dismiss goes back through that store. Two coroutines wait on the prompt's awaitDismissal:
 * one runs onDismiss and the other sets the session's dismissed flow to true. cleanUp empties both
 * the store and the registry.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import android.annotation.SuppressLint

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.utility.Specifiable
import com.jallenex.mobile.uicomponent.utility.Unspecified

import androidx.compose.ui.geometry.Rect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import androidx.compose.ui.unit.Dp

object LumiIconTooltipView {
    enum class Position {
        Above, Below;

        val opposite: Position
            get() = when (this) {
                Above -> Below
                Below -> Above
            }
    }

    class Controller internal constructor(
        private val coroutineScope: CoroutineScope,
        private val anchorRegistry: MutableMap<AnchorKey, AnchorData>,
    ) {
        /**
         * Registering a key again replaces its earlier bounds, so only the latest bounds are used
         * by later show calls.
         */
        internal fun register(key: AnchorKey, bounds: Rect) {
            anchorRegistry[key] = AnchorData(bounds)
        }

        internal val promptsStore = IconTooltipPrompt.PromptsStore(coroutineScope)

        internal fun cleanUp() {
            promptsStore.cleanUp()
            anchorRegistry.clear()
        }

        fun show(
            anchorKey: AnchorKey,
            preferredPosition: Position = Position.Above,
            onDismiss: (() -> Unit)? = null,
            content: (@Composable ShowContext.() -> Unit),
        ): Session {
            // An unregistered key adds no prompt and returns the shared no-op session, whose
            // dismissed flow already reads true.
            val anchor = anchorRegistry[anchorKey] ?: return Session.errorLoggingNoOp
            return show(anchor, preferredPosition, onDismiss, content)
        }

        internal fun show(
            anchor: AnchorData,
            preferredPosition: Position = Position.Above,
            onDismiss: (() -> Unit)? = null,
            content: (@Composable ShowContext.() -> Unit),
        ): Session {
            val sessionDismissStateFlow = MutableStateFlow(false)
            // Declared before the session so that the session's methods can capture it. Until the
            // prompt is built and added it is null, so a dismiss or awaitDismissal made through
            // the session during that step does nothing.
            var newPrompt: IconTooltipPrompt? = null

            val session = object : Session {
                override val dismissed: StateFlow<Boolean> = sessionDismissStateFlow

                override suspend fun awaitDismissal() {
                    newPrompt?.awaitDismissal()
                }

                override fun dismiss() {
                    newPrompt
                        ?.let(promptsStore::dismiss)
                }
            }

            newPrompt = IconTooltipPrompt(
                anchor = anchor,
                preferredPosition = preferredPosition,
                tooltipContent = content,
                session = session,
            ).also(promptsStore::add)

            // Runs in the controller's scope, so onDismiss runs only after awaitDismissal returns,
            // and only while that scope is still active.
            coroutineScope.launch {
                newPrompt.awaitDismissal()
                onDismiss?.invoke()
            }

            // Collectors of dismissed see false until the prompt's awaitDismissal returns, and
            // true from then on.
            coroutineScope.launch {
                newPrompt.awaitDismissal()
                sessionDismissStateFlow.value = true
            }

            return session
        }

        @Suppress("GetterSetterNames")
        fun getCurrentSession(): Session? {
            // Returns null when the store has no active prompt.
            return promptsStore.currentActivePrompt?.prompt?.session
        }
    }

    class AnchorKey(private val debugName: String? = null) {
        /**
         * AnchorKey is not a data class, so two keys with the same debugName are still different
         * registry entries.
         */
        override fun toString(): String = debugName ?: "AnchorKey@${hashCode()}"
    }

    data class ArrowPosition(
        val tooltipPosition: Position,
        val horizontalOffset: (Dp) -> Dp,
    ) {
        // Uses the same offset whatever the input is.
        constructor(tooltipPosition: Position, horizontalOffset: Dp) : this(
            tooltipPosition = tooltipPosition,
            horizontalOffset = { horizontalOffset },
        )

        companion object {
            val default = ArrowPosition(
                tooltipPosition = Position.Above,
                horizontalOffset = Dp(0f),
            )
        }
    }

    /**
     * Every field starts Unspecified, so unspecified is a Defaults that sets nothing.
     */
    data class Defaults(
        val modifier: Specifiable<Modifier> = Unspecified,
        val containerColor: Specifiable<Color> = Unspecified,
        val arrowPosition: Specifiable<ArrowPosition> = Unspecified,
    ) {
        companion object {
            val unspecified = Defaults()
        }
    }

    interface Session {
        val dismissed: StateFlow<Boolean>

        fun dismiss()

        suspend fun awaitDismissal()

        companion object {
            @SuppressLint("LogUsage")
            val errorLoggingNoOp = object : Session {
                // Starts true so that callers treat an unmatched show as already over, while
                // dismiss and awaitDismissal return at once.
                override val dismissed: StateFlow<Boolean> = MutableStateFlow(true)

                override fun dismiss() {}

                override suspend fun awaitDismissal() {}
            }
        }
    }

    interface ShowContext {
        val session: Session
        val arrowPosition: ArrowPosition
    }
}
