package com.jallenex.mobile.uicomponent.cxRatingFlow.dataModel

/**
 * What the rating view has recorded: the chosen score (1 to 5, 0 before any star is tapped) and
 * the follow-up reason picked in the radio group (1 to 3, 0 while none is picked).
 */
class RatingModel {
    var starNumber: Int = 0
    var optionalDetailReason: Int = 0
}
