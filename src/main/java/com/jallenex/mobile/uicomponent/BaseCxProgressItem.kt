/*
 * Builds one tab of a step progress bar: an optional left and right icon, a text label, and an
 * indicator bar whose colour fill sweeps across it when the tab is selected or deselected. The
 * indicator is a LayerDrawable whose clip layer is revealed frame by frame by a TimeAnimator that
 * calls back into onTimeUpdate. Colour setters rebuild the forward and reverse layer drawables and
 * push them through LiveData, and the observers copy them into the fields the animations read.
 * setProgressItem must run before icon tints can animate, and setSelected then drives the
 * indicator, text colour and icon tint together.
 */
package com.jallenex.mobile.uicomponent

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.TimeAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jallenex.mobile.uicomponent.databinding.ItemCxProgressStepsBinding
import com.jallenex.mobile.uicomponent.extensions.loadUrl
import com.jallenex.mobile.uicomponent.utility.FontCache

/**
 * Base progress item for Cx progress tab only
 */
class BaseCxProgressItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), TimeAnimator.TimeListener {


    companion object {
        private const val PROPERTY_TEXT_COLOR = "textColor"
        private const val DEFAULT_LVL = 0

        private const val DEFAULT_ROTATION = 0f
        private const val INVERT_ROTATION = 180f

        private const val TEXT_DURATION = 400L

        private const val DEFAULT_TINT = 0

        /**
         * Each animation frame raises the clip level by this step, so a sweep from 0 to MAX_LEVEL
         * takes 14 frames: 0, 800, …, 9600, then 10400 capped to 10000.
         */
        private const val LEVEL_INCREMENT = 800
        /**
         * ClipDrawable's full level; at 10000 the clipped layer is shown whole.
         */
        private const val MAX_LEVEL = 10000
    }

    /**
     * Frame clock for the indicator sweep; its listener is this view, set in init.
     */
    private val mAnimator = TimeAnimator()

    private val layerDrawableForward = MutableLiveData<Drawable>()
    /**
     * Holds the rebuilt drawable for the reverse sweep; its observer copies each value into
     * tabDrawableR.
     */
    private val layerDrawableRev = MutableLiveData<Drawable>()

    // '---' Observed by textColor
    private val textColorActive = MutableLiveData<Int>()
    /**
     * Its observer copies each value into colorFrom, the colour text animates away from on
     * selection.
     */
    private val textColorInactive = MutableLiveData<Int>()

    private val forwardDrawableObserver = Observer<Drawable> { tabDrawableF = it }
    private val revDrawableObserver = Observer<Drawable> { tabDrawableR = it }
    private val activeTextColorObserver = Observer<Int> { colorTo = it }
    private val inactiveTextColorObserver = Observer<Int> { colorFrom = it }
    /**
     * Start colour of the text animation, the colour shown when not selected; it starts from the
     * inactive colour resource.
     */
    private var colorFrom = 0
    /**
     * Target colour of the text animation, the colour shown when selected; it starts from the
     * active colour resource.
     */
    private var colorTo = 0

    // ---'

    private var mCurrentLevel = DEFAULT_LVL
    /**
     * When true, the indicator is rotated 180 degrees so the START-gravity clip appears to grow
     * from the other side.
     */
    private var isReverse = false

    /**
     * Set only by setProgressItem; animateIconTintList checks isInitialized and does nothing
     * before then.
     */
    private lateinit var mBaseCxItemStep: BaseCxItemStep

    // '---' Default background layer
    private var tabDrawableF: Drawable? = null
    /**
     * Layer drawable used for the reverse sweep and for the selected initial state; both fields
     * are cast to LayerDrawable wherever they are used.
     */
    private var tabDrawableR: Drawable? = null
    // ---'

    private var mClipDrawable: ClipDrawable? = null

    // tab click listener
    private var itemClickListener: ((Int) -> Unit)? = null

    /**
     * Inflated in init and attached to this layout.
     */
    var binding: ItemCxProgressStepsBinding

