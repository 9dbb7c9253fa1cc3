/*
 * Wires the annotated fields and the menu click handler of NavigationBarView to its inflated
 * layout, and undoes both on unbind. The menu button is looked up once and stored both in the
 * view's field and in this object. It gets a debouncing click listener that calls onMenuClick.
 * unbind clears the fields, detaches that listener, and can succeed only once.
 */
package com.am.amlmobile.customwidgets;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class NavigationBarView_ViewBinding implements Unbinder {
    private NavigationBarView target;

    private View btnMenuView;

    public NavigationBarView_ViewBinding(NavigationBarView target) {
        this(target, target);
    }

    public NavigationBarView_ViewBinding(final NavigationBarView target, View source) {
        this.target = target;

        target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlUnreadMessageCount = Utils.findRequiredViewAsType(source, R.id.rl_unread_message_count, "field 'rlUnreadMessageCount'", RelativeLayout.class);
        target.tvUnreadMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_message_count, "field 'tvUnreadMessageCount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btnMenu' and method 'onMenuClick'");
        target.btnMenu = Utils.castView(view, R.id.btn_menu, "field 'btnMenu'", ImageButton.class);
        // Kept here so that unbind can still detach the listener after the view's own field has
        // been nulled.
        btnMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMenuClick();
            }
        });
    }

    @Override
    public void unbind() {
        NavigationBarView target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBackground = null;
        target.tvTitle = null;
        target.rlUnreadMessageCount = null;
        target.tvUnreadMessageCount = null;
        target.btnMenu = null;

        // Removing the listener stops later taps from calling into a view whose fields are already
        // null.
        btnMenuView.setOnClickListener(null);
        btnMenuView = null;
    }
}
