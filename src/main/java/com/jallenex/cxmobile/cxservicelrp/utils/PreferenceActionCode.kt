/*
 * Declares an enum with three single-letter constants: A, D and U.
 */
package com.jallenex.cxmobile.cxservicelrp.utils

enum class PreferenceActionCode {
    A,
    D,
    U
}
