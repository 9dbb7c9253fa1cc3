/*
 * Shows a finance tip row: a logo loaded from the tip's image URL with a built-in fallback icon,
 * the tip's HTML content as styled text, and a tap target. A tap logs a Partner analytics event
 * labelled with the tip content. It then opens FinanceActivity when the tip's link equals a fixed
 * app link, or opens links beginning with "http" through EmailHelper.openUrl; any other link does
 * nothing.
 */
package com.am.amlmobile.pillars.viewholder;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.EmailHelper;
import com.am.amlmobile.util.StringUtils;
import com.am.amlmobile.models.AsiaMilesBrand;
import com.am.amlmobile.models.FinanceTip;
import com.am.amlmobile.pillars.finance.FinanceActivity;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Credit Card Reminder ViewHolder
 */

public class CreditCardReminderViewHolder extends RecyclerView.ViewHolder{

    /**
     * Compared case-insensitively with the tip's link to decide whether a tap opens the in-app
     * finance list, so tip links must match it character for character apart from case.
     */
    private final String partnerListingUrl = "amlmobile://parnter-listing?category=finance";

    @BindView(R.id.rl_reminder)
    RelativeLayout mRlReminder;

    @BindView(R.id.iv_logo)
    ImageView mLogo;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    public CreditCardReminderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * When the image URL is empty, the default logo is set instead of a loaded one. The content
     * text and the click listener are set for every tip, so a recycled holder shows this tip's own.
     */
    public void bind(final Context context, final FinanceTip reminderItem, final AsiaMilesBrand brand, final Category category) {
        // getLogoImage must not return null, since its URL is read directly here and again below.
        if (StringUtils.isEmpty(reminderItem.getLogoImage().getUrl())) {
            mLogo.setImageResource(R.drawable.partnerdetail_icn_financetip);
        } else {
            // The sized d_220_160 rendition is requested rather than the plain URL that was
            // checked for emptiness.
            String credictCardListingImageUrl = reminderItem.getLogoImage().getUrl("d_220_160");

            Glide.with(context).
                    load(credictCardListingImageUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Casting e to Exception and model to String selects the overload below
                    // instead of calling this method again.
                    return this.onLoadFailed((Exception) e, (String) model, target, isFirstResource);
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The data source is reduced to a flag saying whether the drawable came from
                    // the memory cache.
                    return this.onDrawableReady(resource, (String) model, target, dataSource == DataSource.MEMORY_CACHE, isFirstResource);
                }

                public boolean onDrawableReady(Drawable drawable, String model, Target<Drawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }

                public boolean onLoadFailed(Exception e, String model, Target<Drawable> target, boolean isFirstResource) {
                    // A failed download shows the same default tip icon used for an empty URL.
                    mLogo.setImageResource(R.drawable.partnerdetail_icn_financetip);
                    return false;

                }
            }).into(mLogo);
        }

        // Html.fromHtml turns the tip's markup into styled text, so tags in the content are
        // rendered rather than shown.
        mTvContent.setText(Html.fromHtml(reminderItem.getContent()));

        mRlReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Analytics
                AnalyticsEvent analyticEvent = AnalyticsEvent.create(context);
                analyticEvent.setPageType("Partner");
                analyticEvent.setCategory(category);
                analyticEvent.setPartner(brand);
                // The label carries the raw content string, markup included.
                analyticEvent.setLabel("Tips - " + reminderItem.getContent());
                AnalyticsTracker.getInstance().track(analyticEvent);

                // getUrl must not return null, because equalsIgnoreCase is called on the result.
                String link = reminderItem.getUrl();
                // A case variant of the app link opens FinanceActivity. A link starting with
                // "http", which includes "https", goes to the browser helper. Anything else, such
                // as an empty string, does nothing.
                if (link.equalsIgnoreCase(partnerListingUrl)) {
                    Intent finance = new Intent(context, FinanceActivity.class);
                    finance.putExtra("PILLAR_HOME_TITLE", context.getString(R.string.finance_partner_title));
                    // The category is built here rather than taken from bind's argument, so
                    // FinanceActivity always receives the finance category.
                    finance.putExtra("CATEGORY", new Category("finance", context.getString(R.string.finance_partner_title)));
                    context.startActivity(finance);
                } else if (link.startsWith("http")) {
                    EmailHelper.openUrl(context, link);
                }
            }
        });
    }
}
