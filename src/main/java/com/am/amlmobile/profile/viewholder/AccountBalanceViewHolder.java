/*
 * Shows a miles balance in one list row, using the largest whole sp text size at which the
 * formatted number still fits the window. bind picks the balance and sizes the text with a search
 * on a separate TextView. It then either counts up to the balance over one second or sets the
 * balance at once, depending on the page param's loaded flag. The flag is cleared when the
 * count-up starts, so only the first bind after it is set animates. showBalance replaces the text
 * without resizing it.
 */
package com.am.amlmobile.profile.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.theme.ThemeFonts;
import com.am.amlmobile.profile.models.MemberProfilePageParam;
import com.am.amlmobile.profile.models.MilesAccountInfo;
import com.am.amlmobile.util.AndroidUtils;

import java.text.NumberFormat;
import java.util.Locale;

public class AccountBalanceViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;

    public AccountBalanceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Sizes a throwaway single-line TextView that has the same semibold font and US-formatted text
     * as the shown balance, so the search can resize it freely; tvAccountBalance only lends its
     * context. The search range is 0 to 76 sp.
     */
    private float measureBalanceTextSize(int pointBalance) {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        TextView accountBalance = new TextView(tvAccountBalance.getContext());
        accountBalance.setMaxLines(1);
        accountBalance.setLayoutParams(params);
        accountBalance.setTypeface(ThemeFonts.fontSemibold);
        // US grouping, e.g. 1234567 becomes "1,234,567", matching what bind and the animation
        // later display.
        accountBalance.setText(NumberFormat.getNumberInstance(Locale.US).format(pointBalance));

        return fitTextSize(accountBalance, 0, 76);
    }

    public void bind(MemberProfilePageParam memberProfilePageParam, MilesAccountInfo accountInfo) {
        // If no milesAccountInfo passed show info from memberProfilePageParam else show accountInfo
        int finalBalance = memberProfilePageParam.getTotalMiles();
        if (accountInfo != null)
            finalBalance = accountInfo.getBalance();
        float measuredSpTextSize = measureBalanceTextSize(finalBalance);
        tvAccountBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, measuredSpTextSize);
        tvAccountBalance.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int measureTextHeight = tvAccountBalance.getMeasuredHeight();
        if (memberProfilePageParam.isLoaded()) {
            final int animatedBalance = finalBalance;
            final Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // The int cast truncates: a balance of 12,000 at interpolatedTime 0.25 gives
                    // 3,000, and at 0.5 gives 6,000.
                    int expectedCountOnCurrentTime = (int) (animatedBalance * interpolatedTime);
                    String nums;
                    if (interpolatedTime >= 1) {
                        // Animation finished: show the full balance.
                        nums = NumberFormat.getNumberInstance(Locale.US).format(animatedBalance);
                    } else {
                        nums = NumberFormat.getNumberInstance(Locale.US).format(expectedCountOnCurrentTime);
                    }

                    tvAccountBalance.setText(nums);
                }
            };
            // Fill-after keeps the final frame applied once the 1000 ms run ends.
            animation.setFillAfter(true);
            animation.setDuration(1000);
            tvAccountBalance.startAnimation(animation);
            // Cleared so that later binds with this same param set the text directly instead of
            // replaying the count-up.
            memberProfilePageParam.setLoaded(false);
        } else {
            tvAccountBalance.setText(NumberFormat.getInstance(Locale.US).format(finalBalance));
        }
    }

    /**
     * Sets the text only; the text size chosen by the last bind stays as it is.
     */
    public void showBalance(int balance) {
        tvAccountBalance.setText(NumberFormat.getNumberInstance(Locale.US).format(balance));
    }

    /**
     * Text size measuring by binary search
     */
    private float fitTextSize(TextView tv, float minTextSize, float maxTextSize) {
        // An empty range returns -1 to mean no size was found; the growing branch below treats any
        // non-positive result as a cue to keep its own size.
        if (maxTextSize < minTextSize)
            return -1f;

        // Binary search over whole sizes: it tries the floor of the midpoint, searches above it if
        // that fits (keeping the midpoint when nothing higher fits), and otherwise searches below.
        // For 0..76: 38 fits, so it tries 39..76 and gets 57; 57 is too wide, so it tries 39..56
        // and gets 47; and so on until the range is empty.
        float textSize = (float) Math.floor((minTextSize + maxTextSize) / 2);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // The width tested is the measured width plus the measured height times 32/39, compared
        // against the window width minus 30dp.
        float totalWidth = tv.getMeasuredHeight() * 32f / 39f + tv.getMeasuredWidth();
        if (totalWidth < AndroidUtils.getWindowWidth(tv.getContext()) - AndroidUtils.dpToPx(30)) {
            float result = fitTextSize(tv, textSize + 1, maxTextSize);
            if (result > 0) {
                return result;
            } else {
                return textSize;
            }
        } else {
            return fitTextSize(tv, minTextSize, textSize - 1);
        }
    }
}
