/*
 * The outcome of the device's own biometric check that the SCA details of the device data carry:
 * whether it was available, whether it passed, and when.
 */
package com.brirara.android;

public class LocalBioAuth {

    private final boolean available;
    private final boolean verified;
    private final long timestamp;

    LocalBioAuth(boolean available, boolean verified, long timestamp) {
        this.available = available;
        this.verified = verified;
        this.timestamp = timestamp;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isVerified() {
        return verified;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
