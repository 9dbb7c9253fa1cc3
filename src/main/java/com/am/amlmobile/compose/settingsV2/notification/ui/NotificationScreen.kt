/*
 * Draws a stateless notification settings screen with a back button, a labelled switch and, when
 * needed, a system-settings button. All state comes in as parameters, and every action goes out
 * through the callbacks.
 */
package com.am.amlmobile.compose.settingsV2.notification.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.am.R

/**
 * The notification setting: a switch for the app's notifications, and, while the system does
 * not allow them, the way to the system settings (the switch can't be turned on until then).
 */
@Composable
fun NotificationScreen(
        notificationEnabled: Boolean,
        systemNotificationEnabled: Boolean,
        onToggle: (Boolean) -> Unit,
        onBack: () -> Unit,
        onEnableSystem: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.settings_back)) }
        // weight(1f) lets the label take the free width and pushes the switch to the row's end.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.settings_text_notifications), modifier = Modifier.weight(1f))
            // The switch shows only what the caller passes in. A tap reports the new value through
            // onToggle, and the switch moves only when the caller recomposes with an updated
            // notificationEnabled.
            Switch(
                    checked = notificationEnabled,
                    onCheckedChange = { onToggle(it) },
                    enabled = systemNotificationEnabled
            )
        }
        // This button shows only while systemNotificationEnabled is false. It disappears once the
        // caller passes true again, for example after rereading the state on return.
        if (!systemNotificationEnabled) {
            TextButton(onClick = onEnableSystem) { Text(stringResource(R.string.settings_notifications_turn_on_in_system)) }
        }
    }
}
