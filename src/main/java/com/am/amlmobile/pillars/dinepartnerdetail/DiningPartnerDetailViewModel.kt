/*
 * Loads one dining partner from the content API and turns it into LiveData that the screen
 * observes: banner images, a navigation title, share text, a bottom call-to-action button and one
 * flat list of row models of mixed types. Set partnerID, and optionally branchID and
 * branchDistanceString, before calling getDiningPartnerDetail. Its successful response stores the
 * partner and calls setupData, which builds the header, earn criteria, how-to-earn, branch and
 * note rows in that order. The header model and the full branch list are kept in fields so that
 * later steps and click callbacks can reach them. Adapter callbacks map a row position back to its
 * model and post navigation events wrapped in Event.
 */
package com.am.amlmobile.pillars.dinepartnerdetail

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.am.R
import com.am.amlmobile.AMLApplication
import com.am.amlmobile.DeepLinks
import com.am.amlmobile.api.MainApiService
import com.am.amlmobile.branch.branchdetails.models.Branch
import com.am.amlmobile.arch.Event
import com.am.amlmobile.pillars.adapters.CommonPillarPartnerDetailsPromotionsAdapter
import com.am.amlmobile.pillars.common.models.ValueBundle
import com.am.amlmobile.pillars.offerdetail.CardPaddingViewModel
import com.am.amlmobile.pillars.offerdetail.ImageCardViewModel
import com.am.amlmobile.pillars.offerdetail.HtmlCardViewModel
import com.am.amlmobile.pillars.offerdetail.SectionHeaderViewModel
import com.am.amlmobile.pillars.offerdetail.earn.ImageViewModel
import com.am.amlmobile.pillars.partnerdetail2.EarnContentModel
import com.am.amlmobile.pillars.partnerdetail2.HowToEarnItemModel
import com.am.amlmobile.pillars.partnerdetail2.SpendingCriteriaViewModel
import com.am.amlmobile.pillars.partnerdetail.PartnerViewModel
import com.am.amlmobile.pillars.partnerdetail.PromotionCardModel
import com.am.amlmobile.pillars.partnerdetail.PromotionListViewModel
import com.am.amlmobile.pillars.dinedetailpartner.adapters.DiningPartnerDetailAdapter
import com.am.amlmobile.pillars.models.BranchListRegion
import com.am.amlmobile.pillars.models.DiningRetailPartner
import com.am.amlmobile.promotion.details.models.Promotion
import com.am.amlmobile.util.AndroidUtils
import com.am.amlmobile.util.ImageTextUtils
import com.am.amlmobile.util.TextUtils2
import com.am.amlmobile.util.preferences.PreferencesUtils

import org.jsoup.Jsoup

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for both the promotions adapter and the dining partner adapter.
 * Positions it receives index either promotionList or the rows in contentListLiveData.
 */
class DiningPartnerDetailViewModel(application: Application) : AndroidViewModel(application), CommonPillarPartnerDetailsPromotionsAdapter.OnPromotionClickListener, DiningPartnerDetailAdapter.OnItemClickListener {

    val banners = MutableLiveData<ArrayList<ImageViewModel>>()
    val hasBottomButton = MutableLiveData<Boolean>()
    val bottomButtonTitle = MutableLiveData<String>()
    /**
     * Holds a one-element list built by onBottomButtonClick from the partner's call-to-action
     * value.
     */
    val callToActionEvent = MutableLiveData<Event<ArrayList<ValueBundle>>>()
    /**
     * Holds rows of several unrelated model types, so consumers must check the type of each
     * element. Positions passed to onBranchItemClick and onNotesItemClick index this list.
     */
    val contentListLiveData = MutableLiveData<ArrayList<Any>>()
    val goToOfferDetailsEvent = MutableLiveData<Event<Bundle>>()
    val onClickEventLiveData = MutableLiveData<Event<Any>>()
    val goToBranchDetailEvent = MutableLiveData<Event<String>>()
    val showMembershipCardEvent = MutableLiveData<Event<Any>>()
    val showAllBranchesEvent = MutableLiveData<Event<ArrayList<Branch>>>()
    /**
     * True only when the partner has more than one banner image. It is also cleared when the
     * request fails.
     */
    val isShowIndicator = MutableLiveData<Boolean>()
    val shareUrlLiveData = MutableLiveData<String>()
    /**
     * Only getPromotionViewModel writes this: true when the partner has at least one offer, false
     * when offers is empty or null.
     */
    val hasLatestOffer = MutableLiveData<Boolean>()

