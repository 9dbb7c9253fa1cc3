/*
 * Open base exception for CCSI journey errors, carrying only a message string.
 */
package com.jallenex.centricloginauth.journey.exception

open class CCSIClientException(message: String) : Exception(message)
