package com.jallenex.cxmobile.cxServiceProfile.dataProvider

import android.content.Context
import com.jallenex.cxmobile.cxServiceProfile.dataEvent.ProfileDataEvent
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.helper.dataHelper.BaseDataEvent
import com.jallenex.mobile.core.helper.dataHelper.CacheEntry
import org.greenrobot.eventbus.EventBus

/**
 * Cache-first loading shared by the profile data providers. load serves the cached entry when
 * there is one with data that is not expired, belongs to the signed-in user and was saved under
 * the current locale; otherwise (or when forced) it asks the subclass to fetch from the server.
 * Results and failures are also posted on the EventBus as a ProfileDataEvent tagged with the
 * provider's service type, so screens that did not start the load can follow it.
 */
abstract class BaseDataProvider<T>(context: Context) {

    protected val context: Context = context.applicationContext ?: context

    private var serviceType: ProfileDataEvent.ServiceType? = null
    private var locale: String? = null

    protected fun setServiceType(serviceType: ProfileDataEvent.ServiceType) {
        this.serviceType = serviceType
    }

    /** The locale the next request is made for, as the subclass received it. */
    protected fun setLocale(locale: String) {
        this.locale = locale
    }

    protected fun getLocale(): String? = locale

    protected abstract fun loadFromCache(): CacheEntry<T>?

    protected abstract fun fetchFromRemote()

    protected abstract fun isExpired(storage: CacheEntry<T>): Boolean

    protected abstract fun isSameUser(storage: CacheEntry<T>): Boolean

    protected open fun isLocaleChanged(storage: CacheEntry<T>): Boolean = false

    /** Loads cache-first. */
    open fun load() = load(false)

    open fun load(forceRemote: Boolean) {
        if (!forceRemote) {
            val cached = loadFromCache()
            if (cached?.data != null && !isExpired(cached) && isSameUser(cached) && !isLocaleChanged(cached)) {
                post(BaseDataEvent.Status.CACHE, cached.data)
                onDataReady(cached.data)
                return
            }
        }
        post(BaseDataEvent.Status.LOADING, null)
        fetchFromRemote()
    }

    protected open fun onDataReady(data: T?) {
        post(BaseDataEvent.Status.SUCCESS, data)
    }

    protected open fun handleFailure(serviceFailedModel: APIServiceFailedModel) {
        post(BaseDataEvent.Status.FAIL, null)
    }

    private fun post(status: BaseDataEvent.Status, data: T?) {
        EventBus.getDefault().post(ProfileDataEvent(serviceType, status, data))
    }
}
