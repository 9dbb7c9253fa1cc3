/*
 * The layout resource ids of this module, as its DataBinderMapperImpl looks them up.
 */
package com.jallenex.mobile.appconfig;

public final class LayoutIds {
    public static final int layout_choose_env_fragment = com.jallenex.mobile.uicomponent.R.layout.layout_choose_env_fragment;

    private LayoutIds() {
    }
}
