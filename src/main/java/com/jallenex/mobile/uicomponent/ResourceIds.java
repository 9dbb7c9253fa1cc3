/*
 * Resource lookups run through nested classes named like R's (color, drawable, string, style,
 * styleable), so a call site reads ResourceIds.color.cx_white where it would read
 * R.color.cx_white. Each constant is assigned from the R field of the same name, so adding a
 * resource here means adding that line to the matching nested class.
 */
package com.jallenex.mobile.uicomponent;

/**
 * The resource ids of this module under the name that some of its views use for the R class:
 * the same ids as R, for the resources those views read.
 */
public final class ResourceIds {
    /**
     * Private, so no instance can be made from outside; the class only holds static constants.
     */
    private ResourceIds() {
    }

    public static final class color {
        public static final int button_secondary = R.color.button_secondary;
        public static final int cx_lrp_link = R.color.cx_lrp_link;
        public static final int cx_white = R.color.cx_white;
        public static final int lrp_tab_bar_default_text_color = R.color.lrp_tab_bar_default_text_color;
        public static final int text_field_text_color = R.color.text_field_text_color;
    }

    public static final class drawable {
        public static final int icon_gray_arrow = R.drawable.icon_gray_arrow;
    }

    public static final class string {
        public static final int cx_lrp_icon_sun = R.string.cx_lrp_icon_sun;
    }

    public static final class style {
        public static final int CXLoadingDialogTheme = R.style.CXLoadingDialogTheme;
        public static final int CXLrpLoadingDialogTheme = R.style.CXLrpLoadingDialogTheme;
    }

    public static final class styleable {
        /**
         * The int[] is the attribute set passed to obtainStyledAttributes; each LinkBlockView_ int
         * is the index of one attribute in the TypedArray that call returns.
         */
        public static final int[] LinkBlockView = R.styleable.LinkBlockView;
        public static final int LinkBlockView_linkBlockTextColor = R.styleable.LinkBlockView_linkBlockTextColor;
        public static final int[] LrpTabBarView = R.styleable.LrpTabBarView;
        /**
         * Read these indexes only from a TypedArray obtained with the LrpTabBarView array, not the
         * LinkBlockView one.
         */
        public static final int LrpTabBarView_isHeaderShown = R.styleable.LrpTabBarView_isHeaderShown;
        public static final int LrpTabBarView_isTabShown = R.styleable.LrpTabBarView_isTabShown;
        public static final int LrpTabBarView_tabBarHeader = R.styleable.LrpTabBarView_tabBarHeader;
        public static final int LrpTabBarView_selectedTabColor = R.styleable.LrpTabBarView_selectedTabColor;
        public static final int LrpTabBarView_unselectedTabColor = R.styleable.LrpTabBarView_unselectedTabColor;
    }
}
