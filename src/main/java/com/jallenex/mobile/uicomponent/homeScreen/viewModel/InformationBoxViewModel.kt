/*
 * The texts of an InformationBox: its title and its body, both HTML that may hold links.
 */
package com.jallenex.mobile.uicomponent.homeScreen.viewModel

class InformationBoxViewModel(
    val title: String = "",
    val content: String = ""
)
