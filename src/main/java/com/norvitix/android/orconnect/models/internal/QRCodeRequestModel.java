/*
 * Mutable data holder with a string payload and two boolean flags.
 */
package com.norvitix.android.orconnect.models.internal;

public class QRCodeRequestModel {
    public String data;
    public boolean installedAlipayCN;
    public boolean installedAlipayHK;
}
