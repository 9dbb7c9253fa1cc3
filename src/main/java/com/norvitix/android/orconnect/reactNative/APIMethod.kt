/*
 * Gives each of the four HTTP verbs a fixed integer code, 0 through 3.
 */
package com.norvitix.android.orconnect.reactNative

enum class APIMethod(val code: Int) {
    APIMethodGet(0),
    APIMethodPost(1),
    APIMethodPut(2),
    APIMethodDelete(3),
}
