/*
 * Immutable Gson model carrying one greeting message from the JSON key message. Its equality,
 * hashing and copy are based on that text.
 */
package com.am.amlmobile.offers.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MeGreeting {

    @SerializedName("message")
    private final String message;

    public final String getMessage() {
        return this.message;
    }

    public MeGreeting(String message) {
        this.message = message;
    }

    public final String component1() {
        return this.message;
    }

    /**
     * Returns a new greeting with the given text and leaves this instance unchanged.
     */
    public final MeGreeting copy(String message) {
        return new MeGreeting(message);
    }

    public String toString() {
        return "MobileMeGreeting(message=" + this.message + ")";
    }

    /**
     * A null message hashes to 0.
     */
    public int hashCode() {
        String str = this.message;
        return str != null ? str.hashCode() : 0;
    }

    /**
     * Two greetings are equal when both messages are null or equal strings. An object of any other
     * type is never equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MeGreeting) {
                MeGreeting meGreeting = (MeGreeting) obj;
                if (Intrinsics.areEqual((Object) this.message, (Object) meGreeting.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
