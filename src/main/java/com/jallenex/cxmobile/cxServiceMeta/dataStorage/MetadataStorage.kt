/*
 * Saves and loads per-locale metadata as JSON files through DataManager, naming each file
 * "<TYPE>_<locale>.json". dataTypeMap ties each allowed DataType to the Type used when reading,
 * and saveData checks content against the same kinds before writing, so reads and writes agree on
 * shape. Only translations have a public reader here.
 */
package com.jallenex.cxmobile.cxServiceMeta.dataStorage

import android.content.Context
import com.jallenex.mobile.core.data.DataManager
import com.jallenex.mobile.core.data.DataType
import com.jallenex.mobile.core.data.LocalizationModel
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Class for saveData / readData Metadata, allowed type is being restricted in dataTypeMap
 *
 */
object MetadataStorage {
    /**
     * The four non-translation entries share the Map<String, Any> shape, so they load as generic
     * maps, not typed models.
     */
    private val dataTypeMap: Map<DataType, Type> = mapOf(
        DataType.TRANSLATION to object : TypeToken<LocalizationModel>() {}.type,
        DataType.AIRLINE to object : TypeToken<Map<String, Any>>() {}.type,
        DataType.AIRPORT to object : TypeToken<Map<String, Any>>() {}.type,
        DataType.ODPAIR to object : TypeToken<Map<String, Any>>() {}.type,
        DataType.OFFICE to object : TypeToken<Map<String, Any>>() {}.type
    )

    /**
     * The cast to T is unchecked because of type erasure, so a wrong T fails only where the caller
     * uses the value. Example: TRANSLATION with locale "en" reads TRANSLATION_en.json.
     */
    private fun <T> readData(
        context: Context,
        type: DataType,
        locale: String
    ): T {
        return DataManager.readJson(
            context,
            "${type.name}_$locale.json",
            dataTypeMap[type]
        ) as T
    }

    @JvmStatic
    fun getTranslation(
        context: Context,
        locale: String
    ): LocalizationModel? {
        // T is inferred from the nullable return type.
        return readData(context, DataType.TRANSLATION, locale)
    }

    @JvmStatic
    fun saveData(context: Context, type: DataType, locale: String, content: Any?) {
        try {
            // Null content skips this check and is still passed to writeJson.
            content?.apply {
                // Each cast only verifies the runtime class, and the value of the when is
                // discarded; Map<*, *> accepts any map, whatever its key and value types.
                when (type) {
                    DataType.TRANSLATION -> content as LocalizationModel
                    DataType.AIRLINE -> content as Map<*, *>
                    DataType.AIRPORT -> content as Map<*, *>
                    DataType.ODPAIR -> content as Map<*, *>
                    DataType.OFFICE -> content as Map<*, *>
                    else -> {}
                }
            }
        } catch (e: ClassCastException) {
            // The original exception is replaced, not chained, so its stack trace is lost.
            throw ClassCastException("Class type is not correct, must be ${dataTypeMap[type]}")
        }

        // Uses the same name pattern as readData, so a later read with the same type and locale
        // finds this file.
        DataManager.writeJson(context, "${type.name}_$locale.json", content)
    }

}
