/*
 * Parcelable error holding a code and a message, filled either by Gson from the errorCode and
 * errorMessage keys or by the two-argument constructor.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseError implements Parcelable {

    @Expose
    @SerializedName(value = "errorMessage")
    private String errorMessage;

    @Expose
    @SerializedName("errorCode")
    private String errorCode;

    /**
     * Takes the code first and the message second, the reverse of the order in which the fields
     * are declared.
     */
    public ResponseError(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the code before the message; the Parcel constructor reads them in that order.
        parcel.writeString(errorCode);
        parcel.writeString(errorMessage);
    }

    protected ResponseError(Parcel in) {
        errorCode = in.readString();
        errorMessage = in.readString();
    }

    /**
     * The creator used to rebuild errors from a Parcel.
     */
    public static final Creator<ResponseError> CREATOR = new Creator<ResponseError>() {
        @Override
        public ResponseError createFromParcel(Parcel in) {
            return new ResponseError(in);
        }

        @Override
        public ResponseError[] newArray(int size) {
            return new ResponseError[size];
        }
    };
}
