/*
 * The account details pages of the edit profile screen, as a nested graph under the route the
 * screen gives: the personal information page (the member's name, membership number, e-mail,
 * mobile and region of residence from the account detail) and the region of residence page,
 * whose list is the translated region list and where a tap saves the region to the profile
 * server, then returns to the personal information page with the success message (or stays with
 * the server's error).
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.enums.PersonalInfoRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.routeName
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.PersonalInfoViewModel
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.lumiList.LumiListItemData
import com.jallenex.mobile.uicomponent.lumiList.LumiListItemView
import event.Event
import localization.LocalizedStrings
import statusmessage.StatusMessage

/** The translated list of regions of residence (code and label). */
private const val REGION_LIST_KEY = "profile.regionResidence.countryOfRez"

/**
 * Navigating to route opens the personal information page first. The region page sits in the same
 * nested graph, so going back from it by route lands on that start page.
 */
fun NavGraphBuilder.accountDetailsGraph(route: String) {
    navigation(startDestination = PersonalInfoRoute.NAV_PERSONAL_INFO_PAGE.routeName(), route = route) {
        composable(PersonalInfoRoute.NAV_PERSONAL_INFO_PAGE.routeName()) { PersonalInfoPage() }
        composable(PersonalInfoRoute.NAV_REGION_RESIDENCE.routeName()) { RegionResidencePage() }
    }
}

/**
 * Scoped to the hosting activity, so every page that calls this shares one PersonalInfoViewModel
 * and its uiState. A region saved on the region page is therefore seen by the personal information
 * page through that shared state.
 */
@Composable
internal fun personalInfoViewModel(): PersonalInfoViewModel = viewModel(viewModelStoreOwner = hostActivity())

@Composable
private fun PersonalInfoPage() {
    val flow = profileFlowViewModel()
    val model = personalInfoViewModel()
    val state by model.uiState.collectAsState()
    // Keyed on Unit, so load runs each time this page enters composition, including when the
    // member returns from the region page.
    LaunchedEffect(Unit) { model.load() }
    EditProfilePage(title = stringResource(R.string.p4_edit_account_details), onBack = { flow.navigateBack() }) {
        // The failure check comes first. Otherwise an empty member number is taken to mean the
        // account is not loaded yet, and the loading text is shown.
        when {
            state.loadFailed -> Text(text = stringResource(R.string.p4_profile_load_failed))
            state.memberNumber.isEmpty() -> Text(text = stringResource(R.string.p4_profile_loading))
            else -> {
                // Empty parts are dropped before joining, so a title of "Mr", an empty given name
                // and a family name of "Chan" give "Mr Chan" with no double space.
                val name = listOf(state.title, state.givenName, state.familyName).filter { it.isNotEmpty() }.joinToString(" ")
                LumiListItemView(LumiListItemData(title = stringResource(R.string.p4_edit_name), supportingText = name))
                LumiListItemView(LumiListItemData(title = stringResource(R.string.p4_edit_member_number), supportingText = state.memberNumber))
                LumiListItemView(LumiListItemData(title = stringResource(R.string.p4_edit_email), supportingText = state.email.ifEmpty { "-" }))
                LumiListItemView(LumiListItemData(title = stringResource(R.string.p4_edit_mobile), supportingText = state.mobile.ifEmpty { "-" }))
                // The stored code is turned into its translated label. A code missing from the
                // list is shown as the raw code, and an empty code is shown as "-".
                val region = LocalizedStrings.getSelectorList(REGION_LIST_KEY)
                    .firstOrNull { it.code == state.countryOfResidence }?.label ?: state.countryOfResidence
                // The tap only sets navigateAction; the screen's observer of the flow view model
                // does the navigation.
                LumiListItemView(
                    LumiListItemData(title = stringResource(R.string.p4_edit_region), supportingText = region.ifEmpty { "-" }),
                    onClick = { flow.navigateAction.value = PersonalInfoRoute.NAV_REGION_RESIDENCE.routeName() }
                )
            }
        }
    }
}

@Composable
private fun RegionResidencePage() {
    val flow = profileFlowViewModel()
    val model = personalInfoViewModel()
    val state by model.uiState.collectAsState()
    // Resolved here because stringResource can only run in composition, not inside the save
    // callback below.
    val saved = stringResource(R.string.p4_edit_saved)
    val current = stringResource(R.string.p4_edit_current)
    EditProfilePage(title = stringResource(R.string.p4_edit_region), onBack = { flow.navigateBack() }) {
        // Every region in the translated list gets a row, and the current one is marked with the
        // current label.
        LocalizedStrings.getSelectorList(REGION_LIST_KEY).forEach { region ->
            LumiListItemView(
                LumiListItemData(title = region.label, supportingText = if (region.code == state.countryOfResidence) current else null),
                onClick = {
                    if (region.code == state.countryOfResidence) {
                        // Tapping the region already held goes back without a save request.
                        flow.navigateBack()
                        return@LumiListItemView
                    }
                    flow.loading.value = true
                    model.saveRegion(region.code) { ok, errMsg ->
                        flow.loading.value = false
                        // The loading flag was set before the save and is cleared above whatever
                        // the outcome, so the page never stays blocked after an answer.
                        if (ok) {
                            flow.statusMessage.value = Event(StatusMessage(saved, StatusMessageType.SUCCESS))
                            // Goes back by route to the personal information page, which shows the
                            // success message set just before.
                            flow.navigateBack(PersonalInfoRoute.NAV_PERSONAL_INFO_PAGE.routeName())
                        } else {
                            // On failure the page stays open and shows the server's error text, so
                            // the member can pick again.
                            flow.statusMessage.value = Event(StatusMessage(errMsg, StatusMessageType.ERROR))
                        }
                    }
                }
            )
        }
    }
}