    /**
     * Animates icon tint between the item's default and selected tints, in the direction given by
     * selection.
     */
    private fun animateIconTintList(selection: Boolean) {
        if (::mBaseCxItemStep.isInitialized) {
            val valueLauncher =
                if (selection) {
                    ValueAnimator.ofInt(mBaseCxItemStep.defaultTint, mBaseCxItemStep.selectedTint)
                } else {
                    ValueAnimator.ofInt(mBaseCxItemStep.selectedTint, mBaseCxItemStep.defaultTint)
                }
            valueLauncher.duration = TEXT_DURATION
            // ArgbEvaluator makes the Int animator blend colour channels rather than count between
            // the two packed integers.
            valueLauncher.setEvaluator(ArgbEvaluator())
            valueLauncher.addUpdateListener {
                with(it.animatedValue as Int) {
                    if (mBaseCxItemStep.isUrl) {
                        // For URL images a default tint of 0 means tinting is applied only when a
                        // selected tint is set; otherwise every frame is applied.
                        if (mBaseCxItemStep.defaultTint == DEFAULT_TINT) {
                            if (mBaseCxItemStep.selectedTint != DEFAULT_TINT) {
                                binding.ivLeft.imageTintList =
                                    ColorStateList.valueOf(this)
                                binding.ivRight.imageTintList =
                                    ColorStateList.valueOf(this)
                            }
                        } else {
                            binding.ivLeft.imageTintList =
                                ColorStateList.valueOf(this)
                            binding.ivRight.imageTintList =
                                ColorStateList.valueOf(this)
                        }
                    }
                    // Resource icons are set as backgrounds in setProgressItem, so their tint goes
                    // to backgroundTintList, and is skipped only when both tints are 0.
                    if (!mBaseCxItemStep.isUrl) {
                        if (mBaseCxItemStep.defaultTint != DEFAULT_TINT || mBaseCxItemStep.selectedTint != DEFAULT_TINT) {
                            binding.ivLeft.backgroundTintList =
                                ColorStateList.valueOf(this)
                            binding.ivRight.backgroundTintList =
                                ColorStateList.valueOf(this)
                        }
                    }
                }
            }
            valueLauncher.start()
        }
    }

    /**
     * Animates the label between colorFrom and colorTo; on deselection the pair is swapped so the
     * label fades back to the inactive colour.
     */
    private fun animateTextColor(selection: Boolean) {
        with(if (selection) {
            colorFrom to colorTo
        } else {
            colorTo to colorFrom
        }) {
            val objectAnimator =
                ObjectAnimator.ofInt(binding.tvProgressText, PROPERTY_TEXT_COLOR, this.first, this.second)
            objectAnimator.setEvaluator(ArgbEvaluator())
            objectAnimator.duration = TEXT_DURATION
            objectAnimator.start()
        }
    }

    /**
     * Puts the forward drawable in place for selection or the reverse one for deselection, applies
     * the rotation, then starts the sweep.
     */
    private fun animateView(shouldSelect: Boolean = false) {
        if (shouldSelect) {
            setDefaultAnimation(tabDrawableF as LayerDrawable)
        } else {
            setDefaultAnimation(tabDrawableR as LayerDrawable)
        }
        reverse()
        // If a sweep is already running, the level is not reset, so the new clip layer carries on
        // from the current level instead of restarting at 0.
        if (!mAnimator.isRunning) {
            mCurrentLevel = 0
            mAnimator.start()
        }
    }

    /**
     * Replace default background layer
     * @param layerDrawable get back actual layer drawable from background
     * @param color tab indicator new color
     * @param isSelected indicate selected or deselected state in layer drawable
     * @param isRev indicate whether the reversed layer drawable is updated
     * @return [LayerDrawable]
     */
    private fun replaceColorTab(
        layerDrawable: LayerDrawable,
        @ColorInt color: Int,
        isSelected: Boolean = false,
        isRev: Boolean = false
    ): LayerDrawable {
        // Clip layer content: a plain rectangle in the given colour, revealed from the START edge
        // as the level rises.
        val shapeClip = ShapeDrawable(RoundRectShape(null, null, null))
        shapeClip.paint.color = color
        val clipDrawableUpdate = ClipDrawable(
            shapeClip,
            Gravity.START,
            ClipDrawable.HORIZONTAL
        )

        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.color = ColorStateList.valueOf(color)

        // The four cases map like this: on the forward drawable the selected colour fills the clip
        // layer and the inactive colour fills the base; on the reverse drawable it is the other
        // way round. A forward sweep therefore paints the selected colour over the inactive one,
        // and a reverse sweep paints the inactive colour over it.
        if (isSelected && !isRev) {
            layerDrawable.setDrawableByLayerId(
                R.id.clip_drawable,
                clipDrawableUpdate
            )
        }

        if (isSelected && isRev) {
            layerDrawable.setDrawableByLayerId(
                R.id.defaultColor,
                gradientDrawable
            )
        }

        if (!isSelected && isRev) {
            layerDrawable.setDrawableByLayerId(
                R.id.clip_drawable,
                clipDrawableUpdate
            )
        }

        if (!isSelected && !isRev) {
            layerDrawable.setDrawableByLayerId(
                R.id.defaultColor,
                gradientDrawable
            )
        }

        // The same drawable instance passed in is changed in place and returned.
        return layerDrawable
    }

