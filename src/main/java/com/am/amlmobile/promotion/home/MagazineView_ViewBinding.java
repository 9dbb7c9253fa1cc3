/*
 * Assigns MagazineView's eight bound fields from views found by id, and clears them again through
 * unbind. The one-argument constructor uses the MagazineView itself as the search root. That suits
 * ButterKnife.bind(this) in MagazineView.init, which runs after the layout has been inflated into
 * the view, so the children already exist.
 */
package com.am.amlmobile.promotion.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.customwidgets.pageindicator.UnderlinePageIndicator;
import com.am.amlmobile.customwidgets.panningimageview.PanningImageView;

public class MagazineView_ViewBinding implements Unbinder {
    private MagazineView target;

    public MagazineView_ViewBinding(MagazineView target) {
        // Passes the view as both target and source, so the lookups run over the view's own
        // inflated children.
        this(target, target);
    }

    public MagazineView_ViewBinding(MagazineView target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view is not of the
        // requested class. A widget in the layout must therefore be the class given here or a
        // subclass of it.
        target.indicatorMagazineView = Utils.findRequiredViewAsType(source, R.id.indicator_magazine_view, "field 'indicatorMagazineView'", UnderlinePageIndicator.class);
        target.vpMagazineView = Utils.findRequiredViewAsType(source, R.id.vp_magazine_view, "field 'vpMagazineView'", ViewPager.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
        target.ivEmptyBg = Utils.findRequiredViewAsType(source, R.id.iv_empty_bg, "field 'ivEmptyBg'", PanningImageView.class);
        target.ivEmptyViewIcon = Utils.findRequiredViewAsType(source, R.id.iv_empty_view_icon, "field 'ivEmptyViewIcon'", ImageView.class);
        target.tvEmptyViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_view_title, "field 'tvEmptyViewTitle'", TextView.class);
        target.tvEmptyViewMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyViewMessage'", TextView.class);
        target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", LoadingIndicator.class);
    }

    @Override
    public void unbind() {
        MagazineView target = this.target;
        // Throws if unbind runs twice: target is cleared before the fields, so any later call
        // fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicatorMagazineView = null;
        target.vpMagazineView = null;
        target.rlEmptyView = null;
        target.ivEmptyBg = null;
        target.ivEmptyViewIcon = null;
        target.tvEmptyViewTitle = null;
        target.tvEmptyViewMessage = null;
        target.loadingIndicator = null;
    }
}
