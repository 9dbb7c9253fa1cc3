/*
 * Binds FinanceHomeFragment's annotated fields to views in its inflated layout and routes
 * back-button clicks to onBackClick and list row taps to onListViewItemClick. ButterKnife.bind
 * looks this class up by the target's name and runs the constructor on the UI thread. unbind
 * reverses the work by clearing the fields and detaching both listeners, and it may run only once.
 */
package com.am.amlmobile.pillars.finance;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class FinanceHomeFragment_ViewBinding<T extends FinanceHomeFragment> implements Unbinder {
    protected T target;

    /**
     * These keep the two listened-to views so unbind can detach their listeners after the target's
     * fields are cleared.
     */
    private View backButtonView;
    private View mainListItemView;

    @UiThread
    public FinanceHomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the quoted description names the field in that error.
        target.indexLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'indexLinearLayout'", LinearLayout.class);
        target.headerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'headerRelativeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back_dark, "field 'backImageView' and method 'onBackClick'");
        target.backImageView = Utils.castView(view, R.id.iv_back_dark, "field 'backImageView'", ImageView.class);
        backButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has finished,
        // so a quick double tap calls onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_main, "field 'mainListView' and method 'onListViewItemClick'");
        target.mainListView = Utils.castView(view, R.id.lv_main, "field 'mainListView'", ListView.class);
        mainListItemView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onListViewItemClick(position);
            }
        });
        target.cardDetailView = Utils.findRequiredViewAsType(source, R.id.layout_card_detail, "field 'cardDetailView'", FinanceCardDetailView.class);
        target.mTextViewFinanceHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_finance_home_title, "field 'mTextViewFinanceHomeTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind clears target, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.indexLinearLayout = null;
        target.headerRelativeLayout = null;
        target.backImageView = null;
        target.mainListView = null;
        target.cardDetailView = null;
        target.mTextViewFinanceHomeTitle = null;

        // Detaching the listeners stops the views from calling into a fragment whose fields are
        // now null.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        ((AdapterView<?>) mainListItemView).setOnItemClickListener(null);
        mainListItemView = null;

        this.target = null;
    }
}
