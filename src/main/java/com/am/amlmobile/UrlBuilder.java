/*
 * Builds the URLs the app uses. Web-page links get the language code filled in. API paths get
 * member, language, airline, route or ticket-type values put into their placeholders. Every API
 * path goes through applyAkamaiToken, which adds the AkamaiToken result as a query string, so
 * those methods can throw DataPowerException. Methods that URL-encode the member id also declare
 * UnsupportedEncodingException. Page links use either a fixed host or site().
 */
package com.am.amlmobile;

import com.am.amlmobile.akamai.AkamaiToken;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.promotion.home.apimodel.Category;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {
  /**
   * The site of the pages that the settings fetch; the "site.url" setting points it at another
   * server (the server replacement, where the site can't be reached).
   */
  private static String site() {
    // System.getProperty returns the default host when "site.url" is unset. That default is the
    // same host the fixed-link methods write out.
    return System.getProperty("site.url", "https://www.rewards-portal.example");
  }

  /**
   * The category code is matched against five codes, ignoring case. For example, code "AIR" with
   * language "en" gives .../en/earn-rewards/airlines.html. category must not be null, since
   * getCode() is called on it.
   */
  public static String getEarnMilesUrl(Category category, String language) {
    if ("air".equalsIgnoreCase(category.getCode())) {
      return "https://www.rewards-portal.example/{language}/earn-rewards/airlines.html".replace("{language}", language);
    } else if ("finance".equalsIgnoreCase(category.getCode())) {
      return "https://www.rewards-portal.example/{language}/earn-rewards/finance-insurance.html".replace("{language}", language);
    } else if ("car-transport".equalsIgnoreCase(category.getCode())) {
      return "https://www.rewards-portal.example/{language}/earn-rewards/cars-transport.html".replace("{language}", language);
    } else if ("professional-service".equalsIgnoreCase(category.getCode())) {
      // The code "professional-service" leads to the living-wellness page.
      return "https://www.rewards-portal.example/{language}/earn-rewards/living-wellness.html".replace("{language}", language);
    } else if ("telecoms".equalsIgnoreCase(category.getCode())) {
      return "https://www.rewards-portal.example/{language}/earn-rewards/telecoms.html".replace("{language}", language);
    }
    // Any other code returns null, so callers must check the result before loading it.
    return null;
  }

  /**
   * Apply Akamai token to an url and return a new one.
   */
  private static String applyAkamaiToken(String url) throws DataPowerException {
    // The token is made from the bare path, before any query string is added.
    String akamai = AkamaiToken.generateToken(url);
    // An empty token leaves the path unchanged. With token "abc", "/refresh" becomes
    // "/refresh?abc".
    if (!akamai.isEmpty()) {
      // A "?" is added directly, which needs a path with no query yet. Every path built in this
      // class has none.
      url += "?" + akamai;
    }

    return url;
  }

  public static String getDisclaimerUrl(String languageCode) {
    // Only the path part goes through replace, because the call attaches to the literal before the
    // + joins it. site() is put in front unchanged, so "en" gives site() + "/en/disclaimer.html".
    return site() + "/{language}/disclaimer.html".replace("{language}", languageCode);
  }

  public static String getEnrolmentUrl(String languageCode) {
    // The host here is fixed, so the "site.url" setting has no effect on this link. The same is
    // true of the sef, help-centre and missing-mileage links.
    return "https://www.rewards-portal.example/{language}/enrolment.html".replace("{language}", languageCode);
  }

  public static String getSefUrl(String languageCode) {
    // "/mobile" is a path segment after ".html", not part of the file name.
    return "https://www.rewards-portal.example/{language}/sef.html/mobile".replace("{language}", languageCode);
  }

  public static String getHelpCentreUrl(String languageCode) {
    return "https://www.rewards-portal.example/{language}/support/help-centre.html".replace("{language}", languageCode);
  }

  public static String getMissingMileageUrl(String languageCode) {
    return "https://www.rewards-portal.example/{language}/terms-and-conditions/service/missing-mileage-requests.html"
        .replace("{language}", languageCode);
  }

  public static String getPrivacyPolicyUrl(String languageCode) {
    return site() + "/{language}/privacy-policy.html".replace("{language}", languageCode);
  }

  public static String getAccountBalanceOverview(String memberId)
      throws DataPowerException, UnsupportedEncodingException {
    // URLEncoder uses form encoding, so a space becomes "+" and "/" becomes "%2F". "utf8" is a
    // charset alias Java accepts, but the checked UnsupportedEncodingException must still be
    // declared.
    String url = "/amskong/api/v2/{memberId}/account-balance-overview".replace(
      "{memberId}", URLEncoder.encode(memberId, "utf8"));
    url = applyAkamaiToken(url);
    return url;
  }

  public static String getAccrualCabinClassListUrl(String airlineCode, String originCode,
      String destCode) throws DataPowerException {
    // The airline, origin and destination codes are put in as given, so they must already be safe
    // in a path.
    String url = "/amskong/api/v2/accrual/airline/{airline}/origins/{origin}/destinations/{dest}" +
        "/cabinClasses";
    // For example, airline "CX", origin "HKG" and destination "LHR" give
    // .../airline/CX/origins/HKG/destinations/LHR/cabinClasses before the token is added.
    url = url.replace("{airline}", airlineCode)
        .replace("{origin}", originCode)
        .replace("{dest}", destCode);

    url = applyAkamaiToken(url);
    return url;
  }

  public static String getAccrualCalculatorUrl(String airlineCode, String originCode,
      String destCode) throws DataPowerException {
    // The path has the same shape as the cabin-class path, ending in "/calculator".
    String url = "/amskong/api/v2/accrual/airline/{airline}/origins/{origin}/destinations/{dest}" +
        "/calculator";
    url = url.replace("{airline}", airlineCode)
        .replace("{origin}", originCode)
        .replace("{dest}", destCode);

    url = applyAkamaiToken(url);
    return url;
  }

  public static String getAccrualDestinationListUrl(String language, String airlineCode,
      String originCode) throws DataPowerException {
    // The language segment comes before the airline segment here. The cabin-class and calculator
    // paths have no language segment.
    String url = "/amskong/api/v2/accrual/{language}/airline/{airline}/origins/{origin}/destinations";
    url = url.replace("{language}", language)
        .replace("{airline}", airlineCode)
        .replace("{origin}", originCode);

    url = applyAkamaiToken(url);
    return url;
  }

  public static String getAccrualOriginListUrl(String language, String airlineCode)
      throws DataPowerException {
    String url = "/amskong/api/v2/accrual/{language}/airline/{airline}/origins";
    url = url.replace("{language}", language)
        .replace("{airline}", airlineCode);

    url = applyAkamaiToken(url);
    return url;
  }

  public static String getAccrualSubmitClaimUrl(String memberId) throws DataPowerException {
    // The member id is put in as given, so the caller must pass a value that is safe in a path.
    String url = "/amskong/api/v2/member/{memberId}/accrual/claim";
    url = url.replace("{memberId}", memberId);

    url = applyAkamaiToken(url);
    return url;
  }

  public static String getApiMgmtGetTokenUrl()
      throws DataPowerException {
    // These OAuth paths take no arguments. Only the token makes two calls differ.
    String url = "/apigw-auth/v1.0/oauth2/token";
    url = applyAkamaiToken(url);
    return url;
  }

  public static String getApiMgmtRevokeTokenUrl()
      throws DataPowerException {
    String url = "/apigw-auth/v1.0/oauth2/revoke";
    url = applyAkamaiToken(url);
    return url;
  }

  public static String getCampaignCheckInURL() throws DataPowerException {
    // Campaign and push-token paths are fixed apart from the token. Their data goes in the body,
    // query or headers of each request.
    String url = "/blc-services/api/v1/check-in";
    url = applyAkamaiToken(url);
    return url;
  }

  public static String getCampaignListURL() throws DataPowerException {
    String url = "/campaign-mgmt/api/v1/view-mother-contents";
    url = applyAkamaiToken(url);
    return url;
  }

  public static String getCampaignMerchantList() throws DataPowerException {
    String url = "/campaign-mgmt/api/v1/view-child-contents";
    url = applyAkamaiToken(url);
    return url;
  }

  public static String getCampaignRecordsURL() throws DataPowerException {
    String url = "/blc-services/api/v1/view-campaign-transaction-history";
    url = applyAkamaiToken(url);
    return url;
  }

  public static String getCampaignSummaryURL() throws DataPowerException {
    String url = "/blc-services/api/v1/view-campaign-summary";
    url = applyAkamaiToken(url);
    return url;
  }

  public static String getClaimMissingMilesStatus(String memberId)
      throws DataPowerException, UnsupportedEncodingException {
    // Encoded as in getAccountBalanceOverview, so "AB 12" becomes "AB+12".
    String url = "/amskong/api/v2/member/{memberId}/airClaim/status"
        .replace("{memberId}", URLEncoder.encode(memberId, "utf8"));

    url = applyAkamaiToken(url);
    return url;
  }

  public static String getConfirmClaimMissingMilesOtherAirlines(String memberId)
      throws DataPowerException, UnsupportedEncodingException {
    // This member path has no "/api/v2" segment, unlike most member paths here.
    String url = "/amskong/member/{memberId}/airClaim/otherAirlines"
        .replace("{memberId}", URLEncoder.encode(memberId, "utf8"));

    url = applyAkamaiToken(url);

    return url;
  }

  public static String getFlightAwardFinderResultUrl(String memberId, String ticketType)
      throws DataPowerException {
    // Both values are put in as given, so they must be safe in a path.
    String url = "/amskong/api/v2/member/{memberId}/flightAwards/{ticketType}";
    url = url.replace("{memberId}", memberId)
        .replace("{ticketType}", ticketType);

    url = applyAkamaiToken(url);
    return url;
  }

  public static String getForgotAccountUrl() throws DataPowerException {
    String url = "/amskong/api/v2/member/profile/username";

    url = applyAkamaiToken(url);
    return url;
  }

  public static String getGooglePayJWT(String memberId)
      throws DataPowerException, UnsupportedEncodingException {
    String url = "/amskong/api/v1/{memberId}/membership-card/generate-android-jwt"
        .replace("{memberId}", URLEncoder.encode(memberId, "utf8"));

    url = applyAkamaiToken(url);
    return url;
  }

  public static String getLoginUrl() throws DataPowerException {
    // These are bare paths with no host, so the request's base URL decides the server.
    String url = "/v2/login";
    url = applyAkamaiToken(url);
    return url;
  }

  public static String getLoginV2Url() throws DataPowerException {
    String url = "/mlc2/token";
    url = applyAkamaiToken(url);
    return url;
  }

  public static String getLogoutUrl() throws DataPowerException {
    String url = "/logout";
    url = applyAkamaiToken(url);
    return url;
  }

  public static String getMemberTransactionHistory(String memberId)
      throws DataPowerException, UnsupportedEncodingException {
    String url = "/amskong/api/v2/member/{memberId}/transactions".replace("{memberId}",
        URLEncoder.encode(memberId, "utf8"));

    url = applyAkamaiToken(url);
    return url;
  }

  public static String getProfileUrl(String memberId)
      throws DataPowerException, UnsupportedEncodingException {
    String url = "/amskong/api/v2/member/{memberId}/profile".replace("{memberId}",
        URLEncoder.encode(memberId, "utf8"));

    url = applyAkamaiToken(url);
    return url;
  }

  public static String getRedemptionAirlineListUrl(String language, String ticketType,
      String originCode, String destCode) throws DataPowerException {
    String url = "/amskong/api/v2/redeem/{language}/{ticketType}/origins/{origin}" +
        "/destinations/{dest}/airlines";
    url = url.replace("{language}", language)
        .replace("{ticketType}", ticketType)
        .replace("{origin}", originCode)
        .replace("{dest}", destCode);

    url = applyAkamaiToken(url);
    return url;
  }

  public static String getRedemptionDestinationListUrl(String language, String ticketType,
      String originCode) throws DataPowerException {
    String url = "/amskong/api/v2/redeem/{language}/{ticketType}/origins/{origin}/destinations";
    // The ticket type comes after the language, and the route follows. The airline and
    // destination-list paths extend this same prefix.
    url = url.replace("{language}", language)
        .replace("{ticketType}", ticketType)
        .replace("{origin}", originCode);

    url = applyAkamaiToken(url);
    return url;
  }

  public static String getRedemptionOriginListUrl(String language, String ticketType)
      throws DataPowerException {
    String url = "/amskong/api/v2/redeem/{language}/{ticketType}/origins";
    url = url.replace("{language}", language)
        .replace("{ticketType}", ticketType);

    url = applyAkamaiToken(url);
    return url;
  }

  public static String getRedemptionPackageListUrl(String language, String memberId)
      throws DataPowerException {
    // The language comes before "/member" here, unlike the other member paths.
    String url = "/amskong/api/v2/{language}/member/{memberId}/flightAwards";
    url = url.replace("{language}", language)
        .replace("{memberId}", memberId);

    url = applyAkamaiToken(url);
    return url;
  }

  public static String getRedemptionTripTypeUrl(String ticketType, String airline)
      throws DataPowerException {
    // This path has no language segment, and the airline comes after the ticket type.
    String url = "/amskong/api/v2/redeem/{ticketType}/airline/{airline}/tripTypes";
    url = url.replace("{ticketType}", ticketType)
        .replace("{airline}", airline);

    url = applyAkamaiToken(url);
    return url;
  }

  public static String getRefreshUrl() throws DataPowerException {
    String url = "/refresh";
    url = applyAkamaiToken(url);
    return url;
  }

  public static String getRegisterPushTokenUrl() throws DataPowerException {
    String url = "/blc-services/api/v1/register-push-token";
    url = applyAkamaiToken(url);
    return url;
  }

  public static String getResetPasswordUrl(String memberId)
      throws DataPowerException, UnsupportedEncodingException {
    // Like the other-airlines claim path, this one has no "/api/v2" segment.
    String url = "/amskong/member/{memberId}/profile/pin"
        .replace("{memberId}", URLEncoder.encode(memberId, "utf8"));

    url = applyAkamaiToken(url);
    return url;
  }

  public static String getUnregisterPushTokenUrl() throws DataPowerException {
    String url = "/blc-services/api/v1/unregister-push-token";
    url = applyAkamaiToken(url);
    return url;
  }

  public static String getTermsUrl(String language) {
    // This link is built on site() like the disclaimer, privacy and about links, so "site.url" can
    // point it at another server.
    return site() + "/{language}/terms-and-conditions.html".replace("{language}", language);
  }

  public static String socialAccountLinkage(String memberId)
      throws DataPowerException, UnsupportedEncodingException {
    String url = "/amskong/api/v2/member/{memberId}/socialAccount/linkage"
        .replace("{memberId}", URLEncoder.encode(memberId, "utf8"));

    url = applyAkamaiToken(url);

    return url;
  }

  public static String socialAccountLinkageNotification(String memberId)
      throws DataPowerException, UnsupportedEncodingException {
    String url = "/amskong/api/v2/member/{memberId}/socialAccount/linkageNotification"
        .replace("{memberId}", URLEncoder.encode(memberId, "utf8"));

    url = applyAkamaiToken(url);

    return url;
  }

  public static String getAboutUrl(String languageCode) {
    return site() + "/{language}/about-us.html".replace("{language}", languageCode);
  }

  public static String getPartnerDetailUrl(String language, String partnerCode) {
    // partnerCode becomes the last segment after "detail.html/". For example, "en" and "CX" give
    // .../en/earn-rewards/airlines/detail.html/CX.
    String url = "https://www.rewards-portal.example/{language}/earn-rewards/airlines/detail.html/{partnerId}";
    url = url.replace("{language}", language)
        .replace("{partnerId}", partnerCode);

    return url;
  }

  public static String getProductDetailUrl(String language, String location, String productId) {
    // location sits inside the file name between "finance." and ".html". For example, location
    // "hk" and product "123" give .../product-detail.finance.hk.html/123.
    String url = "https://www.rewards-portal.example/{language}/earn-rewards/finance-insurance/product-detail.finance.{location}.html/{productId}";
    url = url.replace("{language}", language)
        .replace("{location}", location)
        .replace("{productId}", productId);

    return url;
  }
}
