/*
 * Callback with a single onComplete notification and no result value.
 */
package com.norvitix.android.orconnect.common

interface RequestListener {
	fun onComplete()
}
