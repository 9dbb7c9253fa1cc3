/*
 * Shows a full-screen block page built from intent extras, lets the user go back, and reports the
 * page view and clicks to Tealium. Callers build the launching Intent with createIntent, which
 * stores header, image, description, button text and error code under the companion keys. onCreate
 * reads them back, falling back to its field defaults, and passes them to FullBlockPageScreen. The
 * back callback tracks the click, sets RESULT_OK and finishes, while the FAQ callback only tracks.
 * Every tracking call uses the one page path from getPagePath.
 */
package com.jallenex.cxmobile.lrp.common.fullBlockPage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.mobile.core.utils.AppSettingUtils
import kotlin.jvm.JvmOverloads
import localization.LocalizedStrings

class CXFullBlockPageJetpackActivity : ComponentActivity() {
    /**
     * Fallbacks used by onCreate when the matching extra is absent; the strings are empty, so a
     * missing text extra shows blank.
     */
    private var imageRes: Int = R.drawable.illustration_placeholder
    private var title: String = ""
    private var subTitle: String = ""
    private var buttonText: String = ""
    private var errorCode: String = "CLSAPI_ACTFY_00_01"
    private var handler: FullBlockPageHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_right_in, R.anim.no_animation)
        val header = intent.getStringExtra(FULLBLOCKPAGETITLE) ?: title
        val blockErrorCode = intent.getStringExtra(FULLBLOCKPAGEERRORCODE) ?: errorCode
        // Placeholders are filled after the fallback, so the default code still appears: extra
        // "Code {{Error Code}}" with no error-code extra becomes "Code CLSAPI_ACTFY_00_01", and
        // {{UUID}} becomes the short UUID from AppSettingUtils.
        val description = (intent.getStringExtra(FULLBLOCKPAGESUBTITLE) ?: subTitle)
            .replace("{{Error Code}}", blockErrorCode)
            .replace("{{UUID}}", AppSettingUtils.getShortUuid(this))
        val imageDrawable = intent.getIntExtra(FULLBLOCKPAGEIMAGERES, imageRes)
        val ctaTitle = intent.getStringExtra(FULLBLOCKPAGEBUTTONTITLE) ?: buttonText

        setContent {
            FullBlockPageScreen(
                imageDrawable, header,
                description, ctaTitle, this,
                {
                    // Tracks first, then returns RESULT_OK to the caller and closes; the let block
                    // runs even when getHandler returns null.
                    trackBackClick()
                    getHandler().let {
                        setResult(RESULT_OK)
                        finish()
                    }
                },
                { _ ->
                    trackFaqClick()
                }
            )
        }
        // Runs once per onCreate, after the content is set, so a recreated activity logs another
        // page view.
        trackPageView()
    }

    fun getHandler(): FullBlockPageHandler? {
        return this.handler
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Get the page path utilized for various Tealium event tracking calls.
     *
     * @return The page path.
     */
    private fun getPagePath(): String {
        // With site name "S" this yields "S/MEMBER/SIGNUP/" plus the block segment, shared by the
        // page view and both click events.
        return String.format(
            "%s/MEMBER/SIGNUP/%s",
            TealiumTracker.getInstance().getSiteName(),
            "ACCERTIFY_BLOCK"
        )
    }

    /**
     * Create a manual tealium event when the back button of the full block page is clicked.
     */
    private fun trackBackClick() {
        // The back and FAQ events differ only in the last part of eventName; event is
        // "USER-INTERACTIONS::" plus the site name.
        val event =
            String.format(
                "USER-INTERACTIONS::%s", TealiumTracker.getInstance().getSiteName()
            )
        val eventName =
            String.format(
                "%s::%s::%s",
                "SIGNUP",
                "ACCERTIFY_BLOCK",
                "BACK_BTN"
            )
        val eventValue = ""
        val eventFrom = "1"

        TealiumTracker.getInstance().trackInteraction(
            event,
            eventName,
            eventValue,
            eventFrom,
            "MEMBER",
            getPagePath()
        )
    }

    /**
     * Create a manual tealium event when the faq link of the full block page is clicked.
     */
    private fun trackFaqClick() {
        val event =
            String.format(
                "USER-INTERACTIONS::%s", TealiumTracker.getInstance().getSiteName()
            )
        val eventName =
            String.format(
                "%s::%s::%s",
                "SIGNUP",
                "ACCERTIFY_BLOCK",
                "FAQ_LINK"
            )
        val eventValue = ""
        val eventFrom = "1"

        TealiumTracker.getInstance().trackInteraction(
            event,
            eventName,
            eventValue,
            eventFrom,
            "MEMBER",
            getPagePath()
        )
    }

    /**
     * Create a Tealium page view call.
     */
    private fun trackPageView() {
        TealiumTracker.getInstance()
            .trackPage(this, getPagePath(), "MEMBER")
    }

    override fun finish() {
        super.finish()
        // Only when the activity is really closing is the transition replaced, with no enter
        // animation and no_animation on exit.
        if(isFinishing) {
            overridePendingTransition(0, R.anim.no_animation)
        }
    }

    companion object {
        const val FULLBLOCKPAGETITLE = "FULLBLOCKPAGETITLE"
        const val FULLBLOCKPAGESUBTITLE = "FULLBLOCKPAGESUBTITLE"
        const val FULLBLOCKPAGEIMAGERES = "FULLBLOCKPAGEIMAGERES"
        const val FULLBLOCKPAGEBUTTONTITLE = "FULLBLOCKPAGEBUTTONTITLE"
        const val FULLBLOCKPAGEERRORCODE = "FULLBLOCKPAGEERRORCODE"
        /**
         * Same localization keys that the createIntent defaults look up.
         */
        const val FULLBLOCKPAGEDEFAULHEADER = "newSignUp.suspicious.block.header"
        const val FULLBLOCKPAGEDEFAULTDESCRIPTION = "newSignUp.suspicious.block.description"
        const val FULLBLOCKPAGEDEFAULTCTA = "newSignUp.suspicious.block.CTA"


        /**
         * Java callers get overloads that drop trailing parameters; the default strings are looked
         * up through LocalizedStrings on each call.
         */
        @JvmOverloads
        fun createIntent(
            context: Context,
            imageDrawable: Int = R.drawable.illustration_placeholder,
            header: String = LocalizedStrings.getString("newSignUp.suspicious.block.header"),
            description: String = LocalizedStrings.getString("newSignUp.suspicious.block.description"),
            ctaTitle: String = LocalizedStrings.getString("newSignUp.suspicious.block.CTA"),
            errorCode: String = "CLSAPI_ACTFY_00_01"
        ): Intent {
            // Every value is stored, defaults included, so the fallbacks in onCreate matter only
            // for intents built elsewhere.
            val intent = Intent(context, CXFullBlockPageJetpackActivity::class.java)
            intent.putExtra(FULLBLOCKPAGETITLE, header)
            intent.putExtra(FULLBLOCKPAGEIMAGERES, imageDrawable)
            intent.putExtra(FULLBLOCKPAGESUBTITLE, description)
            intent.putExtra(FULLBLOCKPAGEBUTTONTITLE, ctaTitle)
            intent.putExtra(FULLBLOCKPAGEERRORCODE, errorCode)
            return intent
        }
    }
}
