/*
 * Wires a HotelHomeFragment to its layout. Each view is found by id and stored in the fragment's
 * fields, the list gets an item-click listener that passes on the row position, and both back
 * views call the same handler through debounced listeners. unbind, allowed only once, clears those
 * fields and removes every listener through view references the binding keeps for itself.
 */
package com.am.amlmobile.pillars.hotel;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class HotelHomeFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value means the binding has already been released.
     */
    private HotelHomeFragment target;
    private View viewListMain;
    private View viewBackDark;
    private View viewBack;

    public HotelHomeFragment_ViewBinding(final HotelHomeFragment target, View source) {
        this.target = target;

        // The list view is found once and then cast, so the same object serves both the field and
        // the item-click wiring.
        View view = Utils.findRequiredView(source, R.id.lv_main, "field 'mListViewMain' and method 'onListItemClick'");
        target.mListViewMain = Utils.castView(view, R.id.lv_main, "field 'mListViewMain'", ListView.class);
        viewListMain = view;
        ((AdapterView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Only the position is passed on; the row view and row id are dropped, and the
            // fragment looks the item up in its adapter by that position.
            public void onItemClick(AdapterView<?> adapterView, View itemView, int i, long j) {
                target.onListItemClick(i);
            }
        });
        target.indexLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'indexLinearLayout'", LinearLayout.class);
        // The dark back image and the back button each get their own listener instance, and both
        // call onBackClick.
        view = Utils.findRequiredView(source, R.id.iv_back_dark, "field 'backImageView' and method 'onBackClick'");
        target.backImageView = Utils.castView(view, R.id.iv_back_dark, "field 'backImageView'", ImageView.class);
        viewBackDark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClick();
            }
        });
        target.cvHeader = Utils.findRequiredViewAsType(source, R.id.cv_header, "field 'cvHeader'", CardView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target and then nulling it makes a repeated unbind fail with
        // IllegalStateException. The fragment's onDestroyView nulls its unbinder to avoid that.
        HotelHomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fragment's fields are cleared first. The listeners below are then removed through
        // the binding's own view references, since the fragment fields no longer point at the
        // views.
        target.mListViewMain = null;
        target.indexLinearLayout = null;
        target.backImageView = null;
        target.cvHeader = null;
        target.tvTitle = null;
        target.btnBack = null;

        ((AdapterView) this.viewListMain).setOnItemClickListener(null);
        this.viewListMain = null;
        this.viewBackDark.setOnClickListener(null);
        this.viewBackDark = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
