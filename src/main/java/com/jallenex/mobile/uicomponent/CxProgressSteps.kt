/*
 * Shows a horizontal row of numbered step items inside the LinearLayout inflated as this
 * FrameLayout's first child, and keeps one of them marked as the current step. Every public setter
 * only writes a MutableLiveData, and an observer registered forever in setUpObservers applies the
 * value to the BaseCxProgressItem list during that call. Setting the size rebuilds all steps using
 * the latest colors, gravity, height, font and padding. Changing the current item launches a
 * main-thread coroutine that walks the steps forward or backward, pausing between steps on large
 * jumps. An attached ViewPager or ViewPager2 keeps pages and steps in step; public positions are
 * 1-based and internal indices are 0-based.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import localization.LocalizedStrings

class CxProgressSteps @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Parent of every coroutine launched from uiScope; the coroutineContext getter combines it
     * with Dispatchers.Main.
     */
    private val job = Job()

    private var stepJob: Job? = null

    /**
     * Built through the coroutineContext getter below, which reads job, so job has to be declared
     * above this line to be initialized when this runs.
     */
    private val uiScope = CoroutineScope(coroutineContext)

    /**
     * Number of steps; each new value clears and rebuilds every step view.
     */
    private val progressSize = MutableLiveData<Int>()

    /**
     * 0-based index of the current step; setCurrentItem stores position minus ADD_INDEX, so public
     * position 1 is stored as 0.
     */
    private val currentItem = MutableLiveData<Int>()

    private val tabSelector = MutableLiveData<Int>()

    private val tabDefault = MutableLiveData<Int>()

    private val tabTextSelector = MutableLiveData<Int>()

    private val tabTextDefault = MutableLiveData<Int>()

    private val tabTextGravity = MutableLiveData<Int>()

    private val tabStepIndicatorHeight = MutableLiveData<Float>()

    private val tabStepIndicatorPadding = MutableLiveData<Float>()

    private val isItemClickedEnabled = MutableLiveData<Boolean>()

    /**
     * Labels for the steps, matched by position to progressItems.
     */
    private val progressBaseItems = MutableLiveData<ArrayList<BaseCxItemStep>>()

    private var currentViewPager: ViewPager? = null

    private var currentViewPager2: ViewPager2? = null

    private var customFont = context.getString(
        R.string.font_cathay_sans_regular
    )

    /**
     * Width in pixels of the Space placed between neighbouring steps; set from the padding
     * attribute or setTabStepIndicatorPadding.
     */
    private var horizontalSpace = resources.getDimension(R.dimen.steps_view_padding)

    /**
     * 0-based index the step animation last reached. It starts at 0 to match the first step, which
     * gets the init state when built, changes inside the launched coroutine once the loop reaches
     * the target, and is reset to 0 when the steps are rebuilt.
     */
    private var lastItemSelected = 0

    /**
     * Step views in display order; a position in this list is the 0-based step index used by every
     * observer.
     */
    private val progressItems = ArrayList<BaseCxProgressItem>()

    private val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    @SuppressLint("KotlinListGet")
    private fun setUpObservers() {

        with(progressSize) {
            // Rebuilds from scratch: old views are removed, then each position adds one item plus
            // a trailing Space, except after the last. A size of 3 gives step, space, step, space,
            // step. Only the first item gets the init state, and lastItemSelected is reset to match.
            observeForever {
                cleanUpViews()
                lastItemSelected = INIT_POSITION
                for (position in 0 until it) {
                    progressItems.add(setUpBarSteps(position))

                    if (position == INIT_POSITION) {
                        progressItems.getOrNull(INIT_POSITION)
                            ?.setInitState(true)
                    }
                }
            }
        }

        with(currentItem) {
            observeForever {

                // A value equal to the step last reached starts no coroutine.
                if (lastItemSelected == it) {
                    return@observeForever
                }

                // Dispatchers.Main posts the body, so it runs after the current call returns, and
                // isInitial is read at that time.
                stepJob?.cancel()
                stepJob = uiScope.launch {
                    // Large jumps are animated step by step
                    val diff =
                        abs(lastItemSelected - it) > SKIP_VALUE

                    // Forward: walks every item in order, marking the target and clearing, with
                    // reverse off, the items from the old position up to the target.
                    if (lastItemSelected < it) {
                        progressItems.forEachIndexed { index, cxSteps ->

                            if (it == index) {
                                cxSteps.setReverse(false)

                                // When setCurrentItem was called with isInit true, the init state
                                // is used instead of the selected flag.
                                if (isInitial) {
                                    cxSteps.setInitState(true)
                                } else {
                                    cxSteps.isSelected = true
                                }

                                lastItemSelected = index
                            }

                            // Stays true for items before the target, because lastItemSelected
                            // holds the old position until the target index is reached. For
                            // example, moving from 1 to 3 clears items 1 and 2 and leaves item 0
                            // untouched.
                            if (it != lastItemSelected) {
                                if (index >= lastItemSelected) {
                                    cxSteps.setReverse(false)

                                    if (isInitial) {
                                        cxSteps.setInitState(false)
                                    } else {
                                        cxSteps.isSelected = false
                                    }
                                }
                            }

                            // The pause follows every item in the list, including those after the
                            // target. A jump from 0 to 4 over 6 items therefore waits six times,
                            // 600 ms.
                            if (diff) {
                                delay(DELAY_ANIMATION)
                            }
                        }
                    } else {
                        // Backward: walks from the old position down to 0 with reverse on. Every
                        // item from the old position down to the target is unselected, then the
                        // target is selected again. For example, going from 3 to 1 unselects 3, 2
                        // and 1, then selects 1.
                        for (indexReverse in lastItemSelected downTo 0) {
                            if (indexReverse >= it) {
                                progressItems.getOrNull(indexReverse)?.setReverse(true)
                                progressItems.getOrNull(indexReverse)?.setSelected(false)
                            }

                            if (it == indexReverse) {
                                progressItems[indexReverse].setReverse(true)
                                progressItems[indexReverse].setSelected(true)

                                lastItemSelected = indexReverse
                            }

                            // Here the pause follows each index from the old position down to 0,
                            // so items below the target also add delay.
                            if (diff) {
                                delay(DELAY_ANIMATION)
                            }
                        }
                    }
                }
            }
        }

        with(progressBaseItems) {
            // Applies labels by position and reads the list with it[index], so it must hold at
            // least one entry per step. Steps built later by a new size get the default numbered
            // labels instead.
            observeForever {
                progressItems.forEachIndexed { index, cxCircle ->
                    cxCircle.setProgressItem(it[index])
                }
            }
        }

        with(isItemClickedEnabled) {
            observeForever { enabled ->
                progressItems.forEach {
                    it.isEnabled = enabled
                }
            }
        }

        with(tabSelector) {
            // Restyles every step, then sets the init state on the first step only, since
            // setSelectedFirstItem matches index 0.
            observeForever {
                progressItems.forEachIndexed { index, cxSteps ->
                    cxSteps.setTabSelectedColor(it)
                    setSelectedFirstItem(index, cxSteps)
                }
            }
        }

        with(tabDefault) {
            // After the color change, every step except the first has its init state cleared
            // through setDeselected.
            observeForever {
                progressItems.forEachIndexed { index, cxSteps ->
                    cxSteps.setTabDefaultColor(it)
                    setDeselected(index, cxSteps)
                }
            }
        }

        with(tabTextSelector) {
            // Same pattern as tabSelector, applied to the selected text color.
            observeForever {
                progressItems.forEachIndexed { index, cxSteps ->
                    cxSteps.setTextColorSelected(it)
                    setSelectedFirstItem(index, cxSteps)
                }
            }
        }

        with(tabTextDefault) {
            // Same pattern as tabDefault, applied to the default text color.
            observeForever {
                progressItems.forEachIndexed { index, cxSteps ->
                    cxSteps.setTextColorDefault(it)
                    setDeselected(index, cxSteps)
                }
            }
        }

        with(tabTextGravity) {
            observeForever {
                progressItems.forEach { cxSteps ->
                    cxSteps.setTabTextGravity(it)
                }
            }
        }

        with(tabStepIndicatorHeight) {
            observeForever { height ->
                progressItems.forEach { cxSteps ->
                    cxSteps.setTabIndicatorHeight(height)
                }
            }
        }

        with(tabStepIndicatorPadding) {
            // The padding is stored first because setUpBarSteps reads horizontalSpace during the
            // rebuild.
            observeForever { padding ->
                horizontalSpace = padding
                // Re-emit the size so the steps are rebuilt with the new spacing
                progressSize.value = progressSize.value
            }
        }
    }

    /**
     * Moves the pager to the stored 0-based index, then feeds each selected page back through
     * setCurrentItem. Page 2 becomes setCurrentItem(3), which stores index 2 again.
     */
    fun attachCurrentViewPager(viewPager: ViewPager) {
        currentViewPager = viewPager
        currentViewPager?.setCurrentItem(currentItem.value ?: INIT_POSITION)
        currentViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) { }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

            override fun onPageSelected(position: Int) {
                setCurrentItem(position + ADD_INDEX, false)
            }
        })
    }

    fun attachCurrentViewPager2(viewPager2: ViewPager2) {
        currentViewPager2 = viewPager2
        currentViewPager2?.setCurrentItem(currentItem.value ?: INIT_POSITION)
        // When a ViewPager2 is attached, step clicks reach this view only through this callback.
        currentViewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setCurrentItem(position + ADD_INDEX, false)
            }
        })
    }

    /** To set the step items clickable */
    fun isItemClickable(clickable: Boolean = true) {
        isItemClickedEnabled.value = clickable
    }

    private fun cleanUpViews() {
        progressItems.clear()
        // Child 0 of this FrameLayout is the LinearLayout inflated in init, which holds the steps
        // and spaces.
        if ((this[INIT_INDEX] as LinearLayout).childCount > INIT_INDEX) {
            (this[INIT_INDEX] as LinearLayout).removeAllViews()
        }
    }

    override fun onDetachedFromWindow() {

        if (progressSize.hasObservers()) progressSize.removeObserver { }

        if (currentItem.hasObservers()) currentItem.removeObserver { }

        if (progressBaseItems.hasObservers()) progressBaseItems.removeObserver { }

        if (isItemClickedEnabled.hasObservers()) isItemClickedEnabled.removeObserver { }

        if (tabSelector.hasObservers()) tabSelector.removeObserver { }

        if (tabDefault.hasObservers()) tabDefault.removeObserver { }

        if (tabTextSelector.hasObservers()) tabTextSelector.removeObserver { }

        if (tabTextDefault.hasObservers()) tabTextDefault.removeObserver { }

        if (tabTextGravity.hasObservers()) tabTextGravity.removeObserver { }

        if (tabStepIndicatorHeight.hasObservers()) tabStepIndicatorHeight.removeObserver { }

        if (tabStepIndicatorPadding.hasObservers()) tabStepIndicatorPadding.removeObserver { }

        super.onDetachedFromWindow()
    }

    /**
     * Order matters here. horizontalSpace is read before setProgressSize builds the steps, so the
     * spaces use it. The size is set before the current item, clickability and colors, so their
     * observers have steps to act on.
     */
    @SuppressLint("Recycle")
    private fun parseAttributes(attrs: AttributeSet?) {

        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.CxProgressSteps
        )

        horizontalSpace = attributes.getDimension(
            R.styleable.CxProgressSteps_tabIndicatorPadding,
            resources.getDimension(R.dimen.steps_view_padding)
        )

        setProgressSize(attributes.getInteger(
            R.styleable.CxProgressSteps_progressSize,
            DEFAULT_PROGRESS
        ))

        // With the default of 1 this stores index 0, equal to lastItemSelected, so no coroutine
        // starts. A larger value is animated later with isInitial true.
        setCurrentItem(attributes.getInteger(
            R.styleable.CxProgressSteps_currentItem,
            DEFAULT_PROGRESS
        ), true)

        // customFont is read when a step is built, and setCustomFont also applies it to the steps
        // just created.
        setCustomFont(attributes.getString(
            R.styleable.CxProgressSteps_tabCustomFont)
            ?: customFont)

        isItemClickable(attributes.getBoolean(
            R.styleable.CxProgressSteps_isItemClickable, true
        ))

        // Each color call below re-runs setInitState on the built steps through its observer.
        setTabDefault(attributes.getColor(
            R.styleable.CxProgressSteps_tabDefaultColor,
            ContextCompat.getColor(context, R.color.progress_steps_inactive)
        ))

        setTabSelected(attributes.getColor(
            R.styleable.CxProgressSteps_tabSelectedColor,
            ContextCompat.getColor(context, R.color.progress_steps_active)
        ))

        setTextDefault(attributes.getColor(
            R.styleable.CxProgressSteps_textColorInActive,
            ContextCompat.getColor(context, R.color.progress_steps_inactive)
        ))

        setTextSelected(attributes.getColor(
            R.styleable.CxProgressSteps_textColorActive,
            ContextCompat.getColor(context, R.color.progress_steps_active)
        ))

        setTabTextGravity(attributes.getInteger(
            R.styleable.CxProgressSteps_tabTextGravity,
            Gravity.START
        ))

        setTabStepIndicatorHeight(attributes.getDimension(
            R.styleable.CxProgressSteps_tabStepIndicatorHeight,
            resources.getDimension(R.dimen.steps_view_height)
        ))

        attributes.recycle()
    }

    fun setProgressItem(items: ArrayList<BaseCxItemStep>) {
        progressBaseItems.value = items
    }

    /**
     * Set the total of progress
     */
    fun setProgressSize(size: Int) {
        progressSize.value = size
    }

    /**
     * Set the default color on progress steps
     */
    fun setTabDefault(colorDefault: Int) {
        tabDefault.value = colorDefault
    }

    /**
     * Set the selected color on progress steps
     */
    fun setTabSelected(colorSelected: Int) {
        tabSelector.value = colorSelected
    }

    /**
     * Set the item position
     */
    fun setCurrentItem(position: Int, isInit: Boolean = false) {
        isInitial = isInit
        // Converts to a 0-based index: setCurrentItem(1) stores 0. isInit chooses setInitState
        // over isSelected in the animation.
        currentItem.value = position - ADD_INDEX
    }

    /** To set custom Font */
    private fun setCustomFont(tabCustomFont: String) {
        customFont = tabCustomFont
        progressItems.forEach { it.setTabCustomFont(tabCustomFont) }
    }

    /**
     * Clears the init state on every step except index 0.
     */
    private fun setDeselected(index: Int, cxSteps: BaseCxProgressItem) {
        if (index != INIT_INDEX) {
            cxSteps.setInitState(false)
        }
    }

    /**
     * Sets the init state only on index 0 (INIT_INDEX).
     */
    private fun setSelectedFirstItem(index: Int, cxSteps: BaseCxProgressItem) {
        if (index <= INIT_INDEX) {
            cxSteps.setInitState(true)
        }
    }

    /**
     * Creating and adding custom view to parent
     */
    private fun setUpBarSteps(index: Int): BaseCxProgressItem {
        // custom views
        val cxSteps = BaseCxProgressItem(context)
        // Overwritten further down by isItemClickedEnabled, which falls back to true.
        cxSteps.isEnabled = isEnabled
        // Label is the 1-based number padded to two digits: index 2 gives 03.
        val currentIndex = (index + ADD_INDEX).toString().padStart(2, '0')
        cxSteps.setProgressItem(BaseCxItemStep(currentIndex))
        // Fills the localized template's step and total placeholders; index 0 of 3 steps gives
        // step 1 and total 3. progressSize already holds the new size, because its observer is
        // what calls this method.
        cxSteps.binding.tvProgressText.contentDescription = LocalizedStrings.get(I18N_KEY_ACCESSIBILITY_STEP_OUT_OF_TOTAL)
            .replace("{{step}}", (index + ADD_INDEX).toString())
            .replace("{{total}}", progressSize.value.toString())
        // View id equals the 0-based index.
        cxSteps.id = index

        // setting layout params
        val layoutParams = LinearLayout.LayoutParams(
            INIT_INDEX,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            WEIGHT
        )

        // setting listener
        cxSteps.setOnItemClickListener {
            // The listener's value is used as a 0-based page index. With a ViewPager or ViewPager2
            // the step is updated through its page callback. Otherwise setCurrentItem turns the
            // value into a 1-based position and updates the step directly.
            currentViewPager?.setCurrentItem(it)
            if (currentViewPager2 != null) {
                currentViewPager2?.setCurrentItem(it)
            } else if (currentViewPager == null) {
                setCurrentItem(it + ADD_INDEX, false)
            }
        }

        // set custom Font
        cxSteps.setTabCustomFont(this.customFont)

        // set selected color
        cxSteps.setTabSelectedColor(
            tabSelector.value ?: ContextCompat.getColor(
                context, R.color.progress_steps_active)
        )

        // set default color
        cxSteps.setTabDefaultColor(
            tabDefault.value ?: ContextCompat.getColor(
                context, R.color.progress_steps_inactive
            )
        )

        // set selected text color
        cxSteps.setTextColorSelected(
            tabTextSelector.value ?: ContextCompat.getColor(
                context, R.color.progress_steps_active)
        )

        // set default text color
        cxSteps.setTextColorDefault(
            tabTextDefault.value ?: ContextCompat.getColor(
                context, R.color.progress_steps_inactive
            )
        )

        // Unset LiveData values fall back to the same defaults parseAttributes uses.
        cxSteps.setTabTextGravity(
            tabTextGravity.value ?: Gravity.START
        )

        cxSteps.setTabIndicatorHeight(
            tabStepIndicatorHeight.value ?: resources.getDimension(
                R.dimen.steps_view_height
            )
        )

        cxSteps.isEnabled = isItemClickedEnabled.value ?: true

        (this[INIT_INDEX] as LinearLayout).addView(cxSteps, layoutParams)

        val currentSize = progressSize.value

        // Adds a Space after every step except the last: with size 3, indices 0 and 1 get one and
        // index 2 does not. A null size also gets one.
        if (currentSize == null || currentSize != index + ADD_INDEX) {
            // This local name shadows the field, so the width below is read through
            // this.horizontalSpace.
            val horizontalSpace = Space(context)
            val spaceParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )

            // The pixel dimension is truncated to whole pixels, so 12.7 becomes 12.
            spaceParams.width = this.horizontalSpace.toInt()
            (this[INIT_INDEX] as LinearLayout).addView(horizontalSpace, spaceParams)
        }

        return cxSteps
    }

    fun setTabStepIndicatorHeight(height: Float) {
        tabStepIndicatorHeight.value = height
    }

    fun setTabStepIndicatorPadding(padding: Float) {
        // A padding equal to the current one is ignored, so an unchanged value triggers no
        // rebuild.
        if (horizontalSpace != padding) {
            tabStepIndicatorPadding.value = padding
        }
    }

    /**
     * Set text gravity on progress steps item
     * Gravity to change the text placement on tabs
     */
    fun setTabTextGravity(gravity: Int) {
        tabTextGravity.value = gravity
    }

    /**
     * Set the default text color on progress steps
     */
    fun setTextDefault(colorTextDefault: Int) {
        tabTextDefault.value = colorTextDefault
    }

    /**
     * Set the selected text color on progress steps
     */
    fun setTextSelected(colorTextSelected: Int) {
        tabTextSelector.value = colorTextSelected
    }

    /**
     * Written by every setCurrentItem call. It is declared above init so that its false
     * initializer runs before parseAttributes writes it, not after.
     */
    private var isInitial: Boolean = false

    companion object {
        private const val DEFAULT_PROGRESS = 1
        private const val INIT_POSITION = 0
        /**
         * Offset between the 1-based positions of the public API and the 0-based step indices.
         */
        private const val ADD_INDEX = 1
        /**
         * Used as the holder's child index, as the first step's index, and as the zero width of
         * the weighted step params.
         */
        private const val INIT_INDEX = 0
        /**
         * Jumps of more than this many steps get a pause between items.
         */
        private const val SKIP_VALUE = 2
        /**
         * Each step has zero width and the same weight, so steps share the row's width left after
         * the spaces equally.
         */
        private const val WEIGHT = 1f
        private const val DELAY_ANIMATION = 100L
        private const val I18N_KEY_ACCESSIBILITY_STEP_OUT_OF_TOTAL = "cxmobileAccessibility.stepoutoftotal"
    }

    /**
     * Runs after every property initializer, since Kotlin applies them in textual order. Inflation
     * comes first because cleanUpViews and setUpBarSteps use child 0. Observers are registered
     * before parseAttributes, so each setter there takes effect during its call.
     */
    init {
        View.inflate(context, R.layout.cx_progress_steps, this)
        setUpObservers()
        parseAttributes(attrs)
    }
}
