package com.jallenex.cxmobile.cxServiceProfile.apiService

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.lrploginauth.handler.AuthHandler
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the ProfileApi once for the base URL in force. The profile server's own host is the
 * default; the system property profile.api.url points the services elsewhere (the tests point them
 * at the local server replacement).
 */
object ProfileServiceClient {
    const val BASE_URL_PROPERTY = "profile.api.url"
    private const val DEFAULT_BASE_URL = "https://api.airline.example/"

    @Volatile
    private var api: ProfileApi? = null
    @Volatile
    private var apiBaseUrl: String? = null

    fun baseUrl(): String {
        val url = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    @Synchronized
    fun api(): ProfileApi {
        val url = baseUrl()
        val current = api
        if (current != null && url == apiBaseUrl) return current
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        // Answers come on the main thread, as Retrofit's Android platform gives them on a phone (the
        // providers publish them to LiveData there).
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ProfileApi::class.java)
            .also {
                api = it
                apiBaseUrl = url
            }
    }

    /**
     * The signed-in member's access token: the stored LRP session's, else the one the sign-in
     * journey's session was exchanged for (SessionHandler, which the profile host reads too), else
     * that of the app's own sign-in form (the sign-in SDK's session), or null when no one is signed in.
     */
    fun accessToken(context: Context): String? =
        AuthHandler.getAuthState(context)?.accessToken ?: SessionHandler.getAccessToken()?.value
            ?: com.jallenex.cxauthsdk.handler.AuthHandler.getAuthState(context)?.accessToken

    /** The signed-in member's "Bearer ..." header, or null when no one is signed in. */
    fun userToken(context: Context): String? = accessToken(context)?.let { "Bearer $it" }
}
