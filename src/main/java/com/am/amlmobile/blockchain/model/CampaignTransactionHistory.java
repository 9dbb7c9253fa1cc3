/*
 * Holds the earn records parsed from the transactions array and offers static filters that pick
 * bonus or member records out of such a list by instanceof, calendar month and void status. Both
 * filters keep the input order and need a non-null list.
 */
package com.am.amlmobile.blockchain.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CampaignTransactionHistory {
    @SerializedName(value = "transactions")
    private List<CampaignEarnRecord> campaignEarnRecordList;

    /**
     * monthOfYear is zero-based as in Calendar.MONTH, so 11 means December; the date filter
     * applies only when neither year nor month is -1, so year -1 with month 5 returns records from
     * every month. Status is matched against voided ignoring case.
     */
    public static List<CampaignBonusEarnRecord> getMonthlyCampaignBonusEarnRecordList(List<CampaignEarnRecord> campaignEarnRecordList,
            int year, int monthOfYear, boolean includeVoidedRecords) {
        List<CampaignBonusEarnRecord> monthlyCampaignBonusEarnRecordList = new ArrayList<>();
        for (CampaignEarnRecord earnRecord : campaignEarnRecordList) {
            if (earnRecord instanceof CampaignBonusEarnRecord) {
                Date recordDate = ((CampaignBonusEarnRecord) earnRecord).getTransactionDateAsDate();
                // Calendar.getInstance uses the default time zone, so which month a record near a
                // month boundary falls into can depend on the device setting.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(recordDate);
                if (year != -1 && monthOfYear != -1 && (calendar.get(Calendar.YEAR) != year || calendar.get(
                        Calendar.MONTH) != monthOfYear)) {
                    continue;
                }
                if (!includeVoidedRecords && earnRecord.getStatus().equalsIgnoreCase("voided")) {
                    continue;
                }
                monthlyCampaignBonusEarnRecordList.add((CampaignBonusEarnRecord) earnRecord);
            }
        }
        return monthlyCampaignBonusEarnRecordList;
    }

    /**
     * Unlike the bonus filter, -1 is not a wildcard here: year and month must match exactly.
     * Records without a lucky draw number are also dropped, so every returned record has one for
     * CampaignMonthInfo.checkMatched to compare.
     */
    public static List<CampaignMemberEarnRecord> getMonthlyCampaignMemberEarnRecordList(List<CampaignEarnRecord> campaignEarnRecordList,
            int year, int monthOfYear, boolean includeVoidedRecords) {
        List<CampaignMemberEarnRecord> monthCampaignMemberEarnRecordList = new ArrayList<>();
        for (CampaignEarnRecord earnRecord : campaignEarnRecordList) {
            if (earnRecord instanceof CampaignMemberEarnRecord) {
                CampaignMemberEarnRecord memberEarnRecord = (CampaignMemberEarnRecord) earnRecord;
                Date recordDate = memberEarnRecord.getTransactionDateAsDate();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(recordDate);
                if (calendar.get(Calendar.YEAR) != year || calendar.get(
                        Calendar.MONTH) != monthOfYear) {
                    continue;
                }
                if (!includeVoidedRecords &&
                        earnRecord.getStatus().equalsIgnoreCase("voided")) {
                    continue;
                }
                if (memberEarnRecord.getLuckyDrawNumber() == null ||
                        memberEarnRecord.getLuckyDrawNumber().isEmpty()) {
                    continue;
                }
                monthCampaignMemberEarnRecordList.add(memberEarnRecord);
            }
        }
        return monthCampaignMemberEarnRecordList;
    }

    public List<CampaignEarnRecord> getCampaignEarnRecordList() {
        return campaignEarnRecordList;
    }

}
