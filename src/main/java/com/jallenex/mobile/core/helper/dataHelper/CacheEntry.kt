package com.jallenex.mobile.core.helper.dataHelper

/**
 * One cached server answer as the data providers keep it: the payload with the user token, the
 * locale and the time it was saved. The providers compare token and locale with the current
 * session to decide whether the entry may still be served. Gson writes and reads it as it is.
 */
class CacheEntry<T> {
    var token: String? = null
    var timestamp: Long = 0L
    var locale: String? = null
    var data: T? = null
}
