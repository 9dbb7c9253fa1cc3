/*
 * Marks a load that ended with an error value, carrying that error.
 */
package com.jallenex.mobile.uicomponent.utility

data class Failed<out E>(val error: E) : Loadable<Nothing, E>
