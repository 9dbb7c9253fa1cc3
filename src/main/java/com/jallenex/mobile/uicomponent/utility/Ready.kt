package com.jallenex.mobile.uicomponent.utility

/**
 * Indicates [V] is successfully loaded as nothing goes wrong during this load process
 */

data class Ready<out V>(
    val value: V
) : Loadable<V, Nothing>
