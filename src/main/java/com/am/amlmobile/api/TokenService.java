/*
 * Obtains, refreshes and revokes login tokens from two gateways, dataPowerApi and apiMgmtApi. For
 * password logins, the password is encrypted with CryptoUtils.encryptForGateway for the chosen
 * TokenType, and both parts of the resulting pair are sent in the token request. Refresh and
 * revoke call both gateways in parallel and emit one ResponseHolder that carries the DataPower
 * response and the API management response.
 */
package com.am.amlmobile.api;

import android.content.Context;

import com.am.amlmobile.AuthApi;
import com.am.amlmobile.UrlBuilder;
import com.am.amlmobile.auth.AuthService;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.login.models.LoginResponse;
import com.am.amlmobile.login.models.ResponseHolder;
import com.am.amlmobile.login.models.StringPair;
import com.am.amlmobile.util.CryptoUtils;

import rx.Subscriber;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

public class TokenService extends BaseApiService {

	/**
	 * Selects which gateway CryptoUtils.encryptForGateway prepares the password for.
	 */
	public enum TokenType {
		DATA_POWER,
		API_MGMT
	}

	private AuthApi dataPowerApi;
	private AuthService apiMgmtApi;

    public TokenService(AuthApi dataPowerApi, AuthService apiMgmtApi, Context context) {
        super(context);
        this.dataPowerApi = dataPowerApi;
		this.apiMgmtApi = apiMgmtApi;
    }

	public void getApiMgmtToken(String username, String password, Callback<LoginResponse> callback) throws DataPowerException {
		StringPair encryptedParam = CryptoUtils.encryptForGateway(context, password, TokenType.API_MGMT);
		// The pair's second value comes before the username and its first value after it; swapping
		// them would send mismatched fields.
		apiMgmtApi.getToken(UrlBuilder.getApiMgmtGetTokenUrl(), "member", encryptedParam.getSecond(), username,
				encryptedParam.getFirst(), "CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER", "EN", "password")
				.enqueue(callback);
	}

	/**
	 * Works like getApiMgmtToken but for DataPower, with TokenType.DATA_POWER, the login URL and
	 * no "member" argument.
	 */
	public void getDpToken(String username, String password, Callback<LoginResponse> callback) throws DataPowerException {
		StringPair encryptedParam = CryptoUtils.encryptForGateway(context, password, TokenType.DATA_POWER);
		dataPowerApi.getToken(UrlBuilder.getLoginUrl(), encryptedParam.getSecond(), username,
				encryptedParam.getFirst(), "CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER", "EN", "password")
				.enqueue(callback);
	}

	public void refreshToken(String refreshTokenDP, String refreshTokenApiMgmt, final Subscriber<ResponseHolder<Object>> subscriber)
			throws DataPowerException {
		// Each source emits a Retrofit Response wrapper, so an HTTP error status arrives as a
		// value for the holder rather than as onError; only failures such as network errors end
		// the zip.
		List<Observable<Response<Object>>> listObservable = new ArrayList<>();
		listObservable.add(dataPowerApi.refreshToken(UrlBuilder.getRefreshUrl(),
				refreshTokenDP, "CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER",
				"refresh_token").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
		listObservable.add(apiMgmtApi.refreshToken(UrlBuilder.getApiMgmtGetTokenUrl(),
				refreshTokenApiMgmt, "CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER",
				"refresh_token").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));

		// zip delivers args in list order, so args[0] is the DataPower reply and args[1] the API
		// management reply, which is what the unchecked casts rely on.
		Observable.zip(listObservable, new FuncN<ResponseHolder<Object>>() {
			@Override
			public ResponseHolder<Object> call(Object... args) {
				ResponseHolder<Object> combinedResponseHolder = new ResponseHolder<>();
				combinedResponseHolder.setDpResponse((Response<Object>) args[0]);
				if (args.length > 1) {
					Response<Object> objOcsGuestTokenResponse = (Response<Object>) args[1];
					combinedResponseHolder.setApiMgmtResponse(objOcsGuestTokenResponse);
				}

				return combinedResponseHolder;
			}
		}).subscribe(subscriber);
	}

	/**
	 * Revokes both tokens in parallel, with the same zip and holder layout as refreshToken,
	 * sending the same revoke string to each gateway's revoke URL.
	 */
	public void revokeToken(String revokeTokenDP, String revokeTokenApiMgmt, final Subscriber<ResponseHolder<Object>> subscriber)
			throws DataPowerException {
		List<Observable<Response<Object>>> listObservable = new ArrayList<>();
		listObservable.add(dataPowerApi.revokeToken(UrlBuilder.getLogoutUrl(),
				revokeTokenDP, "CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER",
				"urn:ibm:datapower:client:revoke").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));

		listObservable.add(apiMgmtApi.revokeToken(UrlBuilder.getApiMgmtRevokeTokenUrl(),
				revokeTokenApiMgmt, "CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER",
				"urn:ibm:datapower:client:revoke").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));

		Observable.zip(listObservable, new FuncN<ResponseHolder<Object>>() {
			@Override
			public ResponseHolder<Object> call(Object... args) {
				ResponseHolder<Object> combinedResponseHolder = new ResponseHolder<>();
				combinedResponseHolder.setDpResponse((Response<Object>) args[0]);
				if (args.length > 1) {
					Response<Object> objOcsGuestTokenResponse = (Response<Object>) args[1];
					combinedResponseHolder.setApiMgmtResponse(objOcsGuestTokenResponse);
				}

				return combinedResponseHolder;
			}
		}).subscribe(subscriber);
	}
}
