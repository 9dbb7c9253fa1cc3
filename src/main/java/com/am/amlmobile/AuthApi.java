/*
 * Declares the Retrofit calls for logging in, refreshing and revoking tokens. Each call posts form
 * fields to a URL the caller passes in. Login returns a Call of the parsed LoginResponse. Refresh
 * and revoke return Observables of the raw Response, so the caller reads the HTTP status and body
 * itself.
 */
package com.am.amlmobile;

import com.am.amlmobile.login.models.LoginResponse;

import retrofit2.http.Url;

/**
 * Only getToken sends the X-EncryptedKey header. Refresh and revoke send just the token, the
 * client credentials and the grant type.
 */
public interface AuthApi {
	/**
	 * Get ¥access_token¥ and ¥refresh_token¥ by login
	 */
	@retrofit2.http.FormUrlEncoded
	@retrofit2.http.POST
	retrofit2.Call<LoginResponse> getToken(@Url String url,
      @retrofit2.http.Header("X-EncryptedKey") String encryptedKey,
      @retrofit2.http.Field("username") String memberId,
      @retrofit2.http.Field("password") String pin,
      @retrofit2.http.Field("client_id") String clientId,
      @retrofit2.http.Field("client_secret") String clientSecret,
      @retrofit2.http.Field("lang") String language,
      @retrofit2.http.Field("grant_type") String grantType);

	/**
	 * Refresh to get new ¥access_token¥ and ¥refresh_token¥ using refresh token
	 */
	@retrofit2.http.FormUrlEncoded
	@retrofit2.http.POST
	rx.Observable<retrofit2.Response<Object>> refreshToken(@Url String url,
      @retrofit2.http.Field("refresh_token") String refreshToken,
      @retrofit2.http.Field("client_id") String clientId,
      @retrofit2.http.Field("client_secret") String clientSecret,
      @retrofit2.http.Field("grant_type") String grantType);

	/**
	 * Revoke current token
	 */
	@retrofit2.http.FormUrlEncoded
	@retrofit2.http.POST
	rx.Observable<retrofit2.Response<Object>> revokeToken(@Url String url,
      @retrofit2.http.Field("access_token") String accessToken,
      @retrofit2.http.Field("client_id") String clientId,
      @retrofit2.http.Field("client_secret") String clientSecret,
      @retrofit2.http.Field("grant_type") String grantType);
}
