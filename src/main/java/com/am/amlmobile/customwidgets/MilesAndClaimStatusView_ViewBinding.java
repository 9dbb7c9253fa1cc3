/*
 * Connects the annotated fields of MilesAndClaimStatusView to the views in its layout, and later
 * releases them. The constructor looks up each id in the source view and casts it to the field's
 * type; if the view is missing, it fails with a message that names the field. unbind nulls every
 * field and can succeed only once per binding.
 */
package com.am.amlmobile.customwidgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class MilesAndClaimStatusView_ViewBinding implements Unbinder {
    private MilesAndClaimStatusView target;

    public MilesAndClaimStatusView_ViewBinding(MilesAndClaimStatusView target) {
        // The one-argument form searches the view itself, because the view holds its own inflated
        // layout.
        this(target, target);
    }

    public MilesAndClaimStatusView_ViewBinding(MilesAndClaimStatusView target, View source) {
        this.target = target;

        target.apcMilesStatusChart = Utils.findRequiredViewAsType(source, R.id.apc_miles_status_chart, "field 'apcMilesStatusChart'", ArcPieChart.class);
        target.ivMilesStatus = Utils.findRequiredViewAsType(source, R.id.iv_miles_status, "field 'ivMilesStatus'", ImageView.class);
        target.tvMilesStatusFigure = Utils.findRequiredViewAsType(source, R.id.tv_miles_status_figure, "field 'tvMilesStatusFigure'", TextView.class);
        target.tvMilesStatusDetail = Utils.findRequiredViewAsType(source, R.id.tv_miles_status_detail, "field 'tvMilesStatusDetail'", TextView.class);
        target.ivClickableIndicator = Utils.findRequiredViewAsType(source, R.id.iv_clickable_indicator, "field 'ivClickableIndicator'", ImageView.class);
        target.ivAsiaMilesIcon = Utils.findRequiredViewAsType(source, R.id.iv_asia_miles_icon, "field 'ivAsiaMilesIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MilesAndClaimStatusView target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.apcMilesStatusChart = null;
        target.ivMilesStatus = null;
        target.tvMilesStatusFigure = null;
        target.tvMilesStatusDetail = null;
        target.ivClickableIndicator = null;
        target.ivAsiaMilesIcon = null;
    }
}
