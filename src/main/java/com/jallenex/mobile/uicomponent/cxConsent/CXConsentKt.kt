/*
 * Builds a consent screen in Compose with four parts: a top bar whose large header collapses into
 * a one-line title as the body scrolls, HTML description text with Android-view check boxes, an
 * optional radio group where one chosen option reveals extra check boxes, and a confirm button.
 * CXConsent creates MutableState holders and passes them down: the selected radio text, the radio
 * error flag and an animation flag. The check items carry their own observable showError and
 * isConsentAccepted. The view model holds an accepted-consent counter. A button tap runs
 * checkAllConsentAccepted; on success it sets isMinorConsent and calls confirm, otherwise
 * showError raises flags that the check boxes pick up through their observers.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.annotation.SuppressLint
import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jallenex.mobile.uicomponent.CXCtaCheckBox
import com.jallenex.mobile.uicomponent.CXCtaRadioButton
import com.jallenex.mobile.uicomponent.CXRadioGroup
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.TextBinder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.extensions.toDp
import com.jallenex.mobile.uicomponent.jetpackCompose.LazyContentColumn
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import java.util.Objects

/**
 * The state parameters default to remembered holders, so a caller can pass its own to read or keep
 * the header, selection and error state. cancel runs only from the navigation icon, while confirm
 * is handed down to the button. consentHeader defaults to the view model's value; null or blank
 * hides the large header, and null also leaves the bar title empty.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter", "ConfigurationScreenWidthHeight")
@Composable
fun CXConsent(
    activity: Activity,
    cxConsentViewModel: CXConsentViewModel,
    confirm: (() -> Unit)? = null,
    cancel: (() -> Unit)? = null,
    lifecycleOwner: LifecycleOwner,
    isHeaderExpanded: MutableState<Boolean> = remember { mutableStateOf(true) },
    consentHeader: String? = cxConsentViewModel.consentHeader,
    showTopBarTitle: MutableState<Boolean> = remember { mutableStateOf(true) },
    radioButtonSelectedItem: MutableState<String> = remember { mutableStateOf("") },
    headerFontFamily: FontFamily = FontFamily(Font(R.font.gt_walsheim_regular)),
    enableRadioButtonAnimation: MutableState<Boolean> = remember { mutableStateOf(true) },
    radioButtonShowError: MutableState<Boolean> = remember { mutableStateOf(false) }
) {
    // This one list state drives both the header collapse and LazyContentColumn below, so the same
    // instance must reach both.
    val scrollState = rememberLazyListState()
    // Read through derivedStateOf so this composable reacts to changes of the offset value itself.
    val firstVisibleItemScrollOffset by remember {
        derivedStateOf { scrollState.firstVisibleItemScrollOffset }
    }
    val configuration = LocalConfiguration.current
    // The screen height in pixels, taken from the configuration's dp height.
    val screenHeight = with(LocalDensity.current) { configuration.screenHeightDp.dp.roundToPx() }
    val statusHeight = WindowInsets.systemBars.getTop(LocalDensity.current)
    // firstVisibleItemScrollOffset is the pixel offset inside the first visible item, not the
    // total scroll, and it is capped at the screen height minus the top system-bar inset. For
    // example, a 2400px screen with a 100px bar caps it at 2300px.
    val scrollOffset = minOf(firstVisibleItemScrollOffset, screenHeight - statusHeight)
    // The large header stays expanded until the list has scrolled 50dp
    if (scrollState.canScrollForward) {
        // At density 3, an offset of 120px is 40dp, so the header stays expanded; 180px is 60dp,
        // so it collapses. The flag is written only while the list can still scroll forward, so at
        // the end of the list it keeps its last value.
        isHeaderExpanded.value = with(LocalDensity.current) { scrollOffset.toDp() } < 50.dp
    }
    // The content lambda does not use the Scaffold padding argument; the body goes straight into
    // LazyContentColumn.
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                // A fixed 44dp bar sits under the status-bar padding. Its title fades in only
                // while the large header is collapsed, so the header text shows in one place at a
                // time.
                TopAppBar(
                    title = {
                        AnimatedVisibility(
                            visible = !isHeaderExpanded.value,
                            modifier = Modifier.fillMaxWidth(),
                            enter = fadeIn(animationSpec = tween(durationMillis = 200)),
                            exit = fadeOut(animationSpec = tween(durationMillis = 200, easing = LinearEasing))
                        ) {
                            Box(modifier = Modifier.fillMaxWidth()) {
                                // The title is a single line, ellipsized, and left empty when
                                // showTopBarTitle is false or the header is null.
                                Text(
                                    text = if (showTopBarTitle.value && consentHeader != null) consentHeader else "",
                                    modifier = Modifier.padding(top = 3.dp, end = 52.dp),
                                    fontSize = 18.sp,
                                    fontFamily = headerFontFamily,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 26.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                    },
                    modifier = Modifier
                        .statusBarsPadding()
                        .height(44.dp),
                    navigationIcon = {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            Spacer(modifier = Modifier.width(24.dp))
                            // isHeaderCloseIcon picks a 16dp close icon or a 24dp back icon; both
                            // share the same content description.
                            Icon(
                                painter = painterResource(
                                    id = if (cxConsentViewModel.isHeaderCloseIcon) R.drawable.ic_close else R.drawable.ic_back
                                ),
                                contentDescription = stringResource(id = R.string.content_back_button),
                                modifier = Modifier
                                    .width(if (cxConsentViewModel.isHeaderCloseIcon) 16.dp else 24.dp)
                                    .height(if (cxConsentViewModel.isHeaderCloseIcon) 16.dp else 24.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // A tap has no ripple because indication is null; when
                                        // cancel is null the icon does nothing.
                                        cancel?.invoke()
                                    }
                            )
                        }
                    },
                    backgroundColor = Color.White,
                    contentColor = Color.Black,
                    elevation = 0.dp
                )
                // The gap is 12dp only while the expanded header has text to show, and 5dp in
                // every other case.
                Spacer(
                    modifier = Modifier
                        .height(if (isHeaderExpanded.value && !consentHeader.isNullOrBlank()) 12.dp else 5.dp)
                        .fillMaxWidth()
                )
                // The divider marks the bar's lower edge only in the collapsed state.
                AnimatedVisibility(
                    visible = !isHeaderExpanded.value,
                    enter = fadeIn(animationSpec = tween(durationMillis = 200)),
                    exit = fadeOut()
                ) {
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(id = R.color.header_divider_line_grey),
                        thickness = 1.dp
                    )
                }
                // Holds the pixel size of the header text from its first layout; Size.Zero means
                // it has not been measured yet.
                var headerSize by remember { mutableStateOf(Size.Zero) }
                // Measure the header once, then animate its height when it collapses
                val headerModifier = if (headerSize == Size.Zero) {
                    // Until it is measured, the text lays out at its natural height and reports
                    // that height here. The state change then recomposes into the else branch, and
                    // no further measuring happens, so a later change of the header text keeps the
                    // first height.
                    Modifier.onGloballyPositioned { headerSize = it.size.toSize() }
                } else {
                    // Animates over 200ms between the measured height (converted through toDp,
                    // less 2dp) and 0, so the top bar shrinks along with the header.
                    val headerHeight by animateDpAsState(
                        targetValue = if (isHeaderExpanded.value) headerSize.height.toDp.dp - 2.dp else 0.dp,
                        animationSpec = tween(durationMillis = 200)
                    )
                    // Both the measurement and this height are taken before the padding modifier,
                    // so they describe the same padded box.
                    Modifier.height(headerHeight)
                }
                // A null or blank header skips the large header completely; headerModifier is
                // never attached, so headerSize stays Zero.
                if (!consentHeader.isNullOrBlank()) {
                    AnimatedVisibility(
                        visible = isHeaderExpanded.value,
                        enter = fadeIn(animationSpec = tween(durationMillis = 200)),
                        exit = fadeOut()
                    ) {
                        Column {
                            Text(
                                text = consentHeader,
                                modifier = headerModifier
                                    .padding(start = 24.dp, end = 24.dp)
                                    .fillMaxWidth(),
                                color = colorResource(id = R.color.text_field_text_color),
                                fontSize = 32.sp,
                                fontFamily = headerFontFamily,
                                lineHeight = 40.sp
                            )
                            Spacer(
                                modifier = Modifier
                                    .height(3.dp)
                                    .fillMaxWidth()
                            )
                        }
                    }
                }
            }
        }
    ) {
        // The body gets the shared scroll state, and InitContent receives the hoisted radio,
        // animation and error state.
        LazyContentColumn(scrollState, {
            InitContent(
                cxConsentViewModel,
                activity,
                confirm,
                lifecycleOwner,
                radioButtonSelectedItem,
                enableRadioButtonAnimation,
                radioButtonShowError
            )
        })
    }
}

/**
 * Wraps one CXCtaCheckBox for a consent item and links the two in both directions. Toggling the
 * box writes isConsentAccepted and informs the view model, and changes to the item's showError are
 * pushed back into the view with animation. enableAnimation is one flag shared by every check box
 * on the screen.
 */
