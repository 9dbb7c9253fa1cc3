/*
 * Exception that holds an APIServiceFailedModel, so handlers can read the failure details from
 * model.
 */
package com.jallenex.centricloginauth.exceptions

import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel

class APIServiceException(val model: APIServiceFailedModel) : Exception() {
    companion object {
        private const val serialVersionUID: Long = -7363467676034918683L
    }
}