    var navigationTitle = MutableLiveData<String>()

    /**
     * Assigned only in a successful onResponse. getTrackScreenPageName, onBottomButtonClick and
     * the builders throw UninitializedPropertyAccessException if called before that.
     */
    private lateinit var diningRetailPartner: DiningRetailPartner
    /**
     * Local branches come first, then other branches. The list is empty until getBranchViewModels
     * runs and is replaced each time it runs.
     */
    private var allBranches = arrayListOf<Branch>()
    private val callToActionContacts = ArrayList<ValueBundle>()
    /**
     * Read as a slash-separated path: the segment after the last "/" becomes the id in the share
     * text, and the whole value is sent to the API.
     */
    var partnerID: String = ""
    var partnerName: String = ""
    /**
     * A restaurant card appears in the header only when both branchID and branchDistanceString are
     * non-null and branchID matches a loaded branch.
     */
    var branchID: String? = null
    var branchDistanceString: String? = null
    /**
     * Filled only by getPromotionViewModel, which appends without clearing. onPromotionClick
     * indexes it by adapter position.
     */
    private var promotionList: ArrayList<Promotion> = arrayListOf()
    /**
     * Created by getHeaderViewModel and later updated by getBranchViewModels. The header must
     * therefore be built first.
     */
    private lateinit var headerViewModel: PartnerViewModel
    /**
     * Uses the application context, so the ViewModel keeps no reference to an activity.
     */
    private val context: Context = (application as AMLApplication).applicationContext

    /**
     * Filled by the component injection at the end of init. getDiningPartnerDetail needs it.
     */
    lateinit var aemClient: MainApiService

    /**
     * Gives observers defined starting values, such as no bottom button and an empty row list,
     * before any data arrives.
     */
    init {
        bottomButtonTitle.value = ""
        hasBottomButton.value = false
        isShowIndicator.value = false
        hasLatestOffer.value = false
        contentListLiveData.value = arrayListOf()
        (application as AMLApplication).getComponent().inject(this)
    }

    /**
     * Builds one banner model per partner image, in the same order, each using the same rendition
     * name as the branch images.
     */
    private fun getBannerItemViewModels(): ArrayList<ImageViewModel> {
        val banners = arrayListOf<ImageViewModel>()
        for (item in diningRetailPartner.images) {
            val imageItemViewModel = ImageViewModel()
            imageItemViewModel.imageUrl.set(item.getRenditionUrl("d_1280_1280"))
            banners.add(imageItemViewModel)
        }
        return banners
    }

