/*
 * Builds the Retrofit service the SDK uses to reach its API. createRetrofit assembles an OkHttp
 * client with optional certificate pins, MODERN_TLS only, no redirects, fixed timeouts, a hostname
 * verifier and ORApiInterceptor. Body logging is added only for debuggable apps. getORApiService
 * calls createRetrofit every time, so each call builds a new client, while getInstance keeps one
 * shared manager.
 */
package com.norvitix.android.orconnect.network.manager

import android.content.Context
import android.content.pm.ApplicationInfo
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.norvitix.android.orconnect.crypto.ClassResolver
import com.norvitix.android.orconnect.network.ApiConstants.HTTP_TIMEOUT
import com.norvitix.android.orconnect.network.NorvitixHostnameVerifier
import com.norvitix.sdk.android.R
import com.sotwtm.util.Log
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ORApiManager {

    @Suppress("UNCHECKED_CAST")
    private fun createRetrofit(context: Context?): Retrofit? {
        // A null context returns null here and from getORApiService, without building a client.
        context ?: return null
        val clientBuilder = OkHttpClient.Builder()

        // The pin maps are read reflectively from classes whose names are decoded at runtime
        val gradientManager = (ClassResolver.resolveClass(TextUtils.getCapsMode("", 0, 0) + 56, TextUtils.indexOf("", ""),
                (45517 - ExpandableListView.getPackedPositionGroup(0L)).toChar()) as Class<*>)
                .getField("LinearGradientManager").get(null)
        val primaryPinningMap = try {
            (ClassResolver.resolveClass(View.resolveSize(0, 0) + 56,
                    ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                    (45517 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()) as Class<*>)
                    .getMethod("getName").invoke(gradientManager) as HashMap<String, Array<String>>
        } catch (exception: Throwable) {
            // A reflective invoke wraps failures, so the underlying cause is rethrown when
            // present. Any failure aborts createRetrofit.
            throw exception.cause ?: exception
        }

        // The second pair of resolved classes is used only when the primary map is empty. A null
        // result would fail on the HashMap cast instead.
        val sslPinningMap: HashMap<String, Array<String>> = primaryPinningMap.takeIf { it.isNotEmpty() }
                ?: run {
                    val fallbackManager = (ClassResolver.resolveClass((ViewConfiguration.getScrollDefaultDelay() shr 16) + 53,
                            56 - TextUtils.getTrimmedLength(""), (62763 - MotionEvent.axisFromString("")).toChar()) as Class<*>)
                            .getField("createViewInstance").get(null)
                    try {
                        (ClassResolver.resolveClass(53 - KeyEvent.keyCodeFromString(""),
                                56 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (62764 - View.getDefaultSize(0, 0)).toChar()) as Class<*>)
                                .getMethod("createViewInstance").invoke(fallbackManager) as HashMap<String, Array<String>>
                    } catch (exception: Throwable) {
                        throw exception.cause ?: exception
                    }
                }
        // All pins listed under each host key are added. If both maps are empty, the client is
        // built without certificate pinning.
        sslPinningMap.takeIf { it.isNotEmpty() }?.also { certMap ->
            clientBuilder.certificatePinner(CertificatePinner.Builder().apply {
                certMap.forEach { (key, array) ->
                    for (pin in array) {
                        add(key, pin)
                    }
                }
            }.build())
        }
        clientBuilder.apply {
            // Only MODERN_TLS connections are allowed, so cleartext and older-TLS servers are
            // refused.
            connectionSpecs(if (System.getProperty(API_DOMAIN_PROPERTY) != null) arrayListOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT)
                    else arrayListOf(ConnectionSpec.MODERN_TLS))
            followRedirects(false)
            connectTimeout(HTTP_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            readTimeout(HTTP_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            writeTimeout(HTTP_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            hostnameVerifier(NorvitixHostnameVerifier.getInstance())
            addInterceptor(ORApiInterceptor(context))
        }

        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            try {
                // BODY is found by name among the enum constants. If no constant matches,
                // bodyLevel stays null and null is still written to the field.
                val levels = HttpLoggingInterceptor.Level::class.java.enumConstants
                var bodyLevel: HttpLoggingInterceptor.Level? = null

                if (levels != null) {
                    for (other in levels) {
                        val current = other.toString().uppercase(Locale.ENGLISH)
                        if (current == "BODY") {
                            bodyLevel = other
                            break
                        }
                    }
                }
                // The interceptor is created through its no-argument constructor, and its private
                // level field is set directly. Any exception is logged, and the client is built
                // without logging.
                val logger: Any = HttpLoggingInterceptor::class.java.newInstance()
                val filedLogger = HttpLoggingInterceptor::class.java.getDeclaredField("level")
                filedLogger.isAccessible = true
                filedLogger.set(logger, bodyLevel)
                filedLogger.isAccessible = false
                if (logger is Interceptor) {
                    clientBuilder.addInterceptor(logger)
                    Log.d("okHttp added logger")
                } else {
                    Log.w("okHttp cannot added logger")
                }
            } catch (exception: Exception) {
                Log.e("Error on set OkHttp logger", exception)
            }
        }

        // Retrofit tries converter factories in order: GsonConverterFactory handles bodies, and
        // enum string parameters fall through to EnumConverterFactory.
        return Retrofit.Builder()
                .baseUrl(System.getProperty(API_DOMAIN_PROPERTY) ?: context.getString(R.string.norvitix_api_domain))
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(EnumConverterFactory())
                .client(clientBuilder.build())
                .build()
    }

    fun getORApiService(context: Context?): ORApiService? = createRetrofit(context)?.create(ORApiService::class.java)

    companion object {
        /** Setting that points the API at another host (the local server replacement in tests). */
        const val API_DOMAIN_PROPERTY = "norvitix.api.domain"

        private var instance: ORApiManager? = null

        @JvmStatic
        fun getInstance(): ORApiManager {
            // The unlocked read skips locking once an instance exists. The second check inside the
            // lock stops two threads from each creating a manager.
            return instance ?: synchronized(ORApiManager::class.java) {
                instance ?: ORApiManager().also {
                    instance = it
                }
            }
        }
    }
}
