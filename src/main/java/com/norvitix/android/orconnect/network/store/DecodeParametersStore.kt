/*
 * Keeps one DecodeParametersModel for the whole process, set either from JSON parsed with Gson or
 * from a ready model. The decodeParameters property reads it without locking and is null until a
 * save with a non-null argument has run.
 */
package com.norvitix.android.orconnect.network.store

import com.google.gson.Gson
import com.norvitix.android.orconnect.models.internal.DecodeParametersModel
import java.util.concurrent.atomic.AtomicReference

object DecodeParametersStore {

    private val gson = Gson()

    private val decodeParametersAtomic = AtomicReference<DecodeParametersModel>()

    @Synchronized
    fun save(decodeParametersJson: String?) {
        // Null input is ignored, so the earlier model stays in place.
        if (decodeParametersJson == null) return
        decodeParametersAtomic.set(gson.fromJson(decodeParametersJson, DecodeParametersModel::class.java))
    }

    @Synchronized
    fun save(decodeParameters: DecodeParametersModel?) {
        if (decodeParameters != null) {
            decodeParametersAtomic.set(decodeParameters)
        }
    }

    @JvmStatic
    val decodeParameters: DecodeParametersModel?
        get() = decodeParametersAtomic.get()
}
