/*
 * The state of a home-screen strip's data, which picks what HomeScreenSwippableContainer shows:
 * the loading slot, the error slot or, once completed, the children.
 */
package com.jallenex.mobile.uicomponent.homeScreen

enum class HomeScreenContainerStatus {
    LOADING,
    ERROR,
    COMPLETED
}