    /**
     * Builds the branch section: a header, up to five branch cards, a "see all" row when there are
     * more than five branches, and padding. As a side effect it stores allBranches, fills missing
     * branch images and updates the header's restaurant card.
     */
    private fun getBranchViewModels(): ArrayList<Any> {
        val models = arrayListOf<Any>()

        val branchListRegions = arrayListOf<BranchListRegion>()
        // Both branch groups are optional. A null group or a null region list simply adds nothing.
        diningRetailPartner.localBranches?.regionList?.let {
            branchListRegions.addAll(it)
        }
        diningRetailPartner.otherBranches?.regionList?.let {
            branchListRegions.addAll(it)
        }

        val allBranchLists = arrayListOf<Branch>()
        branchListRegions.forEach { region ->
            allBranchLists.addAll(region.branchList)
        }

        // Copies the list so later changes to the local list do not reach allBranches.
        allBranches = ArrayList(allBranchLists)
        if (allBranches.isNotEmpty()) {
            val headerSectionViewModel = SectionHeaderViewModel().apply {
                title.set(getApplication<Application>().getString(R.string.dine_partner_detail_branchs_section_title))
                titleTextSize.set(20)
                backgroundColor.set(R.color.colorPrimaryWhite)
                hasCardBackground.set(false)
            }
            models.add(headerSectionViewModel)

            val branchModels = arrayListOf<Any>()

            val applicationImageCount = diningRetailPartner.images.size
            allBranches.forEachIndexed { index, branch ->
                // Branches without their own image borrow one of the partner images in turn
                if (branch.image?.url == null && applicationImageCount > 0) {
                    // For example, with 3 partner images the branch at index 4 gets image 4 % 3 =
                    // 1. This runs for every branch, not only the five shown, so the "see all"
                    // list also gets images.
                    branch.image = diningRetailPartner.images[index % applicationImageCount]
                }
                // Only indexes 0 to 4 become cards. The rest can be reached through the "see all"
                // row.
                if (index < 5) {
                    val branchModel = ImageCardViewModel().apply {
                        hasCardBackground.set(false)
                        title.set(branch.subdistrict)
                        imageUrl.set(branch.image.getRenditionUrl("d_1280_1280"))
                        subTitle.set(branch.address)
                        titleMaxLines.set(1)
                        setModel(branch)
                    }
                    branchModels.add(branchModel)
                }
            }
            models.addAll(branchModels)

            // For example, with 8 branches the "{{number}}" placeholder in the title becomes "8".
            if (allBranches.size > 5) {
                val seeAllBranches = SectionTitleModel().apply {
                    title.set(
                        getApplication<AMLApplication>().getString(R.string.dine_partner_detail_see_all_branchs_title)
                            .replace("{{number}}", allBranches.size.toString())
                    )
                }
                models.add(seeAllBranches)
            }

            val paddingViewModel = CardPaddingViewModel().apply {
                backgroundColor.set(R.color.colorPrimaryWhite)
                hasCardBackground.set(false)
            }
            models.add(paddingViewModel)
        }

        if (allBranches.size > 0){
            // Both values must be present. If branchID matches no loaded branch, the header is
            // left unchanged and isShowRestaurant is not set at all.
            if (branchID != null && branchDistanceString != null){
               val branch = allBranches.firstOrNull { it.id == branchID }
                branch?.let { branch ->
                    headerViewModel.restaurantName.set(branch.subdistrict)
                    headerViewModel.restaurantAddress.set(branch.address)
                    // Replaces any distance that getHeaderViewModel computed from the device
                    // location with the distance string passed in.
                    headerViewModel.restaurantDistance.set(branchDistanceString)
                    headerViewModel.restaurantBanner.set(branch.image.getRenditionUrl("d_1280_1280"))
                    headerViewModel.isShowRestaurant.set(true)
                }
            } else {
                // Runs only when branches exist but the branch selection is incomplete. With no
                // branches, isShowRestaurant keeps whatever PartnerViewModel starts with.
                headerViewModel.isShowRestaurant.set(false)
            }
        }

        return models
    }

