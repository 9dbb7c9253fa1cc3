/*
 * Holds a model id with nullable version strings; only version can be reassigned.
 */
package com.belnevio.sse.models

data class ModelVersion(
    val id: Int,
    var version: String? = null,
    val remoteVersion: String? = null
) {

    override fun toString(): String {
        return "id=$id: {version=$version, remoteVersion=${remoteVersion}}"
    }
}
