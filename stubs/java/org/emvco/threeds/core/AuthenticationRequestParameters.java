/*
 * Stand-in for the EMVCo 3-D Secure SDK API (org.emvco.threeds, not served by Maven Central), with
 * the members that the 3-D Secure 2 SDK (com.brirara) calls. What the app sends to its 3DS server for the authentication
 * request: the SDK transaction id, the encrypted device data, the SDK's ephemeral public key, the
 * SDK app id and reference number, and the message version.
 */
package org.emvco.threeds.core;

public class AuthenticationRequestParameters {
    private final String sdkTransactionId;
    private final String deviceData;
    private final String sdkEphemeralPublicKey;
    private final String sdkAppId;
    private final String sdkReferenceNumber;
    private final String messageVersion;

    public AuthenticationRequestParameters(String sdkTransactionId, String deviceData, String sdkEphemeralPublicKey,
                                           String sdkAppId, String sdkReferenceNumber, String messageVersion) {
        this.sdkTransactionId = sdkTransactionId;
        this.deviceData = deviceData;
        this.sdkEphemeralPublicKey = sdkEphemeralPublicKey;
        this.sdkAppId = sdkAppId;
        this.sdkReferenceNumber = sdkReferenceNumber;
        this.messageVersion = messageVersion;
    }

    public String getSdkTransactionId() {
        return sdkTransactionId;
    }

    public String getDeviceData() {
        return deviceData;
    }

    public String getSdkEphemeralPublicKey() {
        return sdkEphemeralPublicKey;
    }

    public String getSdkAppId() {
        return sdkAppId;
    }

    public String getSdkReferenceNumber() {
        return sdkReferenceNumber;
    }

    public String getMessageVersion() {
        return messageVersion;
    }
}
