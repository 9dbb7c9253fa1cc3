/*
 * Binds HotelPartnerDetailsFragment's view fields from its inflated layout and wires four buttons.
 * The two back buttons call onBackPressed and the two share buttons call btnShareOnClickEvent.
 * ButterKnife.bind in the fragment's onCreateView builds this object, and the fragment later calls
 * unbind from onDestroyView. Each lookup is required, so a layout missing any of the ids, or
 * holding the wrong view type, fails at bind time instead of leaving a null field.
 */
package com.am.amlmobile.pillars.hotel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class HotelPartnerDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private HotelPartnerDetailsFragment target;

    /**
     * The four clickable views are kept so unbind can detach their listeners.
     */
    private View mBtnBackLightView;
    private View mBtnShareLightView;
    private View btnBackView;
    private View btnShareView;

    public HotelPartnerDetailsFragment_ViewBinding(final HotelPartnerDetailsFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_partner_details, "field 'mRecyclerView'", RecyclerView.class);
        target.mRlHeaderLight = Utils.findRequiredViewAsType(source, R.id.rl_header_light, "field 'mRlHeaderLight'", RelativeLayout.class);

        View view;
        // The same view fills the field and receives the listener. DebouncingOnClickListener drops
        // a repeat tap that arrives before the previous click has been handled.
        view = Utils.findRequiredView(source, R.id.btn_back_light, "field 'mBtnBackLight' and method 'onBackPressed'");
        target.mBtnBackLight = Utils.castView(view, R.id.btn_back_light, "field 'mBtnBackLight'", ImageButton.class);
        mBtnBackLightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_share_light, "field 'mBtnShareLight' and method 'btnShareOnClickEvent'");
        target.mBtnShareLight = Utils.castView(view, R.id.btn_share_light, "field 'mBtnShareLight'", ImageButton.class);
        mBtnShareLightView = view;
        // Both share buttons run the same handler, so a rapid double tap shows at most one share
        // flow through this listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnShareOnClickEvent();
            }
        });

        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CardView.class);

        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackPressed'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'btnShareOnClickEvent'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageButton.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnShareOnClickEvent();
            }
        });
    }

    /**
     * A second call throws IllegalStateException; the fragment nulls its unbinder reference after
     * unbinding, which avoids this.
     */
    @Override
    public void unbind() {
        HotelPartnerDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled first; the fragment checks mRecyclerView for null
        // before binding fetched data.
        target.mRecyclerView = null;
        target.mRlHeaderLight = null;
        target.mBtnBackLight = null;
        target.mBtnShareLight = null;
        target.header = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.btnShare = null;

        // Listeners are removed so the views no longer hold references back to the fragment.
        mBtnBackLightView.setOnClickListener(null);
        mBtnBackLightView = null;
        mBtnShareLightView.setOnClickListener(null);
        mBtnShareLightView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
    }
}
