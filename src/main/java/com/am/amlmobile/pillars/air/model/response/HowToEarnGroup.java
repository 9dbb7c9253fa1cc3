/*
 * Wraps a single list of how-to-earn items, read from the JSON key howToEarnList, and gives it
 * value semantics: equals and hashCode both delegate to the list, so two groups are equal exactly
 * when their lists are equal element by element in order.
 */
package com.am.amlmobile.pillars.air.model.response;

import com.am.amlmobile.pillars.common.models.HowToEarnListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HowToEarnGroup {
    @SerializedName("howToEarnList")
    private final List<HowToEarnListItem> howToEarnList;

    public HowToEarnGroup(List<? extends HowToEarnListItem> list) {
        // The unchecked cast keeps the caller's list object rather than copying it.
        this.howToEarnList = (List<HowToEarnListItem>) list;
    }

    public final List<HowToEarnListItem> getHowToEarnList() {
        return this.howToEarnList;
    }

    public final List<HowToEarnListItem> component1() {
        return this.howToEarnList;
    }

    public final HowToEarnGroup copy(List<? extends HowToEarnListItem> list) {
        return new HowToEarnGroup(list);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HowToEarnGroup) {
                if (Intrinsics.areEqual((Object) this.howToEarnList, (Object) ((HowToEarnGroup) obj).howToEarnList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * A null list hashes to 0, while an empty list hashes to 1 under the List contract, so the two
     * cases stay distinguishable.
     */
    @Override
    public int hashCode() {
        List<HowToEarnListItem> list = this.howToEarnList;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // The label reads HowToEarnGroup, the simple class name, so text matched against this output
        // must use that label.
        return "HowToEarnGroup(howToEarnList=" + this.howToEarnList + ")";
    }
}
