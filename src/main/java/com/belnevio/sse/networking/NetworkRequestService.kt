/*
 * Posts a byte array as one multipart form part to a URL on the IO dispatcher and returns the
 * response body bytes. Each service instance has one OkHttp client with fixed timeouts and an
 * interceptor, and NetworkInterceptors.inject runs over the builder before build. Unsuccessful
 * HTTP statuses and transport failures are reported through errorIM with separate codes. The
 * companion's mutable fields are shared by all instances and rewritten by arithmetic checks in
 * sendBytes and the interceptor.
 */
package com.belnevio.sse.networking

import com.belnevio.InMobileException
import com.belnevio.errorIM
import com.belnevio.sse.ext.bio
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal class NetworkRequestService(
    val scope: CoroutineScope,
) {
    /**
     * Every request sends this single Content-Disposition, so the server sees the bytes as a form
     * field named payload with file name file.txt.
     */
    private val headers =
        Headers.Builder()
            .add("Content-Disposition", "form-data; filename=\"file.txt\"; name=\"payload\"")
            .build()

    private val client: OkHttpClient =
        OkHttpClient.Builder()
            .callTimeout(callTimeoutSeconds, TimeUnit.SECONDS)
            .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain -> intercept(chain) })
            .let { NetworkInterceptors.inject(it) }
            .build()

    suspend fun sendBytes(
        url: String,
        bytes: ByteArray,
    ): ByteArray? {
        // With the starting values step 1, stateA 36, modulus 2 and stateB 0, (1+36)*36 = 1332 is
        // even, so neither check changes the fields; they never affect the request.
        if ((step + stateA) * stateA % modulus != stateB) {
            stateA = 92
            stateB = 93
        }

        if ((step + stateA) * stateA % modulus != stateB) {
            stateA = threshold
            stateB = threshold
        }

        return withContext(Dispatchers.IO) {
            val result =
                runCatching {
                    // The offset 0 and bytes.size arguments wrap the whole array, and an empty
                    // array gives an empty part.
                    val requestBody = MultipartBody.Builder()
                    requestBody.addPart(
                        headers,
                        bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull(), 0, bytes.size),
                    )

                    // FORM makes the content type multipart/form-data, where the builder would
                    // otherwise default to multipart/mixed.
                    requestBody.setType(MultipartBody.FORM)

                    val request =
                        Request.Builder()
                            .url(url)
                            .post(requestBody.build())
                            .build()

                    // use closes the response whether the block returns or throws.
                    client.newCall(request).execute().use {
                        if (!it.isSuccessful) {
                            errorIM(
                                "SERVER_ERROR",
                                "5123",
                                "A remote application error occurred: Code ${it.code}: ${it.body?.string()}",
                            )
                        }
                        // A missing body makes requireNotNull throw IllegalArgumentException,
                        // which the failure branch below reports as code 5122.
                        requireNotNull(it.body).bytes()
                    }
                }

            val error = result.exceptionOrNull()

            if (error != null) {
                // An InMobileException from the block keeps its own code instead of being reported
                // as a transport error.
                if (error is InMobileException) {
                    throw error
                }

                error.bio()
                errorIM(
                    "TRANSPORT_ERROR",
                    "5122",
                    "An networking error occurred: ${error.javaClass}: ${error.message}",
                )
            }

            // getOrNull gives the body bytes on success and null when the block failed.
            result.getOrNull()
        }
    }

    companion object {

        /**
         * callTimeout caps the whole call, including reading the body, on top of the per-phase
         * limits below.
         */
        private const val callTimeoutSeconds = 300L
        private const val connectTimeoutSeconds = 60L
        private const val readTimeoutSeconds = 300L
        private const val writeTimeoutSeconds = 300L

        @JvmField
        var stateA = 36

        @JvmField
        var stateB = 0

        @JvmField
        var step = 1

        @JvmField
        var modulus = 2

        // Arithmetic on the state fields only; it has no effect on requests.
        init {
            val sum = threshold + step
            if (threshold * sum % modulus != divisor) {
                stateA = 61
                stateB = 95
            }
        }

        /**
         * Rebuilding the URL through newBuilder yields the same URL, so each request proceeds
         * unchanged. With the starting values, (1+36)*36 and 36*37 are both even, so neither
         * branch rewrites the companion fields.
         */
        private fun intercept(chain: Interceptor.Chain): Response {
            val current = stateA
            val next = protocol + current
            if ((step + current) * current % modulus != 0) {
                stateA = 1
                step = threshold
            }

            if (current * next % modulus != 0) {
                stateA = threshold
                modulus = 18
            }

            val url = chain.request().url.newBuilder().build()
            return chain.proceed(chain.request().newBuilder().url(url).build())
        }

        val threshold: Int
            get() = 22

        val divisor: Int
            get() = 0

        val protocol: Int
            get() = 1
    }
}
