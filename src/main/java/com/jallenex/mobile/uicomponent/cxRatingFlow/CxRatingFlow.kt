/*
 * A five-star rating view that records a score and an optional follow-up reason in ratingModel. A
 * tap on a star updates a parallel list of drawable ids and redraws the stars. Scores of one to
 * three fade in a three-option radio group, where the third option reveals a comment box with a
 * live length check. Scores of four or five fade that group out and enable submit. XML attributes
 * and public setters write text into views that init binds, so init must run first, and
 * showCharacterWarningMessage lets the length warning come back when the comment box reappears.
 */
package com.jallenex.mobile.uicomponent.cxRatingFlow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.CXCtaRadioButton
import com.jallenex.mobile.uicomponent.CXRadioGroup
import com.jallenex.mobile.uicomponent.CustomEditText
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.cxRatingFlow.dataModel.RatingModel
import com.jallenex.mobile.uicomponent.databinding.CxRatingFlowBinding
import com.jallenex.mobile.uicomponent.utility.ConvertSpecialIconUtils

class CxRatingFlow : LinearLayout, LifecycleObserver {
    // submit button
    var mBtnRatingSubmitBtn: CXCtaButton? = null
    var mCetRatingInputEditText: CustomEditText? = null
    var mCtvTellMoreDetailText: CustomTextView? = null
    var mCtvThankYouTitle: CustomTextView? = null
    var mCtvWordLimitReminders: CustomTextView? = null
    // redirect to app store button
    var mCxCtaBtnRedirectToAppStore: CXCtaButton? = null
    var mLayoutRatingBar: LinearLayout? = null
    // customise rating dialog
    var mLayoutRatingDialog: LinearLayout? = null
    var mLayoutThankYouDialog: RelativeLayout? = null
    var mLayoutWordLimitReminders: LinearLayout? = null
    var mRadioBtn1: CXCtaRadioButton? = null
    var mRadioBtn2: CXCtaRadioButton? = null
    var mRadioBtn3: CXCtaRadioButton? = null
    var mRatingRadioGroup: CXRadioGroup? = null
    var mRatingStar1: ImageView? = null
    var mRatingStar2: ImageView? = null
    var mRatingStar3: ImageView? = null
    var mRatingStar4: ImageView? = null
    var mRatingStar5: ImageView? = null
    private lateinit var mBinding: CxRatingFlowBinding
    /**
     * The default of 0 means any non-empty comment counts as over the limit and disables submit,
     * until a real limit is set.
     */
    var maxInputCharacter: Int = 0
    var onRedirectToStoreBtnClickListener: OnRedirectToStoreBtnClickListener? = null
    var onSubmitBtnClickedListener: OnSubmitBtnClickedListener? = null
    /**
     * The text watcher sets this, and the star and radio handlers read it to decide whether to
     * show the warning again when the comment box becomes visible.
     */
    var showCharacterWarningMessage: Boolean = false
    /**
     * A zero-based index taken from the clicked star's tag, while ratingModel.starNumber holds the
     * same value plus one.
     */
    var starIndex: Int = 0
    /**
     * Holds one drawable id per star in order, so that changeStarIcon can work out state before
     * setStarIcon draws it.
     */
    private val starArray = arrayListOf<Int>()

    val ratingModel = RatingModel()
    /**
     * These resource ids are compared by value in changeStarIcon to tell whether a star is
     * currently filled.
     */
    val unfilled = R.drawable.unfilled_rating_star
    val filled = R.drawable.filled_rating_star

    var beforeSubmitBtnClickListener: BeforeSubmitBtnClickListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * init runs before initAttribute because the attribute setters write into views that init
     * binds.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
        initAttribute(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
        initAttribute(context, attrs)
    }

    /**
     * True only when the text has more lines than maxLines, which means the box scrolls inside
     * itself.
     */
    private fun canVerticalScrollable(editText: CustomEditText?): Boolean = editText != null && editText.lineCount > editText.maxLines

    // a click on an unfilled star fills it and all before it; otherwise the stars after it are cleared
    @SuppressLint("KotlinListGet")
    private fun changeStarIcon(starNo: Int) {
        // If the tapped star is already filled, it stays filled and the stars after it are
        // cleared. With stars 0 to 3 filled, tapping index 1 clears 2 to 4 and leaves two stars.
        // Tapping an unfilled index 3 fills 3 down to 0. The bound 5 matches the five stars.
        if(starArray[starNo] != unfilled) {
            for(starNumber in starNo + 1 until 5) {
                starArray[starNumber] = unfilled
            }
        } else {
            for(starNumber in starNo downTo 0) {
                starArray[starNumber] = filled
            }
        }
    }

