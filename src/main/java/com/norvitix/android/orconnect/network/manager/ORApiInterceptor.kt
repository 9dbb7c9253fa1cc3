/*
 * Adds the SDK's headers to each API call: the device id, the SDK language and, once the member is
 * bound, the member's access token from AuthStore.
 */
package com.norvitix.android.orconnect.network.manager

import android.content.Context
import com.norvitix.android.orconnect.ORConnect
import com.norvitix.android.orconnect.common.ORConnectImpl
import com.norvitix.android.orconnect.network.store.AuthStore
import com.norvitix.android.orconnect.utils.DeviceUtil
import okhttp3.Interceptor
import okhttp3.Response

internal class ORApiInterceptor(context: Context) : Interceptor {
    private val appContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("X-deviceId", DeviceUtil.getDeviceUUID(appContext))
        (ORConnect.getInstance() as? ORConnectImpl)?.languageNonNull?.acceptLangCode
            ?.takeIf { it.isNotEmpty() }
            ?.let { builder.header("accept-language", it) }
        AuthStore.oauth?.access_token?.let { builder.header("Authorization", "Bearer $it") }
        return chain.proceed(builder.build())
    }
}
