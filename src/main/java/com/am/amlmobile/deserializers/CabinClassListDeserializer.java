/*
 * Turns a JSON object that maps cabin class codes to arrays of fare class strings into a
 * CabinClassResponse with one CabinClassDto per code. A member whose value is not an array is
 * ignored. An array element that fails getAsString with ClassCastException or
 * IllegalStateException is printed and dropped. A code left with no fare classes is omitted.
 */
package com.am.amlmobile.deserializers;

import com.am.amlmobile.models.CabinClassDto;
import com.am.amlmobile.models.CabinClassResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Custom deserializer for getting a list of CabinClassDto objects from json of cabin classes.
 *
 */
public class CabinClassListDeserializer implements JsonDeserializer<CabinClassResponse> {

	@Override
	public CabinClassResponse deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
			throws JsonParseException {
		List<CabinClassDto> cabinClassDtoList = new ArrayList<>();
		Set<Map.Entry<String, JsonElement>> entrySet = json.getAsJsonObject().entrySet();

		for (Map.Entry<String, JsonElement> entry : entrySet) {
			// Only members whose value is an array are used; for example
			// {"Y":["A","B"],"note":"x"} yields only Y with [A, B].
			if (entry.getKey() instanceof String && entry.getValue() instanceof JsonArray) {
				String cabinClassCode = entry.getKey();
				JsonArray fareClassJsonArray = (JsonArray) entry.getValue();
				List<String> fareClassList = new ArrayList<>();
				for (int i = 0; i < fareClassJsonArray.size(); i++) {
					try {
						// Only the two caught exception types are skipped here; any other
						// exception from getAsString propagates out of deserialize.
						fareClassList.add(fareClassJsonArray.get(i).getAsString());
					} catch (ClassCastException | IllegalStateException e) {
						e.printStackTrace();
					}
				}
				if (fareClassList.size() > 0) {
					CabinClassDto cabinClassDto = new CabinClassDto();
					cabinClassDto.setCabinClassCode(cabinClassCode);
					cabinClassDto.setFareClassList(fareClassList);
					cabinClassDtoList.add(cabinClassDto);
				}
			}
		}
		if (cabinClassDtoList.size() > 0) {
			CabinClassResponse cabinClassResponse = new CabinClassResponse();
			cabinClassResponse.setCabinClassList(cabinClassDtoList);
			return cabinClassResponse;
		}
		// Callers get null rather than an empty response when no code kept any fare class, and
		// this includes an empty JSON object.
		return null;
	}
}
