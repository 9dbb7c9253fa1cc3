/*
 * Loads locale-specific JSON data by type and parses it with Gson into the type registered for
 * that data type. A copy in the app's files directory is preferred over one bundled under assets
 * on the classpath. writeJson saves content into the same files directory, so a later read of that
 * name returns the saved copy instead of the bundled one.
 */
package com.jallenex.mobile.core.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.reflect.Type
import kotlin.jvm.JvmStatic

object DataManager {

  /**
   * Anonymous TypeToken subclasses keep generic arguments such as Map<String, Any> at runtime, so
   * Gson can build those types.
   */
  private val dataTypeMap = mapOf(
    DataType.TRANSLATION to object : TypeToken<LocalizationModel>() {}.type,
    DataType.AIRLINE to object : TypeToken<Map<String, Any>>() {}.type,
    DataType.AIRPORT to object : TypeToken<Map<String, Any>>() {}.type,
    DataType.ODPAIR to object : TypeToken<Map<String, Any>>() {}.type,
    DataType.OFFICE to object : TypeToken<Map<String, Any>>() {}.type,
    DataType.TRAVEL_RESTRICTION to object : TypeToken<Map<String, Any>>() {}.type,
    DataType.TRAVEL_BUBBLE to object : TypeToken<Map<String, Any>>() {}.type,
    DataType.COUNTRY_CODE to object : TypeToken<CountryCodeData>() {}.type,
    DataType.META_AEM_DATA to object : TypeToken<Map<String, Any?>>() {}.type,
  )

  @JvmStatic
  fun getTranslations(context: Context, locale: String): LocalizationModel {
    return loadByType(context, DataType.TRANSLATION, locale)
  }

  @JvmStatic
  fun getCountryCode(context: Context, locale: String): CountryCodeData {
    return loadByType(context, DataType.COUNTRY_CODE, locale)
  }

  @JvmStatic
  fun writeJson(context: Context, fileName: String, content: Any?) {
    val filePath = File(context.filesDir, fileName)
    val jsonString = Gson().toJson(content)
    filePath.writeText(jsonString)
  }

  private fun <T> loadByType(context: Context, type: DataType, locale: String): T {
    // For example, TRANSLATION with locale en reads TRANSLATION_en.json.
    val fileName = "${type.name}_${locale}.json"
    return readJson(context, fileName, dataTypeMap[type])
  }

  @JvmStatic
  fun <T> readJson(context: Context, fileName: String, typeOfT: Type?): T {
    val filePath = File(context.filesDir, fileName)
    val jsonString = when {
      filePath.exists() -> filePath.readText()
      else -> context.classLoader.getResource("assets/$fileName")?.readBytes()?.toString(Charsets.UTF_8)
    }
    // When neither file exists, the string is null and Gson returns null.
    return Gson().fromJson(jsonString, typeOfT)
  }
}
