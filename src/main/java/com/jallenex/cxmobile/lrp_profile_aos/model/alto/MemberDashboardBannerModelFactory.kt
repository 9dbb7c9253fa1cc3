/*
 * Builds dashboard banner and earn-tips models from a flat list of key/value item selectors. Each
 * model field comes from looking up one key, taking the first matching selector's value and
 * passing it through a caller-supplied converter, which defaults to returning its input unchanged.
 * A missing key gives an empty string before conversion, so the converter also sees empty input.
 * The two builders share no state and can be called in any order.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model.alto

import com.jallenex.mobile.core.data.ItemSelector

object MemberDashboardBannerModelFactory {
  fun createDashboardBannerFromSelectors(
    selectors: List<ItemSelector>,
    converter: (String) -> String = { it },
  ): DashboardBannerModel =
    DashboardBannerModel(
      tag = selectors.selectorLabel("tag", converter),
      title = selectors.selectorLabel("title", converter),
      desc = selectors.selectorLabel("desc", converter),
      btnText = selectors.selectorLabel("btnText", converter),
      url = selectors.selectorLabel("url", converter),
      img = selectors.selectorLabel("img", converter),
      bannerType = selectors.selectorLabel("bannerType", converter),
      destinationType = selectors.selectorLabel("destinationType", converter),
      bannerPosition = selectors.selectorLabel("bannerPosition", converter),
    )

  /**
   * Unlike the banner builder, the button text and URL come from the keys "ctaText" and "ctaUrl",
   * not "btnText" and "url".
   */
  fun createEarnTipsFromSelectors(
    selectors: List<ItemSelector>,
    converter: (String) -> String = { it },
  ): EarnTipsModel =
    EarnTipsModel(
      title = selectors.selectorLabel("title", converter),
      desc = selectors.selectorLabel("desc", converter),
      btnText = selectors.selectorLabel("ctaText", converter),
      url = selectors.selectorLabel("ctaUrl", converter),
      destinationType = selectors.selectorLabel("destinationType", converter),
      image = selectors.selectorLabel("image", converter),
    )

  // Converts the value of the first selector with the given key, or an empty string if none matches.
  private fun List<ItemSelector>.selectorLabel(
    key: String,
    converter: (String) -> String,
  ): String {
    val value = firstOrNull { it.key == key }?.value.orEmpty()
    return converter(value)
  }
}
