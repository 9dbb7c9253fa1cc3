/*
 * Stand-in for the ForgeRock Android SDK (not served): a named attribute input (for example the
 * sign-in identifier).
 */
package org.forgerock.android.auth.callback;

import org.json.JSONObject;

public class StringAttributeInputCallback extends AbstractCallback {
    public StringAttributeInputCallback(JSONObject content) {
        super(content);
    }

    public String getName() {
        return String.valueOf(output("name"));
    }

    public void setValue(Object value) {
        setInputValue(value);
    }
}
