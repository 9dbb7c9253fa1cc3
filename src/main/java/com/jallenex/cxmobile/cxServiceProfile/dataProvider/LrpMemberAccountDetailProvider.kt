/*
 * Provides the signed-in member's account detail through BaseDataProvider, keeping one entry in a
 * companion field shared by every instance and a copy in shared preferences. fetchData either
 * returns a parsed sample response at once, or stores the request body, bearer token, callback and
 * locale; both paths then start the base load with an optional forceRemote flag. loadFromCache,
 * isExpired, isSameUser and isLocaleChanged describe the cached entry to the base class, and
 * fetchFromRemote requests a fresh copy. A successful response is cached with the current user
 * token and locale before onDataReady passes it to the callback. Static helpers read or clear the
 * shared cache without keeping a provider.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataProvider

import storageconfig.PersistentConfig
import persistence.PersistentManager
import android.content.Context
import android.text.TextUtils
import com.jallenex.cxmobile.cxServiceProfile.apiService.MemberProfileApi
import com.jallenex.cxmobile.cxServiceProfile.apiService.MemberProfileService
import com.jallenex.cxmobile.cxServiceProfile.dataEvent.ProfileDataEvent
import com.jallenex.cxmobile.cxServiceProfile.apiService.ProfileServiceClient
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.helper.dataHelper.CacheEntry
import com.jallenex.mobile.core.storage.StorageType
import com.jallenex.mobile.core.utils.AppSettingUtils
import com.jallenex.mobile.core.utils.timeSynchronizer.TimeSynchronizer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import apicallback.ApiCallback
import retrofit2.Response
import accountdetail.LrpMemberAccountDetail
import accountdetail.LrpMemberAccountDetailDataModel

/**
 * Open, and so are clearCache and cacheResponse, so subclasses can change how responses are stored
 * and cleared.
 */
