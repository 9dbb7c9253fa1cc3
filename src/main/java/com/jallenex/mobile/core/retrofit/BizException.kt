/*
 * Unchecked exception whose message is always the non-null string it was built with.
 */
package com.jallenex.mobile.core.retrofit

class BizException(override val message: String) : RuntimeException()
