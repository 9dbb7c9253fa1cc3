/*
 * Loads the member's traveler information through the delegate and turns each returned travel
 * document into a TravelDocItem and a TravelDocCard. It also exposes the page header text, the
 * redress and known traveler numbers and the emergency contact as LiveData for the screen. refresh
 * starts a load unless one is already running, and the coroutine moves pageStatus to Loading and
 * then to Loaded or Error. Each open* method writes the current values into a shared FlowData,
 * posts the next route to the caller's LiveData and logs a tagging event. When an edit flow comes
 * back, handleReturnedFlow merges its FlowData into travelDocList and the LiveData fields without
 * calling the API again.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jallenex.centricloginauth.journey.CxJourney
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp.model.TaggingContextFactory
import com.jallenex.cxmobile.lrp.utils.StatusMessagePresenter
import com.jallenex.cxmobile.lrp.utils.TaggingHelper
import com.jallenex.cxmobile.lrp_profile_aos.enums.PersonalInfoRouteMapper
import com.jallenex.cxmobile.lrp_profile_aos.enums.TravelDocValidity
import com.jallenex.cxmobile.lrp_profile_aos.enums.TravelDocumentsRoute
import com.jallenex.cxmobile.lrp_profile_aos.model.TravelDocAction
import com.jallenex.mobile.core.CoreServiceLocator
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.ApiFailure
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.ApiSuccess
import com.jallenex.mobile.core.utils.AppSettingUtils
import com.jallenex.mobile.core.utils.DateFormatter
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import com.jallenex.cxmobile.lrp_profile_aos.model.EmergencyContact as EmergencyContactData
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData as FlowData
import com.jallenex.cxmobile.lrp_profile_aos.model.USSecureFlight as SecureFlightData
import com.jallenex.cxmobile.lrp_profile_aos.model.TravelDoc as TravelDocItem
import profilecards.TravelDocCard
import travelerprofile.TravelerInformationResponse
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Keeps travel-document page state; the delegate supplies the network fetch and the error
 * callback, while dependencies provide analytics, tagging config and the status view.
 */
