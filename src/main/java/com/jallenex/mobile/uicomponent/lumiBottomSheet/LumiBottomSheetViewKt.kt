/*
 * Shows a modal bottom sheet whose visibility is driven by the caller's showSheet flag. When the
 * flag turns true the sheet is mounted. When it turns false, the keyboard focus is cleared if the
 * dismiss behaviour asks for it, the hide animation runs, the sheet is unmounted and onDismiss is
 * called. While the flag is still true, confirmValueChange refuses any move to Hidden and calls
 * onMaskClick instead, so only the caller can close the sheet. The content stacks a top bar (close
 * icon, one-line title, link) laid out by CenteredTitleTopBarMeasurePolicy, an optional divider,
 * the caller's content in a weighted column that can scroll, and an optional sticky bottom.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.jallenex.mobile.uicomponent.lumiBottomSheet

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.R
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals

@Composable
private fun Content(
    layout: LumiBottomSheetView.Layout,
    params: LumiBottomSheetView.BottomSheetParams,
    clearFocusOnClick: Boolean,
    isScrollable: Boolean,
) {
    val focusManager = LocalFocusManager.current
    // Gives the content column a focus target of its own, so a tap can first pull focus away from
    // a text field and then clear it.
    val focusRequester = remember { FocusRequester() }
    // Consumes the remaining fling velocity so it is not passed on to the sheet.
    val consumeFlingNestedScrollConnection = remember {
        object : NestedScrollConnection {
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = available
        }
    }
    val scrollState = rememberScrollState()

    // Only when clearFocusOnClick is set does a tap on the content area that no child consumes act
    // as a focus reset, with no ripple. Otherwise the column gets no extra modifiers.
    val modifier =
        if (clearFocusOnClick) {
            Modifier
                .focusRequester(focusRequester)
                .focusable()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // Focus moves to the column first, then is force-cleared, so the previously
                    // focused field loses focus and nothing is left focused.
                    focusRequester.requestFocus()
                    focusManager.clearFocus(force = true)
                }
        } else {
            Modifier
        }

    BottomSheetBlurEffect()

    BoxWithConstraints {
        val topInset = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
        // Caps the sheet at the available height minus the status bar inset and space8, so the top
        // edge always stays below the status bar with a gap.
        val maxSheetHeight = maxHeight - topInset - DesignSystem.spacings.space8
        // Dynamic grows with its content up to the cap, while FixedFull always takes the whole
        // cap.
        val heightModifier =
            when (layout) {
                is LumiBottomSheetView.Layout.Dynamic -> Modifier.heightIn(max = maxSheetHeight)
                is LumiBottomSheetView.Layout.FixedFull -> Modifier.height(maxSheetHeight)
            }

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .then(heightModifier)
                    .then(modifier),
        ) {
            TopSection(params)

            // The weight gives the caller's content only the space left by the top and bottom
            // sections, so the sticky bottom stays inside the cap. fill is true only for
            // FixedFull; with Dynamic the column can be shorter than that space.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = layout == LumiBottomSheetView.Layout.FixedFull)
                        .nestedScroll(consumeFlingNestedScrollConnection)
                        .run { if (isScrollable) verticalScroll(scrollState) else this },
            ) {
                params.content()
            }

            BottomSection(params)
        }
    }
}

@SuppressLint("PrivateResource")
@Composable
private fun DragHandle(
    modifier: Modifier = Modifier,
    width: Dp = 40.dp,
    height: Dp = 4.dp,
    shape: Shape = RoundedCornerShape(2.dp),
    color: Color = DesignSystem.colors.borderNeutralLightgray,
    contentDescription: String? = null,
) {
    // Falls back to the Material3 drag-handle string, which is a private resource, hence the lint
    // suppression on this function.
    val resolvedContentDescription =
        contentDescription ?: stringResource(R.string.m3c_bottom_sheet_drag_handle_description)
    // The merged semantics with a Button role and focusability expose the handle as a single
    // accessible element. The padding adds space4 above and space8 below the 40×4 dp bar.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                this.contentDescription = resolvedContentDescription
                role = Role.Button
            }
            .focusable()
            .padding(
                top = DesignSystem.spacings.space4,
                bottom = DesignSystem.spacings.space8
            ),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(width = width, height = height)
                .background(color = color, shape = shape)
        )
    }
}

@Composable
private fun TopSection(params: LumiBottomSheetView.BottomSheetParams) {
    // The horizontal padding comes after fillMaxWidth, so the measure policy receives the bar
    // width minus 2 × space16. The 24 dp minimum height matches the close icon's size.
    CenteredTitleTopBar(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 24.dp)
            .padding(horizontal = DesignSystem.spacings.space16),
        startContent = { TopStartSection(params) },
        centerContent = { TopCenterSection(params) },
        endContent = { TopEndSection(params) },
    )

    // The space16 gap and the optional divider always follow the bar, above the caller's content.
    Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))

    if (params.hasDivider) {
        Divider(color = DesignSystem.colors.dividerSecondary)
    }
}

@Composable
private fun TopStartSection(params: LumiBottomSheetView.BottomSheetParams) {
    val closeIcon = params.closeIcon
    // The close icon is always drawn. A tap does nothing when onCloseClick is null.
    InternalLumiGraphicView(
        graphic = closeIcon,
        modifier = Modifier
            .size(24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { params.onCloseClick?.invoke() },
    )
}

@Composable
private fun TopCenterSection(params: LumiBottomSheetView.BottomSheetParams) {
    val title = params.title
    // A null or empty title emits nothing, so the center slot measures as zero width and height.
    if (title.isNullOrEmpty()) return

    LumiTextView.Plain(
        text = title,
        modifier = Modifier
            .padding(
                horizontal = DesignSystem.spacings.space8
            ),
        visuals = TextVisuals(
            color = DesignSystem.colors.contentNeutralPrimary,
            fontWeight = FontWeight.Medium
        ),
        positioning = TextPositioning(
            textAlign = TextAlign.Center
        ),
        constraints = TextConstraints(
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        ),
        style = DesignSystem.typography.title1
    )
}

@Composable
private fun TopEndSection(params: LumiBottomSheetView.BottomSheetParams) {
    val link = params.linkParams
    // The click handler is attached only when the link has an onClick. In the else branch link and
    // onClick are both known to be non-null, which is why onClick is invoked without a null check.
    val modifier = if (link?.onClick == null) {
        Modifier
    } else {
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
        ) {
            link.onClick.invoke()
        }
    }
    // The 120 dp cap limits the end slot, and that width feeds the title's limit. For example, on
    // a 328 dp bar with a full-width link, the title gets at most 2 × (164 − 120) = 88 dp.
    Row(
        modifier = Modifier
            .widthIn(max = 120.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
    ) {
        link?.leadingIcon?.run {
            InternalLumiGraphicView(
                graphic = this,
                modifier = Modifier.size(20.dp)
            )
        }
        link?.text?.run {
            // Empty link text is skipped, so only the icon remains, if it is set.
            if (isNotEmpty()) {
                LumiTextView.Plain(
                    text = this,
                    visuals = TextVisuals(
                        color = DesignSystem.colors.contentBrandJadeDefault,
                        fontWeight = FontWeight.Medium
                    ),
                    positioning = TextPositioning(
                        textAlign = TextAlign.End
                    ),
                    constraints = TextConstraints(
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    ),
                    style = DesignSystem.typography.subtitle1
                )
            }
        }
    }
}

@Composable
private fun BottomSection(params: LumiBottomSheetView.BottomSheetParams) {
    // Nothing is drawn without stickyBottomParams. Inside run, layout refers to the sticky-bottom
    // params, not to the sheet's layout.
    params.stickyBottomParams?.run {
        LumiStickyBottomView(
            layout = layout,
        )
    }
}

@Composable
private fun BottomSheetBlurEffect() {
    val view = LocalView.current
    LaunchedEffect(view) {
        // The effect applies only when the composition's view sits in a window provided by
        // DialogWindowProvider; otherwise it returns without changes.
        val dialogWindow =
            (view.parent as? DialogWindowProvider)?.window ?: return@LaunchedEffect
        // FLAG_BLUR_BEHIND and blurBehindRadius exist only from Android 12 (API S) onward, so
        // older versions are left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            dialogWindow.attributes.blurBehindRadius = 0
            // Changing the returned attributes object does not update the window. Assigning it
            // back through setAttributes pushes the change to the window manager.
            dialogWindow.attributes = dialogWindow.attributes
        }
    }
}

@Composable
private fun CenteredTitleTopBar(
    modifier: Modifier = Modifier,
    startContent: @Composable () -> Unit = {},
    centerContent: @Composable () -> Unit = {},
    endContent: @Composable () -> Unit = {},
) {
    // Each slot is wrapped in a Box tagged with a layout id, because the measure policy finds the
    // children by these ids rather than by position.
    Layout(
        content = {
            Box(modifier = Modifier.layoutId(LAYOUT_ID_START)) {
                startContent()
            }
            Box(modifier = Modifier.layoutId(LAYOUT_ID_CENTER)) {
                centerContent()
            }
            Box(modifier = Modifier.layoutId(LAYOUT_ID_END)) {
                endContent()
            }
        },
        modifier = modifier,
        measurePolicy = remember { CenteredTitleTopBarMeasurePolicy }
    )
}

@SuppressLint("PrivateResource")
@Composable
fun LumiBottomSheetView(
    modifier: Modifier = Modifier,
    showSheet: Boolean = false,
    layout: LumiBottomSheetView.Layout,
    params: LumiBottomSheetView.BottomSheetParams,
    isDraggable: Boolean = true,
    containerColor: Color = Color.White,
    isOverlayLayout: Boolean = false,
    clearFocusOnContentClick: Boolean = false,
    dismissBehavior: LumiBottomSheetView.DismissBehavior = LumiBottomSheetView.DismissBehavior.Immediate,
    dragHandleDescription: String? = stringResource(R.string.m3c_bottom_sheet_drag_handle_description),
    isContentScrollable: Boolean = true,
    onDismiss: () -> Unit
) {
    val view = LocalView.current
    val focusManager = LocalFocusManager.current
    val dismissFocusRequester = remember { FocusRequester() }
    // rememberUpdatedState lets the confirmValueChange lambda, which the sheet state captures
    // once, read the latest showSheet and onMaskClick on every check.
    val currentShowSheet by rememberUpdatedState(showSheet)
    val currentOnMaskClick by rememberUpdatedState(params.onMaskClick)
    // With skipPartiallyExpanded set, the sheet moves only between Expanded and Hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { shouldAllowStateChange(it, currentShowSheet, currentOnMaskClick) }
    )
    // Keeps the sheet composed until its hide animation has finished.
    var isMounted by remember { mutableStateOf(false) }

    // The effect restarts on each change of showSheet. A false value while the sheet is unmounted,
    // as on first composition, does nothing, so onDismiss fires only for a sheet that was shown.
    LaunchedEffect(showSheet) {
        if (showSheet) {
            isMounted = true
        } else if (isMounted) {
            // When the keyboard is open, focus moves to the zero-height spacer and is then
            // cleared, so text fields give up focus before the sheet slides away.
            if (dismissBehavior is LumiBottomSheetView.DismissBehavior.AfterImeClosed && view.isImeVisible()) {
                dismissFocusRequester.requestFocus()
                focusManager.clearFocus(force = true)
            }

            if (sheetState.isVisible) {
                // hide() suspends until the animation ends. The move to Hidden passes
                // confirmValueChange here because currentShowSheet is already false.
                sheetState.hide()
            }

            isMounted = false
            onDismiss()
        }
    }

    // Leaving composition removes the ModalBottomSheet entirely, which is why isMounted is cleared
    // only after the hide animation.
    if (!isMounted) return

    val hasDragHandleDescription = !dragHandleDescription.isNullOrEmpty()

    // Unmounts immediately and notifies the caller. When the caller then sets showSheet to false,
    // the effect finds isMounted already false, so onDismiss is not called a second time.
    ModalBottomSheet(
        onDismissRequest = {
            isMounted = false
            onDismiss()
        },
        modifier = modifier,
        sheetState = sheetState,
        sheetGesturesEnabled = isDraggable,
        shape = RoundedCornerShape(
            topStart = DesignSystem.spacings.space16,
            topEnd = DesignSystem.spacings.space16,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        containerColor = containerColor,
        scrimColor = Color.Black.copy(alpha = 0.4f),
        dragHandle = buildDragHandle(dragHandleDescription),
        contentWindowInsets = {
            if (isContentScrollable) BottomSheetDefaults.windowInsets else WindowInsets(0)
        },
        content = {
            // Focus target that takes the focus away from text fields when the sheet is dismissed.
            Spacer(
                modifier = Modifier
                    .height(0.dp)
                    .focusRequester(dismissFocusRequester)
                    .focusable()
            )
            if (!hasDragHandleDescription) {
                // The handle is drawn inside the content only when it was not passed to the
                // sheet's slot, with a null description so the Material string is used.
                DragHandle(modifier = Modifier.fillMaxWidth(), contentDescription = null)
            }
            if (isOverlayLayout) {
                // Both branches render the same Content; the overlay flag only adds the
                // LumiOverlayLayout wrapper around it.
                LumiOverlayLayout {
                    Content(
                        layout = layout,
                        params = params,
                        clearFocusOnClick = clearFocusOnContentClick,
                        isScrollable = isContentScrollable,
                    )
                }
            } else {
                Content(
                    layout = layout,
                    params = params,
                    clearFocusOnClick = clearFocusOnContentClick,
                    isScrollable = isContentScrollable,
                )
            }
        }
    )
}

private fun View.isImeVisible(): Boolean {
    // Returns false when the view has no root window insets, for example before it is attached.
    val insets = ViewCompat.getRootWindowInsets(this) ?: return false
    return insets.isVisible(WindowInsetsCompat.Type.ime())
}

// Refuses to hide the sheet while it should still be shown and reports the attempt instead.
private fun shouldAllowStateChange(
    targetValue: SheetValue,
    showSheet: Boolean,
    onMaskClick: (() -> Unit)?,
): Boolean {
    // Example: a drag or scrim tap targets Hidden while showSheet is true, so onMaskClick runs and
    // the sheet stays. Once showSheet is false, or for any other target value, the change is
    // allowed.
    if (targetValue == SheetValue.Hidden && showSheet) {
        onMaskClick?.invoke()
        return false
    } else {
        return true
    }
}

@Composable
private fun buildDragHandle(description: String?): (@Composable () -> Unit)? =
    if (description.isNullOrEmpty()) {
        null
    } else {
        {
            DragHandle(contentDescription = description)
        }
    }

/**
 * These values must equal the literal ids searched in CenteredTitleTopBarMeasurePolicy. If they
 * differ, find returns null and that slot is neither measured nor placed.
 */
private const val LAYOUT_ID_START = "start_item"
private const val LAYOUT_ID_CENTER = "center_item"
private const val LAYOUT_ID_END = "end_item"
