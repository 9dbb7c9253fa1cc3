package com.jallenex.mobile.uicomponent.homeScreen

import androidx.compose.runtime.Composable

// Empty composable slots for the reminder message card
internal val emptyReminderContent: @Composable () -> Unit = {}
/**
 * Second empty slot; a separate lambda object from the one above.
 */
internal val otherEmptyReminderContent: @Composable () -> Unit = {}
