/*
 * Extends a landing section with a tips string and an enabled flag.
 */
package com.am.amlmobile.landing;

import kotlin.jvm.internal.Intrinsics;

public final class LandingSectionWithTips extends LandingSection {
    /**
     * New sections start enabled with empty tips; setTips rejects null, so getTips never returns
     * null.
     */
    private boolean enabled = true;
    private String tips = "";

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getTips() {
        return this.tips;
    }

    public final void setTips(String tips) {
        Intrinsics.checkParameterIsNotNull(tips, "<set-?>");
        this.tips = tips;
    }
}
