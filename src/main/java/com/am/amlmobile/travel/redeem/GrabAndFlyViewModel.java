package com.am.amlmobile.travel.redeem;

import androidx.databinding.*;

/**
 * One destination card of the travel landing's "grab and fly" strip: the destination, its
 * picture and icon, and the spending that earns the flight; the destination it stands for is its
 * model.
 */
public class GrabAndFlyViewModel {
    private final ObservableField<String> destination = new ObservableField<>();
    private final ObservableField<Integer> iconImage = new ObservableField<>();
    private final ObservableField<String> imageUrl = new ObservableField<>();
    private final ObservableField<String> spendingCriteria = new ObservableField<>();

    public ObservableField<String> getDestination() {
        return destination;
    }

    public ObservableField<Integer> getIconImage() {
        return iconImage;
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public ObservableField<String> getSpendingCriteria() {
        return spendingCriteria;
    }

    private com.am.amlmobile.travellanding.models.GrabAndFly model;

    public com.am.amlmobile.travellanding.models.GrabAndFly getModel() {
        return model;
    }

    public void setModel(com.am.amlmobile.travellanding.models.GrabAndFly model) {
        this.model = model;
    }

}
