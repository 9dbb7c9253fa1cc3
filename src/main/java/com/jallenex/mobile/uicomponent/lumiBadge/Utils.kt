/*
 * Clamps a nullable count into the two-digit range 0 to 99.
 */
package com.jallenex.mobile.uicomponent.lumiBadge

/**
 * Null stays null, so 150 becomes 99 and -3 becomes 0.
 */
fun getDisplayNumber(number: Int?): Int? = number?.coerceIn(0..99)
