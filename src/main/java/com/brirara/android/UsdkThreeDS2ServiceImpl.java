/*
 * The SDK's service, one per process. initialize keeps the app's configuration and look, and reads
 * the device attributes once; createTransaction makes a transaction for a directory server of
 * directoryServers (its public key is the configuration parameter "ds_public_key", base64 X.509,
 * in the group named by the server's id); authenticate runs a whole authentication on AuthActivity
 * and hands its outcome to the app's receiver.
 */
package com.brirara.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.emvco.threeds.core.ChallengeStatusReceiver;
import org.emvco.threeds.core.ConfigParameters;
import org.emvco.threeds.core.DirectoryServerInfo;
import org.emvco.threeds.core.Transaction;
import org.emvco.threeds.core.exceptions.InvalidInputException;
import org.emvco.threeds.core.exceptions.SDKRuntimeException;
import org.emvco.threeds.core.ui.UiCustomization;

public final class UsdkThreeDS2ServiceImpl {

    static final String SDK_VERSION = "2.2.0";
    static final String SDK_REFERENCE_NUMBER = "3DS_LOA_SDK_MSIG_020200_00790";
    /** The configuration group and name of a directory server's public key. */
    static final String DS_PUBLIC_KEY = "ds_public_key";

    private static final UsdkThreeDS2ServiceImpl INSTANCE = new UsdkThreeDS2ServiceImpl();
    private static final SdkSessionHolder SESSION = new SdkSessionHolder();

    /** The directory servers the app works with, by their identifier (RID). */
    public final Map<String, DirectoryServerInfo> directoryServers = new LinkedHashMap<>();

    private Context context;
    private ConfigParameters configParameters;
    private UiCustomizer uiCustomizer;
    private Attributes attributes;
    private String directoryServerId;

    private UsdkThreeDS2ServiceImpl() {
    }

    public static UsdkThreeDS2ServiceImpl getInstance() {
        return INSTANCE;
    }

    static SdkSessionHolder getSession() {
        return SESSION;
    }

    public synchronized void initialize(Context context, ConfigParameters configParameters, UiCustomization uiCustomization) {
        if (context == null || configParameters == null) {
            throw new InvalidInputException("'context' and 'configParameters' can not be null", null);
        }
        this.context = context.getApplicationContext();
        this.configParameters = configParameters;
        this.uiCustomizer = new UiCustomizer(uiCustomization);
        this.attributes = new Attributes();
        attributes.gather(this.context, getDeviceInfo(), SDK_VERSION, SDK_REFERENCE_NUMBER);
    }

    /**
     * A transaction with the directory server for the message version; an unknown server or
     * version is an input error, and a server without a configured key fails the key step.
     */
    public synchronized Transaction createTransaction(String directoryServerId, String messageVersion) {
        if (context == null) {
            throw new SDKRuntimeException("The SDK is not initialized", Error.GENERIC_SDK_ERROR.getCode(), null);
        }
        if (!directoryServers.containsKey(directoryServerId)) {
            throw new InvalidInputException("Unknown directory server: " + directoryServerId, null);
        }
        if (!MessageVersion.isSupported(messageVersion)) {
            throw new InvalidInputException("Unsupported message version: " + messageVersion, null);
        }
        this.directoryServerId = directoryServerId;
        boolean usageCounterDisabled = "true".equals(configParameters.getParameter(null, "usage_counter_disabled"));
        TransactionImpl transaction = new TransactionImpl(configParameters, this, messageVersion, usageCounterDisabled);
        transaction.initSession(SDK_REFERENCE_NUMBER);
        return transaction;
    }

    /**
     * Opens the app's session with its receiver and starts AuthActivity, which asks the 3DS server
     * for the card's directory servers, lets the member choose one if there are several, sends the
     * authentication request and runs the challenge if the ACS asks for one.
     */
    public void authenticate(Activity activity, AuthData authData, ChallengeStatusReceiver receiver) {
        if (activity == null || authData == null || receiver == null) {
            throw new InvalidInputException("'activity', 'authData' and 'receiver' can not be null", null);
        }
        SESSION.sdkSession = receiver;
        activity.startActivity(new Intent(activity, AuthActivity.class).putExtra("authData", authData));
    }

    Context getContext() {
        return context;
    }

    Attributes getAttributes() {
        return attributes;
    }

    ConfigParameters getConfigParameters() {
        return configParameters;
    }

    UiCustomizer getUiCustomizer() {
        return uiCustomizer;
    }

    /**
     * The SDK app id: the configured one, else this installation's own, a UUID made once and kept
     * in the SDK's storage.
     */
    String getDeviceInfo() {
        if (configParameters.getSdkAppId() != null) {
            return configParameters.getSdkAppId();
        }
        SharedPreferences preferences = context.getSharedPreferences("usdk_app", Context.MODE_PRIVATE);
        String sdkAppId = preferences.getString("sdkAppId", null);
        if (sdkAppId == null) {
            sdkAppId = UUID.randomUUID().toString();
            preferences.edit().putString("sdkAppId", sdkAppId).apply();
        }
        return sdkAppId;
    }

    /** The public key of the directory server of the transaction being created, or null. */
    byte[] getDirectoryServerKey() {
        String key = configParameters == null ? null : configParameters.getParameter(directoryServerId, DS_PUBLIC_KEY);
        return key == null ? null : Base64.getDecoder().decode(key);
    }
}
