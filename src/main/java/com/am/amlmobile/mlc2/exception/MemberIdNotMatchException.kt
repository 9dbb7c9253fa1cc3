/*
 * The member who signed in again is not the member whose session expired.
 */
package com.am.amlmobile.mlc2.exception

class MemberIdNotMatchException(message: String?) : Exception(message)
