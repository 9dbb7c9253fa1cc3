/*
 * Turns the callback-based DuplicateCheckApi into a suspending call, so a flow collector gets a
 * loading marker and then the value that a callback resumes with. The context and request are
 * fixed at construction, so every collectInto call on an instance sends the same request.
 */
package com.jallenex.cxmobile.lrp.implementation

import api.DuplicateCheckApi
import response.DuplicateCheckResponse
import request.DuplicateCheckRequest
import result.DuplicateCheckResult
import network.ApiCallback
import android.content.Context
import com.jallenex.cxmobile.lrp.common.ApiResult
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Response
import kotlin.coroutines.resume

/**
 * 封装重复检查 API 调用的 Flow：先发出 Loading2，再发出接口回调的结果。
 */
internal class DuplicateCheckFlow(
    private val context: Context,
    private val duplicateCheckRequest: DuplicateCheckRequest
) {

    /**
     * Suspends until a callback fires; if the coroutine is cancelled first, the second emit never
     * happens.
     */
    suspend fun collectInto(collector: FlowCollector<ApiResult<Any>>) {
        collector.emit(ApiResult.Loading2)
        // If neither result callback fires, collection stays suspended until it is cancelled.
        val result = suspendCancellableCoroutine<ApiResult<Any>> { continuation ->
            DuplicateCheckApi.checkDuplicate(
                context,
                duplicateCheckRequest,
                "v1",
                "",
                object : ApiCallback.ApiServiceCallback<DuplicateCheckResponse> {
                    override fun onServiceFailed(serviceFailedModel: APIServiceFailedModel) {
                        // 以第一条错误的代码和信息恢复，缺失时为空字符串
                        val error = serviceFailedModel.getCoreRetrofitErrorModel()
                            ?.getErrors()?.getOrNull(0)
                        continuation.resume(
                            ApiResult.Success(
                                DuplicateCheckResult(
                                    code = error?.getCode() ?: "",
                                    msg = error?.getMessage() ?: ""
                                )
                            )
                        )
                    }

                    // Resumes nothing, so Loading2 stays the only progress signal.
                    override fun onStarted() {}

                    // In Retrofit, response.body() is null for a non-2xx response, so the wrapped
                    // value can be null.
                    override fun onResponse(response: Response<DuplicateCheckResponse>) {
                        // 以响应体恢复
                        continuation.resume(ApiResult.Success(response.body()))
                    }
                }
            )
        }
        collector.emit(result)
    }
}
