/*
 * Exception whose message comes from providerMissingMessage with the name "Settings".
 */
package com.jallenex.cxmobile.lrp.common.appProviders

class NoSettingsProvided : Exception() {
    override val message: String = providerMissingMessage("Settings")
}
