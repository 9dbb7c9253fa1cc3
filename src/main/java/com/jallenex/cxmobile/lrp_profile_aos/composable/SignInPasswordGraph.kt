/*
 * The sign-in and password page of the edit profile screen, under the route the screen gives: the
 * member's sign-in ids (membership number, e-mail and mobile of the account detail) and the
 * password change, which the screen runs as a change password step-up.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.enums.EditProfileRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.routeName
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiList.LumiListItemData
import com.jallenex.mobile.uicomponent.lumiList.LumiListItemView

/**
 * The sign-in and password page is the route the screen gives (its own route bears the same name,
 * SignInPasswordRoute.NAV_SIGN_IN_PASSWORD_PAGE, which the screen's page tracking matches).
 */
fun NavGraphBuilder.signInPasswordGraph(route: String) {
    composable(route) { SignInPasswordPage() }
}

@Composable
private fun SignInPasswordPage() {
    val flow = profileFlowViewModel()
    val model = personalInfoViewModel()
    val state by model.uiState.collectAsState()
    LaunchedEffect(Unit) { model.load() }
    EditProfilePage(title = stringResource(R.string.p4_edit_sign_in_password), onBack = { flow.navigateBack() }) {
        LumiListItemView(LumiListItemData(title = stringResource(R.string.p4_edit_member_number), supportingText = state.memberNumber.ifEmpty { "-" }))
        LumiListItemView(LumiListItemData(title = stringResource(R.string.p4_edit_email), supportingText = state.email.ifEmpty { "-" }))
        LumiListItemView(LumiListItemData(title = stringResource(R.string.p4_edit_mobile), supportingText = state.mobile.ifEmpty { "-" }))
        LumiButtonView(text = stringResource(R.string.p4_edit_change_password), onClick = {
            flow.navigateAction.value = EditProfileRoute.NAV_CHANGE_PASSWORD_PAGE.routeName()
        })
    }
}
