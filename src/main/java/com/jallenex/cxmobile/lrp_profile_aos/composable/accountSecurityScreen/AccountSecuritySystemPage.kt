/*
 * The account security page: the sign-in password (opens the sign-in and password pages), the
 * two-factor authentication setting (on, off, or what the account lacks for it; a tap turns it
 * over through the view model) and the member's passkeys (the passkey management page).
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.composable.EditProfilePage
import com.jallenex.cxmobile.lrp_profile_aos.enums.EditProfileRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.routeName
import com.jallenex.mobile.uicomponent.lumiList.LumiListItemData
import com.jallenex.mobile.uicomponent.lumiList.LumiListItemView

@Composable
fun AccountSecuritySystemPage(
    viewModel: AccountSecurityViewModel,
    controller: NavHostController,
) {
    val state by viewModel.uiState.collectAsState()
    EditProfilePage(title = stringResource(R.string.p4_edit_account_security), onBack = { viewModel.onBackClick() }) {
        LumiListItemView(
            LumiListItemData(title = stringResource(R.string.p4_edit_sign_in_password), supportingText = state.signInEmail.ifEmpty { state.signInMobile }),
            onClick = { viewModel.onSignInPasswordClick() }
        )
        val twoFactor = when (state.twoFactorStatus) {
            PasskeyStatus.Cancel -> R.string.p4_edit_on
            PasskeyStatus.Ready -> R.string.p4_edit_off
            PasskeyStatus.Loading -> R.string.p4_profile_loading
            PasskeyStatus.Error.MissingContact -> R.string.p4_edit_missing_contact
            else -> R.string.p4_edit_missing_details
        }
        LumiListItemView(
            LumiListItemData(title = stringResource(R.string.p4_edit_two_factor), supportingText = stringResource(twoFactor)),
            onClick = { viewModel.onToggle2fa() }
        )
        LumiListItemView(
            LumiListItemData(title = stringResource(R.string.p4_edit_passkeys)),
            onClick = { controller.navigate(EditProfileRoute.NAV_PASSKEY_MANAGEMENT_PAGE.routeName()) }
        )
    }
}
