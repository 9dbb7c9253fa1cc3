/*
 * Runs one authentication for AuthActivity. startAuth asks the app's 3DS server which directory
 * servers support the card and with which message version (the "supported version by DS"
 * response); of those the SDK knows, a single one is used at once and several go to the
 * activity's selection dialog. With the chosen server it creates the transaction, sends the
 * authentication request with the encrypted device data, and either reports the frictionless
 * outcome or starts the challenge. Every outcome reaches the session's receiver and closes the
 * activity. Network calls run on a worker thread; their answers are handled on the main thread.
 */
package com.brirara.android;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.emvco.threeds.core.AuthenticationRequestParameters;
import org.emvco.threeds.core.ChallengeParameters;
import org.emvco.threeds.core.ChallengeStatusReceiver;
import org.emvco.threeds.core.CompletionEvent;
import org.emvco.threeds.core.ProtocolErrorEvent;
import org.emvco.threeds.core.RuntimeErrorEvent;
import org.emvco.threeds.core.Transaction;

/**
 * Keeps the state of one authentication across its steps: the saved versions response, the
 * transaction and its id. The expected order is start, then startAuth or restoreState, then
 * authenticate, then onAuthenticationResponse, and finally finish. release detaches the activity
 * and can come at any point.
 */
final class AuthController {

    /** The selection dialog's answer. */
    interface Callback {
        /**
         * Reports the selection dialog's outcome: either a chosen server or a cancellation.
         */
        void onDsSelected(DirectoryServerItem directoryServerItem);

        void onCancelled();
    }

    /** The challenge timeout in minutes, the least the SDK accepts. */
    private static final int CHALLENGE_TIMEOUT = 5;

    /**
     * With a single worker thread, network calls run one at a time, in the order they were
     * submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posting to the main looper makes answers, receiver calls and activity calls run on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UsdkThreeDS2ServiceImpl service;
    /**
     * Set to null by release. Each posted answer checks it before doing anything.
     */
    private AuthActivity activity;
    private AuthData authData;
    /**
     * The raw JSON of the versions answer. authenticate reads threeDSServerTransID from it again,
     * and the activity can save it for restoreState.
     */
    private String supportedVersionByDsResponse;
    private Transaction transaction;
    private String transactionId;

    AuthController(AuthActivity activity, UsdkThreeDS2ServiceImpl service) {
        this.activity = activity;
        this.service = service;
    }

    /**
     * Must come before startAuth, because call and every request read authData.
     */
    void start(AuthData authData) {
        this.authData = authData;
    }

    /**
     * Sends only the account number. The answer goes to onSupportedVersions on the main thread.
     */
    void startAuth(final SdkSessionHolder session) {
        final JsonObject request = new JsonObject();
        request.addProperty("acctNumber", authData.getAcctNumber());
        call("/versions", request, session, new Answer() {
            @Override
            public void handle(String body) {
                onSupportedVersions(body, session);
            }
        });
    }

    /** Resumes at the selection step with the response saved before the activity was recreated. */
    void restoreState(String supportedVersionByDsResponse, SdkSessionHolder session) {
        // Runs outside call, so a parse failure here reaches the caller instead of handleError.
        onSupportedVersions(supportedVersionByDsResponse, session);
    }

    /**
     * The receiver may be absent, and the event then goes nowhere. finish runs in either case,
     * closing any transaction and the activity.
     */
    void handleError(Exception e, SdkSessionHolder session) {
        ChallengeStatusReceiver receiver = session.sdkSession;
        if (receiver != null) {
            receiver.runtimeError(new RuntimeErrorEvent(Error.GENERIC_SDK_ERROR.getCode(), e.getMessage()));
        }
        finish();
    }

    String getTransactionId() {
        return transactionId;
    }

    String getSupportedVersionByDsResponse() {
        return supportedVersionByDsResponse;
    }

    /** Drops the activity and stops pending calls; answers arriving later are ignored. */
    void release() {
        // Answers that arrive afterwards return early because activity is null. shutdownNow also
        // interrupts a request that is still running.
        activity = null;
        executor.shutdownNow();
    }

    private void onSupportedVersions(String response, final SdkSessionHolder session) {
        supportedVersionByDsResponse = response;
        List<DirectoryServerItem> items = new ArrayList<>();
        // Expects an object with a dsVersions array whose entries hold dsIdentifier and
        // messageVersion. A missing key throws, and inside call that lands in handleError.
        JsonArray servers = JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("dsVersions");
        for (JsonElement element : servers) {
            JsonObject server = element.getAsJsonObject();
            String dsIdentifier = server.get("dsIdentifier").getAsString();
            String messageVersion = server.get("messageVersion").getAsString();
            // Keeps only servers registered with the service and versions that MessageVersion
            // accepts. For example, three entries with one unknown server leave two items, which
            // opens the dialog.
            if (service.directoryServers.containsKey(dsIdentifier) && MessageVersion.isSupported(messageVersion)) {
                items.add(new DirectoryServerItem(dsIdentifier, messageVersion));
            }
        }
        if (items.isEmpty()) {
            handleError(new IllegalStateException("No supported directory server for the card"), session);
        } else if (items.size() == 1) {
            authenticate(items.get(0), session);
        } else {
            // Choosing a server continues with authenticate. Cancelling tells the receiver and
            // closes the activity.
            activity.showDsSelectionDialog(activity, items, new Callback() {
                @Override
                public void onDsSelected(DirectoryServerItem directoryServerItem) {
                    authenticate(directoryServerItem, session);
                }

                @Override
                public void onCancelled() {
                    ChallengeStatusReceiver receiver = session.sdkSession;
                    if (receiver != null) {
                        receiver.cancelled();
                    }
                    finish();
                }
            });
        }
    }

