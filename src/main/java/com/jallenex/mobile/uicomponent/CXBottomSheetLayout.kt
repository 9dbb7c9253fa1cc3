/*
 * Wraps the Material ModalBottomSheetLayout so that callers get a themed sheet: a transparent
 * strip above it that dismisses on tap, a rounded surface with a handle, an optional top bar and
 * divider, and the caller's content. The background layout receives show and hide functions, and
 * so does the sheet content. Both functions launch sheetState animations on a remembered coroutine
 * scope. A remembered flag, set on show and cleared once the sheet reports itself hidden, switches
 * the background blur on and off. OnCloseEffect watches visibility and fires the close callback
 * only on a visible-to-hidden change, while BottomSheetTopBar arranges the left items, the title
 * and the right items.
 */
package com.jallenex.mobile.uicomponent

import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.uicomponent.extensions.toDp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Bottom sheet layout which takes in a customised top bar and main component
 *
 * @param modifier Modifies the whole layout
 * @param topBarEnabled Whether top bar exists
 * @param topBarTitleText Top bar title text
 * @param topBarTitleImageResId Top bar title image resource id. If topBarTitleText and topBarTitleImageResId are defined together, topBarTitleText will be used instead
 * @param topBarCloseButtonEnabled Whether close button shown in top bar
 * @param topBarLeftItemList Top bar left items
 * @param topBarRightItemList Top bar right items
 * @param topBarDividerEnabled Whether divider beneath top bar will be shown
 * @param isBottomSheetExpandable Whether the bottom sheet may stop half expanded
 * @param bottomSheetTopPadding BottomSheet top padding
 * @param bottomSheetModifier Modifies bottom sheet content
 * @param bottomSheetContent Bottom sheet content, takes property of a function hiding the bottom sheet
 * @param isShowBlurEffect Whether blur effect will be shown when bottom sheet is displayed
 * @param blurCaptureView View handed to the blur view layer
 * @param forceUseBlurCaptureView If true, the blurCaptureView provided will be forced to be used in blurring, otherwise it only uses this when android version < 31
 * @param accessibilityIdPrefix Prefix to the accessibility id
 * @param onBottomSheetClose Optional callback function which will be invoked when bottom sheet is just closed
 * @param layoutContent Layout content composable function, takes property of a function show bottom sheet and a function hide bottom sheet
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun CXBottomSheetLayout(
    modifier: Modifier = Modifier,
    topBarEnabled: Boolean = true,
    topBarTitleText: String? = null,
    topBarTitleImageResId: Int? = null,
    topBarCloseButtonEnabled: Boolean = true,
    topBarLeftItemList: List<CXBottomSheetTopBarItem>? = null,
    topBarRightItemList: List<CXBottomSheetTopBarItem>? = null,
    topBarDividerEnabled: Boolean = true,
    isBottomSheetExpandable: Boolean = false,
    bottomSheetTopPadding: Dp = 0.dp,
    bottomSheetModifier: Modifier = Modifier,
    bottomSheetContent: @Composable ColumnScope.(CXBottomSheetContentProp) -> Unit,
    isShowBlurEffect: Boolean = false,
    blurCaptureView: View? = null,
    forceUseBlurCaptureView: Boolean = false,
    accessibilityIdPrefix: String? = null,
    onBottomSheetClose: (() -> Unit)? = null,
    layoutContent: @Composable (CXBottomSheetLayoutContentProp) -> Unit,
) {
    // The scope belongs to this composition, so any show or hide animation still running is
    // cancelled when the layout leaves the composition.
    val scope = rememberCoroutineScope()
    // The sheet starts Hidden; with the default isBottomSheetExpandable = false, skipHalfExpanded
    // is true and show() goes straight to the expanded state.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = !isBottomSheetExpandable
    )

    // imperative variable holding whether the bottom sheet will be (or interrupted when being) shown
    var isBottomSheetInView by remember { mutableStateOf(false) }

    // Runs after every successful recomposition and reads the sheet's visibility at that moment,
    // so a sheet closed by swipe, scrim tap, back press or hideBottomSheet clears the flag.
    SideEffect {
        // set this variable to false on force close of bottom sheet
        if (!sheetState.isVisible && sheetState.targetValue == ModalBottomSheetValue.Hidden) {
            // Writing this state triggers another recomposition, in which
            // isShowBlurEffectWhenVisible becomes false and both blur paths are dropped.
            isBottomSheetInView = false
        }
    }

    // callback when bottom sheet is just closed
    OnCloseEffect(sheetState = sheetState, onClose = onBottomSheetClose)

    // function to show bottom sheet
    val showBottomSheet: () -> Unit = {
        isBottomSheetInView = true
        scope.launch { sheetState.show() }
    }

    // function to hide bottom sheet
    val hideBottomSheet: () -> Unit = {
        scope.launch { sheetState.hide() }
    }

    // Enabled only while the sheet is visible, so a back press closes the sheet first; while it is
    // hidden, the back event goes to other handlers.
    BackHandler(enabled = sheetState.isVisible) { hideBottomSheet() }

    // The same colour is used for the drag handle and the divider under the top bar.
    val indicationColor = R.color.bottom_sheet_handle_color

    // The sheet background is transparent and its elevation is 0, so the spacer stays see-through
    // and only the rounded Surface below draws the visible sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            // transparent area above the sheet, tapping it hides the bottom sheet
            Spacer(
                modifier = Modifier
                    .height(WindowInsets.statusBars.getTop(LocalDensity.current).toDp.dp + bottomSheetTopPadding)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null, // disable Ripple effect
                        onClick = hideBottomSheet
                    ),
            )
            // use a Surface to hold the round cornered background
            Surface(
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                elevation = ModalBottomSheetDefaults.Elevation
            ) {
                // Children stack in a fixed order: the handle, then the top bar, then the divider,
                // then the caller's content.
                Column {
                    // bottom sheet indicator at top
                    Box(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .width(48.dp)
                            .height(4.dp)
                            .align(Alignment.CenterHorizontally)
                            .background(
                                color = colorResource(id = indicationColor),
                                shape = RoundedCornerShape(2.dp)
                            )
                    )

                    // With topBarEnabled false, no top bar is built, so the close button, the
                    // title and both item lists are all ignored.
                    if (topBarEnabled) {
                        // toMutableList makes a new list, so the insert below never changes the
                        // caller's list; a null list becomes empty.
                        val finalTopBarLeftItemList =
                            topBarLeftItemList?.toMutableList() ?: mutableListOf()
                        // Copied in the same way as the left list; the right side gets no extra
                        // items.
                        val finalTopBarRightItemList =
                            topBarRightItemList?.toMutableList() ?: mutableListOf()
                        // The close button is inserted at index 0, so it always sits before the
                        // caller's left items; for example, [A, B] becomes [close, A, B].
                        if (topBarCloseButtonEnabled) {
                            // The cross icon calls the same hideBottomSheet as the spacer and the
                            // back handler, so every close path runs the same hide animation.
                            finalTopBarLeftItemList.add(
                                0, CXBottomSheetTopBarItem(
                                    imageResId = R.drawable.ic_cross,
                                    onClick = hideBottomSheet
                                )
                            )
                        }

                        // Both the title text and the image are passed on; BottomSheetTopBar shows
                        // the text when it is non-empty and falls back to the image otherwise.
                        BottomSheetTopBar(
                            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                            titleText = topBarTitleText,
                            titleImageResId = topBarTitleImageResId,
                            leftItemList = finalTopBarLeftItemList,
                            rightItemList = finalTopBarRightItemList,
                            accessibilityIdPrefix = accessibilityIdPrefix,
                        )
                    }
                    // The divider depends only on its own flag, so it can still appear when the
                    // top bar is disabled.
                    if (topBarDividerEnabled) {
                        Divider(
                            modifier = Modifier
                                .height(1.dp)
                                .background(
                                    color = colorResource(id = indicationColor),
                                )
                        )
                    }

                    // Bottom sheet Content
                    Column(modifier = bottomSheetModifier.fillMaxWidth()) {
                        // The content receives only the hide function, wrapped in
                        // CXBottomSheetContentProp, so it can close the sheet itself, for example
                        // after a selection.
                        bottomSheetContent(CXBottomSheetContentProp(hideBottomSheet))
                    }
                }
            }
        },
        modifier = modifier,
        sheetState = sheetState,
        sheetElevation = 0.dp,
        // disabled the sheet background color in order to use our own customised implementation
        sheetBackgroundColor = Color.Transparent,
        content = {
            val isShowBlurEffectWhenVisible = isShowBlurEffect && isBottomSheetInView

            val blurModifier =
                if (forceUseBlurCaptureView || Build.VERSION.SDK_INT < Build.VERSION_CODES.S || !isShowBlurEffectWhenVisible)
                    Modifier.fillMaxSize()
                else
                    Modifier
                        .fillMaxSize()
                        .blur(8.dp, edgeTreatment = BlurredEdgeTreatment.Unbounded)

            Box(modifier = blurModifier) {
                // The layout content sits inside the Box, so Modifier.blur, when chosen, blurs it;
                // the optional overlay added below is drawn on top of it. For example, on API 33
                // with blur requested and no forcing, an 8.dp Modifier.blur is used, while on API
                // 30 the plain modifier is used together with the overlay.
                layoutContent(
                    CXBottomSheetLayoutContentProp(
                        showBottomSheet = showBottomSheet,
                        hideBottomSheet = hideBottomSheet
                    )
                )

                // This test is the exact complement of the Modifier.blur branch, so at most one of
                // the two blur paths is active. update hands blurCaptureView, which may be null,
                // to the view on every recomposition.
                if ((forceUseBlurCaptureView || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) && isShowBlurEffectWhenVisible) {
                    // Additional blur view layer for android API 30 or below
                    AndroidView(
                        factory = ::BaseCxBlurView,
                        modifier = Modifier.fillMaxSize(),
                        update = { blurView -> blurView.initCaptureBlur(captureView = blurCaptureView) }
                    )
                }
            }
        }
    )
}

