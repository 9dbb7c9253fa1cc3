/*
 * The lifestyle kit's top bar for Compose pages: a back arrow, the title (and a smaller subtitle when
 * given), and on the right a text action (for example "Quit"). The wellness pages' top bars are this
 * one bar.
 */
package com.jallenex.lsMobile.lsUicomponent.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TopNavigationBar(
    title: String,
    onBack: (() -> Unit)? = null,
    rightTitle: String? = null,
    onRightClick: (() -> Unit)? = null,
    subtitle: String? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (onBack != null) {
            Text("\u2190", fontSize = 22.sp, modifier = Modifier.size(32.dp).clickable { onBack() })
        }
        Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
            Text(title, fontSize = 17.sp, fontWeight = FontWeight.Medium)
            if (!subtitle.isNullOrEmpty()) Text(subtitle, fontSize = 13.sp)
        }
        if (!rightTitle.isNullOrEmpty()) {
            Text(rightTitle, fontSize = 15.sp, modifier = Modifier.clickable(enabled = onRightClick != null) { onRightClick?.invoke() })
        }
    }
}

/** The kit's filled button of the full width, as the device connection page uses it. */
@Composable
fun ConnectButton(text: String, onClick: () -> Unit, enabled: Boolean = true) {
    androidx.compose.material3.Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text)
    }
}
