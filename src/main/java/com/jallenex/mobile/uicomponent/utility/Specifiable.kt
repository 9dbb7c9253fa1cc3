package com.jallenex.mobile.uicomponent.utility

/**
 * Wrap the given value as a [Specified] instance
 */
fun <T : Any> T.asSpecified(): Specified<T> = Specified(this)

/**
 * Returns the content of the given [Specifiable] instance, or returns the default value from
 * [elseBlock] if it is [Unspecified]
 */
inline fun <T : TT, reified TT : Any> Specifiable<T>.getOr(elseBlock: () -> TT): TT {
    // Returning TT lets elseBlock supply a supertype of T as the fallback.
    return when (this) {
        is Specified -> value
        is Unspecified -> elseBlock()
    }
}

/**
 * A value that is either Specified or Unspecified. The tree lacked this type: it is written from
 * its callers (Specified, asSpecified and getOr).
 */
sealed interface Specifiable<out T : Any>

object Unspecified : Specifiable<Nothing>
