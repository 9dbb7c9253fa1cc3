/*
 * Exception whose message comes from providerMissingMessage with "AndroidViewFocusManager".
 */
package com.jallenex.cxmobile.lrp.common.appProviders

class NoAndroidViewFocusManagerProvided : Exception() {
    override val message: String = providerMissingMessage("AndroidViewFocusManager")
}
