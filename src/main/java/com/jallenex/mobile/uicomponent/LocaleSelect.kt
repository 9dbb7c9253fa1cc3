/*
 * Renders a grouped, scrollable locale picker and a standalone search field in Jetpack Compose.
 * LocaleSelectionScreen places a RegionList inside CXBottomSheetLayout. RegionList lazily emits
 * one RegionItem per group, and each RegionItem draws a header and then a LocaleItem row per
 * option. The selection key, fonts, tick icon, colour and click callback are passed unchanged down
 * this chain, so each row decides on its own whether it is selected by comparing its key.
 * SearchInputBox is independent: it keeps its own text state and reports each edit through
 * onInputChanged.
 */
package com.jallenex.mobile.uicomponent

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.collections.emptyList

/**
 * LocaleItem composable represents an individual locale item in a list.
 *
 * @param locale The locale item to be displayed.
 * @param onItemClick Callback function to be invoked when the item is clicked.
 * @param preSelectedLocaleKey The key of the initially selected locale.
 * @param itemTextTypeFaceResId The font resource ID for regular item text.
 * @param itemTextSelectedFontResId The font resource ID for selected item text.
 * @param selectedIconRes The drawable resource ID for the selected icon.
 * @param selectedColor The color for the selected item.
 */
@Composable
fun LocaleItem(
    locale: LocaleItem,
    onItemClick: (LocaleItem) -> Unit,
    preSelectedLocaleKey: String? = null,
    itemTextTypeFaceResId: Int = R.font.gt_walsheim_regular,
    itemTextSelectedFontResId: Int = R.font.gt_walsheim_bold,
    selectedIconRes: Int = R.drawable.icon_tick,
    selectedColor: Color = colorResource(R.color.sun_button_secondary_text),
) {
    // Remembered so the same interaction source, and with it the ripple's pressed state, survives
    // recomposition instead of being recreated on every redraw.
    val interactionSource = remember { MutableInteractionSource() }
    // The key match ignores case, so a preselected key "en" marks an item with key "EN". A null
    // key never selects anything. Because every row runs this check independently, several rows
    // whose keys match the same key would all show as selected.
    val isSelected = preSelectedLocaleKey?.equals(locale.key, ignoreCase = true) ?: false

    // The fixed 48.dp height matches the inner content: 12.dp top padding plus a 24.sp line height
    // plus 12.dp bottom padding equals 48 when the font scale is 1. At larger font scales the text
    // can be clipped by this fixed height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .height(48.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = colorResource(R.color.cx_check_box_text_disabled)),
                onClick = {
                    onItemClick(locale)
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When the row is selected, both the text and the tick use selectedColor. Otherwise the
        // text falls back to the fixed black resource.
        val defaultColor = colorResource(R.color.cx_lrp_text_color_black)
        val colorId =
            if (isSelected) {
                selectedColor
            } else {
                defaultColor
            }
        // Only the font file changes with selection; the size and line height stay the same, so
        // the row height does not shift when selection moves.
        val fontResId = if (isSelected) {
            itemTextSelectedFontResId
        } else {
            itemTextTypeFaceResId
        }

        // The 24.dp horizontal inset is the same one RegionItem uses for its header and dividers,
        // so text and separators line up.
        Row(modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp)) {
            // weight(1f) lets the label take all the width the icon does not use, which pushes the
            // tick to the trailing edge and wraps long labels rather than overlapping the icon.
            Text(
                text = locale.value,
                modifier = Modifier.weight(1f),
                color = colorId,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(fontResId)),
                lineHeight = 24.sp
            )

            // The icon is emitted only for the selected row. Unselected rows have no reserved slot
            // for it, so their text can extend to the full width.
            if (isSelected) {
                // An empty contentDescription gives the tick no spoken label; selection is shown
                // only by colour, font and this icon.
                Icon(
                    painter = painterResource(selectedIconRes), contentDescription = "",
                    modifier = Modifier
                        .size(24.dp), tint = selectedColor
                )
            }
        }
    }
}

/**
 * LocaleSelectionScreen composable displays a screen for selecting locales.
 *
 * @param modifier The modifier to be applied to the screen.
 * @param bottomSheetModifier The modifier to be applied to the bottom sheet.
 * @param title The title of the screen.
 * @param groupedList The list of grouped regions.
 * @param onItemClick Callback function to be invoked when an item is clicked.
 * @param preSelectedLocaleKey The key of the initially selected locale.
 * @param isShowBlur Indicates whether to show the blur effect for the bottom sheet.
 * @param blurCaptureView The view to capture the blur effect.
 * @param headerTextFontResId The font resource ID for the header text.
 * @param itemTextTypeFaceResId The font resource ID for item text.
 * @param itemTextSelectedFontResId The font resource ID for selected item text.
 * @param selectedIconRes The drawable resource ID for the selected icon.
 * @param selectedColor The color for the selected item.
 * @param bottomSheetCallback Composable content of the bottom sheet, given its properties.
 */