@Composable
fun CheckBox(
    consentCheckItem: ConsentCheckItem,
    errorMessage: String,
    mActivity: Activity,
    lifecycleOwner: LifecycleOwner,
    cxConsentViewModel: CXConsentViewModel,
    enableAnimation: MutableState<Boolean>
) {
    // A one-slot holder for the observer-removal lambda. It is remembered so the factory, which
    // runs later, can fill it and onDispose can read it.
    val removeErrorObserver = remember { arrayOfNulls<() -> Unit>(1) }
    DisposableEffect(Unit) {
        // Removes the showError observer when this check box leaves composition, for example when
        // the extra check boxes are hidden. Without this step it stays registered with the
        // lifecycle owner after the view is gone.
        onDispose { removeErrorObserver[0]?.invoke() }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.cx_white))
    ) {
        Column {
            // The factory runs once per view instance, so all wiring happens here. There is no
            // update block, so recomposition does not reapply the text or the error message.
            AndroidView(
                factory = { context ->
                    val cxCtaCheckBox = CXCtaCheckBox(context, false)
                    cxCtaCheckBox.setCtaCheckboxText(consentCheckItem.consentDescription)
                    cxCtaCheckBox.setErrorMessage(errorMessage)
                    var hasError = consentCheckItem.showError.value == true
                    // Flip the known state once so the next change is animated
                    if (enableAnimation.value) {
                        // Example: showError is false and the flag is true, so hasError becomes
                        // true. When the observer first runs with false, the mismatch triggers an
                        // animated setHasError(false, true). Because the flag is cleared here,
                        // only the first factory that reads it as true flips its state.
                        hasError = !hasError
                        enableAnimation.value = false
                    }
                    val errorObserver = Observer<Any?> {
                        // The view is touched only on a real change, so repeated deliveries of the
                        // same value do not replay the animation. Any change also clears the
                        // shared flag.
                        if (hasError != consentCheckItem.showError.value) {
                            hasError = consentCheckItem.showError.value == true
                            enableAnimation.value = false
                            // A null value counts as no error, because only true is treated as an
                            // error.
                            cxCtaCheckBox.setHasError(consentCheckItem.showError.value == true, true)
                        }
                    }
                    consentCheckItem.showError.observe(lifecycleOwner, errorObserver)
                    removeErrorObserver[0] = { consentCheckItem.showError.removeObserver(errorObserver) }
                    cxCtaCheckBox.onLinkClicked = (object : BasicHyperlinkCallback {
                        override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
                            // Any link in the HTML description opens its url in CxWebViewActivity.
                            mActivity.startActivity(CxWebViewActivity.newIntent(mActivity, url = url))
                        }
                    })
                    cxCtaCheckBox.onCheckChange = (object : CXCtaCheckBox.CtaCheckChangeInterface {
                        override fun onCheckChanged(view: View?, isChecked: Boolean) {
                            // The item's flag follows the box, and both showError and the radio
                            // reset read it.
                            consentCheckItem.isConsentAccepted = isChecked
                            if (isChecked) {
                                // Checking the box clears the error both on the view and on the
                                // item; the item change then reaches the observer as well.
                                cxCtaCheckBox.setHasError(false, true)
                                consentCheckItem.showError.value = false
                                // Every toggle reports to the view model: addAcceptedConsent on
                                // check and deductAcceptedConsent on uncheck.
                                cxConsentViewModel.addAcceptedConsent()
                                return
                            }
                            cxConsentViewModel.deductAcceptedConsent()
                        }
                    })
                    cxCtaCheckBox
                },
                modifier = Modifier.padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 6.dp)
            )
        }
    }
}

