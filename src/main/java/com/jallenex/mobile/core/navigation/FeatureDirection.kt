/*
 * Pairs a context with a string id, plus an optional bundle.
 */
package com.jallenex.mobile.core.navigation

import android.content.Context
import android.os.Bundle

data class FeatureDirection(val context: Context, val id: String) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var bundle: Bundle? = null
}
