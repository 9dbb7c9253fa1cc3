/*
 * Wraps a view tree built from the cx_otp_code layout and gives typed, final references to its
 * parts: a ConstraintLayout root, one EditText, one LinearLayout, eight FrameLayouts, seven
 * Spaces, eight TextViews and eight plain cursor Views. Both inflate overloads end in bind. The
 * inflater builds the tree without attaching it, the three-argument overload adds the root to the
 * parent itself when asked, and bind then gets the root. bind looks up each required ID under that
 * root in a fixed order and builds the binding only when every lookup succeeds. The first ID that
 * is not found stops the lookup and raises an exception naming it.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenex.mobile.uicomponent.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. The constructor is
 * private and every field is final, so an instance only comes from bind, either directly or
 * through inflate, and its references never change afterwards.
 */
public final class CxOtpCodeBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot. bind casts the view it is given to
     * ConstraintLayout, so a root of any other class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The layout's only EditText. Nothing in this class links its text to the eight TextViews
     * below; any such link is made by whoever uses the binding.
     */
    @NonNull
    public final EditText etMain;

    /**
     * First of eight FrameLayouts, frmOtp1 to frmOtp8. bind looks up each one under its own ID,
     * and if any one is absent, binding fails as a whole.
     */
    @NonNull
    public final FrameLayout frmOtp1;

    @NonNull
    public final FrameLayout frmOtp2;

    @NonNull
    public final FrameLayout frmOtp3;

    @NonNull
    public final FrameLayout frmOtp4;

    @NonNull
    public final FrameLayout frmOtp5;

    @NonNull
    public final FrameLayout frmOtp6;

    @NonNull
    public final FrameLayout frmOtp7;

    @NonNull
    public final FrameLayout frmOtp8;

    /**
     * Required like every other field: a layout without this ID makes bind throw even if all the
     * numbered views are present.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * First of seven Spaces, spOtp1 to spOtp7, one fewer than the eight FrameLayouts.
     */
    @NonNull
    public final Space spOtp1;

    @NonNull
    public final Space spOtp2;

    @NonNull
    public final Space spOtp3;

    @NonNull
    public final Space spOtp4;

    @NonNull
    public final Space spOtp5;

    @NonNull
    public final Space spOtp6;

    @NonNull
    public final Space spOtp7;

    /**
     * First of eight TextViews, tvOtp1 to tvOtp8, each looked up by its own ID.
     */
    @NonNull
    public final TextView tvOtp1;

    @NonNull
    public final TextView tvOtp2;

    @NonNull
    public final TextView tvOtp3;

    @NonNull
    public final TextView tvOtp4;

    @NonNull
    public final TextView tvOtp5;

    @NonNull
    public final TextView tvOtp6;

    @NonNull
    public final TextView tvOtp7;

    @NonNull
    public final TextView tvOtp8;

    /**
     * The eight cursor fields are typed as plain View, so bind does no cast on them and accepts a
     * view of any class under these IDs.
     */
    @NonNull
    public final View vCursor1;

    @NonNull
    public final View vCursor2;

    @NonNull
    public final View vCursor3;

    @NonNull
    public final View vCursor4;

    @NonNull
    public final View vCursor5;

    @NonNull
    public final View vCursor6;

    @NonNull
    public final View vCursor7;

    @NonNull
    public final View vCursor8;

    private CxOtpCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etMain,
                             @NonNull FrameLayout frmOtp1, @NonNull FrameLayout frmOtp2, @NonNull FrameLayout frmOtp3, @NonNull FrameLayout frmOtp4, @NonNull FrameLayout frmOtp5, @NonNull FrameLayout frmOtp6, @NonNull FrameLayout frmOtp7, @NonNull FrameLayout frmOtp8, @NonNull LinearLayout linearLayout, @NonNull Space spOtp1, @NonNull Space spOtp2, @NonNull Space spOtp3, @NonNull Space spOtp4, @NonNull Space spOtp5, @NonNull Space spOtp6, @NonNull Space spOtp7, @NonNull TextView tvOtp1, @NonNull TextView tvOtp2, @NonNull TextView tvOtp3, @NonNull TextView tvOtp4, @NonNull TextView tvOtp5, @NonNull TextView tvOtp6, @NonNull TextView tvOtp7, @NonNull TextView tvOtp8, @NonNull View vCursor1, @NonNull View vCursor2, @NonNull View vCursor3, @NonNull View vCursor4, @NonNull View vCursor5, @NonNull View vCursor6, @NonNull View vCursor7, @NonNull View vCursor8) {
        this.rootView = rootView;
        this.etMain = etMain;
        this.frmOtp1 = frmOtp1;
        this.frmOtp2 = frmOtp2;
        this.frmOtp3 = frmOtp3;
        this.frmOtp4 = frmOtp4;
        this.frmOtp5 = frmOtp5;
        this.frmOtp6 = frmOtp6;
        this.frmOtp7 = frmOtp7;
        this.frmOtp8 = frmOtp8;
        this.linearLayout = linearLayout;
        this.spOtp1 = spOtp1;
        this.spOtp2 = spOtp2;
        this.spOtp3 = spOtp3;
        this.spOtp4 = spOtp4;
        this.spOtp5 = spOtp5;
        this.spOtp6 = spOtp6;
        this.spOtp7 = spOtp7;
        this.tvOtp1 = tvOtp1;
        this.tvOtp2 = tvOtp2;
        this.tvOtp3 = tvOtp3;
        this.tvOtp4 = tvOtp4;
        this.tvOtp5 = tvOtp5;
        this.tvOtp6 = tvOtp6;
        this.tvOtp7 = tvOtp7;
        this.tvOtp8 = tvOtp8;
        this.vCursor1 = vCursor1;
        this.vCursor2 = vCursor2;
        this.vCursor3 = vCursor3;
        this.vCursor4 = vCursor4;
        this.vCursor5 = vCursor5;
        this.vCursor6 = vCursor6;
        this.vCursor7 = vCursor7;
        this.vCursor8 = vCursor8;
    }

    /**
     * Returns the same view that was passed to bind, typed as ConstraintLayout rather than the
     * plain View the interface declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the tree gets no parent, so the inflater has no
     * parent from which to build layout params for the root.
     */
    @NonNull
    public static CxOtpCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CxOtpCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // attachToRoot is always false here, so adding the view is left to the step below.
        View root = inflater.inflate(R.layout.cx_otp_code, parent, false);
        // attachToParent set to true requires a non-null parent; with a null parent, addView is
        // called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView call, so the binding wraps a root that is already in the parent
        // when that was asked for.
        return bind(root);
    }

    @NonNull
    public static CxOtpCodeBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID that was just not found.
        int id;
        // A labeled block. Every failed lookup breaks to the code after it, and only the return at
        // its end leaves the method normally.
        missingId: {
            id = R.id.etMain;
            // ViewBindings.findChildViewById searches below rootView. The cast throws
            // ClassCastException if a view under this ID is of another class, which is a different
            // failure from a missing ID.
            EditText etMain = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etMain == null) {
                break missingId;
            }

            // Lookups run in field order and the first null ends them. For example, if both
            // frmOtp3 and tvOtp5 were absent, the message would name only frmOtp3.
            id = R.id.frmOtp1;
            FrameLayout frmOtp1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frmOtp1 == null) {
                break missingId;
            }

            id = R.id.frmOtp2;
            FrameLayout frmOtp2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frmOtp2 == null) {
                break missingId;
            }

            id = R.id.frmOtp3;
            FrameLayout frmOtp3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frmOtp3 == null) {
                break missingId;
            }

            id = R.id.frmOtp4;
            FrameLayout frmOtp4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frmOtp4 == null) {
                break missingId;
            }

            id = R.id.frmOtp5;
            FrameLayout frmOtp5 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frmOtp5 == null) {
                break missingId;
            }

            id = R.id.frmOtp6;
            FrameLayout frmOtp6 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frmOtp6 == null) {
                break missingId;
            }

            id = R.id.frmOtp7;
            FrameLayout frmOtp7 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frmOtp7 == null) {
                break missingId;
            }

            id = R.id.frmOtp8;
            FrameLayout frmOtp8 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frmOtp8 == null) {
                break missingId;
            }

            // Found by ID like the rest, not by position, so moving it within the layout does not
            // affect bind.
            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.spOtp1;
            Space spOtp1 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spOtp1 == null) {
                break missingId;
            }

            id = R.id.spOtp2;
            Space spOtp2 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spOtp2 == null) {
                break missingId;
            }

            id = R.id.spOtp3;
            Space spOtp3 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spOtp3 == null) {
                break missingId;
            }

            id = R.id.spOtp4;
            Space spOtp4 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spOtp4 == null) {
                break missingId;
            }

            id = R.id.spOtp5;
            Space spOtp5 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spOtp5 == null) {
                break missingId;
            }

            id = R.id.spOtp6;
            Space spOtp6 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spOtp6 == null) {
                break missingId;
            }

            id = R.id.spOtp7;
            Space spOtp7 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spOtp7 == null) {
                break missingId;
            }

            id = R.id.tvOtp1;
            TextView tvOtp1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtp1 == null) {
                break missingId;
            }

            id = R.id.tvOtp2;
            TextView tvOtp2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtp2 == null) {
                break missingId;
            }

            id = R.id.tvOtp3;
            TextView tvOtp3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtp3 == null) {
                break missingId;
            }

            id = R.id.tvOtp4;
            TextView tvOtp4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtp4 == null) {
                break missingId;
            }

            id = R.id.tvOtp5;
            TextView tvOtp5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtp5 == null) {
                break missingId;
            }

            id = R.id.tvOtp6;
            TextView tvOtp6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtp6 == null) {
                break missingId;
            }

            id = R.id.tvOtp7;
            TextView tvOtp7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtp7 == null) {
                break missingId;
            }

            id = R.id.tvOtp8;
            TextView tvOtp8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtp8 == null) {
                break missingId;
            }

            // No cast, matching the View type of the cursor fields.
            id = R.id.vCursor1;
            View vCursor1 = ViewBindings.findChildViewById(rootView, id);
            if (vCursor1 == null) {
                break missingId;
            }

            id = R.id.vCursor2;
            View vCursor2 = ViewBindings.findChildViewById(rootView, id);
            if (vCursor2 == null) {
                break missingId;
            }

            id = R.id.vCursor3;
            View vCursor3 = ViewBindings.findChildViewById(rootView, id);
            if (vCursor3 == null) {
                break missingId;
            }

            id = R.id.vCursor4;
            View vCursor4 = ViewBindings.findChildViewById(rootView, id);
            if (vCursor4 == null) {
                break missingId;
            }

            id = R.id.vCursor5;
            View vCursor5 = ViewBindings.findChildViewById(rootView, id);
            if (vCursor5 == null) {
                break missingId;
            }

            id = R.id.vCursor6;
            View vCursor6 = ViewBindings.findChildViewById(rootView, id);
            if (vCursor6 == null) {
                break missingId;
            }

            id = R.id.vCursor7;
            View vCursor7 = ViewBindings.findChildViewById(rootView, id);
            if (vCursor7 == null) {
                break missingId;
            }

            id = R.id.vCursor8;
            View vCursor8 = ViewBindings.findChildViewById(rootView, id);
            if (vCursor8 == null) {
                break missingId;
            }

            // The root is cast only after all children are found. A root of the wrong class with a
            // missing child therefore reports the missing ID, not a ClassCastException.
            return new CxOtpCodeBinding((ConstraintLayout) rootView, etMain, frmOtp1, frmOtp2,
                    frmOtp3, frmOtp4, frmOtp5, frmOtp6, frmOtp7, frmOtp8, linearLayout, spOtp1,
                    spOtp2, spOtp3, spOtp4, spOtp5, spOtp6, spOtp7, tvOtp1, tvOtp2, tvOtp3, tvOtp4,
                    tvOtp5, tvOtp6, tvOtp7, tvOtp8, vCursor1, vCursor2, vCursor3, vCursor4,
                    vCursor5, vCursor6, vCursor7, vCursor8);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, the same exception type a null field
        // access would raise. The resource name is appended to a fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