    private void authenticate(DirectoryServerItem item, final SdkSessionHolder session) {
        try {
            // The transaction is kept so that finish can close it and a challenge can later start
            // on it.
            transaction = service.createTransaction(item.getDsIdentifier(), item.getMessageVersion());
            AuthenticationRequestParameters parameters = transaction.getAuthenticationRequest();
            transactionId = parameters.getSdkTransactionId();
            JsonObject request = new JsonObject();
            // Reread from the saved versions answer. If the field is missing, this throws into the
            // catch below.
            request.addProperty("threeDSServerTransID", JsonParser.parseString(supportedVersionByDsResponse)
                    .getAsJsonObject().get("threeDSServerTransID").getAsString());
            request.addProperty("dsIdentifier", item.getDsIdentifier());
            request.addProperty("acctNumber", authData.getAcctNumber());
            request.addProperty("purchaseAmount", authData.getPurchaseAmount());
            request.addProperty("purchaseCurrency", authData.getPurchaseCurrency());
            request.addProperty("sdkTransID", transactionId);
            request.addProperty("sdkAppID", parameters.getSdkAppId());
            request.addProperty("sdkReferenceNumber", parameters.getSdkReferenceNumber());
            // Parsed so the key is sent as a nested JSON object rather than as a quoted string.
            request.add("sdkEphemPubKey", JsonParser.parseString(parameters.getSdkEphemeralPublicKey()));
            request.addProperty("sdkEncData", parameters.getDeviceData());
            request.addProperty("messageVersion", parameters.getMessageVersion());
            call("/authenticate", request, session, new Answer() {
                @Override
                public void handle(String body) {
                    onAuthenticationResponse(JsonParser.parseString(body).getAsJsonObject(), session);
                }
            });
        } catch (Exception e) {
            // Covers failures while building the transaction or the request. Errors in the network
            // answer are caught inside call.
            handleError(e, session);
        }
    }

    /** C starts the challenge; any other status is the final, frictionless outcome. */
    private void onAuthenticationResponse(JsonObject response, final SdkSessionHolder session) {
        // A missing transStatus throws, and call's handler routes that to handleError.
        String transStatus = response.get("transStatus").getAsString();
        // Any value other than the challenge status, including one not listed in
        // TransactionStatus, is passed through unchanged as the completion's status.
        if (!TransactionStatus.CHALLENGE_REQUESTED.getValue().equals(transStatus)) {
            ChallengeStatusReceiver receiver = session.sdkSession;
            if (receiver != null) {
                receiver.completed(new CompletionEvent(transactionId, transStatus));
            }
            finish();
            return;
        }
        // Built from four fields of the authentication answer, with null as the fifth argument.
        ChallengeParameters parameters = new ChallengeParameters(
                response.get("threeDSServerTransID").getAsString(), response.get("acsTransID").getAsString(),
                response.get("acsReferenceNumber").getAsString(), response.get("acsSignedContent").getAsString(), null);
        // Each outcome is forwarded to the session's receiver and then finish closes the
        // transaction and activity. The timeout is the five-minute constant.
        transaction.startChallenge(activity, parameters, new ChallengeStatusReceiver() {
            @Override
            public void completed(CompletionEvent completionEvent) {
                session.sdkSession.completed(completionEvent);
                finish();
            }

            @Override
            public void cancelled() {
                session.sdkSession.cancelled();
                finish();
            }

            @Override
            public void timedout() {
                session.sdkSession.timedout();
                finish();
            }

            @Override
            public void protocolError(ProtocolErrorEvent protocolErrorEvent) {
                session.sdkSession.protocolError(protocolErrorEvent);
                finish();
            }

            @Override
            public void runtimeError(RuntimeErrorEvent runtimeErrorEvent) {
                session.sdkSession.runtimeError(runtimeErrorEvent);
                finish();
            }
        }, CHALLENGE_TIMEOUT);
    }

    private interface Answer {
        void handle(String body) throws Exception;
    }

    /**
     * The path is appended to the base URL as is, so a base ending in a slash yields a double
     * slash.
     */
    private void call(final String path, final JsonObject request, final SdkSessionHolder session, final Answer answer) {
        final String url = authData.getThreeDsServerUrl() + path;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                Exception failure = null;
                try {
                    // Runs on the worker thread. The body or the failure is copied into final
                    // variables for the main-thread task.
                    body = ThreeDsHttp.post(url, "application/json; charset=utf-8", request.toString());
                } catch (Exception e) {
                    failure = e;
                }
                final String answered = body;
                final Exception failed = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A released controller ignores the answer, so no receiver is called and
                        // nothing is finished.
                        if (activity == null) {
                            return;
                        }
                        try {
                            if (failed != null) {
                                // Rethrowing sends network failures down the same handleError path
                                // as exceptions thrown by the answer handler.
                                throw failed;
                            }
                            answer.handle(answered);
                        } catch (Exception e) {
                            handleError(e, session);
                        }
                    }
                });
            }
        });
    }

    /**
     * Nulling the transaction after close means a second finish does not close it again. The
     * activity is finished only while it is still attached.
     */
    private void finish() {
        if (transaction != null) {
            transaction.close();
            transaction = null;
        }
        if (activity != null) {
            activity.finish();
        }
    }
}
