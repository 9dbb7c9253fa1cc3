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
	 * The only override here; all other behaviour comes from CommonLandingViewModel.
	 */
	@Override
	public final String getCategory() {
		return "offers";
	}

}
