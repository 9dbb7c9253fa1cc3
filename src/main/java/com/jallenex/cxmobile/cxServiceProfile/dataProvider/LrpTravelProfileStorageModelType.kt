/*
 * Gson type token for a nullable CacheEntry with an untyped payload, used through Gson reflection.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataProvider

import com.jallenex.mobile.core.helper.dataHelper.CacheEntry
import com.google.gson.reflect.TypeToken

internal class LrpTravelProfileStorageModelType :
    TypeToken<CacheEntry<Any?>?>()
