/*
 * Shows the details of a set of lounge passes. It picks a background from the landing extra and
 * builds a view model, a guide list and a card pager from the companion list. For shareable and
 * non-shareable passes it fetches QR texts and gives each card fragment the text that matches its
 * pass id. While QR codes are on screen, onResume reads the current brightness and ramps the
 * window brightness up in timed steps toward a target taken from localized strings. It then
 * registers a settings observer that acts only after the ramp has finished. The companion
 * loungePassList must be filled before this activity starts, because onCreate reads it directly.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity.lionRock

import localization.LocalizedStrings
import android.annotation.SuppressLint
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenex.cxmobile.cxServiceProfile.apiService.ApiServiceHelper
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.adapter.lionRock.LoungePassCardAdapter
import com.jallenex.cxmobile.lrp_profile_aos.adapter.lionRock.LoungePassGuideAdapter
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ActivityLionRockPassDetailsBinding as LionRockLoungePassDetailBinding
import com.jallenex.cxmobile.lrp_profile_aos.fragments.lionRock.LoungePassCardFragment
import com.jallenex.cxmobile.lrp_profile_aos.utils.AnalyticsTracker
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LionRockLoungePassDetailViewModel
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.uicomponent.CXNavigationBar
import com.jallenex.mobile.uicomponent.navigationbaritems.CXNavigationBarItem
import model.LoungePass
import model.LoungePassQrCodeRequest
import model.LoungePassQrCodeResponse
import network.ApiCallback
import remark.RemarkBarHandler
import retrofit2.Response

class LionRockLoungePassDetailActivity : BaseActivity() {

    /**
     * Read from the intent in onCreate; it chooses the background and is passed to the view model
     * and to every card fragment.
     */
    private var landing = ""
    /**
     * True only for the Shareable and NonShareable branches, and it is the sole gate for the
     * brightness ramp and observer in onResume.
     */
    private var hasQrCode = false
    private lateinit var binding: LionRockLoungePassDetailBinding
    private lateinit var viewModel: LionRockLoungePassDetailViewModel
    private lateinit var adapter: LoungePassGuideAdapter
    private lateinit var mCxNavigationBar: CXNavigationBar
    /**
     * The running ramp value: it starts at the brightness read in onResume and each ramp step adds
     * a fixed increment.
     */
    private var beginBrightness = 0f
    private var initializerBrightness = 0f
    /**
     * Holds the latest ramp runnable; each onResume replaces it with a new one.
     */
    private var task: Runnable? = null
    /**
     * Read once when the activity is constructed; onResume expects a whole-number percentage such
     * as "60".
     */
    private val endBrightnessFromAem = LocalizedStrings.getString("newLoungePass.loungePassPage.minimumBrightness.android")
    /**
     * False while the ramp is running and set true when it ends; the observer checks it so
     * settings changes during the ramp are ignored.
     */
    private var upToEndBrightness = false
    /**
     * Together with the step count this gives a 1000 / 10 = 100 ms delay between ramp steps.
     */
    private val brightnessChangeDuration = 1000
    private val brightnessChangeSteps = 10
    private lateinit var remarkBarHandler: RemarkBarHandler

    // Once the ramp has finished, a change of the system brightness setting forces the window brightness back up
    private val contentObserver: ContentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            if (upToEndBrightness) {
                applyScreenBrightness(2.0f)
            }
        }
    }

    companion object {
        /**
         * Shared by all instances, so whatever list was assigned last is what the next opened
         * detail screen shows.
         */
        var loungePassList: List<LoungePass> = listOf()
    }

    fun getBeginBrightness(): Float = beginBrightness

    fun setBeginBrightness(beginBrightness: Float) {
        this.beginBrightness = beginBrightness
    }

    fun getUpToEndBrightness(): Boolean = upToEndBrightness

    fun setUpToEndBrightness(upToEndBrightness: Boolean) {
        this.upToEndBrightness = upToEndBrightness
    }

    fun getBrightnessChangeDuration(): Int = brightnessChangeDuration

    fun getBrightnessChangeSteps(): Int = brightnessChangeSteps

    // Sets the window brightness when a value is given and returns the brightness now in effect
    fun applyScreenBrightness(percentage: Float?): Float {
        // With a null percentage the window is left alone and the system setting is returned, e.g.
        // a raw 128 gives 128 / 255 ≈ 0.502.
        val lp: WindowManager.LayoutParams? = window.attributes
        var brightness: Float = readSystemBrightness()
        if (null != lp && null != percentage) {
            lp?.screenBrightness = percentage
            window.attributes = lp
            // With a value given, the result is the value just written to the window, not the
            // system setting.
            brightness = lp.screenBrightness
        }
        return brightness
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_lionrock_lounge_pass_details_acitvity_lrp_profile
        )
        val passType = intent.getStringExtra("passType")
        // A missing extra falls back to the business plus landing, so the screen then gets the
        // business plus background.
        landing = intent.getStringExtra("louge_pass_landing")
            ?: "louge_pass_landing_business_plus_pass"
        // Any other landing value leaves the layout's own background in place.
        if (landing == "louge_pass_landing_lion_rock_pass") {
            binding.llRoot.background = getDrawable(R.color.lion_rock_page_background)
        } else if (landing == "louge_pass_landing_business_plus_pass") {
            binding.llRoot.background = getDrawable(R.color.business_plus_background)
        }
        // A null or unrecognised passType matches no branch, so no view setup runs and hasQrCode
        // stays false.
        when (passType) {
            "Shareable" -> {
                initLoungePassView(
                    LionRockLoungePassDetailViewModel.PassType.SHAREABLE,
                    landing,
                    loungePassList
                )
                // Runs after initLoungePassView because the success callback looks up the
                // fragments through the pager adapter that setupCardPager installs.
                loadQrCodes(loungePassList)
                hasQrCode = true

            }
            "NonShareable" -> {
                initLoungePassView(
                    LionRockLoungePassDetailViewModel.PassType.NONSHAREABLE,
                    landing,
                    loungePassList
                )
                loadQrCodes(loungePassList)
                hasQrCode = true
            }
            "Shared" -> {
                initLoungePassView(
                    LionRockLoungePassDetailViewModel.PassType.SHARED,
                    landing,
                    loungePassList
                )
                // Shared passes never fetch QR codes, so onResume skips the brightness work for
                // them.
                hasQrCode = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasQrCode) {
            upToEndBrightness = false
            val floatBt =
                if (!TextUtils.isEmpty(endBrightnessFromAem)) endBrightnessFromAem?.let {
                    // "60" becomes 0.6; an empty or null string falls back to 0.7.
                    it.toInt() / 100f
                } ?: 0.7f else 0.7f
            // Resets the ramp start to the current system brightness on every resume, so a ramp
            // begins from there each time the screen returns.
            initializerBrightness = applyScreenBrightness(null)
            beginBrightness = initializerBrightness
            startBrightnessRamp(floatBt)

            // Observes the whole Settings.System tree with descendants, so a change to any system
            // setting calls onChange, not only a brightness change.
            applicationContext.contentResolver.registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                contentObserver
            )
        }
    }

    override fun onPause() {
        super.onPause()
        if (hasQrCode) {
            applicationContext.contentResolver.unregisterContentObserver(contentObserver)
        }
    }

    // Raises the window brightness in equal steps until the target is reached
    private fun startBrightnessRamp(endBrightness: Float) {
        val handler = Handler()
        // The step is a tenth of the target, not of the gap. With a start of 0.2 and a target of
        // 0.7 the applied values are 0.2, 0.27 and so on up to 0.69. The next value, 0.76, stops
        // the ramp, so only eight steps are applied.
        val brightnessPlus = endBrightness / brightnessChangeSteps

        task = object : Runnable {
            override fun run() {
                // If the start is already at or above the target, the first run applies nothing
                // and only marks the ramp as finished.
                if (beginBrightness < endBrightness) {
                    applyScreenBrightness(beginBrightness)
                    setBeginBrightness(beginBrightness + brightnessPlus)
                    // Int divided by Long gives a Long delay of 100 ms.
                    handler.postDelayed(this, brightnessChangeDuration / brightnessChangeSteps.toLong())
                } else {
                    setUpToEndBrightness(true)
                }
            }
        }
        // A zero delay still runs the first step on a later pass of the main loop, not inside
        // onResume.
        handler.postDelayed(task!!, 0)
    }

    private fun initLoungePassView(
        passType: LionRockLoungePassDetailViewModel.PassType,
        landing: String,
        loungePassList: List<LoungePass>
    ) {
        viewModel = LionRockLoungePassDetailViewModel().apply {
            // Only the first pass's classType is used; an empty list passes null.
            updatePassDetails(passType, landing, loungePassList.getOrNull(0)?.classType)
        }

        initStatusBar()
        binding.viewModel = viewModel

        // The view model must exist first because the guide adapter is built from its selectors.
        adapter = LoungePassGuideAdapter(viewModel.selectors)
        val layoutManager = LinearLayoutManager(this)
        binding.passGuideContentList.layoutManager = layoutManager
        binding.passGuideContentList.adapter = adapter

        setupCardPager(passType, loungePassList)

        remarkBarHandler = RemarkBarHandler(this, binding.footer)
        remarkBarHandler.setup()
    }

    private fun setupCardPager(
        passType: LionRockLoungePassDetailViewModel.PassType,
        loungePassList: List<LoungePass>
    ) {
        val cardFragments = createCardFragments(loungePassList, passType)
        binding.loungePassCardVp.adapter =
            LoungePassCardAdapter(supportFragmentManager, cardFragments)
        // Setting the limit to the list size keeps every card page in place instead of letting the
        // pager drop distant ones.
        binding.loungePassCardVp.offscreenPageLimit = loungePassList.size
        binding.loungePassIndicator.attachToPager(binding.loungePassCardVp)
    }

    private fun createCardFragments(
        loungePassList: List<LoungePass>,
        passType: LionRockLoungePassDetailViewModel.PassType
    ): List<LoungePassCardFragment> {
        // Each card gets its position and the total count along with the pass type and landing;
        // the third argument is always an empty string here.
        return loungePassList.mapIndexed { index, pass ->
            LoungePassCardFragment.newInstance(
                application,
                pass,
                "",
                index,
                loungePassList.size,
                passType,
                landing
            )
        }
    }

    private fun initStatusBar() {
        mCxNavigationBar = binding.header
        val headerLeftItems = ArrayList<CXNavigationBarItem>()
        val leftItem =
            CXNavigationBarItem(this, false, com.jallenex.mobile.uicomponent.R.drawable.arrow_left_black, null)
        // The back arrow behaves like the system back action.
        leftItem.setOnClickListener { onBackPressed() }
        headerLeftItems.add(leftItem)
        mCxNavigationBar.setLeftItemsGroup(headerLeftItems)
    }

    override fun trackPage() {
        AnalyticsTracker.trackLoungePassDetailPage()
    }

    private fun readSystemBrightness(): Float {
        var systemBrightness = 0
        try {
            systemBrightness = Settings.System.getInt(
                contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (e: Settings.SettingNotFoundException) {
            // Setting missing: fall back to 0
        }
        // Scales the raw 0–255 setting to 0–1; a missing setting yields 0.
        return systemBrightness / 255.0f
    }

    fun loadQrCodes(list: List<LoungePass>) {
        val requestList = mutableListOf<Long>()
        // Passes without an id are left out of the request, so their cards can only get an empty
        // QR text.
        list.forEach { item ->
            item.id?.let { requestList.add(it.toLong()) }
        }
        val request = LoungePassQrCodeRequest(requestList)
        ApiServiceHelper.fetchLoungePassQrCodes(
            this,
            request,
            object : ApiCallback.ApiServiceCallback<LoungePassQrCodeResponse> {
                override fun onSuccess(response: Response<LoungePassQrCodeResponse>) {
                    // A null body or QR list leaves every card unchanged. Otherwise each card gets
                    // the first entry whose loungePassId equals its pass id, or an empty string
                    // when none matches.
                    response.body()
                        ?.loungePassQRCodeList
                        ?.let { qrCodeList ->
                            (binding.loungePassCardVp.adapter as? LoungePassCardAdapter)?.let { cardAdapter ->
                                cardAdapter.getFragments().forEach { fragment ->
                                    fragment.setQrText(qrCodeList.firstOrNull { item ->
                                        item.loungePassId == fragment.getCardViewModel()
                                            .getLoungePass().id
                                    }?.qrText
                                        ?: "")
                                }
                            }
                        }
                }

                override fun onError(serviceFailedModel: APIServiceFailedModel) {
                    // On failure every card's QR text is set to an empty string.
                    clearQrTexts()
                }

                override fun onComplete() {
                }
            })
    }

    private fun clearQrTexts() {
        (binding.loungePassCardVp.adapter as? LoungePassCardAdapter)?.getFragments()?.forEach { fragment ->
            fragment.setQrText("")
        }
    }
}
