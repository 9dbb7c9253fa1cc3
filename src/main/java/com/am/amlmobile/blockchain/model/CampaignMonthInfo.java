/*
 * Per-month campaign view holding a yyyyMM month string, that month's member earn records, a title
 * and campaign content. checkMatched must run after both the record list and the content are set,
 * because it compares the content's winner reference number against each record's lucky draw
 * number.
 */
package com.am.amlmobile.blockchain.model;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CampaignMonthInfo {

    private String month;
    private List<CampaignMemberEarnRecord> monthCampaignMemberEarnRecordList;
    private String title;
    private CampaignContent content;
    private boolean matched;

    public void setMonth(String month) {
        this.month = month;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMonth() {
        return month;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Parses the month as midnight on its first day in the default time zone, so the current month
     * already counts as reached and returns false.
     */
    public boolean isFutureMonth() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
        try {
            return simpleDateFormat.parse(month).after(new Date());
        } catch (ParseException e) {
            // An unparseable month is treated as not yet reached
            return true;
        }
    }

    public boolean isMatched() {
        return matched;
    }

    public List<CampaignMemberEarnRecord> getMonthCampaignMemberEarnRecordList() {
        return monthCampaignMemberEarnRecordList;
    }

    public void setMonthCampaignMemberEarnRecordList(List<CampaignMemberEarnRecord> monthCampaignMemberEarnRecordList) {
        this.monthCampaignMemberEarnRecordList = monthCampaignMemberEarnRecordList;
    }

    public void setContent(CampaignContent content) {
        this.content = content;
    }

    public CampaignContent getContent() {
        return content;
    }

    /**
     * Only ever sets matched to true and never clears it, so a later call with changed data cannot
     * turn a match off; a null list, null content or empty winner number leaves it unchanged.
     */
    public void checkMatched() {
        if (monthCampaignMemberEarnRecordList == null) {
            return;
        }
        if (content != null && !TextUtils.isEmpty(content.getWinnerRefNumber())) {
            for (CampaignMemberEarnRecord memberEarnRecord : monthCampaignMemberEarnRecordList) {
                if (content.getWinnerRefNumber().equals(memberEarnRecord.getLuckyDrawNumber())) {
                    matched = true;
                    break;
                }
            }
        }
    }


}
