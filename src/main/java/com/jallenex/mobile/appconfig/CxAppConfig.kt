/*
 * Loads one environment's configuration map from app assets and keeps it in a process-wide
 * singleton. Callers must call setContext first, then initialize with the asset folder. initialize
 * takes the environment saved in private SharedPreferences, or else the first file in that folder,
 * and passes it to switchEnvironment. switchEnvironment accepts only names found in the folder
 * listing, saves the choice and reads that asset. The asset is parsed as JSON, or, if that fails,
 * Base64-decoded and AES-decrypted first. Callers then read the result through getConfigData.
 */
package com.jallenex.mobile.appconfig

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CxAppConfig private constructor() {
    private var context: Context? = null
    /**
     * Set only by initialize, so calling switchEnvironment with a listed name before initialize
     * throws.
     */
    private lateinit var mSharedPrefHelper : SharedPrefHelper

    private var configData: Map<String, Any> = mutableMapOf()
    private var sourcePath = ""

    private var envs: List<String> = listOf()
    /**
     * Changes only through switchEnvironment, and only to a name listed under sourcePath.
     */
    var env: String = ""
        private set

    class SharedPrefHelper constructor(private val context: Context?) {
        private fun getPreferences(): SharedPreferences? {
            return context?.getSharedPreferences("cxAppConfigPreference", Context.MODE_PRIVATE)
        }

        fun getPreference(key: String): String? {
            val preferences = getPreferences()
            // Returns an empty string for a missing key, but null when no context was supplied.
            return preferences?.getString(key, "")
        }

        fun putPreference(key: String, value: String) {
            val preferences = getPreferences()
            preferences?.edit()?.putString(key, value)?.apply()
        }
    }

    companion object {
        /**
         * Both secret strings are cut to characters 4 through 19, giving 16 characters each, which
         * matches an AES-128 key and a CBC IV.
         */
        const val STRING_KEY_BEGIN_INDEX = 4
        const val STRING_KEY_END_INDEX = 20

        /**
         * Synchronized lazy creation, so every thread shares one instance.
         */
        private val instance: CxAppConfig by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CxAppConfig()
        }
        @JvmName("getInstanceLazy") fun getInstance() = instance
    }

    fun getConfigData(): Map<String, Any> {
        return configData
    }

    private fun loadConfigData(): Map<String, Any> {
        if (env.isNotEmpty()) {
            val content = readAssetText("$sourcePath/$env")
            val gson = Gson()
            try {
                getInstance().configData = gson.fromJson(content, object : TypeToken<Map<String, Any>>() {}.type)
            } catch (e: Exception) {
                // Plain JSON failed to parse, so the asset is treated as AES-encrypted
                val mysecretkey = "YOUR_AES_KEY_PLACEHOLDER".substring(STRING_KEY_BEGIN_INDEX, STRING_KEY_END_INDEX)
                val myiv = "110001020304050607086789".substring(STRING_KEY_BEGIN_INDEX, STRING_KEY_END_INDEX)

                val decryptedText = content?.let { decryptAes(it, mysecretkey, myiv) }

                try {
                    // A failure here is swallowed, so configData keeps whatever it held before,
                    // such as the previous environment's map.
                    getInstance().configData = gson.fromJson(decryptedText, object : TypeToken<Map<String, Any>>() {}.type)
                } catch (_: Exception) {}
            }
        }
        return getInstance().configData
    }

    private fun readAssetText(path: String): String? {
        try {
            context?.let {
                val inputStream = it.assets.open(path)
                // The buffer is sized from available() and filled by a single read.
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                return String(buffer, Charsets.UTF_8)
            } ?: return null
        } catch (e: IOException) {
            // A missing asset and a missing context both yield null.
            return null
        }
    }

    /**
     * Returns null on any error, such as bad Base64, a wrong key length or bad padding.
     */
    fun decryptAes(content: String, keyBytes: String, iv: String): String? {
        try {
            val keySpec = SecretKeySpec(keyBytes.toByteArray(Charsets.UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val initialVector = iv.toByteArray(Charsets.UTF_8)
            cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(initialVector))
            val decodedValue = Base64.decode(content, Base64.DEFAULT)
            return String(cipher.doFinal(decodedValue), Charsets.UTF_8)

        } catch (e: Exception) {
            return null
        }
    }

    fun listEnvironments(): List<String> {
        // Lists names directly under sourcePath, and a missing context gives an empty list. The
        // result is cached in envs, which switchEnvironment checks against.
        var list = context?.assets?.list(sourcePath)?.toList()
        if(list == null){
            list = listOf()
        }
        this.envs = list
        return envs
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun initialize(source: String) {
        this.sourcePath = source
        this.mSharedPrefHelper = SharedPrefHelper(context)
        var environment =  mSharedPrefHelper.getPreference("configEnvironment")

        // An empty string means nothing has been saved yet, and a saved name that is no longer
        // listed cannot be loaded, so in both cases the first listed asset becomes the
        // default. A null (no context) leaves environment null and skips switching.
        if(environment == "" || (environment != null && !listEnvironments().contains(environment))) {
            environment = listEnvironments().firstOrNull()
        }

        // Runs only while no environment is active, so calling initialize again keeps the current
        // one.
        if (this.env.isEmpty() && environment != null) {
            print("Env setting is Empty fallback to default Env:" + listEnvironments().firstOrNull().toString())
            switchEnvironment(environment)
        }
    }

    fun switchEnvironment(env: String) {
        // Refreshes envs so the membership check sees the current asset listing.
        listEnvironments()
        if (envs.contains(env)) {
            this.env = env
            // The choice is saved before loading, so it persists even if the asset then fails to
            // parse.
            mSharedPrefHelper.putPreference("configEnvironment", this.env)
            loadConfigData()
        }
    }
}
