/*
 * Shows a bottom-sheet dialog whose body is one of three contents: a list of action rows built by
 * setContentList, a child fragment given to setFragment, or a view given to setView. The chosen
 * content must be set before the view is created, because onViewCreated attaches it to
 * flContainer. The CxActionSheet passed to newInstance supplies the handle colour, maximum height,
 * cancel text, listeners and background blur. When the dialog is shown, a listener caps the
 * sheet's height and expands it. show blurs the background through the builder and dismiss clears
 * the blur again.
 */
package com.jallenex.mobile.uicomponent.cxActionSheet

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.CxActionSheetContainerBinding
import com.jallenex.mobile.uicomponent.databinding.CxActionSheetContentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Create it only through newInstance, because every lifecycle step below reads the builder field.
 */
class CxActionSheetFragment : BottomSheetDialogFragment() {
    private val TAG = "CxActionSheetFragment"

    companion object {
        /**
         * Marker value for bgColor meaning the handle keeps its drawable's own colour.
         */
        private const val DEFAULT_RESOURCE = -1

        /**
         * The builder is stored in a plain field, not in the arguments bundle, so an instance the
         * system recreates has no builder and onViewCreated dismisses it.
         */
        fun newInstance(builder: CxActionSheet): CxActionSheetFragment {
            val fragment = CxActionSheetFragment()
            fragment.cxActionSheetFragmentBuilder = builder

            return fragment
        }
    }

    lateinit var cxActionSheetFragmentBuilder: CxActionSheet

    // view bindings
    private var _binding: CxActionSheetContainerBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // bottom sheet dialog view
    private var mBottomSheetDialog: LinearLayout? = null

    // content view binding
    private lateinit var mBinding: CxActionSheetContentBinding

