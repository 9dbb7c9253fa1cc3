/*
 * The model a carousel publication item's layout binds as its viewModel variable. Its view holder
 * (CarouselPublicationSecondaryViewHolder) only hands it to the binding and keeps it for subclasses, so it
 * carries no members of its own.
 */
package com.jallenex.mobile.uicomponent.ifepub.viewmodel

import androidx.lifecycle.ViewModel

open class CarouselPublicationSecondaryViewModel : ViewModel()
