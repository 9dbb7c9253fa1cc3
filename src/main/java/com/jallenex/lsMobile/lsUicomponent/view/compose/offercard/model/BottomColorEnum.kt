/*
 * Names four bottom colour options: Gold, Green, Grey and Empty.
 */
package com.jallenex.lsMobile.lsUicomponent.view.compose.offercard.model

enum class BottomColorEnum {
    Gold,
    Green,
    Grey,
    Empty
}
