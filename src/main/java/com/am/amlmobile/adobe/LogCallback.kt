package com.am.amlmobile.adobe

import c.f.a.f_2
import com.adobe.marketing.mobile.AdobeCallback

/**
 * Stateless, so one instance serves every call; a null value logs as "null".
 */
object LogCallback : AdobeCallback<String> {
  override fun call(value: String?) {
    f_2.d("callback: $value")
  }
}
