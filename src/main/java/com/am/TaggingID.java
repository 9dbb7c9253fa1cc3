package com.am;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The visitor id sent with every page-view tag. It is made once, on the first tag, and kept in the
 * app's "Preference" file, so the tags of one installation can be told apart from others.
 */
public class TaggingID {

	public static synchronized String id(Context context) {
		SharedPreferences settings = context.getSharedPreferences("Preference", Context.MODE_PRIVATE);
		String id = settings.getString("taggingID", "");
		if (id.equals("")) {
			id = UUID.randomUUID().toString();
			settings.edit().putString("taggingID", id).commit();
		}
		return id;
	}
}
