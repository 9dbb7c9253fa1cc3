/*
 * Connects KillSwitchFragment's four view fields to the views in its inflated layout and sends
 * taps on the two buttons to laterOnClick and continueOnClick. The constructor does every lookup
 * at once and throws if a required id is missing or has the wrong type. unbind undoes all of this
 * and may run only once.
 */
package com.am.amlmobile.killswitch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class KillSwitchFragment_ViewBinding<T extends KillSwitchFragment> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can detach the click listener later; viewContinue below serves the same
     * purpose.
     */
    private View viewLater;

    private View viewContinue;

    @UiThread
    public KillSwitchFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvKillSwitchTitle = Utils.findRequiredViewAsType(source, R.id.tv_kill_switch_title, "field 'tvKillSwitchTitle'", TextView.class);
        target.tvKillSwitchMessage = Utils.findRequiredViewAsType(source, R.id.tv_kill_switch_message, "field 'tvKillSwitchMessage'", TextView.class);
        // A single lookup serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_later, "field 'btnLater' and method 'laterOnClick'");
        target.btnLater = Utils.castView(view, R.id.btn_later, "field 'btnLater'", Button.class);
        viewLater = view;
        // The debouncing listener makes a quick double tap run the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.laterOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'continueOnClick'");
        target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
        viewContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.continueOnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvKillSwitchTitle = null;
        target.tvKillSwitchMessage = null;
        target.btnLater = null;
        target.btnContinue = null;

        // The listeners capture target, so clearing them stops the views from holding on to the
        // fragment.
        viewLater.setOnClickListener(null);
        viewLater = null;
        viewContinue.setOnClickListener(null);
        viewContinue = null;

        this.target = null;
    }
}
