/*
 * Binds the link layout, whose LinearLayout root serves as the link container, and holds its
 * single text view for the link content. inflate creates the layout detached, optionally adds it
 * to the given parent, and then passes the new root to bind.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public final class CxLrpLinkBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout llLinkContainer;
    public final CustomTextView tvLinkContent;

    private CxLrpLinkBinding(LinearLayout linearLayout, LinearLayout linearLayout2, CustomTextView customTextView) {
        this.rootView = linearLayout;
        this.llLinkContainer = linearLayout2;
        this.tvLinkContent = customTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CxLrpLinkBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CxLrpLinkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached so that bind receives the layout root. A true
        // attachToParent with a null viewGroup throws at addView.
        View inflate = layoutInflater.inflate(R.layout.cx_lrp_link, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CxLrpLinkBinding bind(View view) {
        // The root doubles as llLinkContainer, so both fields reference one object and only
        // tvLinkContent needs an id lookup.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.tvLinkContent;
        CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(view, i);
        if (customTextView != null) {
            return new CxLrpLinkBinding(linearLayout, linearLayout, customTextView);
        }
        // i always holds the tvLinkContent id here, since that is the only lookup that can fail.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
