/*
 * Missing-callback error whose JSON-style message embeds code -101, callback type and stage.
 */
package com.jallenex.centricloginauth.journey.exception

class NodeCallbackNotFoundException(callbackType: String, stage: String?) : CCSIClientException("{\"code\":-101, reason:\"$callbackType not found for $stage\", \"message\":\"\"}")
