/*
 * Holds a row whose only behaviour is a click. bindData stores the context, PDF URL, brand and
 * category, and the click handler wired by the generated binding logs an analytics event and opens
 * the URL with a view intent. bindData must run before the row is tapped, since the handler uses
 * the stored context.
 */
package com.am.amlmobile.pillars.viewholder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.models.AsiaMilesBrand;
import com.am.amlmobile.promotion.home.apimodel.Category;

/**
 * Branches PDF View Holder
 */

public class BranchesPDFViewHolder extends RecyclerView.ViewHolder {

    /**
     * Empty until bindData replaces it with the store list URL.
     */
    private String pdfUrl = "";
    private AsiaMilesBrand brand;
    private Category category;
    private Context context;

    public BranchesPDFViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(Context context, String storeListPDF, AsiaMilesBrand brand, Category category) {
        this.context = context;
        this.pdfUrl = storeListPDF;
        this.brand = brand;
        this.category = category;
    }

    @OnClick(R.id.rl_branches_pdf)
    public void branchesPDFOnclickEvent(){

        // Analytics
        AnalyticsEvent analyticEvent = AnalyticsEvent.create(context);
        analyticEvent.setPageType("Partner");
        analyticEvent.setCategory(category);
        analyticEvent.setPartner(brand);
        analyticEvent.setLabel("partnerStoreListPDF");

        AnalyticsTracker.getInstance().track(analyticEvent);

        // Uses the literal action string of ACTION_VIEW; if no installed app handles the URI,
        // startActivity throws ActivityNotFoundException.
        Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse(pdfUrl));
        context.startActivity(urlIntent);
    }

}
