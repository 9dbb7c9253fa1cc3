/*
 * Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry): a plain stand-in.
 * The outcome SFMCSdk.configure reports: 1 for success, -1 for failure.
 */
package com.salesforce.marketingcloud.sfmcsdk

class InitializationStatus(val status: Int) {
    companion object {
        const val SUCCESS = 1
        const val FAILURE = -1
    }
}
