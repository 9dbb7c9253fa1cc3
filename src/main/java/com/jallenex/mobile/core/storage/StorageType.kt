/*
 * Names the two storage back ends: file and shared preferences.
 */
package com.jallenex.mobile.core.storage

enum class StorageType {
    FILE, SHARE_PREFERENCE
}
