/*
 * Holds two singleton composable lambdas that call the header and body text composables in order,
 * passing each style's own name as its text.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import androidx.compose.runtime.Composable

object ComposableSingletonsTextsKt {
    // Sample of the header text styles
    internal val headerTextsSample: @Composable () -> Unit = {
        Header1("Header 1")
        Header2("Header 2")
        Header3("Header 3")
    }

    // Sample of the body text styles
    internal val bodyTextsSample: @Composable () -> Unit = {
        Body1("Body 1")
        Body2("Body 2")
        Body3("Body 3")
        Body4("Body 4")
    }
}
