/*
 * Describes a photo through a single URL, a nested set of size-specific URLs and a caption, and
 * all of it is parcelable. DoorPhoto writes its Urls as a nested Parcelable, which Parcel records
 * by class name. When reading, it rebuilds that object through the Urls CREATOR, using the class
 * loader of Urls.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcel
import android.os.Parcelable

class DoorPhoto(val url: String? = null, val urls: Urls? = null,
                val caption: String? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
        // writeParcelable accepts a null urls, and readParcelable then returns null, so the nested
        // set stays optional.
        writeParcelable(urls, 0)
        writeString(caption)
    }

    constructor(source: Parcel) : this(
            source.readString(),
            source.readParcelable<Urls>(Urls::class.java.classLoader),
            source.readString()
    )

    /**
     * Four URL variants of the same photo, written and read as strings in the order full,
     * standard, thumbnail, icon.
     */
    class Urls(val full: String? = null, val standard: String? = null,
               val thumbnail: String? = null, val icon: String? = null) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(full)
            writeString(standard)
            writeString(thumbnail)
            writeString(icon)
        }

        constructor(source: Parcel) : this(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
        )

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Urls?> = object : Parcelable.Creator<Urls?> {
                override fun createFromParcel(source: Parcel): Urls? = Urls(source)
                override fun newArray(size: Int): Array<Urls?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoorPhoto?> = object : Parcelable.Creator<DoorPhoto?> {
            override fun createFromParcel(source: Parcel): DoorPhoto? = DoorPhoto(source)
            override fun newArray(size: Int): Array<DoorPhoto?> = arrayOfNulls(size)
        }
    }
}
