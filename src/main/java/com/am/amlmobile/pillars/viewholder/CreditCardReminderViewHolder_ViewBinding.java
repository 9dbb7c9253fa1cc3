/*
 * Finds the reminder row, logo image and content text in the inflated item, stores them on a
 * CreditCardReminderViewHolder, and nulls them again on unbind. The constructor throws if any id
 * is missing or belongs to another view type; unbind works once and throws on a second call.
 */
package com.am.amlmobile.pillars.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class CreditCardReminderViewHolder_ViewBinding<T extends CreditCardReminderViewHolder> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    @UiThread
    public CreditCardReminderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mRlReminder = Utils.findRequiredViewAsType(source, R.id.rl_reminder, "field 'mRlReminder'", RelativeLayout.class);
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogo'", ImageView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRlReminder = null;
        target.mLogo = null;
        target.mTvContent = null;

        this.target = null;
    }
}
