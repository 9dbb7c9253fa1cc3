/*
 * The passkey management page of the account security pages. The member's passkeys are made on
 * the sign-in flow's passkey page (the device's credential manager); the tree has no service
 * that lists or removes a member's passkeys, so this page tells the member where passkeys come
 * from and goes back to the account security page.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.jallenex.cxmobile.lrp_profile_aos.R

@Composable
fun PasskeyManagement(controller: NavHostController) {
    EditProfilePage(title = stringResource(R.string.p4_edit_passkeys), onBack = { controller.popBackStack() }) {
        Text(text = stringResource(R.string.p4_edit_passkeys_info))
    }
}
