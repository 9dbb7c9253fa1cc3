package authflow

/**
 * How a member-facing action of the sign-in module ended well (the welcome page's wallet pass):
 * what it produced, if anything (the pass link opened).
 */
class ApiResult(val value: Any? = null)
