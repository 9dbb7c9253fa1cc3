/*
 * One ordering service of a point of interest (take-away, dine-in, delivery or e-menu): its status,
 * the reference it is ordered under, the table and the short link to it, and how the outlet runs it.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TakeAwayInfo(
    val status: Int = 0,
    val referenceId: String? = null,
    val referenceIdType: Int = 0,
    val serviceType: Int = 0,
    val tableName: String? = null,
    val shortenUrl: String? = null,
    val mode: TakeAwayMode? = null
) : Parcelable {
    enum class TakeAwayMode {
        NORMAL,
        FOODCOURT,
        FOODCOURTDINEINONLY
    }
}
