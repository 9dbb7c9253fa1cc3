/*
 * Lays out a campaign's check-in records in a RecyclerView: one dashboard row showing how many
 * records are checked in, then rows of up to three record views each. The constructor builds
 * viewTypeList, with one entry per adapter position, and getItemCount, getItemViewType and
 * onBindViewHolder all read from it. headerCount turns an adapter position into a row index, and
 * bindRecords turns that row index into record indexes. The record list is held by reference, but
 * viewTypeList is built only once, so records added later get no new row.
 */
package com.am.amlmobile.blockchain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.blockchain.model.CampaignCheckInRecord;
import com.am.amlmobile.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class CampaignCheckInRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Pixel width given to each of the three record views in a row, fixed once when the class is
     * initialized; for example, if dpToPx(70) returned 210 on a 1080 px screen, each slot would be
     * (1080 - 210) / 3 = 290 px.
     */
    public static final int itemWidth;

    // Three record views share one row, minus 70dp of horizontal spacing
    static {
        itemWidth = (AndroidUtils.getScreenWidth() - AndroidUtils.dpToPx(70)) / 3;
    }

    private Context context;
    private List<CampaignCheckInRecord> checkInRecordList;
    /**
     * View type per adapter position: 0 for the dashboard row, 1 for each records row.
     */
    private List<Integer> viewTypeList;
    private String campaignId;
    /**
     * Number of rows ahead of the first records row, 1 here, subtracted from positions before
     * indexing records.
     */
    private int headerCount;

    CampaignCheckInRecordsAdapter(Context context, List<CampaignCheckInRecord> checkInRecordList, String campaignId) {
        this.context = context;
        this.checkInRecordList = checkInRecordList;
        this.campaignId = campaignId;

        viewTypeList = new ArrayList<>();
        viewTypeList.add(0);
        headerCount = viewTypeList.size();

        // Dividing by 3.0 keeps the fraction so ceil rounds up: 7 records give ceil(2.33) = 3
        // rows, where integer division would give 2 and drop the 7th record; an empty list gives 0
        // rows, leaving only the dashboard.
        int recordSize = (int) Math.ceil(checkInRecordList.size() / 3.0);
        for (int i = 0; i < recordSize; i++) {
            viewTypeList.add(1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ((DashboardViewHolder) holder).bind();
                break;
            case 1:
                ((RecordsViewHolder) holder).bindRecords(position - headerCount);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new DashboardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_campaign_check_in_dashboard,
                        parent, false));
            case 1:
                return new RecordsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_campaign_check_in_records,
                        parent, false));
        }

        // getItemViewType only returns 0 or 1, so this return is reached only for a type that
        // viewTypeList never holds.
        return null;
    }

    @Override
    public int getItemCount() {
        return viewTypeList != null ? viewTypeList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeList.get(position);
    }

    class RecordsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.record_view_1)
        CampaignCheckInRecordView recordView1;
        @BindView(R.id.record_view_2)
        CampaignCheckInRecordView recordView2;
        @BindView(R.id.record_view_3)
        CampaignCheckInRecordView recordView3;

        /**
         * List order fixes the slot mapping: entry i shows the record at offset i within the row.
         */
        private List<CampaignCheckInRecordView> recordViewList = new ArrayList<>();

        RecordsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            recordViewList.add(recordView1);
            recordViewList.add(recordView2);
            recordViewList.add(recordView3);

            // Sets itemWidth on every slot once per holder, not on each bind, since the width
            // never changes.
            for (CampaignCheckInRecordView view : recordViewList) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = itemWidth;
                view.setLayoutParams(params);
            }
        }

        /**
         * Row index to record indexes: with 7 records, row 2 covers indexes 6, 7 and 8; only 6
         * exists, so the last two slots become GONE. Visibility is set on every bind because
         * holders are recycled, and a slot hidden for a short last row must be shown again.
         */
        void bindRecords(int position) {
            for (int i = 0; i < recordViewList.size(); i++) {
                CampaignCheckInRecordView recordView = recordViewList.get(i);
                int index = (position * 3) + i;
                if (index < checkInRecordList.size()) {
                    recordView.setVisibility(View.VISIBLE);
                    recordView.bindRecord(checkInRecordList.get(index), campaignId);
                } else {
                    recordView.setVisibility(View.GONE);
                }
            }
        }
    }

    class DashboardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_progress)
        TextView tvProgress;

        DashboardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind() {
            // Recounts the checked-in records over the whole list on each bind rather than storing
            // a total.
            int progress = 0;
            for (CampaignCheckInRecord record : checkInRecordList) {
                if (record.isCheckedIn()) {
                    progress++;
                }
            }

            // Replaces the [progress] and [total] tokens in the localized string; with 4 of 7
            // checked in, the tokens become 4 and 7.
            tvProgress.setText(context.getString(R.string.campaign_summary_check_in_progress)
                    .replace("[progress]", String.valueOf(progress))
                    .replace("[total]", String.valueOf(checkInRecordList.size())));
        }
    }
}
