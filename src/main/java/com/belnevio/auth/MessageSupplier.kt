/*
 * Wraps a fixed string as a function that returns it unchanged.
 */
package com.belnevio.auth

internal class MessageSupplier(
    private val message: String
) : () -> Any? {
    override fun invoke(): String {
        return messageValue()
    }

    private fun messageValue(): String {
        return message
    }
}
