package com.norvitix.android.orconnect.models

import java.util.HashMap

internal val AlipayResultCodeMap = HashMap<Int, AlipayResultCode>()

fun Int?.toAlipayResultCode() = this?.let {
    AlipayResultCode.values() // the enum's initialiser fills the map the first time it is touched
    AlipayResultCodeMap[it]
}
