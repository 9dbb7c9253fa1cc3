/*
 * Checks a provider's requirements in order: the minimum API level, then each listed permission,
 * then each listed disclosure. The first unmet requirement yields a CollectionResult that is
 * cached in this helper, so repeated checks return the same object; null means every requirement
 * is met.
 */
package com.belnevio.sse.datacollection.providers

import android.content.Context
import android.os.Build
import com.belnevio.MMEConstants
import com.belnevio.sse.core.api.ApiCore
import com.belnevio.sse.ext.permissionGranted

/**
 * With the defaults (apiLevel 1 and null lists), checkRejection always returns null.
 */
class DataProviderRequirementsHelper(
    private val appContext: Context,
    private val apiLevel: Int = 1,
    private val permissions: Collection<String>? = null,
    private val disclosures: Collection<MMEConstants.DISCLOSURES>? = null
) {
    private val apiLevelRejection = CollectionResult.notApplicable()
    private val permissionRejections = mutableMapOf<String, CollectionResult>()
    private val disclosureRejections = mutableMapOf<MMEConstants.DISCLOSURES, CollectionResult>()

    fun checkRejection(): CollectionResult? =
        if (Build.VERSION.SDK_INT < apiLevel) {
            apiLevelRejection
        } else {
            permissions?.forEach { permission ->
                if (!appContext.permissionGranted(permission)) {
                    // The non-local return exits checkRejection at the first denied permission, so
                    // later permissions and all disclosures go unchecked.
                    return permissionRejections.getOrPut(permission) {
                        CollectionResult.permissionDenied(permission)
                    }
                }
            }
            // Only an explicit false in disclosureMap rejects; a null map or an absent entry
            // passes.
            disclosures?.forEach { disclosure ->
                if (ApiCore.disclosureMap?.get(disclosure) == false) {
                    return disclosureRejections.getOrPut(disclosure) {
                        CollectionResult.disclosureRequired(disclosure)
                    }
                }
            }
            null
        }

    fun ifPermitted(resume: () -> Any?): Any? =
        checkRejection() ?: resume()
}
