/*
 * A title bar view that inflates its layout, binds its parts with ButterKnife and forwards taps on
 * the menu button to one replaceable listener. Callers set the title, choose one of two colour
 * styles and supply an unread-message count that drives a badge. The badge starts hidden and
 * appears only for a positive count.
 */
package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.R;
import com.am.amlmobile.theme.ThemeColors;

public class NavigationBarView extends RelativeLayout {

    public interface OnMenuClickListener {
        void onClick();
    }

    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_unread_message_count)
    RelativeLayout rlUnreadMessageCount;
    @BindView(R.id.tv_unread_message_count)
    TextView tvUnreadMessageCount;
    @BindView(R.id.btn_menu)
    ImageButton btnMenu;

    /**
     * Null until setListener is called; taps before then are ignored.
     */
    private OnMenuClickListener listener;

    public NavigationBarView(Context context) {
        super(context);
        initView(context);
    }

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NavigationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public NavigationBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_navigation_bar, this);

        ButterKnife.bind(this);

        // Hidden from the start, so no badge shows before a count is supplied.
        rlUnreadMessageCount.setVisibility(GONE);
    }

    @OnClick(R.id.btn_menu)
    public void onMenuClick()
    {
        if(listener != null)
            listener.onClick();
    }

    public void setListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * Style 0 gives a dark background with a white title, and style 1 the reverse. Any other value
     * leaves the current colours unchanged.
     */
    public void setStyle(int style) {
        if(style == 0)
        {
            rlBackground.setBackgroundColor(ThemeColors.colorPrimaryDark);
            tvTitle.setTextColor(ThemeColors.colorPrimaryWhite);
        }
        else if(style == 1)
        {
            rlBackground.setBackgroundColor(ThemeColors.colorPrimaryWhite);
            tvTitle.setTextColor(ThemeColors.colorPrimaryDark);
        }
    }

    public void setTitle(String title) {
        this.tvTitle.setText(title);
    }

    /**
     * For example, 3 shows the badge with the text "3". Zero or any negative count hides the badge
     * and leaves its old text in place.
     */
    public void setUnreadMessageCount(int unreadMessageCount) {
        if(unreadMessageCount > 0) {
            tvUnreadMessageCount.setText(String.valueOf(unreadMessageCount));
            rlUnreadMessageCount.setVisibility(VISIBLE);
        }
        else {
            rlUnreadMessageCount.setVisibility(GONE);
        }
    }
}