    /**
     * If both fragment and childView are set, onViewCreated uses only the fragment.
     */
    private var fragment: Fragment? = null
    private var childView: View? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A recreated instance has no builder, so the listener call is guarded.
        if (::cxActionSheetFragmentBuilder.isInitialized) {
            cxActionSheetFragmentBuilder.onCloseClickListener?.onClick(view)
        }
    }

    private fun initView() {
        val backgroundColor = cxActionSheetFragmentBuilder.bgColor
        // bgColor must be a colour resource id, and the handle background must be a
        // GradientDrawable or the cast throws.
        if (backgroundColor != DEFAULT_RESOURCE) {
            (binding.vwHandle.background as GradientDrawable).setColor(
                ContextCompat.getColor(
                    requireContext(),
                    backgroundColor
                )
            )
        }
    }

    /**
     * Sets the window height and the peek height to the same value, so the sheet opens at exactly
     * maxHeight and sits at the bottom of the screen.
     */
    private fun setupBottomSheetMaximumHeight(
        window: Window,
        bottomSheetBehavior: BottomSheetBehavior<FrameLayout>,
        maxHeight: Int
    ) {
        val layoutParams = WindowManager.LayoutParams()
        // copyFrom keeps the window's other attributes, such as width, flags and animations; only
        // height and gravity change.
        layoutParams.copyFrom(window.attributes)
        layoutParams.height = maxHeight
        layoutParams.gravity = Gravity.BOTTOM
        window.attributes = layoutParams
        bottomSheetBehavior.peekHeight = maxHeight
    }

    private fun setupDialog() {
        // Runs after the dialog is shown, when the sheet has been laid out and its height can be
        // read.
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet: FrameLayout =
                d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            val coordinatorLayout = bottomSheet.parent as CoordinatorLayout
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from(bottomSheet)

            bottomSheet.measure(0, 0)

            // Full physical screen height in pixels, taken from system metrics rather than from
            // this window.
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            when {
                // Uses the configured cap only when it lies between 1 and screen height minus one.
                // For example, with maxHeight 1200, screen 2000 and sheet 1500, the sheet is
                // capped at 1200. A maxHeight of 0, or one at least as tall as the screen, falls
                // through to the next branch.
                cxActionSheetFragmentBuilder.maxHeight in 1 until screenHeight && bottomSheet.height > cxActionSheetFragmentBuilder.maxHeight -> {
                    setupBottomSheetMaximumHeight(
                        d.window!!,
                        bottomSheetBehavior,
                        cxActionSheetFragmentBuilder.maxHeight
                    )
                }
                // A sheet taller than the screen is cut to the screen height minus the header
                // dimension, which leaves room above it.
                screenHeight < bottomSheet.height -> {
                    setupBottomSheetMaximumHeight(
                        d.window!!,
                        bottomSheetBehavior,
                        screenHeight - resources.getDimensionPixelSize(R.dimen.action_sheet_header_size)
                    )
                }
                else -> {
                    // The sheet fits, so the peek height equals its full height and nothing is
                    // cropped.
                    bottomSheetBehavior.peekHeight = bottomSheet.height
                }
            }

            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Asks for a new layout so the changed window height and peek height take effect.
            coordinatorLayout.parent.requestLayout()
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(sheet: View, newState: Int) {
                    // Dragging the sheet fully down calls the overridden dismiss, so the
                    // background blur is removed as well.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(sheet: View, slideOffset: Float) {
                }
            })
        }

        // Set right away in onViewCreated, not inside the show listener.
        dialog?.setCanceledOnTouchOutside(cxActionSheetFragmentBuilder.cancelableOnTouchOutside)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.cxActionSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to container here, because the dialog places the root itself.
        _binding = CxActionSheetContainerBinding.inflate(inflater, container, false)
        val view = binding.root
        mBottomSheetDialog = binding.llCXBottomSheet
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child fragment goes into the container through the child fragment manager under TAG.
        // A plain view is added directly. If neither is set, the container stays empty.
        if (fragment != null) {
            childFragmentManager.beginTransaction().add(R.id.flContainer, fragment!!, TAG)
                .commit()
        } else if (childView != null) {
            binding.flContainer.addView(childView)
        }

        if (::cxActionSheetFragmentBuilder.isInitialized) {
            initView()
            setupDialog()
        } else {
            // Reached when the fragment was recreated without its builder.
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Enter animation; onStop replaces it so that leaving the screen plays the back animation
        // instead.
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetAnimation
    }

    override fun onStop() {
        super.onStop()
        dialog?.window?.setWindowAnimations(R.style.BottomSheetBackAnimation)
    }

    // attach action sheet content to bottom sheet, for xml layout
    fun setContentList(context: Context, dataList: ArrayList<CxActionSheetDataItemViewModel>) {
        // A new list, so appending the cancel row leaves the caller's list unchanged.
        val list = dataList.toMutableList()
        // The cancel row is added last, and only when the cancel text is not blank. Its click goes
        // to onCancelListener.
        if (cxActionSheetFragmentBuilder.cancelText.isNotBlank()) {
            val cancelData = CxActionSheetDataItemViewModel(
                cxActionSheetFragmentBuilder.cancelText,
                object : CxActionSheet.ActionSheetDataOnClickListener {
                    override fun onActionSheetContentClickClick(index: Int) {
                        cxActionSheetFragmentBuilder.onCancelListener?.onClick(view)
                    }
                }
            )
            list.add(cancelData)
        }

        // Reads the builder above, so call this after newInstance and before the fragment's view
        // is created.
        mBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.cx_action_sheet_content, null, true
            )

        mBinding.rvActionSheetContent.let {
            val mAdapter = CxActionSheetViewContentAdapter(this, list)
            // The adapter calls this before an auto-dismissing item's own action, which closes the
            // sheet and clears the blur.
            mAdapter.mItemDismissListener = object : CxActionSheet.ActionSheetDataOnClickListener {
                override fun onActionSheetContentClickClick(index: Int) {
                    this@CxActionSheetFragment.dismiss()
                }
            }
            // No item animations run when rows change.
            it.itemAnimator = null
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(
                activity
            )
        }

        // onViewCreated adds this root to the container.
        childView = mBinding.root
    }

    // attach action sheet content to bottom sheet, for fragment layout
    fun setFragment(mFragment: Fragment) {
        // Must be called before the view is created; it takes priority over any view.
        fragment = mFragment
    }

    // attach action sheet content to bottom sheet, for custom view layout
    fun setView(view: View) {
        // Must be called before the view is created, and is ignored if a fragment is also set.
        childView = view
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The blur starts right after the dialog transaction is committed.
        cxActionSheetFragmentBuilder.makeBgBlurry()
    }

    override fun dismiss() {
        super.dismiss()
        // Every dismissal path that goes through this override, including the hidden state and
        // item auto-dismiss, clears the blur; a recreated instance has no builder and no blur.
        if (::cxActionSheetFragmentBuilder.isInitialized) {
            cxActionSheetFragmentBuilder.dismissBlurry()
        }
    }
}
