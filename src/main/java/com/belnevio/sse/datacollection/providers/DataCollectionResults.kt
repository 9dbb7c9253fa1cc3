package com.belnevio.sse.datacollection.providers

import com.belnevio.sse.logging.Bio

class DataCollectionResults(evals: List<Pair<DataIdentifier<*>, CollectionResult>>) {
    /**
     * With duplicate identifiers, toMap keeps the last pair.
     */
    private val results = evals.toMap()

    /**
     * Returns the value for the given [DataIdentifier], or the result of [fallback] if the value was
     * not collected for some reason
     *
     * @throws NoSuchElementException if the datum was not collected
     */
    fun <T> getOrElse(id: DataIdentifier<T>, fallback: (CollectionResult) -> T): T {
        return when (val result = results[id]) {
            is CollectionOk -> {
                // T is erased, so this cast is unchecked here; a mismatched value fails later,
                // where the caller uses it.
                @Suppress("UNCHECKED_CAST")
                result.value as T
            }
            // An identifier missing from evals throws; fallback only handles results that were
            // recorded but not OK.
            null -> throw NoSuchElementException("$id was not collected")
            else -> fallback(result)
        }
    }

    /**
     * Returns the value for the given [DataIdentifier], or null if the value was
     * not collected for some reason
     *
     * @throws NoSuchElementException if the datum was not collected
     */
    fun <T> getOrNull(id: DataIdentifier<T>): T? {
        return when (val result = results[id]) {
            is CollectionOk -> {
                @Suppress("UNCHECKED_CAST")
                result.value as T
            }
            null -> throw NoSuchElementException("$id was not collected")
            is GeneralError -> {
                // GeneralError is logged at error level, other failures at info; both yield null.
                Bio.e("Datum $id unavailable due to $result")
                null
            }
            else -> {
                Bio.i("Datum $id unavailable due to $result")
                null
            }
        }
    }

    /**
     * Returns the value for the given [DataIdentifier]
     *
     * @throws NoSuchElementException if the datum was not collected
     * @throws Exception if the datum is not available on this device
     * @throws IllegalStateException if an error occurred during collection
     */
    fun <T> getOrThrow(id: DataIdentifier<T>): T? {
        // Disclosure, permission and missing-provider results still return null instead of
        // throwing.
        return when (val result = results[id]) {
            is CollectionOk -> {
                @Suppress("UNCHECKED_CAST")
                result.value as T
            }
            is InMobileCollectionError -> { throw result.exception }
            is GeneralError -> {
                throw IllegalStateException("$id unavialable due an error: ${result.message}")
            }
            is LackingDisclosure -> {
                Bio.i("$id unavailable due to missing disclosure: ${result.disclosure}")
                null
            }
            is PermissionDenied -> {
                Bio.i("$id unavailable due to missing permission: ${result.permission}")
                null
            }
            // Unsupported and NotApplicable are matched by equality, not by type.
            Unsupported, NotApplicable -> throw Exception("Datum $id is not available on this device")
            is NoProvider -> {
                Bio.e("No DataProvider found for $id")
                null
            }
            null -> throw NoSuchElementException("$id was not collected")
        }
    }

    /**
     * Returns the raw [CollectionResult] for the given [DataIdentifier]
     */
    fun <T> getRaw(id: DataIdentifier<T>): CollectionResult? {
        // Null here means not collected; unlike the getters, this does not throw.
        return results[id]
    }
}
