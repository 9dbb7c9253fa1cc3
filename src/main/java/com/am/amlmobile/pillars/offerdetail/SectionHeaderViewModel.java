/*
 * Holds the state for a section header: an observable title, empty at start, a title text size of
 * 20 and a background colour integer of 17170445. Three flags (card background, inner title,
 * left/right line) all start false. Every field is a final observable, so the header is restyled
 * by calling set on what the getters return.
 */
package com.am.amlmobile.pillars.offerdetail;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public final class SectionHeaderViewModel {
    private final ObservableBoolean hasCardBackground = new ObservableBoolean();
    private final ObservableBoolean isInnerTitle = new ObservableBoolean();
    private final ObservableBoolean isShowLeftRightLine = new ObservableBoolean();
    private final ObservableField<Integer> backgroundColor = new ObservableField();
    private final ObservableField<String> title = new ObservableField();
    private final ObservableField<Integer> titleTextSize = new ObservableField();

    public SectionHeaderViewModel() {
        this.hasCardBackground.set(false);
        this.title.set("");
        this.titleTextSize.set(Integer.valueOf(20));
        this.backgroundColor.set(Integer.valueOf(17170445));
        this.isInnerTitle.set(false);
        this.isShowLeftRightLine.set(false);
    }

    public final ObservableField<Integer> getBackgroundColor() {
        return this.backgroundColor;
    }

    public final ObservableBoolean getHasCardBackground() {
        return this.hasCardBackground;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final ObservableField<Integer> getTitleTextSize() {
        return this.titleTextSize;
    }

    /**
     * This getter and isShowLeftRightLine return the ObservableBoolean itself, not a boolean, so
     * callers read the flag with get().
     */
    public final ObservableBoolean isInnerTitle() {
        return this.isInnerTitle;
    }

    public final ObservableBoolean isShowLeftRightLine() {
        return this.isShowLeftRightLine;
    }
}
