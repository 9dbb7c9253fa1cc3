package com.torvaria.android.v1;

import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * Turns the additional registration parameters into the text sent as additionalParams. Keys are
 * written in sorted order, so the same parameters always give the same text (and the same hash,
 * which Torvaria keeps to tell whether a registration must be sent again).
 */
class MapSerializer
{
	static String serializeMap(Map<String, Object> map)
	{
		return new JSONObject(new TreeMap<String, Object>(map)).toString();
	}
}
