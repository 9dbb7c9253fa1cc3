/*
 * Builds a fresh Retrofit client per call and sends React Native bridge requests to one of two
 * supported host families. request() checks the URL first. For isAmlUrl hosts it adds stored
 * credentials and the language to the parameters. It then converts the bridge maps and dispatches
 * by method code to an RNApiService from createService. createRetrofit chooses certificate pins by
 * host family, adds headers with a bearer token from DecodeParametersStore or AuthStore, retries
 * 401 responses after a token refresh, and attaches a masking logger. One shared instance comes
 * from getInstance.
 */
package com.norvitix.android.orconnect.reactNative.network.manager

import android.content.Context
import com.facebook.react.bridge.ReadableMap
import com.norvitix.android.orconnect.ORConnect
import com.norvitix.android.orconnect.callback.IResponseHandler
import com.norvitix.android.orconnect.common.ORConnectImpl
import com.norvitix.android.orconnect.crypto.ClassNameResolver
import com.norvitix.android.orconnect.i.LinearGradientPackage
import com.norvitix.android.orconnect.models.LanguageEnum
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.models.internal.DecodeParametersModel
import com.norvitix.android.orconnect.models.internal.OAuthModel
import com.norvitix.android.orconnect.network.NorvitixHostnameVerifier
import com.norvitix.android.orconnect.network.store.AuthStore
import com.norvitix.android.orconnect.network.store.DecodeParametersStore
import com.norvitix.android.orconnect.reactNative.APIMethod
import com.norvitix.android.orconnect.reactNative.RNManager
import com.norvitix.android.orconnect.utils.DeviceUtil
import com.norvitix.android.orconnect.utils.retrofit.ProxyRetrofitQueryMap
import com.norvitix.sdk.android.R
import com.sotwtm.util.Log
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The constructor is private, so instances only come from getInstance in the companion.
 */
class RNApiManager private constructor() {

