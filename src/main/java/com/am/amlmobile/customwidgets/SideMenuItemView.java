/*
 * A side-menu row view that inflates its layout, binds its parts through ButterKnife, and shows an
 * icon, a title, an unread-count badge and an optional membership-card button. Its overridden
 * setSelected swaps a highlight bar and the background colour. Taps on the card button go to one
 * replaceable listener.
 */
package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.R;
import com.am.amlmobile.theme.ThemeColors;

public class SideMenuItemView extends RelativeLayout {

    public interface OnMembershipCardClickListener {
        void onClick();
    }

    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;
    @BindView(R.id.view_yellow_bar)
    View viewYellowBar;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_side_menu_unread_message_count)
    RelativeLayout rlSideMenuUnreadMessageCount;
    @BindView(R.id.tv_side_menu_unread_message_count)
    TextView tvSideMenuUnreadMessageCount;
    @BindView(R.id.btn_membership_card)
    ImageButton btnMembershipCard;

    /**
     * Null until set; onMembershipCardClick ignores taps while it is null.
     */
    private OnMembershipCardClickListener onMembershipCardClickListener;

    public SideMenuItemView(Context context) {
        super(context);
        initView(context);
    }

    public SideMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SideMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SideMenuItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_side_menu_item, this);

        ButterKnife.bind(this);

        // The badge starts hidden, and only setUnreadMessageCount with a positive value shows it.
        rlSideMenuUnreadMessageCount.setVisibility(GONE);
    }

    @OnClick(R.id.btn_membership_card)
    public void onMembershipCardClick() {
        if(onMembershipCardClickListener != null)
            onMembershipCardClickListener.onClick();
    }

    public void setIconImage(int imageResId) {
        ivIcon.setImageResource(imageResId);
    }

    public void setOnMembershipCardClickListener(OnMembershipCardClickListener onMembershipCardClickListener) {
        this.onMembershipCardClickListener = onMembershipCardClickListener;
    }

    /**
     * Replaces the View method with its own look and does not call super. Selected shows the
     * yellow bar on colorPrimaryDark90; unselected hides the bar on colorPrimaryDark.
     */
    @Override
    public void setSelected(boolean selected) {
        if(selected) {
            viewYellowBar.setVisibility(VISIBLE);
            rlBackground.setBackgroundColor(ThemeColors.colorPrimaryDark90);
        }
        else {
            // INVISIBLE rather than GONE keeps the bar's space, so the row content does not shift
            // when the selection changes.
            viewYellowBar.setVisibility(INVISIBLE);
            rlBackground.setBackgroundColor(ThemeColors.colorPrimaryDark);
        }
    }

    /**
     * GONE removes the button from the layout entirely when it is not wanted.
     */
    public void setShowMembershipCard(boolean showMembershipCard) {
        if(showMembershipCard)
            btnMembershipCard.setVisibility(VISIBLE);
        else
            btnMembershipCard.setVisibility(GONE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * For example, 12 shows the badge reading "12". Zero or a negative count hides the badge and
     * leaves its old text.
     */
    public void setUnreadMessageCount(int unreadMessageCount) {
        if(unreadMessageCount > 0) {
            tvSideMenuUnreadMessageCount.setText(String.valueOf(unreadMessageCount));
            rlSideMenuUnreadMessageCount.setVisibility(VISIBLE);
        }
        else {
            rlSideMenuUnreadMessageCount.setVisibility(GONE);
        }
    }
}
