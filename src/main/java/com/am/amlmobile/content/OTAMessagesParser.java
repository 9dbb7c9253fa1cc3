/*
 * Reads each language's label texts into an OTAMessages set keyed by label key, collects the sets
 * by locale code and stores them together in AppPreferences on save.
 */
package com.am.amlmobile.content;

import android.content.Context;

import com.am.amlmobile.models.OTAMessages;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OTAMessagesParser {

	private Context context;
	private Map<String, OTAMessages> otaMessagesMap;

	public OTAMessagesParser(Context context) {
		this.context = context;
		otaMessagesMap = new HashMap<>();
	}

	public void parse(Language language, JSONArray jsonArray) {
		OTAMessages otaMessages = new OTAMessages();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = null;
			try {
				jsonObject = jsonArray.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonObject != null) {
				Iterator<String> iterator = jsonObject.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					try {
						JSONObject childObject = jsonObject.getJSONObject(key);
						// For {"welcome":{"text":"Hi"}} this stores welcome mapped to Hi; a key
						// lacking an object or text is logged and skipped without stopping the
						// others.
						String text = childObject.getString("text");
						otaMessages.putMessage(key, text);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// One set per call, replacing any earlier set for the same locale, even when every entry
		// failed and it is empty.
		otaMessagesMap.put(language.getLocaleCode(), otaMessages);
	}

	public void save() {
		AppPreferences.storeOTAMessagesMap(context, otaMessagesMap);
	}
}
