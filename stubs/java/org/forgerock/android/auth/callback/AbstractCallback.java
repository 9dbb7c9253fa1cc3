/*
 * Stand-in for the ForgeRock Android SDK (not served): a callback as the journey service sends it
 * ({"type", "output": [{name, value}], "input": [{name, value}]}); setting a value fills its input.
 */
package org.forgerock.android.auth.callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractCallback implements Callback {
    protected final JSONObject content;

    protected AbstractCallback(JSONObject content) {
        this.content = content;
    }

    @Override
    public String getType() {
        return content.optString("type");
    }

    @Override
    public int get_id() {
        return content.optInt("_id");
    }

    public JSONObject getContent() {
        return content;
    }

    protected Object output(String name) {
        JSONArray output = content.optJSONArray("output");
        for (int i = 0; output != null && i < output.length(); i++) {
            JSONObject entry = output.optJSONObject(i);
            if (entry != null && name.equals(entry.optString("name"))) {
                return entry.opt("value");
            }
        }
        return null;
    }

    protected void setInputValue(Object value, int index) {
        try {
            JSONArray input = content.optJSONArray("input");
            if (input == null) {
                input = new JSONArray();
                content.put("input", input);
            }
            while (input.length() <= index) {
                input.put(new JSONObject().put("name", "IDToken" + (input.length() + 1)));
            }
            input.getJSONObject(index).put("value", value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void setInputValue(Object value) {
        setInputValue(value, 0);
    }
}