open class LrpMemberAccountDetailProvider(context: Context) :
    BaseDataProvider<LrpMemberAccountDetail>(context) {

    /**
     * onStart and onFailure come from the API listener; onSuccess comes from onDataReady, or
     * directly from fetchData in mock mode, and may receive null.
     */
    interface AccountDetailCallback {
        fun onFailure(serviceFailedModel: APIServiceFailedModel)
        fun onStart()
        fun onSuccess(lrpMemberAccountDetailRespondDataModel: LrpMemberAccountDetail?)
    }

    private var memberProfileService: MemberProfileApi
    /**
     * Request body and token are stored by fetchData and read later by fetchFromRemote, so they
     * must be set before the base load runs.
     */
    private var body: LrpMemberAccountDetailDataModel? = null
    private var callback: AccountDetailCallback? = null
    private var accessToken: String? = null
    /**
     * Full generic type, so persisted JSON is read back and removed as a CacheEntry of
     * LrpMemberAccountDetail.
     */
    private val storageModelType =
        object : TypeToken<CacheEntry<LrpMemberAccountDetail>>() {}.type

    /**
     * Success caches the body first, so the shared entry and preferences are updated before any
     * callback sees the data.
     */
    private val apiCallbackListener = object : ApiCallback.ApiServiceCallback<LrpMemberAccountDetail>() {
        override fun onSuccess(response: Response<LrpMemberAccountDetail>) {
            val lrpMemberAccountDetailRespondDataModel = response.body()
            cacheResponse(lrpMemberAccountDetailRespondDataModel)
            onDataReady(lrpMemberAccountDetailRespondDataModel)
        }

        // handleFailure runs before the callback, so the base class has processed the failure when
        // the caller hears about it.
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
        memberProfileService = MemberProfileService

        setServiceType(ProfileDataEvent.ServiceType.ACCOUNT_DETAIL)
        // Shares the same preference key with every other instance, because the key is a companion
        // constant.
        persistentManager =
            PersistentManager(context, StorageType.SHARE_PREFERENCE, PersistentConfig(true))
    }

    // Sample account detail response returned when mock data is requested
    private fun getMockAccountDetailJson(): String {
        // fetchData parses this text with Gson into LrpMemberAccountDetail, so its keys must match
        // that model's serialized field names.
        return "{\n" +
                "    \"errors\": [],\n" +
                "    \"profile\": {\n" +
                "        \"customerRecord\": {\n" +
                "            \"amexCard\": {\n" +
                "                \"amexCpCdHolBelId\": 0.0,\n" +
                "                \"amexCpCdHolInd\": false,\n" +
                "                \"amexCorpAccInd\": false\n" +
                "            },\n" +
                "            \"cobrandCardHoldIef\": false,\n" +
                "            \"tierCode\": \"SL\",\n" +
                "            \"tierName\": \"Silver\",\n" +
                "            \"memberNumber\": \"1910000360\",\n" +
                "            \"memberName\": {\n" +
                "                \"title\": \"Mr\",\n" +
                "                \"familyName\": \"Smith\",\n" +
                "                \"givenName\": \"John\",\n" +
                "                \"embossedName\": \"John Smith\",\n" +
                "                \"namingConvention\": \"FG\"\n" +
                "            },\n" +
                "            \"currentMembershipStatus\": \"A\",\n" +
                "            \"promoMailInd\": \"N\",\n" +
                "            \"gender\": \"M\",\n" +
                "            \"preferredSpokenLanguage\": \"\",\n" +
                "            \"lifetimeIndicator\": \"\",\n" +
                "            \"currentTierPeriod\": {\n" +
                "                \"currentTierStartDate\": \"2022-01-04\",\n" +
                "                \"currentTierEndDate\": \"2023-01-31\"\n" +
                "            },\n" +
                "            \"joinDate\": \"2018-07-31\",\n" +
                "            \"countryCode\": \"HK\",\n" +
                "            \"account\": {\n" +
                "                \"totalMilesAvailable\": 1021787,\n" +
                "                \"mpoClubPts\": {\n" +
                "                    \"mpoClubPtsRenewal\": 300,\n" +
                "                    \"mpoClubPtsNextTier\": 600,\n" +
                "                    \"mpoClubPtsBalance\": 0\n" +
                "                },\n" +
                "                \"clubPointsMap\": [\n" +
                "                    {   \n" +
                "                        \"point\": 300,\n" +
                "                        \"message\": \"Renew Silver\"\n" +
                "                    },\n" +
                "                    {   \n" +
                "                        \"point\": 450,\n" +
                "                        \"message\": \"2 guest Lounge Passes\"\n" +
                "                    },\n" +
                "                    {   \n" +
                "                        \"point\": 600,\n" +
                "                        \"message\": \"Upgrade to Gold\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            \"preferredWrittenLanguage\": \"EN\",\n" +
                "            \"preferredCommunicationChannel\": \"MA\",\n" +
                "            \"telemarketingPreference\": \"N\",\n" +
                "            \"previousTierCode\": \"GR\",\n" +
                "            \"eSummaryInd\": \"Y\",\n" +
                "            \"disallowInternetAddrUpdate\": false,\n" +
                "            \"disallowRedemptionInd\": false,\n" +
                "            \"top100Status\": \"\",\n" +
                "            \"custUsername\": \"\",\n" +
                "            \"statusCode\": \"ACTIVE\",\n" +
                "            \"youngMpoIndicator\": false,\n" +
                "            \"memberHoliday\": {\n" +
                "                \"memberHolidayInd\": false,\n" +
                "                \"memberHolidayStartDate\": \"\",\n" +
                "                \"memberHolidayEndDate\": \"\"\n" +
                "            },\n" +
                "            \"hvmIndicator\": \"HVMHVM0100\",\n" +
                "            \"lifestyleNationality\": \"IN\",\n" +
                "            \"enrollmentDate\": \"2018-07-31\",\n" +
                "            \"qualifyingPeriodStartDate\": \"2022-01-04\",\n" +
                "            \"qualifyingPeriodEndDate\": \"2023-01-31\",\n" +
                "            \"birthDate\": \"1980-11-11\",\n" +
                "            \"is12YrsOld\": true,\n" +
                "            \"isAdult\": true,\n" +
                "            \"birthdayIndicator\": false,\n" +
                "            \"loginIdSetupSkipCount\": \"002\",\n" +
                "            \"missingLoginEmailIndicator\": true,\n" +
                "            \"missingLoginMobileIndicator\": true,\n" +
                "            \"customerGuardian\": {\n" +
                "                \"surname\": \"\",\n" +
                "                \"firstName\": \"\",\n" +
                "                \"emailAddress\": \"\",\n" +
                "                \"mobileCountryCode\": \"\",\n" +
                "                \"mobileNumber\": \"\",\n" +
                "                \"mobileVerifiedIndicator\": false\n" +
                "            }\n" +
                "        },\n" +
                "        \"customerEmailAddressInfo\": {\n" +
                "            \"customerEmailAddressRecord\": [\n" +
                "                {\n" +
                "                    \"emailAddress\": \"test.member@mail.example\",\n" +
                "                    \"emailMessagePreference\": \"\",\n" +
                "                    \"emailAddressType\": \"EP\",\n" +
                "                    \"preferredEmailIndicator\": true,\n" +
                "                    \"emailFormatType\": \"HTML\",\n" +
                "                    \"invalidIndicator\": false,\n" +
                "                    \"loginEmailIndicator\": false\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        \"customerMobilePhoneInfo\": {\n" +
                "            \"customerMobilePhoneRecord\": [\n" +
                "                {\n" +
                "                    \"mobileType\": \"M\",\n" +
                "                    \"mobilePhoneNumber\": \"852--12345678\",\n" +
                "                    \"wapUserIndicator\": \"\",\n" +
                "                    \"mobileMessagePreference\": \"\",\n" +
                "                    \"invalidIndicator\": false,\n" +
                "                    \"verifiedIndicator\": true,\n" +
                "                    \"loginMobileIndicator\": false\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        \"enterpriseAssociationID\": \"\"\n" +
                "    },\n" +
                "    \"statusCode\": \"  \"\n" +
                "}"
    }

    /**
     * Memory is checked first, and preferences are read only when the shared entry is null. Once a
     * read succeeds, later calls from any instance skip storage.
     */
    override fun loadFromCache(): CacheEntry<LrpMemberAccountDetail>? {
        try {
            var result = mCurrentLrpMemberAccountDetail
            if (result == null) {
                // A missing key or a value of another type leaves the shared entry null, so the
                // next call tries storage again.
                mCurrentLrpMemberAccountDetail =
                    persistentManager[KEY_DATA_LRP_MEMBER_ACCOUNT_DETAIL, storageModelType] as? CacheEntry<LrpMemberAccountDetail>
                result = mCurrentLrpMemberAccountDetail
            }
            return result
        } catch (e: Exception) {
            Logger.d(e.stackTraceToString())
        }
        return null
    }

    /**
     * Calls version v5 of the account detail endpoint with the Bearer-prefixed token and the body
     * saved by fetchData.
     */
    override fun fetchFromRemote() {
        memberProfileService
            .getAccountDetail(
                context,
                "v5",
                accessToken,
                body,
                apiCallbackListener
            )
    }

    /**
     * A missing payload or expiry time counts as 0, so the entry is expired at any positive
     * synchronized time. For example, with expiryTime 1000, a time of 1001 is expired and a time
     * of exactly 1000 is not.
     */
    override fun isExpired(storage: CacheEntry<LrpMemberAccountDetail>): Boolean {
        val expiryTime: Long = storage.data?.expiryTime ?: 0L

        // Uses TimeSynchronizer rather than the device clock, so the comparison follows the
        // synchronized time.
        return TimeSynchronizer.get().currentTime > expiryTime
    }

    /**
     * Compares the stored token with the signed-in member's token (the LRP session's, else the
     * sign-in journey's). TextUtils.equals treats two nulls as equal, so an entry saved with no user
     * matches when no one is signed in.
     */
    override fun isSameUser(storage: CacheEntry<LrpMemberAccountDetail>): Boolean {
        val token = storage.token
        return TextUtils.equals(
            token,
            ProfileServiceClient.userToken(context)
        )
    }

    /**
     * True when the stored locale differs from the current app locale. For example, an entry saved
     * under en_HK reports a change once the app is set to zh_HK.
     */
    override fun isLocaleChanged(storage: CacheEntry<LrpMemberAccountDetail>): Boolean {
        val locale = storage.locale
        return !TextUtils.equals(locale, AppSettingUtils.getLocale(context))
    }

    /**
     * Clears both layers; clearing only memory would let loadFromCache reload the old entry from
     * preferences.
     */
    open fun clearCache() {
        mCurrentLrpMemberAccountDetail = null

        persistentManager.remove(KEY_DATA_LRP_MEMBER_ACCOUNT_DETAIL, storageModelType)
    }

    /**
     * appLocale defaults to en_HK when the caller omits it. In mock mode the callback gets the
     * parsed sample at once and is not stored, so later results from the load reach only a
     * callback stored by an earlier call.
     */
    fun fetchData(
        lrpMemberAccountDetailDataModel: LrpMemberAccountDetailDataModel?,
        accessToken: String?,
        callback: AccountDetailCallback,
        appLocale: String = "en_HK",
        isMockData: Boolean = false,
        forceRemote: Boolean = false
    ) {
        if (isMockData) {
            val jsonLrpMemberAccountDetail: String = getMockAccountDetailJson()
            val lrpMemberAccountDetail: LrpMemberAccountDetail? =
                Gson().fromJson(jsonLrpMemberAccountDetail, LrpMemberAccountDetail::class.java)

            callback.onSuccess(lrpMemberAccountDetail)

        } else {
            body = lrpMemberAccountDetailDataModel
            this.callback = callback
            // Adds the scheme here so fetchFromRemote passes a ready header value; for example,
            // abc becomes Bearer abc.
            this.accessToken = "Bearer $accessToken"
            setLocale(appLocale)
        }

        // forceRemote is passed on unchanged to the base load, on both the mock and the normal
        // path.
        super.load(forceRemote)
    }

    /**
     * The base class handles the data first, then the stored callback, if any, is notified.
     */
    override fun onDataReady(data: LrpMemberAccountDetail?) {
        super.onDataReady(data)

        callback?.onSuccess(data)
    }

    /**
     * Stamps the entry with the app locale read at save time, not the appLocale given to
     * fetchData.
     */
    open fun cacheResponse(data: LrpMemberAccountDetail?) {
        saveData(data, AppSettingUtils.getLocale(context))
    }

    /**
     * Builds a new entry holding the current user token, which is null without an auth state, the
     * save time in milliseconds, the locale and the data. It then replaces the shared entry and
     * the persisted copy.
     */
    fun saveData(data: LrpMemberAccountDetail?, appLocale: String) {
        val storage = CacheEntry<LrpMemberAccountDetail>()
        storage.token = ProfileServiceClient.userToken(context)
        storage.timestamp = System.currentTimeMillis()
        storage.locale = appLocale
        storage.data = data

        mCurrentLrpMemberAccountDetail = storage

        persistentManager.put(KEY_DATA_LRP_MEMBER_ACCOUNT_DETAIL, storage)
    }

    companion object {
        const val TYPE_MEMBER_MPO = "MPO"
        const val TYPE_MEMBER_AM = "AM"
        const val TYPE_MEMBER_RU = "RU"
        private const val KEY_DATA_LRP_MEMBER_ACCOUNT_DETAIL = "DATA_LRP_MEMBER_ACCOUNT_DETAIL"

        /**
         * One entry for the whole process, shared by all instances; it is filled by loadFromCache
         * or saveData and emptied by clearCache.
         */
        private var mCurrentLrpMemberAccountDetail: CacheEntry<LrpMemberAccountDetail>? = null

        /**
         * Creates a short-lived provider only to clear the shared entry and the persisted key.
         */
        @JvmStatic
        fun clearCache(context: Context) {
            LrpMemberAccountDetailProvider(context).clearCache()
        }

        /**
         * Returns the cached data directly from loadFromCache, without applying isExpired,
         * isSameUser or isLocaleChanged, so it may belong to another user, locale or expiry
         * period; it returns null when nothing is cached.
         */
        @JvmStatic
        fun getCachedAccountDetail(context: Context): LrpMemberAccountDetail? {
            return LrpMemberAccountDetailProvider(context).loadFromCache()?.data
        }
    }

}
