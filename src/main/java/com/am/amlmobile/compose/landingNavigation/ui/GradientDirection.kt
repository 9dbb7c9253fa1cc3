/*
 * Two axes a gradient can run along: horizontal or vertical.
 */
package com.am.amlmobile.compose.landingNavigation.ui

enum class GradientDirection {
    HORIZONTAL,

    VERTICAL
}
