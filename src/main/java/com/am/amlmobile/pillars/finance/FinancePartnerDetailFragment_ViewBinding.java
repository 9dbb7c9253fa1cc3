/*
 * Binds FinancePartnerDetailFragment's annotated fields to views in its inflated layout and routes
 * the back button to onBackClicked and the share button to sharePartner. The constructor runs on
 * the UI thread when the fragment calls ButterKnife.bind. unbind reverses the work by clearing
 * every bound field and detaching both click listeners, and it may run only once.
 */
package com.am.amlmobile.pillars.finance;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class FinancePartnerDetailFragment_ViewBinding<T extends FinancePartnerDetailFragment> implements Unbinder {
    protected T target;

    /**
     * These keep the two clickable views so unbind can detach their listeners after the target's
     * fields are cleared.
     */
    private View backButtonView;
    private View shareButtonView;

    @UiThread
    public FinancePartnerDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The list is bound as a field only; no item-click listener is attached to it.
        target.mListViewMain = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'mListViewMain'", ListView.class);
        // findRequiredView throws if the id is missing, and the quoted description names both the
        // field and the method in that error.
        view = Utils.findRequiredView(source, R.id.btn_back_dark, "field 'mImageButtonBackDark' and method 'onBackClicked'");
        target.mImageButtonBackDark = Utils.castView(view, R.id.btn_back_dark, "field 'mImageButtonBackDark'", ImageButton.class);
        backButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has finished,
        // so a double tap calls onBackClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_dark, "field 'mImageButtonShareDark' and method 'sharePartner'");
        target.mImageButtonShareDark = Utils.castView(view, R.id.btn_share_dark, "field 'mImageButtonShareDark'", ImageButton.class);
        shareButtonView = view;
        // The same debouncing keeps a double tap from sharing and tracking the Share event twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sharePartner();
            }
        });
        target.mLayoutHeaderDark = Utils.findRequiredViewAsType(source, R.id.rl_header_dark, "field 'mLayoutHeaderDark'", RelativeLayout.class);
        target.cardDetailView = Utils.findRequiredViewAsType(source, R.id.layout_card_detail, "field 'cardDetailView'", FinanceCardDetailView.class);
        target.mTextViewTitleDark = Utils.findRequiredViewAsType(source, R.id.tv_title_dark, "field 'mTextViewTitleDark'", TextView.class);
        target.mTextViewLocationDark = Utils.findRequiredViewAsType(source, R.id.tv_location_dark, "field 'mTextViewLocationDark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind clears target, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mListViewMain = null;
        target.mImageButtonBackDark = null;
        target.mImageButtonShareDark = null;
        target.mLayoutHeaderDark = null;
        target.cardDetailView = null;
        target.mTextViewTitleDark = null;
        target.mTextViewLocationDark = null;

        // Detaching the listeners stops the buttons from calling into a fragment whose fields are
        // now null.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;

        this.target = null;
    }
}
