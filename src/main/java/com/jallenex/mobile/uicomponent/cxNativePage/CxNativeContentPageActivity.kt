/*
 * Shows a Compose native content page: onCreate plays the enter animation, makes the status bar
 * translucent, binds the layout, then gives CxNativePage this activity, the view model from
 * setNativeContent and the footer from setBottomContent. Subclasses change the page only through
 * these two hooks.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.ActivityCxNativeContentPageBinding
import com.jallenex.mobile.uicomponent.utility.StatusBarUtils

open class CxNativeContentPageActivity : AppCompatActivity() {

    lateinit var mBinding: ActivityCxNativeContentPageBinding
    /**
     * viewModels() resolves this lazily on first access, scoped to this activity, so the same
     * instance survives configuration changes.
     */
    open val nativeContentViewModel: CxNativeContentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.left_to_right, R.anim.no_animation)
        StatusBarUtils.setTranslucentStatus(this)
        // mBinding is assigned before setContent runs, so subclasses can use it after calling
        // super.onCreate.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cx_native_content_page)
        setContent {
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
        // Null means CxNativePage is given no bottom content.
        return null
    }
}
