package com.jallenex.mobile.core.helper.dataHelper

/**
 * The older stored shape of a provider's payload: the data with the time it was saved. Read back
 * through a Gson type token of the full generic type.
 */
class StorageModel<T> {
    var timestamp: Long = 0L
    var data: T? = null
}
