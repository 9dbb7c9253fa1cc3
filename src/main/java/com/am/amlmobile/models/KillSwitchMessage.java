/*
 * Holds the title, body and two action labels of one update prompt, filled by Gson from title,
 * body, action_1 and action_2 and carried as a Parcelable inside KillSwitch.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class KillSwitchMessage implements Parcelable
{

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("action_1")
    private String action1;

    @Expose
    @SerializedName("action_2")
    private String action2;


    /**
     * Reads the four strings in the order writeToParcel writes them. A new field must be added at
     * the same position in both methods.
     */
    protected KillSwitchMessage(Parcel in) {
        title = in.readString();
        body = in.readString();
        action1 = in.readString();
        action2 = in.readString();
    }

    public String getAction1() {
        return action1;
    }

    public String getAction2() {
        return action2;
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(action1);
        dest.writeString(action2);
    }

    public static final Parcelable.Creator<KillSwitchMessage> CREATOR = new Parcelable.Creator<KillSwitchMessage>() {
        public KillSwitchMessage createFromParcel(Parcel source) {
            return new KillSwitchMessage(source);
        }

        public KillSwitchMessage[] newArray(int size) {
            return new KillSwitchMessage[size];
        }
    };
}
