/*
 * Exercises the kit's sheet and dialog widgets inside a Robolectric FragmentActivity that is built
 * and set up once per test instance. Each test builds a widget through its builder or setters,
 * shows it, then runs the paused main looper with idle so fragment transactions and delayed
 * dismissals finish before views are looked up by id. Taps are made with performClick on the found
 * views, and outcomes are gathered in local counters or lists for the assertions. The web sheet
 * test drives the view model's WebViewClient callbacks directly, with no WebView at all.
 */
package com.jallenex.mobile.uicomponent.cxBottomSheet

import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.CustomLinearLayout
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheet
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetDataItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The kit's sheets and dialogs: the bottom sheet, the action sheet, the blur dialog, the CTA button. */
@RunWith(RobolectricTestRunner::class)
class CxSheetsTest {
    /**
     * Kept as the controller, not only the activity, so the recreation test can call recreate on
     * it.
     */
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = screen.get()

    /**
     * Robolectric's main looper is paused, so posted work runs only here; idleFor moves the clock
     * forward by the given seconds, e.g. idle(1) also runs work delayed by up to one second, while
     * idle() runs only what is already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Built as the dining consent sheet builds it: title, close button, no divider, a CTA, a body. */
    @Test
    fun bottomSheetShowsTitleBodyAndCtaAndCloses() {
        // A counter rather than a flag, so a doubled callback would show as 2.
        var ctaTaps = 0
        val body = TextView(activity)
        // setView is called on the built fragment before it is shown; the flContainer assertion
        // checks the body ends up inside the sheet once its view exists.
        val sheet = CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
            .invisibleRightGroup(true)
            .setCancelableOnTouchOutside(true)
            .setTitleText("Dining")
            .setShowCloseButton(true)
            .setHiddenDivider(true)
            .setCta(object : CXBottomSheet.ItemClickListener {
                override fun onClick(item: View, bottomSheet: CXBottomSheetFragment) {
                    ctaTaps++
                    bottomSheet.dismiss()
                }
            }, "Connect")
            .build()
            .setView(body)
        // A null tag is enough since each test shows a single sheet.
        sheet.show(activity.supportFragmentManager, null)
        idle()

        val root = sheet.requireView()
        assertEquals("Dining", root.findViewById<TextView>(R.id.ctvTitleText)!!.text.toString())
        assertSame(root.findViewById<View>(R.id.flContainer)!!, body.parent)
        // With the close button on, the left group is expected to hold exactly that one item.
        assertEquals(1, root.findViewById<ViewGroup>(R.id.leftItemsGroup)!!.childCount)
        // setHiddenDivider(true) is expected to give GONE, not INVISIBLE.
        assertEquals(View.GONE, root.findViewById<View>(R.id.vCtaDivider)!!.visibility)
        assertTrue(sheet.isCancelable)
        // The blur popup went up with the sheet and goes once the sheet is expanded.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)

        // The CTA listener dismisses the sheet itself; idle(1) lets that dismissal finish so
        // isAdded reads false.
        root.findViewById<View>(R.id.cta)!!.performClick()
        idle(1)
        assertEquals(1, ctaTaps)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun bottomSheetWithoutCtaHidesItAndItsCloseItemDismisses() {
        // No setCta call here, so the CTA view is expected to be GONE.
        val sheet = CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
            .setShowCloseButton(true)
            .setCancelableOnTouchOutside(false)
            .build()
        sheet.show(activity.supportFragmentManager, null)
        idle()
        val root = sheet.requireView()
        assertEquals(View.GONE, root.findViewById<View>(R.id.cta)!!.visibility)
        assertFalse(sheet.isCancelable)
        // Child 0 of the left group is the close item added by setShowCloseButton(true).
        root.findViewById<ViewGroup>(R.id.leftItemsGroup)!!.getChildAt(0).performClick()
        idle(1)
        assertFalse(sheet.isAdded)
    }

    /** As the sign-in screen's "trouble signing in" sheet: rows and a cancel row; a row tap reaches its listener. */
    @Test
    fun actionSheetListsRowsAndCancelAndHandsTheTapToTheRow() {
        val taps = mutableListOf<String>()
        // The rows are set on the built sheet, after build.
        val sheet = CxActionSheet(activity).setCancelableOnTouchOutside(true).setBlurViewColor(Color.BLACK)
            .setCancelText("Cancel").build()
        val rows = arrayListOf("Forgot password", "Forgot membership number").map { label ->
            CxActionSheetDataItemViewModel(label, object : CxActionSheet.ActionSheetDataOnClickListener {
                override fun onActionSheetContentClickClick(index: Int) { taps.add(label) }
            })
        }
        sheet.setContentList(activity, ArrayList(rows))
        sheet.show(activity.supportFragmentManager, null)
        idle()

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvActionSheetContent)!!
        // Two rows plus the cancel row make 3 adapter items; position 1 is the second row, so only
        // its listener should fire.
        assertEquals(3, list.adapter!!.itemCount)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; the list
        // is short enough for all three to be bound after idle.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle(1)
        assertEquals(listOf("Forgot membership number"), taps)
    }

