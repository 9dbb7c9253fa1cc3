/*
 * Builds Retrofit service instances for the gateway on a common OkHttp setup. Each build call
 * creates its own OkHttpClient with a User-Agent header, basic logging, certificate pins for the
 * gateway hosts and fixed timeouts.
 */
package com.sylatix.gateway.android.sdk

import android.os.Build

import java.util.concurrent.TimeUnit

import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Suppress("MemberVisibilityCanBePrivate")
object ServiceProvider {

    /**
     * Both pins are for the same wildcard host, and OkHttp accepts a connection if any one of them
     * matches, while hosts outside the pattern are not pinned. A connect may take up to a minute,
     * and reads and writes 30 seconds each.
     */
    private fun buildHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            // Adds the SDK's User-Agent to every request.
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .addHeader(
                        "User-Agent",
                        "Gateway-Android-SDK/2.0.12 " + Build.VERSION.RELEASE + ", " + Build.MANUFACTURER + " " + Build.MODEL
                    )
                    .build()
                // The User-Agent interceptor is added before the logger, so logged requests
                // already carry the header. BASIC level logs request and response lines, not
                // headers.
                chain.proceed(request)
            }
            .addInterceptor(
                HttpLoggingInterceptor()
                    .apply { level = HttpLoggingInterceptor.Level.BASIC }
            )
            // Cert pinning to Gateway endpoints.
            .certificatePinner(
                CertificatePinner.Builder()
                    .add("*.gateway.sylatix.com", "sha256/du6FkDdMcVQ3u8prumAo6t3i3G27uMP2EOhR8R0at/U=")
                    .add("*.gateway.sylatix.com", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
                    .build()
            )
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    fun buildChallengeCompleteApi(region: GatewayRegion): ChallengeCompleteService {
        val okHttp = buildHttpClient()
        // Retrofit rejects a baseUrl that does not end in a slash. The scalars converter exchanges
        // plain strings rather than JSON.
        val retrofit = Retrofit.Builder()
            .baseUrl(region.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .client(okHttp)
            .build()
        return retrofit.create(ChallengeCompleteService::class.java)
    }

    fun buildGatewayService(region: GatewayRegion): GatewayService {
        val okHttp = buildHttpClient()
        // Uses apiBaseUrl rather than baseUrl, with Gson for JSON bodies, and builds a new client
        // on every call.
        val retrofit = Retrofit.Builder()
            .baseUrl(region.apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttp)
            .build()
        return retrofit.create(GatewayService::class.java)
    }
}
