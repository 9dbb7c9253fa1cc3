/*
 * Wraps a list of MLModel values in a single immutable data class.
 */
package com.belnevio.sse.models

data class Models(val models: List<MLModel>)
