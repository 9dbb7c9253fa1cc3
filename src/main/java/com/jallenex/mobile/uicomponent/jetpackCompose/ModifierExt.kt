/*
 * Applies the given modifier block only when the condition holds; otherwise it returns the
 * receiver unchanged, so chains can branch inline.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Modifier.conditional(condition : Boolean, modifier : @Composable Modifier.() -> Modifier) : Modifier {
    return if (condition) {
        then(modifier(Modifier))
    } else {
        this
    }
}