    /** The sign-in screen turned while its action sheet is up: the sheet comes back without its builder and closes. */
    @Test
    fun actionSheetRecreatedWithItsScreenClosesQuietly() {
        // The content list is left empty: only what happens on recreation matters here.
        val sheet = CxActionSheet(activity).setCancelText("Cancel").build()
        sheet.setContentList(activity, arrayListOf())
        sheet.show(activity.supportFragmentManager, null)
        idle()
        // recreate destroys the activity and restores its fragments into a new one; the test
        // expects the restored sheet to remove itself, leaving no fragments.
        screen.recreate()
        idle(1)
        assertTrue(screen.get().supportFragmentManager.fragments.isEmpty())
    }

    /** A web sheet's page whose picture is missing (404) is still shown; the page's own 404 shows the error. */
    @Test
    fun webSheetHidesItsPageOnlyWhenThePageItselfFails() {
        // A minimal WebResourceRequest: the client is expected to tell a page failure from a
        // sub-resource failure by isForMainFrame.
        fun request(url: String, mainFrame: Boolean) = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        val model = CxBottomSheetViewModel(activity.application)
        // An always-active observer gives showWebView an observer while the callbacks run, with no
        // lifecycle owner needed.
        model.showWebView.observeForever {}
        // The WebView argument is null throughout; the client is expected not to touch it on these
        // paths.
        model.webViewClient.onPageStarted(null, "https://example.com/terms", null)
        // isForMainFrame is false: a failed image is a sub-resource error, and the page must still
        // end up shown (true).
        model.webViewClient.onReceivedHttpError(null, request("https://example.com/logo.png", false), null)
        model.webViewClient.onPageFinished(null, "https://example.com/terms")
        assertEquals(true, model.showWebView.value)
        model.webViewClient.onPageStarted(null, "https://example.com/gone", null)
        // The same sequence with isForMainFrame true: now the error is the page's own, and
        // showWebView must end false.
        model.webViewClient.onReceivedHttpError(null, request("https://example.com/gone", true), null)
        model.webViewClient.onPageFinished(null, "https://example.com/gone")
        assertEquals(false, model.showWebView.value)
    }

    /** As the re-sign-in prompt: title, text, two buttons; not closed by an outside tap. */
    @Test
    fun blurDialogShowsItsTextsAndHandsEachButtonToTheListener() {
        val clicks = mutableListOf<String>()
        val dialog = CxBlurDialog(activity).setBlurColor(Color.BLACK).setBlurOpacity(80)
            .setTitle("Stay signed in?").setContent("Your session has ended.")
            .setPrimaryBtnStr("Sign out").setPrimaryBtnTheme("LRPRed").setSecondaryBtnStr("Cancel")
            .setCanCancelOutside(false)
            .setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
                override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) { clicks.add("primary") }
                override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) { clicks.add("secondary"); cxBlurDialog.dismiss() }
            })
        // show() puts the dialog in a PopupWindow, which is why its content is reached through the
        // shadow's latestPopupWindow.
        dialog.show()
        idle()
        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals("Stay signed in?", content.findViewById<TextView>(R.id.ctvTitle)!!.text.toString())
        // The primary listener does not dismiss, so the secondary button is still there to tap;
        // only the secondary listener's dismiss makes isShowing false.
        content.findViewById<CXCtaButton>(R.id.ctvPrimaryBtn)!!.performClick()
        content.findViewById<CXCtaButton>(R.id.ctvSecondaryBtn)!!.performClick()
        idle(1)
        assertEquals(listOf("primary", "secondary"), clicks)
        assertFalse(dialog.isShowing())
    }

    /** The blur dialog's height-capped layout keeps to its cap, half the screen, inside a scroll view. */
    @Test
    fun blurDialogLayoutKeepsItsHeightCapInsideAScrollView() {
        val layout = CustomLinearLayout(activity)
        // A child 100,000 px tall is far beyond any screen, so without a cap the layout would
        // measure at least that tall.
        layout.addView(View(activity), ViewGroup.LayoutParams(10, 100_000))
        val scroll = ScrollView(activity).apply { addView(layout) }
        // A ScrollView measures its child with an unbounded height, the case where an uncapped
        // layout takes all 100,000 px; the assertion checks the cap still holds, e.g. at most 960
        // on a 1920 px tall screen.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        assertTrue(layout.measuredHeight <= activity.resources.displayMetrics.heightPixels / 2)
    }

    /** The maintenance page sets its button's label through CXCtaButton.setText. */
    @Test
    fun ctaButtonTakesItsLabel() {
        val button = CXCtaButton(activity)
        // setText is called through the class with the button as argument, the form the
        // maintenance page uses.
        CXCtaButton.setText(button, "Retry")
        assertEquals("Retry", button.getText().toString())
    }
}
