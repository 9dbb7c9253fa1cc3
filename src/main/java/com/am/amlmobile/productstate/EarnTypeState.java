/*
 * Wraps one observable boolean, false at start, which bound views can observe and callers change
 * with set.
 */
package com.am.amlmobile.productstate;

import androidx.databinding.ObservableBoolean;

public final class EarnTypeState {

    private final ObservableBoolean isEarnType = new ObservableBoolean();

    public final ObservableBoolean isEarnType() {
        return this.isEarnType;
    }

    public EarnTypeState() {
        this.isEarnType.set(false);
    }

}
