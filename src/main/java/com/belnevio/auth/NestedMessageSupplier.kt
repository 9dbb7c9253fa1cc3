/*
 * Holds a nested function class that returns its fixed message when invoked.
 */
package com.belnevio.auth

internal class NestedMessageSupplier {
    internal class MessageLambda(
        private val message: String
    ) : () -> String {
        override fun invoke(): String {
            return message
        }
    }
}
