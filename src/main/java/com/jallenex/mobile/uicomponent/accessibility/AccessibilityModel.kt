/*
 * The words that AccessibilityUtility.getLabel replaces in a label before it is read out: each
 * key is replaced by its value, entries with a null value are skipped. The tree lacked this type:
 * it is written from its caller.
 */
package com.jallenex.mobile.uicomponent.accessibility

data class AccessibilityModel(
    val replacements: Map<String, String?> = emptyMap(),
)
