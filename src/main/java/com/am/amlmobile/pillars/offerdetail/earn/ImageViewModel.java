/*
 * Holds the bindable image URL for an earn image; it is null until a value is set on the field or
 * the field is replaced.
 */
package com.am.amlmobile.pillars.offerdetail.earn;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewModel {
    private ObservableField<String> imageUrl = new ObservableField<>();

    public final ObservableField<String> getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(ObservableField<String> imageUrl) {
        Intrinsics.checkParameterIsNotNull(imageUrl, "<set-?>");
        this.imageUrl = imageUrl;
    }
}
