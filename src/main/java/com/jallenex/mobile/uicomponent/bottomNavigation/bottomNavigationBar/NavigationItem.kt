/*
 * Holds the settings for one bottom navigation bar item: its route, title, optional accessibility
 * text, image and text styling for the selected and normal states, a circle animation color and
 * two behaviour flags, with default colors and fonts taken from R.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar

import android.util.Size
import com.jallenex.mobile.uicomponent.R

/**
 * As a data class it compares by value, and copy() can derive a variant that changes only some
 * defaults.
 */
data class NavigationItem(
    val route: String,
    val title: String,
    val accessibility: String? = null,
    val imageSize: Size? = null,
    val selectedImageRes: Int? = null,
    val selectedImageUrl: String? = null,
    val selectedTextColor: Int = R.color.navigation_bar_selected_text,
    val selectedTextFont: Int = R.font.gt_walsheim_bold,
    val selectedTextSizeSP: Int = 10,
    val normalImageRes: Int? = null,
    val normalImageUrl: String? = null,
    val normalTextColor: Int = R.color.navigation_bar_unselected_text,
    val normalTextFont: Int = R.font.gt_walsheim_regular,
    val normalTextSizeSP: Int = 10,
    val animationCircleColor: Int = R.color.bottom_sheet_progress_bar_color,
    val autoHideBottomBar: Boolean = false,
    val canSelected: Boolean = true
)
