/*
 * Checks JSON response objects against the FormatValidation annotations on a model class's fields,
 * matching each field to a JSON member by its SerializedName. getAllFields gathers fields through
 * the whole class hierarchy; findInvalidFields checks every annotated field for type and length,
 * while isValidField checks one named field for blankness, type, pattern and length and stops at
 * the first failure. getDuplicateKeys parses the raw text separately with a custom Gson adapter to
 * find keys repeated at the top level or within messageExtension entries. recordIfBlank collects
 * names into a set that lives as long as the helper.
 */
package com.brirara.android;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * {@link ResponseValidationHelper} performs validation of JSON data.
 */
final class ResponseValidationHelper {

    private Set<String> invalidElementsNames = new HashSet<>();

    /**
     * Recurses up to the class with no superclass before adding, so base-class fields come first;
     * static and private fields are included.
     */
    private List<Field> collectFields(Class clazz, List<Field> fields) {
        Class superClass = clazz.getSuperclass();

        if (superClass != null) {
            collectFields(superClass, fields);
        }

        fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
        return fields;
    }

    private String asText(JsonElement value) {
        if (value.isJsonPrimitive()) {
            return value.getAsString();
        }
        return value.toString();
    }

    private boolean isBlankField(JsonObject root, String fieldName) {
        // True only when the member exists and is JSON null or prints as empty text; a missing
        // member is not blank.
        return root.has(fieldName) && (root.get(fieldName).isJsonNull() || TextUtils.isEmpty(asText(root.get(fieldName))));
    }

    private boolean isUuid(String uuid) {
        try {
            // Requires the canonical lowercase hyphenated form, because UUID.toString always
            // prints lowercase; unparseable text throws and is caught as false.
            return UUID.fromString(uuid).toString().equals(uuid);
        } catch (Exception ex) {
            return false;
        }
    }

    private boolean matchesType(JsonElement jsonElement, FormatValidation validation) {
        if (validation.type() == ResponseFieldType.STRING || validation.type() == ResponseFieldType.UUID) {
            // Valid when the element is a JSON string and, for UUID, that string is also a
            // canonical UUID.
            return !(!(jsonElement.isJsonPrimitive() && ((JsonPrimitive) jsonElement).isString()) || validation.type() == ResponseFieldType.UUID && !isUuid(jsonElement.getAsString()));
        } else if (validation.type() == ResponseFieldType.NUMBER) {
            return jsonElement.isJsonPrimitive() && ((JsonPrimitive) jsonElement).isNumber();
        } else if (validation.type() == ResponseFieldType.BOOLEAN) {
            return jsonElement.isJsonPrimitive() && ((JsonPrimitive) jsonElement).isBoolean();
        } else if (validation.type() == ResponseFieldType.ARRAY) {
            return jsonElement.isJsonArray();
        } else if (validation.type() == ResponseFieldType.OBJECT) {
            return jsonElement.isJsonObject();
        } else if (validation.type() == ResponseFieldType.COMPLEX) {
            // COMPLEX accepts any JSON shape; types not listed fall through to false.
            return true;
        }

        return false;
    }

    private boolean isOptionalPresent(FormatValidation validation, JsonElement result) {
        return validation.inclusionType() != FormatValidation.InclusionType.REQUIRED && result != null;
    }

    private boolean isRequiredPresent(FormatValidation validation, JsonElement result) {
        // A required member counts as present only when its text is non-empty, using the raw
        // string for JSON strings, so "" is treated as absent and skipped by findInvalidFields.
        return validation.inclusionType() == FormatValidation.InclusionType.REQUIRED && result != null
                && !TextUtils.isEmpty(result.isJsonPrimitive() && result.getAsJsonPrimitive().isString() ? result.getAsString() : result.toString());
    }

    private boolean matchesRegex(JsonElement jsonElement, FormatValidation validation) {
        String regexp = validation.regexp();
        // An empty pattern means no pattern check; otherwise the whole text must match, as
        // String.matches anchors both ends.
        return regexp.equals("") || asText(jsonElement).matches(regexp);
    }

    Set<String> getDuplicateKeys(String json) {
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        DuplicateKeyAdapter adapter = new DuplicateKeyAdapter();

        Gson gson = new GsonBuilder().registerTypeAdapter(type, adapter).create();
        // The parse result is discarded; only the keys the adapter records matter, and a fresh
        // adapter per call keeps results from carrying over. Example: {"a":1,"a":2} yields {"a"}.
        gson.fromJson(json, type);

        return adapter.duplicateKeys;
    }

