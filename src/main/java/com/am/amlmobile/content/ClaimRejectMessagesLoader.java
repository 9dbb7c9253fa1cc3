/*
 * Builds one reject-message set per language from JSON and writes them all to preferences in one
 * map keyed by locale code; parse each language first, then save once.
 */
package com.am.amlmobile.content;

import android.content.Context;

import com.am.amlmobile.models.ClaimRejectMessages;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClaimRejectMessagesLoader {
    private Context context;
    private Map<String, ClaimRejectMessages> claimRejectMessagesMap;

    public ClaimRejectMessagesLoader(Context context) {
        this.context = context;
        claimRejectMessagesMap = new HashMap<>();
    }

    /**
     * Each array element is an object whose keys name messages and whose values carry the text;
     * for example, {"k":{"text":"T"}} adds message k with text T.
     */
    public void parseRejectMessages(Language language, JSONArray messagesArray) {
        ClaimRejectMessages claimRejectMessages = new ClaimRejectMessages();

        for (int i = 0; i < messagesArray.length(); i++) {
            JSONObject messagesObject = null;
            try {
                messagesObject = messagesArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Elements that are not objects are logged and skipped.
            if (messagesObject != null) {
                Iterator<String> keys = messagesObject.keys();

                while (keys.hasNext()) {
                    JSONObject messageObject = null;
                    String key = keys.next();
                    try {
                        messageObject = messagesObject.getJSONObject(key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (messageObject != null) {
                        try {
                            // A message without a text string is dropped, and the rest of the set
                            // is kept.
                            String text = messageObject.getString("text");
                            claimRejectMessages.addMessage(key, text);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Stored even when empty; parsing the same language again replaces its set.
        claimRejectMessagesMap.put(language.getLocaleCode(), claimRejectMessages);
    }

    public void saveRejectMessages() {
        AppPreferences.storeClaimRejectMessagesMap(context, claimRejectMessagesMap);
    }
}
