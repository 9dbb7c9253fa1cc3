/*
 * Short builders for ApiResult that the UI kit calls (success(value), failure(error)). Written from
 * those callers; each just wraps its argument.
 */
package com.jallenex.mobile.core.utils

fun <T> success(data: T): ApiResult<T, Nothing> = ApiSuccess(data)

fun <E : Any> failure(error: E): ApiResult<Nothing, E> = ApiFailure(error)
