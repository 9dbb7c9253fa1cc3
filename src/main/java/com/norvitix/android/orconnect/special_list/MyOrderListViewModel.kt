/*
 * Loads the user's orders of one order type page by page and exposes the list state as LiveData.
 * onLoadMore runs each request on a main-thread coroutine and moves the network call to the IO
 * dispatcher. The adapter turns each response into a new list or appends it to the current one,
 * and it calls onLoadMore back with its paging string. isLoading, errorCode and isEmptyResult all
 * derive from loadingJob, the response and the two private error holders.
 */
package com.norvitix.android.orconnect.special_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.norvitix.android.orconnect.models.internal.OrderModel
import com.norvitix.android.orconnect.models.internal.OrderType
import com.norvitix.android.orconnect.models.internal.TakeAwayOrdersModel
import com.norvitix.android.orconnect.network.manager.ORApiService
import com.norvitix.android.orconnect.utils.databinding.combineWith
import com.sotwtm.util.Log
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class MyOrderListViewModel(
    private val orderType: OrderType,
    private val apiService: ORApiService?,
    private val onOrderClick: (model: OrderModel) -> Unit
): ViewModel() {
    private var adapterInstance: MyOrderListAdapter? = null
    val loadingJob = MutableLiveData<Job>()
    private var activeJob: Job? = null
    val myOrdersResponse = MutableLiveData<TakeAwayOrdersModel?>()
    /**
     * True only while a job is set and still running, so it falls to false once the job is cleared
     * at the end of a load.
     */
    val isLoading: LiveData<Boolean> = loadingJob.map {
        it != null && it.isActive
    }
    private val apiErrorCode = MutableLiveData<Int?>()
    private val apiException = MutableLiveData<Exception?>()
    // Reuses the existing adapter for further pages, creating it on the first response
    val adapter: LiveData<MyOrderListAdapter?> = myOrdersResponse.map {
        // A null response, as after a refresh, gives a null adapter, and the also step then clears
        // adapterInstance, so the next response builds a fresh adapter instead of appending.
        it?.let { model ->
            adapterInstance?.apply {
                addMyOrdersResponse(model)
            } ?: MyOrderListAdapter(orderType, model, ::onLoadMore, onOrderClick)
        }.also {
            adapterInstance = it
        }
    }
    val isInitialLoading = isLoading.combineWith(adapter) { bool, adapter -> bool == true && adapter == null }
    /**
     * An HTTP code takes priority, an exception with no code shows as -1, and when neither is set
     * the result is null.
     */
    val errorCode: LiveData<Int?> = apiErrorCode.combineWith(apiException) { code, exception ->
        code ?: if (exception != null) {
            -1
        } else {
            null
        }
    }
    /**
     * A null data list does not count as empty.
     */
    val isEmptyResult: LiveData<Boolean> = isLoading.combineWith(myOrdersResponse) { bool, response ->
        response != null && bool != true && response.data?.isEmpty() == true
    }

    private val coroutineIOScope = Dispatchers.IO + CoroutineName(MyOrderListViewModel::class.java.name)

    @Synchronized
    internal fun onLoadMore(next: String? = null) {
        // Drops the call while a load is still running, so repeated triggers cannot start
        // overlapping requests.
        if (activeJob?.isActive == true) {
            return
        }
        activeJob = CoroutineScope(Dispatchers.Main).launch {
            var response: Response<TakeAwayOrdersModel?>? = null

            apiErrorCode.setValue(null)
            apiException.setValue(null)

            try {
                response = withContext(coroutineIOScope) {
                    // Turns the "key=value&key=value" paging string into request parameters
                    val params = next?.split("&")?.mapNotNull {
                        // For "page=2&cursor=ab" this gives page to 2 and cursor to ab, while a
                        // piece such as "flag" or "a=b=c" does not split into exactly two parts
                        // and is skipped.
                        val pair = it.split("=")
                        if (pair.size == 2) {
                            pair[0] to pair[1]
                        } else {
                            null
                        }
                    }?.toMap() ?: emptyMap()
                    apiService?.getMyOrders(PAGING_SIZE, params)
                }
            } catch (error: Exception) {
                Log.e("Error on get my orders", error)
                // Failures on later pages are only logged and leave errorCode unchanged.
                if (next == null) {
                    apiException.setValue(error)
                }
            }

            val errorCode = response?.code()
            apiErrorCode.setValue(
                if (errorCode == 200 || next != null) {
                    null
                } else {
                    errorCode
                }
            )
            response?.body()?.let { res ->
                myOrdersResponse.setValue(res)
            }

            // Clearing the job marks the load as finished.
            if (isActive) {
                loadingJob.setValue(null)
            }
        }
        loadingJob.postValue(activeJob)
    }

    fun loadMyOrderList() {
        onLoadMore()
    }

    fun onCreate() {
        loadMyOrderList()
    }

    fun onDestroy() {
        coroutineIOScope.cancelChildren()
        activeJob?.cancel()
    }

    fun onRefreshMyOrders() {
        activeJob?.cancel()
        myOrdersResponse.setValue(null)
        onLoadMore()
    }

    companion object {
        private const val PAGING_SIZE = 20
    }
}
