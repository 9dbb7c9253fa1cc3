package com.brirara.android;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists the supported protocol message versions in declaration order and exposes them as a list,
 * as one comma-joined string, or as a membership check on a version string.
 */
enum MessageVersion implements CodedValue {

    V2_1_0("2.1.0"),
    V2_2_0("2.2.0"),
    V2_3_0("2.3.0");

    private static final String DELIMITER = ",";

    private String stringRepresentation;

    MessageVersion(String stringRepresentation) {
        this.stringRepresentation = stringRepresentation;
    }

    static List<String> getSupportedVersions() {
        List<String> supportedVersions = new ArrayList<>();
        for (MessageVersion version : MessageVersion.values()) {
            supportedVersions.add(version.stringRepresentation);
        }

        return supportedVersions;
    }

    static String getSupportedVersionsString() {
        StringBuilder builder = new StringBuilder();
        Iterator<String> versionIterator = getSupportedVersions().iterator();
        while (versionIterator.hasNext()) {
            builder.append(versionIterator.next());
            // The delimiter goes only between items, giving "2.1.0,2.2.0,2.3.0" with no trailing
            // comma.
            if (versionIterator.hasNext()) {
                builder.append(DELIMITER);
            }
        }

        return builder.toString();
    }

    static boolean isSupported(String versionString) {
        // Support is decided by EnumLookup.findByValue returning a constant for the given string.
        return EnumLookup.findByValue(MessageVersion.class, versionString) != null;
    }

    @Override
    public String getValue() {
        return stringRepresentation;
    }
}
