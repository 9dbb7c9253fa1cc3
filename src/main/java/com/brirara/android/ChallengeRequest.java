/*
 * What TransactionImpl hands to the challenge screen: the challenge parameters, the transaction,
 * the look, the deadline, the keys and the screen measures.
 */
package com.brirara.android;

import org.emvco.threeds.core.ChallengeParameters;

/**
 * A mutable holder filled through its setters. Until a value is set, object fields are null,
 * deadline is 0 and protectionEnabled is false.
 */
final class ChallengeRequest {

    /**
     * ChallengeLauncher reads the ACS signed content from here to get the ACS URL and ephemeral
     * key.
     */
    private ChallengeParameters challengeParameters;
    /**
     * ChallengeLauncher passes this to ChallengeState.begin, which refuses to open a second
     * challenge while one is running.
     */
    private String transactionId;
    private UiCustomizer uiCustomizer;
    /**
     * A plain long with no unit or clock defined here; it reads 0 until setDeadline is called.
     */
    private long deadline;
    private DeviceEncryptionKeys encryptionKeys;
    private String ephemeralPrivateKey;
    private String ephemeralKeyId;
    private MessageVersion messageVersion;
    private String sdkReferenceNumber;
    /**
     * The screen measures are boxed Integers, so null means not set, which is different from a
     * measure of 0.
     */
    private Integer screenWidth;
    private Integer screenHeight;
    private Integer screenDensity;
    /**
     * A primitive flag: it reads false unless the setter turns it on.
     */
    private boolean protectionEnabled;

    ChallengeParameters getChallengeParameters() {
        return challengeParameters;
    }

    void setChallengeParameters(ChallengeParameters challengeParameters) {
        this.challengeParameters = challengeParameters;
    }

    String getTransactionId() {
        return transactionId;
    }

    void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    UiCustomizer getUiCustomizer() {
        return uiCustomizer;
    }

    void setUiCustomizer(UiCustomizer uiCustomizer) {
        this.uiCustomizer = uiCustomizer;
    }

    long getDeadline() {
        return deadline;
    }

    void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    DeviceEncryptionKeys getEncryptionKeys() {
        return encryptionKeys;
    }

    void setEncryptionKeys(DeviceEncryptionKeys encryptionKeys) {
        this.encryptionKeys = encryptionKeys;
    }

    String getEphemeralPrivateKey() {
        return ephemeralPrivateKey;
    }

    void setEphemeralPrivateKey(String ephemeralPrivateKey) {
        this.ephemeralPrivateKey = ephemeralPrivateKey;
    }

    String getEphemeralKeyId() {
        return ephemeralKeyId;
    }

    void setEphemeralKeyId(String ephemeralKeyId) {
        this.ephemeralKeyId = ephemeralKeyId;
    }

    MessageVersion getMessageVersion() {
        return messageVersion;
    }

    void setMessageVersion(MessageVersion messageVersion) {
        this.messageVersion = messageVersion;
    }

    String getSdkReferenceNumber() {
        return sdkReferenceNumber;
    }

    void setSdkReferenceNumber(String sdkReferenceNumber) {
        this.sdkReferenceNumber = sdkReferenceNumber;
    }

    Integer getScreenWidth() {
        return screenWidth;
    }

    void setScreenWidth(Integer screenWidth) {
        this.screenWidth = screenWidth;
    }

    Integer getScreenHeight() {
        return screenHeight;
    }

    void setScreenHeight(Integer screenHeight) {
        this.screenHeight = screenHeight;
    }

    Integer getScreenDensity() {
        return screenDensity;
    }

    void setScreenDensity(Integer screenDensity) {
        this.screenDensity = screenDensity;
    }

    boolean isProtectionEnabled() {
        return protectionEnabled;
    }

    void setProtectionEnabled(boolean protectionEnabled) {
        this.protectionEnabled = protectionEnabled;
    }
}
