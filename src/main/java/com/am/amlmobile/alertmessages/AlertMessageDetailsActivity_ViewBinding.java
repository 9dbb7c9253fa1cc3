/*
 * Connects AlertMessageDetailsActivity's view fields and back-button click to its layout, and
 * undoes both in unbind. The one-argument constructor searches the activity window's decor view;
 * the two-argument one takes any root view. Views are looked up by id, and each lookup fails with
 * an exception if the view is missing or of the wrong type.
 */
package com.am.amlmobile.alertmessages;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;

public class AlertMessageDetailsActivity_ViewBinding
    implements Unbinder
{

    private AlertMessageDetailsActivity target;
    /**
     * Kept so that unbind can remove the click listener, which holds a reference to the activity.
     */
    private View viewBtnBack;

    public AlertMessageDetailsActivity_ViewBinding(AlertMessageDetailsActivity target)
    {
        this( target, target.getWindow().getDecorView());
    }

    public AlertMessageDetailsActivity_ViewBinding(final AlertMessageDetailsActivity target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        viewBtnBack = view;
        // The debouncing listener filters out rapid repeated taps before calling onBackClick.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v)
            {
                target.onBackClick();
            }
        });
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
        target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", LoadingIndicator.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        AlertMessageDetailsActivity target = this.target;
        // A second unbind throws, since the target has already been cleared.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.btnBack = null;
            target.ivIcon = null;
            target.tvTitle = null;
            target.tvDate = null;
            target.svMain = null;
            target.loadingIndicator = null;
            target.llContainer = null;

            // Removing the listener means the button no longer holds the activity once bindings
            // are cleared.
            viewBtnBack.setOnClickListener(null);
            viewBtnBack = null;

        }
    }
}
