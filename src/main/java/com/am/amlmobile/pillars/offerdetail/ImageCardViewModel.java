/*
 * Holds the state for an image card: an observable title, subtitle and image URL, all empty at
 * start, a card-background flag set to false and a title line limit of 3. It also keeps a
 * Parcelable model. The model is the only plain field and sends no change notification; because it
 * is Parcelable, it can be put into a Bundle or Intent without conversion.
 */
package com.am.amlmobile.pillars.offerdetail;

import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public final class ImageCardViewModel {
    private final ObservableBoolean hasCardBackground = new ObservableBoolean();
    private final ObservableField<String> imageUrl = new ObservableField();
    private Parcelable model;
    private final ObservableField<String> subTitle = new ObservableField();
    private final ObservableField<String> title = new ObservableField();
    private final ObservableField<Integer> titleMaxLines = new ObservableField();

    public ImageCardViewModel() {
        this.hasCardBackground.set(false);
        this.title.set("");
        this.imageUrl.set("");
        this.subTitle.set("");
        // The title is limited to 3 lines by default; a caller that wants another limit sets it on
        // the field returned by getTitleMaxLines.
        this.titleMaxLines.set(Integer.valueOf(3));
    }

    public final ObservableBoolean getHasCardBackground() {
        return this.hasCardBackground;
    }

    public final ObservableField<String> getImageUrl() {
        return this.imageUrl;
    }

    public final Parcelable getModel() {
        return this.model;
    }

    public final ObservableField<String> getSubTitle() {
        return this.subTitle;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final ObservableField<Integer> getTitleMaxLines() {
        return this.titleMaxLines;
    }

    public final void setModel(Parcelable parcelable) {
        this.model = parcelable;
    }
}
