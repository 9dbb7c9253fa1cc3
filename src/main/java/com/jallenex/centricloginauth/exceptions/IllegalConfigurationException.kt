/*
 * Exception with no message or cause; handlers tell it apart only by its type.
 */
package com.jallenex.centricloginauth.exceptions

class IllegalConfigurationException : Exception() {
    companion object {
        private const val serialVersionUID = -2308022959203569301L
    }
}
