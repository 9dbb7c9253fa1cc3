/*
 * ButterKnife binding for MembershipCardActivity. The constructor finds each view by id in the
 * source view and assigns it to the activity's fields. It also attaches debounced click listeners
 * that call the activity's handlers, and unbind undoes all of this. The one-argument constructor
 * searches the window's decor view, so it must run after the activity has set its content view.
 * unbind may be called once only.
 */
package com.am.amlmobile.profile;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.am.R;
import com.am.amlmobile.customwidgets.pageindicator.AMLBarPageIndicator;

/**
 * Binds the card screen's views and its three click handlers (close, the card, save to Google
 * Pay). All ids are required, so a missing one throws at construction.
 */
public class MembershipCardActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, where null means the binding was already
     * released.
     */
    private MembershipCardActivity target;
    /**
     * The three clickable views are kept here so unbind can remove their listeners; the close icon
     * has no activity field at all.
     */
    private View closeButton;
    private View membershipCard;
    private View saveToGooglePay;

    @UiThread
    public MembershipCardActivity_ViewBinding(MembershipCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MembershipCardActivity_ViewBinding(final MembershipCardActivity target, View source) {
        this.target = target;
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", AMLBarPageIndicator.class);
        target.svBarcode = Utils.findRequiredViewAsType(source, R.id.sv_barcode, "field 'svBarcode'", ScrollView.class);
        target.rlBarcode = Utils.findRequiredViewAsType(source, R.id.rl_barcode, "field 'rlBarcode'", RelativeLayout.class);
        target.vpBarcode = Utils.findRequiredViewAsType(source, R.id.vp_barcode, "field 'vpBarcode'", ViewPager.class);
        target.tvMemberSince = Utils.findRequiredViewAsType(source, R.id.tv_member_since, "field 'tvMemberSince'", TextView.class);
        target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
        target.tvMembershipNumber = Utils.findRequiredViewAsType(source, R.id.tv_membership_number, "field 'tvMembershipNumber'", TextView.class);
        // The description names both the field and the handler, so the error for a missing id says
        // what needed that view.
        View view = Utils.findRequiredView(source, R.id.rl_membership_card, "field 'rlMembershipCard' and method 'onMembershipCardClick'");
        // castView checks the type after the lookup, so a view of the wrong class gets its own
        // error rather than the missing-view one.
        target.rlMembershipCard = Utils.castView(view, R.id.rl_membership_card, "field 'rlMembershipCard'", RelativeLayout.class);
        membershipCard = view;
        // DebouncingOnClickListener drops a tap that follows another too quickly, so a double tap
        // calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMembershipCardClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save_to_google_pay, "field 'btnSaveToGooglePay' and method 'onSaveToGooglePayClick'");
        target.btnSaveToGooglePay = Utils.castView(view, R.id.btn_save_to_google_pay, "field 'btnSaveToGooglePay'", ImageButton.class);
        saveToGooglePay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveToGooglePayClick();
            }
        });
        // The close icon is looked up only to attach its click handler.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MembershipCardActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.pageIndicator = null;
        target.svBarcode = null;
        target.rlBarcode = null;
        target.vpBarcode = null;
        target.tvMemberSince = null;
        target.tvMemberName = null;
        target.tvMembershipNumber = null;
        target.rlMembershipCard = null;
        target.btnSaveToGooglePay = null;
        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        membershipCard.setOnClickListener(null);
        membershipCard = null;
        saveToGooglePay.setOnClickListener(null);
        saveToGooglePay = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
