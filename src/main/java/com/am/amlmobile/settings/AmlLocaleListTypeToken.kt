/*
 * Supplies Gson with the full List<LocaleGroup> type for parsing.
 */
package com.am.amlmobile.settings

import com.am.amlmobile.settings.models.LocaleGroup
import com.google.gson.reflect.TypeToken

class AmlLocaleListTypeToken : TypeToken<List<LocaleGroup>>()
