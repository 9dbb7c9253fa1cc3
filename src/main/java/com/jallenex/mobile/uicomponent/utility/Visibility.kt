/*
 * Visibility of a composable under Modifier.visibility, as View visibility has it: Visible draws
 * it, Invisible keeps its space but draws nothing, Gone takes no space. The tree lacked this type:
 * it is written from its callers.
 */
package com.jallenex.mobile.uicomponent.utility

enum class Visibility {
    Visible,
    Invisible,
    Gone,
}
