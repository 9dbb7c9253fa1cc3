/*
 * Links a NotificationTypeViewHolder to its row view: the constructor finds the container, title,
 * subtitle and switch by id and assigns them to the holder's fields. unbind clears those fields
 * and refuses to run twice.
 */
package com.am.amlmobile.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class NotificationSettingsAdapter$NotificationTypeViewHolder_ViewBinding implements Unbinder {
    private NotificationSettingsAdapter.NotificationTypeViewHolder target;

    public NotificationSettingsAdapter$NotificationTypeViewHolder_ViewBinding(NotificationSettingsAdapter.NotificationTypeViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the row layout or holds a different view
        // type, so the holder never keeps a null field after binding.
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        target.switchOption = Utils.findRequiredViewAsType(source, R.id.switch_option, "field 'switchOption'", Switch.class);
    }

    @Override
    public void unbind() {
        NotificationSettingsAdapter.NotificationTypeViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlContainer = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.switchOption = null;
    }
}
