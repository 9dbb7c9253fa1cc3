/*
 * Holds the bindable text for an offer's detail screen: title, description, logo URL, earn
 * criteria and earn text, plus three numbered period slots, each with a title, a text and a styled
 * date remark. Views read each field through its getter and observe it, and new content is pushed
 * by calling set on that field. The setters instead swap in a whole new field object, so anything
 * bound to the old one stops receiving changes until it rebinds. Only the collapse flag has a
 * starting value; every other field holds null until filled.
 */
package com.am.amlmobile.pillars.offerdetail.earn;

import android.text.Spanned;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

public final class OfferDetailViewModel {
    private ObservableField<String> description = new ObservableField<>();
    private ObservableField<String> earnCriteria = new ObservableField<>();
    private ObservableField<String> earnText = new ObservableField<>();
    private ObservableBoolean isDescriptionCollapsed = new ObservableBoolean();
    private ObservableField<String> logoUrl = new ObservableField<>();
    /**
     * Date remarks are Spanned rather than String so styled spans reach the bound view; slots 1 to
     * 3 line up with periodTitle and periodText of the same number.
     */
    private ObservableField<Spanned> periodDateRemarks1 = new ObservableField<>();
    private ObservableField<Spanned> periodDateRemarks2 = new ObservableField<>();
    private ObservableField<Spanned> periodDateRemarks3 = new ObservableField<>();
    private ObservableField<String> periodText1 = new ObservableField<>();
    private ObservableField<String> periodText2 = new ObservableField<>();
    private ObservableField<String> periodText3 = new ObservableField<>();
    private ObservableField<String> periodTitle1 = new ObservableField<>();
    private ObservableField<String> periodTitle2 = new ObservableField<>();
    private ObservableField<String> periodTitle3 = new ObservableField<>();
    private ObservableField<String> title = new ObservableField<>();

    /**
     * Starts the description as collapsed, since an ObservableBoolean on its own starts at false.
     */
    public OfferDetailViewModel() {
        this.isDescriptionCollapsed.set(true);
    }

    public final ObservableField<String> getDescription() {
        return this.description;
    }

    public final ObservableField<String> getEarnCriteria() {
        return this.earnCriteria;
    }

    public final ObservableField<String> getEarnText() {
        return this.earnText;
    }

    public final ObservableField<String> getLogoUrl() {
        return this.logoUrl;
    }

    public final ObservableField<Spanned> getPeriodDateRemarks1() {
        return this.periodDateRemarks1;
    }

    public final ObservableField<Spanned> getPeriodDateRemarks2() {
        return this.periodDateRemarks2;
    }

    public final ObservableField<Spanned> getPeriodDateRemarks3() {
        return this.periodDateRemarks3;
    }

    public final ObservableField<String> getPeriodText1() {
        return this.periodText1;
    }

    public final ObservableField<String> getPeriodText2() {
        return this.periodText2;
    }

    public final ObservableField<String> getPeriodText3() {
        return this.periodText3;
    }

    public final ObservableField<String> getPeriodTitle1() {
        return this.periodTitle1;
    }

    public final ObservableField<String> getPeriodTitle2() {
        return this.periodTitle2;
    }

    public final ObservableField<String> getPeriodTitle3() {
        return this.periodTitle3;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    /**
     * Returns the holder itself, so a caller flips the state with set and bound views follow; no
     * separate toggle method exists here.
     */
    public final ObservableBoolean isDescriptionCollapsed() {
        return this.isDescriptionCollapsed;
    }

    /**
     * Rejects null through Intrinsics before replacing the holder; every setter below repeats this
     * check-then-replace pattern.
     */
    public final void setDescription(ObservableField<String> description) {
        Intrinsics.checkParameterIsNotNull(description, "<set-?>");
        this.description = description;
    }

    /**
     * Replacing the collapse flag drops the starting value of true; from then on the new holder's
     * own value is used.
     */
    public final void setDescriptionCollapsed(ObservableBoolean isDescriptionCollapsed) {
        Intrinsics.checkParameterIsNotNull(isDescriptionCollapsed, "<set-?>");
        this.isDescriptionCollapsed = isDescriptionCollapsed;
    }

    public final void setEarnCriteria(ObservableField<String> earnCriteria) {
        Intrinsics.checkParameterIsNotNull(earnCriteria, "<set-?>");
        this.earnCriteria = earnCriteria;
    }

    public final void setEarnText(ObservableField<String> earnText) {
        Intrinsics.checkParameterIsNotNull(earnText, "<set-?>");
        this.earnText = earnText;
    }

    public final void setLogoUrl(ObservableField<String> logoUrl) {
        Intrinsics.checkParameterIsNotNull(logoUrl, "<set-?>");
        this.logoUrl = logoUrl;
    }

    /**
     * Each numbered slot has its own setter, so filling slot 2 leaves slots 1 and 3 untouched and
     * an unused slot keeps whatever holder and value it had.
     */
    public final void setPeriodDateRemarks1(ObservableField<Spanned> periodDateRemarks1) {
        Intrinsics.checkParameterIsNotNull(periodDateRemarks1, "<set-?>");
        this.periodDateRemarks1 = periodDateRemarks1;
    }

    public final void setPeriodDateRemarks2(ObservableField<Spanned> periodDateRemarks2) {
        Intrinsics.checkParameterIsNotNull(periodDateRemarks2, "<set-?>");
        this.periodDateRemarks2 = periodDateRemarks2;
    }

    public final void setPeriodDateRemarks3(ObservableField<Spanned> periodDateRemarks3) {
        Intrinsics.checkParameterIsNotNull(periodDateRemarks3, "<set-?>");
        this.periodDateRemarks3 = periodDateRemarks3;
    }

    public final void setPeriodText1(ObservableField<String> periodText1) {
        Intrinsics.checkParameterIsNotNull(periodText1, "<set-?>");
        this.periodText1 = periodText1;
    }

    public final void setPeriodText2(ObservableField<String> periodText2) {
        Intrinsics.checkParameterIsNotNull(periodText2, "<set-?>");
        this.periodText2 = periodText2;
    }

    public final void setPeriodText3(ObservableField<String> periodText3) {
        Intrinsics.checkParameterIsNotNull(periodText3, "<set-?>");
        this.periodText3 = periodText3;
    }

    public final void setPeriodTitle1(ObservableField<String> periodTitle1) {
        Intrinsics.checkParameterIsNotNull(periodTitle1, "<set-?>");
        this.periodTitle1 = periodTitle1;
    }

    public final void setPeriodTitle2(ObservableField<String> periodTitle2) {
        Intrinsics.checkParameterIsNotNull(periodTitle2, "<set-?>");
        this.periodTitle2 = periodTitle2;
    }

    public final void setPeriodTitle3(ObservableField<String> periodTitle3) {
        Intrinsics.checkParameterIsNotNull(periodTitle3, "<set-?>");
        this.periodTitle3 = periodTitle3;
    }

    /**
     * Same rule as the other setters: set values through getTitle().set to keep existing bindings
     * attached.
     */
    public final void setTitle(ObservableField<String> title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }
}
