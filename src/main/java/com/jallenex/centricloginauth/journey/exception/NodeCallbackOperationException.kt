/*
 * Failed-callback error with code -102; a null stage appears as the text null.
 */
package com.jallenex.centricloginauth.journey.exception

class NodeCallbackOperationException(callbackType: String, stage: String?) : CCSIClientException("{\"code\":-102, reason:\"$callbackType operation failed for $stage\", \"message\":\"\"}")
