/*
 * Binds the title TextView of MassResetPinReasonFragment and sends back-button clicks, through a
 * debouncing listener, to onBackClick. unbind clears the field, the listener and the target, so it
 * may run only once.
 */
package com.am.amlmobile.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class MassResetPinReasonFragment_ViewBinding<T extends MassResetPinReasonFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the back button's listener, since the fragment holds no field for
     * that button.
     */
    private View view2131756055;

    @UiThread
    public MassResetPinReasonFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTextViewDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'mTextViewDetailsTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_detail_back, "method 'onBackClick'");
        view2131756055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws when an earlier unbind has already cleared the bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextViewDetailsTitle = null;

        view2131756055.setOnClickListener(null);
        view2131756055 = null;

        this.target = null;
    }
}
