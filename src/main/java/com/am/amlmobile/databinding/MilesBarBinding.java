/*
 * Binds a miles header bar: a clickable miles area with amount text, search and message buttons,
 * two image views and an unread-count badge. Six setters each store a value, set one dirty bit and
 * request a rebind. executeBindings then clears the bits and rewrites only the views that depend
 * on them. One dark-theme flag picks every icon and the miles text colour. Nothing here is
 * observed, so changes arrive only through the setters, and click listeners pass through small
 * reusable wrapper objects held in fields.
 */
package com.am.amlmobile.databinding;

import android.view.View;

import com.am.R;

public class MilesBarBinding extends LayoutLandingMilesHeaderBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The message container has an id but no expression; it is only found and stored at slot
        // 8.
        sViewsWithIds.put(R.id.rl_message, 8);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.ImageView mboundView4;
    private final android.widget.TextView mboundView7;
    /**
     * Each wrapper is created on first use in executeBindings and then kept, so later passes
     * rewrap a new listener in the same object.
     */
    private EmailClickListenerImpl emailClickListenerImpl;
    private MilesClickListenerImpl milesClickListenerImpl;
    private SearchClickListenerImpl searchClickListenerImpl;

    public MilesBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 to 7 are views with bindings, and 8 is the id-only view listed above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MilesBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.imgBtnMessage.setTag(null);
        this.imgBtnSearch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvMiles.setTag(null);
        setRootTag(root);
        // Starts from a full refresh so that every view is set on the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the full-refresh bit and is part of every mask in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation, so no change callback is acted on.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; any other id returns
        // false and stores nothing.
        if (51 == variableId) {
            setOnMilesClickListener((android.view.View.OnClickListener) variable);
        }
        else if (41 == variableId) {
            setIsDarkTheme((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setOnEmailClickListener((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setUnreadCount((java.lang.Integer) variable);
        }
        else if (18 == variableId) {
            setOnSearchClickListener((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setMilesAmount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnMilesClickListener(android.view.View.OnClickListener OnMilesClickListener) {
        this.mOnMilesClickListener = OnMilesClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * Only bit 0x2 is set, yet executeBindings reloads four drawables and a colour from it, so
     * calling again with the same value still redoes that work.
     */
    @Override
    public void setIsDarkTheme(java.lang.Boolean IsDarkTheme) {
        this.mIsDarkTheme = IsDarkTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setOnEmailClickListener(android.view.View.OnClickListener OnEmailClickListener) {
        this.mOnEmailClickListener = OnEmailClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Null is accepted; executeBindings treats it as 0 and hides the badge.
     */
    @Override
    public void setUnreadCount(java.lang.Integer UnreadCount) {
        this.mUnreadCount = UnreadCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Passing null hides the search button itself, not only its click handling.
     */
    @Override
    public void setOnSearchClickListener(android.view.View.OnClickListener OnSearchClickListener) {
        this.mOnSearchClickListener = OnSearchClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setMilesAmount(java.lang.String MilesAmount) {
        this.mMilesAmount = MilesAmount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock; a setter that runs meanwhile sets bits
        // in the cleared word and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isDarkThemeValue = false;
        android.view.View.OnClickListener onEmailClickListener = mOnEmailClickListener;
        android.graphics.drawable.Drawable msgIcon = null;
        android.view.View.OnClickListener onSearchClickListener = mOnSearchClickListener;
        android.graphics.drawable.Drawable strokeLogo = null;
        android.view.View.OnClickListener onMilesClickListener = mOnMilesClickListener;
        java.lang.Integer unreadCount = mUnreadCount;
        android.graphics.drawable.Drawable redIcon = null;
        java.lang.Boolean isDarkTheme = mIsDarkTheme;
        android.graphics.drawable.Drawable searchIcon = null;
        int unreadCountUnreadCountInt0 = 0;
        java.lang.String milesAmount = mMilesAmount;
        int unreadCountViewsVisibility = 0;
        // The miles text colour; it stays 0 unless the dark-theme block below runs.
        int isDarkThemeTvMilesAndroidColorColorPrimaryWhiteIsDarkThemeTvMilesAndroidColorColorPrimaryDark = 0;
        EmailClickListenerImpl viewModelInboxOnMessageClickAndroidxDatabindingViewDataBindingAndroidViewViewOnClickListener = null;
        SearchClickListenerImpl viewModelOnSearchClickAndroidxDatabindingViewDataBindingAndroidViewViewOnClickListener = null;
        MilesClickListenerImpl viewModelOnMilesClickAndroidxDatabindingViewDataBindingAndroidViewViewOnClickListener = null;
        boolean unreadCountUnreadCountInt0Int0 = false;
        boolean searchButtonOnSearchClickListenerNull = false;
        int searchButtonViewsVisibility = 0;
        java.lang.String unreadCountJavaLangStringValueOfUnreadCount = null;

        // 0x50 = search listener (0x10) | full refresh (0x40). The wrapper is built only for a
        // non-null listener, so a null listener leaves the local null and the button's listener is
        // cleared further down.
        if ((dirtyFlags & 0x50L) != 0) {

                    if (onSearchClickListener != null) {
                        viewModelOnSearchClickAndroidxDatabindingViewDataBindingAndroidViewViewOnClickListener = (((searchClickListenerImpl == null) ? (searchClickListenerImpl = new SearchClickListenerImpl()) : searchClickListenerImpl).wrap(onSearchClickListener));
                    }
        }
        if ((dirtyFlags & 0x44L) != 0) {

                    if (onEmailClickListener != null) {
                        viewModelInboxOnMessageClickAndroidxDatabindingViewDataBindingAndroidViewViewOnClickListener = (((emailClickListenerImpl == null) ? (emailClickListenerImpl = new EmailClickListenerImpl()) : emailClickListenerImpl).wrap(onEmailClickListener));
                    }
        }
        if ((dirtyFlags & 0x41L) != 0) {

                    if (onMilesClickListener != null) {
                        viewModelOnMilesClickAndroidxDatabindingViewDataBindingAndroidViewViewOnClickListener = (((milesClickListenerImpl == null) ? (milesClickListenerImpl = new MilesClickListenerImpl()) : milesClickListenerImpl).wrap(onMilesClickListener));
                    }
        }
        // 0x48 = unread count (0x8) | full refresh. safeUnbox maps a null count to 0.
        if ((dirtyFlags & 0x48L) != 0) {

                // read safeUnbox(unreadCount)
                unreadCountUnreadCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(unreadCount);

                // String concatenation turns null into the text "null", but that text is hidden
                // because a null count unboxes to 0 and the badge becomes GONE. Example: 3 gives
                // "3" and VISIBLE; 0 gives "0" and GONE.
                unreadCountJavaLangStringValueOfUnreadCount = (""+unreadCount);


                // read safeUnbox(unreadCount) > 0
                unreadCountUnreadCountInt0Int0 = (unreadCountUnreadCountInt0 > 0);
            if((dirtyFlags & 0x48L) != 0) {
                if(unreadCountUnreadCountInt0Int0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read safeUnbox(unreadCount) > 0 ? View.VISIBLE : View.GONE
                unreadCountViewsVisibility = (unreadCountUnreadCountInt0Int0 ? View.VISIBLE : View.GONE);
        }
        // Visibility follows the listener itself: null gives GONE, any listener gives VISIBLE.
        if ((dirtyFlags & 0x50L) != 0) {

                // read onSearchClickListener == null
                searchButtonOnSearchClickListenerNull = (onSearchClickListener == null);
            if((dirtyFlags & 0x50L) != 0) {
                if(searchButtonOnSearchClickListenerNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read onSearchClickListener == null ? View.GONE : View.VISIBLE
                searchButtonViewsVisibility = (searchButtonOnSearchClickListenerNull ? View.GONE : View.VISIBLE);
        }
        // 0x42 = dark theme (0x2) | full refresh. A null Boolean unboxes to false, so the light
        // resources are the default.
        if ((dirtyFlags & 0x42L) != 0) {

                // read safeUnbox(isDarkTheme)
                isDarkThemeValue = androidx.databinding.ViewDataBinding.safeUnbox(isDarkTheme);
                if((dirtyFlags & 0x42L) != 0) {
                    if(isDarkThemeValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }

                // Each resource is resolved through its own target view. Example: true selects
                // search_negative, colorPrimaryWhite, message_negative, negative_logo and
                // list_arrow_negative; false or null selects search, colorPrimaryDark, message,
                // yellow_bg_logo and list_arrow.
                searchIcon = androidx.databinding.ViewDataBinding.getDrawableFromResource(imgBtnSearch, (isDarkThemeValue) ? (R.drawable.search_negative) : (R.drawable.search));
                isDarkThemeTvMilesAndroidColorColorPrimaryWhiteIsDarkThemeTvMilesAndroidColorColorPrimaryDark = androidx.databinding.ViewDataBinding.getColorFromResource(tvMiles, (isDarkThemeValue) ? (R.color.colorPrimaryWhite) : (R.color.colorPrimaryDark));
                msgIcon = androidx.databinding.ViewDataBinding.getDrawableFromResource(imgBtnMessage, (isDarkThemeValue) ? (R.drawable.message_negative) : (R.drawable.message));
                strokeLogo = androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView2, (isDarkThemeValue) ? (R.drawable.negative_logo) : (R.drawable.yellow_bg_logo));
                redIcon = androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView4, (isDarkThemeValue) ? (R.drawable.list_arrow_negative) : (R.drawable.list_arrow));
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // When the listener is null, the local is still null here and the message button's
            // click handler is removed.
            this.imgBtnMessage.setOnClickListener(viewModelInboxOnMessageClickAndroidxDatabindingViewDataBindingAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgBtnMessage, msgIcon);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgBtnSearch, searchIcon);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, strokeLogo);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, redIcon);
            this.tvMiles.setTextColor(isDarkThemeTvMilesAndroidColorColorPrimaryWhiteIsDarkThemeTvMilesAndroidColorColorPrimaryDark);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.imgBtnSearch.setOnClickListener(viewModelOnSearchClickAndroidxDatabindingViewDataBindingAndroidViewViewOnClickListener);
            this.imgBtnSearch.setVisibility(searchButtonViewsVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The miles listener goes on the LinearLayout in slot 1, which makes the whole miles
            // area clickable, not just the text.
            this.mboundView1.setOnClickListener(viewModelOnMilesClickAndroidxDatabindingViewDataBindingAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Text and visibility are written together from the same count, so they always change
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, unreadCountJavaLangStringValueOfUnreadCount);
            this.mboundView7.setVisibility(unreadCountViewsVisibility);
        }
        // 0x60 = miles amount (0x20) | full refresh; the amount string is shown as given, with no
        // formatting.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMiles, milesAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onMilesClickListener
        flag 1 (0x2L): isDarkTheme
        flag 2 (0x4L): onEmailClickListener
        flag 3 (0x8L): unreadCount
        flag 4 (0x10L): onSearchClickListener
        flag 5 (0x20L): milesAmount
        flag 6 (0x40L): null
        flags 7-10, 13-18 (0x80L-0x400L, 0x2000L-0x40000L): isDarkTheme branches
        flags 11-12 (0x800L, 0x1000L): unreadCount > 0
        flags 19-20 (0x80000L, 0x100000L): onSearchClickListener == null
    flag mapping end*/
    public static class MilesClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that onClick passes the click to; each wrap call replaces it.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns this for a non-null listener and null otherwise, so the result can go straight
         * to setOnClickListener and clear it.
         */
        public MilesClickListenerImpl wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click on with the same view argument.
            this.value.onClick(arg0);
        }
    }
    /**
     * The same pass-through wrapper as the miles one, used for the message button.
     */
    public static class EmailClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public EmailClickListenerImpl wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * The same pass-through wrapper, used for the search button.
     */
    public static class SearchClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public SearchClickListenerImpl wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