/**
 * Composable function holding event callback for bottom sheet close action
 * @param sheetState Sheet state
 * @param onClose Callback function to be called
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun OnCloseEffect(
    sheetState: ModalBottomSheetState,
    onClose: (() -> Unit)?,
) {
    // Keyed on sheetState alone, so the collector starts once per state object; it always calls
    // the latest onClose passed in.
    val currentOnClose by rememberUpdatedState(onClose)
    LaunchedEffect(sheetState) {
        // null means nothing has been observed yet, so the first emission, Hidden at startup, can
        // never count as a close.
        var wasVisibleState: Boolean? = null
        // snapshotFlow emits when isVisible changes, and distinctUntilChanged drops repeats; for
        // example, the sequence false, true, false calls onClose once, on the last value.
        snapshotFlow { sheetState.isVisible }
            .distinctUntilChanged()
            .collect { isVisible ->
                if (!isVisible && wasVisibleState == true) {
                    // Only a true-to-false change reaches this line, so a sheet that was never
                    // shown never triggers the callback.
                    currentOnClose?.invoke()
                }
                // Recorded after the check, so each value is compared with the one before it.
                wasVisibleState = isVisible
            }
    }
}

/**
 * Main composable function for top bar layout
 */
@Composable
private fun BottomSheetTopBar(
    modifier: Modifier = Modifier,
    titleText: String? = null,
    titleImageResId: Int? = null,
    leftItemList: List<CXBottomSheetTopBarItem>? = null,
    rightItemList: List<CXBottomSheetTopBarItem>? = null,
    accessibilityIdPrefix: String? = null,
) {
    // The outer row pins the left and right groups to the edges inside 24.dp of horizontal
    // padding, and the weighted middle row takes the space left between them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left items are placed from the start, 8.dp apart.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        ) {
            // map is used only to emit each item's Init composable, and its result is discarded; a
            // null or empty list emits nothing.
            leftItemList?.map {
                it.Init()
            }
        }
        // weight(1f) gives the title all the width the side groups leave; inside it, the text view
        // centres the title itself through TEXT_ALIGNMENT_CENTER.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
        ) {
            // An empty string counts as no text, so the image, if one is given, is shown instead.
            if (!titleText.isNullOrEmpty()) {
                // factory creates the CustomTextView once, and update reapplies the style, the
                // single-line end ellipsis, the text and the accessibility id on each
                // recomposition. With a null prefix, the id is just "BottomSheetHeader".
                AndroidView(
                    factory = { context -> CustomTextView(context) },
                    update = {
                        it.setCustomStyle(CustomTextView.CustomStyle.H4)
                        it.textAlignment = View.TEXT_ALIGNMENT_CENTER
                        it.maxLines = 1
                        it.ellipsize = TextUtils.TruncateAt.END
                        it.setTextAndConvertAmIcon(titleText)
                        it.setAccessibilityIdPrefix((accessibilityIdPrefix ?: "") + "BottomSheetHeader")
                    }
                )
            } else if (titleImageResId != null) {
                // The image is drawn at a fixed 24.dp size with an empty content description.
                Image(
                    painterResource(id = titleImageResId),
                    "",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
        // Right items are packed towards the end, 8.dp apart.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
        ) {
            // Emitted in the same way as the left items, and only for their composable side
            // effect.
            rightItemList?.map {
                it.Init()
            }
        }
    }
}

/**
 * Preview
 */
@PreviewAll
@PreviewWideMonitor
@Composable
fun PreviewCXBottomSheetLayout() = CXBottomSheetLayout(
    topBarTitleText = "Bottom sheet title",
    topBarCloseButtonEnabled = true,
    topBarLeftItemList = null,
    topBarRightItemList = listOf(
        CXBottomSheetTopBarItem(text = "Text link")
    ),
    isBottomSheetExpandable = true,
    bottomSheetTopPadding = 0.dp,
    bottomSheetModifier = Modifier.fillMaxHeight(1f),
    bottomSheetContent = {},
    isShowBlurEffect = false,
    blurCaptureView = null,
    forceUseBlurCaptureView = false,
    accessibilityIdPrefix = null,
    onBottomSheetClose = null,
    layoutContent = {}
)
