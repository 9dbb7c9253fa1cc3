/*
 * Holds the SCA details that TransactionImpl attaches to device data before it builds the
 * authentication request. Each setter shapes one part of those details. The prompt setter stores a
 * new map with two entries. The webauthn setter parses a credential JSON string with the shared
 * Gson instance and nests it under a login entry, so the credential is held as a parsed map rather
 * than as raw text.
 */
package com.brirara.android;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ScaDeviceInfo {

    private String deviceCookie;
    private Map<String, String> usdkPrompt;
    private LocalBioAuth localBioAuth;
    private Map<String, Object> webauthn;
    private String deviceAngle;

    public String getDeviceAngle() {
        return deviceAngle;
    }

    public String getDeviceCookie() {
        return deviceCookie;
    }

    public LocalBioAuth getLocalBioAuth() {
        return localBioAuth;
    }

    public Map<String, String> getUsdkPrompt() {
        return usdkPrompt;
    }

    public Map<String, Object> getWebauthn() {
        return webauthn;
    }

    public void setDeviceAngle(String deviceAngle) {
        this.deviceAngle = deviceAngle;
    }

    public void setDeviceCookie(String deviceCookie) {
        this.deviceCookie = deviceCookie;
    }

    public void setLocalBioAuth(LocalBioAuth localBioAuth) {
        this.localBioAuth = localBioAuth;
    }

    public void setUsdkPrompt(String input, String typing) {
        this.usdkPrompt = new HashMap<>();
        usdkPrompt.put("input", input);
        usdkPrompt.put("typing", typing);
    }

    /**
     * Example: loginId u1 and credential {"id":"x"} give webauthn {login: {loginId: u1,
     * credential: {id: x}}}. Each call replaces the whole earlier map.
     */
    public void setWebauthn(String loginId, String credential) {
        Map<String, Object> credentialMap = new HashMap<>();
        credentialMap.put("loginId", loginId);
        Gson gson = JsonUtils.getGson();
        Map<String, String> map = gson.fromJson(credential, Map.class);
        credentialMap.put("credential", map);
        webauthn = new HashMap<>();
        webauthn.put("login", credentialMap);
    }
}
