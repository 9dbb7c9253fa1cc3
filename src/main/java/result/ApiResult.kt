/*
 * One state of a flowing API call: loading, the answer's data, or the error that ended it.
 */
package result

class ApiResult<T> private constructor(
    private val loading: Boolean,
    private val data: T?,
    private val error: Throwable?
) {
    fun isLoading(): Boolean = loading

    fun data(): T? = data

    fun error(): Throwable? = error

    companion object {
        fun <T> loading(): ApiResult<T> = ApiResult(true, null, null)

        fun <T> success(data: T): ApiResult<T> = ApiResult(false, data, null)

        fun <T> failure(error: Throwable): ApiResult<T> = ApiResult(false, null, error)
    }
}
