/*
 * The edit profile screen's start page: the member's profile sections (account details, sign-in
 * and password, account security, travel documents). A section is asked for through the flow
 * view model, so the screen can put a step-up before the pages that need one; back leaves the
 * screen.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.enums.EditProfileRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.routeName
import com.jallenex.mobile.uicomponent.lumiList.LumiListItemData
import com.jallenex.mobile.uicomponent.lumiList.LumiListItemView

@Composable
fun YourProfileScreen() {
    val flow = profileFlowViewModel()
    EditProfilePage(title = stringResource(R.string.p4_edit_your_profile), onBack = { flow.navigateBack() }) {
        listOf(
            R.string.p4_edit_account_details to EditProfileRoute.NAV_ACCOUNT_DETAILS_PAGE,
            R.string.p4_edit_sign_in_password to EditProfileRoute.NAV_SIGN_IN_PASSWORD_PAGE,
            R.string.p4_edit_account_security to EditProfileRoute.NAV_ACCOUNT_SECURITY_PAGE,
            R.string.p4_edit_travel_documents to EditProfileRoute.NAV_TRAVEL_DOCUMENTS_PAGE,
        ).forEach { (title, route) ->
            LumiListItemView(LumiListItemData(title = stringResource(title)), onClick = {
                flow.navigateAction.value = route.routeName()
            })
        }
    }
}