@Composable
fun LocaleSelectionScreen(
    modifier: Modifier = Modifier,
    bottomSheetModifier: Modifier = Modifier,
    title: String = "",
    groupedList: List<RegionItem> = emptyList(),
    onItemClick: (LocaleItem, () -> Unit) -> Unit,
    preSelectedLocaleKey: String = "",
    isShowBlur: Boolean = true,
    blurCaptureView: View? = null,
    headerTextFontResId: Int = R.font.gt_walsheim_regular,
    itemTextTypeFaceResId: Int = R.font.gt_walsheim_regular,
    itemTextSelectedFontResId: Int = R.font.gt_walsheim_bold,
    selectedIconRes: Int = R.drawable.icon_tick,
    selectedColor: Color = colorResource(R.color.sun_button_secondary_text),
    bottomSheetCallback: @Composable CXBottomSheetLayoutContentProp.() -> Unit
) {
    // The title, blur flag, capture view and modifiers go straight to CXBottomSheetLayout, the
    // list is passed as its content, and bottomSheetCallback is passed as its sheet content. Each
    // tap on a row calls onItemClick with the tapped LocaleItem plus a lambda whose body is empty,
    // so invoking that second argument does nothing from this screen.
    CXBottomSheetLayout(
        modifier = modifier,
        topBarTitleText = title,
        isShowBlurEffect = isShowBlur,
        blurCaptureView = blurCaptureView,
        bottomSheetModifier = bottomSheetModifier,
        bottomSheetContent = {
            RegionList(
                regionItems = groupedList,
                preSelectedLocaleKey = preSelectedLocaleKey,
                onItemClick = { locale ->
                    onItemClick(locale,
                        {

                        })
                },
                headerTextFontResId = headerTextFontResId,
                itemTextTypeFaceResId = itemTextTypeFaceResId,
                itemTextSelectedFontResId = itemTextSelectedFontResId,
                selectedIconRes = selectedIconRes,
                selectedColor = selectedColor
            )
        },
        layoutContent = { bottomSheetCallback(it) }
    )
}

/**
 * RegionItem composable represents an individual region item in a list.
 *
 * @param regionItem The region item to be displayed.
 * @param preSelectedLocaleKey The key of the initially selected locale.
 * @param onItemClick Callback function to be invoked when an item is clicked.
 * @param headerTextFontResId The font resource ID for the header text.
 * @param itemTextTypeFaceResId The font resource ID for item text.
 * @param itemTextSelectedFontResId The font resource ID for selected item text.
 * @param selectedIconRes The drawable resource ID for the selected icon.
 * @param selectedColor The color for the selected item.
 */
@Composable
fun RegionItem(
    regionItem: RegionItem,
    preSelectedLocaleKey: String = "",
    onItemClick: (LocaleItem) -> Unit,
    headerTextFontResId: Int = R.font.gt_walsheim_regular,
    itemTextTypeFaceResId: Int = R.font.gt_walsheim_regular,
    itemTextSelectedFontResId: Int = R.font.gt_walsheim_bold,
    selectedIconRes: Int = R.drawable.icon_tick,
    selectedColor: Color = colorResource(R.color.sun_button_secondary_text)
) {
    // One Column holds a whole region, header and options together. The LazyColumn therefore
    // treats each region as a single item and lays out all of that region's options at once.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The grey-background header row spans the full width, so the header band reaches both
        // edges while its text keeps the 24.dp inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.cx_grey_light_2))
        ) {
            // The header is bold, and maxLines = 3 limits how tall a long region label can make
            // the header.
            Text(
                text = regionItem.label,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 12.dp),
                color = colorResource(R.color.cx_lrp_text_color_black),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(headerTextFontResId)),
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp,
                maxLines = 3
            )
        }

        // Options are drawn in list order. An empty options list leaves only the header visible.
        regionItem.options.forEachIndexed { index, item ->
            LocaleItem(
                locale = item,
                onItemClick = onItemClick,
                preSelectedLocaleKey = preSelectedLocaleKey,
                itemTextTypeFaceResId = itemTextTypeFaceResId,
                itemTextSelectedFontResId = itemTextSelectedFontResId,
                selectedIconRes = selectedIconRes,
                selectedColor = selectedColor
            )

            // A divider goes between options only. For three options the indices are 0, 1 and 2
            // with lastIndex 2, so dividers follow 0 and 1 only, giving two dividers.
            if (index != regionItem.options.lastIndex) {
                // The padding comes before background in the modifier chain, so the 1.dp line is
                // drawn inset 24.dp on each side instead of across the full width.
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .background(colorResource(R.color.bottom_sheet_handle_color))
                )
            }
        }
    }
}