    /**
     * Builds the earn criteria section. An offline partner gets a heading and one large earn-rate
     * text. An online store gets one text row per list item. Both may then get a spending
     * requirement row, followed by padding.
     */
    private fun getEarnCriteriaViewModels(): ArrayList<Any> {
        val models = arrayListOf<Any>()

        val headerSectionViewModel = SectionHeaderViewModel().apply {
            title.set(getApplication<Application>().getString(R.string.common_pillar_earn_criteria_title))
            titleTextSize.set(20)
            backgroundColor.set(R.color.colorPrimaryWhite)
            hasCardBackground.set(false)
        }
        models.add(headerSectionViewModel)

        if (!diningRetailPartner.isOnlineStore) {
            val earnTitleHeader = HeaderTitleModel().apply {
                title.set(getApplication<Application>().getString(R.string.dine_partner_detail_earn_criteria_title))
            }
            models.add(earnTitleHeader)

            val earnRateContent = EarnContentModel().apply {
                contentTextSize.set(32)
                hasCardBackground.set(false)
                // Both the paired and the self-closing form of the currency span become the
                // "{{amicon}}" placeholder, which the row later renders as an icon.
                val content = diningRetailPartner.earningRateTitle
                    .replace("<span class=\"aml-tagline-currency\"></span>", "{{amicon}}")
                    .replace("<span class=\"aml-tagline-currency\"/>", "{{amicon}}")
                this.content.set(content)
            }
            models.add(earnRateContent)
        } else{
            diningRetailPartner.earningRateTitle?.let {
                // Each <li> in the earn-rate HTML becomes its own row, with its inner HTML turned
                // into text that carries a 16-pixel miles icon.
                Jsoup.parse(it).select("li").forEach { element ->
                    val header = ContentTextModel().apply { content.set(ImageTextUtils.buildTaglineSpanned(element.html(), ContextCompat.getDrawable(context, R.drawable.explore_icn_miles), AndroidUtils.getPixels(16))) }
                    models.add(header)
                }
            }
        }

        val spendingCriteriaModel = SpendingCriteriaViewModel()
        val doc = Jsoup.parse(diningRetailPartner.spendingCriteria)
        val titleContents = doc.getElementsByClass("spending-title")
        val priceContents = doc.getElementsByClass("spending-number")
        // Rows are chosen by the number of "spending-title" elements. With none, no spending row
        // is added. With one, only a minimum is shown, taken from the first "spending-number".
        // With two or more, it is a range.
        if (titleContents.size != 0) {
            spendingCriteriaModel.hasCardBackground.set(false)
            spendingCriteriaModel.minimumText.set(getApplication<Application>().getString(R.string.dine_partner_detail_spending_requirement_minimum_text))
            spendingCriteriaModel.minCurrencyAmount.set(
                ImageTextUtils.insertImageAtPlaceholders(
                    priceContents.firstOrNull()?.text().toString(),
                    ContextCompat.getDrawable(context, R.drawable.explore_icn_miles),
                    AndroidUtils.getPixels(13)
                )
            )

            if (titleContents.size > 1) {
                spendingCriteriaModel.isRangeType.set(true)
                spendingCriteriaModel.maximumText.set(getApplication<Application>().getString(R.string.dine_partner_detail_spending_requirement_maximum_text))
                // The maximum comes from the last "spending-number". For example, with three
                // numbers the minimum uses the first and the maximum uses the third.
                spendingCriteriaModel.maxCurrencyAmount.set(
                    ImageTextUtils.insertImageAtPlaceholders(
                        priceContents.lastOrNull()?.text().toString(),
                        ContextCompat.getDrawable(context, R.drawable.explore_icn_miles),
                        AndroidUtils.getPixels(13)
                    )
                )
            } else {
                spendingCriteriaModel.isRangeType.set(false)
            }
            models.add(spendingCriteriaModel)
        }

        val paddingViewModel = CardPaddingViewModel().apply {
            backgroundColor.set(R.color.colorPrimaryWhite)
            hasCardBackground.set(false)
        }
        models.add(paddingViewModel)

        return models
    }

    /**
     * Builds the how-to-earn section. For an online store the steps come from the partner's
     * howToEarn HTML. Otherwise they come from a list stored in preferences for the current
     * language. When there are no steps, no padding row is added.
     */
    private fun getHowToEarnViewModels(): ArrayList<Any> {
        val models = arrayListOf<Any>()
        var isHasListContent = true
        if (diningRetailPartner.isOnlineStore) {
            val doc = Jsoup.parse(diningRetailPartner.howToEarn)
            val contents = doc.select("li")
            if (!contents.isNullOrEmpty()) {
                val headerSectionViewModel = SectionHeaderViewModel().apply {
                    title.set(getApplication<Application>().getString(R.string.lbl_text_how_to_learn))
                    titleTextSize.set(20)
                    backgroundColor.set(R.color.colorPrimaryWhite)
                    hasCardBackground.set(false)
                }
                models.add(headerSectionViewModel)

                contents.forEachIndexed { index, element ->
                    val howToEarnItemModel = HowToEarnItemModel().apply {
                        hasCardBackground.set(false)
                        hasIcon.set(false)
                        itemBackground.set(R.color.colorPrimaryWhite)
                        hasBottomButton.set(false)
                        // Steps are numbered from 1: the first <li> shows "1".
                        this.index.set((index + 1).toString())
                        this.content.set(element.html())
                    }
                    models.add(howToEarnItemModel)
                }
            } else {
                isHasListContent = false
            }
        } else{
            val language = PreferencesUtils.getLanguage(context)
            // The language code selects which stored list to use. A null language yields the
            // string "null" as the key.
            val howToEarList = PreferencesUtils.getDiningPartnerDetailHowToEarList(context, language?.code.toString())
            if (!howToEarList.isNullOrEmpty()) {
                val headerSectionViewModel = SectionHeaderViewModel().apply {
                    title.set(
                        getApplication<Application>()
                            .getString(R.string.dine_partner_detail_how_to_earn_section_title)
                            .replace("{{number}}", howToEarList.size.toString())
                    )
                    titleTextSize.set(20)
                    backgroundColor.set(R.color.colorPrimaryWhite)
                    hasCardBackground.set(false)
                }
                models.add(headerSectionViewModel)

                howToEarList.forEachIndexed { index, slideDetail ->
                    val howToEarnItemModel = HowToEarnItemModel().apply {
                        hasCardBackground.set(false)
                        // Each stored slide's selected flag decides whether its row shows a bottom
                        // button.
                        hasBottomButton.set(slideDetail.selected)
                        this.imageUrl.set(slideDetail.image.getRenditionUrl("d_319_319"))
                        setModel(slideDetail, index, R.color.colorPrimaryWhite)
                    }
                    models.add(howToEarnItemModel)
                }
            } else {
                isHasListContent = false
            }
        }
        if (isHasListContent) {
            val paddingViewModel = CardPaddingViewModel().apply {
                backgroundColor.set(R.color.colorPrimaryWhite)
                hasCardBackground.set(false)
            }
            models.add(paddingViewModel)
        }

        return models
    }

