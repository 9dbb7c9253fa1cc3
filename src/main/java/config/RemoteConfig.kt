/*
 * Values the app reads from its remote configuration: plain strings by dotted key, the titles map that
 * banners read their texts from, and the country codes that the wellness module serves. The wellness
 * repository fills it from the server's config document; until then each value is empty.
 */
package config

import com.jakewharton.rxrelay2.BehaviorRelay

class RemoteConfig {

    val values: BehaviorRelay<Map<String, String>> = BehaviorRelay.createDefault(emptyMap())
    val titleMap: BehaviorRelay<Map<String, Any?>> = BehaviorRelay.createDefault(emptyMap())
    val countryCodes: BehaviorRelay<List<String>> = BehaviorRelay.create()

    fun getString(key: String): String = values.value?.get(key).orEmpty()

    /** Takes a config document: "values" (key to text), "titles" (key to text) and "countryCodes". */
    fun update(values: Map<String, String>?, titles: Map<String, Any?>?, countryCodes: List<String>?) {
        values?.let { this.values.accept(it) }
        titles?.let { titleMap.accept(it) }
        countryCodes?.let { this.countryCodes.accept(it) }
    }

    companion object {
        private val instance = RemoteConfig()

        @JvmStatic
        fun get(): RemoteConfig = instance
    }
}
