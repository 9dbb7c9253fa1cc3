/*
 * Shows a campaign's lucky-draw history as one RecyclerView list with three row kinds held in a
 * single untyped list. set flattens month data into that list: a CampaignMonthInfo becomes a
 * header, each earn record becomes a Pair of the record and its month's winner number, and a final
 * Integer marks the license row. getItemViewType classifies each item by its runtime class,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder and calls
 * its bind method. Each bind method reads dataList directly at its position. The license row alone
 * reads the Campaign passed to the constructor.
 */
package com.am.amlmobile.blockchain;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.blockchain.model.CampaignContent;
import com.am.amlmobile.blockchain.model.CampaignMemberEarnRecord;
import com.am.amlmobile.blockchain.model.CampaignMonthInfo;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CampaignLuckyDrawDetailsTransactionAdapter extends RecyclerView.Adapter {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_RECORD = 1;
    private static final int VIEW_TYPE_LICENSE_NUMBER = 2;

    /**
     * Mixed item list whose element classes decide the row types; only set adds to it, and it
     * appends to what is already there.
     */
    private ArrayList<Object> dataList = new ArrayList<>();
    /**
     * Read only by the license row, which takes its text from the campaign's monthly content.
     */
    private Campaign campaign;

    public CampaignLuckyDrawDetailsTransactionAdapter(Campaign campaign) {
        this.campaign = campaign;
    }

    /**
     * Walks the months from last to first and skips future months. For example, [Jan, Feb, Mar]
     * with Mar in the future gives Feb, Feb's records, Jan, Jan's records, then the license
     * marker.
     */
    public void set(List<CampaignMonthInfo> monthInfoList) {
        for (int i = monthInfoList.size() - 1; i >= 0; i--) {
            // iterate the list in reverse order
            CampaignMonthInfo info = monthInfoList.get(i);

            // skip the months that are for future months
            if (info.isFutureMonth()) {
                continue;
            }

            // add the month info into the data list first
            dataList.add(info);

            // add an item for each earn record of that month
            List<CampaignMemberEarnRecord> records = info.getMonthCampaignMemberEarnRecordList();
            for (CampaignMemberEarnRecord record : records) {
                // Every record carries its month's winner number, so RecordViewHolder can decide
                // won or lost without finding its header.
                Pair<CampaignMemberEarnRecord, String> pair = Pair.create(record, info.getContent().getWinnerRefNumber());
                dataList.add(pair);
            }
        }

        // add an item to show the license number
        dataList.add(VIEW_TYPE_LICENSE_NUMBER);
        // A full refresh is used because set can change any number of positions.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                ((HeaderViewHolder) h).bind(position);
                break;
            case VIEW_TYPE_RECORD:
                ((RecordViewHolder) h).bind(position);
                break;
            case VIEW_TYPE_LICENSE_NUMBER:
                ((LicenseNumberViewHolder) h).bindLicenseNumber();
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object o = dataList.get(position);
        if (o instanceof CampaignMonthInfo) {
            return VIEW_TYPE_HEADER;
        } else if (o instanceof Pair) {
            return VIEW_TYPE_RECORD;
        } else if (o instanceof Integer && ((int)o == VIEW_TYPE_LICENSE_NUMBER)) {
            return VIEW_TYPE_LICENSE_NUMBER;
        }
        // Any object that matches none of the cases is reported as a header.
        return VIEW_TYPE_HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                return new HeaderViewHolder(
                        LayoutInflater.from(p.getContext()).inflate(
                                R.layout.item_campaign_lucky_draw_details_transaction_header, p, false));
            case VIEW_TYPE_RECORD:
                return new RecordViewHolder(
                        LayoutInflater.from(p.getContext()).inflate(
                                R.layout.item_campaign_lucky_draw_details_transaction_record, p, false));
            case VIEW_TYPE_LICENSE_NUMBER:
                return new LicenseNumberViewHolder(
                        LayoutInflater.from(p.getContext()).inflate(
                                R.layout.item_campaign_lucky_draw_license_number, p, false));
        }
        // Reached only for a viewType outside 0 to 2, which getItemViewType never returns.
        return null;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_month) TextView tvMonth;
        @BindView(R.id.tv_announcement_date) TextView tvAnnouncementDate;
        @BindView(R.id.diamond_view) CampaignLuckyDrawDiamondView diamondView;

        HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Fills a month header. Its diamond view shows the month's no-record text and is visible
         * only when the month has no earn records.
         */
        void bind(int position) {
            CampaignMonthInfo data = (CampaignMonthInfo) dataList.get(position);
            tvMonth.setText(data.getTitle());
            tvAnnouncementDate.setText(AndroidUtils.fromHtmlCompat(data.getContent().getAnnouncementDate()));
            // A count of 0 makes the diamond view hide its count label and show the off badge.
            diamondView.setCount(0);
            diamondView.setContent(data.getContent().getLuckyDrawNoRecord());
            diamondView.setTextStyle(false, 14);
            if (data.getMonthCampaignMemberEarnRecordList().isEmpty()) {
                diamondView.setVisibility(View.VISIBLE);
            } else {
                diamondView.setVisibility(View.GONE);
            }
        }
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date) TextView tvDate;
        @BindView(R.id.tv_lucky_draw_result) TextView tvLuckyDrawResult;
        @BindView(R.id.tv_lucky_draw_code) TextView tvLuckyDrawCode;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.iv_diamond) ImageView ivDiamond;

        RecordViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @SuppressWarnings("unchecked")
        void bind(int position) {
            // The unchecked cast holds because getItemViewType reports VIEW_TYPE_RECORD only for
            // Pair items, and set only adds Pairs of record and winner number.
            Pair<CampaignMemberEarnRecord, String> data = (Pair<CampaignMemberEarnRecord, String>) dataList.get(position);
            CampaignMemberEarnRecord record = data.first;
            String winnerDrawNumber = data.second;
            Context ctx = itemView.getContext();
            tvDate.setText(DateUtils.formatDate(ctx, record.getTransactionDateAsDate()));
            tvLuckyDrawCode.setText("#" + record.getLuckyDrawNumber());

            boolean isVoided = false;
            // The status is compared case-insensitively, so "VOIDED" and "voided" both mark the
            // record voided.
            if (record.getStatus().equalsIgnoreCase("voided")) {
                isVoided = true;
                tvLuckyDrawResult.setBackgroundColor(tvLuckyDrawResult.getContext().getResources().getColor(R.color.colorPrimaryDark30));
                tvLuckyDrawResult.setText(R.string.campaign_earn_record_status_voided);
            } else {
                // A recycled holder may still carry the voided background and text, so a
                // non-voided record resets both.
                tvLuckyDrawResult.setBackgroundColor(Color.TRANSPARENT);
                tvLuckyDrawResult.setText("");
            }

            // There are three outcomes. With no winner number, the row is opaque and keeps the
            // label set above. With a matching number on a non-voided record, the row is opaque
            // and labelled won. Otherwise the row is dimmed to 0.4. For example, winner "123" and
            // a voided record "#123" fall to the last branch, keep the voided label and are
            // dimmed.
            if (TextUtils.isEmpty(winnerDrawNumber)) {
                // no winner draw number yet, show the record fully opaque
                tvDate.setAlpha(1.0f);
                tvTitle.setAlpha(1.0f);
                tvLuckyDrawCode.setAlpha(1.0f);
                ivDiamond.setAlpha(1.0f);

            } else if (record.getLuckyDrawNumber().equals(winnerDrawNumber) && !isVoided) {
                tvLuckyDrawResult.setText(tvLuckyDrawResult.getContext().getString(R.string.lucky_draw_details_record_won));

                // if there is a winner draw number, and it is equal to this record's draw number, means, this record has won
                tvDate.setAlpha(1.0f);
                tvTitle.setAlpha(1.0f);
                tvLuckyDrawCode.setAlpha(1.0f);
                ivDiamond.setAlpha(1.0f);
            } else {
                if (!isVoided) {
                    // a voided record keeps the text set above
                    tvLuckyDrawResult.setText(tvLuckyDrawResult.getContext().getString(R.string.lucky_draw_details_record_unsuccessful));
                }

                // if there is a winner draw number, and it is not equal to this record's draw number, means, this record has not won
                tvDate.setAlpha(0.4f);
                tvTitle.setAlpha(0.4f);
                tvLuckyDrawCode.setAlpha(0.4f);
                ivDiamond.setAlpha(0.4f);
            }
        }

    }

    class LicenseNumberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_license_number) TextView tvLicenseNumber;

        LicenseNumberViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Shows the first non-empty license number in the iteration order of the sorted monthly
         * content map. The text is cleared first so a recycled holder shows nothing when no month
         * has a license number.
         */
        void bindLicenseNumber() {
            tvLicenseNumber.setText("");
            for (CampaignContent content : campaign.getSortedMonthlyContentMap().values()) {
                String licenseNumber = content.getLicenseNumber();
                if (!TextUtils.isEmpty(licenseNumber)) {
                    tvLicenseNumber.setText(AndroidUtils.fromHtmlCompat(licenseNumber));
                    break;
                }
            }
        }

    }

}
