/*
 * Carries one 3DS transaction from creation to its challenge result. The constructor creates a
 * transaction id and device keys and builds device data, and getAuthenticationRequest adds any SCA
 * device info and encrypts that data. startChallengeFlow verifies the ACS signed content, checks
 * the key it holds and launches the challenge screen. The outcome returns as a local broadcast
 * that the receiver maps onto ChallengeStatusReceiver callbacks before closing the transaction.
 * close clears every field but the message version, and for message version 2.2.0 the public
 * entry points then throw;
 * initSession must run before getAuthenticationRequest for SCA info to be added.
 */
package com.brirara.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.emvco.threeds.core.AuthenticationRequestParameters;
import org.emvco.threeds.core.ChallengeParameters;
import org.emvco.threeds.core.ChallengeStatusReceiver;
import org.emvco.threeds.core.CompletionEvent;
import org.emvco.threeds.core.ConfigParameters;
import org.emvco.threeds.core.ProtocolErrorEvent;
import org.emvco.threeds.core.ProtocolErrorMessage;
import org.emvco.threeds.core.RuntimeErrorEvent;
import org.emvco.threeds.core.Transaction;
import org.emvco.threeds.core.exceptions.InvalidInputException;
import org.emvco.threeds.core.exceptions.SDKRuntimeException;

public final class TransactionImpl implements Transaction {

    private static final String TAG = "TransactionImpl";
    private Context context;
    private String transactionId;
    private String sdkReferenceNumber;
    private String sdkAppId;
    private ConfigParameters configParameters;
    private UsdkThreeDS2ServiceImpl service;
    /**
     * Generated once in the constructor. Its encryption key encrypts device data, and its public
     * key bytes are sent in the request and later compared with the key in the ACS signed content.
     */
    private DeviceEncryptionKeys deviceEncryptionKeys;
    /**
     * Created in startChallengeFlow from the verified signed JSON. Its private key and key id go
     * into the challenge request.
     */
    private EphemeralKeyPair ephemeralKeyPair;
    /**
     * V2_1_0 changes URL validation and the shape of protocol errors, and V2_2_0 turns on the
     * closed-transaction checks.
     */
    private MessageVersion messageVersion;
    private DeviceData deviceData;
    /**
     * Set only by initSession. While it is null, getAuthenticationRequest adds no SCA device info.
     */
    private ScaSession scaSession;
    /**
     * When true, the start, finish and challenge records of UsdkUsageCounter are skipped.
     */
    private boolean usageCounterDisabled;

    /**
     * Generates a random UUID as the transaction id and creates the device keys. Key generation
     * failure escapes as the SDKRuntimeException thrown by createEncryptionKeys.
     */
    TransactionImpl(ConfigParameters configParameters, UsdkThreeDS2ServiceImpl service,
                    String messageVersion, boolean usageCounterDisabled) {
        this.context = service.getContext();
        this.usageCounterDisabled = usageCounterDisabled;
        this.transactionId = UUID.randomUUID().toString();
        this.configParameters = configParameters;
        this.service = service;
        this.deviceEncryptionKeys = createEncryptionKeys();
        this.messageVersion = EnumUtils.parse(MessageVersion.class, messageVersion);

        service.getAttributes().getMap().get("C018").value = new Attribute.Value(transactionId);
        deviceData = new DeviceData.Builder(service.getAttributes()).build();

        if (!usageCounterDisabled) {
            UsdkUsageCounter usageCounter = new UsdkUsageCounter();
            String sdkAppId = configParameters.getSdkAppId();
            usageCounter.startTransaction(context, sdkAppId, messageVersion, transactionId);
        }
    }

    /**
     * Wraps any key generation failure in an SDKRuntimeException with the device-information
     * encryption code and the original cause, so constructing the transaction fails outright.
     */
    private DeviceEncryptionKeys createEncryptionKeys() {
        try {
            DirectoryServerValidator validator = new DirectoryServerValidator();
            return validator.generateKeys();
        } catch (Exception exc) {
            throw new SDKRuntimeException(Error.DEVICE_INFORMATION_ENCRYPTION_FAILURE.getDescription(),
                                          Error.DEVICE_INFORMATION_ENCRYPTION_FAILURE.getCode(), exc);
        }
    }

