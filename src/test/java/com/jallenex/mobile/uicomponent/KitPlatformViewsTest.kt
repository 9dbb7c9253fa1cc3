/*
 * Robolectric tests that build the kit's legacy views in code on one resumed activity, set them as
 * its content where needed, and check child views by resource id. idle() moves the main looper
 * clock on so that posted and delayed work runs. The Lottie checkbox test replaces Lottie's static
 * executor and puts it back in a finally block, because the executor is shared by every later test
 * in the JVM.
 */
package com.jallenex.mobile.uicomponent

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieTask
import androidx.databinding.ViewDataBinding
import android.view.LayoutInflater
import com.jallenex.mobile.uicomponent.ifepub.view.CarouselPublicationPrimaryViewHolder
import com.jallenex.mobile.uicomponent.ifepub.viewmodel.CarouselPublicationPrimaryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executor

/** The UI kit's code field, social button, checkbox, progress steps and publication rows, built as a screen builds them. */
@RunWith(RobolectricTestRunner::class)
class KitPlatformViewsTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Moves the main looper clock 500 ms in all, in five 100 ms steps, running whatever is due at
     * each step.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    @Test
    fun codeFieldTakesAsManyDigitsAsItsSizeAndReportsTheWholeCode() {
        val field = CXOtpCodeField(activity)
        activity.setContentView(field)
        // The size is set after the field is attached, so the checks below see six digit slots.
        field.fieldSize = 6
        val codes = mutableListOf<String>()
        field.setOnCompleteInputOtpListener { codes.add(it) }
        // Seven digits into a six-digit field: the listener is called once, with "123456", the
        // first slot shows "1", and the seventh slot stays GONE.
        field.setOtp("1234567")
        idle()
        assertEquals(listOf("123456"), codes)
        assertEquals("1", field.findViewById<TextView>(R.id.tvOtp1)!!.text.toString())
        // frmOtp7 is the seventh slot's container, beyond the field's size.
        assertEquals(View.GONE, field.findViewById<View>(R.id.frmOtp7)!!.visibility)
    }

    @Test
    fun socialButtonShowsItsTextAndTakesNoTapWhileDisabled() {
        val button = CXSocialCtaButton(activity)
        activity.setContentView(button)
        // The theme, text and disabled state are set through static methods that take the button
        // as their first argument.
        CXSocialCtaButton.setTheme(button, CXSocialCtaButton.STANDARD)
        CXSocialCtaButton.setText(button, "Continue with WeChat")
        var taps = 0
        button.setOnClickListener { taps++ }
        assertEquals("Continue with WeChat", button.findViewById<TextView>(R.id.btnText)!!.text.toString())
        assertTrue(button.performClick())
        assertEquals(1, taps)
        // Once disabled, the button reports that it is not clickable.
        CXSocialCtaButton.setDisable(button, true)
        assertFalse(button.isClickable)
    }

    @Test
    fun progressStepsNumberTheirStepsAndATappedStepMovesThePager() {
        val steps = CxProgressSteps(activity)
        activity.setContentView(steps)
        // Each step is created with its index as its view id, so findViewById(0), (1) and (2)
        // reach the three steps.
        steps.setProgressSize(3)
        val items = (0 until 3).map { steps.findViewById<BaseCxProgressItem>(it)!! }
        // The labels are the 1-based step numbers padded to two digits: step index 0 shows "01"
        // and index 2 shows "03".
        assertEquals(listOf("01", "02", "03"), items.map { it.binding.tvProgressText.text.toString() })
        val pager = ViewPager(activity)
        // A minimal adapter with three blank pages, where each page object is its own view, so the
        // pager has positions 0 to 2 to move to.
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, page: Any) = view === page
            override fun instantiateItem(container: ViewGroup, position: Int): Any = View(activity).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
        }
        // Once the pager is attached, tapping step index 2 moves the pager to item 2, which shows
        // after the looper runs.
        steps.attachCurrentViewPager(pager)
        items[2].performClick()
        idle()
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun checkBoxInflatedWithItsTextAttributeShowsTheText() {
        // Builds the attribute set a layout would pass, holding only checkboxText, so the
        // constructor reads the label from attrs.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.checkboxText, "I accept the terms").build()
        val box = CXCtaCheckBox(activity, attrs)
        assertEquals("I accept the terms", box.findViewById<TextView>(R.id.tvCheckbox)!!.text.toString())
    }

    @Test
    fun checkedBoxKeepsItsCheckedLookWhenDisabledAndEnabledAgain() {
        // Saved so the finally block can restore the shared static executor for later tests.
        val executor = LottieTask.EXECUTOR
        LottieTask.EXECUTOR = Executor { it.run() } // clips load at once, as they do once cached
        try {
            val box = CXCtaCheckBox(activity)
            val lav = box.findViewById<LottieAnimationView>(R.id.lavCb)!!
            // Checked, then disabled: the animation view shows the disabled-selected drawable
            // resource; enabling the box again brings back a LottieDrawable.
            box.setIsChecked(true)
            box.setIsEnabled(false)
            // createdFromResId tells which resource the drawable came from.
            assertEquals(R.drawable.ic_checkbox_disabled_selected, shadowOf(lav.drawable).createdFromResId)
            box.setIsEnabled(true)
            assertTrue(lav.drawable is LottieDrawable)
        } finally {
            LottieTask.EXECUTOR = executor
        }
    }

    @Test
    fun disabledBoxIgnoresATapOnItsLabel() {
        val box = CXCtaCheckBox(activity)
        box.setIsEnabled(false)
        // A click on the label of a disabled box leaves it unchecked.
        box.findViewById<View>(R.id.tvCheckbox)!!.performClick()
        assertFalse(box.isChecked())
    }

    @Test
    fun progressStepsOfTenLabelTheTenthStep10() {
        val steps = CxProgressSteps(activity)
        activity.setContentView(steps)
        steps.setProgressSize(10)
        // With ten steps, the tenth step (view id 9) shows "10", since two digits need no padding.
        assertEquals("10", steps.findViewById<BaseCxProgressItem>(9)!!.binding.tvProgressText.text.toString())
    }

    @Test
    fun remarkBarMadeInCodeShowsAFailureAndHidesItOnDismiss() {
        val bar = CxRemarkBar(activity)
        activity.setContentView(bar)
        // FAIL makes the bar's container visible, and DISMISS hides it with GONE.
        bar.setStatus(CxRemarkBar.FAIL, message = "Could not save your changes")
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.llRemarkBarView)!!.visibility)
        bar.setStatus(CxRemarkBar.DISMISS)
        assertEquals(View.GONE, bar.findViewById<View>(R.id.llRemarkBarView)!!.visibility)
    }

    @Test
    fun textFieldTakesInputAgainWhenItsLockIsLifted() {
        val field = CXTextField(activity)
        activity.setContentView(field)
        // The edit text is checked only after the second call, so state 0 must undo whatever state
        // 3 turned off.
        field.setTextFieldState(3)
        field.setTextFieldState(0)
        assertTrue(field.findViewById<View>(R.id.cetCxTextInputFieldEditText)!!.isEnabled)
    }

    @Test(expected = IllegalStateException::class)
    fun publicationRowRefusesALayoutWithoutAViewModel() {
        // Inflated through data binding with no parent view.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_carousel_publication_primary, null, false)
        // bind must throw IllegalStateException, which @Test(expected) counts as a pass.
        CarouselPublicationPrimaryViewHolder(binding).bind(CarouselPublicationPrimaryViewModel())
    }
}
