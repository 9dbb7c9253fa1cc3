/*
 * The sign-in and password page of the edit profile screen, under the route the screen gives: the
 * member's sign-in ids (membership number, e-mail and mobile of the account detail; an e-mail or
 * mobile that is not one yet offers to become one, which the screen runs as a verify step-up that
 * sets it) and the password change, which the screen runs as a change password step-up. After a
 * set-as-sign-in-id step-up the screen opens its route, where the page shows the account fetched
 * again.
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
    composable(route) { SignInPasswordPage(reload = false) }
    composable(EditProfileRoute.NAV_SET_MOBILE_AS_SIGN_IN_ID.routeName()) { SignInPasswordPage(reload = true) }
    composable(EditProfileRoute.NAV_SET_EMAIL_AS_SIGN_IN_ID.routeName()) { SignInPasswordPage(reload = true) }
}

@Composable
private fun SignInPasswordPage(reload: Boolean) {
    val flow = profileFlowViewModel()
    val model = personalInfoViewModel()
    val state by model.uiState.collectAsState()
    LaunchedEffect(Unit) { model.load(force = reload) }
    EditProfilePage(title = stringResource(R.string.p4_edit_sign_in_password), onBack = { flow.navigateBack() }) {
        LumiListItemView(LumiListItemData(title = stringResource(R.string.p4_edit_member_number), supportingText = state.memberNumber.ifEmpty { "-" }))
        SignInIdRow(R.string.p4_edit_email, state.email, state.emailIsSignInId, R.string.p4_edit_use_email_as_sign_in_id, EditProfileRoute.NAV_SET_EMAIL_AS_SIGN_IN_ID)
        SignInIdRow(R.string.p4_edit_mobile, state.mobile, state.mobileIsSignInId, R.string.p4_edit_use_mobile_as_sign_in_id, EditProfileRoute.NAV_SET_MOBILE_AS_SIGN_IN_ID)
        LumiButtonView(text = stringResource(R.string.p4_edit_change_password), onClick = {
            flow.navigateAction.value = EditProfileRoute.NAV_CHANGE_PASSWORD_PAGE.routeName()
        })
    }
}

/** A contact: its value, marked when it is a sign-in id, else with the offer to make it one. */
@Composable
private fun SignInIdRow(title: Int, value: String, isSignInId: Boolean, offer: Int, setRoute: EditProfileRoute) {
    val flow = profileFlowViewModel()
    val shown = if (isSignInId) stringResource(R.string.p4_edit_sign_in_id, value) else value.ifEmpty { "-" }
    LumiListItemView(LumiListItemData(title = stringResource(title), supportingText = shown))
    if (value.isNotEmpty() && !isSignInId) {
        LumiButtonView(theme = LumiButtonView.Theme.SecondaryGhost, text = stringResource(offer), onClick = {
            flow.navigateAction.value = setRoute.routeName()
        })
    }
}
