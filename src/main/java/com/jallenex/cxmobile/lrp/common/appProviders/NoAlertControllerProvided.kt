/*
 * Exception whose message comes from providerMissingMessage with "AlertController".
 */
package com.jallenex.cxmobile.lrp.common.appProviders

class NoAlertControllerProvided : Exception() {
    override val message: String = providerMissingMessage("AlertController")
}
