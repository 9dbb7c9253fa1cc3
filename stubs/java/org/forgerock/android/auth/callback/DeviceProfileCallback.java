/*
 * Stand-in for the ForgeRock Android SDK (not served): collects the device profile (platform,
 * model, locale) into its input and reports when done.
 */
package org.forgerock.android.auth.callback;

import android.content.Context;
import android.os.Build;

import org.forgerock.android.auth.FRListener;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class DeviceProfileCallback extends AbstractCallback {
    public DeviceProfileCallback(JSONObject content) {
        super(content);
    }

    public void execute(Context context, FRListener<Void> listener) {
        try {
            JSONObject profile = new JSONObject()
                    .put("platform", "android")
                    .put("model", Build.MODEL)
                    .put("locale", Locale.getDefault().toString());
            setInputValue(profile.toString());
            listener.onSuccess(null);
        } catch (JSONException e) {
            listener.onException(e);
        }
    }
}
