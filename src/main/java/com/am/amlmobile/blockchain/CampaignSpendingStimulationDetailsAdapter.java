/*
 * Lays out a campaign's spending-stimulation details as a sectioned list: a summary row first,
 * then one section per bonus group with a month header and one row per earn record, and a
 * license-number row last. Data arrives through set, which stores the campaign, the summary
 * records and the group list and then refreshes every section. Section and item indexes drive
 * everything: getSectionItemUserType and getSectionHeaderUserType turn a section number into a
 * view type, the create methods inflate the matching layout, and the bind methods hand off to
 * inner view holders that read the adapter's fields directly.
 */
package com.am.amlmobile.blockchain;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.blockchain.model.CampaignBonusEarnRecord;
import com.am.amlmobile.blockchain.model.CampaignBonusGroup;
import com.am.amlmobile.customwidgets.EmptyHeaderAdapter;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.DateUtils;
import com.am.amlmobile.util.ImageTextUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Sections are laid out as summary at index 0, one section per bonus group at indexes 1 to n, and
 * the license-number section at n+1; every index check below relies on this order.
 */
public class CampaignSpendingStimulationDetailsAdapter extends EmptyHeaderAdapter {

    /**
     * Starts empty, so the section count is 2 before set is called; set replaces it with the
     * caller's list.
     */
    private List<CampaignBonusGroup> spendingStimulationGroupList = new ArrayList<>();
    /**
     * Records counted into the A, B and AE diamond totals of the summary row; stays null until set
     * runs.
     */
    private List<CampaignBonusEarnRecord> summaryBonusEarnRecordList;
    /**
     * Supplies every label, tagline and title through getSpendingStimulation; it is null until set
     * runs, so the rows that read it need set to have been called first.
     */
    private Campaign campaign;

