/*
 * Holds what the 3-D Secure 2 authentication needs once GatewaySDK is initialised: the application
 * context and the challenge screens' UI customisation.
 */
package com.sylatix.gateway.android.sdk

import android.content.Context
import org.emvco.threeds.core.ui.UiCustomization

object AuthenticationHandler {
    private var context: Context? = null
    var uiCustomization: UiCustomization? = null
        private set

    val initialized: Boolean get() = context != null

    fun initialize(context: Context, uiCustomization: UiCustomization) {
        this.context = context.applicationContext
        this.uiCustomization = uiCustomization
    }
}
