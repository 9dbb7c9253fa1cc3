/*
 * Fetches a POI list page by page, appending each page to data and refreshing any attached
 * adapter. loadData makes the request on the IO dispatcher, then updates data, hasMore and
 * response on the main thread and ends in one of three callbacks.
 */
package com.norvitix.android.orconnect.special_list

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.norvitix.android.orconnect.models.internal.PoiModel
import com.norvitix.android.orconnect.models.internal.Sr1PoiListModel
import com.norvitix.android.orconnect.network.manager.ORApiManager
import com.norvitix.android.orconnect.special_list.adapter.ThemeListAdapter
import com.sotwtm.util.Log

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpecialListRepository(
        val context: Context,
        private val params: Map<String, String>,
        private val failFunc: () -> Unit,
        private val successFunc: () -> Unit,
        private val noNetworkFunc: () -> Unit
) {
    /**
     * Kept so that loadData can skip while a request is active and cancel can stop it.
     */
    var runningJob: Job? = null
    var data = mutableListOf<PoiModel>()
    var hasMore = false
    var response: Sr1PoiListModel? = null
    private var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    fun attach(themeListAdapter: ThemeListAdapter) {
        adapter = themeListAdapter
    }

    fun cancel() {
        runningJob?.cancel()
    }

    /**
     * Synchronized so that two callers cannot both find no active job and start two requests.
     */
    @Synchronized
    fun loadData() {
        // 1. Skip if is running
        if (runningJob?.isActive == true) return
        // 2. Start new request
        runningJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                // i. perform network call
                val response = withContext(Dispatchers.IO) {
                    val service = ORApiManager.getInstance().getORApiService(context) ?: return@withContext null
                    // The offset grows with every appended page: after two pages of 20, the next
                    // request starts at 40.
                    val startIndex = data.size
                    service.getSR1PoiList(params, startAt = startIndex)
                }
                // ii. save data
                var isSucceed = false
                response?.takeIf { it.isSuccessful }?.body()?.let {
                    this@SpecialListRepository.response = it
                    it.paginationResult?.apply {
                        val startIndex = data.size
                        // A full page of 20 means more may follow, while a page of 15 sets hasMore
                        // to false.
                        hasMore = results?.size == 20
                        results?.also { list -> data.addAll(list) }
                        adapter?.notifyItemRangeInserted(startIndex, data.size - startIndex)
                        successFunc()
                        isSucceed = true
                    }
                }
                // Reached when the service is unavailable, the response is unsuccessful, or the
                // body or its paginationResult is null.
                if (!isSucceed) {
                    Log.d("getPoiList(): ${response?.errorBody()}")
                    failFunc()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.d("getPoiList()", e)
                noNetworkFunc()
            }
        }
    }
}