    /**
     * Throws InvalidInputException on the first rule that fails: a null activity, parameters or
     * receiver. For versions other than 2.1.0, a non-empty requestor app URL that is not a valid
     * URI also fails. An empty server transaction id, ACS reference number, signed content or
     * ACS transaction id fails, as does a timeout below 5.
     */
    private void validateChallengeParameters(Activity currentActivity, ChallengeParameters challengeParameters,
                                             ChallengeStatusReceiver challengeStatusReceiver, int timeOut) {

        if (currentActivity == null) {
            throw new InvalidInputException("'currentActivity' parameter can not be null", null);
        }

        if (challengeParameters == null) {
            throw new InvalidInputException("'challengeParameters' parameter can not be null", null);
        }

        if (challengeStatusReceiver == null) {
            throw new InvalidInputException("'challengeStatusReceiver' parameter can not be null", null);
        }

        if (MessageVersion.V2_1_0 != messageVersion
                && !TextUtils.isEmpty(challengeParameters.getRequestorAppUrl())) {
            try {
                new java.net.URI(challengeParameters.getRequestorAppUrl());
            } catch (Exception exc) {
                throw new InvalidInputException(
                        "'threeDSRequestorAppURL' challenge parameter is in invalid format", exc);
            }
        }
        if (TextUtils.isEmpty(challengeParameters.getServerTransactionId())) {
            throw new InvalidInputException("'threeDSServerTransactionID' challenge parameter can not be null", null);
        }
        if (TextUtils.isEmpty(challengeParameters.getAcsRefNumber())) {
            throw new InvalidInputException("'acsRefNumber' challenge parameter can not be null", null);
        }
        if (TextUtils.isEmpty(challengeParameters.getAcsSignedContent())) {
            throw new InvalidInputException("'acsSignedContent' challenge parameter can not be null", null);
        }
        if (TextUtils.isEmpty(challengeParameters.getAcsTransactionId())) {
            throw new InvalidInputException("'acsTransactionID' challenge parameter can not be null", null);
        }
        // The timeout is in minutes, matching the deadline computed in startChallengeFlow.
        // Example: 4 throws and 5 passes.
        if (timeOut < 5) {
            throw new InvalidInputException("Timeout interval of less than 5 minutes", null);
        }
    }

    // compares two JSON strings containing a map
    private boolean areJsonMapsEqual(String json, String otherJson) {
        Gson gson = JsonUtils.getGson();
        // Both strings are parsed as maps from string to string, so key order and whitespace do
        // not matter: {"a":"1","b":"2"} equals {"b":"2","a":"1"}. Malformed JSON makes Gson throw,
        // and startChallengeFlow reports that as a runtime error.
        return gson.fromJson(json, new TypeToken<Map<String, String>>() {}.getType()).equals(
                gson.fromJson(otherJson, new TypeToken<Map<String, String>>() {}.getType()));
    }

    /**
     * Drops all references so the transaction no longer holds the context, keys or session. The
     * broadcast receiver calls it after delivering a result, and afterwards the 2.2.0 checks see
     * the null transactionId and throw.
     */
    public void close() {
        context = null;
        transactionId = null;
        sdkReferenceNumber = null;
        configParameters = null;
        service = null;
        deviceEncryptionKeys = null;
        ephemeralKeyPair = null;
        deviceData = null;
        scaSession = null;
    }

