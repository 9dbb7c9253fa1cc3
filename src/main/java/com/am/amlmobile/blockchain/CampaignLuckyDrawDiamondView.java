/*
 * A compound badge view that inflates its own layout into itself, then binds a diamond image, a
 * count label and a tagline text. The image and count label are always derived together in
 * updateCount from count and diamondResId. Both setCount and setDiamondType rerun it, so the two
 * setters can be called in either order. setContent and setTextStyle only affect the tagline text.
 */
package com.am.amlmobile.blockchain;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.theme.ThemeFonts;
import com.am.amlmobile.util.ImageTextUtils;

public class CampaignLuckyDrawDiamondView extends RelativeLayout {

    @BindView(R.id.iv_diamond)
    ImageView ivDiamond;
    @BindView(R.id.tv_lucky_draw_count) TextView tvLuckyDrawCount;
    @BindView(R.id.tv_text) TextView tvText;

    /**
     * Badge used when count is positive; setDiamondType replaces it.
     */
    private int diamondResId = R.drawable.badge06_luckydraw;

    /**
     * Starts at 0, but updateCount does not run during construction, so the image and count label
     * keep their layout state until a setter is called.
     */
    private int count;

    public CampaignLuckyDrawDiamondView(Context context) {
        super(context);
        initView();
    }

    public CampaignLuckyDrawDiamondView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CampaignLuckyDrawDiamondView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CampaignLuckyDrawDiamondView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Every constructor calls this, so the bound child views exist before any setter is called.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_campaign_lucky_draw_diamond, this);
        ButterKnife.bind(this);
    }

    private void updateCount() {
        // A count of 3 shows "×3". Any count of zero or below hides the label and shows the off
        // badge, whatever the diamond type.
        tvLuckyDrawCount.setText("\u00d7" + count);
        if (count > 0) {
            tvLuckyDrawCount.setVisibility(View.VISIBLE);
            ivDiamond.setImageResource(diamondResId);
        } else {
            tvLuckyDrawCount.setVisibility(View.GONE);
            ivDiamond.setImageResource(R.drawable.badge06_luckydraw_off);
        }
    }

    /**
     * The tagline is built with the miles icon sized to the current text height of tvText, so a
     * later text size change does not resize an icon that was already set.
     */
    public void setContent(String content) {
        tvText.setText(ImageTextUtils.buildTaglineSpanned(content,
                ContextCompat.getDrawable(getContext(), R.drawable.explore_icn_miles),
                ImageTextUtils.getTextHeight(tvText)));
    }

    public void setCount(int count) {
        this.count = count;
        updateCount();
    }

    /**
     * Types 2, 3 and 4 pick their own badge, and any other value falls back to the lucky-draw
     * badge. The image refreshes at once if the count is positive.
     */
    public void setDiamondType(int diamondType) {
        switch (diamondType) {
            case 2:
                diamondResId = R.drawable.badge06_bonus_a;
                break;
            case 3:
                diamondResId = R.drawable.badge06_bonus_b;
                break;
            case 4:
                diamondResId = R.drawable.badge06_ae;
                break;
            default:
                diamondResId = R.drawable.badge06_luckydraw;
                break;
        }

        updateCount();
    }

    public void setTextStyle(boolean useBoldFont, int textSizeInSp) {
        if (useBoldFont) {
            tvText.setTypeface(ThemeFonts.fontBold);
        } else {
            tvText.setTypeface(ThemeFonts.fontRegular);
        }
        // The size is taken in scale-independent pixels, so it follows the user's font scale.
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeInSp);
    }

}
