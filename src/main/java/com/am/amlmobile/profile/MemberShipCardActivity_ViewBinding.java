/*
 * Binds the membership card screen's two layouts, barcode image and member text views into the
 * activity's fields, and wires the close button to the activity's closeOnClick. The constructor
 * keeps the close button so that unbind can detach its listener. unbind then nulls every bound
 * field and the target, and it throws if called again.
 */
package com.am.amlmobile.profile;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class MemberShipCardActivity_ViewBinding<T extends MemberShipCardActivity> implements Unbinder {
    protected T target;
    /**
     * This field is kept only so that unbind can remove the click listener from the button.
     */
    private View closeButton;

    @UiThread
    public MemberShipCardActivity_ViewBinding(final T t, View view) {
        this.target = t;
        t.rlMemberCardContent = Utils.findRequiredViewAsType(view, R.id.rl_member_card_content, "field 'rlMemberCardContent'", RelativeLayout.class);
        t.rlCardFrame = Utils.findRequiredViewAsType(view, R.id.rl_card_frame, "field 'rlCardFrame'", RelativeLayout.class);
        t.ivBarcode = Utils.findRequiredViewAsType(view, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
        t.tvMemberSince = Utils.findRequiredViewAsType(view, R.id.tv_member_since, "field 'tvMemberSince'", TextView.class);
        t.tvMembershipNumber = Utils.findRequiredViewAsType(view, R.id.tv_membership_number, "field 'tvMembershipNumber'", TextView.class);
        t.tvMemberName = Utils.findRequiredViewAsType(view, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
        // The quoted text names the handler method in the error thrown when the id is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_close, "method 'closeOnClick'");
        this.closeButton = findRequiredView;
        // DebouncingOnClickListener drops extra clicks that fire in quick succession, so rapid
        // taps do not call closeOnClick twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                t.closeOnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.rlMemberCardContent = null;
        t.rlCardFrame = null;
        t.ivBarcode = null;
        t.tvMemberSince = null;
        t.tvMembershipNumber = null;
        t.tvMemberName = null;
        // Removing the listener drops the reference to the activity that the listener holds
        // through t, so the button no longer keeps the activity reachable.
        this.closeButton.setOnClickListener(null);
        this.closeButton = null;
        this.target = null;
    }
}