    @Override
    public AuthenticationRequestParameters getAuthenticationRequest() {
        if (messageVersion == MessageVersion.V2_2_0 && transactionId == null) {
            throw new SDKRuntimeException("Transaction has been closed",
                                          Error.GENERIC_SDK_ERROR.getCode(), null);
        }

        // SCA info is built only when a session and its SCA data both exist. Each matching method
        // adds its part to one shared ScaDeviceInfo, which is attached only if at least one method
        // matched. Example: DEVICE_COOKIE plus USDK_PROMPT_TEXT gives one object with a cookie and
        // a prompt map, and no local bio auth.
        if (scaSession != null) {
            ScaData scaData = scaSession.getScaData();
            if (scaData != null) {
                ScaDeviceInfo scaDeviceInfo = null;
                if (scaData.getMethods().contains("DEVICE_COOKIE")) {
                    scaDeviceInfo = new ScaDeviceInfo();
                    String deviceCookie = scaData.getDeviceCookie();
                    scaDeviceInfo.setDeviceCookie(deviceCookie);

                    // This record runs whether or not usageCounterDisabled is set. It uses the
                    // transaction id and the issuer and ACS reference from the SCA data.
                    UsdkUsageCounter usageCounter = new UsdkUsageCounter();
                    String issuerId = scaData.getIssuerId();
                    String acsRefNum = scaData.getAcsReferenceNumber();
                    usageCounter.recordDeviceCookie(context, transactionId, issuerId, acsRefNum);
                }
                if (scaData.getMethods().contains("USDK_PROMPT_TEXT")) {
                    if (scaDeviceInfo == null) {
                        scaDeviceInfo = new ScaDeviceInfo();
                    }
                    scaDeviceInfo.setUsdkPrompt(scaSession.getPromptInput(), scaSession.getPromptTyping());
                }
                if (scaData.getMethods().contains("USDK_PROMPT_LOCAL_BIO_AUTH")) {
                    if (scaDeviceInfo == null) {
                        scaDeviceInfo = new ScaDeviceInfo();
                    }
                    scaDeviceInfo.setLocalBioAuth(scaSession.getLocalBioAuth());
                }
                if (scaDeviceInfo != null) {
                    deviceData.addScaDeviceInfo(scaDeviceInfo);
                }
            }
        }

        // The local string shadows the deviceData field. A serialization failure becomes an
        // SDKRuntimeException with a resource message and no cause.
        String deviceData;
        try {
            deviceData = this.deviceData.toString();
        } catch (Exception exc) {
            throw new SDKRuntimeException(service.getContext().
                            getString(R.string.formatting_device_data_error_msg),
                    Error.GENERIC_SDK_ERROR.getCode(), null);
        }

        // The usage record is finished before encryption, so it is written even if the encryption
        // below then fails.
        if (!usageCounterDisabled) {
            UsdkUsageCounter usageCounter = new UsdkUsageCounter();
            usageCounter.finishTransaction(context, transactionId);
        }

        // Encrypts the serialized device data with the app id, issuer id, signature bytes and
        // device encryption key. Any exception here, including one from a null config value, is
        // rethrown as a device-information encryption error without its cause.
        try {
            DirectoryServerValidator validator = new DirectoryServerValidator();
            ConfigParameters configParameters = this.configParameters;
            String sdkAppId = configParameters.getSdkAppId();
            String issuerId = configParameters.getIssuerId();
            String sdkSignature = configParameters.getSdkSignature();
            byte[] sdkSignatureBytes = sdkSignature.getBytes();
            byte[] deviceEncryptionKeyBytes = deviceEncryptionKeys.getEncryptionKey();
            String encryptedDeviceData = validator.encryptDeviceData(deviceData, sdkAppId, issuerId,
                                                                     sdkSignatureBytes, deviceEncryptionKeyBytes);
            byte[] deviceEncryptionKeyPublicKey = deviceEncryptionKeys.getPublicKeyBytes();
            // The public key bytes become text in the platform default charset. The same
            // conversion is used for the comparison in startChallengeFlow.
            String publicKey = new String(deviceEncryptionKeyPublicKey);
            String sdkVersion = "3DS_LOA_SDK_MSIG_020200_00790";

            return new AuthenticationRequestParameters(transactionId, encryptedDeviceData, publicKey,
                                                       service.getDeviceInfo(), sdkVersion,
                                                       this.messageVersion.getValue());
        } catch (Exception exc) {
            throw new SDKRuntimeException(service.getContext().
                            getString(R.string.encrypting_device_data_error_msg),
                    Error.DEVICE_INFORMATION_ENCRYPTION_FAILURE.getCode(), null);
        }
    }

    /**
     * Builds the progress dialog shown during the challenge. A configured message string takes
     * precedence over the message resource id.
     */
    public ProgressDialog createProgressDialog(Activity currentActivity) {
        if (messageVersion == MessageVersion.V2_2_0 && transactionId == null) {
            throw new SDKRuntimeException("Transaction has been closed",
                                          Error.GENERIC_SDK_ERROR.getCode(), null);
        }

        ChallengeProgressDialog progressDialog = ChallengeProgressDialog.create(currentActivity, 0);
        if (configParameters.getProgressMessage() != null) {
            progressDialog.setMessage(configParameters.getProgressMessage());
        } else {
            progressDialog.setMessageResId(configParameters.getProgressMessageResId());
        }

        return progressDialog;
    }

