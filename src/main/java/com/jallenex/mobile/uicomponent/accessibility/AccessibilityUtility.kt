/*
 * Holds one shared instance that turns markup text into labels for spoken output and looks up
 * accessibility strings by key. Until setup supplies a model, getLabel and getLabelWithPause
 * return the text unchanged, with no tag stripping.
 */
package com.jallenex.mobile.uicomponent.accessibility

import kotlin.text.Regex

class AccessibilityUtility {
    companion object {
        @Volatile
        private var instance: AccessibilityUtility? = null

        /**
         * Double-checked locking: once created, the volatile read skips the lock, and the second
         * check stops two threads from each creating an instance.
         */
        fun getInstance(): AccessibilityUtility = instance ?: synchronized(this) {
            instance ?: AccessibilityUtility().also { instance = it }
        }
    }

    private var model: AccessibilityModel? = null
    private var accessibilityMap: Map<String, String>? = null

    fun getAccessibilityValue(key: String): String? {
        return accessibilityMap?.get(key)
    }

    fun getLabel(singleLine: String): String {
        return model?.let { model ->
            var result = singleLine.replace(Regex("<[^>]*>"), "")
            model.replacements.forEach { replacement ->
                replacement.value?.let {
                    result = result.replace(replacement.key, it)
                }
            }
            result
        } ?: singleLine
    }

    fun getLabelWithPause(lines: List<String>): String {
        return model?.let {
            lines.map { line -> getLabel(line) }.joinToString(separator = "\n")
        } ?: lines.joinToString(separator = "\n")
    }

    fun setup(model: AccessibilityModel) {
        this.model = model
    }

    // Method to set up the accessibility map
    fun setupAccessibilityMap(map: Map<String, String>) {
        this.accessibilityMap = map
    }
}
