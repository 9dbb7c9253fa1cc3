/*
 * What an issuer's ACS set up on this device for strong customer authentication: the methods it
 * accepts (DEVICE_COOKIE, USDK_PROMPT_TEXT, USDK_PROMPT_LOCAL_BIO_AUTH), the device cookie it issued,
 * and the issuer and ACS it belongs to. ScaSession reads it from the SDK's storage.
 */
package com.brirara.android;

import java.util.ArrayList;
import java.util.List;

final class ScaData {

    private List<String> methods = new ArrayList<>();
    private String deviceCookie;
    private String issuerId;
    private String acsReferenceNumber;

    List<String> getMethods() {
        return methods != null ? methods : new ArrayList<String>();
    }

    String getDeviceCookie() {
        return deviceCookie;
    }

    String getIssuerId() {
        return issuerId;
    }

    String getAcsReferenceNumber() {
        return acsReferenceNumber;
    }
}
