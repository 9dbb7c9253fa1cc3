/*
 * Merges two LiveData sources into one MediatorLiveData, recomputing the combined value whenever
 * either source emits.
 */
package com.norvitix.android.orconnect.utils.databinding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <S1, S2, O> LiveData<S1>.combineWith(
    liveData: LiveData<S2>,
    combinedObserver: (S1?, S2?) -> O
): LiveData<O> {
    val result = MediatorLiveData<O>()
    result.addSource(this) {
        // Pairs this source's new value with the other's current value, which is null until that
        // source has one.
        result.setValue(combinedObserver.invoke(it, liveData.value))
    }
    result.addSource(liveData) {
        result.setValue(combinedObserver.invoke(value, it))
    }
    return result
}
