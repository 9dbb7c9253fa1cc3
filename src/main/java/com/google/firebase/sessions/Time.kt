/*
 * Wraps a millisecond timestamp, deriving microseconds, seconds and elapsed durations.
 */
package com.google.firebase.sessions

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.Serializable

@Serializable
internal data class Time(private val ms: Long) {
  val us: Long = ms * 1000

  /**
   * Integer division truncates, so 1999 ms gives 1.
   */
  val seconds: Long = ms / 1000

  fun durationSince(time: Time) = (ms - time.ms).toDuration(DurationUnit.MILLISECONDS)
}
