/*
 * The client (partner app) a decoded deep link belongs to.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientModel(
    val id: String? = null,
    val name: String? = null
) : Parcelable
