/*
 * Pairs the miles and status point screens with page indices 0 and 1.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

enum class MilesDetailContentScreen(val page: Int) {
    Miles(0),
    StatusPoint(1);

    companion object
}
