/*
 * A compound view that inflates a miles-status layout into itself, binds its chart, icons and text
 * views through ButterKnife, and offers setters that each update one part of it. Several setters
 * change the visibility of the icon next to the figure: setClaimStatusFigure and
 * setStatusFigureVisible(false) hide it, while setMilesStatusFigure with text and
 * setStatusFigureVisible(true) show it. Whichever of these runs last decides whether the icon is
 * shown.
 */
package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.theme.ThemeFonts;

import java.util.List;

public class MilesAndClaimStatusView extends RelativeLayout {

    @BindView(R.id.apc_miles_status_chart)
    ArcPieChart apcMilesStatusChart;
    @BindView(R.id.iv_miles_status)
    ImageView ivMilesStatus;
    @BindView(R.id.tv_miles_status_figure)
    TextView tvMilesStatusFigure;
    @BindView(R.id.tv_miles_status_detail)
    TextView tvMilesStatusDetail;
    @BindView(R.id.iv_clickable_indicator)
    ImageView ivClickableIndicator;
    @BindView(R.id.iv_asia_miles_icon)
    ImageView ivAsiaMilesIcon;

    public MilesAndClaimStatusView(Context context) {
        super(context);
        initView();
    }

    public MilesAndClaimStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MilesAndClaimStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls this. The layout must be inflated before bind, so that each bound id
     * is found among the new children.
     */
    private void initView() {
        inflate(getContext(), R.layout.miles_status_view,this);

        ButterKnife.bind(this);
    }

    public void setArcSectorData(List<ArcPieChart.ArcSector> arcSectorData) {
        apcMilesStatusChart.setEntries(arcSectorData);
    }

    public void setClaimStatusFigure (String claimStatusFigure) {
        ivAsiaMilesIcon.setVisibility(GONE);
        tvMilesStatusFigure.setText(claimStatusFigure);
    }

    public void setIconImageId (int imageId) {
        ivMilesStatus.setImageResource(imageId);
    }

    /**
     * Null or empty input only hides the icon and keeps the previous figure text. Any other text
     * shows the icon and replaces the figure.
     */
    public void setMilesStatusFigure (String milesStatusFigure) {
        if (milesStatusFigure == null || milesStatusFigure.isEmpty()) {
            ivAsiaMilesIcon.setVisibility(GONE);
        }
        else {
            ivAsiaMilesIcon.setVisibility(VISIBLE);
            tvMilesStatusFigure.setText(milesStatusFigure);
        }
    }

    /**
     * The flag only shows or hides the indicator image; no click listener is set here.
     */
    public void setMilesStatusViewClickable (boolean clickable) {
        if (clickable) {
            ivClickableIndicator.setVisibility(VISIBLE);
        }
        else {
            ivClickableIndicator.setVisibility(GONE);
        }
    }

    public void setStatusDetail (String statusDetail) {
        tvMilesStatusDetail.setText(statusDetail);
    }

    /**
     * Besides showing or hiding the icon and the figure, this switches the detail text between
     * colorPrimaryDark with the regular font and colorPrimaryDark70 with the light font.
     */
    public void setStatusFigureVisible (boolean visible) {
        if (visible) {
            ivAsiaMilesIcon.setVisibility(VISIBLE);
            tvMilesStatusFigure.setVisibility(VISIBLE);
            tvMilesStatusDetail.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
            tvMilesStatusDetail.setTypeface(ThemeFonts.fontRegular);
        }
        else {
            ivAsiaMilesIcon.setVisibility(GONE);
            tvMilesStatusFigure.setVisibility(GONE);
            tvMilesStatusDetail.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark70));
            tvMilesStatusDetail.setTypeface(ThemeFonts.fontLight);

        }
    }
}
