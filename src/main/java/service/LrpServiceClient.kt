/*
 * Builds the sign-in module's Retrofit services once for the base URL in force. The member API's
 * own host is the default; the system property lrp.api.url points the services elsewhere (the
 * tests point them at the local server replacement).
 */
package service

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object LrpServiceClient {
    const val BASE_URL_PROPERTY = "lrp.api.url"
    private const val DEFAULT_BASE_URL = "https://api.airline.example/"

    private val services = ConcurrentHashMap<Pair<String, Class<*>>, Any>()

    fun baseUrl(): String {
        val url = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> create(service: Class<T>): T = services.getOrPut(baseUrl() to service) {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            // Answers reach the screens on the main thread, as Retrofit delivers them on a phone.
            .callbackExecutor { command -> android.os.Handler(android.os.Looper.getMainLooper()).post(command) }
            .build()
            .create(service) as Any
    } as T

    /** "Bearer <token>": the token handed in, or else the signed-in member's journey token; null without either. */
    fun bearer(accessToken: String?): String? {
        val token = accessToken?.takeIf { it.isNotEmpty() }
            ?: com.jallenex.centricloginauth.handler.SessionHandler.getAccessToken()?.value
        return token?.takeIf { it.isNotEmpty() }?.let { "Bearer $it" }
    }
}
