/*
 * Exception that stores a member id privately and carries no message.
 */
package com.jallenex.lrploginauth.exceptions

class MassResetPasswordException(memberId: String) : Exception() {
    private val memberId = memberId
}
