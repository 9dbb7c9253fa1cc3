/*
 * Connects AirlineListViewHolder's icon and name fields to views in a row layout, and clears them
 * again in unbind. The constructor must run before the holder uses those fields, and unbind may be
 * called only once.
 */
package com.am.amlmobile.airlineselection.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class AirlineListViewHolder_ViewBinding
    implements Unbinder
{

    private AirlineListViewHolder target;

    public AirlineListViewHolder_ViewBinding(AirlineListViewHolder target, View source)
    {
        this.target = target;

        // Each lookup fails with an exception if the id is absent or the view has a different
        // type.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind()
    {
        AirlineListViewHolder target = this.target;
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.ivIcon = null;
            target.tvName = null;
        }
    }
}
