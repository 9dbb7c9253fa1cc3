/*
 * Renders a toast card and links it to a toast controller through composition locals. The preset
 * overload takes its default leading icon from the preset and forwards everything to the
 * implementation overload. That overload resolves the icon into state and lays out the icon, text
 * and action button inside a rounded surface. When a toast is composed inside a controller
 * context, the default action-button handler dismisses that toast's session.
 * rememberToastController builds a controller from the caller's composition scope and a remembered
 * state-backed queue.
 */
package com.jallenex.mobile.uicomponent.lumiToast

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

// Fallback controller bound to an already cancelled scope, used when no controller is provided.
val LocalToastController = compositionLocalOf<LumiToastView.Controller?> {
    // The Job is cancelled before the scope is used, so any coroutine launched through this
    // fallback is cancelled at once.
    val ctx = CoroutineScope(Job().apply { cancel() } + Dispatchers.Unconfined)
    val queue = mutableStateListOf<Pair<ActiveToast, LumiToastView.Session>>()
    LumiToastView.Controller(ctx, queue)
}

/**
 * With this null default, the session lookup in the default click handler yields null, so the
 * action button gets no handler.
 */
val LocalToastControllerContext = compositionLocalOf<LumiToastView.Controller.Context?> {
    null
}

/**
 * The preset only supplies the default leadingIcon; passing leadingIcon explicitly overrides it,
 * and null shows no icon.
 */
@Composable
fun LumiToastView(
    modifier: Modifier = Modifier,
    preset: LumiToastView.Preset,
    leadingIcon: Graphic? = preset.leadingIcon,
    text: String,
    actionButtonText: String? = null,
    onActionButtonClick: (() -> Unit)? =
        LocalToastControllerContext.current?.session?.let { session -> { session.dismiss() } },
) {
    LumiToastView(
        modifier = modifier,
        leadingIcon = leadingIcon,
        text = text,
        actionButtonText = actionButtonText,
        onActionButtonClick = onActionButtonClick
    )
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
private fun MyPreview() {
    Scaffold {

    }
}

/**
 * Both the queue and the controller are remembered, so recompositions keep one controller; its
 * scope is cancelled when this call leaves composition.
 */
@Composable
fun rememberToastController(): LumiToastView.Controller {
    val queue = remember { mutableStateListOf<Pair<ActiveToast, LumiToastView.Session>>() }
    val scope = rememberCoroutineScope()
    return remember { LumiToastView.Controller(scope, queue) }
}

/* ### Implementation ### */

@Composable
fun LumiToastView(
    modifier: Modifier = Modifier,
    leadingIcon: Graphic? = null,
    text: String,
    actionButtonText: String? = null,
    onActionButtonClick: (() -> Unit)? =
        LocalToastControllerContext.current?.session?.let { session -> { session.dismiss() } },
) {
    val leadingIconState = rememberAsLocalGraphic(leadingIcon)
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = DesignSystem.colors.overlayPrimary,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only a Ready state draws the icon; while it is loading or absent, the row holds just
            // the text and button.
            if (leadingIconState is Ready) {
                LocalGraphicRenderer(
                    leadingIconState.value,
                    modifier = Modifier.size(20.dp)
                )
            }
            // The nullable handler is wrapped in a non-null lambda, so a null handler makes the
            // click do nothing.
            TextAndButton(
                text = text,
                button = actionButtonText,
                onClick = { onActionButtonClick?.invoke() },
            )
        }
    }
}
