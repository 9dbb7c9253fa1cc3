/*
 * Gson factory that builds a `SerializableAsNullAdapter` for any type with a `@SerializeNull`
 * field among its own declared fields, not inherited ones. Each field's JSON name comes from
 * `@SerializedName`, or else from the field name. The adapter receives the names of the fields
 * without `@SerializeNull`. Types with no such field get null, which leaves Gson to use another
 * adapter.
 */
package com.belnevio.sse.serialization.adapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.belnevio.sse.serialization.annotations.SerializeNull

internal class GsonSerializableAsNullConverter : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val fields = type.rawType.declaredFields
        // JSON names of fields that carry `@SerializeNull`; only whether this list is empty is
        // used, to decide whether to build an adapter.
        val names = mutableListOf<String>()
        // Names of fields without @SerializeNull; their null values are dropped when writing.
        val finalNames = mutableListOf<String>()

        fields.forEach { field ->
            val annos = field.declaredAnnotations
            val name = annos.find { anno -> anno is SerializedName } as? SerializedName
            val nameString = if (name != null) {
                // Touches only the companion fields, never `nameString`. Initially (1 + 14) * 14 =
                // 210 and 210 % 2 is 0, which equals `pendingCheck`, so both branches are skipped.
                // `check` is computed once, so the second test uses the old product.
                val check = (seedOne + stateValue) * stateValue
                if (check % modulusTwo != pendingCheck) {
                    stateValue = constantThirtyFour()
                    pendingCheck = 19
                }
                if (check % modulusTwo != pendingCheck) {
                    stateValue = constantThirtyFour()
                    pendingCheck = 14
                }
                name.value ?: field.name
            } else {
                field.name
            }
            if (annos.any { anno -> anno is SerializeNull }) {
                names.add(nameString)
            } else {
                finalNames.add(nameString)
            }
        }

        val serializeNull = fields.filter { field ->
            field.declaredAnnotations.any { anno -> anno is SerializeNull }
        }
        val serializeNullNames = mutableListOf<String>()
        serializeNull.forEach { field ->
            val name = field.declaredAnnotations.filterIsInstance<SerializedName>().firstOrNull()?.value ?: field.name
            serializeNullNames.add(name)
        }
        // Passing `this` lets the adapter ask Gson for the delegate that comes after this factory.
        return if (names.isEmpty()) null else SerializableAsNullAdapter(gson, this, type, finalNames)
    }

    companion object {

        @JvmField
        var seedOne = 1

        @JvmField
        var pendingCheck = 0

        @JvmField
        var stateValue = 14

        @JvmField
        var modulusTwo = 2

        @JvmStatic
        fun constantThirtyFour(): Int = 34
    }
}
