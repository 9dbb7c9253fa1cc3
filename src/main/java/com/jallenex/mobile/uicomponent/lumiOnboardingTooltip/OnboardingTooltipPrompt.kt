/*
 * Keeps onboarding tooltip prompts in a queue so that only one shows at a time, and lets callers
 * await each prompt's dismissal result. PromptsStore holds a Compose snapshot list that pairs each
 * prompt with a state. New prompts start Active when none is active and Queuing otherwise;
 * dismissing one marks it Dismissed, completes its deferred, promotes the next queued prompt and
 * then drops it. Every list change runs in a coroutine launched on the given scope and guarded by
 * one mutex, so each call returns before its effect shows.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class OnboardingTooltipPrompt(
    val target: TargetData,
    val preferredPosition: LumiOnboardingTooltipView.Position,
    val tooltipContent: @Composable (LumiOnboardingTooltipView.ShowContext) -> Unit,
    val session: LumiOnboardingTooltipView.Session,
) {
    interface State {
        object Dismissed : State
        object Queuing : State
        object Active : State
    }

    data class StatefulPrompt(
        val prompt: OnboardingTooltipPrompt,
        val state: State,
    )

    /**
     * Completes at most once, so if dismiss runs twice for the same prompt, the first result is
     * the one awaiters get.
     */
    private val _dismissEvent =
        CompletableDeferred<LumiOnboardingTooltipView.Result>()

    val dismissEvent: Deferred<LumiOnboardingTooltipView.Result>
        get() = _dismissEvent

    suspend fun awaitDismissal(): LumiOnboardingTooltipView.Result {
        return _dismissEvent.await()
    }

    class PromptsStore(
        private val coroutineScope: CoroutineScope
    ) {
        private val _statefulPrompts = SnapshotStateList<StatefulPrompt>()
        val prompts: List<StatefulPrompt> by derivedStateOf { _statefulPrompts }
        private val mutex = Mutex()
        /**
         * Recomputed whenever the list changes, so add sees the active entry as of the moment it
         * holds the lock.
         */
        val currentActivePrompt: StatefulPrompt? by derivedStateOf {
            _statefulPrompts.firstOrNull { it.state is State.Active }
        }

        fun add(prompt: OnboardingTooltipPrompt) {
            coroutineScope.launch {
                mutex.withLock {
                    // The class is not a data class, so == compares identity and only the same
                    // instance is skipped.
                    if (_statefulPrompts.any { it.prompt == prompt }) return@launch
                    _statefulPrompts.add(StatefulPrompt(
                        prompt = prompt,
                        state = currentActivePrompt
                            .let { if (it == null) State.Active else State.Queuing }
                    ))
                }
            }
        }

        internal fun cleanUp() {
            coroutineScope.launch {
                mutex.withLock {
                    _statefulPrompts.clear()
                }
            }
        }

        fun dismiss(
            prompt: OnboardingTooltipPrompt,
            result: LumiOnboardingTooltipView.Result
        ) {
            coroutineScope.launch {
                mutex.withLock {
                    val index = _statefulPrompts
                        .indexOfFirst { it.prompt == prompt }
                    // An unknown prompt gives index -1 and getOrNull returns null, so nothing is
                    // marked, but completion and promotion below still run.
                    _statefulPrompts
                        .getOrNull(index)
                        ?.let {
                            if (it.state is State.Dismissed) return@let
                            _statefulPrompts[index] = it.copy(state = State.Dismissed)
                        }
                }

                // Runs outside the lock, so other adds and dismissals can change the list during
                // this pause.
                delay(300L)

                prompt._dismissEvent.complete(result)
                // Promote the next queued prompt, then drop the dismissed one
                mutex.withLock {
                    val index = if (_statefulPrompts.any { it.state is State.Active }) -1
                    else _statefulPrompts.indexOfFirst { it.state is State.Queuing }
                    _statefulPrompts
                        .getOrNull(index)
                        ?.let {
                            _statefulPrompts[index] = it.copy(state = State.Active)
                            // The lock is still held here, and both the promoted and the dismissed
                            // entries stay listed for 60 ms. When no prompt is queued, this block
                            // is skipped and the Dismissed entry stays until cleanUp.
                            delay(60L)
                            _statefulPrompts.removeIf { stateful -> stateful.prompt == prompt }
                        }
                }
            }
        }
    }
}
