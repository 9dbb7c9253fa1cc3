/*
 * Names the status-points bucket kinds: flight, and co-branded card enabled or disabled.
 */
package com.jallenex.cxmobile.lrp_profile_aos.state

enum class StatusPointsBucketType {
    FLIGHT,
    CO_BRANDED_CARD_ENABLE,
    CO_BRANDED_CARD_DISABLE,
}