    /**
     * A new OkHttpClient and Retrofit are built on every call, so the pins, the token source and
     * the retry logic always follow the url passed in.
     */
    private fun createRetrofit(context: Context, url: String): Retrofit {

        val okBuilder = OkHttpClient.Builder().apply { 
            // For isAmlUrl hosts, only pins whose host key appears case-insensitively inside the
            // url are added. When that map is non-empty, return@apply leaves the apply block and
            // skips the isORUrl branch.
            if (isAmlUrl(url)) {
                // readPinMap is expected to return a map from host pattern to an array of pin
                // strings; any other type throws ClassCastException here.
                val certificates = readPinMap(56, 0, 45517.toChar(), "LinearGradientManager", "BuildConfig") as Map<*, *>
                if (!certificates.isEmpty()) {
                    val certificatePinner = okhttp3.CertificatePinner.Builder().apply {
                        (readPinMap(56, 0, 45517.toChar(), "LinearGradientManager", "BuildConfig") as HashMap<*, *>).forEach { (host, pins) ->
                            if (url.lowercase(Locale.getDefault()).contains((host as String).lowercase(Locale.getDefault()))) {
                                (pins as Array<*>).forEach { add(host, it as String) }
                            }
                        }
                    }.build()
                    this.certificatePinner(certificatePinner)
                    return@apply
                }
            }

            // For isORUrl hosts every entry of the chosen map is added without checking the url,
            // because OkHttp only applies a pin to hostnames matching its pattern.
            if (isORUrl(url)) {
                val certificates = readPinMap(56, 0, 45517.toChar(), "LinearGradientManager", "getName") as HashMap<*, *>

                // fall back to the second pin set when the first one is empty
                val pins: HashMap<*, *> = if (certificates.isEmpty()) {
                    readPinMap(53, 56, 62764.toChar(), "createViewInstance", "createViewInstance") as HashMap<*, *>
                } else {
                    certificates
                }

                // When both pin maps are empty, no CertificatePinner is set for this client.
                if (!pins.isEmpty()) {
                    val certificatePinner = okhttp3.CertificatePinner.Builder()
                    pins.forEach {
                        with (it) {
                            (value as Array<*>).forEach { pin -> certificatePinner.add(key as String, pin as String) }
                        }
                    }
                    this.certificatePinner(certificatePinner.build())
                }
            }
        }.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
            .followRedirects(false)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .hostnameVerifier(NorvitixHostnameVerifier.getInstance())
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder().apply {
                    // Falls back to a decoded default when request() has never stored a non-empty
                    // version header in rnVersion.
                    addHeader(
                        "User-Agent",
                        "Dining_Sdk/" + ((ORConnect.getInstance() as ORConnectImpl).rnVersion
                            ?: decodeString("", 37517).intern())
                    )
                    // Locale.US keeps the formatted date independent of the device locale; the
                    // pattern itself comes from decodeString.
                    addHeader(
                        "X-SendDate",
                        SimpleDateFormat(decodeString("", 37253).intern(), Locale.US).format(Date())
                    )
                    addHeader("X-deviceId", DeviceUtil.getDeviceUUID(context))
                    addHeader("accept-language", RNManager.getInstance().getLang())
                    // The trace id is generated once per built request, so retries after a 401
                    // resend the same id.
                    addHeader("X-OR-Client-TraceId", UUID.randomUUID().toString())
                    addHeader("X-OR-Partner", decodeString("", 25219).intern())
                    
                    // The bearer token comes from DecodeParametersStore for isAmlUrl hosts and
                    // from AuthStore for all others; with no stored token, no Authorization header
                    // is sent.
                    if (isAmlUrl(url)) {
                        val types: DecodeParametersModel? = DecodeParametersStore.decodeParameters
                        types?.access_token?.let {
                            addHeader("Authorization", "Bearer $it")
                        }
                    } else {
                        val oAuth: OAuthModel? = AuthStore.oauth
                        oAuth?.access_token?.let {
                            addHeader("Authorization", "Bearer $it")
                        }
                    }
                }

                val request = builder.build()
                var proceed = chain.proceed(request)

                // on 401 refresh the access token and retry with it (the airline host's token is not the one refreshed)
                var tryTime = 0
                // At most TRY_COUNT (3) refreshes run per call. For example, three 401s in a row
                // give at most four network calls, and the last 401 is returned. A failed refresh
                // leaves token empty, keeps the same response, and still counts as a try.
                while (!proceed.isSuccessful && proceed.code == 401 && tryTime < TRY_COUNT) {
                    tryTime++
                    var token = ""
                    // runBlocking holds the OkHttp thread until a callback resumes the
                    // continuation, which keeps the interceptor synchronous.
                    runBlocking { launch { suspendCoroutine<Unit> { cont ->
                            ORConnect.getInstance().refreshToken(AuthStore.getSavedOAuthClientUserID(context), false, object : IResponseHandler<String> {
                                override fun onFailure(error: SimpleErrorModel) {
                                    Log.d("refreshToken failure: $error")
                                    cont.resume(Unit)
                                }

                                override fun onSuccess(response: String) {
                                    Log.d("refreshToken success")
                                    token = response
                                    cont.resume(Unit)
                                }
                            })
                        }}
                    }

                    if (token.isNotEmpty()) {
                        // The earlier response is closed before the chain proceeds again, as
                        // OkHttp requires for a repeated proceed.
                        proceed.close()
                        // isAmlUrl requests are resent unchanged with their original header; other
                        // hosts get the refreshed token in place of the old Authorization value.
                        proceed = chain.proceed(if (isAmlUrl(url)) request else request.newBuilder().header("Authorization", "Bearer $token").build())
                    }
                }

                // The caller receives either the first response or the result of the last retry.
                proceed
            }.apply {
                try {
                    // The airline host's access token and device id ride in the query or body; their values are masked.
                    val logger: Interceptor = HttpLoggingInterceptor { message ->
                        HttpLoggingInterceptor.Logger.DEFAULT.log(message.replace(Regex("((?:access_token|device_id)\"?[=:]\"?)[^&\"\\s]*"), "$1██"))
                    }.apply {
                        // The BODY level is found by name and written into the private level field
                        // by reflection; if no constant matches, null is written.
                        val levelValues = HttpLoggingInterceptor.Level::class.java.enumConstants
                        val logLevel = levelValues?.find { it.toString().uppercase(Locale.ENGLISH) == "BODY" }
                        HttpLoggingInterceptor::class.java.getDeclaredField("level").let {
                            it.isAccessible = true
                            it[this] = logLevel
                            it.isAccessible = false
                        }
                        // Values of these two headers are replaced in the log output, and the
                        // message lambda masks access_token and device_id values in query strings
                        // and bodies.
                        redactHeader("Authorization")
                        redactHeader("X-deviceId")
                    }
                    if (logger is Interceptor) {
                        addInterceptor(logger)
                        Log.d("okHttp added logger")
                    } else {
                        Log.w("okHttp cannot added logger")
                    }
                } catch (e: Exception) {
                    // When the logger setup throws, the error is logged and the client is built
                    // without the logger.
                    Log.e("Error on set OkHttp logger", e)
                }
            }

        // The base URL comes from a string resource, while each service call receives the full
        // url.
        val builder = Retrofit.Builder()
            .baseUrl(context.getString(R.string.norvitix_api_domain))
            .addConverterFactory(GsonConverterFactory.create())

