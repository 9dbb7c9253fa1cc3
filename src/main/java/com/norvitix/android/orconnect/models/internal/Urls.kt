/*
 * The sizes of one photo.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so the photo's sizes can go into a Bundle; each size
 * may be null.
 */
@Parcelize
data class Urls(
    val full: String? = null,
    val icon: String? = null,
    val standard: String? = null,
    val thumbnail: String? = null
) : Parcelable
