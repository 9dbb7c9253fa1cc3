/*
 * Carries an answer's id, completed and updated values as strings, parsed from JSON by Gson and
 * passed between Android components as a Parcelable. The three fields go out through writeString
 * and come back through readString in the same order. Both calls accept null, so no presence flags
 * are needed.
 */
package com.am.aspen.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SproutAnswerResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("completed")
    val completed: String?,
    @SerializedName("updated")
    val updated: String?): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    class AnswerCreator : Parcelable.Creator<SproutAnswerResponse> {
        override fun createFromParcel(flags: Parcel): SproutAnswerResponse {
            return SproutAnswerResponse(flags.readString(),
                flags.readString(),
                flags.readString())
        }

        override fun newArray(size: Int): Array<SproutAnswerResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order here must match AnswerCreator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(completed)
        dest.writeString(updated)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SproutAnswerResponse> = AnswerCreator()
    }
}
