/*
 * Exception whose message comes from providerMissingMessage with "ModalController".
 */
package com.jallenex.cxmobile.lrp.common.appProviders

class NoModalControllerProvided : Exception() {
    override val message: String = providerMissingMessage("ModalController")
}