/**
 * RegionList composable displays a list of RegionItem.
 *
 * @param regionItems The list of region items to be displayed.
 * @param preSelectedLocaleKey The key of the initially selected locale.
 * @param onItemClick Callback function to be invoked when an item is clicked.
 * @param headerTextFontResId The font resource ID for the header text.
 * @param itemTextTypeFaceResId The font resource ID for item text.
 * @param itemTextSelectedFontResId The font resource ID for selected item text.
 * @param selectedIconRes The drawable resource ID for the selected icon.
 * @param selectedColor The color for the selected item.
 */
@Composable
fun RegionList(
    regionItems: List<RegionItem>,
    preSelectedLocaleKey: String = "",
    onItemClick: (LocaleItem) -> Unit,
    headerTextFontResId: Int = R.font.gt_walsheim_regular,
    itemTextTypeFaceResId: Int = R.font.gt_walsheim_regular,
    itemTextSelectedFontResId: Int = R.font.gt_walsheim_bold,
    selectedIconRes: Int = R.drawable.icon_tick,
    selectedColor: Color = colorResource(R.color.sun_button_secondary_text)
) {
    // Regions are composed lazily as they scroll into view. An empty list renders nothing. No item
    // key is given, so items are tracked by position in the list.
    LazyColumn {
        items(regionItems) { regionItem ->
            RegionItem(
                regionItem = regionItem,
                preSelectedLocaleKey = preSelectedLocaleKey,
                onItemClick = onItemClick,
                headerTextFontResId = headerTextFontResId,
                itemTextTypeFaceResId = itemTextTypeFaceResId,
                itemTextSelectedFontResId = itemTextSelectedFontResId,
                selectedIconRes = selectedIconRes,
                selectedColor = selectedColor
            )
        }
    }
}

/**
 * A text field with a floating hint and a trailing button slot. The text state lives only inside
 * this composable and is not passed in, so callers learn about changes only through
 * onInputChanged.
 */
@Composable
fun SearchInputBox(
    hint: String,
    onInputChanged: (String) -> Unit
) {
    // The state starts empty on every new entry into composition, because remember without
    // rememberSaveable does not restore the text after configuration changes.
    var textState by remember { mutableStateOf(TextFieldValue("")) }

    // Search input box
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The local state is updated first, so the hint and button branches below recompose for
        // the new text; then the plain string is reported to the caller on every keystroke.
        BasicTextField(
            value = textState,
            onValueChange = {
                textState = it
                onInputChanged(it.text)
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        )

        // Show hint when input is blank
        if (textState.text.isEmpty()) {
            // This placeholder sits over the field at the same 16.dp start inset and appears or
            // disappears instantly, unlike the animated label below.
            Text(
                text = hint,
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 16.dp),
                color = Color.Gray,
                fontSize = 16.sp
            )
        }

        // Show the hint above the text when input is not empty, with an animation
        AnimatedVisibility(
            visible = textState.text.length > 0,
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300))
        ) {
            // When text is present, the same hint is shown smaller and pinned to the top-left,
            // fading in and out over 300 ms. This label and the placeholder above never appear
            // together, because one needs empty text and the other needs non-empty text.
            Text(
                text = hint,
                modifier = Modifier.align(Alignment.TopStart).padding(start = 16.dp, top = 8.dp),
                color = Color.Gray,
                fontSize = 12.sp
            )
        }

        // Clear button or Search button
        if (textState.text.length > 0) {
            // Shown only while text exists. Clicking it resets the field's local state to an empty
            // value, which brings back the placeholder and this else-branch button.
            IconButton(
                onClick = {
                    textState = TextFieldValue("")
                    onInputChanged("")
                },
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
            }
        } else {
            // Shown only when the text is empty, so clicking it always reports an empty string to
            // onInputChanged.
            IconButton(
                onClick = {
                    onInputChanged(textState.text)
                },
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
            }
        }
    }
}
