package com.jallenex.mobile.core.data

/**
 * One option of a translated option list (a dropdown's entries): the code that is stored or sent,
 * and the label shown for it, which pickers also read as the option's name.
 */
data class Selector(
    val code: String = "",
    val label: String = "",
) {
    val name: String
        get() = label
}
