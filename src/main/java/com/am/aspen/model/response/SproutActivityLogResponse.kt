/*
 * Holds one activity log entry that Gson fills from JSON by the SerializedName keys, and lets
 * Android pass it between components as a Parcelable. writeToParcel and ActivityLogCreator must
 * handle the fields in one shared order. Each nullable number travels as a presence int followed
 * by its value, and each string goes through writeString.
 */
package com.am.aspen.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson matches on the SerializedName keys, so renaming logId or unitId in Kotlin does not change
 * the JSON mapping.
 */
data class SproutActivityLogResponse(
    @SerializedName("activityLogId")
    val logId: Int?,
    @SerializedName("activityUnitId")
    val unitId: Int?,
    @SerializedName("quantity")
    val quantity: Double?,
    @SerializedName("points")
    val points: Double?,
    @SerializedName("pointsPerUnit")
    val pointsPerUnit: Double?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("activityName")
    val activityName: String?,
    @SerializedName("activityId")
    val activityId: String?,
    @SerializedName("inputDevice")
    val inputDevice: String?,
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("categoryId")
    val categoryId: String?,
    @SerializedName("vendorId")
    val vendorId: String?,
    @SerializedName("iconAemPrefix")
    var iconAemPrefix: String?): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    class ActivityLogCreator : Parcelable.Creator<SproutActivityLogResponse> {
        override fun createFromParcel(flags: Parcel): SproutActivityLogResponse {
            // Kotlin evaluates these arguments left to right, so the reads follow constructor
            // order, which must match writeToParcel exactly. For each number, a flag of 0 makes
            // takeIf yield null and skips the value read; a flag of 1 followed by 42 gives 42.
            return SproutActivityLogResponse(
                flags.readInt().takeIf {it != 0}?.let { flags.readInt() },
                flags.readInt().takeIf {it != 0}?.let { flags.readInt() },
                flags.readInt().takeIf {it != 0}?.let { flags.readDouble() },
                flags.readInt().takeIf {it != 0}?.let { flags.readDouble() },
                flags.readInt().takeIf {it != 0}?.let { flags.readDouble() },
                flags.readString(),
                flags.readString(),
                flags.readString(),
                flags.readString(),
                flags.readString(),
                flags.readString(),
                flags.readString(),
                flags.readString(),
                flags.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<SproutActivityLogResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null value writes only the 0 flag, so the reader must not read a value after it.
        if (logId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(logId)
        }
        if (unitId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(unitId)
        }
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(quantity)
        }
        if (points == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(points)
        }
        if (pointsPerUnit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(pointsPerUnit)
        }
        // writeString accepts null and readString gives it back, so strings need no presence flag.
        dest.writeString(date)
        dest.writeString(unit)
        dest.writeString(activityName)
        dest.writeString(activityId)
        dest.writeString(inputDevice)
        dest.writeString(categoryName)
        dest.writeString(categoryId)
        dest.writeString(vendorId)
        dest.writeString(iconAemPrefix)
    }

    /**
     * Android looks up a static field named CREATOR when unparcelling, and JvmField exposes it as
     * one.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SproutActivityLogResponse> = ActivityLogCreator()
    }
}
