package com.am.amlmobile.alertmessages.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One inbox message of the latest-news list. The list gives id, news id (the content path of its
 * details), title, ISO date and whether it is an alert or pops up on start; the details add the
 * body components. Parcelable, since the list is stored in the preferences and a message travels
 * to its details screen.
 */
public class AlertMessage implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("newsId")
    private String newsId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("alert")
    private boolean alert;

    @Expose
    @SerializedName("popup")
    private boolean popup;

    @Expose
    @SerializedName("components")
    private List<AlertMessageComponent> componentList = new ArrayList<>();

    public AlertMessage() {
    }

    protected AlertMessage(Parcel in) {
        id = in.readString();
        newsId = in.readString();
        title = in.readString();
        date = in.readString();
        alert = in.readByte() != 0;
        popup = in.readByte() != 0;
        componentList = in.createTypedArrayList(AlertMessageComponent.CREATOR);
    }

    public static final Creator<AlertMessage> CREATOR = new Creator<AlertMessage>() {
        @Override
        public AlertMessage createFromParcel(Parcel in) {
            return new AlertMessage(in);
        }

        @Override
        public AlertMessage[] newArray(int size) {
            return new AlertMessage[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public boolean isAlert() {
        return alert;
    }

    public boolean isPopup() {
        return popup;
    }

    public List<AlertMessageComponent> getComponentList() {
        return componentList;
    }

    public void setComponentList(List<AlertMessageComponent> componentList) {
        this.componentList = componentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(newsId);
        dest.writeString(title);
        dest.writeString(date);
        dest.writeByte((byte) (alert ? 1 : 0));
        dest.writeByte((byte) (popup ? 1 : 0));
        dest.writeTypedList(componentList);
    }
}
