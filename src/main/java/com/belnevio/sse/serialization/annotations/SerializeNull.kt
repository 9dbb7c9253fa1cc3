package com.belnevio.sse.serialization.annotations

/** Marks a field that is written as JSON null when it is null, instead of being left out. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SerializeNull
