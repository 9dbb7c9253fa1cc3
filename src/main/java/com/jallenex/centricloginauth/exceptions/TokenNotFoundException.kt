/*
 * Exception carrying no message or cause; catch blocks recognise it by type alone.
 */
package com.jallenex.centricloginauth.exceptions

class TokenNotFoundException : Exception() {
    companion object {
        private const val serialVersionUID: Long = -8989998141758704594L
    }
}
