package com.belnevio.sse.datacollection.providers

/**
 * Produces the data named in [dataProvided]. [provide] may return the value, a CollectionResult
 * or an Exception; DataManager turns each into a CollectionResult.
 */
interface DataProvider {
    val dataProvided: List<DataIdentifier<*>>

    suspend fun provide(id: DataIdentifier<*>): Any?

    /** Drops anything the provider keeps between collections. */
    suspend fun invalidate() {}
}

/** A provider of exactly one datum. */
abstract class SingleDatumProvider<T>(private val id: DataIdentifier<T>) : DataProvider {
    override val dataProvided: List<DataIdentifier<*>> = listOf(id)

    abstract suspend fun provide(): T

    override suspend fun provide(id: DataIdentifier<*>): Any? = provide()
}
