/*
 * The session can't be renewed because no member id is stored for it.
 */
package com.am.amlmobile.mlc2.exception

class NoMemberIdException : Exception("No member id to renew the session for")
