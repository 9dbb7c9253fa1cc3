/*
 * Stand-in for the EMVCo 3-D Secure SDK's UiCustomization (org.emvco.threeds, not served by Maven
 * Central). It carries the look of the challenge screens: colours and texts per button type and the
 * toolbar's, kept as the caller sets them.
 */
package org.emvco.threeds.core.ui;

import java.util.HashMap;
import java.util.Map;

public class UiCustomization {

    private final Map<String, String> settings = new HashMap<>();

    public UiCustomization() {
    }

    public void set(String key, String value) {
        settings.put(key, value);
    }

    public String get(String key) {
        return settings.get(key);
    }
}
