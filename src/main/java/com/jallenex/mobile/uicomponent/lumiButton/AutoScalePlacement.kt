/*
 * Wraps one measured Placeable in a function of the placement scope, so a layout's placement step
 * can take it.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.layout.Placeable

/*
* Places the measured text at the origin of the layout
* */
private class AutoScalePlacement(
    private val actualPlaceable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // with(scope) makes the scope the receiver, as scope-bound calls on the Placeable require.
        with(scope) {
            actualPlaceable.f(0, 0)
        }
    }
}
