/*
 * Exception whose message comes from providerMissingMessage with "TaggingContext".
 */
package com.jallenex.cxmobile.lrp.common.appProviders

class NoTaggingContextProvided : Exception() {
    override val message: String = providerMissingMessage("TaggingContext")
}