    private fun reverse() {
        if (isReverse) {
            binding.vSelector.rotation = INVERT_ROTATION
        } else {
            binding.vSelector.rotation = DEFAULT_ROTATION
        }
    }

    /**
     * Installs the drawable as the indicator background and keeps its clip layer, which
     * onTimeUpdate then drives.
     */
    private fun setDefaultAnimation(layerDrawable: LayerDrawable) {
        binding.vSelector.background = layerDrawable

        mClipDrawable =
            (binding.vSelector.background as LayerDrawable).findDrawableByLayerId(R.id.clip_drawable) as ClipDrawable
    }

    /**
     * Colours and drawables load before the binding is inflated, and observers are registered
     * last, after the fields they write.
     */
    init {
        colorFrom = ContextCompat.getColor(context, R.color.progress_steps_inactive)
        colorTo = ContextCompat.getColor(context, R.color.progress_steps_active)

        tabDrawableF =
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_cx_item_clipdrawable
            )

        tabDrawableR =
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_cx_rev_item_clipdrawable
            )

        binding = ItemCxProgressStepsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        mAnimator.setTimeListener(this)

        // The click reports this view's id, so callers must set distinct ids to tell tabs apart.
        setOnClickListener {
            itemClickListener?.invoke(id)
        }

        setUpObservers()
    }

    /**
     * observeForever observers are always active, so setting a LiveData value from the setters
     * below updates these fields at once.
     */
    private fun setUpObservers() {
        // '---' drawable's Observer
        layerDrawableForward.observeForever(forwardDrawableObserver)

        layerDrawableRev.observeForever(revDrawableObserver)
        // ---'

        // '---' animate textColor
        textColorActive.observeForever(activeTextColorObserver)

        textColorInactive.observeForever(inactiveTextColorObserver)
        // ---'
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setUpObservers()
    }

    override fun onDetachedFromWindow() {
        with(layerDrawableForward) {
            if (hasActiveObservers()) {
                removeObserver(forwardDrawableObserver)
            }
        }

        with(layerDrawableRev) {
            if (hasActiveObservers()) {
                removeObserver(revDrawableObserver)
            }
        }

        with(textColorActive) {
            if (hasActiveObservers()) {
                removeObserver(activeTextColorObserver)
            }
        }

        with(textColorInactive) {
            if (hasActiveObservers()) {
                removeObserver(inactiveTextColorObserver)
            }
        }

        super.onDetachedFromWindow()
    }

    /**
     * This function launching indicator animation
     * @param animation expose [TimeAnimator] to start or cancel animation
     * @param totalTime showing total animation time
     * @param deltaTime showing delta time between two frames
     */
    override fun onTimeUpdate(animation: TimeAnimator?, totalTime: Long, deltaTime: Long) {
        // The level is applied before it is incremented, so the first frame shows level 0 and the
        // frame that reaches MAX_LEVEL also cancels the animator.
        mClipDrawable?.level = mCurrentLevel

        if (mCurrentLevel >= MAX_LEVEL) mAnimator.cancel() else {
            mCurrentLevel += LEVEL_INCREMENT
            mCurrentLevel = MAX_LEVEL.coerceAtMost(mCurrentLevel)
        }
    }

    /**
     * Sets the label colour and the indicator drawable without a sweep, then animates the icon
     * tint towards the given state.
     */
    fun setInitState(isSelected: Boolean) {
        if (isSelected) {
            setDefaultAnimation(tabDrawableR as LayerDrawable)
            binding.tvProgressText.setTextColor(colorTo)
        } else {
            setDefaultAnimation(tabDrawableF as LayerDrawable)
            binding.tvProgressText.setTextColor(colorFrom)
        }

        animateIconTintList(isSelected)
    }

    fun setOnItemClickListener(itemClickListener: ((Int) -> Unit)) {
        this.itemClickListener = itemClickListener
    }

    fun setProgressItem(
        itemStep: BaseCxItemStep
    ) {
        mBaseCxItemStep = itemStep

        // In URL mode both images are loaded, and each is hidden when its URL is blank.
        if (itemStep.isUrl) {
            binding.ivRight.loadUrl(itemStep.rightImageUrl)
            binding.ivLeft.loadUrl(itemStep.leftImageUrl)

            binding.ivLeft.visibility =
                if (itemStep.leftImageUrl.isBlank()) View.GONE else View.VISIBLE

            binding.ivRight.visibility =
                if (itemStep.rightImageUrl.isBlank()) View.GONE else View.VISIBLE
        } else {
            // In resource mode a resource id of 0 means no icon, and the view is hidden.
            binding.ivLeft.visibility =
                if (itemStep.leftImageResource != 0) View.VISIBLE else View.GONE
            binding.ivRight.visibility =
                if (itemStep.rightImageResource != 0) View.VISIBLE else View.GONE

            if (binding.ivLeft.visibility == View.VISIBLE) binding.ivLeft.setBackgroundResource(itemStep.leftImageResource)
            if (binding.ivRight.visibility == View.VISIBLE) binding.ivRight.setBackgroundResource(
                itemStep.rightImageResource
            )
        }

        binding.tvProgressText.text = itemStep.stepText
    }

    /**
     * Indicator animation reverse direction
     */
    fun setReverse(reverse: Boolean) {
        this.isReverse = reverse
    }

    /**
     * Does not call super, so the view's own selected state is not changed here; it only runs the
     * indicator, text and icon animations.
     */
    override fun setSelected(selected: Boolean) {
        animateView(selected)
        animateTextColor(selected)
        animateIconTintList(selected)
    }

    /**
     * Tab customized font
     * @param font font name
     */
    fun setTabCustomFont(font: String) {
        binding.tvProgressText.typeface =
            FontCache.getFont(context, font)
    }

    /**
     * Tab indicator default color
     * @param inActiveColor default color
     */
    fun setTabDefaultColor(@ColorInt inActiveColor: Int) {
        // This flat colour is shown only until setInitState or setSelected sets the layer drawable
        // as the background again.
        binding.vSelector.setBackgroundColor(inActiveColor)

        // The forward drawable gets the inactive colour as its base and the reverse drawable gets
        // it in its clip layer; see replaceColorTab.
        layerDrawableForward.value = replaceColorTab(
            tabDrawableF as LayerDrawable,
            inActiveColor,
            false,
            false
        )

        layerDrawableRev.value = replaceColorTab(
            tabDrawableR as LayerDrawable,
            inActiveColor,
            false,
            true
        )
    }

    /**
     * Customized indicator height
     * @param tabHeight indicator height in pixels
     */
    fun setTabIndicatorHeight(tabHeight: Float) {
        binding.vSelector.layoutParams.apply {
            height = tabHeight.toInt()
        }.also {
            // Assigning the params back asks the view to lay itself out again with the new height.
            binding.vSelector.layoutParams = it
        }
    }

    /**
     * Tab indicator selected color
     * @param activeColor indicate expected color
     */
    fun setTabSelectedColor(@ColorInt activeColor: Int) {
        // Mirrors setTabDefaultColor: the selected colour goes into the forward clip layer and the
        // reverse base layer.
        layerDrawableForward.value = replaceColorTab(
            tabDrawableF as LayerDrawable,
            activeColor,
            true
        )

        layerDrawableRev.value = replaceColorTab(
            tabDrawableR as LayerDrawable,
            activeColor,
            isSelected = true,
            isRev = true
        )
    }

    fun setTabTextGravity(gravity: Int) {
        binding.tvProgressText.gravity = gravity
    }

    /**
     * Set default tab text color
     * @param color default color
     */
    fun setTextColorDefault(@ColorInt color: Int) {
        // Sets colorFrom through the observer; it takes effect on the next text animation or
        // setInitState call.
        textColorInactive.value = color
    }

    /**
     * Set selected tab text color
     * @param selectedColor selected color
     */
    fun setTextColorSelected(@ColorInt selectedColor: Int) {
        // Sets colorTo through the observer; a text animation already running keeps its old end
        // colour.
        textColorActive.value = selectedColor
    }
}
