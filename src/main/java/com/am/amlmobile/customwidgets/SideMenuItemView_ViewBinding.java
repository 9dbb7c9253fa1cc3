/*
 * Connects the annotated fields of SideMenuItemView to its inflated layout, routes the
 * membership-card button's clicks to onMembershipCardClick, and reverses both on unbind. Each
 * lookup fails with a message naming the field if the id is missing or the view has the wrong
 * type. unbind nulls every field, detaches the click listener, and throws if it is called again.
 */
package com.am.amlmobile.customwidgets;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class SideMenuItemView_ViewBinding implements Unbinder {
    private SideMenuItemView target;

    private View btnMembershipCardView;

    public SideMenuItemView_ViewBinding(SideMenuItemView target) {
        // Searching the view itself works because the view inflates its own layout before binding.
        this(target, target);
    }

    public SideMenuItemView_ViewBinding(final SideMenuItemView target, View source) {
        this.target = target;

        target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
        // This field is typed as a plain View, so no cast is needed.
        target.viewYellowBar = Utils.findRequiredView(source, R.id.view_yellow_bar, "field 'viewYellowBar'");
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlSideMenuUnreadMessageCount = Utils.findRequiredViewAsType(source, R.id.rl_side_menu_unread_message_count, "field 'rlSideMenuUnreadMessageCount'", RelativeLayout.class);
        target.tvSideMenuUnreadMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_side_menu_unread_message_count, "field 'tvSideMenuUnreadMessageCount'", TextView.class);
        View view;
        // The button is found once and reused for the field, the stored reference and the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_membership_card, "field 'btnMembershipCard' and method 'onMembershipCardClick'");
        target.btnMembershipCard = Utils.castView(view, R.id.btn_membership_card, "field 'btnMembershipCard'", ImageButton.class);
        btnMembershipCardView = view;
        // The debouncing listener passes only the clicks it accepts on to doClick, which forwards
        // them to the view's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMembershipCardClick();
            }
        });
    }

    @Override
    public void unbind() {
        SideMenuItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBackground = null;
        target.viewYellowBar = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.rlSideMenuUnreadMessageCount = null;
        target.tvSideMenuUnreadMessageCount = null;
        target.btnMembershipCard = null;

        // Uses the stored reference, because btnMembershipCard on the view was nulled just above.
        btnMembershipCardView.setOnClickListener(null);
        btnMembershipCardView = null;
    }
}
