package com.norvitix.android.orconnect.models

import java.util.HashMap

internal val AlipayResultCodeMap = HashMap<Int, AlipayResultCode>()

fun Int?.toAlipayResultCode() = this?.let {
    AlipayResultCodeMap[it]
}
