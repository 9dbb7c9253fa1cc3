/*
 * A map from a key, such as an offer id, to a message string, filled with putMessage, read with
 * getMessage and carried as a Parcelable. The parcel holds the entry count followed by key/value
 * string pairs. The parcel constructor reads these back into a new map.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class OTAMessages implements Parcelable{
    private Map<String, String> otaMessageMap = new HashMap<>();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null when no message was stored under the key.
     */
    public String  getMessage(String messageKey) {
        return otaMessageMap.get(messageKey);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.otaMessageMap.size());
        for (Map.Entry<String, String> entry : this.otaMessageMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<OTAMessages> CREATOR = new Creator<OTAMessages>() {
        public OTAMessages createFromParcel(Parcel source) {
            return new OTAMessages(source);
        }

        public OTAMessages[] newArray(int size) {
            return new OTAMessages[size];
        }
    };

    public OTAMessages() {
    }

    /**
     * A second call with the same id replaces the earlier message.
     */
    public void putMessage(String offerId, String offerMessage) {
        otaMessageMap.put(offerId, offerMessage);
    }

    protected OTAMessages(Parcel in) {
        int otaMessageMapSize = in.readInt();
        this.otaMessageMap = new HashMap<>();
        for (int i = 0; i < otaMessageMapSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.otaMessageMap.put(key, value);
        }
    }
}
