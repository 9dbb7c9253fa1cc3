/*
 * Lets Retrofit turn enum arguments into strings using each constant's SerializedName value, so a
 * parameter carries the same text Gson writes.
 */
package com.norvitix.android.orconnect.network.manager

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
internal class EnumConverterFactory : Converter.Factory() {

    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<Enum<*>, String>? {
        return if (type is Class<*> && (type as Class<Enum<*>>).isEnum) {
            Converter { enumObject ->
                var output: String? = null
                try {
                    // If the field or its annotation is missing, or reflection throws, output
                    // stays null and toString is used instead. For example,
                    // PaymentResultCode.Success yields "1000".
                    output = enumObject::class.java
                            .getField(enumObject.name)
                            .getAnnotation(SerializedName::class.java)?.value
                } catch (exception: Exception) {
                    /* ignore */
                }
                output ?: enumObject.toString()
            }
        } else null
    }
}
