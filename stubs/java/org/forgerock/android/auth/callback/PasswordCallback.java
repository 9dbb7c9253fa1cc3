/*
 * Stand-in for the ForgeRock Android SDK (not served): a password input.
 */
package org.forgerock.android.auth.callback;

import org.json.JSONObject;

public class PasswordCallback extends AbstractCallback {
    public PasswordCallback(JSONObject content) {
        super(content);
    }

    public String getPrompt() {
        return String.valueOf(output("prompt"));
    }

    public void setPassword(char[] password) {
        setInputValue(new String(password));
    }
}
