/*
 * Fetches one air partner's detail and turns it into two ordered lists of row view models, one for
 * the earn tab and one for the redeem tab, which the screen renders through the Rx subjects.
 * callAirPartnerDetail stores the id, requests the detail and, on each response, rebuilds both
 * lists before emitting the earn list as the first content. The lists share the same header and
 * promotion rows and then differ in their tab-specific rows. Click callbacks from the adapters
 * read the stored response, the deduplicated offer list and the earn list by position, and turn
 * clicks into navigation events. The LiveData fields drive the bottom button, the offer flag, the
 * airline name and the banner indicator.
 */
package com.am.amlmobile.pillars.air.viewmodel

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.am.R
import com.am.amlmobile.AMLApplication
import com.am.amlmobile.api.MainApiService
import com.am.amlmobile.base.BaseViewModel
import com.am.amlmobile.landing.CommonLandingViewModel.UrlEventData
import com.am.amlmobile.models.Region
import com.am.amlmobile.pillars.air.partner.AirPartnerDetailAdapter
import com.am.amlmobile.pillars.air.model.response.AirPartnerDetailResponse
import com.am.amlmobile.pillars.adapters.CommonPillarPartnerDetailsPromotionsAdapter
import com.am.amlmobile.pillars.common.models.CommonPromotion
import com.am.amlmobile.pillars.common.models.ValueBundle
import com.am.amlmobile.pillars.offerdetail.CardPaddingViewModel
import com.am.amlmobile.pillars.offerdetail.HtmlCardViewModel
import com.am.amlmobile.pillars.offerdetail.IconTitleViewModel
import com.am.amlmobile.pillars.offerdetail.SectionHeaderViewModel
import com.am.amlmobile.pillars.offerdetail.SectionTitleViewModel
import com.am.amlmobile.pillars.offerdetail.earn.ImageViewModel
import com.am.amlmobile.pillars.partnerdetail2.HowToEarnItemModel
import com.am.amlmobile.pillars.partnerdetail.PromotionListViewModel
import com.am.amlmobile.pillars.partnerdetail.PromotionCardModel
import com.am.amlmobile.util.preferences.PreferencesUtils
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Acts as the listener for both the promotions adapter and the detail adapter, so every click on
 * the screen arrives here and leaves as a subject emission.
 */
