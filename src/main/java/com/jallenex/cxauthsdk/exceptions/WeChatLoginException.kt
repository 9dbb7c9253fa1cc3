package com.jallenex.cxauthsdk.exceptions

/**
 * WeChat answered the auth request with an error code (and its text).
 */
class WeChatLoginException(val errorCode: Int, val errorString: String?) : Exception(errorString)
