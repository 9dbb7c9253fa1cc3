/*
 * Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry): a plain stand-in.
 * The push module's static face: ready once SFMCSdk.configure has set the push module up; its log
 * level and listener are kept.
 */
package com.salesforce.marketingcloud

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class MarketingCloudSdk private constructor() {
    companion object {
        internal var logLevel = android.util.Log.WARN
        internal var logListener: MCLogListener? = null

        @JvmStatic
        fun isReady(): Boolean = SFMCSdk.pushModule != null

        @JvmStatic
        fun setLogLevel(level: Int) {
            logLevel = level
        }

        @JvmStatic
        fun setLogListener(listener: MCLogListener?) {
            logListener = listener
        }

    }
}
