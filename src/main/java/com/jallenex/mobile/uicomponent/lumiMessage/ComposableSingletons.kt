/*
 * Provides shared icon composables for the message view: four plain status icons and a clickable
 * close icon, each an Image of a fixed drawable with no content description. Each lambda val is
 * built once with the object, so callers reuse one function instance rather than a new lambda per
 * recomposition. Each lambda forwards to the matching function in the nested object.
 */
package com.jallenex.mobile.uicomponent.lumiMessage

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.jallenex.mobile.uicomponent.R

internal object ComposableSingletons {
    object LumiMessageViewIcons {
        /**
         * A null handler turns the click into a no-op, so the close icon stays enabled even when
         * no handler is supplied.
         */
        fun runOnClick(onClick: (() -> Unit)?) {
            onClick?.invoke()
        }

        @Composable
        fun closeIconContent(onClick: (() -> Unit)?) {
            // Indication is null, so taps show no ripple; the remembered interaction source
            // persists across recompositions.
            Image(
                painterResource(id = R.drawable.ic_3_0_close),
                contentDescription = null,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClickLabel = null,
                    // Re-created only when the click handler changes
                    onClick = remember(onClick) { { runOnClick(onClick) } }
                )
            )
        }

        @Composable
        fun notificationIconContent() {
            Image(
                painterResource(id = R.drawable.ic_3_0_message_notification),
                contentDescription = null
            )
        }

        @Composable
        fun warningIconContent() {
            Image(
                painterResource(id = R.drawable.ic_3_0_message_warning),
                contentDescription = null
            )
        }

        @Composable
        fun errorIconContent() {
            Image(
                painterResource(id = R.drawable.ic_3_0_message_error),
                contentDescription = null
            )
        }

        @Composable
        fun reminderIconContent() {
            Image(
                painterResource(id = R.drawable.ic_3_0_message_reminder),
                contentDescription = null
            )
        }
    }

    /**
     * A val holding a fixed lambda, so every read returns the same instance.
     */
    val errorIconLambda: @Composable () -> Unit = {
        LumiMessageViewIcons.errorIconContent()
    }

    val warningIconLambda: @Composable () -> Unit = {
        LumiMessageViewIcons.warningIconContent()
    }

    val reminderIconLambda: @Composable () -> Unit = {
        LumiMessageViewIcons.reminderIconContent()
    }

    val notificationIconLambda: @Composable () -> Unit = {
        LumiMessageViewIcons.notificationIconContent()
    }

    /**
     * The handler is passed on each call, so one shared lambda serves every caller.
     */
    val closeIconLambda: @Composable ((() -> Unit)?) -> Unit = { onClick ->
        LumiMessageViewIcons.closeIconContent(onClick = onClick)
    }
}
