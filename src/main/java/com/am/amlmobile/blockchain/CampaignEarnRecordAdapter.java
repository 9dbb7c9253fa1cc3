/*
 * Groups campaign earn records into sections by creation year-month and feeds them to a
 * sticky-header sectioning adapter, with one month header per section. The constructor walks the
 * list once and starts a new section each time the key changes, so only consecutive records with
 * equal keys share a section. The input must already be ordered by month for each month to appear
 * once. Each section holds a subList view of the caller's list, not a copy. Tapping an item opens
 * a details screen for that record.
 */
package com.am.amlmobile.blockchain;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.blockchain.model.CampaignEarnRecord;
import com.am.amlmobile.customwidgets.EmptyHeaderAdapter;
import com.am.amlmobile.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class CampaignEarnRecordAdapter extends EmptyHeaderAdapter {
    private Context context;
    private List<EarnRecordSection> sectionList;

    public CampaignEarnRecordAdapter(Context context, List<CampaignEarnRecord> campaignEarnRecordList) {
        this.context = context;
        sectionList = new ArrayList<>();

        int start = 0;
        // An empty list leaves sectionList empty, so the adapter reports zero sections and no
        // headers.
        if (campaignEarnRecordList.isEmpty()) {
            return;
        }

        // Consecutive records with the same year-month form one section
        String lastKey = campaignEarnRecordList.get(0).getCreationYearMonth();
        // Keys A, A, B, A: at i = 2 the range [0, 2) is added, at i = 3 the range [2, 3) is added,
        // and after the loop [3, 4) is added, giving three sections with month A shown twice.
        for (int i = 1; i < campaignEarnRecordList.size(); i++) {
            if (!campaignEarnRecordList.get(i).getCreationYearMonth().equals(lastKey)) {
                sectionList.add(new EarnRecordSection(campaignEarnRecordList.subList(start, i)));
                lastKey = campaignEarnRecordList.get(i).getCreationYearMonth();
                start = i;
            }
        }
        // The final run never meets a key change inside the loop, so it is closed here.
        sectionList.add(new EarnRecordSection(campaignEarnRecordList.subList(start, campaignEarnRecordList.size())));
    }

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return new EarnRecordHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.header_campaign_earn_record,
                parent, false));
    }

    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        return new EarnRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_campaign_earn_record,
                parent, false));
    }

    @Override
    public int getNumberOfSections() {
        return sectionList.size();
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        return sectionList.get(section).campaignEarnRecordList.size();
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        // In a section of 3 items, only itemIndex 2 is last; its separator is made INVISIBLE,
        // which keeps its space in the layout.
        boolean isLast = itemIndex == (sectionList.get(sectionIndex).campaignEarnRecordList.size() - 1);
        ((EarnRecordViewHolder) viewHolder).bind(sectionList.get(sectionIndex).campaignEarnRecordList.get(itemIndex), !isLast);
    }

    /**
     * The header takes its month from the section's first record; no section is empty, because
     * each subList ends past its start.
     */
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        ((EarnRecordHeaderViewHolder) viewHolder).bindMonth(sectionList.get(sectionIndex).campaignEarnRecordList.get(0).getCreationDate());
    }

    /**
     * Every section gets a header, so each month run is labelled.
     */
    @Override
    public boolean doesSectionHaveHeader(int section) {
        return true;
    }

    class EarnRecordViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.campaign_earn_record_view)
        CampaignEarnRecordView campaignEarnRecordView;

        private EarnRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The click listener is replaced on every bind because holders are recycled, so a tap
         * always opens the record currently shown.
         */
        private void bind(final CampaignEarnRecord campaignEarnRecord, final boolean showSeparator) {
            campaignEarnRecordView.setCampaignEarnRecordSummary(campaignEarnRecord);
            // A record opens its details, which nothing else starts.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), CampaignEarnRecordDetailsActivity.class);
                    // The record itself travels in the intent under the key CAMPAIGN_EARN_RECORD.
                    intent.putExtra("CAMPAIGN_EARN_RECORD", campaignEarnRecord);
                    v.getContext().startActivity(intent);
                }
            });
            if (showSeparator) {
                campaignEarnRecordView.setSeparatorVisibility(View.VISIBLE);
            } else {
                campaignEarnRecordView.setSeparatorVisibility(View.INVISIBLE);
            }
        }
    }

    class EarnRecordHeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.tv_month)
        TextView tvMonth;

        private EarnRecordHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Receives the first record's creation date string and shows it formatted as month and
         * year.
         */
        private void bindMonth(String dateString) {
            tvMonth.setText(DateUtils.formatIsoMonthYear(context, dateString));
        }
    }

    /**
     * One run of consecutive records sharing a creation year-month.
     */
    private class EarnRecordSection {
        private List<CampaignEarnRecord> campaignEarnRecordList;

        private EarnRecordSection(List<CampaignEarnRecord> campaignEarnRecordList) {
            this.campaignEarnRecordList = campaignEarnRecordList;
        }
    }
}
