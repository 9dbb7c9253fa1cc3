package com.am.amlmobile.morelanding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Region;
import com.am.amlmobile.settings.Language;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(bv = {1, 0, 3}, d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0 &2\u00020\u0001:\u0001&B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0005\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u001d\u001a\u00020\u001eH\u0016J\u0013\u0010\u001f\u001a\u00020 2\b\u0010!\u001a\u0004\u0018\u00010\"H\u0096\u0002J\u0018\u0010#\u001a\u00020$2\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010%\u001a\u00020\u001eH\u0016R \u0010\b\u001a\u00020\u00072\u0006\u0010\u0006\u001a\u00020\u00078\u0006@BX\u0087\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR \u0010\u000b\u001a\u00020\u00072\u0006\u0010\u0006\u001a\u00020\u00078\u0006@BX\u0087\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\nR\u001b\u0010\r\u001a\u00020\u000e8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0011\u0010\u0012\u001a\u0004\b\u000f\u0010\u0010R \u0010\u0013\u001a\u00020\u00072\u0006\u0010\u0006\u001a\u00020\u00078\u0006@BX\u0087\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\nR\u001c\u0010\u0015\u001a\u00020\u00078FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\n\"\u0004\b\u0017\u0010\u0018R \u0010\u001a\u001a\u00020\u00192\u0006\u0010\u0006\u001a\u00020\u00198\u0006@BX\u0087\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u001b\u0010\u001c\u00a8\u0006'", d2 = {"Lcom/am/amlmobile/morelanding/models/AMLLocale;",
        "Landroid/os/Parcelable;", "parcel", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "()V", "<set-?>", "",
        "icon", "getIcon", "()Ljava/lang/String;", "langCode", "getLangCode", "language",
        "Lcom/am/amlmobile/settings/Language;", "getLanguage", "()Lcom/am/amlmobile/settings/Language;",
        "language$delegate", "Lkotlin/Lazy;", "pageCountry", "getPageCountry", "pageLocale", "getPageLocale",
        "setPageLocale", "(Ljava/lang/String;)V", "Lcom/am/amlmobile/models/Region;", "region", "getRegion",
        "()Lcom/am/amlmobile/models/Region;", "describeContents", "", "equals", "", "other", "", "writeToParcel", "",
        "flags", "CREATOR", "app_playstoreRelease"}, k = 1, mv = {1, 1, 15})
public final class AMLLocale implements Parcelable {
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AMLLocale.class), "language", "getLanguage()Lcom/am/amlmobile/settings/Language;"))};
    public static final AMLLocaleCreator CREATOR = new AMLLocaleCreator(null);
    @Expose
    @SerializedName("icon")
    private String icon = "";
    @Expose
    @SerializedName("langCode")
    private String langCode = "";
    private final Lazy language$delegate;
    @Expose
    @SerializedName("pageCountry")
    private String pageCountry = "";
    private String pageLocale = "";
    @Expose
    @SerializedName("region")
    private Region region = new Region();

    public static final class AMLLocaleCreator implements Creator<AMLLocale> {
        private AMLLocaleCreator() {
        }

        public AMLLocaleCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public AMLLocale createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new AMLLocale(parcel);
        }

        @Override
        public AMLLocale[] newArray(int size) {
            return new AMLLocale[size];
        }
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getLangCode() {
        return this.langCode;
    }

    public final String getPageCountry() {
        return this.pageCountry;
    }

    public final String getPageLocale() {
        return this.langCode + "_" + this.pageCountry;
    }

    public final Region getRegion() {
        return this.region;
    }

    public final Language getLanguage() {
        Lazy languageLazy = this.language$delegate;
        KProperty property = $$delegatedProperties[0];
        return (Language) languageLazy.getValue();
    }

    public final void setPageLocale(String pageLocale) {
        Intrinsics.checkParameterIsNotNull(pageLocale, "<set-?>");
        this.pageLocale = pageLocale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.icon);
        parcel.writeString(this.langCode);
        parcel.writeParcelable(this.region, flags);
        parcel.writeString(this.pageCountry);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof AMLLocale) && Intrinsics.areEqual((Object) getLanguage().getCode(), (Object) ((AMLLocale) obj).getLanguage().getCode()) && Intrinsics.areEqual((Object) this.region.getRequestCode(), (Object) ((AMLLocale) obj).region.getRequestCode())) {
            return true;
        }
        return false;
    }

    public AMLLocale() {
        // The Language is built from langCode on first access.
        final class LanguageFactory extends Lambda<Language> implements Function0<Language> {
            @Override
            public final Language invoke() {
                String langCode = AMLLocale.this.getLangCode();
                return new Language(langCode);
            }

            LanguageFactory() {
                super(0);
            }
        }

        this.language$delegate = LazyKt.lazy(new LanguageFactory());
    }

    public AMLLocale(Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String readString = parcel.readString();
        if (readString == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.icon = readString;
        String readString2 = parcel.readString();
        if (readString2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.langCode = readString2;
        Parcelable readParcelable = parcel.readParcelable(Region.class.getClassLoader());
        if (readParcelable == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.region = (Region) readParcelable;
        String readString3 = parcel.readString();
        if (readString3 == null) {
            readString3 = "";
        }
        this.pageCountry = readString3;
    }
}
