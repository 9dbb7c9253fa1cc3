package com.belnevio.sse.datacollection.providers

import com.belnevio.sse.logging.Bio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass
import kotlin.reflect.typeOf

/**
 * The DataManager is the central access point for data produced by [DataProvider]s.
 *
 * Providers are registered through [registerProviders]. Results collected for each
 * [DataIdentifier] are cached until [invalidate] is called.
 */
class DataManager {

    private val registrations = ArrayList<ProviderRegistration>()

    private val providerMapping = mutableMapOf<DataIdentifier<*>, ProviderRegistration>()
    private val registryMutex = Mutex()

    private val evaluations = mutableMapOf<DataIdentifier<*>, CollectionResult>()
    private var cacheGeneration = 0L

    /**
     * Collects data for a provider.
     *
     * Many data providers do not use strongly-typed data; in certain situations, the underlying
     * OS methods used for data retrieval return data as a base class (e.g. `Object`, `Long`,
     * etc.). Therefore, the [DataManager] makes a first attempt to coerce the data type if there
     * is a mismatch. Any failure is packaged into a [CollectionResult] error.
     */
    internal suspend fun collectFromProvider(
        idsFromProvider: List<DataIdentifier<*>>,
        provider: DataProvider
    ): List<Pair<DataIdentifier<*>, CollectionResult>> {
        val outputs = mutableListOf<Pair<DataIdentifier<*>, CollectionResult>>()
        // Identifiers for one provider are collected one after another; concurrency exists only
        // across providers.
        for (identifier in idsFromProvider) {
            val result = try {
                val rawResult = provider.provide(identifier)

                when (rawResult) {
                    // If the provider returned a CollectionResult, simply return it.
                    is CollectionResult -> rawResult
                    // If the provider returned an Exception, prefer to package it into a CollectionResult
                    // instead of throwing it.
                    is Exception -> {
                        // A returned Exception is recorded as an error result rather than thrown.
                        CollectionResult.generalError(rawResult)
                    }
                    // If the provider said no data, the user must have specified a nullable type.
                    null -> {
                        // A null value is accepted only when the identifier's type is nullable;
                        // otherwise error() throws and the catch turns it into an error result.
                        if (identifier.type.isMarkedNullable) CollectionResult.ok(null)
                        else error(
                            "DataProvider ${provider::class} produced a `null` value for for datum " +
                                    "$identifier, which cannot be null."
                        )
                    }
                    // Otherwise, coerce String, Int, Long and Boolean values to the type requested
                    // through `identifier.type`; other types pass through unchanged.
                    else -> {
                        val type = identifier.type
                        // typeOf distinguishes String from String?, so both forms must be compared
                        // for the coercion to apply to nullable requests.
                        val coercedValue: Any = if (type == typeString || type == typeStringNullable) {
                            if (rawResult is String) rawResult
                            else {
                                Bio.w(
                                    "DataProvider ${provider::class} produced a ${rawResult::class} " +
                                            "($rawResult) when a ${String::class} was required. Attempting coercion."
                                )
                                rawResult.toString()
                            }
                        } else if (type == typeInt || type == typeIntNullable) {
                            if (rawResult is Int) rawResult
                            else {
                                Bio.w(
                                    "DataProvider ${provider::class} produced a ${rawResult::class} " +
                                            "($rawResult) when a ${Int::class} was required. Attempting coercion."
                                )
                                when (rawResult) {
                                    is String -> rawResult.toInt()
                                    is Long -> {
                                        // A failed check throws IllegalStateException, which the
                                        // catch below turns into a general error result for this
                                        // identifier only.
                                        check(rawResult >= Int.MIN_VALUE && rawResult < Int.MAX_VALUE)
                                        rawResult.toInt()
                                    }
                                    is Float -> {
                                        check(rawResult < Int.MAX_VALUE)
                                        rawResult.toInt()
                                    }
                                    is Double -> {
                                        check(rawResult < Int.MAX_VALUE)
                                        rawResult.toInt()
                                    }
                                    else -> error(
                                        "For $identifier, DataProvider ${provider::class} produced a " +
                                                "${rawResult::class} value ($rawResult) when an ${Int::class} was " +
                                                "required. Coercion is not possible."
                                    )
                                }
                            }
                        } else if (type == typeLong || type == typeLongNullable) {
                            if (rawResult is Long) rawResult
                            else {
                                Bio.w(
                                    "DataProvider ${provider::class} produced a ${rawResult::class} " +
                                            "value ($rawResult) when a ${Long::class} was required. Attempting " +
                                            "coercion."
                                )
                                when (rawResult) {
                                    is String -> rawResult.toLong()
                                    is Int -> rawResult.toLong()
                                    is Float -> rawResult.toLong()
                                    is Double -> rawResult.toLong()
                                    else -> error(
                                        "For $identifier, DataProvider ${provider::class} produced a " +
                                                "${rawResult::class} value when an ${Long::class} was required. " +
                                                "Coercion is not possible."
                                    )
                                }
                            }
                        } else if (type == typeBoolean || type == typeBooleanNullable) {
                            if (rawResult is Boolean) rawResult
                            else {
                                Bio.w(
                                    "DataProvider ${provider::class} produced a ${rawResult::class} " +
                                            "value ($rawResult) when a ${Long::class} was required. Attempting " +
                                            "coercion."
                                )
                                // toBooleanStrict accepts exactly "true" or "false"; any other
                                // text, such as "TRUE" or "1", throws and becomes an error result.
                                if (rawResult is String) rawResult.toBooleanStrict()
                                else
                                    error(
                                        "For $identifier, DataProvider ${provider::class} produced a " +
                                                "${rawResult::class} value when an ${Int::class} was required. " +
                                                "Coercion is not possible."
                                    )
                            }
                        } else {
                            rawResult
                        }
                        CollectionResult.ok(coercedValue)
                    }
                }
            } catch (e: Throwable) {
                CollectionResult.generalError(e)
            }

            outputs.add(identifier to result)
        }
        return outputs
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T : DataProvider> findProvider(clazz: KClass<T>): T? {
        return registryMutex.withLock {
            // The match is the first in registration order. The unchecked cast holds because
            // isInstance has already matched the provider against clazz.
            registrations.firstOrNull { clazz.isInstance(it.provider) }?.provider as T?
        }
    }

    /**
     * Runs the necessary [DataProvider]s for [ids].
     *
     * For any [ids] that have values, this uses cached values and does not use any
     * [DataProvider] objects.
     *
     * Invalidation only occurs using [invalidate].
     */
    internal suspend fun getData(ids: List<DataIdentifier<*>>): DataCollectionResults =
        withContext(Dispatchers.Default) {
            // The cache is snapshotted under the registry lock so that invalidate cannot clear it
            // mid-read.
            var generation = 0L
            val cachedEvaluations = registryMutex.withLock {
                generation = cacheGeneration
                evaluations
                    .asSequence()
                    .filter { (id, _) -> id in ids }
                    .map { (id, eval) -> id to eval }
                    .toList()
            }

            val cachedIds = cachedEvaluations.map { it.first }
            val uncachedIds = ids.filter { it !in cachedIds }

            // Identifiers with no registered provider group under a null key. They yield no
            // entries, so they are absent from the returned results.
            val neededProvidersToCollectionIds =
                uncachedIds.groupBy { providerMapping[it] }

            // Each provider collects its identifiers concurrently.
            val newEvaluations = coroutineScope {
                neededProvidersToCollectionIds.map { (registration, idsFromProvider) ->
                    async {
                        if (registration == null) emptyList()
                        else registration.mutex.withLock {
                            collectFromProvider(idsFromProvider, registration.provider)
                        }
                    }
                }.awaitAll().flatten()
            }
            registryMutex.withLock {
                if (generation == cacheGeneration) evaluations.putAll(newEvaluations)
            }
            // Cached entries come first, then new ones; the order does not follow ids.
            return@withContext DataCollectionResults(cachedEvaluations + newEvaluations)
        }

    /**
     * Wipes the internal cache.
     *
     * This should be done when a change occurs which warrants new data values being fetched.
     */
    suspend fun invalidate() {
        // The registry lock is held throughout, so no getData can read or write the cache while
        // providers are reset. The cache is cleared only after every provider has been
        // invalidated.
        registryMutex.withLock {
            withContext(Dispatchers.Default) {
                registrations.forEach { it.provider.invalidate() }
            }
            evaluations.clear()
            cacheGeneration++
        }
    }

    /**
     * Registers each of the [providers] in the internal manager so their data can be used.
     */
    suspend fun registerProviders(providers: List<DataProvider>) {
        registryMutex.withLock {
            providers.forEach { provider ->
                val registration = ProviderRegistration(provider)
                registrations.add(registration)

                // A later provider declaring the same identifier replaces the earlier mapping, but
                // both stay in registrations.
                provider.dataProvided.forEach { id ->
                    providerMapping[id] = registration
                }
            }
        }
    }

    data class ProviderRegistration(
        val provider: DataProvider
    ) {
        /**
         * The mutex is declared in the body, so the data class equals and hashCode rest on the
         * provider alone.
         */
        val mutex = Mutex()
    }

    /**
     * These KType values are compared with identifier.type to pick a coercion branch.
     */
    companion object {
        val typeString = typeOf<String>()
        val typeStringNullable = typeOf<String?>()

        val typeInt = typeOf<Int>()
        val typeIntNullable = typeOf<Int?>()

        val typeLong = typeOf<Long>()
        val typeLongNullable = typeOf<Long?>()

        val typeBoolean = typeOf<Boolean>()
        val typeBooleanNullable = typeOf<Boolean?>()
    }
}
