package com.belnevio

import android.annotation.TargetApi
import androidx.biometric.BiometricPrompt

/**
 * A convenience class for handling biometric authentication events.
 *
 *
 * Subclasses should override any method that is relevant to them.
 */
@TargetApi(23)
open class DeviceAccessBiometricsCallback : BiometricPrompt.AuthenticationCallback()
