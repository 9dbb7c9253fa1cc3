/*
 * Kinds of action a user can take on a choice.
 */
package com.jallenex.centricloginauth.journey.constants

enum class ChoiceActionType {
    PROCEED,
    GOBACK,
    GOTO,
    PASSWORDAUTH,
    SIGN_IN_WITH
}
