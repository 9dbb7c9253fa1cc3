/*
 * Stand-in for the EMVCo 3-D Secure SDK API (org.emvco.threeds, not served by Maven Central), with
 * the members that the 3-D Secure 2 SDK (com.brirara) calls. A directory server the SDK knows: its name and logo (a bitmap
 * or a drawable resource) for the selection dialog.
 */
package org.emvco.threeds.core;

import android.graphics.Bitmap;

public class DirectoryServerInfo {
    private final String name;
    private final Bitmap logoBitmap;
    private final int logoResId;

    public DirectoryServerInfo(String name, Bitmap logoBitmap, int logoResId) {
        this.name = name;
        this.logoBitmap = logoBitmap;
        this.logoResId = logoResId;
    }

    public String getName() {
        return name;
    }

    public Bitmap getLogoBitmap() {
        return logoBitmap;
    }

    public int getLogoResId() {
        return logoResId;
    }
}
