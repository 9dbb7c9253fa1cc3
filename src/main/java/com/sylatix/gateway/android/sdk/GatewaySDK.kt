/*
 * Holds the merchant settings and region as global state, then starts GatewayAPI for the region
 * and AuthenticationHandler with the context and UI customization. Every initialize overload ends
 * in the suspend version. The callback-object forms adapt to success and error lambdas, the lambda
 * form runs the suspend one through CoroutineWrapper.main, and the forms without a customization
 * supply UiCustomization(). The lateinit fields throw if they are read before initialize assigns them.
 * initialized is true only once both GatewayAPI and AuthenticationHandler report ready.
 */
package com.sylatix.gateway.android.sdk

import android.app.Application

import org.emvco.threeds.core.ui.UiCustomization

/**
 * The GatewaySDK should be initialized in your application implementation and then calls can be
 * made to handle the various 3D Secure flows.
 */
object GatewaySDK {

  /** Provides access to the current merchantId. */
  internal lateinit var merchantId: String

  /** Provides access to the current merchantName. */
  internal lateinit var merchantName: String

  /** Provides access to the current merchantUrl. */
  internal lateinit var merchantUrl: String

  /** Provides access to the current region. */
  internal lateinit var region: GatewayRegion

  /** Provides access to the current state of the SDK initialization. */
  val initialized: Boolean get() = GatewayAPI.initialized && AuthenticationHandler.initialized

  /**
   * Initialize the GatewaySDK with the default UI customization.
   */
  @JvmStatic
  @JvmOverloads
  fun initialize(
    context: Application,
    merchantId: String,
    merchantName: String,
    merchantUrl: String,
    region: GatewayRegion,
    callback: InitializationCallback
  ) {
    // Supplies a new UiCustomization() and forwards to the overload that also takes a customization and an
    // InitializationCallback.
    initialize(
      context,
      merchantId,
      merchantName,
      merchantUrl,
      region,
      UiCustomization(),
      callback
    )
  }

  /**
   * The merchant fields and region are assigned before either component starts, so they stay set
   * even if a later step throws. Calling this again overwrites them.
   */
  suspend fun initialize(
    context: Application,
    merchantId: String,
    merchantName: String,
    merchantUrl: String,
    region: GatewayRegion,
    uiCustomization: UiCustomization = UiCustomization()
  ) {
    this@GatewaySDK.merchantId = merchantId
    this@GatewaySDK.merchantName = merchantName
    this@GatewaySDK.merchantUrl = merchantUrl
    this@GatewaySDK.region = region

    // GatewayAPI is started first; if it throws, AuthenticationHandler.initialize is never
    // reached.
    GatewayAPI.initialize(region)
    AuthenticationHandler.initialize(context, uiCustomization)
  }

  /**
   * Initialize the GatewaySDK with the default UI customization.
   */
  @JvmOverloads
  fun initialize(
    context: Application,
    merchantId: String,
    merchantName: String,
    merchantUrl: String,
    region: GatewayRegion,
    success: () -> Unit,
    error: (Throwable) -> Unit
  ) {
    // Forwards to the lambda overload with a new UiCustomization() as the customization.
    initialize(
      context,
      merchantId,
      merchantName,
      merchantUrl,
      region,
      UiCustomization(),
      success,
      error
    )
  }

  /**
   * Initialize the GatewaySDK with the given UI customization.
   */
  @JvmOverloads
  fun initialize(
    context: Application,
    merchantId: String,
    merchantName: String,
    merchantUrl: String,
    region: GatewayRegion,
    uiCustomization: UiCustomization,
    success: () -> Unit,
    error: (Throwable) -> Unit
  ) {
    // Inside the block, the six-argument call resolves to the suspend overload, because it is the
    // only one that takes no callbacks.
    CoroutineWrapper.main(success, error) {
      initialize(
        context,
        merchantId,
        merchantName,
        merchantUrl,
        region,
        uiCustomization
      )
    }
  }

  /**
   * Initialize the GatewaySDK with the given UI customization.
   */
  @JvmStatic
  @JvmOverloads
  fun initialize(
    context: Application,
    merchantId: String,
    merchantName: String,
    merchantUrl: String,
    region: GatewayRegion,
    uiCustomization: UiCustomization,
    callback: InitializationCallback
  ) {
    // Wraps the InitializationCallback's two methods as the success and error lambdas of the
    // overload above.
    initialize(
      context,
      merchantId,
      merchantName,
      merchantUrl,
      region,
      uiCustomization,
      {
        callback.onSuccess()
      },
      { error ->
        callback.onError(error)
      })
  }
}
