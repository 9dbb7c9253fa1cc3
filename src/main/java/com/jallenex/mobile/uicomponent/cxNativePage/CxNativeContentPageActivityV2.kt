/*
 * Builds the same Compose native content page as CxNativeContentPageActivity, but on BaseActivity
 * and as an abstract class, so it can only be used through a subclass. onCreate sets the
 * transition and translucent status bar, binds the layout, then composes CxNativePage from the two
 * overridable hooks.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.ActivityCxNativeContentPageBinding
import com.jallenex.mobile.uicomponent.utility.StatusBarUtils

abstract class CxNativeContentPageActivityV2 : BaseActivity() {

    lateinit var mBinding: ActivityCxNativeContentPageBinding
    /**
     * Open so a subclass can supply a differently configured instance; the default is
     * activity-scoped via viewModels().
     */
    open val nativeContentViewModel: CxNativeContentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.left_to_right, R.anim.no_animation)
        StatusBarUtils.setTranslucentStatus(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cx_native_content_page)
        setContent {
            // Both hooks are called inside the composition lambda, so overrides must return ready
            // values by then.
            CxNativePage(this, setNativeContent(), setBottomContent())
        }
    }

    open fun setNativeContent(): CxNativeContentViewModel {
        return nativeContentViewModel
    }

    /**
     * set native content bottom button or layout
     */
    open fun setBottomContent(): (@Composable () -> Unit)? {
        // Default is null, so no bottom content is passed.
        return null
    }
}
