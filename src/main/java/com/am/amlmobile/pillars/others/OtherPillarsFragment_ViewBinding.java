/*
 * Wires OtherPillarsFragment to its layout. The constructor finds each required view by id,
 * assigns five fragment fields and attaches debouncing click listeners that forward to the
 * fragment's three click handlers. It remembers three views so unbind can detach their listeners
 * after clearing the fragment's fields. Clearing target makes a second unbind throw.
 */
package com.am.amlmobile.pillars.others;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class OtherPillarsFragment_ViewBinding<T extends OtherPillarsFragment> implements Unbinder {
    protected T target;

    private View backView;

    private View headerBackView;

    private View airRegulationView;

    @UiThread
    public OtherPillarsFragment_ViewBinding(final T target, View source ) {
        this.target = target;

        // Each lookup throws if its id is absent, so the layout must contain all six ids used
        // here, including the header back button.
        target.mRvHeader = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'mRvHeader'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.iv_btn_back, "field 'mIvBtnBack' and method 'onBackClick'");
        target.mIvBtnBack = Utils.castView(view, R.id.iv_btn_back, "field 'mIvBtnBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_partner_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mTextViewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTextViewHeaderTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_air_regulation, "field 'mImageButtonAirRegulation' and method 'airRegulationOnClick'");
        target.mImageButtonAirRegulation = Utils.castView(view, R.id.btn_air_regulation, "field 'mImageButtonAirRegulation'", ImageButton.class);
        airRegulationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.airRegulationOnClick();
            }
        });
        // This view gets a click listener but no fragment field, so the description string names
        // only the method.
        view = Utils.findRequiredView(source, R.id.iv_btn_header_back, "method 'onBtnBackPressed'");
        headerBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnBackPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // onDestroyView may already have set the RecyclerView field to null; assigning null again
        // changes nothing.
        target.mRvHeader = null;
        target.mIvBtnBack = null;
        target.mRecyclerView = null;
        target.mTextViewHeaderTitle = null;
        target.mImageButtonAirRegulation = null;

        // Listeners are detached through the remembered views, not through the fragment fields
        // nulled above, so the order of these two steps does not matter.
        backView.setOnClickListener(null);
        backView = null;
        airRegulationView.setOnClickListener(null);
        airRegulationView = null;
        headerBackView.setOnClickListener(null);
        headerBackView = null;

        this.target = null;
    }
}
