/*
 * Connects the social login settings screen's views to its fields and sends back-button clicks to
 * onBackClick, then clears those links in unbind.
 */
package com.am.amlmobile.settings.sociallogin;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class SocialLoginSettingActivity_ViewBinding implements Unbinder {
    private SocialLoginSettingActivity target;

    private View btnBackView;

    public SocialLoginSettingActivity_ViewBinding(SocialLoginSettingActivity target) {
        // Uses the window's decor view as the root for looking up the views.
        this(target, target.getWindow().getDecorView());
    }

    public SocialLoginSettingActivity_ViewBinding(final SocialLoginSettingActivity target, View source) {
        this.target = target;

        View view;
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'pageTitle'", TextView.class);
        // A missing view makes the lookup throw, naming the field and method it was meant for.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.rvSocialLogin = Utils.findRequiredViewAsType(source, R.id.rv_social_login, "field 'rvSocialLogin'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SocialLoginSettingActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageTitle = null;
        target.btnBack = null;
        target.rvSocialLogin = null;

        // The listener is removed so the button no longer refers to the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
