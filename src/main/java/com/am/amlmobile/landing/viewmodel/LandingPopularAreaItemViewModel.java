package com.am.amlmobile.landing.viewmodel;

import androidx.databinding.ObservableField;

/**
 * A picture card of a landing section (e.g. a popular area): its image URL and the location it
 * names, bound to the card's image and text.
 */
public class LandingPopularAreaItemViewModel {

    private final ObservableField<String> imageUrl = new ObservableField<>();
    private final ObservableField<String> location = new ObservableField<>();

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public ObservableField<String> getLocation() {
        return location;
    }
}
