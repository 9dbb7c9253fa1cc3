/*
 * Drives the challenge between the screen and the ACS. Each step is a CReq (the transaction ids,
 * the SDK counter and what the member entered) encrypted under the session key and posted to the
 * ACS URL; the CRes that comes back is decrypted and checked (required members, formats,
 * duplicate members, ids). A CRes that is not final opens the fragment for its UI; a final one
 * (challengeCompletionInd Y) ends the challenge as authenticated or not by its transStatus. An ACS
 * error message, an invalid CRes, a passed deadline, a failure and the member's cancel end it with
 * their own result. Calls to the ACS run on a worker thread.
 */
package com.brirara.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.SecretKey;

/**
 * One presenter serves one challenge screen. CReqs and cancel notices run one at a time on its
 * single worker thread, and results come back to the main thread through mainHandler before they
 * touch the activity.
 */
final class ChallengePresenter {

    private static final String CONTENT_TYPE = "application/jose; charset=UTF-8";

    private final ChallengeActivity activity;
    private final TransactionContext transactionContext;
    /**
     * A single thread runs tasks in the order they were queued, so a cancel notice queued after a
     * pending CReq is posted after it. After finish calls shutdown, tasks already queued still
     * run, but new execute calls are refused.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The key is derived in key() and is only ever touched inside executor tasks, so only the one
     * worker thread reads or writes it.
     */
    private SecretKey sessionKey;
    /**
     * Only stored and handed back through the getter; nothing in this class reads it.
     */
    private long startTimeMillis;

    ChallengePresenter(ChallengeActivity activity, TransactionContext transactionContext) {
        this.activity = activity;
        this.transactionContext = transactionContext;
    }

    TransactionContext getTransactionContext() {
        return transactionContext;
    }

    long getStartTimeMillis() {
        return startTimeMillis;
    }

