/*
 * Holds display state for one redeem option: an observable logo resource value, title and
 * destination, plus a plain redeemType string. The observable fields notify bound views when set;
 * redeemType notifies nothing and starts as an empty string rather than null.
 */
package com.am.amlmobile.pillars.air.viewmodel;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

public final class AirRedeemOptionViewModel {

    /**
     * Boxed Integer, so it reads null until set; callers that unbox it must handle that.
     */
    private final ObservableField<Integer> logoSrc = new ObservableField<Integer>();
    private final ObservableField<String> title = new ObservableField<String>();
    private final ObservableField<String> destination = new ObservableField<String>();
    private String redeemType;

    public AirRedeemOptionViewModel() {
        redeemType = "";
    }

    public final ObservableField<String> getDestination() {
        return this.destination;
    }

    public final ObservableField<Integer> getLogoSrc() {
        return this.logoSrc;
    }

    public final String getRedeemType() {
        return this.redeemType;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    /**
     * Rejects null, keeping redeemType non-null from construction onward.
     */
    public final void setRedeemType(String redeemType) {
        Intrinsics.checkParameterIsNotNull(redeemType, "<set-?>");
        this.redeemType = redeemType;
    }
}
