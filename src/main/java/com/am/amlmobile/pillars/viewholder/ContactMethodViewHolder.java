/*
 * Shows up to three contact buttons for a partner — web, email and phone. Each button appears only
 * when its field is non-empty, and the whole row is hidden when all three are empty. Every visible
 * button logs a Partner analytics event, labelled by contact type, before acting. The web button
 * opens the site through EmailHelper.openUrl, the email button offers an app chooser, and the
 * phone button goes through EmailHelper.dial.
 */
package com.am.amlmobile.pillars.viewholder;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.EmailHelper;
import com.am.amlmobile.util.StringUtils;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;

/**
 * Contact Method ViewHolder
 */

public class ContactMethodViewHolder extends RecyclerView.ViewHolder{

    /**
     * Container of the three buttons; hidden when the partner has no contact data at all.
     */
    @BindView(R.id.ll_contact_method)
    LinearLayout mLlContactMethod;

    @BindView(R.id.btn_web)
    ImageButton mBtnWeb;

    @BindView(R.id.btn_email)
    ImageButton mBtnEmail;

    @BindView(R.id.btn_phone)
    ImageButton mBtnPhone;

    public ContactMethodViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each button's visibility is set explicitly whenever the row is shown, so a recycled holder
     * keeps no button from the previous partner.
     */
    public void bind(final Context context, final DiningRetailPartner partner, final Category category) {

        // Example: an empty website, a set email and an empty phone show the row with only the
        // email button.
        if (StringUtils.isEmpty(partner.getWebsite()) && StringUtils.isEmpty(partner.getEmail()) &&
                StringUtils.isEmpty(partner.getPhone())) {

            // Only the container is hidden here. The buttons keep their earlier visibility until a
            // later bind shows the row and resets them.
            mLlContactMethod.setVisibility(View.GONE);

        } else {

            mLlContactMethod.setVisibility(View.VISIBLE);

            if (!StringUtils.isEmpty(partner.getWebsite())) {
                mBtnWeb.setVisibility(View.VISIBLE);
                mBtnWeb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Analytics
                        AnalyticsEvent analyticEvent = AnalyticsEvent.create(context);
                        analyticEvent.setPageType("Partner");
                        analyticEvent.setCategory(category);
                        analyticEvent.setPartner(partner);
                        analyticEvent.setLabel("Contact Info - URL");
                        AnalyticsTracker.getInstance().track(analyticEvent);

                        EmailHelper.openUrl(context, partner.getWebsite());
                    }
                });

            } else {
                mBtnWeb.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(partner.getEmail())) {
                mBtnEmail.setVisibility(View.VISIBLE);
                mBtnEmail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Analytics
                        AnalyticsEvent analyticEvent = AnalyticsEvent.create(context);
                        analyticEvent.setPageType("Partner");
                        analyticEvent.setCategory(category);
                        analyticEvent.setPartner(partner);
                        analyticEvent.setLabel("Contact Info - Email");
                        AnalyticsTracker.getInstance().track(analyticEvent);

                        String email = partner.getEmail();
                        // ACTION_SEND with type message/rfc822 targets email apps. The address
                        // goes in EXTRA_EMAIL as a one-element array, because that extra takes a
                        // String array.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                        emailIntent.setType("message/rfc822");
                        // The chooser is shown with an empty title.
                        context.startActivity(Intent.createChooser(emailIntent, ""));
                    }
                });

            } else {

                mBtnEmail.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(partner.getPhone())) {
                mBtnPhone.setVisibility(View.VISIBLE);
                mBtnPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Analytics
                        AnalyticsEvent analyticEvent = AnalyticsEvent.create(context);
                        analyticEvent.setPageType("Partner");
                        analyticEvent.setCategory(category);
                        analyticEvent.setPartner(partner);
                        analyticEvent.setLabel("Contact Info - Call");
                        AnalyticsTracker.getInstance().track(analyticEvent);

                        // Dialling is delegated to EmailHelper with the phone string exactly as
                        // stored on the partner.
                        EmailHelper.dial(context, partner.getPhone());
                    }
                });

            } else {
                mBtnPhone.setVisibility(View.GONE);
            }
        }
    }
}
