/*
 * Parcelable lookup of claim-rejection message text by code. Messages are added one at a time and
 * travel through a Parcel as a count followed by code and message pairs.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class ClaimRejectMessages implements Parcelable {
    private Map<String, String> claimRejectMessagesMap = new HashMap<>();

    public ClaimRejectMessages() {
    }

    /**
     * Returns null for a code that was never added.
     */
    public String getMessage(String code) {
        return this.claimRejectMessagesMap.get(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The entry count comes first, so the constructor knows how many key/value pairs to read
        // back.
        dest.writeInt(this.claimRejectMessagesMap.size());
        for (Map.Entry<String, String> entry : this.claimRejectMessagesMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    protected ClaimRejectMessages(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // The code is read before the message, matching the order in which writeToParcel wrote
            // them.
            this.claimRejectMessagesMap.put(in.readString(), in.readString());
        }
    }

    /**
     * Adding an existing code replaces its previous message.
     */
    public void addMessage(String code, String message) {
        this.claimRejectMessagesMap.put(code, message);
    }

    public static final Creator<ClaimRejectMessages> CREATOR = new Creator<ClaimRejectMessages>() {
        @Override
        public ClaimRejectMessages createFromParcel(Parcel source) {
            return new ClaimRejectMessages(source);
        }

        @Override
        public ClaimRejectMessages[] newArray(int size) {
            return new ClaimRejectMessages[size];
        }
    };
}
