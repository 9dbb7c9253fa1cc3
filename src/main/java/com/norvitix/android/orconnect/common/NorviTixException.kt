/*
 * IOException that carries a SimpleErrorModel error and an optional underlying cause.
 */
package com.norvitix.android.orconnect.common

import androidx.annotation.Keep

import com.norvitix.android.orconnect.models.SimpleErrorModel

import java.io.IOException

@Keep
class NorviTixException(val error: SimpleErrorModel, cause: Throwable? = null) : IOException(cause)
