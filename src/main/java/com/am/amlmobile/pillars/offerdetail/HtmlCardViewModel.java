/*
 * Holds the state for a card that shows HTML content: an observable title, initially empty, and a
 * card-background flag, initially false. It also has plain fields for the content, the divider,
 * the spacing and an untyped model. Only the two observable fields notify bound views when they
 * change; setting htmlContent, hasDivider, hasSpacing or model sends no change notification.
 */
package com.am.amlmobile.pillars.offerdetail;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public final class HtmlCardViewModel {
    private final ObservableBoolean hasCardBackground = new ObservableBoolean();
    private boolean hasDivider;
    private boolean hasSpacing;
    private String htmlContent;
    /**
     * Any object can be stored here; getModel returns it as Object, so a reader must cast it to
     * the type the writer used.
     */
    private Object model;
    private final ObservableField<String> title = new ObservableField<>();

    public HtmlCardViewModel() {
        this.hasCardBackground.set(false);
        this.title.set("");
    }

    public final boolean getHasDivider() {
        return this.hasDivider;
    }

    public final boolean getHasSpacing() {
        return this.hasSpacing;
    }

    public final ObservableBoolean getHasCardBackground() {
        return this.hasCardBackground;
    }

    public final String getHtmlContent() {
        return this.htmlContent;
    }

    public final Object getModel() {
        return this.model;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public final void setModel(Object model) {
        this.model = model;
    }

    public final void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
    }

    public final void setHasSpacing(boolean hasSpacing) {
        this.hasSpacing = hasSpacing;
    }
}
