/*
 * Where loading a section of a page stands: loading, loaded, or failed with the message to show.
 */
package com.jallenex.lsMobile.lsUicomponent.view.compose.loading

sealed class LoadingState {
    object Loading : LoadingState()

    object Loaded : LoadingState()

    data class Error(val errorMessage: String?) : LoadingState()
}
