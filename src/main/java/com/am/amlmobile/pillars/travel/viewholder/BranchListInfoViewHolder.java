/*
 * Shows one row of a travel partner's branch list and opens the matching screen when the row is
 * tapped. bindBranch stores the partner and category and, for branch rows, the branch picked by
 * position. branchItemOnClickEvent reads that stored state later, so a bind must happen before a
 * click. A partner with a PDF file turns the row into a store-list entry that opens the PDF URL
 * with a view intent. Otherwise each row shows a branch name and address and opens the branch
 * detail screen, and both click paths then send a "Partner" analytics event.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.R;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.branch.branchdetails.BranchDetailActivity;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.pillars.travel.models.TravelPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;

public class BranchListInfoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_branch_list_item)
    LinearLayout llBranchListItem;
    @BindView(R.id.tv_branch_name)
    TextView mTvBranchName;
    @BindView(R.id.tv_branch_address)
    TextView mTvBranchAddress;
    @BindView(R.id.view_partner_branch_list_margin_bottom)
    View viewPartnerBranchListMarginBottom;
    @BindView(R.id.view_partner_branch_list_separator)
    View viewPartnerBranchListSeparator;

    /**
     * Set by bindBranch and read by the click handler; branch is only assigned on the non-PDF
     * path, which is also the only path where the click reads it.
     */
    private TravelPartner travelPartner;
    private Branch branch;
    private Category category;

    public BranchListInfoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindBranch(Context context, TravelPartner partner, int position, Category category) {
        travelPartner = partner;
        this.category = category;
        // PDF partners get a fixed title, a hidden address and the bottom margin instead of a
        // separator, and position is not used at all.
        if (travelPartner.hasPdfFile()) {
            mTvBranchAddress.setVisibility(View.GONE);
            mTvBranchName.setText(context.getString(R.string.partnerdetails_text_store_list_title));
            viewPartnerBranchListMarginBottom.setVisibility(View.VISIBLE);
            viewPartnerBranchListSeparator.setVisibility(View.GONE);
        } else {
            // position indexes the partner's branch list directly, so it must lie in 0..size-1.
            branch = travelPartner.getBranches().get(position);
            mTvBranchName.setText(branch.getName());
            mTvBranchAddress.setVisibility(View.VISIBLE);
            mTvBranchAddress.setText(branch.getAddress());
            // The last branch gets the bottom margin and every other branch a separator; with 3
            // branches, positions 0 and 1 show separators and position 2 shows the margin.
            if (position == travelPartner.getBranches().size() - 1) {
                viewPartnerBranchListMarginBottom.setVisibility(View.VISIBLE);
                viewPartnerBranchListSeparator.setVisibility(View.GONE);
            } else {
                viewPartnerBranchListMarginBottom.setVisibility(View.GONE);
                viewPartnerBranchListSeparator.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.ll_branch_list_item)
    public void branchItemOnClickEvent() {
        String eventLabel = null;
        if (travelPartner.hasPdfFile()) {
            String pdfUrl = travelPartner.getPdfFile();
            // A view action on the parsed URL leaves it to whichever installed app handles that
            // URL to display the PDF.
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(pdfUrl));
            llBranchListItem.getContext().startActivity(viewIntent);
            eventLabel = "travelStoreListPDF";
        } else {
            Intent branchDetailIntent = new Intent(llBranchListItem.getContext(), BranchDetailActivity.class);
            // The branch, partner and category travel to the detail screen as intent extras under
            // these string keys, which the receiving screen has to read back with the same keys.
            branchDetailIntent.putExtra("BRANCH", branch);
            branchDetailIntent.putExtra("branch_detail_partner", travelPartner);
            branchDetailIntent.putExtra("CATEGORY", category);
            llBranchListItem.getContext().startActivity(branchDetailIntent);
            // The label carries the branch name, e.g. "Branch - Central" for a branch named
            // Central.
            eventLabel = "Branch - " + branch.getName();
        }

        if (eventLabel != null) {
            // The event is built from the row's context, tagged with the stored category and
            // partner, and handed to the shared tracker instance.
            AnalyticsEventBuilder builder = AnalyticsEventBuilder.forEvent(llBranchListItem.getContext());
            builder.setEventCategory("Partner");
            builder.setCategory(category);
            builder.setPartner(travelPartner);
            builder.setEventLabel(eventLabel);
            AnalyticsTracker.getInstance().trackEvent(builder);
        }
    }

}
