/*
 * Applies a Float state to a graphics layer, reading the state's value inside the layer block each
 * time the block runs.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

private class LumiButtonViewScaleLayer(
    private val scaleDelegate: State<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.run {
            // Both calls read the same State, passing one shared value to g and m.
            g(scaleDelegate.value)
            m(scaleDelegate.value)
        }
    }
}
