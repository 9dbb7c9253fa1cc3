/*
 * Lists the consent variants the backend can ask for. Each variant pairs the exact string the
 * backend sends with a ConsentContent of localization keys. Cn and CnMinor share keys, and CnMinor
 * adds one more list entry. Kr uses its own three-entry list.
 */
package com.jallenex.cxmobile.lrp.fragment

enum class Type(
  val backendValue: String,
  val content: ConsentContent,
) {
  Cn(
    "CN",
    ConsentContent(
      "newSignIn.CNConsentHeader",
      "newSignIn.CNConsentDescription",
      listOf(
        "newSignUp.password.CNConsentOne",
        "newSignUp.password.CNConsentTwo",
        "newSignUp.password.CNConsentThree",
        "newSignUp.password.CNConsentFour",
      ),
      "newSignUp.password.CNConsentError",
      "common.continueCta",
    ),
  ),
  /**
   * Uses the same keys as Cn plus one extra list entry, giving five entries instead of four.
   */
  CnMinor(
    "CN_MINOR",
    ConsentContent(
      "newSignIn.CNConsentHeader",
      "newSignIn.CNConsentDescription",
      listOf(
        "newSignUp.password.CNConsentOne",
        "newSignUp.password.CNConsentTwo",
        "newSignUp.password.CNConsentThree",
        "newSignUp.password.CNConsentFour",
        "newSignIn.CNConsentMinorYes",
      ),
      "newSignUp.password.CNConsentError",
      "common.continueCta",
    ),
  ),
  Kr(
    "KR",
    ConsentContent(
      "newSignIn.CNConsentHeader",
      "newSignIn.CNConsentDescription",
      listOf(
        "newSignUp.password.KRConsentOne",
        "newSignUp.password.KRConsentThree",
        "newSignUp.password.KRConsentFour",
      ),
      "newSignUp.password.KRConsentOne.error",
      "common.continueCta",
    ),
  );

  companion object {
    /**
     * Uses an exact, case-sensitive comparison on the backend string, so "CN" finds Cn while "cn"
     * or any unknown value returns null.
     */
    fun findByBackendValue(backendValue: String): Type? =
      Type.values().find { it.backendValue == backendValue }
  }
}
