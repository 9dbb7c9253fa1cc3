package com.jallenex.cxmobile.lrp.model

import android.os.Parcel
import android.os.Parcelable

data class TaggingContext(
    val app: String? = null,
    val pillar: String? = null,
    val path: List<String>? = null,
    val enabled: Boolean = true,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in `createFromParcel`. `enabled` is stored as byte
     * 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(app)
            writeString(pillar)
            writeStringList(path)
            writeByte(if (enabled) 1 else 0)
        }
    }

    class TaggingContextBuilder {
        private var app: String? = null
        private var name: List<String>? = null
        private var pillar: String? = null

        fun setName(value: List<String>) {
            name = value
        }

        fun setNames(vararg value: String) {
            name = value.toList()
        }

        fun setApp(value: String?) {
            app = value
        }

        fun setPillarToMember() {
            pillar = "MEMBER"
        }

        /**
         * The builder never sets `enabled`, so built contexts are always enabled.
         */
        fun build(): TaggingContext {
            return TaggingContext(
                path = name,
                app = app,
                pillar = pillar,
            )
        }
    }

    companion object CREATOR : Parcelable.Creator<TaggingContext> {
        override fun createFromParcel(parcel: Parcel): TaggingContext {
            return with(parcel) {
                TaggingContext(
                    app = readString(),
                    pillar = readString(),
                    path = createStringArrayList(),
                    enabled = readByte() != 0.toByte()
                )
            }
        }

        override fun newArray(size: Int): Array<TaggingContext?> {
            return arrayOfNulls(size)
        }

        fun create(set: TaggingContextBuilder.() -> Unit): TaggingContext {
            val builder = TaggingContextBuilder()
            builder.set()
            return builder.build()
        }

        /**
         * Shared instance with all fields null and `enabled` true.
         */
        val empty = TaggingContext()
    }
}
