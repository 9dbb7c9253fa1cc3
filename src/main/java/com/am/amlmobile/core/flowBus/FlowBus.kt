/*
 * An in-process event bus on a SharedFlow: send publishes an event to the collectors that are
 * listening at that moment (nothing is replayed); on<T>() gives the events of one type.
 */
package com.am.amlmobile.core.flowBus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance

object FlowBus {

    private val mutableEvents = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

    suspend fun send(event: Any) {
        mutableEvents.emit(event)
    }

    inline fun <reified T> on(): Flow<T> = events.filterIsInstance<T>()
}
