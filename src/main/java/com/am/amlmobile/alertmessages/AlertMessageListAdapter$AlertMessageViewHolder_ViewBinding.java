/*
 * Connects an alert message row's icon, title, date and unread-marker fields to the row layout,
 * and clears them in unbind. Each lookup throws if the view is missing; the marker is taken as a
 * plain View, so its type is not checked. unbind may run only once.
 */
package com.am.amlmobile.alertmessages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class AlertMessageListAdapter$AlertMessageViewHolder_ViewBinding
    implements Unbinder
{

    private AlertMessageListAdapter.AlertMessageViewHolder target;

    public AlertMessageListAdapter$AlertMessageViewHolder_ViewBinding(AlertMessageListAdapter.AlertMessageViewHolder target, View source)
    {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.viewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'viewIndicator'");
    }

    @Override
    public void unbind()
    {
        AlertMessageListAdapter.AlertMessageViewHolder target = this.target;
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind call hit the exception above.
            this.target = null;

            target.ivIcon = null;
            target.tvTitle = null;
            target.tvDate = null;
            target.viewIndicator = null;

        }
    }
}
