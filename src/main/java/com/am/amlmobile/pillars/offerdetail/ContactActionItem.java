/*
 * Describes one call-to-action row: an observable action label and location text, both starting
 * empty, plus the ValueBundle the row came from. The contact stays null until updateData stores
 * it, and a null argument to updateData is rejected by the Kotlin null check.
 */
package com.am.amlmobile.pillars.offerdetail;

import androidx.databinding.ObservableField;

import com.am.amlmobile.pillars.common.models.ValueBundle;

import kotlin.jvm.internal.Intrinsics;

public final class ContactActionItem {
    private final ObservableField<String> actionType = new ObservableField();
    private ValueBundle contact;
    private final ObservableField<String> location = new ObservableField();

    public ContactActionItem() {
        this.location.set("");
        this.actionType.set("");
    }

    public final ObservableField<String> getActionType() {
        return this.actionType;
    }

    public final ValueBundle getContact() {
        return this.contact;
    }

    public final ObservableField<String> getLocation() {
        return this.location;
    }

    public final void updateData(ValueBundle valueBundle) {
        Intrinsics.checkParameterIsNotNull(valueBundle, "contact");
        this.contact = valueBundle;
    }
}
