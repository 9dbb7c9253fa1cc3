/*
 * Robolectric tests of the Lumi design-system composables and some older Compose widgets. show()
 * builds a new ComponentActivity, sets the content inside DesignSystem.Provider, idles the main
 * looper and returns the unmerged semantics root of the Compose view. The SemanticsNode extensions
 * flatten that tree, read its texts, and act on nodes in one of two ways: tap and click call a
 * node's OnClick action directly, while touch dispatches a real DOWN/UP pair at the node's centre.
 * Dialogs and bottom sheets are read in their own window through dialogRoot. Tests that pause the
 * frame clock, or leave animation running, take their content away and idle before they end.
 */
package com.jallenex.mobile.uicomponent

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiAccordion.LumiAccordionView
import com.jallenex.mobile.uicomponent.lumiList.LumiListItemData
import com.jallenex.mobile.uicomponent.lumiBottomSheet.LumiBottomSheetView
import com.jallenex.mobile.uicomponent.lumiList.LumiListItemView
import com.jallenex.mobile.uicomponent.lumiRichText.LumiRichText
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimarySuspendCtaButton
import com.jallenex.mobile.uicomponent.jetpackCompose.htmlText.HtmlTextViewModel
import com.jallenex.mobile.uicomponent.lumiButton.LumiSuspendButtonView
import com.jallenex.mobile.uicomponent.lumiBadge.LumiBadgeView
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiCarousel.LumiBannerCardCarouselView
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.LocalGridSystemContext
import com.jallenex.mobile.uicomponent.lumiTabs.LumiTabsView
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiCheckbox.LumiCheckboxView
import com.jallenex.mobile.uicomponent.lumiChip.LumiChipView
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialogView
import com.jallenex.mobile.uicomponent.lumiHalfPageError.LumiHalfPageErrorView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiPromotionalCard.LumiPromotionalCardView
import com.jallenex.mobile.uicomponent.lumiPromotionalBar.LumiPromotionalBarView
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LumiVerticalMediumCardsView
import com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards.LumiHorizontalOverlayCardsView
import com.jallenex.mobile.uicomponent.lumiHorizontalCards.LumiHorizontalDefaultCardsView
import com.jallenex.mobile.uicomponent.lumiBannerCard.LumiFullGraphicBannerCardView
import com.jallenex.mobile.uicomponent.jetpackCompose.NotificationCard
import com.jallenex.mobile.uicomponent.link.Link
import com.jallenex.mobile.uicomponent.lumiGraphic.LumiGraphicView
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.registerAsOnboardingTooltipTarget
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.rememberOnboardingTooltipLayoutController
import com.jallenex.mobile.uicomponent.lumiIconTooltip.Container
import com.jallenex.mobile.uicomponent.lumiIconTooltip.Layout
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.Container as OnboardingContainer
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.Layout as OnboardingLayout
import com.jallenex.mobile.uicomponent.lumiIconTooltip.AnchorData
import com.jallenex.mobile.uicomponent.lumiIconTooltip.IconTooltipPrompt
import com.jallenex.mobile.uicomponent.lumiIconTooltip.LumiIconTooltipView
import com.jallenex.mobile.uicomponent.lumiIconTooltip.promptIconTooltipOnClick
import com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.view.CxCardSwipe
import com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.viewModel.CardSwipeItemViewModel
import com.jallenex.mobile.uicomponent.jetpackCompose.ToggleButton
import com.jallenex.mobile.uicomponent.jetpackCompose.LrpTabBarView
import com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeHtmlText.AutoSizeHtmlText
import com.jallenex.mobile.uicomponent.lumiBannerCard.LumiHalfGraphicBannerCardView
import com.jallenex.mobile.uicomponent.lumiRadioButton.LumiRadioButtonView
import com.jallenex.mobile.uicomponent.lumiQuickLinks.LumiQuickLinks
import com.jallenex.mobile.uicomponent.lumiSelection.LumiSelectionView
import com.jallenex.mobile.uicomponent.lumiSteps.LumiSteps
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiVoucherCard.LumiVoucherCardView
import com.jallenex.mobile.uicomponent.lumiInlineInfoBar.LumiInlineInfoBarView
import com.jallenex.mobile.uicomponent.lumiVerticalSmallCards.LumiVerticalSmallCardsView
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import com.jallenex.mobile.uicomponent.lumiToggle.LumiToggle
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * One test per component family of the UI kit: each composes the component with given content in
 * an activity, finds that content in the semantics tree, and taps it where the component has a
 * callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the kit needs none of the app's start-up
class LumiComponentsTest {