/**
 * Lays out the body from top to bottom: the description, the main check boxes, the optional radio
 * part, then the button. The main check boxes get the same enableRadioButtonAnimation flag, so the
 * first box built takes its default value of true.
 */
@Composable
internal fun InitContent(
    cxConsentViewModel: CXConsentViewModel,
    activity: Activity,
    confirm: (() -> Unit)?,
    lifecycleOwner: LifecycleOwner,
    radioButtonSelectedItem: MutableState<String>,
    enableRadioButtonAnimation: MutableState<Boolean>,
    radioButtonShowError: MutableState<Boolean>
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(id = R.color.cx_white))
    ) {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.cx_white))
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 22.dp)
            ) {
                Column {
                    // The text view is built from its context constructor. update sets 16sp text,
                    // a 24dp line height converted to pixels with dp2px, the regular font and the
                    // description as HTML link text, and it reapplies all of these whenever it
                    // reruns.
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier,
                        update = { customTextView ->
                            val fontRegular = customTextView.context.getString(R.string.font_regular)
                            customTextView.setLineHeight(CommonUtils.dp2px(customTextView.context, 24f))
                            customTextView.setTypeface(fontRegular)
                            customTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                            customTextView.setHtmlLinkText(cxConsentViewModel.consentDescription)
                            customTextView.setTextColor(customTextView.context.getColor(R.color.cx_lrp_text_color_black))
                        }
                    )
                }
            }
            // An empty list emits no check boxes. Every box shows the same inLineErrorMsg as its
            // error text.
            if (cxConsentViewModel.consentList.isNotEmpty()) {
                for (consentCheckItem in cxConsentViewModel.consentList) {
                    CheckBox(
                        consentCheckItem,
                        cxConsentViewModel.inLineErrorMsg,
                        activity,
                        lifecycleOwner,
                        cxConsentViewModel,
                        enableRadioButtonAnimation
                    )
                }
            }
            // The radio part appears only when the view model asks for it; checkAllConsentAccepted
            // and showError test the same flag.
            if (cxConsentViewModel.isConsentNeedRadioBtnPart) {
                RadioButtonPart(
                    cxConsentViewModel,
                    activity,
                    lifecycleOwner,
                    radioButtonSelectedItem,
                    enableRadioButtonAnimation,
                    radioButtonShowError
                )
            }
            // The button comes last and receives the hoisted selection and error state so it can
            // validate them.
            SetButton(cxConsentViewModel, confirm, radioButtonSelectedItem, radioButtonShowError)
        }
    }
}

