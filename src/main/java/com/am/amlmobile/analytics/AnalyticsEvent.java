/*
 * Collects a hit's values in plain fields and turns them into a builder only when toBuilder is
 * called. Many setters share one field, so category, action and screen name each keep whatever the
 * last of their setters wrote. The suffix only grows, in the order of the calls. The screen flag
 * is fixed at creation and picks the builder's kind, and toBuilder passes on only the values that
 * were set. The subject object never reaches the builder and is read only through getSubject.
 */
package com.am.amlmobile.analytics;

import android.content.Context;

import com.am.amlmobile.models.Partner;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.am.amlmobile.promotion.home.apimodel.Category;

/**
 * The older screens' form of an analytics hit: an event (category, action, label) or a screen
 * view (screen name, with suffixes), filled by setters and tracked through
 * AnalyticsTracker.track/send, which hand it on as an {@link AnalyticsEventBuilder}. The many
 * factory names of those screens come down to these two kinds.
 */
public class AnalyticsEvent {

    private final Context context;
    /**
     * True for screen views and false for events; set once by the factory that made the hit.
     */
    private final boolean screen;

    private String category;
    private Category pillarCategory;
    private String action;
    private String label;
    private String screenName;
    /**
     * Shared by setPageSuffix, appendSuffix, setFromSearch and setPartnerView and never cleared,
     * so calling setFromSearch(true) twice gives _Search_Search.
     */
    private final StringBuilder suffix = new StringBuilder();
    private Partner partner;
    private Promotion promotion;
    /**
     * Whatever setPartner with a non-Partner, setBrand, setFinanceBrand or setCardItem stored
     * last; it is kept apart from partner and is not passed to the builder.
     */
    private Object subject;

    private AnalyticsEvent(Context context, boolean screen) {
        this.context = context;
        this.screen = screen;
    }

    // ---- event hits ----

    public static AnalyticsEvent forEvent(Context context) {
        return new AnalyticsEvent(context, false);
    }

    /**
     * This and the other event factories below only forward to forEvent, so they differ in name
     * alone.
     */
    public static AnalyticsEvent forAction(Context context) {
        return forEvent(context);
    }

    public static AnalyticsEvent forCardAction(Context context) {
        return forEvent(context);
    }

    public static AnalyticsEvent create(Context context) {
        return forEvent(context);
    }

    public static AnalyticsEvent createForContext(Context context) {
        return forEvent(context);
    }

    public static AnalyticsEvent createAction(Context context) {
        return forEvent(context);
    }

    public static AnalyticsEvent createActionEvent(Context context) {
        return forEvent(context);
    }

    public static AnalyticsEvent createEvent(Context context) {
        return forEvent(context);
    }

    // ---- screen hits ----

    public static AnalyticsEvent forScreen(Context context) {
        return new AnalyticsEvent(context, true);
    }

    /**
     * Like the event aliases, each screen factory here only forwards to forScreen.
     */
    public static AnalyticsEvent forCardView(Context context) {
        return forScreen(context);
    }

    public static AnalyticsEvent createScreenEvent(Context context) {
        return forScreen(context);
    }

    public static AnalyticsEvent createScreenView(Context context) {
        return forScreen(context);
    }

    public static AnalyticsEvent createPageEvent(Context context) {
        return forScreen(context);
    }

    // ---- fields ----

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The pillar Category overload fills its own field, so a string category and a pillar category
     * can both be set and both reach the builder.
     */
    public void setCategory(Category category) {
        this.pillarCategory = category;
    }

    public void setEventCategory(String category) {
        this.category = category;
    }

    /**
     * setFlow, setPageType, setType and setSection write the same field as setCategory(String), so
     * the last call of any of them wins.
     */
    public void setFlow(String flow) {
        this.category = flow;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setEventAction(String action) {
        this.action = action;
    }

    public void setName(String name) {
        this.action = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelSuffix(String labelSuffix) {
        // Appends to the label set so far, with a null label counting as empty: setLabel("Tap")
        // then setLabelSuffix("_2") gives "Tap_2". A suffix added before setLabel is lost when
        // setLabel follows.
        this.label = (label == null ? "" : label) + labelSuffix;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setScreen(String screen) {
        this.screenName = screen;
    }

    public void setPage(String page) {
        this.screenName = page;
    }

    public void setPageName(String pageName) {
        this.screenName = pageName;
    }

    public void setPageType(String pageType) {
        this.category = pageType;
    }

    public void setType(String type) {
        this.category = type;
    }

    public void setSection(String section) {
        this.category = section;
    }

    public void setPageSuffix(String pageSuffix) {
        suffix.append(pageSuffix);
    }

    public void appendSuffix(String value) {
        suffix.append(value);
    }

    public void setFromSearch(boolean fromSearch) {
        // Only true adds anything; false leaves the suffix as it is and cannot take out a part
        // already added.
        if (fromSearch) suffix.append("_Search");
    }

    public void setPartnerView(boolean partnerView) {
        if (partnerView) suffix.append("_Partner");
    }

    public void setPartner(Object partner) {
        // A Partner goes to its own field for the builder. Any other object, null included,
        // overwrites the subject instead.
        if (partner instanceof Partner) this.partner = (Partner) partner;
        else this.subject = partner;
    }

    public void setBrand(Object brand) {
        this.subject = brand;
    }

    public void setFinanceBrand(Object financeBrand) {
        this.subject = financeBrand;
    }

    public void setCardItem(Object cardItem) {
        this.subject = cardItem;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    /** What the partner, brand or card of the hit was, as set; null when none was. */
    public Object getSubject() {
        return subject;
    }

    /** The hit as the tracker takes it. */
    public AnalyticsEventBuilder toBuilder() {
        // The kind of hit comes from the screen flag, not from which setters were used, so an
        // event can carry a screen name and a screen can carry a label.
        AnalyticsEventBuilder builder = screen ? AnalyticsEventBuilder.forScreen(context) : AnalyticsEventBuilder.forEvent(context);
        if (category != null) builder.setEventCategory(category);
        if (pillarCategory != null) builder.setCategory(pillarCategory);
        if (action != null) builder.setEventAction(action);
        if (label != null) builder.setEventLabel(label);
        if (screenName != null) builder.setScreenName(screenName);
        // An empty suffix counts as none; otherwise the builder gets the whole accumulated string
        // in one call.
        if (suffix.length() > 0) builder.setScreenSuffix(suffix.toString());
        if (partner != null) builder.setPartner(partner);
        if (promotion != null) builder.setPromotion(promotion);
        return builder;
    }
}
