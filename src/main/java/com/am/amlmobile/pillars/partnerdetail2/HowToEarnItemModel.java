/*
 * Holds the bindable state for one numbered step in a how-to-earn list. The constructor fills
 * defaults: a background colour resource, no bottom button, icon shown and empty content. setModel
 * then copies one HowToEarnListItem's content and image URL into the fields, together with a
 * one-based step number and a background colour chosen by the caller.
 */
package com.am.amlmobile.pillars.partnerdetail2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.am.R;
import com.am.amlmobile.pillars.common.models.HowToEarnListItem;

public final class HowToEarnItemModel {

    /**
     * Never set in this class, so it keeps ObservableBoolean's default of false.
     */
    private final ObservableBoolean hasCardBackground = new ObservableBoolean();
    private final ObservableField<String> index = new ObservableField<>();
    private final ObservableField<String> imageUrl = new ObservableField<>();
    private final ObservableField<String> content = new ObservableField<>();
    private final ObservableField<Boolean> hasBottomButton = new ObservableField<>();
    private final ObservableField<Integer> itemBackground = new ObservableField<>();
    private final ObservableField<Boolean> hasIcon = new ObservableField<>();

    public HowToEarnItemModel() {
        itemBackground.set(R.color.colorPrimaryDark5);
        hasBottomButton.set(false);
        hasIcon.set(true);
        content.set("");
    }

    public final ObservableField<String> getContent() {
        return this.content;
    }

    public final ObservableField<Boolean> getHasBottomButton() {
        return this.hasBottomButton;
    }

    public final ObservableBoolean getHasCardBackground() {
        return this.hasCardBackground;
    }

    public final ObservableField<Boolean> getHasIcon() {
        return this.hasIcon;
    }

    public final ObservableField<String> getImageUrl() {
        return this.imageUrl;
    }

    public final ObservableField<String> getIndex() {
        return this.index;
    }

    public final ObservableField<Integer> getItemBackground() {
        return this.itemBackground;
    }

    public final void setModel(HowToEarnListItem howToEarn, int position, int bgColor) {
        // Position is zero-based and the shown index is one-based, so position 0 displays "1".
        this.index.set(String.valueOf(position + 1));
        this.content.set(howToEarn.getContent());
        // getImage() must not return null. The "d_140_100" argument is passed as given to the
        // image's URL lookup.
        this.imageUrl.set(howToEarn.getImage().getUrl("d_140_100"));
        // Replaces the constructor's default colour resource with the caller's value, stored as
        // given.
        this.itemBackground.set(Integer.valueOf(bgColor));
    }
}