    @Override
    public void startChallenge(Activity currentActivity, ChallengeParameters challengeParameters,
                               ChallengeStatusReceiver challengeStatusReceiver, int timeOut) {
        // Measures screen width, height and density from the activity and passes them into the
        // shared challenge flow.
        startChallengeFlow(currentActivity, challengeParameters, challengeStatusReceiver, timeOut,
                           JsonUtils.getScreenWidth(currentActivity), JsonUtils.getScreenHeight(currentActivity),
                           JsonUtils.getScreenDensity(currentActivity));
    }

    /**
     * The closed-state and input checks throw straight to the caller. Any failure after them is
     * reported only through challengeStatusReceiver.runtimeError, and the method returns without
     * launching. On success it records the challenge, registers the result receiver and launches
     * the challenge screen.
     */
    void startChallengeFlow(final Activity currentActivity, ChallengeParameters challengeParameters,
                            final ChallengeStatusReceiver challengeStatusReceiver,
                            int timeOut, Integer screenWidth, Integer screenHeight, Integer screenDensity) {
        if (messageVersion == MessageVersion.V2_2_0 && transactionId == null) {
            throw new SDKRuntimeException("Transaction has been closed",
                                          Error.GENERIC_SDK_ERROR.getCode(), null);
        }

        validateChallengeParameters(currentActivity, challengeParameters, challengeStatusReceiver, timeOut);

        // The deadline is an absolute wall-clock time. For example, timeOut 5 adds 300000 ms to
        // the current time.
        final long deadline = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(timeOut);

        try {
            service.getConfigParameters().getParameter("com.brirara.demo.demo_group", "acs_signed_content_verifying_key");
            DirectoryServerValidator validator = new DirectoryServerValidator();
            // The signed content is verified with the SDK secret bytes, and the signed JSON it
            // yields is what the ephemeral key pair is created from.
            String signedJson = validator.verifyAcsSignedContent(challengeParameters.getAcsSignedContent(), configParameters.getSdkSecret().getBytes());

            ephemeralKeyPair = EphemeralKeyPair.create(currentActivity, signedJson);
            String ephemeralPubKey = ephemeralKeyPair.getPublicKey();
            String publicKey = new String(deviceEncryptionKeys.getPublicKeyBytes());
            // The key from the signed content must equal, as a JSON map, the public key this
            // transaction sent. Otherwise a runtime error naming sdkEphemPubKey is reported and no
            // challenge starts.
            if (!areJsonMapsEqual(ephemeralPubKey, publicKey)) {
                String errorMsg = "Incorrect SdkEphemPubKey received: " + ephemeralKeyPair.getPublicKey();
                errorMsg = "Incorrect Public Key received: " + new String(deviceEncryptionKeys.getPublicKeyBytes());
                challengeStatusReceiver.runtimeError(
                        new RuntimeErrorEvent(
                                Error.GENERIC_SDK_ERROR.getCode(),
                                currentActivity.getString(R.string.invlid_payload_parameter, "sdkEphemPubKey")));
                return;
            }
        } catch (Exception e) {
            challengeStatusReceiver.runtimeError(
                    new RuntimeErrorEvent(
                            Error.GENERIC_SDK_ERROR.getCode(), e.getMessage()));
            return;
        }

        if (!usageCounterDisabled) {
            UsdkUsageCounter usageCounter = new UsdkUsageCounter();
            usageCounter.recordChallenge(context, transactionId, challengeParameters.getAcsRefNumber(),
                                         challengeParameters.getAcsTransactionId(),
                                         challengeParameters.getServerTransactionId(),
                                         ephemeralKeyPair.getKeyId());
        }

        // One receiver handles both actions, and checkState is ignored. Any other action must
        // carry a result extra holding a TransactionResult constant name such as AUTHENTICATED; a
        // missing or unknown name makes valueOf throw.
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("checkState".equals(intent.getAction())) {
                    return;
                }

                TransactionResult transactionResult =
                        TransactionResult.valueOf(intent.getStringExtra("result"));
                // Authenticated and not-authenticated outcomes both complete, with status Y or N
                // from TransactionStatus.
                if (transactionResult == TransactionResult.AUTHENTICATED) {
                    challengeStatusReceiver.completed(
                            new CompletionEvent(transactionId, TransactionStatus.AUTHENTICATED.getValue()));
                } else if (transactionResult == TransactionResult.NOT_AUTHENTICATED) {
                    challengeStatusReceiver.completed(
                            new CompletionEvent(transactionId, TransactionStatus.NOT_AUTHENTICATED.getValue()));
                } else if (transactionResult == TransactionResult.CANCELLED) {
                    challengeStatusReceiver.cancelled();
                } else if (transactionResult == TransactionResult.PROTOCOL_ERROR) {
                    String errorCode = intent.getStringExtra("error_code");
                    String errorComponent = intent.getStringExtra("error_component");
                    String errorDescription = intent.getStringExtra("msg");
                    String errorDetail = intent.getStringExtra("detail");
                    String errorMessageType = intent.getStringExtra("error_message_type");

                    ProtocolErrorMessage errorMessage;
                    // Version 2.1.0 builds the error message with the transaction id. Later
                    // versions pass the component, message type and version instead.
                    if (MessageVersion.V2_1_0.equals(messageVersion)) {
                        errorMessage =
                                new ProtocolErrorMessage(transactionId, errorCode, errorDescription, errorDetail);
                    } else {
                        errorMessage = new ProtocolErrorMessage(errorCode, errorComponent, errorDescription,
                                                                errorDetail, errorMessageType, messageVersion.getValue());
                    }
                    challengeStatusReceiver.protocolError(new ProtocolErrorEvent(transactionId, errorMessage));
                } else if (transactionResult == TransactionResult.RUNTIME_ERROR) {
                    String errorCode = intent.getStringExtra("error_code");
                    String errorDescription = intent.getStringExtra("msg");
                    challengeStatusReceiver.runtimeError(new RuntimeErrorEvent(errorCode, errorDescription));
                } else if (transactionResult == TransactionResult.TIMEOUT) {
                    challengeStatusReceiver.timedout();
                }
                // After any handled result, the shared challenge state is reset and the receiver
                // removes itself from both registrations. The transaction is then closed, so the
                // receiver gets no further broadcasts.
                ChallengeState.reset();
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                TransactionImpl.this.close();
            }
        };

        // Registration happens before launch, so the receiver is already in place when the
        // challenge screen broadcasts its result.
        LocalBroadcastManager.getInstance(currentActivity).registerReceiver(
                broadcastReceiver, new IntentFilter("challengesFinished"));
        LocalBroadcastManager.getInstance(currentActivity).registerReceiver(
                broadcastReceiver, new IntentFilter("checkState"));

        ChallengeRequest challengeRequest = new ChallengeRequest();
        challengeRequest.setChallengeParameters(challengeParameters);
        challengeRequest.setTransactionId(transactionId);
        challengeRequest.setUiCustomizer(service.getUiCustomizer());
        challengeRequest.setDeadline(deadline);
        challengeRequest.setEncryptionKeys(deviceEncryptionKeys);
        challengeRequest.setEphemeralPrivateKey(ephemeralKeyPair.getPrivateKey());
        challengeRequest.setEphemeralKeyId(ephemeralKeyPair.getKeyId());
        challengeRequest.setMessageVersion(messageVersion);
        // This is null unless initSession ran earlier.
        challengeRequest.setSdkReferenceNumber(getSdkReferenceNumber());
        challengeRequest.setScreenWidth(screenWidth);
        challengeRequest.setScreenHeight(screenHeight);
        challengeRequest.setScreenDensity(screenDensity);
        service.getConfigParameters().getParameter("com.brirara.demo.demo_group", "screen_protection_key");
        // Screen protection is always enabled on the request.
        boolean enabled = true;
        challengeRequest.setProtectionEnabled(enabled);

        ChallengeLauncher challengeLauncher = new ChallengeLauncher(currentActivity, challengeRequest);
        challengeLauncher.launch();
    }

    /**
     * Stores the reference number that challenge requests carry and opens the SCA session that
     * getAuthenticationRequest reads. Calling it again replaces both.
     */
    void initSession(String sdkReferenceId) {
        this.sdkReferenceNumber = sdkReferenceId;
        scaSession = new ScaSession(context, sdkReferenceId);
    }

    String getSdkReferenceNumber() {
        return sdkReferenceNumber;
    }

    void setSdkAppId(String sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    String getTransactionId() {
        return transactionId;
    }
}
