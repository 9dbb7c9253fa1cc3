/*
 * Gson type token for a nullable CacheEntry whose payload type is left as Any.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataProvider

import com.jallenex.mobile.core.helper.dataHelper.CacheEntry
import com.google.gson.reflect.TypeToken

internal class AccountDetailStorageModelType : TypeToken<CacheEntry<Any?>?>()
