/*
 * One directory server that supports the card, as the 3DS server's version answer lists it: its
 * identifier (a key of the service's directoryServers) and the message version to use with it.
 */
package com.brirara.android;

final class DirectoryServerItem {

    private final String dsIdentifier;
    private final String messageVersion;

    DirectoryServerItem(String dsIdentifier, String messageVersion) {
        this.dsIdentifier = dsIdentifier;
        this.messageVersion = messageVersion;
    }

    String getDsIdentifier() {
        return dsIdentifier;
    }

    String getMessageVersion() {
        return messageVersion;
    }
}
