package com.am.amlmobile.travellanding.models;

import android.content.Context;

import com.am.amlmobile.models.TRP;
import com.am.amlmobile.util.preferences.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\u0002\b\r\u0018\0 \u000f2\u00020\u0001:\u0001\u000fB\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0006R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001a\u0010\u0004\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\b\"\u0004\b\f\u0010\nR\u001a\u0010\u0005\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\b\"\u0004\b\u000e\u0010\n\u00a8\u0006\u0010", d2 = {"Lcom/am/amlmobile/travellanding/models/TravelLandingRedeemItem;", "", "imageUrl", "", "name", "url", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "getImageUrl", "()Ljava/lang/String;", "setImageUrl", "(Ljava/lang/String;)V", "getName", "setName", "getUrl", "setUrl", "Companion", "app_playstoreRelease"}, k = 1, mv = {1, 1, 15})
public final class TravelLandingRedeemItem {
    public static final Companion Companion = new Companion();
    private String imageUrl;
    private String name;
    private String url;

    public TravelLandingRedeemItem(String imageUrl, String name, String url) {
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.imageUrl = imageUrl;
        this.name = name;
        this.url = url;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setImageUrl(String imageUrl) {
        Intrinsics.checkParameterIsNotNull(imageUrl, "<set-?>");
        this.imageUrl = imageUrl;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "<set-?>");
        this.url = url;
    }

    public static final class Companion {
        private Companion() {
        }

        public final List<TravelLandingRedeemItem> createItemList(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String code = PreferencesUtils.getLanguage(context).getCode();
            String localeCode = PreferencesUtils.getLanguage(context).getLocaleCode();
            List<TRP> trps = PreferencesUtils.getTRPs(context, localeCode);
            if (trps == null) {
                return new ArrayList<>();
            }
            ArrayList<TravelLandingRedeemItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(trps, 10));
            for (TRP trp : trps) {
                String url = trp.getUrl();
                Intrinsics.checkExpressionValueIsNotNull((Object) code, "langaugeCode");
                url = StringsKt.replace(url, "{language}", code, false);
                Intrinsics.checkExpressionValueIsNotNull((Object) localeCode, "iRedeemLanguage");
                arrayList.add(new TravelLandingRedeemItem(trp.getImage().getRenditionUrl("d_140_100"), trp.getTitle(), StringsKt.replace(url, "{iredeem_language}", localeCode, false)));
            }
            return arrayList;
        }
    }
}