    @Override
    public int getNumberOfSections() {
        // Group count plus the summary section plus the license-number section; for example, three
        // groups give five sections.
        return spendingStimulationGroupList.size() + 1 + 1;
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {

        // Summary and license sections never get a header; a group section gets the month header
        // only when it has records, so an empty group shows neither header nor rows.
        if (section == 0) {
            return false;
        } else if (section == getNumberOfSections() - 1) {
            return false;
        }

        return (getNumberOfItemsInSection(section) != 0);
    }

    @Override
    public int getNumberOfItemsInSection(int section) {

        if (section == 0) {
            return 1;
        } else if (section == getNumberOfSections() - 1) {
            return 1;
        } else {
            // Section s maps to group s - 1, so with three groups section 3 reads the last group;
            // a group with an empty earn record list yields zero rows.
            return spendingStimulationGroupList.get(section - 1).getEarnRecordList().size();
        }

    }

    @Override
    public int getSectionHeaderUserType(int section) {

        if (section == 0) {
            // Only group sections report type 0, the month header type that
            // onCreateHeaderViewHolder and onBindHeaderViewHolder handle; the summary and license
            // sections take the base adapter's value.
            return super.getSectionHeaderUserType(section);
        } else if (section == getNumberOfSections() - 1) {
            return super.getSectionHeaderUserType(section);
        } else {
            return 0;
        }
    }

    /**
     * Stores all three inputs as given and then refreshes every section, so the section count,
     * headers and rows are all recomputed from the new group list.
     */
    public void set(Campaign campaign, List<CampaignBonusEarnRecord> summaryBonusEarnRecordList, List<CampaignBonusGroup> spendingStimulationGroupList) {
        this.campaign = campaign;
        this.summaryBonusEarnRecordList = summaryBonusEarnRecordList;
        this.spendingStimulationGroupList = spendingStimulationGroupList;
        notifyAllSectionsDataSetChanged();
    }


    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int section, int headerType) {
        // Only header type 0 is bound; its cast to MonthHeaderViewHolder matches what
        // onCreateHeaderViewHolder builds for that type.
        switch (headerType) {

            // month header
            case 0:
                MonthHeaderViewHolder tourHeaderHolder = (MonthHeaderViewHolder) holder;
                tourHeaderHolder.bindMonth(section);
                break;
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        switch (headerType) {

            case 0:
                View headerType1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign_spending_stimulation_month_header, parent, false);
                return new MonthHeaderViewHolder(headerType1);
            default:
                return null;

        }
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {

        // Item types come from getSectionItemUserType: 11 inflates the summary layout, 10 the
        // transaction layout and 12 the license-number layout; any other type gets null.
        switch (itemType) {
            case 11:
                View itemType3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign_spending_stimulation_summary, parent, false);
                return new SummaryItemViewHolder(itemType3);
            case 10:

                View itemType1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign_spending_stimulation_transaction, parent, false);
                return new TransactionItemViewHolder(itemType1);
            case 12:

                View itemType2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign_lucky_draw_license_number, parent, false);
                return new LicenseNumberViewHolder(itemType2);
            default:
                return null;
        }
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int section, int item, int itemType) {
        // Each type is cast to the holder that onCreateItemViewHolder makes for it; transactions
        // also need section and item to find their record.
        switch (itemType) {
            case 11:
                SummaryItemViewHolder summaryViewHolder = (SummaryItemViewHolder) holder;
                summaryViewHolder.bindData();
                break;
            case 10:
                TransactionItemViewHolder transactionViewHolder = (TransactionItemViewHolder) holder;
                transactionViewHolder.bindTransaction(section, item);

                break;
            case 12:
                LicenseNumberViewHolder licenseNumberViewHolder = (LicenseNumberViewHolder) holder;
                licenseNumberViewHolder.bindData();
                break;
            default:
                break;
        }
    }

    @Override
    public int getSectionItemUserType(int section, int item) {

        // 11: summary, 12: license number, 10: transactions
        if (section == 0) {
            return 11;
        } else if (section == getNumberOfSections() - 1) {
            return 12;
        } else {
            return 10;
        }

    }


    /**
     * Summary row: three diamond counters with taglines, a title and subtitle, and a no-data
     * message shown when no group has any records.
     */
    class SummaryItemViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.diamond_view_a)
        CampaignLuckyDrawDiamondView diamondViewA;
        @BindView(R.id.diamond_view_b)
        CampaignLuckyDrawDiamondView diamondViewB;
        @BindView(R.id.diamond_view_ae)
        CampaignLuckyDrawDiamondView diamondViewAE;
        @BindView(R.id.ll_bouns_ab)
        LinearLayout llBounsAb;
        @BindView(R.id.rl_bonus_ae)
        RelativeLayout rlBonusAe;
        @BindView(R.id.tv_no_data)
        TextView tvNoData;

        public SummaryItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads campaign, summaryBonusEarnRecordList and spendingStimulationGroupList from the
         * adapter, so all three must be set before this row binds.
         */
        void bindData() {
            diamondViewA.setDiamondType(2);
            diamondViewB.setDiamondType(3);
            diamondViewAE.setDiamondType(4);

            // Each diamond view's tagline is built with the same miles icon, sized by the text
            // height of that view's own tvText.
            diamondViewA.tvText.setText(ImageTextUtils.buildTaglineSpanned(campaign.getSpendingStimulation().getDiamondATagline(),
                    ContextCompat.getDrawable(itemView.getContext(),
                            R.drawable.explore_icn_miles),
                    ImageTextUtils.getTextHeight(diamondViewA.tvText)));

            diamondViewB.tvText.setText(ImageTextUtils.buildTaglineSpanned(campaign.getSpendingStimulation().getDiamondBTagline(),
                    ContextCompat.getDrawable(itemView.getContext(),
                            R.drawable.explore_icn_miles),
                    ImageTextUtils.getTextHeight(diamondViewB.tvText)));

            diamondViewAE.tvText.setText(ImageTextUtils.buildTaglineSpanned(campaign.getSpendingStimulation().getDiamondAeTagline(),
                    ContextCompat.getDrawable(itemView.getContext(),
                            R.drawable.explore_icn_miles),
                    ImageTextUtils.getTextHeight(diamondViewAE.tvText)));

            int countA = 0;
            int countB = 0;
            int countAE = 0;
            // Voucher and elements bonuses share one case and count toward A when the diamond
            // group type is 1 and toward B when it is 2; cobrand counts toward AE whatever its
            // group; any other bonus type or group type is not counted. For example, records
            // elements/1, voucher/2, cobrand and asia miles/1 give A=1, B=1, AE=1.
            for (CampaignBonusEarnRecord bonusEarnRecord : summaryBonusEarnRecordList) {
                switch (bonusEarnRecord.getBonusType()) {
                    case "elements_spending_bonus_voucher":

                    case "elements_spending_bonus_elements":
                        if (bonusEarnRecord.getDiamondGroup().getType() == 1) {
                            countA++;
                        } else if (bonusEarnRecord.getDiamondGroup().getType() == 2) {
                            countB++;
                        }
                        break;
                    case "elements_spending_bonus_cobrand":
                        countAE++;
                        break;
                }
            }

            diamondViewA.setCount(countA);
            diamondViewB.setCount(countB);
            diamondViewAE.setCount(countAE);


            tvTitle.setText(campaign.getSpendingStimulation().getSummaryTitle());
            tvSubtitle.setText(campaign.getSpendingStimulation().getSummarySubtitle());
            tvNoData.setText(campaign.getSpendingStimulation().getNoDataText());
            //Show the no-data text only if no group has any earn record


            int totalCount=0;
            // The total comes from the group lists, not from summaryBonusEarnRecordList, so groups
            // that all have zero records leave the no-data text visible even when summary records
            // exist.
            for (CampaignBonusGroup campaignBonusGroup : spendingStimulationGroupList) {
                totalCount += campaignBonusGroup.getEarnRecordList().size();
            }
            if (totalCount==0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One earn record row: badge image, bonus title, bonus amount with the miles icon, status text
     * and date.
     */
    class TransactionItemViewHolder extends ItemViewHolder {
        @BindView(R.id.iv_diamond)
        ImageView ivDiamond;
        @BindView(R.id.tv_bonus_amount)
        TextView tvBonusAmount;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_bonus_title)
        TextView tvBonusTitle;


        public TransactionItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        void bindTransaction(int section, int item) {
            // Section s holds group s - 1 and item indexes that group's earn record list directly;
            // for example, section 1, item 0 is the first record of the first group.
            CampaignBonusEarnRecord bonusEarnRecord = spendingStimulationGroupList.get(section - 1).getEarnRecordList().get(item);

            // Elements and asia-miles bonuses share getBonusTitle, while voucher and cobrand have
            // their own title getters, each keyed by the record's diamond group type; any other
            // bonus type leaves the title text unchanged.
            switch (bonusEarnRecord.getBonusType()) {
                case "elements_spending_bonus_elements":
                    tvBonusTitle.setText(campaign.getSpendingStimulation().getBonusTitle(bonusEarnRecord.getDiamondGroup().getType()));
                    break;
                case "elements_spending_bonus_asia_miles":
                    tvBonusTitle.setText(campaign.getSpendingStimulation().getBonusTitle(bonusEarnRecord.getDiamondGroup().getType()));
                    break;
                case "elements_spending_bonus_voucher":
                    tvBonusTitle.setText(campaign.getSpendingStimulation().getVoucherBonusTitle(bonusEarnRecord.getDiamondGroup().getType()));
                    break;
                case "elements_spending_bonus_cobrand":
                    tvBonusTitle.setText(campaign.getSpendingStimulation().getCobrandBonusTitle(bonusEarnRecord.getDiamondGroup().getType()));
                    break;
            }

            // Elements, asia-miles and voucher bonuses fall through to one case: group type 1
            // shows the A badge, 2 the B badge, and anything else the off badge; cobrand always
            // shows the AE badge.
            switch (bonusEarnRecord.getBonusType()) {
                case "elements_spending_bonus_elements":

                case "elements_spending_bonus_asia_miles":

                case "elements_spending_bonus_voucher":
                    if (bonusEarnRecord.getDiamondGroup().getType() == 1) {
                        ivDiamond.setImageResource(R.drawable.badge06_bonus_a);
                    } else if (bonusEarnRecord.getDiamondGroup().getType() == 2) {
                        ivDiamond.setImageResource(R.drawable.badge06_bonus_b);
                    } else {
                        ivDiamond.setImageResource(R.drawable.badge06_luckydraw_off);
                    }
                    break;
                case "elements_spending_bonus_cobrand":
                    ivDiamond.setImageResource(R.drawable.badge06_ae);
                    break;
            }

            //Hide status if approved
            boolean hideBonus = false;
            // Only approved leaves hideBonus false; the three pending states show the processing
            // text, rejected and voided show their own text, and an unknown status hides the bonus
            // but leaves tvStatus as it was.
            switch (bonusEarnRecord.getStatus()) {
                case "pendingAccrual":
                case "received":
                case "pendingApproval":
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.transaction_claim_status_processing);
                    hideBonus = true;
                    break;
                case "approved":
                    tvStatus.setVisibility(View.GONE);
                    break;
                case "rejected":
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.transaction_claim_status_rejected);
                    hideBonus = true;
                    break;
                case "voided":
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.campaign_earn_record_status_voided);
                    hideBonus = true;
                    break;
                default:
                    hideBonus = true;
                    break;
            }

            // The amount is shown only when it is above zero and the status is approved; zero or a
            // negative amount clears the text and hides the view.
            int bonusAmount = bonusEarnRecord.getBonusAmount();
            if (bonusAmount > 0) {

                // Locale.US grouping makes 12345 appear as 12,345 on every device, giving
                // +{{amicon}}12,345, which is passed with the miles icon and the view's text
                // height.
                SpannableString spannableString = ImageTextUtils.insertImageAtPlaceholders(
                        "+{{amicon}}" + NumberFormat.getNumberInstance(Locale.US).format(bonusAmount),
                        ContextCompat.getDrawable(tvBonusAmount.getContext(),
                                R.drawable.explore_icn_miles),
                        ImageTextUtils.getTextHeight(tvBonusAmount));
                tvBonusAmount.setText(spannableString);
                if (!hideBonus) {
                    tvBonusAmount.setVisibility(View.VISIBLE);
                } else {
                    tvBonusAmount.setVisibility(View.GONE);
                }
            } else {
                tvBonusAmount.setText("");
                tvBonusAmount.setVisibility(View.GONE);
            }
            String dateText = DateUtils.formatDdMMyyyy(tvDate.getContext(), bonusEarnRecord.getDate());
            tvDate.setText(dateText);
        }

    }

    /**
     * Last row of the list, showing the campaign's license number text.
     */
    class LicenseNumberViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_license_number)
        TextView tvLicenseNumber;

        LicenseNumberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData() {
            // Needs campaign from set; no adapter index is involved, since this row always sits
            // alone in the last section.
            tvLicenseNumber.setText(AndroidUtils.fromHtmlCompat(campaign.getSpendingStimulation().getLicenseNumber()));
        }
    }

    /**
     * Header above each non-empty group section, showing that group's title.
     */
    class MonthHeaderViewHolder extends HeaderViewHolder {
        @BindView(R.id.tv_month)
        TextView tvMonth;

        public MonthHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindMonth(int section) {
            // Uses the same section - 1 offset as the item rows: section 2 shows the title of the
            // second group.
            tvMonth.setText(spendingStimulationGroupList.get(section - 1).getTitle());
        }
    }


}
