/*
 * Stand-in for the ForgeRock Android SDK (not served): a text input (for example an OTP).
 */
package org.forgerock.android.auth.callback;

import org.json.JSONObject;

public class TextInputCallback extends AbstractCallback {
    public TextInputCallback(JSONObject content) {
        super(content);
    }

    public String getPrompt() {
        return String.valueOf(output("prompt"));
    }

    public void setValue(String value) {
        setInputValue(value);
    }
}
