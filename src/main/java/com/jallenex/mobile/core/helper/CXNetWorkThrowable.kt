/*
 * Fixed set of network failure kinds; each constant holds one Throwable, created once and shared
 * by every use, whose message describes that failure.
 */
package com.jallenex.mobile.core.helper

enum class CXNetWorkThrowable(val throwable: Throwable) {
    BodyParsing(Throwable("[Parsing] HTTP Status in Successful, but failed to parse the response")),
    JSONParsing(Throwable("[JsonSyntaxException] failed to parse the JOSN response")),
    IOException(Throwable("[IOException] on error body")),
    NullResponse(Throwable("[Response] Response is null")),
    ErrorListenerNotInit(Throwable("Please init OnErrorListener"))
}
