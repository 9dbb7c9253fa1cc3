/*
 * Holds one app or device record from JSON, with vendor details, links, connection and sync state,
 * and lists of categories and synced data. It is a Parcelable so Android can pass it between
 * components. writeToParcel and AppDeviceDataCreator must agree on a single field order. Nullable
 * Int and Boolean fields are sent as a presence int followed by the value, strings go through
 * writeString, and the two lists go through writeStringList and are read back by
 * createStringArrayList.
 */
package com.am.aspen.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and the parcel format keeps null apart from false or 0 for the Int and
 * Boolean fields.
 */
data class SproutAppDeviceDataResponse(
    @SerializedName("vendorId")
    val vendorId: Int?,
    @SerializedName("vendor")
    val vendor: String?,
    @SerializedName("companyName")
    val companyName: String?,
    @SerializedName("companyUrl")
    val companyUrl: String?,
    @SerializedName("troubleshootUrl")
    val troubleshootUrl: String?,
    @SerializedName("lastSyncDate")
    val lastSyncDate: String?,
    @SerializedName("connected")
    val connected: Boolean?,
    @SerializedName("notifyDisconnected")
    val notifyDisconnected: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("logoUrl")
    val logoUrl: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("loginUrl")
    val loginUrl: String?,
    @SerializedName("hasRemoteSync")
    val hasRemoteSync: Boolean?,
    @SerializedName("categories")
    val categories: List<String>?,
    @SerializedName("syncedData")
    val syncedData: List<String>?,
    @SerializedName("note")
    val note: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    class AppDeviceDataCreator : Parcelable.Creator<SproutAppDeviceDataResponse> {
        override fun createFromParcel(flags: Parcel): SproutAppDeviceDataResponse {
            // Reads follow constructor order, matching writeToParcel. Each Boolean takes two ints,
            // the flag and then the value, and any nonzero value reads as true. For example, 1
            // then 0 gives false, and a lone 0 gives null.
            return SproutAppDeviceDataResponse(
                flags.readInt().takeIf {it != 0}?.let { flags.readInt() },
                flags.readString(),
                flags.readString(),
                flags.readString(),
                flags.readString(),
                flags.readString(),
                flags.readInt().takeIf {it != 0}?.let { flags.readInt() != 0 },
                flags.readString(),
                flags.readString(),
                flags.readString(),
                flags.readString(),
                flags.readString(),
                flags.readString(),
                flags.readString(),
                flags.readInt().takeIf {it != 0}?.let { flags.readInt() != 0 },
                flags.createStringArrayList(),
                flags.createStringArrayList(),
                flags.readString()
            )
        }

        override fun newArray(size: Int): Array<SproutAppDeviceDataResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // vendorId goes first in both methods; any mismatch in the sequence shifts every later
        // read.
        if (vendorId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vendorId)
        }
        dest.writeString(vendor)
        dest.writeString(companyName)
        dest.writeString(companyUrl)
        dest.writeString(troubleshootUrl)
        dest.writeString(lastSyncDate)
        if (connected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writing 1 or 0 here pairs with the reader's nonzero test.
            dest.writeInt(if (connected) 1 else 0)
        }
        dest.writeString(notifyDisconnected)
        dest.writeString(name)
        dest.writeString(displayName)
        dest.writeString(logoUrl)
        dest.writeString(iconUrl)
        dest.writeString(description)
        dest.writeString(loginUrl)
        if (hasRemoteSync == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasRemoteSync) 1 else 0)
        }
        // writeStringList records a null list itself and createStringArrayList returns null for
        // it, so no separate flag is written.
        dest.writeStringList(categories)
        dest.writeStringList(syncedData)
        dest.writeString(note)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SproutAppDeviceDataResponse> = AppDeviceDataCreator()
    }
}
