/*
 * Checks that the UBA feature may be used before it starts. init first asks the core SDK whether
 * the device is registered, then whether its API grants the UBA entitlement. Each failed check
 * throws its own exception with a distinct error code. The entitlement query suspends, so init
 * blocks the calling thread until it answers.
 */
package com.belnevio.uba

import android.content.Context
import android.content.pm.PackageManager

import com.belnevio.SDKLicenseException
import com.belnevio.SdkNotRegisteredException
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.api.Entitlements

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmStatic

import kotlinx.coroutines.runBlocking

object UbaProvider {

    @JvmStatic
    val instance: Uba?
        get() = null

    @Throws(
        SdkNotRegisteredException::class,
        SDKLicenseException::class,
        UbaUrlNotSetException::class,
        PackageManager.NameNotFoundException::class
    )
    internal fun init(
        context: Context,
    ) {
        // Registration is checked first, so an unregistered device gets SdkNotRegisteredException
        // (code 60001) without any entitlement query.
        if (MMECore.getInstance().isRegistered()) {
            // The entitlement check runs inside a coroutine, so block until it yields a result
            val isNotProvisioned = runBlocking(EmptyCoroutineContext) {
                MMECore.getInstance().getApi()
                    .hasEntitlement(Entitlements.UBA, false)
            }.not()

            // A missing entitlement becomes SDKLicenseException with code 60002, and init returns
            // normally only when both checks pass.
            if (isNotProvisioned) {
                throw SDKLicenseException(
                    "SDK_LICENSE: UBA_NOT_PROVISIONED",
                    "60002",
                    "Uba is not provisioned for the SDK"
                )
            }
        } else {
            throw SdkNotRegisteredException(
                "INMOBILE_SDK_NOT_REGISTERED",
                "60001",
                "Device is not registered. Please ensure InMobile is registered before using Uba."
            )
        }
    }

}
