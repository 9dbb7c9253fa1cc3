/*
 * Alipay result codes, each registering itself in AlipayResultCodeMap under its number when the
 * enum loads.
 */
package com.norvitix.android.orconnect.models

enum class AlipayResultCode(val code: Int) {
    Ok(9000),
    CancelByUser(6001),
    AlipayBackEndOverTime(8000),
    AlipayTransactionError(6004),
    ConnectionError(6002);

    init {
        AlipayResultCodeMap[code] = this
    }
}
