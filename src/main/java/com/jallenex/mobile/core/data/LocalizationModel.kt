/*
 * The translations of one locale, as DataManager reads them from TRANSLATION_<locale>.json: a JSON
 * object whose keys are either whole dotted keys ("lrp.offlineHandling.toolbar.noInternet") or
 * nested objects along the dots. text finds a key either way.
 */
package com.jallenex.mobile.core.data

class LocalizationModel : HashMap<String, Any?>() {

    fun text(key: String): String? {
        (get(key) as? String)?.let { return it }
        var node: Any? = this
        for (part in key.split('.')) {
            node = (node as? Map<*, *>)?.get(part) ?: return null
        }
        return node as? String
    }
}
