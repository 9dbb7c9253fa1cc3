/*
 * Wraps a graphic in a Box that merges its children's semantics into a single node and shares that
 * Box's BoxScope with everything composed inside it through a static composition local. A graphic
 * reads the scope to fill the container with matchParentSize. Outside any container the local
 * stays null.
 */
package com.jallenex.mobile.uicomponent.graphicContainer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * The [BoxScope] of the enclosing [GraphicContainer], or null outside of one.
 */
val LocalGraphicRendererContext: ProvidableCompositionLocal<BoxScope?> = staticCompositionLocalOf { null }

/**
 * Use this container around the graphic that is used.
 *
 * The children's semantics are merged and [contentDescription] is applied when given.
 *
 * The container's [BoxScope] is provided through [LocalGraphicRendererContext], so a graphic can use
 * `matchParentSize()` to fill the [GraphicContainer].
 */
@Composable
fun GraphicContainer(
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The lambda is remembered per description, so the semantics modifier keeps the same block
    // across recompositions until the description changes. A null description adds no label, but
    // the node still merges its children.
    val semantics = remember<SemanticsPropertyReceiver.() -> Unit>(contentDescription) {
        {
            if (contentDescription != null) {
                this.contentDescription = contentDescription
            }
        }
    }
    // Passing true as mergeDescendants makes accessibility services treat the graphic and its
    // children as one element.
    Box(
        modifier = modifier.semantics(true, semantics),
    ) {
        // matchParentSize can only be called on a BoxScope, so descendants need this scope to use
        // it. Because the local is static, providing a different scope recomposes the whole
        // content.
        CompositionLocalProvider(
            LocalGraphicRendererContext provides this,
            content = { content() },
        )
    }
}
