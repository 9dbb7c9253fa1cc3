/*
 * Holds the list of ML scoring results as one value.
 */
package com.belnevio

data class MLScoring(
    val results: List<MLScoringResults>,
)