    private fun getNoteViewModels(): ArrayList<Any> {
        val models = arrayListOf<Any>()
        // Without terms and conditions text, the note section is left out entirely, including its
        // title.
        if(diningRetailPartner.termsAndConditionsDetails.isNullOrEmpty()) return models
        val htmlCardViewModel = HtmlCardViewModel()
        // Falls back to the built-in remark title when the partner has no note title.
        val htmlTitle = diningRetailPartner.noteTitle ?: getApplication<AMLApplication>().getString(R.string.dine_partner_detail_note_remark_title)
        htmlCardViewModel.title.set(TextUtils2.replaceTrademarkSymbols(htmlTitle))
        htmlCardViewModel.htmlContent = TextUtils2.replaceTrademarkSymbols(diningRetailPartner.termsAndConditionsDetails)
        htmlCardViewModel.hasCardBackground.set(false)
        htmlCardViewModel.hasDivider = true
        models.add(htmlCardViewModel)
        return models
    }

    /**
     * Wraps every offer in a PromotionCardModel inside a single list model and records each offer
     * in promotionList for click lookup. It also updates hasLatestOffer.
     */
    private fun getPromotionViewModel(): ArrayList<Any> {
        val models = arrayListOf<Any>()

        val promotionListViewModel = PromotionListViewModel()

        diningRetailPartner.offers?.let {
            if (it.size == 0) {
                hasLatestOffer.value = false
            } else {
                hasLatestOffer.value = true
                it.forEach { item ->
                    val viewModel = PromotionCardModel()
                    viewModel.setModel(item)
                    promotionListViewModel.promotionItemViewModels.add(viewModel)
                    promotionList.add(item)
                }
            }
        } ?: run {
            hasLatestOffer.value = false
        }

        models.add(promotionListViewModel)

        if (models.size != 0) {
            val paddingViewModel = CardPaddingViewModel().apply {
                backgroundColor.set(R.color.colorPrimaryWhite)
                hasCardBackground.set(false)
            }
            models.add(paddingViewModel)
        }

        return models
    }

