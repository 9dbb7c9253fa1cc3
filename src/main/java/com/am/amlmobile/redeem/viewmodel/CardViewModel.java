package com.am.amlmobile.redeem.viewmodel;

import androidx.databinding.*;

/**
 * The "more" card at the end of a landing strip: a line of text and the button that opens the
 * full list.
 */
public class CardViewModel {
    private final ObservableField<String> buttonTitle = new ObservableField<>();
    private final ObservableField<String> description = new ObservableField<>();

    public ObservableField<String> getButtonTitle() {
        return buttonTitle;
    }

    public ObservableField<String> getDescription() {
        return description;
    }

}
