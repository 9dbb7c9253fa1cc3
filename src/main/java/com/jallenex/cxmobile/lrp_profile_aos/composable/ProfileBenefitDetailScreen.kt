/*
 * The benefit detail page: a header with back, the member's tier, miles balance and status points
 * (the row opens the status points page), and the member's co-brand cards as swipe cards, each
 * with its image, name and benefits; a card's taps go to the page's card-swipe click listener.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.state.ContentState
import com.jallenex.cxmobile.lrp_profile_aos.utils.wrapper.enumClass.ProfileLanding
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.CobrandCardViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.MilesAndStatusViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.MilesAndStatusViewModel.AccountState
import com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.view.CxCardSwipe
import com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.viewModel.CardSwipeItemViewModel

/**
 * The host has a single destination, named after landing, and also starts there. So whichever
 * landing is passed, the benefit detail page is what shows.
 */
@Composable
fun ProfileBenefitDetailScreen(
    activity: ComponentActivity,
    cardSwipeClickInterface: CxCardSwipe.CXCardSwipeClickInterface,
    milesAndStatusViewModel: MilesAndStatusViewModel,
    cobrandCardViewModel: CobrandCardViewModel,
    landing: ProfileLanding,
    navController: NavHostController
) {
    NavHost(navController = navController, startDestination = landing.name) {
        composable(landing.name) {
            BenefitDetail(activity, cardSwipeClickInterface, milesAndStatusViewModel, cobrandCardViewModel)
        }
    }
}

@Composable
private fun BenefitDetail(
    activity: ComponentActivity,
    cardSwipeClickInterface: CxCardSwipe.CXCardSwipeClickInterface,
    milesAndStatusViewModel: MilesAndStatusViewModel,
    cobrandCardViewModel: CobrandCardViewModel
) {
    // Both view models expose flows; collectAsState recomposes the page whenever the account or
    // the card list changes.
    val account by milesAndStatusViewModel.accountState.collectAsState()
    val cards by cobrandCardViewModel.cardListState.collectAsState()
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Back goes through the activity's back dispatcher, the same path as the system back,
            // so any enabled back callbacks handle it first.
            TextButton(onClick = { activity.onBackPressedDispatcher.onBackPressed() }) {
                Text(text = stringResource(R.string.p4_benefits_back))
            }
            Text(text = stringResource(R.string.p4_benefits_title), style = MaterialTheme.typography.titleLarge)
        }
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            when (val state = account) {
                AccountState.Loading -> Text(text = stringResource(R.string.p4_profile_loading))
                AccountState.Error -> Text(text = stringResource(R.string.p4_profile_load_failed))
                is AccountState.Loaded -> {
                    // A missing account or points record shows 0 in the figures below, so a loaded
                    // record never leaves a blank.
                    val points = state.record.account?.mpoClubPts
                    Text(text = state.record.tierName.orEmpty(), style = MaterialTheme.typography.headlineSmall)
                    // The Long 0L stands in for missing miles, so the value passed to the format
                    // string is always a Long.
                    Text(text = stringResource(R.string.p4_profile_miles, state.record.account?.totalMilesAvailable ?: 0L))
                    // The balance and the next-tier figure share one line. Tapping it asks the
                    // view model to open the status points page.
                    Text(
                        text = stringResource(R.string.p4_profile_status_points, points?.mpoClubPtsBalance ?: 0, points?.mpoClubPtsNextTier ?: 0),
                        modifier = Modifier.clickable { milesAndStatusViewModel.openStatusPoints() }
                    )
                }
            }
        }
        // Cards are shown only in the Content state. Any other state shows no card section at all.
        if (cards.contentState == ContentState.Content) {
            // New swipe item view models are built from the card list on each recomposition of
            // this block.
            val items = cards.cards.map { card ->
                CardSwipeItemViewModel().apply {
                    imageUrl.set(card.imageUrl)
                    title.set(card.cardName)
                    // Each benefit highlight's text becomes one body line of the card.
                    body.addAll(card.benefitHighlights.map { it.text })
                    // Every card gets the same click interface: the one the screen passed in.
                    cxCardSwipeClickInterface = cardSwipeClickInterface
                }
            }
            // A fresh CxCardSwipe is made on each recomposition to draw the items.
            CxCardSwipe().ShowCxCardSwipe(items)
        }
    }
}
