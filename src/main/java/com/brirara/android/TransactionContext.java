/*
 * The state of one challenge screen, kept across its recreation (it is Serializable and travels in
 * the intent and the saved state): the transaction ids, the ACS's URL and key, the SDK's private
 * key, the deadline, the look, the message counter and the last challenge the ACS sent. The
 * completion listener belongs to the live activity and is not kept.
 */
package com.brirara.android;

import java.io.Serializable;

final class TransactionContext implements Serializable {

    private final String sdkTransId;
    private final String serverTransId;
    private final String acsTransId;
    private final String acsUrl;
    private final String acsPublicKey;
    private final String sdkPrivateKey;
    private final String sdkReferenceNumber;
    private final String messageVersion;
    private final long deadline;
    private final boolean fullScreen;
    private final UiCustomizer uiCustomizer;
    private int sdkCounter;
    private String lastChallenge;
    private transient ChallengeCompletionListener completionListener;

    TransactionContext(ChallengeRequest request, String acsUrl, String acsPublicKey) {
        this.sdkTransId = request.getTransactionId();
        this.serverTransId = request.getChallengeParameters().getServerTransactionId();
        this.acsTransId = request.getChallengeParameters().getAcsTransactionId();
        this.acsUrl = acsUrl;
        this.acsPublicKey = acsPublicKey;
        this.sdkPrivateKey = request.getEphemeralPrivateKey();
        this.sdkReferenceNumber = request.getSdkReferenceNumber();
        this.messageVersion = request.getMessageVersion().getValue();
        this.deadline = request.getDeadline();
        this.fullScreen = request.isProtectionEnabled();
        this.uiCustomizer = request.getUiCustomizer() != null ? request.getUiCustomizer() : new UiCustomizer(null);
    }

    Integer getBackgroundColor() {
        return uiCustomizer.getColor(UiCustomizer.TOOLBAR_BACKGROUND_COLOR);
    }

    Integer getStatusBarColor() {
        return uiCustomizer.getColor(UiCustomizer.STATUS_BAR_COLOR);
    }

    Integer getTextColor() {
        return uiCustomizer.getColor(UiCustomizer.TOOLBAR_TEXT_COLOR);
    }

    /** The SDK transaction id that the challenge's outcome is reported for. */
    String getDsTransId() {
        return sdkTransId;
    }

    String getServerTransId() {
        return serverTransId;
    }

    String getAcsTransId() {
        return acsTransId;
    }

    String getAcsUrl() {
        return acsUrl;
    }

    String getAcsPublicKey() {
        return acsPublicKey;
    }

    String getSdkPrivateKey() {
        return sdkPrivateKey;
    }

    String getSdkReferenceNumber() {
        return sdkReferenceNumber;
    }

    String getMessageVersion() {
        return messageVersion;
    }

    long getDeadline() {
        return deadline;
    }

    /** Screen protection: no screenshots of the challenge. */
    boolean isFullScreen() {
        return fullScreen;
    }

    UiCustomizer getUiCustomizer() {
        return uiCustomizer;
    }

    /** The next SDK-to-ACS counter, "000" for the first CReq. */
    String nextSdkCounter() {
        return String.format(java.util.Locale.US, "%03d", sdkCounter++);
    }

    String getLastChallenge() {
        return lastChallenge;
    }

    void setLastChallenge(String lastChallenge) {
        this.lastChallenge = lastChallenge;
    }

    ChallengeCompletionListener getCompletionListener() {
        return completionListener;
    }

    void setCompletionListener(ChallengeCompletionListener completionListener) {
        this.completionListener = completionListener;
    }
}