    /**
     * Creates headerViewModel and fills it with the partner name, logo, plain-text description and
     * region title. It adds a distance to the first local branch when the device location allows.
     */
    private fun getHeaderViewModel(): PartnerViewModel {
       headerViewModel = PartnerViewModel()
        headerViewModel.partnerName.set(diningRetailPartner.name)
        headerViewModel.partnerLogoUrl.set(diningRetailPartner.logoImage.getRenditionUrl("d_319_319"))
        // Parses the HTML description and keeps only the body text. For example, "<p>Hi
        // <b>there</b></p>" becomes "Hi there".
        val doc = Jsoup.parse(diningRetailPartner.description)
        headerViewModel.partnerDescription.set(doc.body().text())
        headerViewModel.partnerRegion.set(getRegionTitle())

        // Uses only the first branch of the first local region. Other branches and other regions
        // play no part in the distance.
        val firstBranch = diningRetailPartner.localBranches.regionList?.run {
            firstOrNull()?.branchList?.firstOrNull()
        }

       // Distance from the last known network location to the first local branch
       firstBranch?.let { branch ->

           if (branch.latitude != null && branch.longitude != null) {
               // Distance is computed only when fine location permission is already granted.
               // Nothing here asks for it.
               val permissionState = ContextCompat.checkSelfPermission(getApplication<Application>(), Manifest.permission.ACCESS_FINE_LOCATION)
               if (permissionState == PackageManager.PERMISSION_GRANTED){
                   val mLocationManager = getApplication<AMLApplication>().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                   val locationProvider = LocationManager.NETWORK_PROVIDER
                   // Reads the cached network-provider fix without requesting a new one. When no
                   // fix is cached, the distance stays unset.
                   val location = mLocationManager.getLastKnownLocation(locationProvider)

                   if (location != null) {
                       var branchLocation = Location("")
                       branchLocation.latitude = branch.latitude
                       branchLocation.longitude = branch.longitude

                       // distanceTo returns meters, which AndroidUtils.formatDistance turns into
                       // display text.
                       val meters: Float = location.distanceTo(branchLocation)

                       headerViewModel.restaurantDistance.set(AndroidUtils.formatDistance(meters))
                   }
               }
           }
       }

        return headerViewModel
    }

    /**
     * Collects region titles from local and then other branches and removes duplicates. It returns
     * the "multiple locations" text for more than two titles, a comma-joined list for one or two,
     * and an empty string for none.
     */
    private fun getRegionTitle(): String {
        val titles = arrayListOf<String?>()
        diningRetailPartner.localBranches.regionList.orEmpty().forEach { item ->
            titles.add(item.region.title)
        }

        diningRetailPartner.otherBranches.regionList.orEmpty().forEach { item ->
            titles.add(item.region.title)
        }

        val distinctTitles = titles.distinct()

        return when {
            // For example, titles A, A, B, C give three distinct titles, so the multiple-locations
            // text is used. A, A, B give "A, B".
            distinctTitles.isNotEmpty() && distinctTitles.size > 2 -> {
                context.getString(R.string.travel_partner_multiple_locations)
            }
            distinctTitles.isNotEmpty() -> {
                distinctTitles.joinToString()
            }
            else -> { "" }
        }
    }

    /**
     * Must run after diningRetailPartner is set. The row order in the list is header, earn
     * criteria, how-to-earn, branches, notes. The header must come first because the branch step
     * writes into headerViewModel.
     */
    private fun setupData() {
        partnerName = diningRetailPartner.name
        navigationTitle.value = partnerName

        val images = getBannerItemViewModels()
        this.banners.value = images
        // The page indicator appears only when there is more than one banner to swipe through.
        this.isShowIndicator.value = images.size > 1

        val models = arrayListOf<Any>()
        models.add(getHeaderViewModel())
        models.addAll(getEarnCriteriaViewModels())
        models.addAll(getHowToEarnViewModels())
        // Online stores get no branch section, so allBranches stays as it was and the header's
        // restaurant card is never updated.
        if (!diningRetailPartner.isOnlineStore) {
            models.addAll(getBranchViewModels())
        }
        models.addAll(getNoteViewModels())

        contentListLiveData.value = models

        // The button is only ever turned on here. A partner with no call-to-action title keeps the
        // false value set in init.
        if (!diningRetailPartner.callToActionTitle.isNullOrEmpty()) {
            this.hasBottomButton.value = true
            bottomButtonTitle.value = diningRetailPartner.callToActionTitle
        }
    }

    /**
     * Posts every branch, not just the five shown as cards.
     */
    override fun onSeeAllBranchesClick() {
        showAllBranchesEvent.value = Event(allBranches)
    }

    /**
     * Posts nothing when no branchID was given.
     */
    override fun onHeaderBranchClick() {
        branchID?.let {
            goToBranchDetailEvent.value = Event(it)
        }
    }