    void recordStartTime(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    /** A recreated screen resumes when the ACS's challenge is on it and time is left. */
    boolean isRestorable() {
        // lastChallenge is only set by handle for a non-final CRes, and the current time must be
        // strictly before the deadline.
        return transactionContext.getLastChallenge() != null && System.currentTimeMillis() < transactionContext.getDeadline();
    }

    void start() {
        activity.showChallengeLayout();
        // The first CReq has no entry members: just the ids, message type, version and the first
        // counter value.
        submit(new JsonObject());
    }

    /** Sends what the member entered (challengeDataEntry, oobContinue, ...) as the next CReq. */
    void submit(JsonObject entry) {
        // The check is strictly greater, so a submit at exactly the deadline still goes out. On
        // timeout the ACS gets challengeCancel 08 before the result is reported.
        if (System.currentTimeMillis() > transactionContext.getDeadline()) {
            notifyAcs("08");
            finish(TransactionResult.TIMEOUT, new Bundle());
            return;
        }
        // The request is built on the main thread before the task is queued, so counter values
        // follow the order of calls.
        final JsonObject request = challengeRequest(entry);
        activity.showProgress();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String answer = ThreeDsHttp.post(transactionContext.getAcsUrl(), CONTENT_TYPE,
                            ChallengeCipher.encrypt(request.toString(), key(), transactionContext.getAcsTransId()));
                    // The ACS sends error messages in clear, challenge responses encrypted.
                    final String response = answer.trim().startsWith("{") ? clearError(answer) : ChallengeCipher.decrypt(answer.trim(), key());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // handle opens fragments and finishes the activity, so it must run on
                            // the main thread.
                            activity.hideProgressAfterDelay();
                            handle(response);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Bundle details = new Bundle();
                            details.putString("error_code", Error.NETWORK_ERROR.getCode());
                            details.putString("msg", e.getMessage());
                            finish(TransactionResult.RUNTIME_ERROR, details);
                        }
                    });
                }
            }
        });
    }

    /** The member cancelled: the ACS is told (challengeCancel 01) and the outcome is cancelled at once. */
    void cancel() {
        // The notice is queued before finish shuts the executor down, so it is still sent.
        // Reversing these two calls would mean the ACS never hears of the cancel.
        notifyAcs("01");
        finish(TransactionResult.CANCELLED, new Bundle());
    }

    private void notifyAcs(String challengeCancel) {
        JsonObject entry = new JsonObject();
        entry.addProperty("challengeCancel", challengeCancel);
        // Built on the caller's thread, so a cancel notice uses up a counter value just like a
        // normal CReq.
        final JsonObject request = challengeRequest(entry);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ThreeDsHttp.post(transactionContext.getAcsUrl(), CONTENT_TYPE,
                            ChallengeCipher.encrypt(request.toString(), key(), transactionContext.getAcsTransId()));
                } catch (Exception ignored) {
                    // The outcome stands whether or not the ACS hears of it.
                }
            }
        });
    }

    /**
     * The plain answer is returned unchanged, so handle reads it as an ACS error message and ends
     * with PROTOCOL_ERROR.
     */
    private static String clearError(String answer) throws Exception {
        JsonElement parsed = JsonParser.parseString(answer);
        if (!parsed.isJsonObject() || !MessageType.ERROR.getValue().equals(text(parsed.getAsJsonObject(), "messageType"))) {
            throw new Exception("Challenge response was not encrypted");
        }
        return answer;
    }

    /**
     * The ECDH and KDF work runs on the first CReq only, and every later message reuses the key.
     * If derivation throws, the field stays null and the next call tries again.
     */
    private SecretKey key() throws Exception {
        if (sessionKey == null) {
            sessionKey = ChallengeCipher.deriveKey(transactionContext.getSdkPrivateKey(),
                    transactionContext.getAcsPublicKey(), transactionContext.getSdkReferenceNumber());
        }
        return sessionKey;
    }

    private JsonObject challengeRequest(JsonObject entry) {
        JsonObject request = new JsonObject();
        request.addProperty("threeDSServerTransID", transactionContext.getServerTransId());
        request.addProperty("acsTransID", transactionContext.getAcsTransId());
        request.addProperty("messageType", MessageType.C_REQ.getValue());
        request.addProperty("messageVersion", transactionContext.getMessageVersion());
        request.addProperty("sdkTransID", transactionContext.getDsTransId());
        request.addProperty("sdkCounterStoA", transactionContext.nextSdkCounter());
        // Entry members are added after the fixed members. JsonObject.add replaces a member of the
        // same name, so an entry could overwrite, say, messageVersion.
        for (String name : entry.keySet()) {
            request.add(name, entry.get(name));
        }
        return request;
    }

    void handle(String response) {
        JsonObject cres;
        try {
            // Both malformed JSON and valid JSON that is not an object throw a RuntimeException
            // here, giving a 203 error with an empty detail.
            cres = JsonParser.parseString(response).getAsJsonObject();
        } catch (RuntimeException e) {
            protocolError("203", "Data element not in the required format or value is invalid as defined in Table A.1",
                    new LinkedHashSet<String>());
            return;
        }
        if (MessageType.ERROR.getValue().equals(text(cres, "messageType"))) {
            Bundle details = new Bundle();
            details.putString("error_code", text(cres, "errorCode"));
            details.putString("error_component", text(cres, "errorComponent"));
            details.putString("msg", text(cres, "errorDescription"));
            details.putString("detail", text(cres, "errorDetail"));
            details.putString("error_message_type", text(cres, "errorMessageInError"));
            finish(TransactionResult.PROTOCOL_ERROR, details);
            return;
        }

        // Required members are checked first. The names the helper records become the
        // comma-separated detail of a 201 error, and no further checks run.
        ResponseValidationHelper helper = new ResponseValidationHelper();
        for (String name : ChallengeResponse.REQUIRED) {
            helper.recordIfBlank(name, text(cres, name));
        }
        if (!helper.getInvalidElementNames().isEmpty()) {
            protocolError("201", "A message element required as defined in Table A.1 is missing from the message.",
                    helper.getInvalidElementNames());
            return;
        }
        // Duplicates are looked for in the raw response text, because the parsed cres holds only
        // one entry per name.
        Set<String> invalid = new LinkedHashSet<>(helper.getDuplicateKeys(response));
        for (String name : cres.keySet()) {
            if (!helper.isValidField(ChallengeResponse.class, name, cres)) {
                invalid.add(name);
            }
        }
        if (!MessageType.C_RES.getValue().equals(text(cres, "messageType"))) {
            invalid.add("messageType");
        }
        if (!transactionContext.getAcsTransId().equals(text(cres, "acsTransID"))) {
            invalid.add("acsTransID");
        }
        if (!transactionContext.getDsTransId().equals(text(cres, "sdkTransID"))) {
            invalid.add("sdkTransID");
        }
        boolean completed = ChallengeCompletionIndicator.COMPLETED.getValue().equals(text(cres, "challengeCompletionInd"));
        TransactionStatus status = null;
        // Without a break, the last status whose value matches wins. A missing or unknown
        // transStatus leaves status null.
        for (TransactionStatus candidate : TransactionStatus.values()) {
            if (candidate.getValue().equals(text(cres, "transStatus"))) {
                status = candidate;
            }
        }
        // Only a final CRes needs a known status allowed for final messages; a non-final CRes is
        // not checked for transStatus.
        if (completed && (status == null || TransactionStatus.isInvalidStatusForFinalCRes(status))) {
            invalid.add("transStatus");
        }
        // All format and id problems go into one 203 error, joined in the order they were found.
        // For example, a wrong acsTransID and a bad final status give "acsTransID,transStatus".
        if (!invalid.isEmpty()) {
            protocolError("203", "Data element not in the required format or value is invalid as defined in Table A.1",
                    invalid);
            return;
        }

        if (completed) {
            // Any valid final status other than AUTHENTICATED, such as a denial, is reported as
            // NOT_AUTHENTICATED.
            finish(status == TransactionStatus.AUTHENTICATED ? TransactionResult.AUTHENTICATED
                    : TransactionResult.NOT_AUTHENTICATED, new Bundle());
        } else {
            // Saving the CRes lets isRestorable bring the same challenge back on a recreated
            // screen.
            transactionContext.setLastChallenge(response);
            activity.openFragment(ChallengeFragment.newInstance(response));
        }
    }

    /**
     * The error is attributed to the SDK and marks the CRes as the message in error, so the app
     * can tell it apart from an error the ACS itself sent.
     */
    private void protocolError(String code, String description, Set<String> elements) {
        Bundle details = new Bundle();
        details.putString("error_code", code);
        details.putString("error_component", ErrorComponent.THREE_DS_SDK.getValue());
        details.putString("msg", description);
        details.putString("detail", android.text.TextUtils.join(",", elements));
        details.putString("error_message_type", MessageType.C_RES.getValue());
        finish(TransactionResult.PROTOCOL_ERROR, details);
    }

    /**
     * With no listener, no outcome is reported, but the executor still stops. The listener reports
     * only the first outcome it receives.
     */
    private void finish(TransactionResult result, Bundle details) {
        ChallengeCompletionListener listener = transactionContext.getCompletionListener();
        if (listener != null) {
            listener.onChallengeFinished(result, details);
        }
        executor.shutdown();
    }

    /**
     * Non-primitive members come back as their JSON text, so an array such as challengeSelectInfo
     * counts as present rather than null.
     */
    private static String text(JsonObject json, String name) {
        JsonElement element = json.get(name);
        return element == null || element.isJsonNull() ? null
                : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
