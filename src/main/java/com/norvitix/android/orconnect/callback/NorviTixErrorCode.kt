package com.norvitix.android.orconnect.callback

import java.util.concurrent.ConcurrentHashMap

internal val ErrorCodeMap = ConcurrentHashMap<Int, NorviTixErrorCode>()

enum class NorviTixErrorCode(val id: Int) {
    NetworkError(-4),
    Canceled(0),
    Failed(-2),
    UserBack(-3),
    ServiceNotAvailable(503),
    MemberRequired(2020);

    init {
        ErrorCodeMap[id] = this
    }

    companion object {
        /**
         * Returns the error code registered for [code], or [Failed] if there is none
         */
        @JvmStatic
        fun fromCode(code: Int): NorviTixErrorCode {
            return ErrorCodeMap[code] ?: Failed
        }
    }
}
