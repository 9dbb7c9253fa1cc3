/*
 * The layout resource ids of the sign-in module that other modules' screens inflate.
 */
package com.jallenex.cxmobile.lrp;

public final class LayoutIds {
    public static final int activity_compose_content = R.layout.activity_compose_content;

    private LayoutIds() {
    }
}
