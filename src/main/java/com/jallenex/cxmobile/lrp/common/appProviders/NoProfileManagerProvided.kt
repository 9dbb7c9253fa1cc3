/*
 * Exception whose message comes from providerMissingMessage with "ProfileManager".
 */
package com.jallenex.cxmobile.lrp.common.appProviders

class NoProfileManagerProvided : Exception() {
    override val message: String = providerMissingMessage("ProfileManager")
}
