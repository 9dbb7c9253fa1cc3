/*
 * Exception whose message comes from providerMissingMessage with "LoadingOverlayController".
 */
package com.jallenex.cxmobile.lrp.common.appProviders

class NoLoadingOverlayControllerProvided : Exception() {
    override val message: String = providerMissingMessage("LoadingOverlayController")
}
