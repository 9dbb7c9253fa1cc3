/*
 * Exception whose message comes from providerMissingMessage with the name "Acmc".
 */
package com.jallenex.cxmobile.lrp.common.appProviders

class NoAcmcProvided : Exception() {

    override val message: String = providerMissingMessage("Acmc")
}
