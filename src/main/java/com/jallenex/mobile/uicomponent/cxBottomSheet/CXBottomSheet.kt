/*
 * Collects the settings for a bottom sheet through a chainable builder, then passes the builder
 * itself to CXBottomSheetFragment.newInstance when build is called. The same builder also owns a
 * full-screen PopupWindow that shows a blur view behind the sheet. That popup is created lazily on
 * the first showBlurBackground call and reused on later calls. dismissBlurBackground either closes
 * it at once or first runs the blur view's dismiss step and closes it 300 ms later in a coroutine
 * tied to the builder's job. clearResource resets most appearance and content fields to their
 * defaults between uses.
 */
package com.jallenex.mobile.uicomponent.cxBottomSheet

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.uicomponent.BaseCxBlurView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.bottomSheetHeaderItems.CXBottomSheetHeaderItem
import com.jallenex.mobile.uicomponent.databinding.CxBottomSheetBackgroundBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Deprecated("Use CXBottomSheetLayout instead")
class CXBottomSheet {
    /**
     * The activity supplies the window decor view used as the blur anchor and the LayoutInflater
     * used for the background layout.
     */
    class CXBottomSheetFragmentBuilder(
        private val mActivity: Activity
    ) : CoroutineScope {
        /**
         * The delayed popup dismissals launched from dismissBlurBackground run as children of this
         * job, so cancelling it also drops any pending dismiss.
         */
        private val job: CompletableJob = Job()

        /**
         * Pairing Dispatchers.Main with the job makes every launch from this builder run on the
         * main thread, which the PopupWindow calls require.
         */
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job

        var title: String? = null
        var headerButtonStr: String? = null
        var headerButtonOnClickListener: ItemClickListener? = null
        var ctaBottomPadding: Int? = null
        var ctaStr: String? = null
        var ctaOnClickListener: ItemClickListener? = null
        var isMaskTitle: Boolean = false //default is to show title
        var leftHeaderItemList: List<CXBottomSheetHeaderItem>? = null
        var rightHeaderItemList: List<CXBottomSheetHeaderItem>? = null
        /**
         * DEFAULT_RESOURCE (-1) marks a resource id or color that has not been set, and
         * clearResource restores it.
         */
        var titleIconImage = DEFAULT_RESOURCE
        var bodyBackgroundColor = DEFAULT_RESOURCE
        var headerBackGroundColor = DEFAULT_RESOURCE
        var titleTextColor = DEFAULT_RESOURCE
        var leftButtonTextColor = DEFAULT_RESOURCE
        var rightButtonTextColor = DEFAULT_RESOURCE
        var handleBgColor = DEFAULT_RESOURCE
        var cancelableOnTouchOutside = true
        /**
         * Matches the default theme parameter of setCta.
         */
        var ctaTheme: String = "LRPPrimary"
        var ctaRightIcon = DEFAULT_RESOURCE
        /**
         * It starts with no value, so observers receive nothing until a value is posted or set.
         */
        var showPrimaryCtaButton: MutableLiveData<Boolean> = MutableLiveData()
        var onCloseClickListener: View.OnClickListener? = null
        /**
         * The private setter means callers can change this only through setShowCloseButton.
         */
        var showCloseButton: Boolean = false
            private set
        var useMaxHeightStyle: Boolean = false
        var invisibleRightBtnGroup: Boolean = false
        var isHiddenDivider: Boolean = false
        var maxHeight: Int = 0
        var isHeaderDisable: Boolean = false
        /**
         * Read once at construction, so the activity's window and decor view must already exist
         * when the builder is created.
         */
        val parent: View = mActivity.window.decorView
        /**
         * Stays null until showBlurBackground first runs initBlurBackground, so an earlier
         * dismissBlurBackground call does nothing.
         */
        private var mBlurBackground: PopupWindow? = null
        private var blurBgContentBinding: CxBottomSheetBackgroundBinding? = null

        fun setTitleText(text: String?): CXBottomSheetFragmentBuilder {
            this.title = text
            return this
        }

        fun setTitleIcon(@DrawableRes resourceId: Int): CXBottomSheetFragmentBuilder {
            this.titleIconImage = resourceId
            return this
        }

        fun setHeaderButton(
            content: String,
            listener: ItemClickListener
        ): CXBottomSheetFragmentBuilder {
            this.headerButtonStr = content
            this.headerButtonOnClickListener = listener
            return this
        }

        /**
         * Only the listener is required; the text defaults to empty, the theme to "LRPPrimary",
         * and the right icon to the unset marker.
         */
        fun setCta(
            listener: ItemClickListener,
            content: String = "",
            theme: String = "LRPPrimary",
            rightIcon: Int = DEFAULT_RESOURCE
        ): CXBottomSheetFragmentBuilder {
            ctaOnClickListener = listener
            ctaStr = content
            this.ctaTheme = theme
            this.ctaRightIcon = rightIcon
            return this
        }

        fun setLeftHeaderItemsGroup(itemList: List<CXBottomSheetHeaderItem>?): CXBottomSheetFragmentBuilder {
            leftHeaderItemList = itemList
            return this
        }

        fun setRightHeaderItemsGroup(itemList: List<CXBottomSheetHeaderItem>?): CXBottomSheetFragmentBuilder {
            rightHeaderItemList = itemList
            return this
        }

        fun setBottomSheetBackgroundColor(color: Int): CXBottomSheetFragmentBuilder {
            bodyBackgroundColor = color
            return this
        }

        fun setHeaderViewBackgroundColor(color: Int): CXBottomSheetFragmentBuilder {
            headerBackGroundColor = color
            return this
        }

        fun setTextColorForTitle(color: Int): CXBottomSheetFragmentBuilder {
            titleTextColor = color
            return this
        }

        fun setTextColorForLeftButton(color: Int): CXBottomSheetFragmentBuilder {
            leftButtonTextColor = color
            return this
        }

        fun setTextColorForRightButton(color: Int): CXBottomSheetFragmentBuilder {
            rightButtonTextColor = color
            return this
        }

        fun setHandleBackgroundColor(color: Int): CXBottomSheetFragmentBuilder {
            handleBgColor = color
            return this
        }

        fun setCancelableOnTouchOutside(cancelable: Boolean): CXBottomSheetFragmentBuilder {
            cancelableOnTouchOutside = cancelable
            return this
        }

        fun setShowCloseButton(doShow: Boolean): CXBottomSheetFragmentBuilder {
            showCloseButton = doShow
            return this
        }

        fun setOnCloseListener(onCloseClickListener: View.OnClickListener?): CXBottomSheetFragmentBuilder {
            this.onCloseClickListener = onCloseClickListener
            return this
        }

        /**
         * Unlike the other setters, it returns Unit and cannot be chained.
         */
        fun clearOnCloseListener() {
            onCloseClickListener = null
        }

        /**
         * The fragment factory receives this builder instance and not a snapshot of its fields.
         */
        fun build(): CXBottomSheetFragment = CXBottomSheetFragment.newInstance(this)

        fun useMaxHeightStyle(maxHeightStyle: Boolean): CXBottomSheetFragmentBuilder {
            useMaxHeightStyle = maxHeightStyle
            return this
        }

        fun controlMaskingTitle(maskTitle: Boolean): CXBottomSheetFragmentBuilder {
            isMaskTitle = maskTitle
            return this
        }

        fun invisibleRightGroup(invisible: Boolean): CXBottomSheetFragmentBuilder {
            invisibleRightBtnGroup = invisible
            return this
        }

        fun setHiddenDivider(hiddenDivider: Boolean): CXBottomSheetFragmentBuilder {
            isHiddenDivider = hiddenDivider
            return this
        }

        fun limitMaxHeight(maxHeight: Int): CXBottomSheetFragmentBuilder {
            this.maxHeight = maxHeight
            return this
        }

        fun disableHeader(isDisable: Boolean): CXBottomSheetFragmentBuilder {
            this.isHeaderDisable = isDisable
            return this
        }

        fun redrawCtaPadding(ctaBottomPadding: Int): CXBottomSheetFragmentBuilder {
            this.ctaBottomPadding = ctaBottomPadding
            return this
        }

        /**
         * Builds a full-screen popup whose content is the inflated blur layout, and points the
         * blur capture at the decor view.
         */
        private fun initBlurBackground() {
            mBlurBackground =
                PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            blurBgContentBinding = CxBottomSheetBackgroundBinding.inflate(LayoutInflater.from(mActivity))
            mBlurBackground?.contentView = blurBgContentBinding?.root
            val blurView: BaseCxBlurView? = blurBgContentBinding?.blurView
            // the first (blur) parameter keeps its default value
            blurView?.initCaptureBlur(captureView = parent)

            val windowRoot = Rect()
            // Fills windowRoot with the part of the window not covered by system decorations.
            parent.getWindowVisibleDisplayFrame(windowRoot)

            // The nullable cast yields null when blurView is missing, so the margin step is
            // skipped instead of throwing.
            val params = blurView?.layoutParams as RelativeLayout.LayoutParams?
            params?.bottomMargin = parent.height - windowRoot.bottom

            val blurBackground = blurView?.findViewById<ImageView>(R.id.blurBackGround)
            // MATRIX scaling draws the captured image without fitting it to the view bounds.
            blurBackground?.scaleType = ImageView.ScaleType.MATRIX

            // Disabling clipping lets the popup extend past the screen edges so it can cover the
            // whole decor view.
            mBlurBackground?.isClippingEnabled = false
            mBlurBackground?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            mBlurBackground?.isFocusable = true
            mBlurBackground?.isTouchable = true
            // A non-null background drawable lets the popup process outside touches. Making it
            // transparent keeps the blur layout as the only visible content.
            mBlurBackground?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mBlurBackground?.isOutsideTouchable = true
        }

        fun showBlurBackground() {
            // Posting defers creation and showing to a later UI-thread message, so parent.height
            // and the visible frame are read then rather than during the caller's frame.
            parent.post {
                if (mBlurBackground == null) {
                    initBlurBackground()
                }
                // Anchoring at Gravity.TOP with zero offsets places the popup over the full
                // window.
                mBlurBackground?.showAtLocation(parent, Gravity.TOP, 0, 0)
                blurBgContentBinding?.blurView?.showBlurView()
            }
        }

        fun dismissBlurBackground(delayToDismissBg: Boolean) {
            if (delayToDismissBg) {
                // Starts the blur view's dismiss step while the popup stays attached, so the popup
                // is removed only after the delay.
                blurBgContentBinding?.blurView?.dismissBlurView()
                launch(Dispatchers.Main) {
                    // The popup is dismissed 300 ms after the call. If the job is cancelled first,
                    // the dismiss never runs.
                    delay(300)
                    mBlurBackground?.dismiss()
                }
            } else {
                // Without the delay, the popup closes immediately and the blur view's dismiss step
                // is skipped.
                mBlurBackground?.dismiss()
            }
        }

        /**
         * Several fields keep their values after this call: ctaBottomPadding, ctaTheme,
         * ctaRightIcon, showPrimaryCtaButton, onCloseClickListener, showCloseButton,
         * cancelableOnTouchOutside, invisibleRightBtnGroup, isHiddenDivider, maxHeight, and the
         * blur popup.
         */
        fun clearResource() {
            title = null
            headerButtonStr = null
            headerButtonOnClickListener = null
            ctaStr = null
            ctaOnClickListener = null
            isMaskTitle = false
            leftHeaderItemList = null
            rightHeaderItemList = null
            titleIconImage = DEFAULT_RESOURCE
            bodyBackgroundColor = DEFAULT_RESOURCE
            headerBackGroundColor = DEFAULT_RESOURCE
            titleTextColor = DEFAULT_RESOURCE
            leftButtonTextColor = DEFAULT_RESOURCE
            rightButtonTextColor = DEFAULT_RESOURCE
            handleBgColor = DEFAULT_RESOURCE
            isHeaderDisable = false
            useMaxHeightStyle = false
        }

        companion object {
            private const val DEFAULT_RESOURCE = -1
        }
    }

    /**
     * Handlers receive both the clicked view and the sheet fragment, so they can act on the sheet,
     * for example to close it.
     */
    interface ItemClickListener {
        fun onClick(item: View, bottomSheet: CXBottomSheetFragment)
    }
}
