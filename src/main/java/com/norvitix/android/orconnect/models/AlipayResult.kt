/*
 * Pairs an Alipay result code with its key/value result data, empty by default.
 */
package com.norvitix.android.orconnect.models

data class AlipayResult(
    val resultCode: AlipayResultCode,
    val result: Map<String, String> = mapOf()
)
