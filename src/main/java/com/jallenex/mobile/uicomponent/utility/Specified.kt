package com.jallenex.mobile.uicomponent.utility

/**
 * A [Specifiable] which actually has its value
 */

data class Specified<T : Any>(
        val value: T
) : Specifiable<T>