class AirPartnerDetailViewModel(application: Application) : BaseViewModel(application),
    CommonPillarPartnerDetailsPromotionsAdapter.OnPromotionClickListener,
    AirPartnerDetailAdapter.OnItemClickListener {

    /**
     * Filled in by the injection in init, so it is usable only after construction completes.
     */
    @Inject
    lateinit var aemApiClient: MainApiService

    /**
     * Null until the first successful response, so onClickTab and onBottomButtonClick act on
     * nothing before then.
     */
    var partnerDetail: AirPartnerDetailResponse? = null
    /**
     * Read once at construction, and a later preference change does not reach this instance. The
     * same locale code goes into the request and replaces "[lang]" in the redeem URLs.
     */
    val language: String = PreferencesUtils.getLanguage(application).localeCode
    val region: Region = PreferencesUtils.getCurrentLocation(application)
    /**
     * Set before the request starts, so the redeem list built from the response can see which
     * partner it belongs to.
     */
    var partnerId = ""

    /**
     * Emits true when the request is subscribed and false when it terminates, on success or error
     * alike.
     */
    val eventShowProgressBar = PublishSubject.create<Boolean>()
    /**
     * Carries whichever of the two row lists is current: the earn list after loading and on the
     * earn tab, and the redeem list on the redeem tab.
     */
    val eventLoadContent = PublishSubject.create<ArrayList<Any>>()
    val bannerItems = PublishSubject.create<ArrayList<ImageViewModel>>()
    val goToOfferDetailsEvent = PublishSubject.create<Bundle>()
    val callToActionEvent = PublishSubject.create<ArrayList<ValueBundle>>()
    val goToNotesEvent = PublishSubject.create<Pair<String, String>>()
    val goToUrlEvent = PublishSubject.create<UrlEventData>()
    /**
     * Carries the HTTP response message, or an empty string when the error is not an HttpException
     * or has no message.
     */
    val showErrorEvent = PublishSubject.create<String>()
    val goToClaimMissingMilesEvent = PublishSubject.create<Any>()
    /**
     * Emits "standard", "upgrade" or "companion", chosen by the redeem option that was clicked.
     */
    val goToFlightAwartEvent = PublishSubject.create<String>()
    val goToAirEarnCalculator = PublishSubject.create<String>()

    /**
     * Both lists are cleared and refilled on every response, and onNotesItemClick indexes into the
     * earn list by adapter position.
     */
    val itemViewModelEarnList = ArrayList<Any>()
    val itemViewModelRedeemList = ArrayList<Any>()

    /**
     * Defaults are set in init, so observers see false rather than no value until data arrives.
     */
    val hasBottomButton = MutableLiveData<Boolean>()
    val bottomButtonTitle = MutableLiveData<String>()
    val hasLatestOffer = MutableLiveData<Boolean>()
    val airlineName = MutableLiveData<String>()
    val isShowIndicator = MutableLiveData<Boolean>()

    /**
     * Holds the same offers in the same order as the promotion cards, so a card position in
     * onPromotionClick is also an index here.
     */
    private val offerList = ArrayList<CommonPromotion>()

    /**
     * Injection runs first because the fields read by later calls depend on it.
     */
    init {
        (application as AMLApplication).component.inject(this)
        hasLatestOffer.value = false
        hasBottomButton.value = false
        isShowIndicator.value = false
    }

    /**
     * Collects offers from every earn product, keeping only the first occurrence of each id.
     * Offers [p1, p2] and [p2, p3] give the three cards p1, p2, p3. Returns null and clears
     * hasLatestOffer when nothing is collected, so the caller then adds no promotion rows.
     */
    private fun getPromotionViewModel(partnerDetail: AirPartnerDetailResponse): PromotionListViewModel? {
        val promotionListViewModel = PromotionListViewModel()
        val map = HashMap<String, PromotionCardModel>()
        offerList.clear()
        // A null earnProducts or a null offers list is skipped, not treated as an error.
        partnerDetail.earnProducts?.forEach { earnProduct ->
            earnProduct.offers?.forEach { promotion ->
                if (map[promotion.id] == null) {
                    PromotionCardModel().also {
                        it.setModel(promotion)
                        promotionListViewModel.promotionItemViewModels.add(it)
                        map[promotion.id] = it
                        offerList.add(promotion)
                    }
                }
            }
        }
        hasLatestOffer.value = !map.values.isEmpty()
        return if (map.values.isEmpty()) {
            null
        } else {
            promotionListViewModel
        }
    }

    /**
     * The order matters. The redeem list copies the earn list right after the header and promotion
     * rows, so both tabs share that prefix. Only then does each list get its own rows. With
     * promotions present, earn ends up as header, promotions, padding, earn selector, placeholder,
     * how-to-earn, notes, two paddings. Redeem ends up as header, promotions, padding, redeem
     * selector, redeem rows, two paddings.
     */
    private fun updateAirPartnerDetailSectionModel(partnerDetail: AirPartnerDetailResponse) {
        val bannerItems = getBannerItemViewModels(partnerDetail)
        // The page indicator is shown only for two or more banner images.
        isShowIndicator.value = bannerItems.size > 1
        this.bannerItems.onNext(getBannerItemViewModels(partnerDetail))

        // Clearing first keeps a repeated response from appending rows to the previous ones.
        itemViewModelEarnList.clear()
        itemViewModelRedeemList.clear()

        itemViewModelEarnList.addAll(listOf(getHeaderViewModel(partnerDetail)))

        getPromotionViewModel(partnerDetail)?.also {
            itemViewModelEarnList.addAll(listOf(it, getPaddingViewModel(true)))
        }

        // This copies the row objects themselves, so the header and promotion rows are the same
        // instances in both lists.
        itemViewModelRedeemList.addAll(itemViewModelEarnList)
        itemViewModelRedeemList.addAll(listOf(getEarnAndRedeemList("redeem")))
        itemViewModelRedeemList.addAll(getRedeemListViewModel(partnerDetail))

        // The placeholder follows the earn selector, and the redeem list has no such row.
        itemViewModelEarnList.addAll(listOf(getEarnAndRedeemList("earn"), AirPillarPlaceholder()))
        itemViewModelEarnList.addAll(getHowToEarnViewModels(partnerDetail))
        itemViewModelEarnList.addAll(getTermsAndNoteViewModels(partnerDetail))

        // Only the first earn product supplies the call-to-action. This method sets
        // hasBottomButton only to true, while onClickTab recomputes it in both directions.
        val callToActionTitle =
            partnerDetail.earnProducts?.firstOrNull()?.callToActionTitle ?: ""
        if (!callToActionTitle.isNullOrEmpty()) {
            bottomButtonTitle.value =
                partnerDetail.earnProducts?.firstOrNull()?.callToActionTitle ?: ""
            hasBottomButton.value = true
        }
        // Both lists end with two paddings that have no bottom padding.
        itemViewModelEarnList.addAll(listOf(getPaddingViewModel(false), getPaddingViewModel(false)))
        itemViewModelRedeemList.addAll(listOf(getPaddingViewModel(false), getPaddingViewModel(false)))
    }

    /**
     * Builds one image row per banner image, in the response's order. No banner images gives an
     * empty list.
     */
    private fun getBannerItemViewModels(partnerDetail: AirPartnerDetailResponse): ArrayList<ImageViewModel> {
        val imageViewModels = ArrayList<ImageViewModel>()
        partnerDetail.bannerImages?.forEach {
            ImageViewModel().also { imageViewModel ->
                imageViewModel.imageUrl.set(it.getRenditionUrl("d_1280_1280"))
                imageViewModels.add(imageViewModel)
            }
        }
        return imageViewModels
    }

    /**
     * Uses only the first earn product's groups and returns nothing when they are absent or empty.
     * Otherwise it gives a section header, then each group's items, then one closing padding. Two
     * groups of 2 and 1 items yield header, item 0, item 1, the "or" title, item 0, padding.
     */
    private fun getHowToEarnViewModels(partnerDetail: AirPartnerDetailResponse): ArrayList<Any> {
        if (partnerDetail.earnProducts
                ?.firstOrNull()?.howToEarnGroups.isNullOrEmpty()) {
            return arrayListOf()
        }
        return ArrayList<Any>().apply {
            SectionHeaderViewModel().also {
                it.title.set(getApplication<Application>().getString(R.string.hotel_how_to_earn_section_title))
                it.titleTextSize.set(20)
                it.backgroundColor.set(R.color.colorPrimaryWhite)
                add(it)
            }
            // The inner index shadows the outer one, so setModel receives the item's index within
            // its own group. It restarts at 0 for each group.
            partnerDetail.earnProducts
                ?.firstOrNull()?.howToEarnGroups?.let { howToEarnGroups ->
                    howToEarnGroups.forEachIndexed { i, it ->
                        it.howToEarnList?.forEachIndexed { i, it ->
                            HowToEarnItemModel().also { howToEarnModel ->
                                howToEarnModel.setModel(it, i, R.color.colorPrimaryWhite)
                                add(howToEarnModel)
                            }
                        }
                        // An "or" separator goes between groups, not after the last one
                        if (i == howToEarnGroups.size - 1) {
                            // This returns only from the current group's lambda, much like
                            // continue, so the padding after the loop is still added.
                            return@forEachIndexed
                        } else if (howToEarnGroups.size > 1) {
                            SectionTitleViewModel().also { th ->
                                th.title.set(
                                    getApplication<Application>().getString(R.string.airline_detail_how_to_earn_or_title)
                                )
                                add(th)
                            }
                        }
                    }
                    add(getPaddingViewModel(true))
                }
        }
    }

    /**
     * Always gives a section header and the flight awards option. Four further options are added
     * only when partnerId equals one of the two ids compared below.
     */
    private fun getRedeemListViewModel(partnerDetail: AirPartnerDetailResponse): ArrayList<Any> {
        return arrayListOf<Any>().apply {
            val application = getApplication<Application>()
            SectionHeaderViewModel().also {
                it.title.set(getApplication<Application>().getString(R.string.airline_detail_what_you_can_redeem))
                it.titleTextSize.set(20)
                it.backgroundColor.set(R.color.colorPrimaryWhite)
                add(it)
            }
            AirRedeemOptionViewModel().also {
                it.title.set(application.getString(R.string.airline_detail_flight_awards))
                it.destination.set(application.getString(R.string.airline_detail_flight_awards_description))
                it.logoSrc.set(R.drawable.awardtype_standard)
                // onClickRedeem matches on this exact string, so the two must change together.
                it.redeemType = "Flight Awards"
                add(it)
            }
            // The check reads partnerId rather than the response, so it depends on
            // callAirPartnerDetail having set the id first.
            if (partnerId == "cathay-pacific" || partnerId == "cathay-dragon") {
                AirRedeemOptionViewModel().also {
                    it.title.set(application.getString(R.string.airline_detail_upgrade_awards))
                    it.destination.set(application.getString(R.string.airline_detail_upgrade_awards_description))
                    it.logoSrc.set(R.drawable.upgrade_award)
                    it.redeemType = "Upgrade Awards"
                    add(it)
                }
                AirRedeemOptionViewModel().also {
                    it.title.set(application.getString(R.string.airline_detail_companion_awards))
                    it.destination.set(application.getString(R.string.airline_detail_companion_awards_description))
                    it.logoSrc.set(R.drawable.companion_awards)
                    it.redeemType = "Companion Awards"
                    add(it)
                }
                AirRedeemOptionViewModel().also {
                    it.title.set(application.getString(R.string.airline_detail_extra_baggage))
                    it.destination.set(application.getString(R.string.airline_detail_extra_baggage_description))
                    it.logoSrc.set(R.drawable.extra_baggage)
                    it.redeemType = "Extra baggage"
                    add(it)
                }
                AirRedeemOptionViewModel().also {
                    it.title.set(application.getString(R.string.airline_detail_extra_legroom_seat))
                    it.destination.set(application.getString(R.string.airline_detail_extra_legroom_seat_description))
                    it.logoSrc.set(R.drawable.extra_legroom_seat)
                    it.redeemType = "Extra legroom seat"
                    add(it)
                }
            }
        }
    }

    /**
     * Always starts with the claim-missing-miles row. Notes and terms follow, each added only when
     * both its title and its body are non-empty.
     */
    private fun getTermsAndNoteViewModels(partnerDetail: AirPartnerDetailResponse): ArrayList<Any> {
        return arrayListOf<Any>().apply {
            IconTitleViewModel().also {
                it.title.set((getApplication<AMLApplication>()).getString(R.string.claim_status_claim_missing_miles))
                it.icon.set(R.drawable.claim_missing_miles)
                add(it)
            }

            // Only the first earn product supplies the notes and terms.
            val earnProduct = partnerDetail.earnProducts?.firstOrNull()

            // Display Notes
            if (!earnProduct?.noteTitle.isNullOrEmpty() &&
                !earnProduct?.note.isNullOrEmpty()
            ) {
                // Notes get a divider while terms get spacing, and neither has a card background.
                HtmlCardViewModel().also {
                    it.title.set(earnProduct?.noteTitle ?: "")
                    it.hasCardBackground.set(false)
                    it.setHtmlContent(earnProduct?.note ?: "")
                    it.setHasDivider(true)
                    add(it)
                }
            }

            // Display TnC
            if (!earnProduct?.termsAndConditionsTitle.isNullOrEmpty() &&
                !earnProduct?.termsAndConditions.isNullOrEmpty()
            ) {
                HtmlCardViewModel().also {
                    it.title.set(earnProduct?.termsAndConditionsTitle ?: "")
                    it.hasCardBackground.set(false)
                    it.setHtmlContent(earnProduct?.termsAndConditions ?: "")
                    it.setHasSpacing(true)
                    add(it)
                }
            }

            if (size > 0) {
                add(getPaddingViewModel(false))
            } else {
                clear()
            }
        }
    }

    /**
     * Each call starts a new request whose subscription is added to the base class's disposable.
     * The doOnNext steps assign LiveData values, which must happen on the main thread, so
     * emissions are expected there.
     */
    fun callAirPartnerDetail(id: String) {
        partnerId = id
        aemApiClient.getAirPartnerDetail(language, id, region.requestCode)
            .doOnSubscribe { eventShowProgressBar.onNext(true) }
            .doOnTerminate { eventShowProgressBar.onNext(false) }
            .doOnNext {
                // Stored before the lists are rebuilt, because later clicks read this response.
                partnerDetail = it
                airlineName.value = partnerDetail?.name
                updateAirPartnerDetailSectionModel(it)
            }
            .subscribe({
                // The earn list is the first content shown after loading.
                eventLoadContent.onNext(itemViewModelEarnList)
            }, {
                val errorMessage =
                    (it as? HttpException)?.response()?.message()
                showErrorEvent.onNext(errorMessage ?: "")
            }).addTo(disposable)
    }

    override fun onClickCalculator() {
        goToAirEarnCalculator.onNext("")
    }

    /**
     * Opens offer details only for an internal offer whose offerType is "non-air" and which has an
     * id. Every other offer opens its website URL. A matching offer with no id, or any other offer
     * with no URL, emits nothing.
     */
    override fun onPromotionClick(position: Int) {
        val promotion = offerList[position]
        if (promotion.type == "internal-offer" && promotion.offerType == "non-air") {
            promotion.id?.also { id ->
                val bundle = Bundle()
                // The screen reading this Bundle must use the same "OFFER_ID" key.
                bundle.putString("OFFER_ID", id)
                goToOfferDetailsEvent.onNext(bundle)
            }
        } else {
            promotion.websiteUrl?.also { url ->
                goToUrlEvent.onNext(UrlEventData(url, true))
            }
        }
    }

    /**
     * Type strings must match the redeemType values set in getRedeemListViewModel, and an
     * unmatched type does nothing. The two extra-item types open web pages, while the three award
     * types emit goToFlightAwartEvent.
     */
    override fun onClickRedeem(type: String) {
        when (type) {
            "Upgrade Awards" -> {
                goToFlightAwartEvent.onNext("upgrade")
            }
            "Companion Awards" -> {
                goToFlightAwartEvent.onNext("companion")
            }
            "Extra baggage" -> {
                // Replaces "[lang]" with the same locale code that the detail request uses.
                val url = "https://www.rewards.example/[lang]/redeem-awards/flight-awards/extra-baggage.html"
                    .replace("[lang]", language)
                goToUrlEvent.onNext(UrlEventData(url, true))
            }
            "Extra legroom seat" -> {
                val url = "https://www.rewards.example/[lang]/redeem-awards/flight-awards/extra-legroom.html"
                    .replace("[lang]", language)
                goToUrlEvent.onNext(UrlEventData(url, true))
            }
            "Flight Awards" -> {
                goToFlightAwartEvent.onNext("standard")
            }
        }
    }

    /**
     * Tab strings other than "earn" and "redeem" are ignored.
     */
    override fun onClickTab(tab: String) {
        if (tab == "earn") {
            // Recomputed from the stored response on each switch back, since the redeem tab hides
            // the button.
            hasBottomButton.value = !partnerDetail?.earnProducts?.firstOrNull()?.callToActionTitle.isNullOrEmpty()
            eventLoadContent.onNext(itemViewModelEarnList)
        }
        if (tab == "redeem") {
            hasBottomButton.value = false
            eventLoadContent.onNext(itemViewModelRedeemList)
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * Alliance image, prefix and suffix are set only when an alliance logo exists and its url is
     * non-empty. Otherwise they keep the model's defaults.
     */
    private fun getHeaderViewModel(partnerDetail: AirPartnerDetailResponse): AirAllianceViewModel {
        return AirAllianceViewModel().also { model ->
            model.logoImageUrl.set(partnerDetail.logoImage?.getRenditionUrl("d_319_319"))
            model.airlineDescription.set(partnerDetail.description)
            partnerDetail.allianceLogoImage?.also {
                if (it.url.isNotEmpty()) {
                    model.allianceImageUrl.set(it.getRenditionUrl("d_319_319"))
                    model.prefixString.set(getApplication<AMLApplication>().getString(R.string.airline_detail_alliance_prefix))
                    model.suffixString.set(getApplication<AMLApplication>().getString(R.string.airline_detail_alliance_suffix))
                }
            }
        }
    }

    fun onBottomButtonClick() {
        val earnProduct = partnerDetail?.earnProducts?.firstOrNull()
        // Lowercasing lets "Website" or "PHONE" match the cases below. A null or empty type emits
        // no event at all.
        val callToActionType = earnProduct?.callToActionType?.lowercase() ?: ""
        if (callToActionType.isNotEmpty()) {
            val valueBundle = ValueBundle()
            // Each type is tagged with its own count code: website 0, email 1, phone 2. A type
            // outside these three still emits a ValueBundle with nothing set on it.
            when (callToActionType) {
                "website" -> {
                    valueBundle.also {
                        it.setTertiaryText(earnProduct?.callToActionWebsite)
                        it.setCount(0)
                    }
                }
                "phone" -> {
                    valueBundle.also {
                        it.setTertiaryText(earnProduct?.callToActionPhone)
                        it.setCount(2)
                    }
                }
                "email" -> {
                    valueBundle.also {
                        it.setTertiaryText(earnProduct?.callToActionEmail)
                        it.setCount(1)
                    }
                }
            }
            // Always a one-element list.
            callToActionEvent.onNext(arrayListOf(valueBundle))
        }
    }

    /**
     * Builds the earn/redeem selector row. selectedType is "earn" in the earn list and "redeem" in
     * the redeem list.
     */
    private fun getEarnAndRedeemList(selectedType: String): AirSearchViewModel {
        return AirSearchViewModel().also {
            it.selectedType.set(selectedType)
            it.earnTabTitle.set((getApplication<AMLApplication>()).getString(R.string.earn_burn_indicator_earn))
            it.redeemTabTitle.set((getApplication<AMLApplication>()).getString(R.string.earn_burn_indicator_redeem))
        }
    }

    /**
     * Every padding row has a white background, and only the bottom flag varies.
     */
    private fun getPaddingViewModel(hasBottomPadding: Boolean = false): CardPaddingViewModel {
        return CardPaddingViewModel().also {
            it.backgroundColor.set(R.color.colorPrimaryWhite)
            it.hasBottomPadding.set(hasBottomPadding)
        }
    }

    /**
     * Positions are looked up in the earn list, so this suits clicks from earn-tab rows.
     * HtmlCardViewModel rows open notes with their title and content, IconTitleViewModel rows open
     * claim missing miles, and any other row is ignored.
     */
    override fun onNotesItemClick(position: Int) {
        val viewModel = itemViewModelEarnList[position]
        when (viewModel) {
            is HtmlCardViewModel -> {
                goToNotesEvent.onNext(
                    Pair(
                        viewModel.title.get().toString(),
                        viewModel.htmlContent.toString()
                    )
                )
            }
            is IconTitleViewModel -> {
                goToClaimMissingMilesEvent.onNext(Any())
            }
        }
    }
}
