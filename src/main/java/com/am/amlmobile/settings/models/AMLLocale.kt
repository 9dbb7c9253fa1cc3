/*
 * Models one selectable app locale. Gson fills the exposed fields from locale JSON, and equality
 * depends only on language code and page country. Parcelable support carries icon, langCode,
 * region and pageCountry between Android components through CREATOR.
 */
package com.am.amlmobile.settings.models

import android.os.Parcel
import android.os.Parcelable
import com.am.amlmobile.aem.models.Region
import com.am.amlmobile.settings.Language
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AMLLocale : Parcelable {
    @SerializedName("icon")
    @Expose
    var icon: String = ""

    @SerializedName("langCode")
    @Expose
    var langCode: String = ""

    @SerializedName("region")
    @Expose
    var region: Region = Region()

    @SerializedName("pageCountry")
    @Expose
    var pageCountry: String = ""

    @SerializedName("languageName")
    @Expose
    var languageName: String = ""

    private var pageLocale: String = ""

    /**
     * Created once from langCode on first read; a later change to langCode does not rebuild it.
     */
    val language: Language by lazy {
        Language(langCode)
    }

    /**
     * Recomputed on each read; for example, langCode en and pageCountry HK give en_HK.
     */
    val localeCode: String
        get() = langCode + "_" + pageCountry

    override fun equals(other: Any?): Boolean {
        var result = false

        // Two locales with the same langCode and pageCountry are equal even if their icon, region
        // or languageName differ.
        if (other != null && other is AMLLocale) {
            if (langCode == other.langCode && pageCountry == other.pageCountry) {
                result = true
            }
        }

        return result
    }

    override fun hashCode(): Int {
        var result = langCode.hashCode()
        result = 31 * result + pageCountry.hashCode()
        return result
    }
    // parcelable section
    constructor()

    /**
     * Fields must be read in the order writeToParcel writes them; null strings or a null region
     * fall back to the same defaults the declarations use.
     */
    constructor(parcel: android.os.Parcel) : this() {
        icon = parcel.readString() ?: ""
        langCode = parcel.readString() ?: ""
        region = parcel.readParcelable(Region::class.java.classLoader) ?: Region()
        pageCountry = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(langCode)
        parcel.writeParcelable(region, flags)
        parcel.writeString(pageCountry)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AMLLocale> {
        override fun createFromParcel(parcel: android.os.Parcel): AMLLocale {
            return AMLLocale(parcel)
        }

        override fun newArray(size: Int): Array<AMLLocale?> {
            return arrayOfNulls(size)
        }
    }

}
