/*
 * Wraps the loyalty endpoints of LoyaltyApi: profile, social linkage, balance and transaction
 * history, password and account recovery, award redemption and accrual lookups, claims and the
 * award finder. Most methods build a URL with UrlBuilder and enqueue one Retrofit call whose
 * result goes to the caller's callback. Airport and package lookups send a request for the
 * caller's countryCode and, when that is not "en", a second for "en", then merge the replies
 * through AirportGroupUtils before a single RxJava subscriber receives them. The profile page zips
 * three requests into one ProfilePageData, and cabin class lists are reordered in an intercepting
 * callback before the caller sees them.
 */
package com.am.amlmobile.api;

import android.content.Context;

import com.am.amlmobile.LoyaltyApi;
import com.am.amlmobile.UrlBuilder;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.login.models.ErrorResponse;
import com.am.amlmobile.login.models.LoginResult;
import com.am.amlmobile.login.models.UserPreferences;
import com.am.amlmobile.mlc2.model.SocialLinkRequest;
import com.am.amlmobile.mlc2.model.SocialLinkResponse;
import com.am.amlmobile.mlc2.model.SocialLinkage;
import com.am.amlmobile.mlc2.model.SocialLinkagesResponse;
import com.am.amlmobile.models.AirlineListResponse;
import com.am.amlmobile.models.AirportListResponse;
import com.am.amlmobile.models.CabinClassDto;
import com.am.amlmobile.models.CabinClassName;
import com.am.amlmobile.models.CabinClassResponse;
import com.am.amlmobile.models.DestinationResponse;
import com.am.amlmobile.models.FlightAwardResponse;
import com.am.amlmobile.models.LVOAirportGroup;
import com.am.amlmobile.models.LVOPackageGroup;
import com.am.amlmobile.models.ProfileResponse;
import com.am.amlmobile.models.TripTypeResponse;
import com.am.amlmobile.profile.ProfilePageData;
import com.am.amlmobile.profile.models.ClaimStatus;
import com.am.amlmobile.profile.models.MemberTransaction;
import com.am.amlmobile.profile.models.MilesAccountInfo;
import com.am.amlmobile.tools.airlineearncalculator.models.AECCabinClassResult;
import com.am.amlmobile.tools.claimmissingmiles.submission.ClaimMissingMilesResponse;
import com.am.amlmobile.util.AirportGroupUtils;
import com.am.amlmobile.preferences.AppPreferences;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoyaltyService extends BaseApiService {

	/**
	 * Retrofit interface behind every request in this class.
	 */
	private final LoyaltyApi api;

	public LoyaltyService(LoyaltyApi api, Context context) {
		super(context);
		this.api = api;
	}

	public void getMemberProfile(String accessToken, String memberProgramId, String datapowerLTPA,
								 Callback<ProfileResponse> callback) throws UnsupportedEncodingException, DataPowerException {
		// The profile URL is built from memberProgramId, and accessToken and datapowerLTPA are
		// passed alongside it; the result reaches callback asynchronously through enqueue.
		api.amlProfile(UrlBuilder.getProfileUrl(memberProgramId), accessToken, datapowerLTPA).enqueue(callback);
	}

	/**
	 * The three social linkage methods share one URL built from memberId and differ only in the
	 * LoyaltyApi method called and the payload: none, a RequestBody or a SocialLinkRequest.
	 */
	public void getSocialAccountStatus(Callback<SocialLinkagesResponse> callback, String memberId, String accessToken)
			throws UnsupportedEncodingException, DataPowerException {
		api.getSocialAccountStatus(UrlBuilder.socialAccountLinkage(memberId), accessToken).enqueue(callback);
	}

	public void linkSocialAccount(Callback<SocialLinkage> callback, String memberId, String accessToken,
								  RequestBody requestBody) throws UnsupportedEncodingException, DataPowerException {
		api.linkSocialAccount(UrlBuilder.socialAccountLinkage(memberId), accessToken, requestBody).enqueue(callback);
	}
	public void delinkSocialAccount(Callback<SocialLinkResponse> callback, String memberId, String accessToken,
								  SocialLinkRequest socialLinkRequest) throws UnsupportedEncodingException, DataPowerException {
		api.delinkSocialAccount(UrlBuilder.socialAccountLinkage(memberId), accessToken, socialLinkRequest).enqueue(callback);
	}
	public void getGooglePayJWT(Callback<ResponseBody> callback, String memberId, String accessToken)
			throws UnsupportedEncodingException, DataPowerException {
		// The reply is kept as a raw ResponseBody, so the caller reads and parses the body itself.
		api.getGooglePayJWTCall(UrlBuilder.getGooglePayJWT(memberId), accessToken).enqueue(callback);
	}
	public void getAccountBalanceOverview(Callback<MilesAccountInfo> callback, String memberId, String accessToken)
			throws UnsupportedEncodingException, DataPowerException {
		api.getAccountBalanceOverview(UrlBuilder.getAccountBalanceOverview(memberId), accessToken).enqueue(callback);
	}

	public void getTransactionHistory(Callback<MemberTransaction> callback, String memberId, String accessToken,
									  String startDate, String endDate, String pageNum)
			throws UnsupportedEncodingException, DataPowerException {
		// startDate, endDate and pageNum are passed through unchanged; their format is whatever
		// the caller supplies.
		api.getMemberTransactionCall(UrlBuilder.getMemberTransactionHistory(memberId), accessToken,
				startDate, endDate, pageNum).enqueue(callback);
	}

	/**
	 * Sends the profile, claim-missing-miles status and transaction history requests in parallel
	 * and emits one ProfilePageData once all three have answered; the same date range and page
	 * number go to both the claim status and transaction requests. If any request fails, zip ends
	 * with onError and no ProfilePageData is built.
	 */
	public void getProfilePageService(final Subscriber<ProfilePageData> subscriber, String memberId, String accessToken, String datapowerLTPA,
						 String startDate, String endDate, String pageNum) throws UnsupportedEncodingException, DataPowerException {
		// Each source subscribes on the IO scheduler and emits on the main thread, so the Func3
		// and the subscriber run on the main thread.
		Observable.zip(
				api.getProfile(UrlBuilder.getProfileUrl(memberId), accessToken, datapowerLTPA).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),

				api.getClaimMissingMilesStatus(UrlBuilder.getClaimMissingMilesStatus(memberId),
						accessToken, startDate, endDate, pageNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),

				api.getMemberTransactionObservable(UrlBuilder.getMemberTransactionHistory(memberId), accessToken,
						startDate, endDate, pageNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),

				new Func3<ProfileResponse, ClaimStatus, MemberTransaction, ProfilePageData>() {

					@Override
					public ProfilePageData call(ProfileResponse profileResponse, ClaimStatus claimStatus, MemberTransaction memberTransaction) {

						// Func3 is typed, so the sources above must stay in the order profile,
						// claim status, transactions to match these parameters.
						return new ProfilePageData(profileResponse, claimStatus, memberTransaction);
					}
				}
		).subscribe(subscriber);
	}


	public void resetPassword(Callback<ErrorResponse> callback, String contact, String userName, String password)
			throws UnsupportedEncodingException, DataPowerException {
		// userName goes into the URL, while contact and password are sent as separate arguments.
		api.resetPassword(UrlBuilder.getResetPasswordUrl(userName), contact, password).enqueue(callback);
	}

	public void forgotAccount(Callback<ErrorResponse> callback, String emailTo, String msisdn)
			throws DataPowerException {
		// Unlike most calls here, no access token is passed; emailTo and msisdn are sent as
		// separate arguments.
		api.forgotAcc(UrlBuilder.getForgotAccountUrl(), emailTo, msisdn).enqueue(callback);
	}

	public void sendSocialLinkageNotification(Callback<LoginResult> loginResultCallback, String memberId,
											  String accessToken, UserPreferences userPreferences) throws UnsupportedEncodingException, DataPowerException {
		// Posts userPreferences to the linkage notification URL for memberId, and the reply is
		// parsed as a LoginResult.
		api.sendLinkageNotification(UrlBuilder.socialAccountLinkageNotification(memberId), accessToken,
				userPreferences).enqueue(loginResultCallback);
	}

	/**
	 * Loads redemption origins for countryCode and loyaltyTierCode and emits them, grouped by
	 * AirportGroupUtils.groupAirports, in a single onNext.
	 */
	public void getRedemptionOriginList(final Subscriber<List<LVOAirportGroup>> subscriber,final String countryCode, final String loyaltyTierCode) throws DataPowerException {
		List<Observable<AirportListResponse>> listOfObservables = new ArrayList<>();
		listOfObservables.add(api.getRedemptionOriginList(UrlBuilder.getRedemptionOriginListUrl(countryCode, loyaltyTierCode)).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()));

		// also request the English list when another language is set
		if (!countryCode.equalsIgnoreCase("en"))
			listOfObservables.add(api.getRedemptionOriginList(UrlBuilder.getRedemptionOriginListUrl("en", loyaltyTierCode)).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread()));

		// When two requests were made, zip waits for both: countryCode "zh" gives args [zh reply,
		// en reply], while "en" or "EN" gives a single reply, so groupAirports receives one or two
		// responses with the localized one first.
		Observable.zip(listOfObservables, new FuncN<List<LVOAirportGroup>>() {

			@Override
			public List<LVOAirportGroup> call(Object... args) {
				List<AirportListResponse> list = new ArrayList<>();
				// The instanceof check skips anything that is not an AirportListResponse, and the
				// list keeps the request order.
				for (Object s : args) {
					if (s instanceof AirportListResponse){
						list.add((AirportListResponse) s);
					}
				}

				return AirportGroupUtils.groupAirports(list);
			}
		}).subscribe(subscriber);

	}

	/**
	 * Follows the same pattern as the origin list, with originAirportCode added to both URLs; only
	 * the language code differs between the two requests.
	 */
	public void getRedemptionDestinationList(final Subscriber<List<LVOAirportGroup>> subscriber,
                                             final String countryCode, final String originAirportCode, final String loyaltyTierCode)
			throws DataPowerException {
        List<Observable<AirportListResponse>> listOfObservables = new ArrayList<>();
        listOfObservables.add(api.getRedemptionDestinationList(
                UrlBuilder.getRedemptionDestinationListUrl(countryCode, originAirportCode, loyaltyTierCode))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));

        // also request the English list when another language is set
        if (!countryCode.equalsIgnoreCase("en"))
            listOfObservables.add(api.getRedemptionDestinationList(UrlBuilder.getRedemptionDestinationListUrl("en", originAirportCode, loyaltyTierCode))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));

        // An error from either request reaches the subscriber as onError, and nothing is grouped.
        Observable.zip(listOfObservables, new FuncN<List<LVOAirportGroup>>() {

            @Override
            public List<LVOAirportGroup> call(Object... args) {
                List<AirportListResponse> list = new ArrayList<>();
                for (Object s : args) {
                    if (s instanceof AirportListResponse) {
                        list.add((AirportListResponse) s);
                    }
                }

                return AirportGroupUtils.groupAirports(list);
            }
        }).subscribe(subscriber);
	}

	public void getRedemptionAirlineList(Callback<AirlineListResponse> callback, String countryCode,
										 String originAirportCode, String destinationAirportCode, String loyaltyTierCode)
			throws DataPowerException {
		// A single request in countryCode only, with no English companion, unlike the airport
		// lookups.
		api.getRedemptionAirlineList(UrlBuilder.getRedemptionAirlineListUrl(countryCode, originAirportCode,
				destinationAirportCode, loyaltyTierCode)).enqueue(callback);
	}

	/**
	 * Loads award packages from originIataCode to destinationIataCode in cabinClass, valid from
	 * today to tomorrow, and emits them grouped by AirportGroupUtils.groupPackages.
	 */
	public void getRedemptionPackageList(final Subscriber<List<LVOPackageGroup>> subscriber,
										 final String countryCode, final String loyaltyTierCode,
                                         String accessToken, String originIataCode, String destinationIataCode, String cabinClass)
			throws DataPowerException {
	    Calendar calendar = Calendar.getInstance();
        // Both dates use the device's default time zone and locale and are formatted as ddMMyyyy.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");

        String currentDate = sdf.format(calendar.getTime());
        // Adding one day through Calendar rolls over month and year, so the last day of a month is
        // followed by day 01 of the next month.
        calendar.add(Calendar.DATE, 1);
        String expirationDate = sdf.format(calendar.getTime());
        List<Observable<DestinationResponse>> listOfObservables = new ArrayList<>();
        // The fixed values "miles", "1", "500000" and "Ticket" are sent identically in both
        // requests; only the language code in the URL differs.
        listOfObservables.add(api.getRedemptionPackageList(
                UrlBuilder.getRedemptionPackageListUrl(countryCode, loyaltyTierCode),
                accessToken, "miles", "1", originIataCode,
                currentDate, expirationDate, destinationIataCode, cabinClass, "500000", "Ticket").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));

        // As with the airport lists, a countryCode other than "en", in any letter case, adds a
        // second request for "en".
        if (!countryCode.equalsIgnoreCase("en"))
            listOfObservables.add(api.getRedemptionPackageList(
                    UrlBuilder.getRedemptionPackageListUrl("en", loyaltyTierCode),
                    accessToken, "miles", "1", originIataCode,
                    currentDate, expirationDate, destinationIataCode, cabinClass, "500000", "Ticket").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()));

        Observable.zip(listOfObservables, new FuncN<List<LVOPackageGroup>>() {

            @Override
            public List<LVOPackageGroup> call(Object... args) {
                List<DestinationResponse> list = new ArrayList<>();
                for (Object s : args) {
                    if (s instanceof DestinationResponse) {
                        list.add((DestinationResponse) s);
                    }
                }

                // list holds one or two DestinationResponse values, the localized one first,
                // before grouping.
                return AirportGroupUtils.groupPackages(list);
            }
        }).subscribe(subscriber);
	}

	public void getRedemptionTripType(Callback<TripTypeResponse> callback, String iataCode1, String iataCode2)
			throws DataPowerException {
		// The trip type is looked up from the two IATA codes alone, with no language or tier.
		api.getRedemptionTripType(UrlBuilder.getRedemptionTripTypeUrl(iataCode1, iataCode2)).enqueue(callback);
	}

	public void submitAccrualClaim(Callback<ClaimMissingMilesResponse> callback, String memberId, String accessToken,
								   RequestBody body) throws DataPowerException {
		// The claim body is built by the caller and posted as given, together with the access
		// token.
		api.submitAccrualClaim(UrlBuilder.getAccrualSubmitClaimUrl(memberId), accessToken, body).enqueue(callback);
	}

	/**
	 * Loads accrual destinations from originIataCode for cabinClass, fetched for countryCode and,
	 * when that is not "en", also for "en", then grouped the same way as the redemption lists.
	 */
	public void getAccrualDestinationList(final Subscriber<List<LVOAirportGroup>> subscriber, final String countryCode, String originIataCode,
                                          String cabinClass) throws DataPowerException {
		List<Observable<AirportListResponse>> listOfObservables = new ArrayList<>();
		listOfObservables.add(api.getAccrualDestinationList(UrlBuilder.getAccrualDestinationListUrl(countryCode, originIataCode, cabinClass))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()));

		if (!countryCode.equalsIgnoreCase("en"))
			listOfObservables.add(api.getAccrualDestinationList(UrlBuilder.getAccrualDestinationListUrl("en", originIataCode, cabinClass))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread()));

		Observable.zip(listOfObservables, new FuncN<List<LVOAirportGroup>>() {
            @Override
            public List<LVOAirportGroup> call(Object... args) {
                List<AirportListResponse> list = new ArrayList<>();
                for (Object s : args) {
                    if (s instanceof AirportListResponse){
                        list.add((AirportListResponse) s);
                    }
                }

                return AirportGroupUtils.groupAirports(list);
            }
        }).subscribe(subscriber);
	}

	/**
	 * Loads accrual origins for cabinClass, using the same two-language fetch and grouping as
	 * getAccrualDestinationList.
	 */
	public void getAccrualOriginList(final Subscriber<List<LVOAirportGroup>> subscriber, final String countryCode, String cabinClass) throws DataPowerException {
        List<Observable<AirportListResponse>> listOfObservables = new ArrayList<>();
        listOfObservables.add(api.getAccrualOriginList(UrlBuilder.getAccrualOriginListUrl(countryCode, cabinClass))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));

        if (!countryCode.equalsIgnoreCase("en"))
            listOfObservables.add(api.getAccrualOriginList(UrlBuilder.getAccrualOriginListUrl("en", cabinClass))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()));

        Observable.zip(listOfObservables, new FuncN<List<LVOAirportGroup>>() {
            @Override
            public List<LVOAirportGroup> call(Object... args) {
                List<AirportListResponse> list = new ArrayList<>();
                for (Object s : args) {
                    if (s instanceof AirportListResponse){
                        list.add((AirportListResponse) s);
                    }
                }

                return AirportGroupUtils.groupAirports(list);
            }
        }).subscribe(subscriber);
	}

	/**
	 * Fetches accrual cabin classes and, before the caller's callback sees the reply, reorders and
	 * renames them from the list stored in AppPreferences; the context parameter is the one used
	 * to read that list.
	 */
	public void getAccrualCabinClassList(Callback<CabinClassResponse> callback, final Context context, String countryCode,
										 String originIataCode, String destinationIataCode, String tierCode) throws DataPowerException {
        // Wraps callback so that both success and failure are passed through, with the body
        // possibly rewritten first.
        Callback<CabinClassResponse> interceptedCallback = new Callback<CabinClassResponse>() {
            @Override
            public void onResponse(Call<CabinClassResponse> call, Response<CabinClassResponse> response) {
                // Unsuccessful responses and empty bodies are forwarded unchanged.
                if (response.isSuccessful()) {
                    CabinClassResponse object = response.body();
                    if (object != null) {
                        List<CabinClassDto> cabinClassList = object.getCabinClassList();
                        List<CabinClassName> cabinClassNameList = AppPreferences.getCabinClassNameList(context);

                        // order the cabin classes by the stored name list and apply those names; unmatched ones go last
                        if (cabinClassNameList != null) {
                            // For each stored name, the first DTO with the same code takes that
                            // name and moves into tempCabinClassList; a server list [F, J, Y] with
                            // stored names [Y, J] becomes [Y, J] renamed, then F appended, giving
                            // [Y, J, F].
                            List<CabinClassDto> tempCabinClassList = new ArrayList<>();
                            for (CabinClassName cabinClassName : cabinClassNameList) {
                                for (CabinClassDto cabinClass : cabinClassList) {
                                    if (cabinClass.getCabinClassCode().equals(cabinClassName.getCode())) {
                                        cabinClass.setCabinClassName(cabinClassName.getName());
                                        // Removing the match stops it from matching a later stored
                                        // name, and the break right after keeps the for-each from
                                        // continuing over the list it just changed.
                                        cabinClassList.remove(cabinClass);
                                        tempCabinClassList.add(cabinClass);
                                        break;
                                    }
                                }
                            }
                            // Codes with no stored name keep their server order and name and go at
                            // the end.
                            tempCabinClassList.addAll(cabinClassList);
                            object.setCabinClassList(tempCabinClassList);
                        }
                    }
                }
                // Called whether or not the body was reordered, so the caller always receives the
                // original Call and Response objects.
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<CabinClassResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        };

        // tierCode is sent apart from the URL, which carries countryCode and both IATA codes.
        api.getAccrualCabinClassList(UrlBuilder.getAccrualCabinClassListUrl(countryCode, originIataCode, destinationIataCode),
				tierCode).enqueue(interceptedCallback);
	}

	public void getAccrualCalculator(Callback<AECCabinClassResult> callback, String countryCode, String originIataCode,
									 String destinationIataCode, String cabinClass) throws DataPowerException {
		// cabinClass is likewise sent apart from the URL.
		api.getAccrualCalculator(UrlBuilder.getAccrualCalculatorUrl(countryCode, originIataCode, destinationIataCode),
				cabinClass).enqueue(callback);
	}

	public void confirmClaimMissingMilesOtherAirlines(Callback<ClaimMissingMilesResponse> callback, String airlineCode,
													  String airlineMemberId, RequestBody requestBody, String loyaltyMemberId)
			throws UnsupportedEncodingException, DataPowerException {
		// The member ids come before the URL in this LoyaltyApi call, unlike most calls in this
		// class.
		api.confirmClaimMissingMiles(airlineMemberId, loyaltyMemberId,
				UrlBuilder.getConfirmClaimMissingMilesOtherAirlines(airlineCode), requestBody).enqueue(callback);
	}

	public void getFlightAwardFinderResult(Callback<FlightAwardResponse> callback, String countryCode, String sessionId,
										   String celebrateJourneyId, String destinationIataCodes,
										   String numberOfFlightResult, String numberOfMilesLevels, String headerUserName) throws DataPowerException {
		// Only countryCode and celebrateJourneyId go into the URL; the session id, destination
		// codes, the two counts and headerUserName are passed as separate arguments.
		api.getFlightAwardFinderResult(UrlBuilder.getFlightAwardFinderResultUrl(countryCode, celebrateJourneyId) ,sessionId, destinationIataCodes, numberOfFlightResult,
				numberOfMilesLevels, headerUserName).enqueue(callback);
	}
}
