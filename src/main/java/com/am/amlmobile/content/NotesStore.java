/*
 * Collects each language's important-notes rich text by locale code and writes the whole map to
 * AppPreferences when save is called.
 */
package com.am.amlmobile.content;

import android.content.Context;

import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotesStore {

	private Context context;
	private Map<String, String> notesMap;

	public NotesStore(Context context) {
		this.context = context;
		notesMap = new HashMap<>();
	}

	public void putNotes(Language language, JSONObject jsonObject) {
		try {
			// Takes the object's richtext string; if it is absent the error is logged and that
			// locale keeps any earlier value.
			notesMap.put(language.getLocaleCode(), jsonObject.getString("richtext"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void save() {
		AppPreferences.storeNotesMap(context, notesMap);
	}
}
