/*
 * Fills the partner header of a list item with the name, a region line, the logo loaded with
 * Glide, and website, email and phone buttons. bind stores the context, partner and category,
 * which the button listeners and trackEvent read later. The region text is empty for online
 * partners, a fixed multiple-locations string for two or more regions, and otherwise the one
 * region; the region view hides when that text is empty. Each contact button shows only when the
 * partner has that detail, and the whole contact row hides when the partner has no contact info.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.am.R;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.pillars.travel.models.TravelPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.util.IntentUtils;

import java.util.HashSet;

public class PartnerInfoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_partner_logo)
    ImageView mIvPartnerLogo;
    @BindView(R.id.tv_partner_name)
    TextView mTvPartnerName;
    @BindView(R.id.tv_partner_region)
    TextView mTvPartnerRegion;

    @BindView(R.id.ll_partner_contact)
    LinearLayout llPartnerContact;
    @BindView(R.id.btn_website)
    ImageButton btnWebsite;
    @BindView(R.id.btn_email)
    ImageButton btnEmail;
    @BindView(R.id.btn_phone)
    ImageButton btnPhone;

    private Context context;
    private TravelPartner partner;
    private Category category;

    public PartnerInfoViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * Runs again each time a recycled holder is reused, so each view's visibility is set in both
     * branches.
     */
    public void bind(Context context, TravelPartner partner, Category category) {
        this.context = context;
        this.partner = partner;
        this.category = category;
        mTvPartnerName.setText(partner.getName());

        // This is a set, so a region listed twice counts once toward the two-region threshold.
        HashSet<String> partnerLocations = partner.getPartnerRegions();
        StringBuffer strLocation = new StringBuffer();
        // Partner Location
        if (partner.isOnline()) {
            // do nothing
        } else {
            // At Least 2 different locations
            if (partnerLocations.size() >= 2) {
                // With regions {A, B}, the line shows the localized multiple-locations text, not
                // the two names.
                strLocation.append(context.getString(R.string.travel_partner_multiple_locations));
            } else {
                // Here the set holds zero or one entry, so the comma branch never runs. With an
                // empty set the text stays empty and the view is hidden below.
                for (String location : partnerLocations) {
                    if (strLocation.length() > 0) {
                        strLocation.append(", ");
                    }
                    strLocation.append(location);
                }
            }
        }
        // An online partner, or one with no regions, reaches this point with empty text.
        if (strLocation.toString().length() <= 0) {
            mTvPartnerRegion.setVisibility(View.GONE);
        } else {
            mTvPartnerRegion.setVisibility(View.VISIBLE);
            mTvPartnerRegion.setText(strLocation.toString());
        }

        String logoUrl = partner.getPartnerLogoUrl();
        Glide.with(context)
            .load(logoUrl)
            .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // CENTER_INSIDE keeps the unavailable icon at no more than its own size.
                    // Returning false lets Glide still show the error drawable.
                    mIvPartnerLogo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // A real logo is scaled with FIT_CENTER. Returning false lets Glide set the
                    // image itself.
                    mIvPartnerLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    return false;
                }
            })
            .error(R.drawable.icn_image_unavailable)
            .fallback(R.drawable.icn_image_unavailable)
            .into(mIvPartnerLogo);

        if (partner.hasContactInfo()) {
            // Captured as final locals so the listeners below use the values from this bind.
            final String email = partner.getEmail();
            final String phone = partner.getPhone();
            final String website = partner.getWebsite();

            llPartnerContact.setVisibility(View.VISIBLE);

            // Visibility follows hasWebsite, while the URL opened on tap comes from getWebsite.
            if (!partner.hasWebsite()) {
                btnWebsite.setVisibility(View.GONE);
            } else {
                btnWebsite.setVisibility(View.VISIBLE);
                // Listeners are set only on visible buttons. Each tap starts the action and then
                // logs an event whose label names the contact type.
                btnWebsite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.openUrlWithSso(context, website);
                        trackEvent("Contact Info (URL)");
                    }
                });
            }

            if (!partner.hasEmail()) {
                btnEmail.setVisibility(View.GONE);
            } else {
                btnEmail.setVisibility(View.VISIBLE);
                btnEmail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.sendEmail(PartnerInfoViewHolder.this.context, email);
                        trackEvent("Contact Info (Email)");
                    }
                });
            }

            if (!partner.hasPhone()) {
                btnPhone.setVisibility(View.GONE);
            } else {
                btnPhone.setVisibility(View.VISIBLE);
                btnPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.dialPhone(PartnerInfoViewHolder.this.context, phone);
                        trackEvent("Contact Info (Call)");
                    }
                });
            }
        } else {
            // The row is hidden as a whole, so the three buttons are not changed in this branch.
            llPartnerContact.setVisibility(View.GONE);
        }
    }

    /**
     * Builds an event-type record in category Partner with the bound category and partner. The
     * action becomes the event label, for example Contact Info (Email).
     */
    private void trackEvent(String action) {
        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forEvent(context);
        eventBuilder.setEventCategory("Partner");
        eventBuilder.setCategory(category);
        eventBuilder.setPartner(partner);

        eventBuilder.setEventLabel(action);
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);
    }
}
