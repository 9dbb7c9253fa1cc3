package com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeText

import androidx.compose.runtime.Immutable

/**
 * Wraps [T] to mark it as immutable.
 */
@Immutable
data class ImmutableWrapper<T>(val value: T)