    /**
     * Sends partnerID and the request code of the stored current location. A failure only clears
     * the indicator. A response without a body changes nothing.
     */
    fun getDiningPartnerDetail() {
        val region = PreferencesUtils.getCurrentLocation(context)
        aemClient.getDiningRetailPartnerDetails(object : Callback<DiningRetailPartner> {
            override fun onFailure(call: Call<DiningRetailPartner>, t: Throwable) {
                isShowIndicator.value = false
            }

            override fun onResponse(call: Call<DiningRetailPartner>, response: Response<DiningRetailPartner>) {
                response.body()?.let{ it->
                    diningRetailPartner = it
                    if (partnerID.isNotEmpty()){
                        // For example, a partnerID of "a/b/c" gives "c" as the id in the share
                        // text.
                        val dineID = partnerID.split("/").lastOrNull()
                        dineID?.let { dineID ->
                            val language = PreferencesUtils.getLanguage(context)
                            val shareUrl = " https://dining.rewards.example/${language.code}/partner/$dineID"
                            // Fills the "{{sharingUrl}}" and "{{brand-name}}" placeholders in the
                            // share template with the link and the partner name.
                            val sharingContent = getApplication<AMLApplication>().getString(R.string.partner_share_content).replace("{{sharingUrl}}", shareUrl).replace("{{brand-name}}", it.name)
                            shareUrlLiveData.value = sharingContent
                        }
                    }
                    // Builds all rows only after the partner has been stored, since every builder
                    // reads diningRetailPartner.
                    setupData()
                }
            }
        }, this.partnerID,region.requestCode)
    }

    /**
     * Returns null before the branches are loaded, for online stores, and for unknown ids.
     */
    fun getBranchById(branchId: String): Branch?{
        return allBranches.firstOrNull { it.id == branchId }
    }

    /**
     * Produces "pillar:id" from the loaded partner, for example "dining:123".
     */
    fun getTrackScreenPageName(): String{
        return buildString {
            append(diningRetailPartner.pillar).append(":").append(diningRetailPartner.id)
        }
    }

    /**
     * Does nothing when callToAction is null or empty. Otherwise it posts the whole value as
     * tertiaryText along with a contact type.
     */
    fun onBottomButtonClick() {
        diningRetailPartner.callToAction?.let { callToAction ->
            if (callToAction.isEmpty()) return
            val valueBundle = ValueBundle().apply {
                tertiaryText = diningRetailPartner.callToAction
                // Contact type by call-to-action form: 2 phone, 0 link, 1 e-mail
                when {
                    diningRetailPartner.callToAction.startsWith("tel://", true) -> {
                        count = 2
                    }
                    diningRetailPartner.callToAction.startsWith("http", true) || diningRetailPartner.callToAction.startsWith(DeepLinks.getDeepLinkScheme(context), true) -> {
                        count = 0
                    }
                    diningRetailPartner.callToAction.contains("@", true) -> {
                        count = 1
                    }
                }
            }
            callToActionEvent.value = Event(arrayListOf(valueBundle))
        }
    }

    override fun onBranchItemClick(position: Int) {
        val models = contentListLiveData.value
        // Positions at or past the end of the row list, or a missing list, are ignored.
        if (models == null || position >= models.size) return
       // Only branch rows may report clicks here. The row at this position must be a
       // ImageCardViewModel holding a Branch, or the cast throws
       // ClassCastException.
       val model =  models[position] as ImageCardViewModel
        // Only the branch id is posted. The receiver looks the branch up again, for example
        // through getBranchById.
        val branch = model.model as Branch
        goToBranchDetailEvent.value = Event(branch.id)
    }

    override fun onNotesItemClick(position: Int) {
        val models = contentListLiveData.value
        if (models == null || position >= models.size) return
        // Posts whatever row model sits at that position, of any type, and leaves the receiver to
        // decide how to handle it.
        onClickEventLiveData.value = Event(models[position])
    }

    override fun onPromotionClick(position: Int) {
        // The position indexes promotionList, which follows the order of the partner's offers as
        // added by getPromotionViewModel.
        val promotion = promotionList[position]
        val promotionId = promotion.id
        val bundle = Bundle().also {
            it.putString("PROMOTION_ID", promotionId)
        }
        goToOfferDetailsEvent.value = Event(bundle)
    }

    override fun onShowQRCodeClick() {
       // The value 1 is only a payload. Observers react to the event itself.
       showMembershipCardEvent.value = Event(1)
    }

    override fun onClick(v: View?) {
    }
}
