/*
 * Keeps icon tooltip prompts in a snapshot list so they take turns. An added prompt becomes Active
 * if no entry is Active at that moment, otherwise Queuing. Dismissing marks it Dismissed, waits
 * 300 ms, completes its dismissal event, then promotes the first queued entry and removes the
 * dismissed one. Every change runs in a coroutine on the given scope under one mutex, so calls
 * return before the list changes.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class IconTooltipPrompt(
    val anchor: AnchorData,
    val preferredPosition: LumiIconTooltipView.Position,
    val tooltipContent: @Composable (context: LumiIconTooltipView.ShowContext) -> Unit,
    val session: LumiIconTooltipView.Session,
) {
    sealed interface State {
        object Queuing : State
        object Active : State
        object Dismissed : State
    }

    class PromptsStore(private val coroutineScope: CoroutineScope) {
        private val _statefulPrompts = SnapshotStateList<StatefulPrompt>()
        private val mutex = Mutex()

        val prompts: List<StatefulPrompt> by derivedStateOf { _statefulPrompts }
        /**
         * Read inside add while the mutex is held, which decides whether a new prompt starts
         * Active.
         */
        val currentActivePrompt by derivedStateOf { _statefulPrompts.firstOrNull { it.state is State.Active } }

        fun add(prompt: IconTooltipPrompt) {
            coroutineScope.launch {
                mutex.withLock {
                    // IconTooltipPrompt has no equals override, so this matches the same instance
                    // only, and re-adding it does nothing.
                    if (_statefulPrompts.any { it.prompt == prompt }) return@withLock
                    _statefulPrompts.add(StatefulPrompt(prompt, if (currentActivePrompt == null) State.Active else State.Queuing))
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

        fun dismiss(prompt: IconTooltipPrompt) {
            coroutineScope.launch {
                mutex.withLock {
                    val index = _statefulPrompts.indexOfFirst { it.prompt == prompt }
                    val statefulPrompt = _statefulPrompts.getOrNull(index)
                    if (statefulPrompt != null && statefulPrompt.state !is State.Dismissed) {
                        // Entries are replaced with copies rather than mutated, so the snapshot
                        // list reports the change.
                        _statefulPrompts[index] = statefulPrompt.copy(state = State.Dismissed)
                    }
                }
                kotlinx.coroutines.delay(300)
                prompt._dismissEvent.complete(Unit)
                // Promote the next queued prompt, then drop the dismissed one
                mutex.withLock {
                    val index = _statefulPrompts.indexOfFirst { it.state is State.Queuing }
                    // With nothing queued, or another entry still Active, only the dismissed entry is removed.
                    val statefulPrompt = _statefulPrompts.getOrNull(index)
                    if (statefulPrompt != null && _statefulPrompts.none { it.state is State.Active }) {
                        _statefulPrompts[index] = statefulPrompt.copy(state = State.Active)
                        // The lock stays held through this pause. Example: A is Active and B is
                        // Queuing; dismiss(A) makes B Active, then 60 ms later A is removed.
                        kotlinx.coroutines.delay(60)
                    }
                    _statefulPrompts.removeIf { it.prompt == prompt }
                }
            }
        }

    }

    data class StatefulPrompt(
        val prompt: IconTooltipPrompt,
        val state: State,
    )

    /**
     * Completed only by PromptsStore.dismiss after its 300 ms delay.
     */
    private val _dismissEvent = CompletableDeferred<Unit>()

    suspend fun awaitDismissal() {
        _dismissEvent.await()
    }

    val dismissEvent: Deferred<Unit> get() = _dismissEvent

}
