/*
 * Shows a full-page promotion passed in through the launching intent. The promotion is parsed into
 * a view model, a screen view is tracked with the view model's page name, and the composed screen
 * reads the view model's values. Leaving always goes through finish, which plays the slide-out
 * animation.
 */
package com.am.amlmobile.promotionPage

import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.R
import com.am.amlmobile.api.promotion.model.response.Promotion
import com.am.amlmobile.util.LanguageHelper
import com.jallenex.mobile.core.tracking.PageTagger

class PromotionPageActivity : BaseActivity2() {
    lateinit var viewModel: PromotionViewModel

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back always reports RESULT_OK to the caller before closing, whether or not a promotion
        // was loaded.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })

        overridePendingTransition(R.anim.slide_in_from_right, R.anim.stay)
        viewModel = ViewModelProvider(this)[PromotionViewModel::class.java]
        val bundle: Bundle? = intent.extras
        // Missing extras or a missing "PROMOTIONS_MESSAGE" parcel leave the view model unloaded
        // rather than failing.
        if (bundle != null) {
            val promotion = bundle.getParcelable<Promotion>("PROMOTIONS_MESSAGE")
            if (promotion != null) {
                viewModel.loadPromotion(promotion)
            }
        }

        // Reads the page name once, after loading; if it is still null, the name is built from an
        // empty string.
        trackScreen("AMAPP/FULL_PAGE_PROMOTION/" + PageTagger.buildPageName(viewModel.pageName.value ?: "", LanguageHelper.currentLanguage()))

        setContent {
            PromotionPageScreen(
                activity = this@PromotionPageActivity,
                bookingReference = viewModel.bookingReference.value,
                copyCode = viewModel.copyCode.value,
                detailsTitle = viewModel.detailsTitle.value,
                detailsMessage = viewModel.detailsMessage,
                panelTitle = viewModel.panelTitle.value,
                panelMessage = viewModel.panelMessage.value,
                promotion = viewModel.promotionText,
                fullImage = viewModel.fullImage.value ?: "",
                thumbImage = viewModel.fullImage.value ?: ""
            )
        }

    }

}
