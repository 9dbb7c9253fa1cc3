/*
 * The UI kit's typefaces by font name (a font resource such as "gt_walsheim_bold"), loaded once
 * and kept. A name without a font resource gives the system typeface of that family name.
 */
package com.jallenex.mobile.uicomponent.utility

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object FontCache {
    private val cache = HashMap<String, Typeface>()

    @JvmStatic
    fun getFont(context: Context, fontName: String?): Typeface {
        val name = fontName?.substringAfterLast('/')?.substringBeforeLast('.') ?: return Typeface.DEFAULT
        synchronized(cache) {
            cache[name]?.let { return it }
            val id = context.resources.getIdentifier(name, "font", context.packageName)
            val typeface = (if (id != 0) runCatching { ResourcesCompat.getFont(context, id) }.getOrNull() else null)
                ?: Typeface.create(name, Typeface.NORMAL)
            cache[name] = typeface
            return typeface
        }
    }
}
