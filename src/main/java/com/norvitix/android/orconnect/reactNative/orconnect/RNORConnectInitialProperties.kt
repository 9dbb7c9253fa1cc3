package com.norvitix.android.orconnect.reactNative.orconnect

import android.os.Bundle
import com.norvitix.android.orconnect.reactNative.RNManager

/**
 * @param [language] - language of the page
 * @param [pageName] - identifier of the page
 * @param [params] - data object for the page
 * @param [deviceId] - device identifier, may be null
 */
data class RNORConnectInitialProperties(
    val language: String,
    val pageName: RNManager.ORPage,
    val params: Bundle?,
    val deviceId: String?,
)
