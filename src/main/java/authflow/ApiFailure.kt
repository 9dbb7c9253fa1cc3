package authflow

/**
 * How a member-facing action of the sign-in module failed (the welcome page's wallet pass): the
 * message for the member and the server's error code, if it gave one.
 */
class ApiFailure(val message: String? = null, val code: String? = null)
