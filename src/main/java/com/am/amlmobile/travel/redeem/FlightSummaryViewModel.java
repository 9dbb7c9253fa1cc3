/*
 * Holds the flight summary's display values as LiveData for a data-bound layout to observe, and
 * turns a tap on the bottom button into a one-shot event. Callers fill the values by setting them
 * on the objects the getters return. Nothing here derives one value from another. A tap goes
 * through onBottomButtonClick into bottomButtonClickEvent, which the hosting screen observes.
 */
package com.am.amlmobile.travel.redeem;

import androidx.lifecycle.MutableLiveData;

import com.am.amlmobile.arch.Event;

/**
 * The summary of a grab-and-fly flight: route, airlines, flight type, travel period and the
 * miles it needs, with the icons to show.
 */
public class FlightSummaryViewModel {
    private final MutableLiveData<String> airlineNames = new MutableLiveData<>();
    private final MutableLiveData<String> bannerImageUrl = new MutableLiveData<>();
    private final MutableLiveData<String> destinationName = new MutableLiveData<>();
    /**
     * Holds a drawable resource id rather than an image, and stays null until a caller sets it.
     */
    private final MutableLiveData<Integer> flightIconResId = new MutableLiveData<>();
    private final MutableLiveData<String> flightType = new MutableLiveData<>();
    private final MutableLiveData<Integer> grabAndFlyIconResId = new MutableLiveData<>();
    /**
     * The prefix and suffix are kept apart from the number so the layout can frame it.
     * GrabAndFlyFragment leaves this null when its arguments carry no miles.
     */
    private final MutableLiveData<Integer> milesAmount = new MutableLiveData<>();
    private final MutableLiveData<String> milesAmountPrefix = new MutableLiveData<>();
    private final MutableLiveData<String> milesAmountSuffix = new MutableLiveData<>();
    private final MutableLiveData<String> originName = new MutableLiveData<>();
    private final MutableLiveData<String> travelPeriod = new MutableLiveData<>();

    /**
     * Each getter returns the live object itself, so a caller's setValue reaches every observer of
     * that field.
     */
    public MutableLiveData<String> getAirlineNames() {
        return airlineNames;
    }

    public MutableLiveData<String> getBannerImageUrl() {
        return bannerImageUrl;
    }

    public MutableLiveData<String> getDestinationName() {
        return destinationName;
    }

    public MutableLiveData<Integer> getFlightIconResId() {
        return flightIconResId;
    }

    public MutableLiveData<String> getFlightType() {
        return flightType;
    }

    public MutableLiveData<Integer> getGrabAndFlyIconResId() {
        return grabAndFlyIconResId;
    }

    public MutableLiveData<Integer> getMilesAmount() {
        return milesAmount;
    }

    public MutableLiveData<String> getMilesAmountPrefix() {
        return milesAmountPrefix;
    }

    public MutableLiveData<String> getMilesAmountSuffix() {
        return milesAmountSuffix;
    }

    public MutableLiveData<String> getOriginName() {
        return originName;
    }

    public MutableLiveData<String> getTravelPeriod() {
        return travelPeriod;
    }

    /**
     * Each value is wrapped in an Event so the observer can consume it once through
     * getContentIfNotHandled. A value delivered again to a new observer, for example after the
     * view is re-created, is then not acted on a second time.
     */
    private final MutableLiveData<Event<Boolean>> bottomButtonClickEvent = new MutableLiveData<>();

    /** One event per tap of the summary's bottom button, for the hosting screen to act on. */
    public MutableLiveData<Event<Boolean>> getBottomButtonClickEvent() {
        return bottomButtonClickEvent;
    }

    public void onBottomButtonClick() {
        // setValue delivers at once and must run on the main thread, where click handlers run.
        // Each tap posts a fresh, unhandled event.
        bottomButtonClickEvent.setValue(new Event<>(true));
    }

}
