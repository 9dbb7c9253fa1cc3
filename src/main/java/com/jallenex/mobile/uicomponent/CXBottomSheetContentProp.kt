/*
 * Wraps a single no-argument callback, hideBottomSheet, in one data-class value.
 */
package com.jallenex.mobile.uicomponent

data class CXBottomSheetContentProp(
    val hideBottomSheet: () -> Unit
)
