/*
 * The passkeys the device holds for a sign-in, one row each under the name the passkey was made
 * for; tapping a row picks that passkey.
 */
package com.jallenex.cxmobile.lrp.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.forgerock.android.auth.webauthn.PublicKeyCredentialSource

@Composable
fun PasskeyList(passkeys: List<PublicKeyCredentialSource>, onSelect: (PublicKeyCredentialSource) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        passkeys.forEach { passkey ->
            Text(
                text = passkey.otherUI,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelect(passkey) }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
    }
}
