/*
 * Loads the member's co-brand card data through BaseDataProvider, keeping one cached entry in
 * memory and a copy in shared preferences. fetchData stores the request body and callback, then
 * starts the base load. The overrides give the base class the cached entry and send the remote
 * request. A successful response is written to CobrandCardStore, the shared in-memory entry and
 * preferences, in that order, before onDataReady hands it to the callback. Failures go through
 * handleFailure and then to the callback.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataProvider

import persistence.PersistentManager
import storageconfig.PersistentConfig
import android.content.Context
import com.jallenex.cxmobile.cxServiceProfile.apiService.MemberProfileApi
import com.jallenex.cxmobile.cxServiceProfile.apiService.MemberProfileService
import com.jallenex.cxmobile.cxServiceProfile.dataEvent.ProfileDataEvent
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.lrploginauth.utils.AuthUtils
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.helper.dataHelper.CacheEntry
import com.jallenex.mobile.core.storage.StorageType
import com.jallenex.mobile.core.utils.AppSettingUtils
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import apicallback.ApiCallback
import retrofit2.Response
import cobrandcard.CobrandCardRequestBody
import cobrandcard.CobrandCardResponseDataModel
import cobrandcard.CobrandCardStore
import java.lang.reflect.Type

open class CobrandCardDataProvider(context: Context) :
    BaseDataProvider<CobrandCardResponseDataModel>(context) {

    interface CobrandCardCallback {
        fun onFailure(serviceFailedModel: APIServiceFailedModel)
        fun onStart()
        fun onSuccess(cobrandCardResponseDataModel: CobrandCardResponseDataModel?)
    }

    /**
     * Read once at construction, so every response this instance saves is stamped with this locale
     * even if the app locale changes later.
     */
    val requestLocale: String

    private var memberProfileService: MemberProfileApi
    private var callback: CobrandCardCallback? = null
    private var storageModelType: Type
    private var requestBody: CobrandCardRequestBody? = null

    /**
     * Saves the body before calling onDataReady, so the caches are already current when the
     * callback runs.
     */
    private val apiCallbackListener =
        object : ApiCallback.ApiServiceCallback<CobrandCardResponseDataModel>() {
            override fun onSuccess(response: Response<CobrandCardResponseDataModel>) {
                val cobrandCardResponseDataModel = response.body()
                saveData(cobrandCardResponseDataModel, requestLocale)

                onDataReady(cobrandCardResponseDataModel)
            }

            override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
                handleFailure(serviceFailedModel)

                callback?.onFailure(serviceFailedModel)
            }

            override fun onStart() {
                callback?.onStart()
            }
        }

    private val persistentManager: PersistentManager

    init {
        // Passed to the persistent manager so the stored entry is read back as a CacheEntry of the
        // response model.
        storageModelType =
            object : TypeToken<CacheEntry<CobrandCardResponseDataModel>>() {}.type
        requestLocale = AppSettingUtils.getLocale(context)

        memberProfileService = MemberProfileService

        setServiceType(ProfileDataEvent.ServiceType.COBRAND_CARD)
        persistentManager =
            PersistentManager(context, StorageType.SHARE_PREFERENCE, PersistentConfig(true))
    }

    override fun loadFromCache(): CacheEntry<CobrandCardResponseDataModel>? {
        try {
            // When CobrandCardStore already reports a card, the shared in-memory entry is returned
            // without reading storage.
            if(CobrandCardStore.hasCoBrandCard()) {
                return mCobrandCardData
            } else {
                // A missing or differently typed stored value becomes null through the safe cast.
                mCobrandCardData =
                    persistentManager[KEY_COBRAND_CARD, storageModelType] as? CacheEntry<CobrandCardResponseDataModel>
                // Republishes the loaded data, or null, so CobrandCardStore mirrors the cache.
                CobrandCardStore.cobrandCardResponseDataModel.setValue(mCobrandCardData?.data)

                return mCobrandCardData
            }
        } catch (e: Exception) {
            Logger.d(e.stackTraceToString())
        }

        return null
    }

    /**
     * Sends the body saved by fetchData to the v4 endpoint; results arrive on apiCallbackListener.
     */
    override fun fetchFromRemote() {
        memberProfileService.getCobrandCard(
            context,
            "v4",
            requestBody,
            apiCallbackListener
        )
    }

    /**
     * Always false, so this check never marks a cached entry as expired.
     */
    override fun isExpired(storage: CacheEntry<CobrandCardResponseDataModel>): Boolean {
        return false
    }

    override fun isSameUser(storage: CacheEntry<CobrandCardResponseDataModel>): Boolean {
        return false
    }

    /**
     * The body and callback must be stored before load, because fetchFromRemote and the listener
     * read them from these fields; a later call replaces both.
     */
    fun fetchData(cobrandCardRequestBody: CobrandCardRequestBody?, callback: CobrandCardCallback) {
        this.requestBody = cobrandCardRequestBody
        this.callback = callback

        super.load()
    }

    override fun onDataReady(data: CobrandCardResponseDataModel?) {
        super.onDataReady(data)

        callback?.onSuccess(data)
    }

    /**
     * The entry records the current user token, which is null without an auth state, and the time
     * in milliseconds.
     */
    fun saveData(data: CobrandCardResponseDataModel?, appLocale: String) {
        CobrandCardStore.cobrandCardResponseDataModel.setValue(data)

        val storage = CacheEntry<CobrandCardResponseDataModel>()
        storage.token = AuthHandler.getAuthState(context)?.let { AuthUtils.getUserToken(it) }
        storage.timestamp = System.currentTimeMillis()
        storage.locale = appLocale
        storage.data = data

        mCobrandCardData = storage
        persistentManager.put(KEY_COBRAND_CARD, storage)
    }


    companion object {
        private const val KEY_COBRAND_CARD = "COBRAND_CARD"

        /**
         * Kept in the companion, so all provider instances read and replace the same entry for the
         * life of the process.
         */
        private var mCobrandCardData: CacheEntry<CobrandCardResponseDataModel>? = null
    }

}
