/*
 * Defines an InMobileException subtype that carries a message, an error code and a cause string.
 */
package com.belnevio.uba

import com.belnevio.InMobileException

class UbaUrlNotSetException(
    message: String,
    errorCode: String,
    cause: String
) : InMobileException(message, errorCode, cause) {
}
