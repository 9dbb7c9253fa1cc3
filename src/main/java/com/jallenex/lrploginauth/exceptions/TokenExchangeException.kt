/*
 * Exception type carrying nothing beyond its class, with no message.
 */
package com.jallenex.lrploginauth.exceptions

class TokenExchangeException: Exception()
