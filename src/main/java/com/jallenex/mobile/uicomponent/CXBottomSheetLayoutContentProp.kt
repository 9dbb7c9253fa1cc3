/*
 * Wraps two no-argument callbacks, showBottomSheet and hideBottomSheet, in one data-class value.
 */
package com.jallenex.mobile.uicomponent

data class CXBottomSheetLayoutContentProp(
    val showBottomSheet: () -> Unit,
    val hideBottomSheet: () -> Unit
)
