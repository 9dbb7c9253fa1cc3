package com.am.amlmobile.dine.viewmodel;

import androidx.databinding.*;

/**
 * One dining partner card (landing strips, partner lists and banners): picture, name, a line
 * below it (online partner, number of locations or district), a tag such as "new", and its size.
 */
public class DinePartnerItemViewModel {
    private final ObservableField<String> imageUrl = new ObservableField<>();
    private final ObservableInt itemHeightDp = new ObservableInt();
    private final ObservableInt itemWidthDp = new ObservableInt();
    private final ObservableField<String> subtitle = new ObservableField<>();
    private final ObservableField<String> tagTitle = new ObservableField<>();
    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableBoolean showLocationIcon = new ObservableBoolean();

    /** A full-width card as tall as its content (the partner list's rows), as PartnerViewModel's cards start. */
    public DinePartnerItemViewModel() {
        itemWidthDp.set(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        itemHeightDp.set(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public ObservableInt getItemHeightDp() {
        return itemHeightDp;
    }

    public ObservableInt getItemWidthDp() {
        return itemWidthDp;
    }

    public ObservableField<String> getSubtitle() {
        return subtitle;
    }

    public ObservableField<String> getTagTitle() {
        return tagTitle;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableBoolean isShowLocationIcon() {
        return showLocationIcon;
    }

    private Object model;
    private com.am.amlmobile.branch.branchdetails.models.Branch branch;
    private boolean clickable;

    /** The partner the card stands for (a dining partner of either kind), or null for a branch card. */
    public Object getModel() {
        return model;
    }

    public void setModel(Object model) {
        this.model = model;
    }

    /** The branch the card stands for when it shows one branch (nearby dining). */
    public com.am.amlmobile.branch.branchdetails.models.Branch getBranch() {
        return branch;
    }

    public void setBranch(com.am.amlmobile.branch.branchdetails.models.Branch branch) {
        this.branch = branch;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

}
