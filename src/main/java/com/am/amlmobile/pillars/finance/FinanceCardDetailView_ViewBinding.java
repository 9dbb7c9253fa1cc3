/*
 * Connects the eight annotated view fields of FinanceCardDetailView to views in a source layout,
 * and clears them again. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * throws if a view is missing or has another type, so the layout must hold all eight ids with
 * matching widget classes. unbind nulls the same fields and the held target, so it works once; a
 * second call throws IllegalStateException. ButterKnife.bind in FinanceCardDetailView runs this
 * binding with the view itself as the source.
 */
package com.am.amlmobile.pillars.finance;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class FinanceCardDetailView_ViewBinding<T extends FinanceCardDetailView> implements Unbinder
{
    /**
     * Held so unbind can reach the fields; it is null once the bindings are cleared.
     */
    protected T target;

    @UiThread
    public FinanceCardDetailView_ViewBinding(T target, View source)
    {
        this.target = target;

        // The quoted field name is used only in the exception message when the lookup fails.
        target.cardDetailsPager = Utils.findRequiredViewAsType(source, R.id.vp_card_details, "field 'cardDetailsPager'", ViewPager.class);
        target.ivCardDetailsBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_card_details_back_btn, "field 'ivCardDetailsBackBtn'", ImageView.class);
        target.ivCardDetailsWebsiteBtn = Utils.findRequiredViewAsType(source, R.id.iv_card_details_website_btn, "field 'ivCardDetailsWebsiteBtn'", ImageView.class);
        target.ivCardDetailsEmailBtn = Utils.findRequiredViewAsType(source, R.id.iv_card_details_email_btn, "field 'ivCardDetailsEmailBtn'", ImageView.class);
        target.ivCardDetailsPhoneBtn = Utils.findRequiredViewAsType(source, R.id.iv_card_details_phone_btn, "field 'ivCardDetailsPhoneBtn'", ImageView.class);
        target.ivCardDetailsShareBtn = Utils.findRequiredViewAsType(source, R.id.iv_card_details_share_btn, "field 'ivCardDetailsShareBtn'", ImageView.class);
        target.tvCardDetailsApplyNow = Utils.findRequiredViewAsType(source, R.id.tv_card_details_apply_now, "field 'tvCardDetailsApplyNow'", TextView.class);
        target.layoutCardDetailsApplyNow = Utils.findRequiredViewAsType(source, R.id.rl_card_details_apply_now, "field 'layoutCardDetailsApplyNow'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cardDetailsPager = null;
        target.ivCardDetailsBackBtn = null;
        target.ivCardDetailsWebsiteBtn = null;
        target.ivCardDetailsEmailBtn = null;
        target.ivCardDetailsPhoneBtn = null;
        target.ivCardDetailsShareBtn = null;
        target.tvCardDetailsApplyNow = null;
        target.layoutCardDetailsApplyNow = null;

        // Clearing the reference releases the view and makes any later unbind fail at the check
        // above.
        this.target = null;
    }
}
