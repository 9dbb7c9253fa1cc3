package com.am.amlmobile.view.lstutorialcomponent

/**
 * One page of a tutorial: its title and text, the Lottie animation it plays (an asset file name,
 * or a URL), and the labels of its primary and secondary buttons.
 */
data class LSTutorialItem(
    val title: String = "",
    val description: String = "",
    val animation: String? = null,
    val primaryButtonText: String = "",
    val secondaryButtonText: String = ""
)