class TravelDocumentsViewModel(
    application: Application,
    private val dependencies: AppProviders,
    private val delegate: TravelDocumentsDelegate,
) : ProfileAndroidViewModel(application) {

    /**
     * Used for the load failure and for returned documents that cannot be applied.
     */
    private val logger: Logger = Logger.getLogger(TravelDocumentsViewModel::class.java.name)
    
    // 页面头部UI逻辑
    val subTitle = MutableLiveData("")
    /**
     * Empty string while one or two documents are held; both the load and handleReturnedFlow set
     * it.
     */
    val reminderMessage = MutableLiveData("") // desc text when there are no items, max warning when there are 3 or more
    /**
     * Starts true so the button shows before the first load finishes; it becomes false only once
     * three or more documents are counted.
     */
    val hasAddTravelDocBtn = MutableLiveData(true) // 控制添加按钮显示
    /**
     * A plain list rather than LiveData, rebuilt at the end of a successful load and when a
     * returned document is taken over, so the screen should read it after pageStatus reaches Loaded.
     */
    var travelDocCardList: List<TravelDocCard> = emptyList()
    val emergencyContactName = MutableLiveData("") // 从API返回数据动态设置
    /**
     * After a load this holds "+<countryCode> <number>", and openEmergencyContact splits it back
     * apart on the space.
     */
    val emergencyContactMobile = MutableLiveData("") // 从API返回数据动态设置
    /**
     * Decides whether openEmergencyContact copies the current name and number, and whether it logs
     * an EDIT or ADD tag.
     */
    val hasEmergencyContact = MutableLiveData(false)
    /**
     * "-" stands for no value; the load turns both a null and an empty API value into "-".
     */
    val redressNum = MutableLiveData("-")
    val travelerNum = MutableLiveData("-")

    // Backing cache for the currently loaded travel documents (also used as the source for cards list)
    private val travelDocList = ArrayList<TravelDocItem>()

    /**
     * Starts as Initial; refresh reads it to avoid starting a second load while one is Loading.
     */
    private val _pageStatus = MutableStateFlow<PageStatus>(PageStatus.Initial)
    val pageStatus: StateFlow<PageStatus>
        get() = _pageStatus

    enum class PageStatus {
        Initial,
        Loading,
        Loaded,
        Error
    }
    
    // TaggingContext with customer type and page identifier
    private val taggingContext = TaggingContextFactory.create(
        dependencies.getTaggingConfig(),
        TravelDocTaggingSupplement
    )
    
    /**
     * Call this to (re)load the page; the tagging flush runs on every call, even when a load is
     * already in progress and none is started.
     */
    fun refresh() {
        if (pageStatus.value != PageStatus.Loading) {
            loadTravelDocuments()
        }
        TaggingHelper.flush(dependencies.getAnalytics(), taggingContext)
    }

    private fun loadTravelDocuments() {
        // The coroutine is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher immediately, so when refresh is called on
            // the main thread, Loading is set before refresh returns and a second call sees it.
            _pageStatus.value = PageStatus.Loading
            when (val result = delegate.fetchTravelDocuments()) {
                is ApiSuccess -> {
                    val result = result.data

                    // The old list is cleared before parsing, so a response with no document list
                    // leaves the page empty rather than showing stale items.
                    travelDocList.clear()
                    val loadedDocuments = ArrayList<TravelDocItem>()
                    // A null traveler information or document list means no items and the
                    // empty-state header below.
                    result.customerTravelerInformation?.customerTravelDocument?.forEach { travelDoc ->
                        val expiryDate = try {
                            // An expiry of "25122030" parses to 2030-12-25; a null or malformed
                            // string is caught and leaves expiryDate null.
                            LocalDate.parse(travelDoc.expiryDate, DateTimeFormatter.ofPattern("ddMMyyyy"))
                        } catch (e: Exception) {
                            null
                        }
                        // Labels come from localized option lists, and a code with no matching
                        // option gets an empty label.
                        val countryOptions = LocalizedStrings.getSelectorList("olci.frmOlciRequireInfo.country")
                        val travelDocTypeOptions = LocalizedStrings.getSelectorList("profile.travelDocType.travelDocument")
                        // type falls back to "P" when absent, but id uses the raw values, so type
                        // "P", nationality "GB" and number "123" give "P_GB_123", and a missing
                        // part appears as "null".
                        val item = TravelDocItem(
                            type = travelDoc.travelDocumentType ?: "P",
                            displayType = travelDocTypeOptions.find { it.code == travelDoc.travelDocumentType }?.label ?: "",
                            isDefault = "Y" == travelDoc.preferredTravelDocumentIndicator,
                            travelDocNumber = travelDoc.travelDocumentNo ?: "",
                            familyName = travelDoc.familyName ?: "",
                            givenNames = travelDoc.givenName,
                            nationality = travelDoc.nationality ?: "",
                            displayNationality = countryOptions.find { it.code == travelDoc.nationality }?.label ?: "",
                            regionOfIssuance = travelDoc.countryOfIssue ?: "",
                            displayRegionOfIssuance = countryOptions.find { it.code == travelDoc.countryOfIssue }?.label ?: "",
                            expiryDateString = travelDoc.expiryDate ?: "",
                            expiryDate = expiryDate,
                            travelDocumentId = "${travelDoc.travelDocumentType}_${travelDoc.nationality}_${travelDoc.travelDocumentNo}"
                        )
                        // Only a "CC" document whose number is exactly 11 characters is split;
                        // "12345678901" gives permit "123456789" and sequence "01".
                        // handleReturnedFlow can match on this permit number.
                        if (item.type == "CC" && item.travelDocNumber.length == 11) {
                            item.permitNumber = item.travelDocNumber.substring(0, 9)
                            item.issuingSequenceNumber = item.travelDocNumber.substring(9, 11)
                        }
                        loadedDocuments.add(item)
                    }
                    
                    // Documents are added only after the loop finishes, so travelDocList is filled
                    // in a single step.
                    travelDocList.addAll(loadedDocuments)
                    
                    // 根据添加travel doc数量设置UI消息
                    when {
                        // Header rules: zero documents show the title and the description, one or
                        // two show only the title, and three or more show the max warning with the
                        // add button hidden.
                        travelDocList.isEmpty() -> {
                            subTitle.value = LocalizedStrings.getString("profile.accountOverview.travelDocuments.title")
                            reminderMessage.value = LocalizedStrings.getString("profile.travelDocuments.travelDoc.desc")
                            hasAddTravelDocBtn.value = true
                        }
                        travelDocList.size in 1..2 -> {
                            subTitle.value = LocalizedStrings.getString("profile.accountOverview.travelDocuments.title")
                            reminderMessage.value = ""
                            hasAddTravelDocBtn.value = true
                        }
                        else -> {
                            subTitle.value = ""
                            reminderMessage.value = LocalizedStrings.getString("profile.travelDocuments.travelDoc.maxWarning")
                            hasAddTravelDocBtn.value = false
                        }
                    }
                    
                    // 从API返回的客户旅行信息中动态设置 redressNum 和 travelerNum
                    redressNum.value = result.customerTravelerInformation?.redressNumber ?: "-"
                    // The elvis above handles null; this line also maps an empty string to "-".
                    redressNum.value = if (redressNum.value?.isEmpty() == true) "-" else redressNum.value
                    travelerNum.value = result.customerTravelerInformation?.knownTravelerNumber ?: "-"
                    travelerNum.value = if (travelerNum.value?.isEmpty() == true) "-" else travelerNum.value

                    // 从API返回的紧急联系人信息中动态设置
                    val e = result.customerTravelerInformation?.emergencyContact
                    // The contact counts as present only when it has a non-empty name; a phone
                    // number alone is ignored.
                    if (e != null && e.name?.let { it.length > 0 } == true) {
                        // Only the first letter is raised, so "chan tai man" becomes "Chan tai
                        // man".
                        emergencyContactName.value = e.name?.capitalizeFirst() ?: ""
                        // This space-separated, "+"-prefixed form is what openEmergencyContact
                        // parses.
                        emergencyContactMobile.value = e.phoneNumber?.let { "${it.countryCode?.let { c -> "+$c" } ?: ""} ${it.number ?: ""}" } ?: ""
                        hasEmergencyContact.value = true
                    } else {
                        emergencyContactName.value = ""
                        emergencyContactMobile.value = ""
                        hasEmergencyContact.value = false
                    }
                    
                    travelDocCardList = cards()
                    // Set last so observers reacting to Loaded find every field and the card list
                    // already filled.
                    _pageStatus.value = PageStatus.Loaded
                }
                is ApiFailure -> {
                    // On failure the previously loaded list and fields are left as they were.
                    logger.log(Level.SEVERE, "Error retrieving travel document: ${result.error}")
                    _pageStatus.value = PageStatus.Error
                    // Only the first error entry's message is used, and CxJourney turns it, or its
                    // absence, into display text.
                    val error = result.error.coreRetrofitErrorModel?.details?.getOrNull(0)
                    val text = CxJourney.resolveErrorMessage(getApplication(), error?.code)
                    StatusMessagePresenter.show(
                        dependencies.getStatusView(),
                        text, StatusMessageType.ERROR
                    )
                    // Called after the Error status and the message are already shown.
                    delegate.onLoadError()
                }
            }
        }
    }
    
    // helper function: capitalize first character
    fun String.capitalizeFirst(): String {
        if (isEmpty()) return this
        // Uses titlecase, which can return more than one character; a first character that isn't
        // lowercase is kept as it is.
        val first = this[0].let { if (it.isLowerCase()) it.titlecase() else it.toString() }
        return first + substring(1)
    }

    fun openEmergencyContact(flowData: FlowData, nextDestination: MutableLiveData<String>) {
        // Starts from the flow's contact via copy(), or from a new EmergencyContactData when there
        // is none.
        val emergencyContact = flowData.emergencyContact?.copy() ?: EmergencyContactData()
        if (hasEmergencyContact.value == true) {
            emergencyContact.fullName = emergencyContactName.value ?: ""
            // "+852 91234567" splits into countryCode "+852", keeping the plus, and number
            // "91234567"; a missing part becomes an empty string.
            val parts = emergencyContactMobile.value?.split(" ")
            emergencyContact.mobileNum = parts?.getOrNull(1) ?: ""
            emergencyContact.countryCode = parts?.getOrNull(0) ?: ""
        }
        flowData.emergencyContact = emergencyContact
        nextDestination.value = PersonalInfoRouteMapper.map(TravelDocumentsRoute.NAV_EMERGENCY_CONTACT_PAGE)
        // The tag reflects whether a contact existed before navigation.
        if (hasEmergencyContact.value == true) {
            TaggingHelper.logTagging(dependencies.getAnalytics(), taggingContext, "EMERGENCY_CONTACT", "EDIT_BTN")
        } else {
            TaggingHelper.logTagging(dependencies.getAnalytics(), taggingContext, "EMERGENCY_CONTACT", "ADD_BTN")
        }
    }

    fun openRedressNumber(flowData: FlowData, nextDestination: MutableLiveData<String>) {
        val secureFlightData = flowData.usSecureFlight?.copy() ?: SecureFlightData()
        // The "-" placeholder is passed on as is when no redress number is set.
        secureFlightData.redressNumber = redressNum.value ?: "-"
        flowData.usSecureFlight = secureFlightData
        nextDestination.value = PersonalInfoRouteMapper.map(TravelDocumentsRoute.NAV_REDRESS_NUMBER_PAGE)
        TaggingHelper.logTagging(dependencies.getAnalytics(), taggingContext, "REDRESS_NUMBER", "EDIT_BTN")
    }

    fun openEditTravelDoc(index: Int, flowData: FlowData, nextDestination: MutableLiveData<String>) {
        // An out-of-range index puts null into flowData.travelDoc instead of throwing.
        val travelDoc = travelDocList.getOrNull(index)
        flowData.travelDocData = travelDoc
        nextDestination.value = PersonalInfoRouteMapper.map(TravelDocumentsRoute.NAV_EDIT_TRAVEL_DOCUMENTS_PAGE)
        TaggingHelper.logTagging(dependencies.getAnalytics(), taggingContext, "TRAVEL_DOC", "EDIT_BTN")
    }

    fun openKnownTravelerNumber(flowData: FlowData, nextDestination: MutableLiveData<String>) {
        val secureFlightData = flowData.usSecureFlight?.copy() ?: SecureFlightData()
        secureFlightData.travelerNumber = travelerNum.value ?: "-"
        flowData.usSecureFlight = secureFlightData
        nextDestination.value = PersonalInfoRouteMapper.map(TravelDocumentsRoute.NAV_KNOWN_TRAVEL_DOCUMENTS_PAGE)
        TaggingHelper.logTagging(dependencies.getAnalytics(), taggingContext, "KNOWN_TRAVELER_NUMBER", "EDIT_BTN")
    }

    fun openAddTravelDoc(flowData: FlowData, nextDestination: MutableLiveData<String>) {
        val travelDoc = TravelDocItem()
        // The first document added is preferred by default.
        travelDoc.isDefault = travelDocList.isEmpty()
        // The Add action lets the edit page know it is creating a document rather than editing
        // one.
        travelDoc.travelDocAction = TravelDocAction.Add
        flowData.travelDocData = travelDoc
        nextDestination.value = PersonalInfoRouteMapper.map(TravelDocumentsRoute.NAV_EDIT_TRAVEL_DOCUMENTS_PAGE)
        TaggingHelper.logTagging(dependencies.getAnalytics(), taggingContext, "TRAVEL_DOC", "ADD_BTN")
    }

    // Cards follow travelDocList order, so a card's position is the index
    // openEditTravelDoc expects.
    private fun cards(): List<TravelDocCard> = travelDocList.map {
        // For "25122030", a locale containing "zh" gives "2030年12月25日", and any
        // other locale gives "25 Dec 2030".
        val dateFormat = if(AppSettingUtils.getLocale(CoreServiceLocator.getContext()).contains("zh"))
            "yyyy年M月d日" else "d MMM yyyy"
        // The display date comes from the raw string, while TravelDocValidity uses
        // the parsed LocalDate, which may be null.
        val expiryDate = DateFormatter.reformat(it.expiryDateString, "ddMMyyyy", dateFormat)
        TravelDocCard(
            it.displayType,
            it.isDefault,
            it.displayRegionOfIssuance,
            LocalizedStrings.getString("profile.common.status.expiringOn").replace("{{expiryDate}}", expiryDate),
            TravelDocValidity.fromExpiryDate(it.expiryDate)
        )
    }

    // 處理從 edit travel document 等列表 flow 回傳的狀態更新
    fun handleReturnedFlow(flowData: FlowData) {
        // 1. 處理旅行文件變更
        flowData.travelDocData?.let { travelDoc ->
            if (travelDoc.travelDocNumber.length > 0 || travelDoc.permitNumber.length > 0) {
                // 查找匹配的旅行文件索引
                val index = travelDocList.indexOfFirst { doc ->
                    (travelDoc.travelDocNumber.length > 0 && travelDoc.travelDocNumber == doc.travelDocNumber) ||
                        (travelDoc.permitNumber.length > 0 && travelDoc.permitNumber == doc.permitNumber)
                }

                // The match above compares by travel document number or, when present, by permit
                // number; a delete with no match only logs.
                if (travelDoc.isRemoved) {
                    // 刪除該旅行文件
                    if (index >= 0) {
                        travelDocList.removeAt(index)
                    } else {
                        logger.log(Level.INFO, "can not find remove index")
                    }
                } else {
                    // 更新或添加旅行文件
                    if (travelDoc.isDefault) {
                        // 清除其他文件的首選標識
                        travelDocList.forEach { doc -> doc.isDefault = false }
                    }

                    // A matched document is replaced at its position, and an unmatched one is
                    // appended. Because the preferred flags were cleared just before, a preferred
                    // returned document ends up the only preferred one.
                    if (index >= 0) {
                        // 更新現有文件
                        travelDocList[index] = travelDoc
                    } else {
                        // 添加新文件
                        travelDocList.add(travelDoc)
                    }
                }
            } else {
                // A returned document with both numbers empty is ignored.
                logger.log(Level.INFO, "invalid travel doc")
            }
            // Cleared so that a later call does not apply the same change again.
            flowData.travelDocData = null
            travelDocCardList = cards()
        }

        // 2. 處理安全飛行數據變更
        // 注意：只更新新的數據，不影響已加載的旅行文件列表
        flowData.usSecureFlight?.let { secureFlightData ->
            redressNum.value = secureFlightData.redressNumber
            // The returned values replace the current ones as they are, without the "-"
            // substitution the load applies.
            travelerNum.value = secureFlightData.travelerNumber
        }

        // 3. 處理緊急聯絡人變更
        // 注意：只更新新的數據，不影響已加載的旅行文件列表
        flowData.emergencyContact?.let { emergencyContact ->
            emergencyContactName.value = emergencyContact.fullName
            // countryCode still carries the "+" from openEmergencyContact's split, so joining with
            // a space gives back the format the load produces.
            emergencyContactMobile.value = emergencyContact.countryCode + " " + emergencyContact.mobileNum
            // As on load, presence depends only on the name.
            hasEmergencyContact.value = !emergencyContact.fullName.isNullOrEmpty()
        }

        // 4. 更新 flowData 中的旅行文件列表（使用已加載的 travelDocList）
        flowData.travelDocList = travelDocList

        // 5. 根據添加travel doc數量更新UI狀態
        when {
            // Same thresholds as the load: empty, one or two, and three or more.
            travelDocCardList.isEmpty() -> {
                subTitle.value = LocalizedStrings.getString("profile.accountOverview.travelDocuments.title")
                reminderMessage.value = LocalizedStrings.getString("profile.travelDocuments.travelDoc.desc")
                hasAddTravelDocBtn.value = true
            }
            travelDocCardList.size in 1..2 -> {
                subTitle.value = LocalizedStrings.getString("profile.accountOverview.travelDocuments.title")
                reminderMessage.value = ""
                hasAddTravelDocBtn.value = true
            }
            else -> {
                subTitle.value = ""
                reminderMessage.value = LocalizedStrings.getString("profile.travelDocuments.travelDoc.maxWarning")
                hasAddTravelDocBtn.value = false
            }
        }
    }


    /**
     * fetchTravelDocuments is called inside viewModelScope; onLoadError runs only on ApiFailure,
     * after the page is marked Error.
     */
    interface TravelDocumentsDelegate {
        suspend fun fetchTravelDocuments(): ApiResult<TravelerInformationResponse, APIServiceFailedModel>
        fun onLoadError()
    }

    class TravelDocumentsViewModelFactory(
        private val application: Application,
        private val dependencies: AppProviders,
        private val delegate: TravelDocumentsDelegate
    ) : ViewModelProvider.Factory {
        /**
         * Builds the view model from the stored application, providers and delegate whenever the
         * requested class accepts TravelDocumentsViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(TravelDocumentsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return TravelDocumentsViewModel(application, dependencies, delegate) as T
            }
            // Any other requested class is rejected.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
