/*
 * Holds two bindable values for an earn card, a card-background flag and a remark text. Both start
 * non-null, at false and the empty string. setRemark changes the text inside the same field, so
 * views already bound through getRemark see each update.
 */
package com.am.amlmobile.pillars.offerdetail.earn;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

public final class CardViewModel {
    private final ObservableBoolean hasCardBackground = new ObservableBoolean();
    private final ObservableField<String> remark = new ObservableField<>();

    public CardViewModel() {
        this.hasCardBackground.set(false);
        this.remark.set("");
    }

    public final ObservableBoolean getHasCardBackground() {
        return this.hasCardBackground;
    }

    public final ObservableField<String> getRemark() {
        return this.remark;
    }

    public final void setRemark(String remark) {
        Intrinsics.checkParameterIsNotNull(remark, "remark");
        this.remark.set(remark);
    }
}
