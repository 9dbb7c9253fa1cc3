/*
 * Stand-in for the EMVCo 3-D Secure SDK API (org.emvco.threeds, not served by Maven Central), with
 * the members that the 3-D Secure 2 SDK (com.brirara) calls. The SDK's configuration: the app id, issuer id, SDK
 * signature and secret, the progress message, and further parameters by group and name.
 */
package org.emvco.threeds.core;

import java.util.HashMap;
import java.util.Map;

public class ConfigParameters {
    private final Map<String, String> params = new HashMap<>();
    private final String sdkAppId;
    private final String issuerId;
    private final String sdkSignature;
    private final String sdkSecret;
    private String progressMessage;
    private int progressMessageResId;

    public ConfigParameters(String sdkAppId, String issuerId, String sdkSignature, String sdkSecret) {
        this.sdkAppId = sdkAppId;
        this.issuerId = issuerId;
        this.sdkSignature = sdkSignature;
        this.sdkSecret = sdkSecret;
    }

    /** Adds a parameter under its group (null for the default group). */
    public void addParam(String group, String name, String value) {
        params.put(group + "/" + name, value);
    }

    public String getParameter(String group, String name) {
        return params.get(group + "/" + name);
    }

    public String getSdkAppId() {
        return sdkAppId;
    }

    public String getIssuerId() {
        return issuerId;
    }

    public String getSdkSignature() {
        return sdkSignature;
    }

    public String getSdkSecret() {
        return sdkSecret;
    }

    public String getProgressMessage() {
        return progressMessage;
    }

    public int getProgressMessageResId() {
        return progressMessageResId;
    }

    public void setProgressMessage(String progressMessage) {
        this.progressMessage = progressMessage;
    }

    public void setProgressMessageResId(int progressMessageResId) {
        this.progressMessageResId = progressMessageResId;
    }
}
