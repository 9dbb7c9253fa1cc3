/*
 * Wraps a view tree built from the cx_overlay_dialog layout whose root is a LinearLayout. It
 * exposes twelve required children as typed final fields: four CustomTextViews, two ImageViews,
 * two LinearLayouts, a CustomRelativeLayout, a ScrollView and two plain Views. inflate builds the
 * tree unattached, optionally adds it to a parent, and hands the root to bind. bind finds every
 * child by ID in field order and throws on the first one missing, naming it.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenex.mobile.uicomponent.CustomRelativeLayout;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

/**
 * Instances come only from bind, since the constructor is private; the fields are final and set
 * once.
 */
public final class CxOverlayDialogBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so a root of another class
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First of four CustomTextViews; bind casts each lookup result, so a view of another class
     * under one of these IDs throws ClassCastException.
     */
    @NonNull
    public final CustomTextView ctvLeftBtn;

    @NonNull
    public final CustomTextView ctvRemarkContent;

    @NonNull
    public final CustomTextView ctvRemarkTitle;

    @NonNull
    public final CustomTextView ctvRightBtn;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivRemarkIcon;

    /**
     * Although the root is itself a LinearLayout, this field and llOverlayDialogContainer are
     * found by ID among the root's descendants, not taken from the root.
     */
    @NonNull
    public final LinearLayout llBtnGroup;

    @NonNull
    public final LinearLayout llOverlayDialogContainer;

    @NonNull
    public final CustomRelativeLayout rlOverlayDialog;

    /**
     * Required like the rest; a layout without this ID fails in bind even if the content view
     * inside it is present.
     */
    @NonNull
    public final ScrollView svRemarkContent;

    /**
     * Typed as plain View, so no cast is made and any view class under this ID is accepted.
     */
    @NonNull
    public final View vOverlayDialogOutsideMaskShadow;

    @NonNull
    public final View vOverlayDialogTopShadow;

    /**
     * Stores the references unchecked; bind calls it only after all twelve lookups have returned
     * non-null views.
     */
    private CxOverlayDialogBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView ctvLeftBtn,
                                   @NonNull CustomTextView ctvRemarkContent, @NonNull CustomTextView ctvRemarkTitle, @NonNull CustomTextView ctvRightBtn, @NonNull ImageView ivClose, @NonNull ImageView ivRemarkIcon, @NonNull LinearLayout llBtnGroup, @NonNull LinearLayout llOverlayDialogContainer, @NonNull CustomRelativeLayout rlOverlayDialog, @NonNull ScrollView svRemarkContent, @NonNull View vOverlayDialogOutsideMaskShadow, @NonNull View vOverlayDialogTopShadow) {
        this.rootView = rootView;
        this.ctvLeftBtn = ctvLeftBtn;
        this.ctvRemarkContent = ctvRemarkContent;
        this.ctvRemarkTitle = ctvRemarkTitle;
        this.ctvRightBtn = ctvRightBtn;
        this.ivClose = ivClose;
        this.ivRemarkIcon = ivRemarkIcon;
        this.llBtnGroup = llBtnGroup;
        this.llOverlayDialogContainer = llOverlayDialogContainer;
        this.rlOverlayDialog = rlOverlayDialog;
        this.svRemarkContent = svRemarkContent;
        this.vOverlayDialogOutsideMaskShadow = vOverlayDialogOutsideMaskShadow;
        this.vOverlayDialogTopShadow = vOverlayDialogTopShadow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching.
     */
    @NonNull
    public static CxOverlayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CxOverlayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only serves the inflater for layout params; attachToRoot stays false and
        // adding is done below.
        View root = inflater.inflate(R.layout.cx_overlay_dialog, parent, false);
        // When attachToParent is true, parent must not be null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CxOverlayDialogBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks here to the exception below, and id still holds the failing
        // ID.
        missingId: {
            id = R.id.ctvLeftBtn;
            // Lookups follow field order, so when several views are absent only the first in that
            // order is reported.
            CustomTextView ctvLeftBtn = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (ctvLeftBtn == null) {
                break missingId;
            }

            id = R.id.ctvRemarkContent;
            CustomTextView ctvRemarkContent = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (ctvRemarkContent == null) {
                break missingId;
            }

            id = R.id.ctvRemarkTitle;
            CustomTextView ctvRemarkTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (ctvRemarkTitle == null) {
                break missingId;
            }

            id = R.id.ctvRightBtn;
            CustomTextView ctvRightBtn = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (ctvRightBtn == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivRemarkIcon;
            ImageView ivRemarkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRemarkIcon == null) {
                break missingId;
            }

            id = R.id.llBtnGroup;
            LinearLayout llBtnGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBtnGroup == null) {
                break missingId;
            }

            id = R.id.llOverlayDialogContainer;
            LinearLayout llOverlayDialogContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOverlayDialogContainer == null) {
                break missingId;
            }

            id = R.id.rlOverlayDialog;
            CustomRelativeLayout rlOverlayDialog = (CustomRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlOverlayDialog == null) {
                break missingId;
            }

            id = R.id.svRemarkContent;
            ScrollView svRemarkContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (svRemarkContent == null) {
                break missingId;
            }

            id = R.id.vOverlayDialogOutsideMaskShadow;
            View vOverlayDialogOutsideMaskShadow = ViewBindings.findChildViewById(rootView, id);
            if (vOverlayDialogOutsideMaskShadow == null) {
                break missingId;
            }

            id = R.id.vOverlayDialogTopShadow;
            View vOverlayDialogTopShadow = ViewBindings.findChildViewById(rootView, id);
            if (vOverlayDialogTopShadow == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a missing child is reported before a wrong
            // root class.
            return new CxOverlayDialogBinding((LinearLayout) rootView, ctvLeftBtn, ctvRemarkContent,
                    ctvRemarkTitle, ctvRightBtn, ivClose, ivRemarkIcon, llBtnGroup,
                    llOverlayDialogContainer, rlOverlayDialog, svRemarkContent,
                    vOverlayDialogOutsideMaskShadow, vOverlayDialogTopShadow);
        }
        // Converts the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
