/*
 * Declares injection entry points, one per screen or view model. Each method takes an object the
 * caller has already built and returns nothing, so any work is done on that object in place.
 * Targets span activities, fragments and view models, and related screens get separate methods,
 * such as injectCampaignSummary for CampaignSummaryActivity and injectCampaignSummaryFragment for
 * CampaignSummaryFragment.
 */
package com.am.amlmobile.di;

import com.am.amlmobile.blockchain.CampaignCheckInActivity;
import com.am.amlmobile.blockchain.CampaignLuckyDrawSummaryFragment;
import com.am.amlmobile.blockchain.CampaignSummaryActivity;
import com.am.amlmobile.blockchain.CampaignSummaryFragment;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.auth.inject.CommonLandingFragment;
import com.am.amlmobile.faf.FAFResultFragment;
import com.am.amlmobile.faf.FlightAwardFinderActivity;
import com.am.amlmobile.melanding.viewmodels.MeLandingViewModel;
import com.am.amlmobile.navigation.NavigationActivity;
import com.am.amlmobile.nearme.NearMeActivity;
import com.am.amlmobile.profile.MembershipCardActivity;
import com.am.amlmobile.profile.ProfileFragment;
import com.am.amlmobile.profile.expirypolicydetails.ExpiryPolicyDetailsViewModel;
import com.am.amlmobile.profile.expirypolicylearnmore.ExpiryPolicyLearnMoreViewModel;
import com.am.amlmobile.searchbymiles.SBMMilesSelectionFragment;
import com.am.amlmobile.searchbymiles.SearchByMilesActivity;
import com.am.amlmobile.tools.ToolsFragment;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.CabinResultViewModel;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportSearchViewModel;

public interface UiInjector {
    void injectCampaignCheckIn(CampaignCheckInActivity activity);

    void injectCampaignLuckyDrawSummary(CampaignLuckyDrawSummaryFragment fragment);

    void injectCampaignSummary(CampaignSummaryActivity activity);

    void injectCampaignSummaryFragment(CampaignSummaryFragment fragment);

    void injectFafResult(FAFResultFragment fragment);

    void injectFlightAwardFinder(FlightAwardFinderActivity activity);

    /**
     * View models such as MeLandingViewModel go through the same kind of method as activities and
     * fragments, so they must already exist when this is called.
     */
    void injectMeLanding(MeLandingViewModel viewModel);

    void injectNavigation(NavigationActivity activity);
	
	void injectNearMe(NearMeActivity activity);

    void injectMembershipCard(MembershipCardActivity activity);

    void injectProfile(ProfileFragment fragment);

    void injectExpiryPolicyDetails(ExpiryPolicyDetailsViewModel viewModel);

    void injectExpiryPolicyLearnMore(ExpiryPolicyLearnMoreViewModel viewModel);

    void injectSbmMilesSelection(SBMMilesSelectionFragment fragment);

    void injectSearchByMiles(SearchByMilesActivity activity);

    void injectTools(ToolsFragment fragment);

    /**
     * injectAirlineEarnCalculator takes an AirportSearchViewModel, and the next method takes a
     * CabinResultViewModel; pick the method by parameter type, not by name.
     */
    void injectAirlineEarnCalculator(AirportSearchViewModel viewModel);

    void injectAirlineEarnCalculatorResult(CabinResultViewModel viewModel);

    /**
     * Takes the shared BaseFragment type, so any subclass can be passed, but the method is
     * declared against BaseFragment alone.
     */
    void injectBaseFragment(BaseFragment fragment);

    void injectCommonLanding(CommonLandingFragment fragment);
}
