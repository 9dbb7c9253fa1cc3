/*
 * Groups AndroidMessageDigest records for many packages into one list, empty by default.
 */
package com.belnevio.sse.models

data class AndroidMessageDigestContainer(val packages: List<AndroidMessageDigest> = emptyList())
