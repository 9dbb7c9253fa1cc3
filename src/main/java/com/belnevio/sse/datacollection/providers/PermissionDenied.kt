/*
 * Collection result naming the denied permission after a "Permission denied:" prefix.
 */
package com.belnevio.sse.datacollection.providers

class PermissionDenied(val permission: String) : CollectionResult {
    override fun toString(): String = "Permission denied: $permission"
}
