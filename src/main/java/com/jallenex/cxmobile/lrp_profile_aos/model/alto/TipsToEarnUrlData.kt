/*
 * Pairs a tips-to-earn URL with a personalized destination type, and both are required.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model.alto

import com.jallenex.cxmobile.lrp_profile_aos.state.PersonalizedDestinationType as DestinationType

data class TipsToEarnUrlData(
  val url: String,
  val destinationType: DestinationType,
)
