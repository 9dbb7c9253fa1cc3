/*
 * Holds the display data and click callback for one card in CxCardSwipe. The text fields are
 * ObservableField values that default to empty strings, while the body lines sit in a plain
 * mutable list that sends no change notifications.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.viewModel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.view.CardSwipeImageResType
import com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.view.CxCardSwipe

/*
CxCardSwipe
One item of the CxCardSwipe list
 */
class CardSwipeItemViewModel : ViewModel() {
    /**
     * If left null, ShowCxCardSwipe ignores taps on this card.
     */
    var cxCardSwipeClickInterface: CxCardSwipe.CXCardSwipeClickInterface? = null
    // icon image url
    var imageUrl: ObservableField<String> = ObservableField("")
    /**
     * Defaults to CreditCardType when the caller sets nothing.
     */
    var imageType: CardSwipeImageResType =
        CardSwipeImageResType.CreditCardType
    // pillar title
    var pillarTitle: ObservableField<String> = ObservableField("")
    // card title
    var title: ObservableField<String> = ObservableField("")
    // Body text

    val body: MutableList<String> = mutableListOf()

    var linkButtonTitle: ObservableField<String> = ObservableField("")
    // Link button URL
    var linkButtonURL: ObservableField<String> = ObservableField("")


}
