/*
 * A query map for Retrofit's @QueryMap that sends a list value as the same key repeated once per
 * element (?id=1&id=2), which a plain map cannot hold. Null values and null elements are left out.
 */
package com.norvitix.android.orconnect.utils.retrofit

class ProxyRetrofitQueryMap(source: Map<String, Any?>) : HashMap<String, Any>() {

    init {
        source.forEach { (key, value) -> if (value != null) put(key, value) }
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() {
            val expanded = LinkedHashSet<MutableMap.MutableEntry<String, Any>>()
            for (entry in super.entries) {
                val value = entry.value
                if (value is Iterable<*>) {
                    value.filterNotNull().forEach { expanded.add(Entry(entry.key, it)) }
                } else {
                    expanded.add(entry)
                }
            }
            return expanded
        }

    private class Entry(override val key: String, override val value: Any) : MutableMap.MutableEntry<String, Any> {
        override fun setValue(newValue: Any): Any = throw UnsupportedOperationException()
    }
}
