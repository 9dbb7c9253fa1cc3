/*
 * Holds prebuilt composable lambdas for the message view. Four of them draw a fixed icon for
 * error, warning, reminder and notification messages. The fifth draws a close icon that runs the
 * given dismiss action when tapped. Since they are vals of an object, each lambda is created once
 * and reused.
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

internal object ComposableSingletonsLumiMessageViewKt {
  /**
   * A null content description marks the icon as decorative for accessibility services.
   */
  val errorIcon: @Composable () -> Unit = { Image(painterResource(R.drawable.ic_3_0_message_error), null) }

  val warningIcon: @Composable () -> Unit = { Image(painterResource(R.drawable.ic_3_0_message_warning), null) }

  val reminderIcon: @Composable () -> Unit = { Image(painterResource(R.drawable.ic_3_0_message_reminder), null) }

  val notificationIcon: @Composable () -> Unit = { Image(painterResource(R.drawable.ic_3_0_message_notification), null) }

  /**
   * The interaction source is remembered across recompositions, and onClick is rebuilt only when a
   * different dismissAction instance arrives. The null indication means a tap shows no ripple.
   */
  val closeIcon: @Composable (Function0<Unit>) -> Unit = { dismissAction: Function0<Unit> ->
    val interactionSource = remember { MutableInteractionSource() }
    val onClick = remember(dismissAction) { { dismissAction() } }
    Image(
      painter = painterResource(R.drawable.ic_3_0_close),
      contentDescription = null,
      modifier = Modifier
        .clickable(
          interactionSource = interactionSource,
          indication = null,
          onClick = onClick
        ),
    )
  }
}
