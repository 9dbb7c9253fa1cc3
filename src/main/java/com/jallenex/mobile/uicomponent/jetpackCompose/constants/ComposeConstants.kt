/*
 * Shared constants for the Compose components: durations for header and visibility animations,
 * integer codes for scroll direction, a function-name string, an over-scroll area, card swipe
 * image paddings converted with toPx, and dp paddings and border sizes.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.constants

import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.extensions.toPx

const val HEADER_ANIMATION_VISIBILITY_DURATION = 200

const val ANIMATION_VISIBILITY_DURATION = 200

const val NO_DATA = ""

const val ANIMATION_DURATION = 250

//to act as indicator for scrollY direction
const val SCROLL_DOWN = 0

const val SCROLL_UP = 1

/**
 * The three direction codes are distinct integers, so a stored direction can be checked with a
 * plain equality test.
 */
const val SCROLL_NEUTRAL = 2

const val FUNC_NAME = "ownTabIndicatorOffset"

val OVER_SCROLL_AREA = 10f

val CARD_SWIPE_IMAGE_VERTICAL_PADDING = 16.toPx
val CARD_SWIPE_IMAGE_RIGHT_PADDING = 68.toPx
val CARD_SWIPE_IMAGE_LEFT_PADDING = 69.toPx

val PADDING_0 = 0.dp
val PADDING_4 = 4.dp
val PADDING_8 = 8.dp
val PADDING_7 = 7.dp
val PADDING_11 = 11.dp
val PADDING_16 = 16.dp
val PADDING_24 = 24.dp

/**
 * The shape size reuses the 8 dp padding value.
 */
val SHAPE_8 = PADDING_8
val BORDER_1 = 1.dp
