/*
 * Immutable Gson model with a single message string taken from the JSON key message. Its equality,
 * hashing and copy depend only on that text.
 */
package com.am.amlmobile.offers.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MeGreetingMessage {
    @SerializedName("message")
    private final String message;

    public final String getMessage() {
        return this.message;
    }

    public MeGreetingMessage(String message) {
        this.message = message;
    }

    public final String component1() {
        return this.message;
    }

    /**
     * Gives a new instance holding the given message.
     */
    public final MeGreetingMessage copy(String message) {
        return new MeGreetingMessage(message);
    }

    public String toString() {
        return "MobileMeGreetingMessage(message=" + this.message + ")";
    }

    /**
     * A null message gives 0, so two instances with null messages hash alike and also compare
     * equal.
     */
    public int hashCode() {
        String str = this.message;
        return str != null ? str.hashCode() : 0;
    }

    /**
     * Identity returns true at once. Otherwise the other object must be this class and hold a
     * null-safely equal message.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MeGreetingMessage) {
                MeGreetingMessage meGreetingMessage = (MeGreetingMessage) obj;
                if (Intrinsics.areEqual((Object) this.message, (Object) meGreetingMessage.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