/**
 * Shows an optional divider, header text, one radio group built from radioButtonOption, an error
 * row, and extra check boxes that appear only while the option at index radioButtonWithCheckBox is
 * chosen. The selection is stored as the option's text, so all matching is by text; two options
 * with identical text would both match. radioButtonWithCheckBox must be a valid index into
 * radioButtonOption, because get is called on every composition.
 */
@SuppressLint("KotlinListGet")
@Composable
fun RadioButtonPart(
    cxConsentViewModel: CXConsentViewModel,
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    radioButtonSelectedItem: MutableState<String>,
    enableRadioButtonAnimation: MutableState<Boolean>,
    radioButtonShowError: MutableState<Boolean>
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.cx_white))
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (cxConsentViewModel.extraPartContent.needDivider) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 8.dp),
                    color = colorResource(id = R.color.header_divider_line_grey),
                    thickness = 1.dp
                )
            }
            // The header uses 14sp text in a different font and renders extraConsentHeaderContent
            // as HTML link text.
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 2.dp),
                update = { customTextView ->
                    val fontCathaySansRegular = customTextView.context.getString(R.string.font_cathay_sans_regular)
                    customTextView.setLineHeight(CommonUtils.dp2px(customTextView.context, 24f))
                    customTextView.setTypeface(fontCathaySansRegular)
                    customTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    customTextView.setHtmlLinkText(cxConsentViewModel.extraPartContent.extraConsentHeaderContent)
                    customTextView.setTextColor(customTextView.context.getColor(R.color.cx_lrp_text_color_black))
                }
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 24.dp, top = 8.dp, bottom = 4.dp)
            ) {
                AndroidView(
                    factory = { context -> CXRadioGroup(context) },
                    modifier = Modifier.fillMaxWidth(),
                    update = { radioGroup ->
                        // Radio buttons are added only on the first update
                        if (radioGroup.childCount < 1) {
                            // All the options go into one LinearLayout inside the group.
                            val linearLayout = LinearLayout(activity.applicationContext)
                            cxConsentViewModel.extraPartContent.radioButtonOption.forEachIndexed { index, option ->
                                val radioButton = CXCtaRadioButton(Objects.requireNonNull(activity.applicationContext))
                                radioButton.setText(option)
                                // Each ID equals its list index, and the listener uses checkedId
                                // to index back into radioButtonOption, so the two must stay
                                // aligned.
                                radioButton.id = index
                                radioButton.setPadding(0, 0, CommonUtils.dp2px(activity, 24f), 0)
                                val layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                // Each button has weight 1 and weightSum equals the option count,
                                // so any spare width is shared equally.
                                layoutParams.weight = 1f
                                linearLayout.addView(radioButton, layoutParams)
                            }
                            // For example, three options give a weightSum of 3.
                            linearLayout.weightSum = cxConsentViewModel.extraPartContent.radioButtonOption.size.toFloat()
                            radioGroup.setOnCheckChangedListener(object : CXRadioGroup.OnCheckChangedListener {
                                @SuppressLint("KotlinListGet")
                                override fun onCheckChanged(cxRadioGroup: CXRadioGroup, checkedId: Int) {
                                    // Example: with options A and B and radioButtonWithCheckBox
                                    // set to 0, choosing B stores "B", clears the radio error and
                                    // runs the reset loop. Choosing A stores "A" and sets the
                                    // animation flag instead.
                                    radioButtonSelectedItem.value =
                                        cxConsentViewModel.extraPartContent.radioButtonOption.get(checkedId)
                                    radioButtonShowError.value = false
                                    if (checkedId != cxConsentViewModel.extraPartContent.radioButtonWithCheckBox) {
                                        // Leaving the option with check boxes clears their state
                                        for (consentCheckItem in cxConsentViewModel.extraPartContent.extraConsentCheckItem) {
                                            // Only accepted items decrement the counter, once
                                            // each, keeping numOfConsentsNeedToBeChecked equal to
                                            // the boxes still accepted. A null counter stays null
                                            // through let.
                                            if (consentCheckItem.isConsentAccepted) {
                                                consentCheckItem.isConsentAccepted = false
                                                cxConsentViewModel.numOfConsentsNeedToBeChecked.value =
                                                    cxConsentViewModel.numOfConsentsNeedToBeChecked.value?.let { it - 1 }
                                            }
                                            // The error is cleared on every extra item, so
                                            // reselecting the option starts without errors.
                                            consentCheckItem.showError.value = false
                                        }
                                        return
                                    }
                                    // Setting the shared flag makes the first extra check box
                                    // built next start in a flipped state, so its initial error
                                    // state is applied with animation.
                                    enableRadioButtonAnimation.value = true
                                }
                            })
                            radioGroup.addView(
                                linearLayout,
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            )
                        }
                    }
                )
            }
            // This error row covers a missing radio choice. showError sets it and any selection
            // clears it; it slides and fades linearly over 350ms.
            AnimatedVisibility(
                visible = radioButtonShowError.value,
                enter = slideInVertically(
                    animationSpec = tween(durationMillis = 350, easing = LinearEasing)
                ) + fadeIn(),
                exit = slideOutVertically(
                    animationSpec = tween(durationMillis = 350, easing = LinearEasing)
                ) + fadeOut()
            ) {
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_error),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    // Uses the same inLineErrorMsg as the check boxes.
                    Text(
                        text = cxConsentViewModel.inLineErrorMsg,
                        modifier = Modifier.padding(start = 8.dp),
                        color = colorResource(id = R.color.cx_error),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.cathay_sans_regular)),
                        lineHeight = 18.sp
                    )
                }
            }
            // Compares the selected text with the designated option's text. These boxes are built
            // when shown and disposed after they hide, which runs CheckBox's onDispose and removes
            // their observers.
            AnimatedVisibility(
                visible = radioButtonSelectedItem.value == cxConsentViewModel.extraPartContent.radioButtonOption
                    .get(cxConsentViewModel.extraPartContent.radioButtonWithCheckBox),
                enter = fadeIn(animationSpec = tween(durationMillis = 200)),
                exit = fadeOut()
            ) {
                if (cxConsentViewModel.extraPartContent.extraConsentCheckItem.isNotEmpty()) {
                    for (consentCheckItem in cxConsentViewModel.extraPartContent.extraConsentCheckItem) {
                        CheckBox(
                            consentCheckItem,
                            cxConsentViewModel.inLineErrorMsg,
                            activity,
                            lifecycleOwner,
                            cxConsentViewModel,
                            enableRadioButtonAnimation
                        )
                    }
                    // Adds 5dp below the extra boxes only when there is at least one.
                    Spacer(
                        modifier = Modifier
                            .height(5.dp)
                            .fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * On click, validates with checkAllConsentAccepted. It then either records isMinorConsent and
 * calls confirm, or flags the missing inputs through showError. With confirm null, a successful
 * click only sets isMinorConsent.
 */
@SuppressLint("KotlinListGet")
@Composable
fun SetButton(
    cxConsentViewModel: CXConsentViewModel,
    confirm: (() -> Unit)?,
    radioButtonSelectedItem: MutableState<String>,
    radioButtonShowError: MutableState<Boolean>
) {
    Box(modifier = Modifier.background(Color.White)) {
        Column {
            PrimaryCtaButton(
                modifier = Modifier
                    .padding(start = 24.dp, top = 18.dp, end = 24.dp, bottom = 44.dp)
                    .fillMaxWidth(),
                btnText = cxConsentViewModel.consentCTA,
                onClick = {
                    if (checkAllConsentAccepted(cxConsentViewModel, radioButtonSelectedItem)) {
                        // A main list of exactly five items sets the flag to true regardless of
                        // the radio choice.
                        if (cxConsentViewModel.consentList.size == 5) {
                            cxConsentViewModel.isMinorConsent = true
                        } else {
                            // Otherwise the flag is true only when the radio part is shown and the
                            // designated option is chosen. For example, with three main consents
                            // and the designated option picked it is true; with any other option
                            // it is false.
                            cxConsentViewModel.isMinorConsent = cxConsentViewModel.isConsentNeedRadioBtnPart &&
                                radioButtonSelectedItem.value == cxConsentViewModel.extraPartContent.radioButtonOption
                                .get(cxConsentViewModel.extraPartContent.radioButtonWithCheckBox)
                        }
                        // isMinorConsent is written before confirm runs, so confirm can read it.
                        confirm?.invoke()
                    } else {
                        showError(cxConsentViewModel, radioButtonSelectedItem, radioButtonShowError)
                    }
                }
            )
        }
    }
}

/**
 * Returns true when the view model's counter equals the number of boxes currently required.
 * Example: with 3 main items and 2 extra items, choosing the designated option requires 5, so the
 * counter must be 5; choosing another option requires 3. A null counter gives false, and so does a
 * required radio part with no option selected.
 */
@SuppressLint("KotlinListGet")
fun checkAllConsentAccepted(
    cxConsentViewModel: CXConsentViewModel,
    radioButtonSelectedItem: MutableState<String>
): Boolean {
    // Extra boxes count only when the designated option is chosen, which is why leaving that
    // option decrements the counter for accepted extra boxes.
    var size = cxConsentViewModel.consentList.size
    // The && short-circuits, so radioButtonOption is not indexed when the radio part is not
    // needed.
    if (cxConsentViewModel.isConsentNeedRadioBtnPart &&
        radioButtonSelectedItem.value == cxConsentViewModel.extraPartContent.radioButtonOption
            .get(cxConsentViewModel.extraPartContent.radioButtonWithCheckBox)
    ) {
        size += cxConsentViewModel.extraPartContent.extraConsentCheckItem.size
    }
    // With the radio part needed, an empty selection text means no option is selected yet, and the
    // result is false.
    if (!cxConsentViewModel.isConsentNeedRadioBtnPart || radioButtonSelectedItem.value != "") {
        val numOfConsents = cxConsentViewModel.numOfConsentsNeedToBeChecked.value
        // The check is exact equality, so a counter above the required number also fails.
        if (numOfConsents != null && numOfConsents == size) {
            return true
        }
    }
    return false
}

/**
 * Flags the missing inputs. It only ever sets flags to true and never clears them; clearing
 * happens on check or on radio selection. Check boxes react through their showError observers, and
 * the radio error row reads radioButtonShowError.
 */
@SuppressLint("KotlinListGet")
fun showError(
    cxConsentViewModel: CXConsentViewModel,
    radioButtonSelectedItem: MutableState<String>,
    radioButtonShowError: MutableState<Boolean>
) {
    // Every unaccepted main item is flagged, even when others are already accepted.
    for (consentCheckItem in cxConsentViewModel.consentList) {
        if (!consentCheckItem.isConsentAccepted) {
            consentCheckItem.showError.value = true
        }
    }
    if (cxConsentViewModel.isConsentNeedRadioBtnPart) {
        // An empty selection raises the radio error; the extra items are then skipped because none
        // of them is shown.
        if (radioButtonSelectedItem.value == "") {
            radioButtonShowError.value = true
        }
        if (radioButtonSelectedItem.value == cxConsentViewModel.extraPartContent.radioButtonOption
                .get(cxConsentViewModel.extraPartContent.radioButtonWithCheckBox)
        ) {
            // Extra items are flagged only while they are visible, that is, while the designated
            // option is chosen.
            for (consentCheckItem in cxConsentViewModel.extraPartContent.extraConsentCheckItem) {
                if (!consentCheckItem.isConsentAccepted) {
                    consentCheckItem.showError.value = true
                }
            }
        }
    }
}
