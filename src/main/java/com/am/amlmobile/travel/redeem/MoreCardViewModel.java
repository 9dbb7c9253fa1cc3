package com.am.amlmobile.travel.redeem;

/**
 * The "more destinations" card at the end of the grab-and-fly strip. It shows fixed text and only
 * reports its tap, so it carries no state.
 */
public class MoreCardViewModel {
}
