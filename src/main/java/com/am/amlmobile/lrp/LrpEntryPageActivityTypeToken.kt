/*
 * Captures the generic type EntryPageActivity so Gson can resolve it at runtime.
 */
package com.am.amlmobile.lrp

import com.jallenex.cxmobile.lrp.activity.EntryPageActivity
import com.google.gson.reflect.TypeToken

class LrpEntryPageActivityTypeToken : TypeToken<EntryPageActivity>()
