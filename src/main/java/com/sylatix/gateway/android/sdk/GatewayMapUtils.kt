/*
 * Extension helpers that write card or token funding details into a GatewayMap under dotted keys,
 * read a 3-D Secure outcome back from one, and map a short region code to a GatewayRegion. The
 * card and token writers return the map that set gives back, so calls can be chained.
 */
package com.sylatix.gateway.android.sdk

@JvmOverloads
fun GatewayMap.addCardInfo(
  ccn: String,
  ccv: String,
  month: String,
  year: String,
  cardName: String? = null
): GatewayMap {
  // The name on card is written only when one is given; a null name leaves any existing nameOnCard
  // value as it was.
  if (cardName != null) {
    set("sourceOfFunds.provided.card.nameOnCard", cardName)
  }

  return set("sourceOfFunds.provided.card.number", ccn)
    .set("sourceOfFunds.provided.card.securityCode", ccv)
    .set("sourceOfFunds.provided.card.expiry.month", month)
    .set("sourceOfFunds.provided.card.expiry.year", year)
    .set("sourceOfFunds.type", "CARD")
}

fun GatewayMap.addToken(token: String): GatewayMap = set("sourceOfFunds.token", token)

fun GatewayMap?.is3DSFailed(): Boolean {
  // Each read is wrapped so that a throwing get or a non-String value becomes null instead of an
  // exception; a null receiver makes every read null, so the result is false.
  val summaryStatus = try {
    this?.get("summaryStatus") as? String
  } catch (_: Throwable) {
    null
  }

  val responseRecommendation = try {
    this?.get("response.gatewayRecommendation") as? String
  } catch (_: Throwable) {
    null
  }

  val threeDSSummaryStatus = try {
    this?.get("3DSecure.summaryStatus") as? String
  } catch (_: Throwable) {
    null
  }

  val gatewayRecommendation = try {
    this?.get("gatewayRecommendation") as? String
  } catch (_: Throwable) {
    null
  }

  // Comparisons ignore case, so a gatewayRecommendation of "do_not_proceed" still counts as failed;
  // any one of the four matches is enough.
  return "DO_NOT_PROCEED".equals(gatewayRecommendation, true)
      || "DO_NOT_PROCEED".equals(responseRecommendation, true)
      || "AUTHENTICATION_FAILED".equals(threeDSSummaryStatus, true)
      || "AUTHENTICATION_FAILED".equals(summaryStatus, true)
}

fun String?.toMPGSRegion(): GatewayRegion {
  // The match is case-sensitive: null, "AP" or "in" all fall back to ASIA_PACIFIC.
  return when (this) {
    "ap" -> GatewayRegion.ASIA_PACIFIC
    "na" -> GatewayRegion.NORTH_AMERICA
    "eu" -> GatewayRegion.EUROPE
    "test" -> GatewayRegion.MTF
    else -> GatewayRegion.ASIA_PACIFIC
  }
}
