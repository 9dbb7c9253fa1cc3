/*
 * The JSON shape a response field must have (FormatValidation.type); COMPLEX accepts any shape.
 */
package com.brirara.android;

enum ResponseFieldType {
    STRING, UUID, NUMBER, BOOLEAN, ARRAY, OBJECT, COMPLEX
}
