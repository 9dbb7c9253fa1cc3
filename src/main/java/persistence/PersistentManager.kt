package persistence

import android.content.Context
import com.google.gson.Gson
import com.jallenex.mobile.core.storage.StorageType
import storageconfig.PersistentConfig
import java.io.File
import java.lang.reflect.Type

/**
 * Keeps values by key as JSON, in shared preferences or in files under the app's files folder,
 * as the StorageType says. Values are read back as the Type given (a class, or a Gson type token's
 * full generic type). A value that can't be read back as that type counts as absent.
 */
class PersistentManager(
    context: Context,
    private val storageType: StorageType,
    private val config: PersistentConfig = PersistentConfig(true)
) {
    private val appContext: Context = context.applicationContext ?: context
    private val gson = Gson()

    operator fun get(key: String, type: Type): Any? = read(key, type)

    fun read(key: String, type: Type): Any? {
        val json = readJson(key) ?: return null
        return try {
            gson.fromJson<Any>(json, type)
        } catch (e: RuntimeException) {
            null
        }
    }

    fun put(key: String, value: Any?) = write(key, value)

    /** The same as write, with the value first, as the profile's tracker onboarding calls it. */
    fun save(value: Any?, key: String) = write(key, value)

    fun write(key: String, value: Any?) {
        if (value == null) {
            delete(key)
            return
        }
        val json = gson.toJson(value)
        if (!config.isPersistent) {
            memory[key] = json
            return
        }
        when (storageType) {
            StorageType.SHARE_PREFERENCE -> preferences().edit().putString(key, json).apply()
            StorageType.FILE -> file(key).apply { parentFile?.mkdirs() }.writeText(json)
        }
    }

    /** Removes the value; the type names what was stored, for callers that keep several shapes. */
    fun remove(key: String, type: Type? = null) = delete(key)

    private fun delete(key: String) {
        memory.remove(key)
        if (config.isPersistent) {
            when (storageType) {
                StorageType.SHARE_PREFERENCE -> preferences().edit().remove(key).apply()
                StorageType.FILE -> file(key).delete()
            }
        }
    }

    private fun readJson(key: String): String? {
        if (!config.isPersistent) return memory[key]
        return when (storageType) {
            StorageType.SHARE_PREFERENCE -> preferences().getString(key, null)
            StorageType.FILE -> file(key).takeIf { it.exists() }?.readText()
        }
    }

    private fun preferences() = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private fun file(key: String) = File(File(appContext.filesDir, FOLDER), "$key.json")

    companion object {
        private const val PREFERENCES_NAME = "persistent_storage"
        private const val FOLDER = "persistent"
        private val memory = java.util.concurrent.ConcurrentHashMap<String, String>()
    }
}
