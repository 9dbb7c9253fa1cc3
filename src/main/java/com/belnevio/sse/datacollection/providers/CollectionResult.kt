package com.belnevio.sse.datacollection.providers

import com.belnevio.InMobileException
import com.belnevio.MMEConstants

/** The outcome of collecting one datum: its value, or why there is none. */
sealed interface CollectionResult {
    companion object {
        fun ok(value: Any?): CollectionResult = CollectionOk(value)

        fun generalError(error: Throwable): CollectionResult =
            if (error is InMobileException) InMobileCollectionError(error)
            else GeneralError("${error.javaClass.simpleName}: ${error.message}")

        fun notApplicable(): CollectionResult = NotApplicable

        fun unsupported(): CollectionResult = Unsupported

        fun permissionDenied(permission: String): CollectionResult = PermissionDenied(permission)

        fun disclosureRequired(disclosure: MMEConstants.DISCLOSURES): CollectionResult =
            LackingDisclosure(disclosure)
    }
}

/** The user refused the disclosure the datum needs. */
class LackingDisclosure(val disclosure: MMEConstants.DISCLOSURES) : CollectionResult {
    override fun toString(): String = "Disclosure required: $disclosure"
}

/** The device cannot give this datum. */
object Unsupported : CollectionResult {
    override fun toString(): String = "Unsupported"
}
