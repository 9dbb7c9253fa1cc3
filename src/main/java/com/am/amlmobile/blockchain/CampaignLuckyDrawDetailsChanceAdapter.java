/*
 * Supplies the month strip. Each item is a diamond view with the month title and a chance count,
 * which is the number of that month's earn records not marked voided. Future months are dimmed and
 * always show 0. The activity passes its month list in through set and uses findMonthPosition to
 * find the item for a date.
 */
package com.am.amlmobile.blockchain;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.blockchain.model.CampaignEarnRecord;
import com.am.amlmobile.blockchain.model.CampaignMemberEarnRecord;
import com.am.amlmobile.blockchain.model.CampaignMonthInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CampaignLuckyDrawDetailsChanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until set is called, and getItemCount reports 0 while it is null.
     */
    private List<CampaignMonthInfo> luckyDrawDetailsGroupList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.bindMonth(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_campaign_lucky_draw_details_month_chance, viewGroup, false);
        return new ViewHolder(view);
    }

    public void set(List<CampaignMonthInfo> luckyDrawDetailsGroupList) {
        this.luckyDrawDetailsGroupList = luckyDrawDetailsGroupList;
        // Rebinds every item, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return luckyDrawDetailsGroupList == null ? 0 : luckyDrawDetailsGroupList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.diamond_view)
        CampaignLuckyDrawDiamondView diamondView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindMonth(int position) {
            CampaignMonthInfo monthInfo = luckyDrawDetailsGroupList.get(position);
            boolean isFutureMonth = monthInfo.isFutureMonth();
            if (isFutureMonth) {
                // Alpha is set in both branches because holders are recycled, and a reused holder
                // would otherwise keep a previous month's dimming.
                diamondView.setAlpha(.4f);
            } else {
                diamondView.setAlpha(1f);
            }

            int count = 0;
            int chanceCount = 0;
            List<CampaignMemberEarnRecord> monthCampaignMemberEarnRecordList = monthInfo.getMonthCampaignMemberEarnRecordList();
            for (CampaignEarnRecord earnRecord: monthCampaignMemberEarnRecordList) {
                // The status check ignores case, so three records with one "VOIDED" give a count
                // of 2.
                if (!earnRecord.getStatus().equalsIgnoreCase("voided")) {
                    count++;
                }
            }
            // Future months show 0 whatever records they hold.
            chanceCount = isFutureMonth ? 0 : count;
            diamondView.setCount(chanceCount);
            diamondView.setContent(monthInfo.getTitle());
            diamondView.setDiamondType(1);
        }
    }

    public int findMonthPosition(Date currentMonth) {
        // The date is formatted to the same yyyyMM form as the month keys so a plain string
        // comparison finds its month; with no match it returns 0, the first item.
        DateFormat monthDf = new SimpleDateFormat("yyyyMM");
        String yearMonth = monthDf.format(currentMonth);
        for (int i = 0; i < luckyDrawDetailsGroupList.size(); i++) {
            CampaignMonthInfo monthInfo = luckyDrawDetailsGroupList.get(i);
            if (yearMonth.equals(monthInfo.getMonth())) {
                return i;
            }
        }

        return 0;
    }
}
