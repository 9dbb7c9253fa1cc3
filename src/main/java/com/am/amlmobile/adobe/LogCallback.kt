/*
 * Logs each callback value, including null, as a debug message; passed to Target prefetch calls.
 */
package com.am.amlmobile.adobe

import com.orhanobut.logger.Logger
import com.adobe.marketing.mobile.AdobeCallback

object LogCallback : AdobeCallback<String> {
  override fun call(value: String?) {
    Logger.d("callback: $value")
  }
}
