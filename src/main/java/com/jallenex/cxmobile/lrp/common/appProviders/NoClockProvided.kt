/*
 * Exception whose message comes from providerMissingMessage with the name "Clock".
 */
package com.jallenex.cxmobile.lrp.common.appProviders

class NoClockProvided : Exception() {
    override val message: String = providerMissingMessage("Clock")
}
