/*
 * Shows a configurable bottom sheet dialog whose settings come from a CXBottomSheetFragmentBuilder
 * that must be assigned before show() or onViewCreated run. Callers chain setFragment, loadUrl,
 * setView or setListViewFragment to choose the body, then show it; onViewCreated attaches that
 * body and runs initView, setupDialog and observe in that order. initView styles the header,
 * title, CTA and body from the builder. setupDialog picks the sheet height once the dialog is
 * shown and dismisses on collapse. Every dismiss or show path also asks the builder to hide or
 * show its blur background.
 */
package com.jallenex.mobile.uicomponent.cxBottomSheet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.ViewBinder
import com.jallenex.mobile.uicomponent.bottomSheetHeaderItems.CXBottomSheetHeaderItem
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet.CXBottomSheetFragmentBuilder
import com.jallenex.mobile.uicomponent.cxListView.CxListView
import com.jallenex.mobile.uicomponent.cxListView.CxListViewItemViewModel
import com.jallenex.mobile.uicomponent.databinding.CxBottomSheetContainerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class CXBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Holds every display option; newInstance is the only place that assigns it, so an instance
     * the system recreates with the no-arg constructor leaves it unset and onViewCreated
     * dismisses.
     */
    lateinit var cxBottomSheetFragmentBuilder: CXBottomSheetFragmentBuilder

    //Note: if fragment and childView are set, fragment has priority to show
    private var fragment: Fragment? = null
    /**
     * Only used when fragment is null; it is re-parented into flContainer in onViewCreated.
     */
    private var childView: View? = null

    /**
     * Used as the child fragment tag, so onViewCreated can detect a body fragment that is already
     * attached.
     */
    private val TAG = "CXBottomSheetFragment"

    /**
     * Copied from the builder at the end of initView and read later in the dialog's show listener,
     * so initView must run before setupDialog.
     */
    private var useMaxHeightStyle: Boolean = false

    /**
     * Scoped to this fragment; webStatus value 2 switches the body to the error background and
     * forces fill-viewport and full-height peek.
     */
    private val mViewModel: CxBottomSheetViewModel by viewModels()

    private var _binding: CxBottomSheetContainerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so the public footer and error
     * view helpers only work while the view exists.
     */
    private val binding get() = _binding!!

    @SuppressLint("KotlinListGet")
    private fun initView() {
        // A null or empty ctaStr hides both the CTA and its divider, so the divider visibility set
        // just below can be overridden later by observe().
        updateCtaBtn(
            cxBottomSheetFragmentBuilder.ctaStr,
            cxBottomSheetFragmentBuilder.ctaTheme,
            cxBottomSheetFragmentBuilder.ctaRightIcon,
            cxBottomSheetFragmentBuilder.ctaOnClickListener
        )
        initInvisibleRightGroup(cxBottomSheetFragmentBuilder.invisibleRightBtnGroup)
        initBodyBackgroundColor()
        // isVisible maps false to GONE, so a disabled header takes no space.
        binding.bottomSheetHeader.root.isVisible = !cxBottomSheetFragmentBuilder.isHeaderDisable
        binding.vCtaDivider.isVisible = !cxBottomSheetFragmentBuilder.isHiddenDivider
        //resource -1 means set nothing, just use original
        if (cxBottomSheetFragmentBuilder.handleBgColor != DEFAULT_RESOURCE) {
            // Precondition: the handle's background must be a GradientDrawable, or this cast
            // throws.
            val drawable = binding.vwHandle.background as GradientDrawable
            drawable.setColor(
                ContextCompat.getColor(
                    requireContext(),
                    cxBottomSheetFragmentBuilder.handleBgColor
                )
            )
        }
        // The icon hides the title with INVISIBLE, but a non-empty title below sets the icon to
        // GONE, so a title always wins over an icon.
        if (cxBottomSheetFragmentBuilder.titleIconImage != DEFAULT_RESOURCE) {
            binding.bottomSheetHeader.ivTitleIcon.visibility = View.VISIBLE
            binding.bottomSheetHeader.ctvTitleText.visibility = View.INVISIBLE
            binding.bottomSheetHeader.ivTitleIcon.setImageResource(cxBottomSheetFragmentBuilder.titleIconImage)
        }
        cxBottomSheetFragmentBuilder.ctaBottomPadding?.let {
            // Only the bottom padding is set; left, top and right are reset to 0.
            binding.llBottomSheetBody.setPadding(0, 0, 0, it)
        }
        if (!cxBottomSheetFragmentBuilder.title.isNullOrEmpty()) {
            binding.bottomSheetHeader.ctvTitleText.visibility = View.VISIBLE
            binding.bottomSheetHeader.ivTitleIcon.visibility = View.GONE
            binding.bottomSheetHeader.ctvTitleText.setTextAndConvertAmIcon(cxBottomSheetFragmentBuilder.title)
            if (cxBottomSheetFragmentBuilder.titleTextColor != DEFAULT_RESOURCE) {
                binding.bottomSheetHeader.ctvTitleText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        cxBottomSheetFragmentBuilder.titleTextColor
                    )
                )
            }
        }
        ViewBinder.maskControl(
            binding.bottomSheetHeader.ctvTitleText,
            cxBottomSheetFragmentBuilder.isMaskTitle
        )

        // Replaces any caller-supplied left items with a single close item that dismisses the
        // sheet.
        if (cxBottomSheetFragmentBuilder.showCloseButton) {
            context?.let {
                CXBottomSheetHeaderItem(it, R.drawable.ic_close).apply {
                    setOnClickListener {
                        dismiss()
                    }
                }.apply {
                    cxBottomSheetFragmentBuilder.leftHeaderItemList = mutableListOf(this)
                }
            }
        }

        // Replaces any caller-supplied right items with one text item; without a
        // headerButtonOnClickListener the click simply dismisses.
        if (cxBottomSheetFragmentBuilder.headerButtonStr?.isNotEmpty() == true) {
            context?.let {
                CXBottomSheetHeaderItem(it, cxBottomSheetFragmentBuilder.headerButtonStr).apply {
                    setOnClickListener {
                        cxBottomSheetFragmentBuilder.headerButtonOnClickListener?.onClick(
                            it,
                            this@CXBottomSheetFragment
                        ) ?: dismiss()
                    }
                }.apply {
                    cxBottomSheetFragmentBuilder.rightHeaderItemList = mutableListOf(this)
                }
            }
        }

        // An empty or null list leaves the layout's existing children untouched, while a non-empty
        // list first clears them.
        cxBottomSheetFragmentBuilder.leftHeaderItemList?.takeIf { it.isNotEmpty() }?.let { list ->
            binding.bottomSheetHeader.leftItemsGroup.removeAllViews()
            list.forEach { item ->
                if (cxBottomSheetFragmentBuilder.leftButtonTextColor != DEFAULT_RESOURCE) {
                    item.setTextColor(cxBottomSheetFragmentBuilder.leftButtonTextColor)
                }
                // A view can have only one parent, so an item still attached from an earlier
                // showing is detached before addView, which would otherwise throw.
                if (item.parent != null) {
                    (item.parent as ViewGroup).removeView(item)
                }
                binding.bottomSheetHeader.leftItemsGroup.addView(item)
            }
        }

        cxBottomSheetFragmentBuilder.rightHeaderItemList?.takeIf { it.isNotEmpty() }?.let { list ->
            binding.bottomSheetHeader.rightItemsGroup.removeAllViews()
            list.forEach { item ->
                if (cxBottomSheetFragmentBuilder.rightButtonTextColor != DEFAULT_RESOURCE) {
                    item.setTextColor(cxBottomSheetFragmentBuilder.rightButtonTextColor)
                }
                if (item.parent != null) {
                    (item.parent as ViewGroup).removeView(item)
                }
                binding.bottomSheetHeader.rightItemsGroup.addView(item)
            }
        }

        // Only the crossings from the top and back to the top change the divider: scrolling 0 to
        // 40 shows it, 40 to 80 does nothing, and 80 to 0 hides it.
        binding.nsvContent.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            when {
                oldScrollY == 0 && scrollY > 0 -> {
                    binding.vHeaderDivider.visibility = View.VISIBLE
                }

                oldScrollY > 0 && scrollY == 0 -> {
                    binding.vHeaderDivider.visibility = View.GONE
                }
            }
        }

        fragment?.let { fragment ->
            if (fragment is CxBottomSheetWebViewFragment) {
                // web status 2 is the error state
                mViewModel.webStatus.observe(this) {
                    // Any value other than 2, including null, restores the builder body colour.
                    if (it == null || it != 2) {
                        initBodyBackgroundColor()
                    } else {
                        binding.llBottomSheetBody.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.bottom_sheet_web_error_bg
                            )
                        )
                    }

                    // Fill-viewport is on only in the error state, letting the error content
                    // stretch to the scroll view's height.
                    binding.nsvContent.isFillViewport =
                        (it != null && it == 2)
                }
            }
        }

        useMaxHeightStyle = cxBottomSheetFragmentBuilder.useMaxHeightStyle
    }

    /**
     * Falls back to white when the builder gives no colour, so switching back from the error state
     * always resets the body background.
     */
    private fun initBodyBackgroundColor() {
        if (cxBottomSheetFragmentBuilder.bodyBackgroundColor != DEFAULT_RESOURCE) {
            binding.llBottomSheetBody.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    cxBottomSheetFragmentBuilder.bodyBackgroundColor
                )
            )
        } else {
            binding.llBottomSheetBody.setBackgroundColor(Color.WHITE)
        }
    }

    private fun initInvisibleRightGroup(invisibleRightBtnGroup: Boolean) {
        if (invisibleRightBtnGroup) {
            // Dropping the minimum width lets empty header groups collapse to zero instead of
            // reserving space.
            binding.bottomSheetHeader.rightItemsGroup.minimumWidth = 0
            binding.bottomSheetHeader.leftItemsGroup.minimumWidth = 0
        }
    }

    companion object {
        /**
         * Sentinel meaning "not configured" for every colour and drawable resource field checked
         * in this class.
         */
        private const val DEFAULT_RESOURCE = -1

        /**
         * @param builder CXBottomSheetFragmentBuilder instance
         * @return CXBottomSheetFragment fragment
         */
        fun newInstance(
            builder: CXBottomSheetFragmentBuilder
        ): CXBottomSheetFragment {
            // Builder is assigned by field, not arguments, so it is lost if the system recreates
            // the fragment.
            val fragment = CXBottomSheetFragment()
            fragment.cxBottomSheetFragmentBuilder = builder
            return fragment
        }
    }

    private fun observe() {
        // The observer is tied to this fragment's view lifecycle, and it toggles the CTA and its
        // divider together.
        cxBottomSheetFragmentBuilder.showPrimaryCtaButton.observe(viewLifecycleOwner) {
            binding.cta.isVisible = it
            binding.vCtaDivider.isVisible = it
        }
    }

    /**
     * CASE1: leftItemsGroup.width > rightItemsGroup.width, rightItemsGroup takes the width of leftItemsGroup to keep title on center
     * CASE2: otherwise leftItemsGroup takes the width of rightItemsGroup
     * CASE3: leftItemsGroup.width or rightItemsGroup.width exceeds the maxWidth, make leftItemsGroup.width = rightItemsGroup.width = maxWidth
     */
    private fun reCalculateHeaderWidth() {
        // Half the screen width minus 30dp: on a 1080px screen at density 3 this gives (1080 - 90)
        // / 2 = 495px per side.
        val metrics = DisplayMetrics()
        dialog?.window?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val density = requireContext().resources.displayMetrics.density
        val maxWidth = ((metrics.widthPixels - 30 * density) / 2).toInt()

        val leftGroup = binding.bottomSheetHeader.leftItemsGroup
        val rightGroup = binding.bottomSheetHeader.rightItemsGroup

        // Needs laid-out widths, so it is only called from the show listener, where the views have
        // been measured.
        if (leftGroup.width > maxWidth || rightGroup.width > maxWidth) {
            val layoutParams = leftGroup.layoutParams
            layoutParams.width = maxWidth
            leftGroup.layoutParams = layoutParams
            rightGroup.layoutParams = layoutParams
        } else {
            if (leftGroup.width > rightGroup.width) {
                val layoutParams = leftGroup.layoutParams
                layoutParams.width = leftGroup.width
                rightGroup.layoutParams = layoutParams
            } else {
                val layoutParams = rightGroup.layoutParams
                layoutParams.width = rightGroup.width
                leftGroup.layoutParams = layoutParams
            }
        }
    }

    private fun setupBottomSheetMaximumHeight(
        bottomSheet: FrameLayout,
        bottomSheetBehavior: BottomSheetBehavior<FrameLayout>,
        maxHeight: Int
    ) {
        // Fixing both the layout height and the peek height keeps the expanded and peeked sheet
        // the same size.
        bottomSheet.layoutParams.height = maxHeight
        bottomSheetBehavior.peekHeight = maxHeight
    }

    private fun setupDialog() {

        // Runs when the dialog appears, after layout, so the sheet and header heights read below
        // are real values.
        dialog?.setOnShowListener { dialogInter ->
            val bottomSheetDialog = dialogInter as BottomSheetDialog
            val dialogWindow = bottomSheetDialog.window
            dialogWindow?.attributes?.gravity = Gravity.BOTTOM

            // Relies on the Material dialog layout containing design_bottom_sheet inside a
            // CoordinatorLayout; both lookups throw otherwise.
            val bottomSheet: FrameLayout =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            val coordinator: CoordinatorLayout = bottomSheet.parent as CoordinatorLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

            bottomSheet.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )

            (bottomSheet.background as GradientDrawable).apply {
                if (cxBottomSheetFragmentBuilder.headerBackGroundColor != DEFAULT_RESOURCE) {
                    setColor(
                        ContextCompat.getColor(
                            requireContext(),
                            cxBottomSheetFragmentBuilder.headerBackGroundColor
                        )
                    )
                } else {
                    setColor(Color.WHITE)
                }
            }

            // Visible window height is the ceiling for every height chosen below.
            val peekHeight = getBottomSheetScreenHeight(requireActivity())
            if (useMaxHeightStyle) {
                bottomSheet.layoutParams.height = peekHeight
                bottomSheetBehavior.peekHeight = peekHeight
                binding.nsvContent.isFillViewport = true
            } else {
                //Set bottomSheet height to configured height by the caller
                if (cxBottomSheetFragmentBuilder.maxHeight in 1 until peekHeight
                    && bottomSheet.height > cxBottomSheetFragmentBuilder.maxHeight
                ) {
                    setupBottomSheetMaximumHeight(
                        bottomSheet,
                        bottomSheetBehavior,
                        cxBottomSheetFragmentBuilder.maxHeight
                    )
                } else if (peekHeight - binding.bottomSheetHeader.root.height < bottomSheet.height) {
                    setupBottomSheetMaximumHeight(bottomSheet, bottomSheetBehavior, peekHeight)
                } else { //Set to customise height by the content of dialog
                    // Short content keeps its natural height and peeks fully.
                    bottomSheetBehavior.peekHeight = bottomSheet.height
                }
            }

            val callback: BottomSheetBehavior.BottomSheetCallback =
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Collapsing or hiding is treated as closing, so dragging the sheet down
                        // past its peek always dismisses it.
                        if (
                            newState == BottomSheetBehavior.STATE_HIDDEN
                            || newState == BottomSheetBehavior.STATE_COLLAPSED
                        ) {
                            dismiss()
                            return
                        } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            cxBottomSheetFragmentBuilder.dismissBlurBackground(false)
                        }

                        val isError =
                            mViewModel.webStatus.value == 2
                        // Skipped while dragging so the peek height is not changed mid-gesture;
                        // settled states reset it to the current height or, in the error state,
                        // the full display height.
                        if (newState != BottomSheetBehavior.STATE_DRAGGING) {
                            val behavior = BottomSheetBehavior.from(bottomSheet)
                            if (isError) {
                                // full display height
                                behavior.peekHeight = DisplayMetrics().apply {
                                    dialog?.window?.windowManager?.defaultDisplay?.getMetrics(this)
                                }.heightPixels
                            } else {
                                behavior.peekHeight = bottomSheet.height
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                }

            bottomSheetBehavior.addBottomSheetCallback(callback)

            // Runs before expanding so both header groups already share one width when the sheet
            // opens.
            reCalculateHeaderWidth()

            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Asks the coordinator's parent to lay out again so the new sizes and state take
            // effect.
            coordinator.parent.requestLayout()

        }

        // One builder flag controls both back-press cancelling and outside-touch cancelling.
        isCancelable = cxBottomSheetFragmentBuilder.cancelableOnTouchOutside
        dialog?.setCanceledOnTouchOutside(cxBottomSheetFragmentBuilder.cancelableOnTouchOutside)
        // A cancel dismisses with delayToDismissBg false, unlike plain dismiss(), which passes
        // true.
        dialog?.setOnCancelListener {
            dismiss(false)
        }
    }

    /**
     * The visible display frame excludes system bars, so with top 80 and bottom 2340 the result is
     * 2260px.
     */
    fun getBottomSheetScreenHeight(activity: Activity): Int {
        val rectangle = Rect()
        activity.window.decorView
            .getWindowVisibleDisplayFrame(rectangle)
        return rectangle.bottom - rectangle.top
    }

    /**
     * Public so the CTA can be restyled after showing, but it reads binding and so needs a live
     * view.
     */
    fun updateCtaBtn(
        ctaStr: String?,
        ctaTheme: String,
        ctaRightIcon: Int,
        ctaOnClickListener: CXBottomSheet.ItemClickListener?
    ) {
        if (!ctaStr.isNullOrEmpty()) {
            CXCtaButton.setText(binding.cta, ctaStr)
            CXCtaButton.setTheme(binding.cta, ctaTheme)
            binding.cta.setRightIcon(ctaRightIcon)

            binding.vCtaDivider.visibility = View.VISIBLE
            binding.cta.visibility = View.VISIBLE

            // With no listener a CTA tap just dismisses; a given listener receives the view and
            // this fragment and must dismiss itself if needed.
            binding.cta.setOnClickListener { view ->
                ctaOnClickListener?.onClick(view, this) ?: dismiss()
            }
        } else {
            binding.vCtaDivider.visibility = View.GONE
            binding.cta.visibility = View.GONE
        }
    }

    /**
     * Must be called before the view is created; the web fragment then takes priority over any
     * childView.
     */
    fun loadUrl(url: String): CXBottomSheetFragment {
        fragment = CxBottomSheetWebViewFragment.newInstance(url)
        return this
    }

    fun setListViewFragment(
        mContext: Context,
        owner: LifecycleOwner,
        list: ArrayList<CxListViewItemViewModel>,
    ): CXBottomSheetFragment {
        // Every list item click dismisses the sheet; a null result from setContentList keeps the
        // previous childView.
        val view = CxListView().setContentList(mContext, owner, list,
            object : CxListView.ItemClickListener {
                override fun onClick(item: View?, index: Int) {
                    dismiss()
                }
            })
        if (view != null) {
            childView = view
        }
        return this
    }

    fun setFragment(mFragment: Fragment): CXBottomSheetFragment {
        fragment = mFragment
        return this
    }

    fun setView(view: View): CXBottomSheetFragment {
        childView = view
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Set the fragment
        fragment?.let { fragment ->
            if (savedInstanceState == null || childFragmentManager.findFragmentByTag(TAG) == null) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(R.id.flContainer, fragment, TAG).commit()
            }
        } ?: run {
            //Set the childView, when fragment is null
            childView?.let { view ->
                (view.parent as? ViewGroup)?.run { removeView(view) }
                binding.flContainer.addView(view)
            }
        }

        // Also covers a missing context; dismissing here avoids touching the builder when it was
        // never assigned.
        if (!::cxBottomSheetFragmentBuilder.isInitialized || context == null) {
            dismiss()
        } else {
            initView()
            setupDialog()
            observe()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Zero dim removes the dialog's own shade, and the entry animation style is applied here.
        dialog?.window?.attributes?.dimAmount = 0f
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetAnimation
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (::cxBottomSheetFragmentBuilder.isInitialized) {
            // Passes the fragment's root view, which may be null if the view is already gone.
            cxBottomSheetFragmentBuilder.onCloseClickListener?.onClick(view)
        }
    }

    override fun onStop() {
        super.onStop()
        // Swaps in the exit animation so hiding the window plays it instead of the entry
        // animation.
        dialog?.window?.setWindowAnimations(R.style.BottomSheetBackAnimation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Header items may be held by the builder and reused, so they are detached before the
        // binding is dropped.
        binding.bottomSheetHeader.leftItemsGroup.removeAllViews()
        binding.bottomSheetHeader.rightItemsGroup.removeAllViews()
        clearFooterView()
        clearErrorHandlingView()
        _binding = null
    }

    fun dismiss(delayToDismissBg: Boolean) {
        // Dismisses first, then asks the builder to clear the blur with the given delay flag and
        // fires the close listener.
        super.dismiss()
        if (::cxBottomSheetFragmentBuilder.isInitialized) {
            cxBottomSheetFragmentBuilder.dismissBlurBackground(delayToDismissBg)
            cxBottomSheetFragmentBuilder.onCloseClickListener?.onClick(view)
        }
    }

    /**
     * Unlike dismiss(Boolean), this reads the builder without an initialization check and fires no
     * close listener.
     */
    fun dismissAllowingStateLoss(delayToDismissBg: Boolean) {
        super.dismissAllowingStateLoss()
        cxBottomSheetFragmentBuilder.dismissBlurBackground(delayToDismissBg)
    }

    /**
     * @param transaction transaction this fragment will be added with
     * @param tag tag of this fragment
     * @return the index of the committed transaction,
     * or a negative number if the transaction was not committed
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // The blur is shown before the dialog, so the builder must already be assigned or this
        // throws.
        cxBottomSheetFragmentBuilder.showBlurBackground()
        return super.show(transaction, tag)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        cxBottomSheetFragmentBuilder.showBlurBackground()
        super.show(manager, tag)
    }

    /**
     * Replaces any earlier footer; clearFooterView and onDestroyView hide the container again.
     */
    fun setFooterView(view: View) {
        binding.footerContainer.apply {
            removeAllViews()
            addView(view)
            visibility = View.VISIBLE
        }
    }

    fun clearFooterView() {
        binding.footerContainer.apply {
            removeAllViews()
            visibility = View.GONE
        }
    }

    /**
     * Same replace-and-show pattern as the footer, but for errorContainer.
     */
    fun setErrorHandlingView(view: View) {
        binding.errorContainer.apply {
            removeAllViews()
            addView(view)
            visibility = View.VISIBLE
        }
    }

    fun clearErrorHandlingView() {
        binding.errorContainer.apply {
            removeAllViews()
            visibility = View.GONE
        }
    }

    fun clearCloseListener() {
        // Delegates to the builder, which needs the builder assigned before the call.
        cxBottomSheetFragmentBuilder.clearOnCloseListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet style is set in onCreate, before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.cxBottomSheetStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Attached with false so the dialog fragment, not the container, owns the root view.
        _binding = CxBottomSheetContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun dismiss() {
        // Routes every plain dismiss through the delayed-blur variant.
        dismiss(true)
    }

    override fun dismissAllowingStateLoss() {
        // Uses the same delayed-blur default as dismiss().
        dismissAllowingStateLoss(true)
    }
}
