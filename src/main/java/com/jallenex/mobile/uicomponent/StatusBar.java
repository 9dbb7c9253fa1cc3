/*
 * Controls a header layout by looking up its views by id in setView and then toggling them. It
 * switches between title text and title icon and between back button and sign-in text, and
 * controls the divider, the notification area and an alert icon. setView must run first, directly
 * or through a constructor, and most setters skip views the layout lacks. The travel alert state
 * holds one of two long constants and decides the alert icon and whether the notification
 * animation plays.
 */
package com.jallenex.mobile.uicomponent;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public class StatusBar {
    public static final long NO_MSG = 983040L;
    public static final long TRAVEL_ALERT = 983041L;
    private View view;
    private TextView tvTitle;
    private ImageView ivTitle;
    private ImageView ivBack;
    private ImageView ivAlert;
    private View vHeaderDivider;
    private RelativeLayout rlNotification;
    private TextView tvSignin;
    private LottieAnimationView lavRing;
    /**
     * Starts at NO_MSG and changes only through setAlertColorByState.
     */
    private long travelAlertState = NO_MSG;
    private String title;

    public StatusBar(ViewBinding binding) {
        if (binding == null) {
            // With a null binding no views are looked up, so the null-checked setters do nothing.
            return;
        }
        setView(binding.getRoot());
    }

    public StatusBar(View view) {
        setView(view);
    }

    public long getCurrentTAType() {
        return travelAlertState;
    }

    public String getTitle() {
        return title;
    }

    public View getView() {
        return view;
    }

    public void setAlertColorByState(long state) {
        if (ivAlert == null) {
            return;
        }
        // The state is stored only if the alert icon exists; a value other than the two constants
        // is stored but leaves the image unchanged.
        this.travelAlertState = state;
        if (state == NO_MSG) {
            ivAlert.setImageResource(R.color.transparent);
        } else if (state == TRAVEL_ALERT) {
            ivAlert.setImageResource(R.drawable.icon_general_alert);
        }
    }

    public void setAlertVisible(boolean visible) {
        if (ivAlert == null) {
            return;
        }
        ivAlert.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBackVisible(boolean visible) {
        if (ivBack != null) {
            ivBack.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // Showing the back button hides the sign-in text, but hiding it does not bring the sign-in
        // text back.
        if (visible && tvSignin != null) {
            tvSignin.setVisibility(View.GONE);
        }
    }

    public void setDividerVisible(boolean visible) {
        if (vHeaderDivider != null) {
            vHeaderDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setIconById(int icon) {
        // Title icon and title text are shown one at a time, so setting an icon hides the text.
        if (ivTitle != null) {
            ivTitle.setImageResource(icon);
            ivTitle.setVisibility(View.VISIBLE);
        }
        if (tvTitle != null) {
            tvTitle.setVisibility(View.GONE);
        }
    }

    public void setIconVisible(boolean visible) {
        if (ivTitle != null) {
            ivTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
            // The title text is toggled opposite to the icon only when the icon view exists.
            if (tvTitle != null) {
                tvTitle.setVisibility(visible ? View.GONE : View.VISIBLE);
            }
        }
    }

    public void setOnBackListener(View.OnClickListener onClickListener) {
        ivBack.setOnClickListener(onClickListener);
    }

    public void setOnRlNotificationListener(View.OnClickListener l) {
        if (rlNotification != null) {
            rlNotification.setOnClickListener(l);
        }
    }

    public void setOnSigninListener(View.OnClickListener l) {
        if (tvSignin != null) {
            tvSignin.setOnClickListener(l);
        }
    }

    public void setRlNotificationVisible(boolean visible) {
        if (rlNotification == null) {
            return;
        }
        rlNotification.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSigninText(String signinText) {
        tvSignin.setText(signinText);
    }

    public void setSigninVisible(boolean visible) {
        if (tvSignin != null) {
            tvSignin.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // Mirrors setBackVisible: showing the sign-in text hides the back button, and hiding it
        // leaves the back button as it is.
        if (visible && ivBack != null) {
            ivBack.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            // The title is remembered only when the text view exists, so getTitle returns the last
            // text actually shown.
            this.title = title;
        }
        if (ivTitle != null) {
            ivTitle.setVisibility(View.GONE);
        }
    }

    public void setView(View view) {
        this.view = view;

        tvTitle = view.findViewById(R.id.tvTitle);
        ivTitle = view.findViewById(R.id.ivTitle);
        ivBack = view.findViewById(R.id.ivBack);
        vHeaderDivider = view.findViewById(R.id.vHeaderDivider);
        rlNotification = view.findViewById(R.id.rlNotification);
        tvSignin = view.findViewById(R.id.tvSignIn);
        lavRing = view.findViewById(R.id.ivRing);
        // The layout must contain the ivRing view, because the Lottie animation is assigned to it
        // right away.
        lavRing.setAnimation("lottieAnimation/ring_shake.json");
        ivAlert = view.findViewById(R.id.ivAlert);
    }

    public void startNotificationAnimation(long state) {
        // NO_MSG plays nothing. Any other state scales the alert icon from 0 to 1.2 times its size
        // around its centre over 300 ms and plays the ring animation loaded in setView. The icon
        // then returns to normal size, since fillAfter is not set.
        if (state == NO_MSG) {
            return;
        }
        Animation animGrowShrink =
                new ScaleAnimation(
                        0.0f, 1.2f, 0.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        animGrowShrink.setDuration(300);
        ivAlert.startAnimation(animGrowShrink);
        lavRing.playAnimation();
    }
}
