/*
 * Holds one tier milestone, with an optional value and label, an icon flag, and a tier code that
 * defaults to SL.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model.alto

import com.jallenex.cxmobile.lrp_profile_aos.enums.TierType as TierCode

data class MemberTierMilestone(
  val value: String? = null,
  val label: String? = null,
  val tierIcon: Boolean = false,
  val tierIconCode: TierCode = TierCode.SL,
)