    void recordIfBlank(String field, String value) {
        // Empty or null values add the field name to the set that getInvalidElementNames returns
        // live.
        if (TextUtils.isEmpty(value)) {
            invalidElementsNames.add(field);
        }
    }

    List<Field> getAllFields(Class clazz) {
        return collectFields(clazz, new ArrayList<Field>());
    }

    Set<String> getInvalidElementNames() {
        return invalidElementsNames;
    }

    boolean isInRange(int length, int minLength, int maxLength) {
        return length >= minLength && length <= maxLength;
    }

    boolean isLengthValid(JsonElement jsonElement, FormatValidation validation) {
        String result = asText(jsonElement);
        // Length counts characters or bytes in the platform default charset, UTF-8 on Android: "é"
        // is 1 symbol but 2 bytes.
        int length = validation.units() == FormatValidation.Units.symbols ? result.length() : result.getBytes().length;
        return isInRange(length, validation.minLength(), validation.maxLength());
    }

    boolean isValidField(Class clazz, String requiredField, JsonObject json) {

        for (Field field : getAllFields(clazz)) {
            field.setAccessible(true);

            FormatValidation validation = field.getAnnotation(FormatValidation.class);

            if (validation != null) {
                // Every annotated field must also carry SerializedName, since its value is read
                // without a null check.
                String fieldName = field.getAnnotation(SerializedName.class).value();

                if (fieldName.equals(requiredField)) {
                    // An optional or conditional member that is present but null or blank fails at
                    // once.
                    if ((validation.inclusionType() == FormatValidation.InclusionType.OPTIONAL || validation.inclusionType() == FormatValidation.InclusionType.CONDITIONAL)
                            && isBlankField(json, fieldName)) {
                        return false;
                    }

                    JsonElement jsonElement = json.get(fieldName);

                    // An absent member, required or not, passes here; fields with other names are
                    // ignored, so an unknown name returns true.
                    if (jsonElement != null) {
                        if (!matchesType(jsonElement, validation)) {
                            return false;
                        } else if (!matchesRegex(jsonElement, validation)) {
                            return false;
                        } else if (!isLengthValid(jsonElement, validation)) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    Set<String> findInvalidFields(Class clazz, JsonObject json) {
        Set<String> invalidFields = new HashSet<>();

        for (Field field : getAllFields(clazz)) {
            field.setAccessible(true);

            FormatValidation validation = field.getAnnotation(FormatValidation.class);

            if (validation != null) {
                String fieldName = field.getAnnotation(SerializedName.class).value();

                JsonElement fieldValue = json.get(fieldName);

                // Unlike isValidField, this skips absent members and does not check the pattern; a
                // JSON null member fails the type check for every type except COMPLEX.
                if (isOptionalPresent(validation, fieldValue) || isRequiredPresent(validation, fieldValue)) {
                    boolean validElement = matchesType(fieldValue, validation);

                    if (!validElement || !isLengthValid(fieldValue, validation)) {
                        invalidFields.add(fieldName);
                    }
                }
            }
        }

        return invalidFields;
    }

    /**
     * Parses only to collect duplicate member names; write does nothing, so the adapter cannot
     * serialize.
     */
    private class DuplicateKeyAdapter extends TypeAdapter<Map<String, Object>> {

        Set<String> duplicateKeys = new HashSet<>();

        private void recordKey(Map<String, Object> result, String key) {
            if (result.containsKey(key)) {
                duplicateKeys.add(key);
            }
            // Values are stored as empty strings because only key presence matters.
            result.put(key, "");
        }

        @Override
        public void write(JsonWriter out, Map<String, Object> value) {
            //Not writing
        }

        @Override
        public Map<String, Object> read(JsonReader in) throws IOException {
            Map<String, Object> result = new HashMap<>();

            String name;
            in.beginObject();

            while (in.hasNext()) {
                name = in.nextName();

                recordKey(result, name);

                // messageExtension is read as an array of objects, with repeats inside each object
                // added to the same duplicateKeys set; a value that is not an array makes
                // beginArray throw, and the value is skipped instead.
                if (name.equals("messageExtension")) {
                    try {
                        in.beginArray();
                        while (in.hasNext()) {
                            Map<String, Object> extensionValue = new HashMap<>();
                            in.beginObject();
                            while (in.hasNext()) {
                                recordKey(extensionValue, in.nextName());
                                in.skipValue();
                            }
                            in.endObject();
                        }
                        in.endArray();
                    } catch (IllegalStateException ignored) {
                        in.skipValue();
                    }
                } else {
                    in.skipValue();
                }
            }

            in.endObject();
            return result;
        }
    }
}
