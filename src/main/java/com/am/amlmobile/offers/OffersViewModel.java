package com.am.amlmobile.offers;

import android.app.Application;

import com.am.amlmobile.landing.CommonLandingViewModel;

/**
 * User Offers View model
 * 
 */
public final class OffersViewModel extends CommonLandingViewModel {

	/**
	 * View model
	 * 
	 * @param application
	 *            - Application
	 */
	public OffersViewModel(final Application application) {
		super(application);
	}

	/**
	 * With the offer category below, the only overrides here; all other behaviour comes from
	 * CommonLandingViewModel.
	 */
	@Override
	public final String getCategory() {
		return "offers";
	}

	/** The landing's offers: the hottest, which its "see all" opens too. */
	@Override
	protected String getOfferCategory() {
		return "hot";
	}

}
