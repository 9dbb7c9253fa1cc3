package com.am.amlmobile.alertmessages.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The latest-news list of a language, newest first, under "news". */
public class LatestNewsList {
    @Expose
    @SerializedName("news")
    private List<AlertMessage> alertMessageList = new ArrayList<>();

    public List<AlertMessage> getAlertMessageList() {
        return alertMessageList;
    }
}
