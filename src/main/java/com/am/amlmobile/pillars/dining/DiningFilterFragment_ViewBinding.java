/*
 * Connects a DiningFilterFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it on the fragment, and attaches debounced click listeners that send the
 * submit, cancel and reset buttons to the fragment's handlers. unbind undoes this exactly once: it
 * clears the fragment's fields and detaches the listeners. The binding keeps its own references to
 * the three buttons, because only the submit button is also stored on the fragment.
 */
package com.am.amlmobile.pillars.dining;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.tagview.TagView;

public class DiningFilterFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value here is how it detects a second call.
     */
    private DiningFilterFragment target;
    /**
     * Cancel and reset have no fragment field, so these references are the only way unbind can
     * reach those buttons.
     */
    private View viewCancel;
    private View viewSubmit;
    private View viewReset;

    public DiningFilterFragment_ViewBinding(final DiningFilterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.scMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'scMain'", ScrollView.class);
        target.tvNumRestaurants = Utils.findRequiredViewAsType(source, R.id.tv_num_restaurants, "field 'tvNumRestaurants'", TextView.class);
        target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.cuisineTextView, "field 'tvCuisine'", TextView.class);
        target.tagviewCuisine = Utils.findRequiredViewAsType(source, R.id.cuisineTagView, "field 'tagviewCuisine'", TagView.class);
        target.layoutLocations = Utils.findRequiredViewAsType(source, R.id.locationsLinearLayout, "field 'layoutLocations'", LinearLayout.class);
        // A single lookup serves both the field and the click handler, so the submit button is
        // found once and then cast.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitButton' and method 'submitOnClick'");
        target.submitButton = Utils.castView(view, R.id.btn_submit, "field 'submitButton'", Button.class);
        viewSubmit = view;
        // The debouncing listener ignores clicks that follow too quickly after one it has just
        // handled, so a double tap calls submitOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitOnClick();
            }
        });
        // The cancel button is wired only to a method, so it is looked up without a cast and no
        // fragment field is set.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancelOnClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancelOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'resetOnClick'");
        viewReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.resetOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and then nulling the field makes a second unbind fail fast
        // with IllegalStateException instead of clearing again.
        DiningFilterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.scMain = null;
        target.tvNumRestaurants = null;
        target.tvCuisine = null;
        target.tagviewCuisine = null;
        target.layoutLocations = null;
        target.submitButton = null;

        // Listeners are detached before the references are dropped, so the buttons no longer hold
        // callbacks that reach the fragment.
        this.viewSubmit.setOnClickListener(null);
        this.viewSubmit = null;
        this.viewCancel.setOnClickListener(null);
        this.viewCancel = null;
        this.viewReset.setOnClickListener(null);
        this.viewReset = null;
    }
}
