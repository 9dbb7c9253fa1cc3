/*
 * Wraps the inflated drop-down layout so callers get typed references to its edit field, down
 * icon, error icon, error message row and text input layout without repeated lookups. Both inflate
 * overloads inflate the layout detached and hand the new root to bind. bind resolves each child by
 * id and builds the immutable holder, and it can also be called directly on a view inflated
 * elsewhere. getRoot returns the LinearLayout root, which is also exposed as
 * llLrpDropDownContainer.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.google.android.material.textfield.TextInputLayout;

public final class CxLrpDropDownBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CustomEditText cetLrpDropDown;
    public final CustomTextView ctvErrorMessage;
    public final ImageView ivDownIcon;
    public final ImageView ivErrorIcon;
    public final LinearLayout llErrorMessage;
    /**
     * Holds the same LinearLayout instance as rootView, because bind passes the one cast root into
     * both constructor slots.
     */
    public final LinearLayout llLrpDropDownContainer;
    public final TextInputLayout lrpTextInputLayout;
    public final RelativeLayout rvLrpDropDown;

    private CxLrpDropDownBinding(LinearLayout linearLayout, CustomEditText customEditText, CustomTextView customTextView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout2, LinearLayout linearLayout3, TextInputLayout textInputLayout, RelativeLayout relativeLayout) {
        this.rootView = linearLayout;
        this.cetLrpDropDown = customEditText;
        this.ctvErrorMessage = customTextView;
        this.ivDownIcon = imageView;
        this.ivErrorIcon = imageView2;
        this.llErrorMessage = linearLayout2;
        this.llLrpDropDownContainer = linearLayout3;
        this.lrpTextInputLayout = textInputLayout;
        this.rvLrpDropDown = relativeLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot to a hierarchy
     * itself.
     */
    public static CxLrpDropDownBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CxLrpDropDownBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always given false so that the returned view is the layout's own root
        // and not the parent. Attaching is done by hand, so viewGroup must be non-null whenever
        // attachToParent is true, or addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.cx_lrp_drop_down, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CxLrpDropDownBinding bind(View view) {
        // i is reassigned before each lookup so that the final throw reports the id of the first
        // child that was not found. For example, a layout lacking ivErrorIcon fails with that id's
        // name after three lookups succeed.
        int i = R.id.cetLrpDropDown;
        CustomEditText customEditText = (CustomEditText) ViewBindings.findChildViewById(view, i);
        if (customEditText != null) {
            i = R.id.ctvErrorMessage;
            CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(view, i);
            if (customTextView != null) {
                i = R.id.ivDownIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.ivErrorIcon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = R.id.llErrorMessage;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            // The root is not looked up but cast directly, so a root that is not a
                            // LinearLayout fails with ClassCastException instead of the
                            // missing-view message.
                            LinearLayout linearLayout2 = (LinearLayout) view;
                            i = R.id.lrpTextInputLayout;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                            if (textInputLayout != null) {
                                i = R.id.rvLrpDropDown;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                if (relativeLayout != null) {
                                    return new CxLrpDropDownBinding(linearLayout2, customEditText, customTextView, imageView, imageView2, linearLayout, linearLayout2, textInputLayout, relativeLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // package-qualified resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
