/*
 * Provides four internal content lambdas, each typed as a composable BoxScope extension, that call
 * a private composable which draws GraphicPlaceholder() with its default arguments. Every renderer
 * makes the same call, so the four lambdas draw identical output. Callers pick a lambda by name
 * and pass it as slot content inside a Box.
 */
package com.jallenex.mobile.uicomponent.lumiSteps

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder

/**
 * Content lambdas that show a default GraphicPlaceholder.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsLumiSteps {
    // region GraphicPlaceholder
    @Composable
    private fun renderDefaultGraphicPlaceholder() {
        GraphicPlaceholder()
    }

    @Composable
    private fun renderGraphicPlaceholderVariantB() {
        GraphicPlaceholder()
    }

    @Composable
    private fun renderGraphicPlaceholderVariantC() {
        GraphicPlaceholder()
    }

    @Composable
    private fun renderGraphicPlaceholderVariantD() {
        GraphicPlaceholder()
    }

    /**
     * This is a val on an object, so each access returns the same lambda instance and none is
     * built per composition.
     */
    internal val defaultGraphicPlaceholder: @Composable BoxScope.() -> Unit = { renderDefaultGraphicPlaceholder() }

    internal val graphicPlaceholderVariantB: @Composable BoxScope.() -> Unit =
        { renderGraphicPlaceholderVariantB() }

    internal val graphicPlaceholderVariantC: @Composable BoxScope.() -> Unit =
        { renderGraphicPlaceholderVariantC() }

    internal val graphicPlaceholderVariantD: @Composable BoxScope.() -> Unit =
        { renderGraphicPlaceholderVariantD() }
    // endregion GraphicPlaceholder
}
