/*
 * Nests the sign-in status enum, which includes a state for required authentication.
 */
package com.jallenex.mobile.core.utils

class CoreStaticValues {

    enum class EventBusSignInStatus {
        LOADING,
        CANCEL,
        SUCCESS,
        FAIL,
        AUTH_REQUIRED
    }
}
