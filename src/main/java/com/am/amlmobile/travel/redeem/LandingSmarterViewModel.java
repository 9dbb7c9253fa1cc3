package com.am.amlmobile.travel.redeem;

import androidx.databinding.*;

/**
 * One card of the landing's "smarter" strip (ways to use miles better): picture, text and the
 * call to action, which opens its link.
 */
public class LandingSmarterViewModel {
    private final ObservableField<String> callToActionTitle = new ObservableField<>();
    private final ObservableField<String> description = new ObservableField<>();
    private final ObservableField<String> imageUrl = new ObservableField<>();

    public ObservableField<String> getCallToActionTitle() {
        return callToActionTitle;
    }

    public ObservableField<String> getDescription() {
        return description;
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