    private fun dismissKeyboard(it: View) {
        // Uses the clicked view's window token, and HIDE_IMPLICIT_ONLY leaves a keyboard open if
        // the user opened it explicitly.
        val inputMethodManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if(inputMethodManager != null) {
            val editTextView = it.windowToken
            inputMethodManager.hideSoftInputFromWindow(editTextView, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    @SuppressLint("ResourceType")
    private fun hideEditTextAndKeyboard(it: View) {
        mCetRatingInputEditText?.visibility = View.GONE
        dismissKeyboard(it)
    }

    @SuppressLint("ResourceType")
    private fun hideRadioBtnAndEditText(it: View) {
        mCtvTellMoreDetailText?.visibility = View.GONE
        AnimatorSet().apply {
            // This leaves the group's alpha at 0, which the 0-to-1 fade in showRadioBtnAndEditText
            // later restores.
            play(ObjectAnimator.ofFloat(mRatingRadioGroup, View.ALPHA, 1f, 0f))
            duration = 500
            addListener(object: AnimatorListenerAdapter() {
                @SuppressLint("ResourceType")
                override fun onAnimationEnd(animation: Animator) {
                    if (ratingModel.starNumber > 3) {
                        mRatingRadioGroup?.visibility = View.GONE
                    }
                }
            })
            start()
        }
        // The comment box and warning are hidden whatever reason is selected.
        // ratingModel.optionalDetailReason keeps that choice, so showRadioBtnAndEditText can bring
        // them back.
        mCetRatingInputEditText?.visibility = View.GONE
        mLayoutWordLimitReminders?.visibility = View.GONE
        dismissKeyboard(it)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init(context: Context) {
        // Passing attachToRoot as true makes the inflated layout's views children of this
        // LinearLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cx_rating_flow, this, true)
        mLayoutRatingDialog = mBinding.ratingDialog
        mLayoutRatingBar = mBinding.ratingBar
        mRatingStar1 = mBinding.ratingDialogStar1
        mRatingStar2 = mBinding.ratingDialogStar2
        mRatingStar3 = mBinding.ratingDialogStar3
        mRatingStar4 = mBinding.ratingDialogStar4
        mRatingStar5 = mBinding.ratingDialogStar5
        mLayoutThankYouDialog = mBinding.thankYouDialog
        mCtvTellMoreDetailText = mBinding.tvTellMoreDetail
        mRatingRadioGroup = mBinding.ratingRadioGroup
        mRadioBtn1 = mBinding.radioBtn1
        mRadioBtn2 = mBinding.radioBtn2
        mRadioBtn3 = mBinding.radioBtn3
        mCetRatingInputEditText = mBinding.dialogComment
        mCetRatingInputEditText?.addTextChangedListener(GroupFieldTextWatcher())
        mLayoutWordLimitReminders = mBinding.llInputOversizeHint
        mCtvWordLimitReminders = mBinding.tvInputOversizeHint
        mCtvThankYouTitle = mBinding.thankYouTitle
        mBtnRatingSubmitBtn = mBinding.btnRatingDialogConfirm
        mCxCtaBtnRedirectToAppStore = mBinding.btnRedirectAppStore
        // There must be exactly five entries, because setStarIcon reads indexes 0 to 4 and
        // changeStarIcon loops up to 4.
        starArray.add(unfilled)
        starArray.add(unfilled)
        starArray.add(unfilled)
        starArray.add(unfilled)
        starArray.add(unfilled)

        // When the comment box can scroll, this stops the parent from taking the gesture so the
        // text scrolls instead. The block is released on ACTION_UP. Returning false lets the edit
        // text still handle the touch normally.
        mCetRatingInputEditText?.setOnTouchListener { v, event ->
            if (v.id == R.id.dialog_comment && canVerticalScrollable(mCetRatingInputEditText)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return@setOnTouchListener false
        }
        // starClicked must run first so that the star state and ratingModel are updated before the
        // follow-up options appear.
        mBinding.ratingDialogStar1.setOnClickListener {
            starClicked(it)
            showRadioBtnAndEditText(it)
        }

        mBinding.ratingDialogStar2.setOnClickListener {
            starClicked(it)
            showRadioBtnAndEditText(it)
        }

        mBinding.ratingDialogStar3.setOnClickListener {
            starClicked(it)
            showRadioBtnAndEditText(it)
        }

        // Four or five stars need no reason, so submit is enabled straight away.
        mBinding.ratingDialogStar4.setOnClickListener {
            starClicked(it)
            hideRadioBtnAndEditText(it)
            mBtnRatingSubmitBtn?.isEnabled = true
        }

        mBinding.ratingDialogStar5.setOnClickListener {
            starClicked(it)
            hideRadioBtnAndEditText(it)
            mBtnRatingSubmitBtn?.isEnabled = true
        }

        // If beforeSubmitBtnClickListener is null or returns false, the click does nothing.
        mBtnRatingSubmitBtn?.setOnClickListener {
            val listener = beforeSubmitBtnClickListener
            if (listener != null && listener.beforeSubmitBtnClick()) {
                onSubmitBtnClickedListener?.onSubmitBtnClicked()
            }
        }

        mCxCtaBtnRedirectToAppStore?.setOnClickListener {
            onRedirectToStoreBtnClickListener?.onRedirectBtnClicked()
        }

        // Any checked id other than radioBtn1 or radioBtn2 is treated as the third option.
        // rootView is passed only to provide a window token for hiding the keyboard.
        mBinding.ratingRadioGroup.setOnCheckChangedListener(object: CXRadioGroup.OnCheckChangedListener {
            @SuppressLint("ResourceType")
            override fun onCheckChanged(group: CXRadioGroup, checkedId: Int) {
                when (checkedId) {
                    R.id.radioBtn1 -> {
                        mLayoutWordLimitReminders?.visibility = View.GONE
                        hideEditTextAndKeyboard(rootView)
                        ratingModel.optionalDetailReason = 1
                        mBtnRatingSubmitBtn?.isEnabled = true
                    }
                    R.id.radioBtn2 -> {
                        mLayoutWordLimitReminders?.visibility = View.GONE
                        hideEditTextAndKeyboard(rootView)
                        ratingModel.optionalDetailReason = 2
                        mBtnRatingSubmitBtn?.isEnabled = true
                    }
                    else -> {
                        // The warning comes back only if the last text change left the comment
                        // over the limit.
                        if(showCharacterWarningMessage) {
                            mLayoutWordLimitReminders?.visibility = View.VISIBLE
                            mBtnRatingSubmitBtn?.isEnabled = false
                        }
                        mCetRatingInputEditText?.visibility = View.VISIBLE
                        ratingModel.optionalDetailReason = 3
                    }
                }
            }
        })
    }

    private fun initAttribute(context: Context, attrs: AttributeSet) {
        // An attribute missing from XML gives null here. The radio setters ignore null, while the
        // other setters pass it on.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CxRatingFlow)
        val detailTitleStr = attributes.getString(R.styleable.CxRatingFlow_ratingDetailTitle)
        setRatingDetailTitle(detailTitleStr)

        val detailRadioText1 = attributes.getString(R.styleable.CxRatingFlow_ratingDetailRadioText1)
        setRatingDetailRadioText1(detailRadioText1)

        val detailRadioText2 = attributes.getString(R.styleable.CxRatingFlow_ratingDetailRadioText2)
        setRatingDetailRadioText2(detailRadioText2)

        val detailRadioText3 = attributes.getString(R.styleable.CxRatingFlow_ratingDetailRadioText3)
        setRatingDetailRadioText3(detailRadioText3)

        val ratingInputHint = attributes.getString(R.styleable.CxRatingFlow_ratingInputHint)
        setRatingInputHint(ratingInputHint)

        val wordLimitWarning = attributes.getString(R.styleable.CxRatingFlow_ratingWordLimitWarning)
        setRatingWordLimitWarning(wordLimitWarning)

        val btnText = attributes.getString(R.styleable.CxRatingFlow_ratingSubmitBtnText)
        setRatingSubmitBtnText(btnText)

        val thankYouTitle = attributes.getString(R.styleable.CxRatingFlow_thankYouTitle)
        setThankYouTitle(thankYouTitle)

        val btnTextStr = attributes.getString(R.styleable.CxRatingFlow_thankYouRateBtnText)
        setThankYouRateBtnText(btnTextStr)
        // The typed array is recycled only after every attribute has been read.
        attributes.recycle()
    }

    @SuppressLint("KotlinListGet")
    private fun setStarIcon() {
        // Each star takes the drawable id at its own position, so the order of starArray must
        // match star1 to star5.
        mBinding.ratingDialogStar1.setImageResource(starArray[0])
        mBinding.ratingDialogStar2.setImageResource(starArray[1])
        mBinding.ratingDialogStar3.setImageResource(starArray[2])
        mBinding.ratingDialogStar4.setImageResource(starArray[3])
        mBinding.ratingDialogStar5.setImageResource(starArray[4])
    }

    @SuppressLint("ResourceType")
    private fun showRadioBtnAndEditText(it: View) {
        mCtvTellMoreDetailText?.visibility = View.VISIBLE
        AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(mRatingRadioGroup, View.ALPHA, 0f, 1f))
            duration = 500
            addListener(object: AnimatorListenerAdapter() {
                @SuppressLint("ResourceType")
                override fun onAnimationStart(animation: Animator) {
                    mRatingRadioGroup?.visibility = View.VISIBLE
                }
            })
            start()
        }
        // Only the third reason restores the comment box, because it is the one that collects
        // text.
        if (ratingModel.optionalDetailReason == 3) {
            mCetRatingInputEditText?.visibility = View.VISIBLE
        }
        if(ratingModel.optionalDetailReason == 3 && showCharacterWarningMessage) {
            mLayoutWordLimitReminders?.visibility = View.VISIBLE
            mBtnRatingSubmitBtn?.isEnabled = false
        }
        dismissKeyboard(it)
    }

    private fun starClicked(it: View) {
        // First the state is updated, then the icons are redrawn, then the submit button is
        // revealed. It stays visible after that.
        whenStarClicked(it)
        setStarIcon()
        mBtnRatingSubmitBtn?.visibility = View.VISIBLE
    }

    @SuppressLint("KotlinListGet")
    private fun whenStarClicked(starNumber: View) {
        // Each star's tag must be a string holding its index from 0 to 4, or the cast or parse
        // fails. For example, a tag of "2" gives starIndex 2 and a starNumber of 3.
        starIndex = Integer.parseInt(starNumber.tag as String)
        ratingModel.starNumber = starIndex + 1
        changeStarIcon(starIndex)
    }

    /**
     * A null value leaves the text from the layout unchanged.
     */
    fun setRatingDetailRadioText1(text: String?) {
        if(text != null) {
            mRadioBtn1?.setText(text)
        }
    }

    fun setRatingDetailRadioText2(text: String?) {
        if (text != null) {
            mRadioBtn2?.setText(text)
        }
    }

    fun setRatingDetailRadioText3(text: String?) {
        if (text != null) {
            mRadioBtn3?.setText(text)
        }
    }

    fun setRatingDetailTitle(text: String?) {
        mCtvTellMoreDetailText?.setTextAndConvertAmIcon(text)
    }

    fun setRatingInputHint(text: String?) {
        // Returns without doing anything if the comment box is not bound.
        val editText = mCetRatingInputEditText ?: return

        var hint: CharSequence? = text
        // Icons are converted only when containsAny finds them. Otherwise the raw text, possibly
        // null, becomes the hint.
        if (ConvertSpecialIconUtils.containsAny(text)) {
            hint = ConvertSpecialIconUtils.convertAmIcon(context, text ?: "")
        }
        editText.hint = hint
    }

    fun setRatingSubmitBtnText(text: String?) {
        CXCtaButton.setText(mBinding.btnRatingDialogConfirm, text)
    }

    fun setRatingWordLimitWarning(text: String?) {
        mCtvWordLimitReminders?.setTextAndConvertAmIcon(text)
    }

    fun setThankYouRateBtnText(text: String?) {
        CXCtaButton.setText(mBinding.btnRedirectAppStore, text)
    }

    fun setThankYouTitle(text: String?) {
        mCtvThankYouTitle?.let {
            with(TextBinder) { it.setHtmlLinkText(text) }
        }
    }

    /**
     * Turns off the button's loading animation, undoing showSubmitBtnLoading.
     */
    fun showSubmitBtn() {
        CXCtaButton.setShowAnimation(mBinding.btnRatingDialogConfirm, false)
    }

    fun showSubmitBtnLoading() {
        CXCtaButton.setShowAnimation(mBinding.btnRatingDialogConfirm, true)
    }

    /**
     * Only afterTextChanged does any work. It re-checks the full length on every edit.
     */
    private inner class GroupFieldTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        @SuppressLint("ResourceType")
        override fun afterTextChanged(s: Editable) {
            // The check is strictly greater than, so a comment exactly at the limit is allowed.
            // With a limit of 200, a 200-character comment passes, while 201 characters show the
            // warning, switch to the red border and disable submit.
            if (s.length > maxInputCharacter) {
                mLayoutWordLimitReminders?.visibility = View.VISIBLE
                showCharacterWarningMessage = true
                mCetRatingInputEditText?.setBackgroundResource(R.drawable.rating_dialog_edittext_red_border_bg)
                mBtnRatingSubmitBtn?.isEnabled = false
            } else {
                showCharacterWarningMessage = false
                mLayoutWordLimitReminders?.visibility = View.GONE
                mCetRatingInputEditText?.setBackgroundResource(R.drawable.rating_dialog_edittext_bg)
                mBtnRatingSubmitBtn?.isEnabled = true
            }
        }
    }

    /**
     * Return true to let the submit click reach onSubmitBtnClickedListener, or false to block it.
     */
    interface BeforeSubmitBtnClickListener {
        fun beforeSubmitBtnClick(): Boolean
    }

    interface OnRedirectToStoreBtnClickListener {
        fun onRedirectBtnClicked()
    }

    interface OnSubmitBtnClickedListener {
        fun onSubmitBtnClicked()
    }
}
