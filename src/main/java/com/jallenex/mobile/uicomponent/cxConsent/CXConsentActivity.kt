/*
 * Shows the consent screen as a Compose activity and routes the user's accept or reject choice to
 * overridable hooks. onCreate styles the system bars, applies a slide transition and calls
 * initData. It then sets the CXConsent content, using the view model from setConsentViewModel and
 * two callbacks that forward to consentAccepted and consentUnAccepted. On back press, the view
 * model decides whether a confirmation dialog appears first. The base hooks only log, so
 * subclasses supply the real navigation.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.jallenex.mobile.uicomponent.CXStyle
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.R
import com.orhanobut.logger.Logger

open class CXConsentActivity : AppCompatActivity() {

    private val TAG = CXConsentActivity::class.java.simpleName
    /**
     * Created lazily on first access and scoped to this activity. It is open so a subclass can
     * supply its own instance.
     */
    open val cxConsentViewModel: CXConsentViewModel by viewModels()

    /**
     * The default back handling is never invoked here, so the activity stays open unless
     * consentUnAccepted closes it.
     */
    override fun onBackPressed() {
        val isShowingDialog = cxConsentViewModel.isOnBackShowConsentDialog
        if (isShowingDialog) {
            val dialogContent = cxConsentViewModel.consentDialogContent
            // The primary button confirms leaving by dismissing the dialog and then calling
            // consentUnAccepted. The secondary button only dismisses, which keeps the user on the
            // page.
            CxBlurDialog(this, CXStyle.SUN_STYLE).setBlurColor(dialogContent.blurColor)
                .setBlurOpacity(dialogContent.blurOpacity)
                .setTitle(dialogContent.dialogHeader)
                .setContent(dialogContent.dialogDescription)
                .setPrimaryBtnStr(dialogContent.dialogCTA)
                .setSecondaryBtnStr(dialogContent.dialogCancel)
                .setCanCancelOutside(false)
                .setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
                    override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                        cxBlurDialog.dismiss()
                        consentUnAccepted()
                    }

                    override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                        cxBlurDialog.dismiss()
                    }

                }).setOutsideListener(object : CxBlurDialog.CxOutsideViewListener {
                    /**
                     * CxBlurDialog OnClickListener.
                     */
                    override fun afterOutsideViewClick(cxBlurDialog: CxBlurDialog) {
                        cxBlurDialog?.dismiss()
                    }
                }).show()
        } else {
            consentUnAccepted()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag and white bar colours keep the icons dark on a white
        // background. The insets controller below sets the same light appearance for both bars.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE
        window.navigationBarColor = ContextCompat.getColor(this, R.color.cx_white)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // Runs before setContent so an override can prepare data before the composable first reads
        // the view model.
        initData()
        setContent {
            // setConsentViewModel is called here, so an override decides which view model the
            // screen binds to.
            CXConsent(
                this,
                setConsentViewModel(),
                {
                    this.consentAccepted()
                },
                {
                    this.consentUnAccepted()
                },
                this
            )
        }
    }

    open fun initData() {

    }

    /**
     * Called by the screen's accept callback. The base version only logs.
     */
    open fun consentAccepted() {
        Logger.t(TAG).d("All consents accepted. Intent to Welcome page.")
    }

    /**
     * Reached from the screen's reject callback and from back press. The base version only logs.
     */
    open fun consentUnAccepted() {
        Logger.t(TAG).d("Consent unaccepted")

    }

    open fun setConsentViewModel(): CXConsentViewModel {
        return cxConsentViewModel
    }
}
