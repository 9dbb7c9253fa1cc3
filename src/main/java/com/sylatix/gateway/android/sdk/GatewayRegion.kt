package com.sylatix.gateway.android.sdk

/**
 * Defines the various MPGS regional endpoints.
 */
enum class GatewayRegion(prefix: String) {

  /** Asia Pacific **/
  ASIA_PACIFIC("ap.gateway.sylatix.com"),

  /** Europe/Middle East **/
  EUROPE("eu.gateway.sylatix.com"),

  /** North America **/
  NORTH_AMERICA("na.gateway.sylatix.com"),

  /** India **/
  INDIA("in.gateway.sylatix.com"),

  /** China **/
  CHINA("gateway.sspriceless.cn"),

  /** Merchant test environment. **/
  MTF("mtf.gateway.sylatix.com"),

  /**
   * QA01 to QA07 differ only in host; for example, QA01's API root is its qa01 host with the https
   * scheme and the /api/rest/ suffix.
   */
  QA01("qa01.gateway.sylatix.com"),

  QA02("qa02.gateway.sylatix.com"),

  QA03("qa03.gateway.sylatix.com"),

  QA04("qa04.gateway.sylatix.com"),

  QA05("qa05.gateway.sylatix.com"),

  QA06("qa06.gateway.sylatix.com"),

  QA07("qa07.gateway.sylatix.com"),

  /** Performance testing. **/
  PEAT("perf.gateway.sylatix.com"),

  /** Saudi Arabia **/
  SAUDI_ARABIA("ksa.gateway.sylatix.com");

  /** MPGS base url for the given region; the setting sylatix.gateway.url points it elsewhere (tests). */
  val baseUrl: String = System.getProperty("sylatix.gateway.url") ?: "https://$prefix"

  /** MPGS api base url for the given region. */
  val apiBaseUrl: String = "$baseUrl/api/rest/"
}