        builder.client(okBuilder.build())
        return builder.build()
    }

    /**
     * Called once per request, so every request pays the cost of building a client.
     */
    private fun createService(context: Context, url: String): RNApiService {
        return createRetrofit(context, url).create(RNApiService::class.java)
    }

    /**
     * True when the lower-cased host ends with the checked suffix. A null url gives false, and a
     * malformed url makes URL() throw MalformedURLException.
     */
    private fun isORUrl(url: String?): Boolean {
        return url?.let { URL(it).host.lowercase(Locale.getDefault()).endsWith(".dining.example") } ?: false
    }

    /**
     * Follows the same rules as isORUrl, with a different host suffix.
     */
    private fun isAmlUrl(url: String?): Boolean {
        return url?.let { URL(it).host.lowercase(Locale.getDefault()).endsWith(".airline.example") } ?: false
    }

    fun fail() {}

    suspend fun request(
        context: Context,
        url: String,
        method: Int,
        params: ReadableMap,
        headers: ReadableMap
    ): Response<ResponseBody> {

        // Throws kotlin Error rather than Exception, so handlers that catch only Exception will
        // not stop it.
        if (!isORUrl(url) && !isAmlUrl(url)) throw Error("unsupported url: $url")

        // A non-empty version header is stored in rnVersion and used in the User-Agent of this and
        // later clients; it is removed from jsonHeader further down.
        headers.getString("version")?.let {
            if (it.isNotEmpty()) (ORConnect.getInstance() as ORConnectImpl).rnVersion = it
        }

        val jsonParams = RNManager.getInstance().readableMapToHashMap(params)

        // For isAmlUrl hosts the stored device_id and access_token are added only when present,
        // and they overwrite same-named keys from the bridge. has_cobrand_card is added whenever
        // decodeParameters is non-null.
        if (isAmlUrl(url)) {
            DecodeParametersStore.decodeParameters?.device_id?.let { jsonParams["device_id"] = it }
            DecodeParametersStore.decodeParameters?.access_token?.let { jsonParams["access_token"] = it }
            DecodeParametersStore.decodeParameters?.let { jsonParams["has_cobrand_card"] = it.has_cobrand_card }
            // SimplifiedChinese is replaced by TraditionalChinese and every other language passes
            // through unchanged; its webCode is sent as language.
            jsonParams["language"] = ((ORConnect.getInstance() as ORConnectImpl).languageNonNull.takeUnless {
                it == LanguageEnum.SimplifiedChinese
            } ?: LanguageEnum.TraditionalChinese).webCode
        }

        val jsonHeader = RNManager.getInstance().readableMapToHashMap(headers)
        jsonHeader.remove("version")

        return when (method) {
            // GET and DELETE wrap the parameters in ProxyRetrofitQueryMap, while POST and PUT pass
            // the map directly. Each branch builds its own service.
            APIMethod.APIMethodGet.code -> createService(context, url).get(url, ProxyRetrofitQueryMap(jsonParams), jsonHeader)
            APIMethod.APIMethodPost.code -> createService(context, url).post(url, jsonParams, jsonHeader)
            APIMethod.APIMethodPut.code -> createService(context, url).put(url, jsonParams, jsonHeader)
            APIMethod.APIMethodDelete.code -> createService(context, url).delete(url, ProxyRetrofitQueryMap(jsonParams), jsonHeader)
            else -> throw Error("unsupported method: $method")
        }
    }

    companion object {
        private var instance: RNApiManager? = null
        /**
         * The number of token refreshes allowed for one intercepted call.
         */
        private const val TRY_COUNT = 3
        /**
         * XORed into every character that decodeString produces.
         */
        private const val STRING_KEY = -7534093431738509332L

        @JvmStatic
        fun getInstance(): RNApiManager {
            // The null check repeats inside the lock, so two threads racing on first use end up
            // sharing one instance.
            return instance ?: synchronized(RNApiManager::class.java) {
                instance ?: RNApiManager().also { instance = it }
            }
        }

        // Decodes an obfuscated string using the shared decoder state
        private fun decodeString(source: String, key: Int): String {
            val chars = source.toCharArray()
            // The cursor and index live in shared static fields of LinearGradientPackage, so this
            // lock stops concurrent decodes from corrupting each other.
            synchronized(LinearGradientPackage.cipherLock) {
                LinearGradientPackage.cipherCursor = key
                val decoded = CharArray(chars.size)
                LinearGradientPackage.cipherIndex = 0
                while (LinearGradientPackage.cipherIndex < chars.size) {
                    val index = LinearGradientPackage.cipherIndex
                    // Each character is XORed with key times its position and with STRING_KEY,
                    // then truncated back to a char.
                    decoded[index] = (chars[index].code.toLong() xor
                        (LinearGradientPackage.cipherCursor * index).toLong() xor STRING_KEY).toInt().toChar()
                    LinearGradientPackage.cipherIndex++
                }
                return String(decoded)
            }
        }

        // Reads a certificate pin map from a reflectively resolved holder class
        private fun readPinMap(offset: Int, length: Int, key: Char, fieldName: String, methodName: String): Any? {
            // The holder is read from a public static field of the resolved class, and the named
            // no-argument method is then invoked on it.
            val holder = (ClassNameResolver.getName(offset, length, key) as Class<*>).getField(fieldName).get(null)
            return try {
                (ClassNameResolver.getName(offset, length, key) as Class<*>).getMethod(methodName).invoke(holder)
            } catch (e: Throwable) {
                // Unwraps the reflective wrapper so the caller sees the invoked method's own
                // exception when there is one.
                throw e.cause ?: e
            }
        }
    }
}
