package com.am.amlmobile.landing;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0007\n\u0002\u0010\u000e\n\u0002\b\f\b\u0016\u0018\u0000 \u00142\u00020\u0001:\u0001\u0014B\u0005\u00a2\u0006\u0002\u0010\u0002R\u001a\u0010\u0003\u001a\u00020\u0001X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0004\u0010\u0005\"\u0004\b\u0006\u0010\u0007R\u001a\u0010\b\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u001a\u0010\u000e\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u000f\u0010\u000b\"\u0004\b\u0010\u0010\rR\u001a\u0010\u0011\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0012\u0010\u000b\"\u0004\b\u0013\u0010\r\u00a8\u0006\u0015"},
        d2 = {"Lcom/am/amlmobile/commonlanding/viewmodels/LandingSectionViewModel;", "", "()V", "itemViewModels", "getItemViewModels", "()Ljava/lang/Object;", "setItemViewModels", "(Ljava/lang/Object;)V", "seeAllTitle", "", "getSeeAllTitle", "()Ljava/lang/String;", "setSeeAllTitle", "(Ljava/lang/String;)V", "title", "getTitle", "setTitle", "type", "getType", "setType", "Companion", "app_playstoreRelease"},
        mv = {1, 1, 15}
)
public class LandingSection {
    private String type = "";
    private String title = "";
    private String seeAllTitle = "";
    private Object itemViewModels = new Object();
    public static final String SECTION_OFFER = "offer";
    public static final String SECTION_REDEEM = "redeem";
    public static final String SECTION_IREDEEM = "iredeem";
    public static final String SECTION_PARTNER = "partner";
    public static final String SECTION_GRAB_AND_FLY = "destination";
    public static final String SECTION_POPULAR_AREA = "popular-area";
    public static final String SECTION_SMARTER = "smarter";

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    public final String getSeeAllTitle() {
        return this.seeAllTitle;
    }

    public final void setSeeAllTitle(String seeAllTitle) {
        Intrinsics.checkParameterIsNotNull(seeAllTitle, "<set-?>");
        this.seeAllTitle = seeAllTitle;
    }

    public final Object getItemViewModels() {
        return this.itemViewModels;
    }

    public final void setItemViewModels(Object itemViewModels) {
        Intrinsics.checkParameterIsNotNull(itemViewModels, "<set-?>");
        this.itemViewModels = itemViewModels;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