    /**
     * Each call makes its own activity and composition, so two show calls in one test share
     * nothing.
     */
    private fun show(content: @Composable () -> Unit): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DesignSystem.Provider(content) }
        idle()
        // setContent adds a ComposeView as the content frame's first child; that view's first
        // child is the AndroidComposeView, which implements ViewRootForTest.
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The unmerged tree keeps each text and each click action on its own node instead of
        // merging them into a clickable parent.
        return (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Each call advances the main looper 500 ms, running the frames and delayed work that fall due
     * in that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** The semantics root of the Compose content in the latest dialog window. */
    private fun dialogRoot(): SemanticsNode {
        // Depth-first search for the first ViewRootForTest under a view, checking the view before
        // its children.
        fun find(view: android.view.View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // getLatestDialog returns the most recently shown dialog, so this reads the dialog opened
        // by the test that just ran show.
        return find(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Pre-order: the node first, then each child's subtree, so the list follows tree order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * A node without a Text property gives an empty list, and each AnnotatedString is reduced to
     * its plain text.
     */
    private fun SemanticsNode.texts(): List<String> =
        all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the nearest clickable node that holds the text (itself or an ancestor). */
    private fun SemanticsNode.click(text: String) {
        // The text must match exactly, and first throws if no node holds it.
        val node = all().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var target: SemanticsNode? = node
        // Walks up from the text node to the nearest node with an OnClick action; if none has one,
        // the !! below fails the test.
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target!!.tap()
    }

    /**
     * Only nodes that carry an OnClick action, in tree order, so their indexes follow the order in
     * which the component declares them.
     */
    private fun SemanticsNode.clickables() = all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** A real finger tap at the node's centre, for components that read raw pointer input. */
    private fun SemanticsNode.touch(x: Float = boundsInRoot.center.x) {
        // boundsInRoot is in the Compose root view's own coordinates, so the point can be
        // dispatched to that view unchanged. The x coordinate can be overridden to touch off
        // centre.
        val centre = androidx.compose.ui.geometry.Offset(x, boundsInRoot.center.y)
        val view = (root as ViewRootForTest).view
        val time = SystemClock.uptimeMillis()
        // A DOWN, then an UP 50 ms later at the same point, makes a tap; the idle after it runs
        // the effects of the click.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0))
        idle()
    }

    /** Lists that measure their items in a pass of their own hold unplaced copies: the placed one is tapped. */
    private fun SemanticsNode.touch(text: String) = all().first { n ->
        n.layoutInfo.isPlaced && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }.touch()

    /**
     * Runs the OnClick lambda with no hit test, so it reaches a node even when something is drawn
     * over it; config[] throws if the node has no OnClick.
     */
    private fun SemanticsNode.tap() {
        config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun designTokensAndGridSpans() {
        // Written from inside the composition, so it holds the grid's column width once show has
        // idled.
        var columnWidth = 0.dp
        show {
            LumiGridSystem.Layout {
                // The width of one column, taken from the grid context and turned into dp.
                columnWidth = with(LocalGridSystemContext.current) { with(LumiGridSystem) { 1.columns }.toDp() }
            }
        }
        // The context width is the screen's; four columns share it less two margins and three gutters.
        assertTrue(columnWidth > 0.dp)
        // Token checks: space16 is 16 dp, and the primary button's foreground colour is the
        // inverse neutral content colour.
        assertEquals(16.dp, DesignSystem.spacings.space16)
        assertEquals(DesignSystem.colors.contentNeutralInverse, LumiButtonView.Theme.Primary.foregroundColor)
    }

    @Test
    fun textShowsItsText() {
        assertTrue(show { LumiTextView.Plain(text = "Hello miles") }.texts().contains("Hello miles"))
    }

    @Test
    fun buttonShowsItsTextAndFiresOnClick() {
        var clicks = 0
        // click finds the "Redeem" text node and walks up to the button's OnClick.
        val root = show { LumiButtonView(text = "Redeem", onClick = { clicks++ }) }
        assertTrue(root.texts().contains("Redeem"))
        root.click("Redeem")
        assertEquals(1, clicks)
    }

    @Test
    fun suspendButtonTakesATapAgainAfterItsActionIsCancelled() {
        var taps = 0
        // The action awaits a job that was cancelled, so it ends by cancellation.
        val root = show { LumiSuspendButtonView(text = "Pay") { taps++; CompletableDeferred<Unit>().apply { cancel() }.await() } }
        // Both taps must count: if the button stayed busy after its cancelled action, the second
        // tap would be dropped and taps would be 1.
        root.click("Pay")
        root.click("Pay")
        assertEquals(2, taps)
    }

    @Test
    fun suspendCtaButtonTakesATapAgainAfterItsActionIsCancelled() {
        var taps = 0
        // The same check for the CTA variant: two taps must mean two runs of the action.
        val root = show { PrimarySuspendCtaButton(btnText = "Continue") { taps++; CompletableDeferred<Unit>().apply { cancel() }.await() } }
        root.click("Continue")
        root.click("Continue")
        assertEquals(2, taps)
    }

    @Test
    fun htmlOrderedListNumbersItsOwnItemsOnly() {
        // Parsed with the application as context; only the resulting plain text is checked.
        val text = HtmlTextViewModel(RuntimeEnvironment.getApplication())
            .parseHtml("<ol><li>Earn<ol><li>Flights</li></ol></li><li>Spend</li></ol>").text
        // The nested list's item must not advance the outer numbering, so "Spend" is the outer
        // list's second item, shown as a tab and then "2. Spend". The text is passed as the
        // message, so a failure prints what was parsed.
        assertTrue(text, text.contains("\t2. Spend"))
    }

    @Test
    fun ctaButtonShowsItsTextAndFiresOnClick() {
        var clicks = 0
        val root = show { PrimaryCtaButton(btnText = "Continue", onClick = { clicks++ }) }
        root.click("Continue")
        assertEquals(1, clicks)
    }

    @Test
    fun tabsShowTheirTitlesAndReportTheTappedTab() {
        var tapped = -1
        // Tab 0 starts selected; tapped starts at -1 so that no report at all also fails the
        // check.
        val root = show { LumiTabsView(listOf("Earn", "Redeem"), 0, onClick = { tapped = it }) }
        assertTrue(root.texts().containsAll(listOf("Earn", "Redeem")))
        // Each tab's clickable container is laid out apart from its text, in tab order.
        root.clickables()[1].tap()
        assertEquals(1, tapped)
    }

    @Test
    fun tagShowsItsText() {
        assertTrue(show { LumiTagView(text = "Gold") }.texts().contains("Gold"))
    }

    @Test
    fun badgeShowsItsNumberOverTheContent() {
        val root = show {
            // The badge's number is in the semantics tree as the text "7", next to the wrapped
            // content's text.
            LumiBadgeView.Mount(params = LumiBadgeView.Params(number = 7)) { Box { Text("Inbox") } }
        }
        assertTrue(root.texts().containsAll(listOf("Inbox", "7")))
    }

    @Test
    fun carouselShowsItsCard() {
        // isInfinite = false, with a single card added through the card builder in the carousel's
        // scope.
        val root = show { LumiBannerCardCarouselView(isInfinite = false) { card { Text("First card") } } }
        assertTrue(root.texts().contains("First card"))
    }

    @Test
    fun toggleTurnsOnWhenTappedAndReportsIt() {
        val changes = mutableListOf<Boolean>()
        // The test tag lets the toggle's node be found without any text.
        val root = show { LumiToggle(modifier = Modifier.testTag("toggle"), onChanged = { changes += it }) }
        // touch, not tap: a pointer event at the toggle's centre goes through its own input
        // handling.
        root.all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "toggle" }.touch()
        // Exactly one report of true after one touch.
        assertEquals(listOf(true), changes)
    }

    @Test
    fun chipShowsItsTitleAndFiresOnClick() {
        var clicks = 0
        val root = show { LumiChipView(title = "Dining", onClick = { clicks++ }) }
        root.click("Dining")
        assertEquals(1, clicks)
    }

    @Test
    fun stepsShowEachStep() {
        val root = show {
            // NoStatus with the progress at index 0; only the titles are checked.
            LumiSteps(
                state = LumiSteps.State.NoStatus,
                list = listOf(LumiSteps.Params(title = "Join"), LumiSteps.Params(title = "Earn")),
                progressIndex = 0,
            )
        }
        assertTrue(root.texts().containsAll(listOf("Join", "Earn")))
    }

    @Test
    fun promotionalCardShowsItsTextAndFiresOnCardClick() {
        var clicks = 0
        val root = show {
            LumiPromotionalCardView(
                leadingGraphic = Graphic(R.drawable.img_placeholder, null),
                title = "Double miles",
                body = "This week only",
                onCardClick = { clicks++ },
            )
        }
        assertTrue(root.texts().containsAll(listOf("Double miles", "This week only")))
        // The title's own node is touched, so the event must reach the card's click through
        // hit-testing from inside the card.
        root.all().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Double miles" } }.touch()
        assertEquals(1, clicks)
    }

    @Test
    fun promotionalCardShowsTheCharactersOfItsBoldText() {
        val root = show {
            // The body holds a bold tag and an escaped ampersand; the shown text must be the plain
            // characters, without tags or entities.
            LumiPromotionalCardView(leadingGraphic = Graphic(R.drawable.img_placeholder, null), title = "Dining", body = "<b>Fish &amp; Chips</b>")
        }
        assertTrue(root.texts().toString(), root.texts().contains("Fish & Chips"))
    }

    @Test
    fun halfPageErrorShowsItsMessageAndFiresItsButton() {
        var retries = 0
        // onPrimaryButtonClick counts the retries.
        val root = show {
            LumiHalfPageErrorView(title = "Something went wrong", body = "Please try again", primaryButtonText = "Retry", onPrimaryButtonClick = { retries++ })
        }
        assertTrue(root.texts().containsAll(listOf("Something went wrong", "Please try again", "Retry")))
        root.click("Retry")
        assertEquals(1, retries)
    }

    /** A bold run with an entity shows the character, not its escaped form. */
    @Test
    fun halfPageErrorShowsABoldRunsTextDecoded() {
        val root = show { LumiHalfPageErrorView(body = "<b>Fish &amp; chips</b> are off") }
        assertTrue(root.texts().toString(), root.texts().contains("Fish & chips are off"))
    }

    @Test
    fun overlayShowsAToastThatItsControllerShows() {
        // shown is Compose state read by the content, so setting it to false below removes the
        // overlay on the next recomposition.
        var shown by mutableStateOf(true)
        val root = show {
            if (shown) LumiOverlayLayout {
                val controller = LocalToastController.current
                // LaunchedEffect(Unit) runs once, after the first composition; the controller may
                // be null, hence the safe call.
                LaunchedEffect(Unit) { controller?.show { LumiToastView(preset = LumiToastView.Preset.Neutral, text = "Saved") } }
                Text("Profile")
            }
        }
        assertTrue(root.texts().toString(), root.texts().containsAll(listOf("Profile", "Saved")))
        // The overlay is taken away and its last frames run, so that none stays pending for later tests.
        shown = false
        repeat(4) { idle() }
    }

    @Test
    fun selectionShowsItsTextAndFiresOnClick() {
        var clicks = 0
        val root = show {
            // indicatorContent draws nothing, so the tap lands through the text's clickable
            // ancestor.
            LumiSelectionView(
                text = LumiTextView.BasicFormatted.Params("Window seat"),
                onClick = { clicks++ },
                indicatorContent = { _, _, _ -> },
            )
        }
        root.click("Window seat")
        assertEquals(1, clicks)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun dialogShowsItsTitleAndFiresItsPrimaryButton() {
        var confirmed = 0
        // The dialog opens in a window of its own, so show's returned root is not used and
        // dialogRoot reads the dialog's tree instead.
        show {
            LumiDialogView(
                showDialog = true,
                title = "Remove this card?",
                primaryButtonParam = LumiDialog.ButtonParams("Remove") { confirmed++ },
                onDismiss = {},
            )
        }
        // Read right after show, while this dialog is still the latest one.
        val dialog = dialogRoot()
        assertTrue(dialog.texts().toString(), dialog.texts().containsAll(listOf("Remove this card?", "Remove")))
        dialog.click("Remove")
        assertEquals(1, confirmed)
    }

    @Test
    fun checkboxShowsItsTextAndFiresOnClick() {
        var clicks = 0
        // Checkbox and radio button are checked the same way: click walks up from the label's text
        // to the control's OnClick.
        val root = show { LumiCheckboxView(text = LumiTextView.BasicFormatted.Params("Accept the terms"), onClick = { clicks++ }) }
        root.click("Accept the terms")
        assertEquals(1, clicks)
    }

    @Test
    fun radioButtonShowsItsTextAndFiresOnClick() {
        var clicks = 0
        val root = show { LumiRadioButtonView(text = LumiTextView.BasicFormatted.Params("Economy"), onClick = { clicks++ }) }
        root.click("Economy")
        assertEquals(1, clicks)
    }

    @Test
    fun messageShowsItsTextsAndFiresItsLink() {
        var opened = 0
        val root = show {
            LumiMessageView(
                preset = LumiMessageViewPreset.Reminder,
                title = "Heads up",
                message = "Check-in closes soon",
                link = "Details",
                onLinkClick = { opened++ },
            )
        }
        assertTrue(root.texts().containsAll(listOf("Heads up", "Check-in closes soon", "Details")))
        // "Details" is the link text; tapping it reaches onLinkClick.
        root.click("Details")
        assertEquals(1, opened)
    }

    @Test
    fun quickLinksShowTheirTitlesAndReportTheTappedOne() {
        var tapped = -1
        val root = show {
            // Two links built from the titles, so "Spend" is index 1.
            LumiQuickLinks(
                params = listOf("Earn", "Spend").map { LumiQuickLinks.Params(icon = Graphic(R.drawable.img_placeholder, null), title = it) },
                onParamClicked = { tapped = it },
            )
        }
        assertTrue(root.texts().containsAll(listOf("Earn", "Spend")))
        root.click("Spend")
        assertEquals(1, tapped)
    }

    @Test
    fun accordionShowsItsTitlesAndReportsTheTappedItemExpanding() {
        val taps = mutableListOf<Pair<Int, Boolean>>()
        val opened = mutableListOf<String>()
        val root = show {
            LumiAccordionView(
                items = listOf("Baggage", "Meals").map { LumiAccordionView.Item(LumiTextView.Plain.Params(it), onClick = { opened += it }) { Text("$it rules") } },
                onItemClick = { index, expanded -> taps += index to expanded },
            )
        }
        assertTrue(root.texts().containsAll(listOf("Baggage", "Meals")))
        // Tapping "Meals" (index 1) reports that item through onItemClick as expanding (true), and
        // also runs that item's own onClick with its title.
        root.click("Meals")
        assertEquals(listOf(1 to true), taps)
        assertEquals(listOf("Meals"), opened)
    }

    @Test
    fun stickyBottomShowsItsContentAndFiresItsButton() {
        var paid = 0
        val root = show {
            // The sticky bottom is composed inside LumiGridSystem.Layout, as are the card lists
            // below.
            LumiGridSystem.Layout {
                LumiStickyBottomView(
                    layout = LumiStickyBottomView.Layout.Content(
                        LumiStickyBottomView.ContentParams(title = "Total", body = "HKD 1,200"),
                        LumiStickyBottomView.ButtonParams("Pay", onClick = { paid++ }),
                    ),
                )
            }
        }
        assertTrue(root.texts().containsAll(listOf("Total", "HKD 1,200", "Pay")))
        root.click("Pay")
        assertEquals(1, paid)
    }

    @Test
    fun richTextShowsItsHeadingAndParagraph() {
        // Dispatchers.Unconfined starts the work in the calling thread with no dispatch, so the
        // parsed heading and paragraph are in place by the time show returns.
        val root = show { LumiRichText(dispatcher = Dispatchers.Unconfined, text = "<h4>Lounge access</h4><p>Show your card.</p>") }
        assertTrue(root.texts().toString(), root.texts().containsAll(listOf("Lounge access", "Show your card.")))
    }

    @Test
    fun listItemShowsItsTextsAndFiresOnTapUnlessDisabled() {
        var taps = 0
        val root = show {
            Column {
                LumiListItemView(LumiListItemData(title = "Seat", supportingText = "12A"), onClick = { taps++ })
                LumiListItemView(LumiListItemData(title = "Meal", enabled = false), onClick = { taps++ })
            }
        }
        assertTrue(root.texts().containsAll(listOf("Seat", "12A", "Meal")))
        // Both items are touched; the disabled "Meal" takes no tap, so taps ends at 1.
        listOf("Seat", "Meal").forEach { t -> root.all().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == t } }.touch() }
        assertEquals(1, taps)
    }

    @Test
    fun listItemDisabledAfterATapTakesNoMoreTaps() {
        var taps = 0
        // enabled is Compose state, so setting it to false recomposes the item, and the idle
        // applies that before the second touch.
        var enabled by mutableStateOf(true)
        val root = show { LumiListItemView(LumiListItemData(title = "Seat", enabled = enabled), onClick = { taps++ }) }
        // touch(text) picks the placed copy of the title, since lists can also hold unplaced
        // measuring copies.
        root.touch("Seat")
        enabled = false
        idle()
        root.touch("Seat")
        assertEquals(1, taps)
    }

    @Test
    fun bottomSheetShowsItsTitleContentAndStickyButton() {
        var applied = 0
        var shown by mutableStateOf(true)
        // The sheet slides in: frames wait for the clock, so its animation can end. The setting
        // outlives the test, so the sheet is taken away and its last frames run before it is undone.
        val frameDelay = ShadowChoreographer.getFrameDelay()
        // With the choreographer paused and a 16 ms frame delay, frames come only as the looper
        // clock moves, one per 16 ms, so the idles below drive the slide-in animation.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        try {
            show {
                if (shown) LumiBottomSheetView(
                    showSheet = true,
                    layout = LumiBottomSheetView.Layout.Dynamic,
                    params = LumiBottomSheetView.BottomSheetParams(
                        title = "Filters",
                        stickyBottomParams = LumiBottomSheetView.StickyBottomParams(
                            LumiStickyBottomView.Layout.Button(LumiStickyBottomView.ButtonParams("Apply", onClick = { applied++ })),
                        ),
                    ) { Text("Sort by") },
                    onDismiss = {},
                )
            }
            // Four 500 ms idles let the sheet's entry animation finish before its window is read.
            repeat(4) { idle() }
            val sheet = dialogRoot()
            assertTrue(sheet.texts().toString(), sheet.texts().containsAll(listOf("Filters", "Sort by", "Apply")))
            // The click runs inside try, so the finally block removes the sheet and restores the
            // choreographer even when a check above fails.
            sheet.click("Apply")
        } finally {
            shown = false
            repeat(4) { idle() }
            ShadowChoreographer.setPaused(false)
            ShadowChoreographer.setFrameDelay(frameDelay)
        }
        // Checked after the finally block, once the sheet is gone and the clock settings are back.
        assertEquals(1, applied)
    }

    @Test
    fun promotionalBarShowsItsTextsAndFiresOnTap() {
        var taps = 0
        val root = show {
            // Icon mode with a gold tint; onInlineLinkClick is given an empty lambda.
            LumiPromotionalBarView(
                graphicMode = LumiPromotionalBarView.GraphicMode.Icon(Graphic(R.drawable.ic_3_0_success, null), DesignSystem.colors.contentBrandGold),
                title = "Upgrade", body = "Bid for business", onClick = { taps++ }, onInlineLinkClick = {},
            )
        }
        assertTrue(root.texts().containsAll(listOf("Upgrade", "Bid for business")))
        root.touch("Upgrade")
        assertEquals(1, taps)
    }

    @Test
    fun verticalMediumCardsShowTheirTextsAndReportTheTappedCard() {
        val taps = mutableListOf<Int>()
        val root = show {
            LumiGridSystem.Layout {
                // Two cards built from the titles, so "Osaka" is index 1.
                LumiVerticalMediumCardsView(
                    cards = listOf("Tokyo", "Osaka").map { LumiVerticalMediumCardsView.CardParams(Graphic(R.drawable.ic_3_0_image_filled, null), title = it) },
                    onClick = { taps += it },
                )
            }
        }
        assertTrue(root.texts().containsAll(listOf("Tokyo", "Osaka")))
        root.touch("Osaka")
        assertEquals(listOf(1), taps)
    }

    @Test
    fun verticalMediumCardHighlightTakesItsTextColor() {
        val highlight = LumiVerticalMediumCardsView.HighlightParams("Coming soon", textColor = Color.Red)
        val root = show {
            LumiGridSystem.Layout {
                LumiVerticalMediumCardsView(
                    cards = listOf(LumiVerticalMediumCardsView.CardParams(Graphic(R.drawable.ic_3_0_image_filled, null), title = "Tokyo", highlight = highlight)),
                    onClick = {},
                )
            }
        }
        // The placed copy of the highlight text; its layout result holds the style the text was
        // laid out with.
        val node = root.all().first { n -> n.layoutInfo.isPlaced && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Coming soon" } }
        val layouts = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult adds the node's layout result to the list, and index 0 is that
        // result.
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        assertEquals(Color.Red, layouts[0].layoutInput.style.color)
    }

    @Test
    fun horizontalOverlayCardsShowTheirTextsAndReportTheTappedCard() {
        val taps = mutableListOf<Int>()
        val root = show {
            LumiGridSystem.Layout {
                // A single card, so the index reported for the tap is 0.
                LumiHorizontalOverlayCardsView(
                    cards = listOf(LumiHorizontalOverlayCardsView.CardParams(Graphic(R.drawable.ic_3_0_image_filled, null), title = "Lounge", body = "Relax before you fly")),
                    onClick = { taps += it },
                )
            }
        }
        assertTrue(root.texts().containsAll(listOf("Lounge", "Relax before you fly")))
        root.touch("Lounge")
        assertEquals(listOf(0), taps)
    }

    @Test
    fun horizontalDefaultCardsShowTheirTextsAndReportTheTappedCard() {
        val taps = mutableListOf<Int>()
        val root = show {
            LumiGridSystem.Layout {
                // "Hotels" is the first card, so the index reported is 0.
                LumiHorizontalDefaultCardsView(
                    size = LumiHorizontalDefaultCardsView.CardSize.Variable,
                    list = listOf("Hotels", "Cars").map { LumiHorizontalDefaultCardsView.CardParams(title = it, body = "Earn miles") },
                    onCardClick = { taps += it },
                )
            }
        }
        assertTrue(root.texts().containsAll(listOf("Hotels", "Cars")))
        root.touch("Hotels")
        assertEquals(listOf(0), taps)
    }

    @Test
    fun bannerCardsShowTheirTextsAndFireButtonAndCardClicks() {
        val clicks = mutableListOf<String>()
        val root = show {
            Column {
                LumiFullGraphicBannerCardView(
                    title = "Fly to Tokyo", buttonText = "Book", graphic = Graphic(R.drawable.ic_3_0_image_filled, null),
                    onButtonClick = { clicks += "book" }, onCardClick = { clicks += "full card" },
                )
                LumiHalfGraphicBannerCardView(
                    title = "Join the club", graphic = Graphic(R.drawable.ic_3_0_image_filled, null), buttonText = "Join",
                    onButtonClick = { clicks += "join" }, onCardClick = { clicks += "half card" },
                )
            }
        }
        assertTrue(root.texts().toString(), root.texts().containsAll(listOf("Fly to Tokyo", "Book", "Join the club", "Join")))
        // click matches the text exactly, so "Join" reaches the half card's button while "Join the
        // club" reaches the half card itself. The walk up from that title stops at the card's
        // click, which gives the list book, join, half card.
        root.click("Book")
        root.click("Join")
        root.click("Join the club")
        assertEquals(listOf("book", "join", "half card"), clicks)
    }

    @Test
    fun notificationCardShowsItsMessageAndToggleButtonReportsTapsWhileEnabled() {
        var taps = 0
        val root = show {
            Column {
                NotificationCard(message = "Your miles expire soon")
                // The tags let each toggle's node be found without any text.
                ToggleButton(checked = false, modifier = Modifier.testTag("on"), onTap = { taps++ })
                ToggleButton(checked = false, modifier = Modifier.testTag("off"), enabled = false, onTap = { taps++ })
            }
        }
        assertTrue(root.texts().contains("Your miles expire soon"))
        // tap reads OnClick with config[], so both toggles must expose that action; the disabled
        // one's action must not reach onTap, so taps is 1.
        listOf("on", "off").forEach { tag -> root.all().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.tap() }
        assertEquals(1, taps)
    }

    @Test
    fun cardSwipeShowsItsCardsAndReportsTheTappedOne() {
        val tapped = mutableListOf<String>()
        val cards = listOf("Lounge access", "Priority boarding").map { name ->
            CardSwipeItemViewModel().apply {
                title.set(name)
                cxCardSwipeClickInterface = object : CxCardSwipe.CXCardSwipeClickInterface {
                    override fun onLinkWithTextItemClick(cardSwipeItemViewModel: CardSwipeItemViewModel) {}
                    override fun onViewClick(cardSwipeItemViewModel: CardSwipeItemViewModel) { tapped += cardSwipeItemViewModel.title.get()!! }
                }
            }
        }
        val root = show { CxCardSwipe().ShowCxCardSwipe(cards) }
        // The card's texts are legacy text views that the card hosts.
        fun texts(v: android.view.View): List<String> = (v as? android.widget.TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        // The card's texts sit in Android TextViews inside the Compose view, so they are read from
        // the view tree rather than from semantics.
        assertTrue(texts((root.root as ViewRootForTest).view).containsAll(listOf("Lounge access", "Priority boarding")))
        // The second clickable node is taken to be the second card, so "Priority boarding" is
        // reported.
        root.clickables()[1].tap()
        assertEquals(listOf("Priority boarding"), tapped)
    }

    @Test
    fun iconTooltipShowsItsContentWhenItsAnchorIsTapped() {
        val root = show {
            LumiIconTooltipView.Layout {
                Text("Fees", Modifier.promptIconTooltipOnClick { context ->
                    LumiIconTooltipView.Container(arrowPosition = context.arrowPosition, containerColor = DesignSystem.colors.backgroundNeutralWhite) { Text("No booking fee") }
                })
            }
        }
        // The click runs the anchor's action set up by promptIconTooltipOnClick.
        root.click("Fees")
        // The tooltip changes layout only, which Compose measures in the draw pass; Robolectric
        // draws no frames, so a layout pass stands in for it.
        repeat(3) { (root.root as ViewRootForTest).view.requestLayout(); idle() }
        val now = (root.root as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // A fresh root is read after the layout passes, and only placed nodes count, so an
        // unplaced measuring copy of the text would not pass the check.
        assertTrue(now.texts().toString(), now.all().any { it.layoutInfo.isPlaced && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "No booking fee" } })
    }

    @Test
    fun iconTooltipsStayOneAtATimeWhenAQueuedOneIsDismissed() {
        // A controller on the main dispatcher with an empty map; its coroutines run as the looper
        // idles.
        val controller = LumiIconTooltipView.Controller(CoroutineScope(Dispatchers.Main), mutableMapOf())
        val anchor = AnchorData(androidx.compose.ui.geometry.Rect.Zero)
        controller.show(anchor) { Text("Fees") }
        val queued = controller.show(anchor) { Text("Taxes") }
        // Three prompts on one anchor. Dismissing the second while it waits must leave exactly one
        // Active prompt, not two side by side.
        controller.show(anchor) { Text("Surcharges") }
        idle()
        queued.dismiss()
        idle()
        assertEquals(1, controller.promptsStore.prompts.count { it.state is IconTooltipPrompt.State.Active })
    }

    @Test
    fun onboardingTooltipShowsItsContentAtItsTarget() {
        val key = LumiOnboardingTooltipView.TargetKey("wallet")
        lateinit var controller: LumiOnboardingTooltipView.Controller
        val root = show {
            // The controller is created during composition and handed out through the lateinit
            // variable, so show can be called on it after the composition has run.
            controller = rememberOnboardingTooltipLayoutController()
            LumiOnboardingTooltipView.OnboardingLayout(controller = controller) { Text("Wallet", Modifier.registerAsOnboardingTooltipTarget(key)) }
        }
        // The container is told the arrow position from the context that show passes in.
        controller.show(key) { context ->
            LumiOnboardingTooltipView.OnboardingContainer(arrowPosition = context.arrowPosition, containerColor = DesignSystem.colors.backgroundNeutralWhite) { Text("Your cards live here") }
        }
        // Layout passes are forced as in the icon tooltip test, so the tooltip is measured and
        // placed before the texts are read.
        repeat(3) { (root.root as ViewRootForTest).view.requestLayout(); idle() }
        val now = (root.root as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        assertTrue(now.texts().toString(), now.texts().containsAll(listOf("Wallet", "Your cards live here")))
    }

    @Test
    fun linkShowsItsTextAndFiresOnTap() {
        var taps = 0
        val root = show { Link(text = "Terms", onClick = { taps++ }) }
        root.touch("Terms")
        assertEquals(1, taps)
    }

    @Test
    fun graphicShowsItsPictureUnderItsDescription() {
        // A Graphic.Local with a ColorPainter needs no loading; its description must show up as
        // the node's ContentDescription.
        val root = show { LumiGraphicView(Graphic.Local(androidx.compose.ui.graphics.painter.ColorPainter(DesignSystem.colors.contentBrandGold), "Boarding pass")) }
        assertTrue(root.all().any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Boarding pass") })
    }

    @Test
    fun tabBarViewShowsItsTitleAndTabsAndReportsTheTappedTab() {
        // LrpTabBarView is an Android view that hosts Compose, so it gets its own activity and is
        // set as the content directly.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var tapped: String? = null
        val bar = LrpTabBarView(activity).apply {
            setHeaderTitle("Miles")
            setTabItemList(listOf("Earn" to 0, "Redeem" to 1))
            setOnTabItemClickListener(object : LrpTabBarView.LrpTabBarOnItemClickListener {
                // The value reported for the tapped tab is its title text, so "Redeem" arrives
                // here.
                override fun onItemClick(index: String) { tapped = index }
            })
        }
        activity.setContentView(bar)
        idle()
        // The bar's first child is its Compose root, whose semantics tree holds the header and the
        // tab texts.
        val root = (bar.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        assertTrue(root.texts().containsAll(listOf("Miles", "Earn", "Redeem")))
        root.click("Redeem")
        idle() // no frame left pending for the next test's composition
        assertEquals("Redeem", tapped)
    }

    /** The tab colours given as the bar's attributes paint the selected and the other tabs. */
    @Test
    fun tabBarViewTakesItsTabColorsFromItsAttributes() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The colours are given as resource references, as a layout file would give them.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.selectedTabColor, "@color/cx_white")
            .addAttribute(R.attr.unselectedTabColor, "@color/cx_lrp_link")
            .build()
        val bar = LrpTabBarView(activity, attrs).apply { setTabItemList(listOf("Earn" to 0, "Redeem" to 1)) }
        activity.setContentView(bar)
        idle()
        val root = (bar.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Reads the colour of the single text layout of the node showing that text; single() fails
        // if there is more than one.
        fun color(text: String) = mutableListOf<TextLayoutResult>().also { layouts ->
            root.all().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
                .config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        }.single().layoutInput.style.color
        // "Earn", the first tab, takes the selected colour, and "Redeem" takes the unselected one.
        assertEquals(Color(activity.getColor(R.color.cx_white)), color("Earn"))
        assertEquals(Color(activity.getColor(R.color.cx_lrp_link)), color("Redeem"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so that the shrinking shows
    fun autoSizeHtmlTextShrinksToFitAndReportsItsLink() {
        var url: String? = null
        val sizes = mutableMapOf<String, Float>()
        // A link followed by bold text, too long for one line of 120 dp at 40 sp.
        val long = "<a href=\"https://miles\">Earn</a> <b>miles on every flight</b>"
        val root = show {
            Column {
                // Both texts get the same width, size limits and line limit; onTextLayout records
                // the font size each one settles on, keyed by its source text.
                listOf(long, "Hi").forEach { text ->
                    AutoSizeHtmlText(
                        text = text, modifier = Modifier.width(120.dp), fontSize = 40.sp, minFontSize = 4.sp, maxLines = 1,
                        onClick = { url = it }, onTextLayout = { sizes[text] = it.layoutInput.style.fontSize.value },
                    )
                }
            }
        }
        // The long text shrinks to one line of the width; the short one keeps its size.
        assertTrue(sizes.toString(), sizes.getValue(long) in 4f..39f && sizes["Hi"] == 40f)
        // Touched at x = 1 in root coordinates, near the left edge where the link text "Earn"
        // begins.
        root.all().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Earn") } }.touch(1f)
        idle()
        assertEquals("https://miles", url)
    }

    /** A text cut to the screen's width drops a link that the cut would split, rather than show its markup. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so that the cut falls where the screen ends
    fun autoSizeHtmlTextCutsBeforeMarkupRatherThanThroughIt() {
        // A long href (the word repeated 40 times) puts the link far past the end of one line.
        val text = "Earn miles <a href=\"https://www.example.com/offers?campaign=${"spring".repeat(40)}\">today</a>"
        // With minFontSize null there is no lower size to shrink to, so the single line must be
        // cut instead.
        val root = show { AutoSizeHtmlText(text = text, minFontSize = null, maxLines = 1) }
        // The shown text is the words before the link followed by an ellipsis; the link is dropped
        // whole.
        assertTrue(root.texts().toString(), "Earn miles ..." in root.texts())
    }

    @Test
    fun voucherCardShowsItsTextsAndFiresOnClick() {
        var clicks = 0
        val root = show {
            LumiVoucherCardView(
                params = LumiVoucherCardView.CardParams(
                    trailingIcon = LumiVoucherCardView.TrailingIcon.Graphic(Graphic(R.drawable.img_placeholder, null)),
                    title = "HK$100 off",
                    tags = listOf(LumiVoucherCardView.TagParams(LumiTagView.Preset(LumiTagView.PresetType.GeneralLight), "Dining")),
                    supportingText = "Valid until 31 Dec",
                ),
                onClick = { clicks++ },
            )
        }
        assertTrue(root.texts().toString(), root.texts().containsAll(listOf("HK$100 off", "Dining", "Valid until 31 Dec")))
        root.touch("HK$100 off")
        assertEquals(1, clicks)
    }

    @Test
    fun disabledVoucherCardTakesNoTap() {
        var clicks = 0
        val root = show {
            // An enabled card with a trailing graphic, a tag and supporting text; touching the
            // title must reach onClick once.
            LumiVoucherCardView(
                state = LumiVoucherCardView.State.DefaultDisabled,
                params = LumiVoucherCardView.CardParams(
                    trailingIcon = LumiVoucherCardView.TrailingIcon.Graphic(Graphic(R.drawable.img_placeholder, null)),
                    title = "HK$100 off",
                ),
                onClick = { clicks++ },
            )
        }
        // The card is in the DefaultDisabled state, so the touch reaches no click and clicks stays
        // 0.
        root.touch("HK$100 off")
        assertEquals(0, clicks)
    }

    @Test
    fun inlineInfoBarShowsItsTitleAndBodyAndFiresOnClick() {
        var clicks = 0
        val root = show { LumiInlineInfoBarView(title = "Miles expiring", body = "Use them soon", onClick = { clicks++ }) }
        // The title and body are one text, a space between them.
        assertTrue(root.texts().toString(), root.texts().contains("Miles expiring Use them soon"))
        // The touch goes to the placed node of the joined text.
        root.touch("Miles expiring Use them soon")
        assertEquals(1, clicks)
    }

    @Test
    fun verticalSmallCardsShowTheirTextsAndReportTheTappedCard() {
        var tapped = -1
        val root = show {
            // The second card carries a highlight; its title is touched and index 1 is reported.
            LumiVerticalSmallCardsView(
                cards = listOf(
                    LumiVerticalSmallCardsView.CardParams(Graphic(R.drawable.img_placeholder, null), title = "Lounge pass"),
                    LumiVerticalSmallCardsView.CardParams(
                        Graphic(R.drawable.img_placeholder, null), title = "Seat upgrade",
                        highlight = LumiVerticalSmallCardsView.HighlightParams("New"),
                    ),
                ),
                onClick = { tapped = it },
            )
        }
        assertTrue(root.texts().toString(), root.texts().containsAll(listOf("Lounge pass", "Seat upgrade", "New")))
        root.touch("Seat upgrade")
        assertEquals(1, tapped)
    }
}
