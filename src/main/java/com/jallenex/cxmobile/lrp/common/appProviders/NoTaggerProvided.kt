/*
 * Exception whose message comes from providerMissingMessage with the name "Tagger".
 */
package com.jallenex.cxmobile.lrp.common.appProviders

class NoTaggerProvided : Exception() {
    override val message: String = providerMissingMessage("Tagger")
}
