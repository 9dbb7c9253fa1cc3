/*
 * Connects MassResetPinGetResetLinkFragment to its inflated layout. The constructor finds each
 * required view, stores it in the fragment's field and attaches debouncing click listeners that
 * forward to dobOnClick, submitOnClick and hintOnClick. unbind reverses this by nulling the
 * fragment's fields, detaching the listeners and clearing the target, so it may run only once.
 */
package com.am.amlmobile.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class MassResetPinGetResetLinkFragment_ViewBinding<T extends MassResetPinGetResetLinkFragment> implements Unbinder {
    protected T target;

    /**
     * Clicked views are kept here so unbind can remove their listeners; the hint button has no
     * fragment field and is tracked only in this way.
     */
    private View view2131755610;
    private View view2131755611;
    private View view2131755612;

    @UiThread
    public MassResetPinGetResetLinkFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in source, and its message uses the
        // description string.
        view = Utils.findRequiredView(source, R.id.et_get_reset_link_dob, "field 'mEditTextDob' and method 'dobOnClick'");
        target.mEditTextDob = Utils.castView(view, R.id.et_get_reset_link_dob, "field 'mEditTextDob'", EditText.class);
        view2131755610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dobOnClick();
            }
        });
        target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.et_get_reset_link_email, "field 'mEditTextEmail'", EditText.class);
        target.mLayoutDOBField = Utils.findRequiredViewAsType(source, R.id.rl_dob_field, "field 'mLayoutDOBField'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_get_reset_link_submit, "field 'mButtonGetResetLinkSubmit' and method 'submitOnClick'");
        target.mButtonGetResetLinkSubmit = Utils.castView(view, R.id.btn_get_reset_link_submit, "field 'mButtonGetResetLinkSubmit'", Button.class);
        view2131755612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitOnClick();
            }
        });
        // Only a click listener is bound here, because the fragment keeps no field for the hint
        // button.
        view = Utils.findRequiredView(source, R.id.btn_dob_hint, "method 'hintOnClick'");
        view2131755611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hintOnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEditTextDob = null;
        target.mEditTextEmail = null;
        target.mLayoutDOBField = null;
        target.mButtonGetResetLinkSubmit = null;

        view2131755610.setOnClickListener(null);
        view2131755610 = null;
        view2131755612.setOnClickListener(null);
        view2131755612 = null;
        view2131755611.setOnClickListener(null);
        view2131755611 = null;

        this.target = null;
    }
}
