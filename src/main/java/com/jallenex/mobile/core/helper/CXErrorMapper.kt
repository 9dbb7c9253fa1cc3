/*
 * Maps an HTTP status code to its CXErrorModel; a missing code or one below 400 is no error.
 */
package com.jallenex.mobile.core.helper

class CXErrorMapper {
    fun fromCode(code: Int?): CXErrorModel? = when {
        code == null || code < 400 -> null
        code == 401 -> CXErrorModel.Unauthorized
        code == 403 -> CXErrorModel.Forbidden
        code == 404 -> CXErrorModel.NotFound
        code == 408 || code == 504 -> CXErrorModel.RequestTimeout
        code == 503 -> CXErrorModel.ServiceUnavailable
        else -> CXErrorModel.InternalServerError
    }
}
