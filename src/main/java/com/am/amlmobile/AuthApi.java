package com.am.amlmobile;

import com.am.amlmobile.login.models.LoginResponse;

import retrofit2.v.v;

/**
 * Member id and pin go in fields named "username" and "password", and every call sends the client
 * id and secret. Only getToken sends X-EncryptedKey. revokeToken takes the access token, not the
 * refresh token.
 */
public interface AuthApi {
	/**
	 * Get ¥access_token¥ and ¥refresh_token¥ by login
	 */
	@retrofit2.v.e_2
	@retrofit2.v.m
	retrofit2.b_2<LoginResponse> getToken(@v String url,
      @retrofit2.v.i_2("X-EncryptedKey") String encryptedKey,
      @retrofit2.v.c_2("username") String memberId,
      @retrofit2.v.c_2("password") String pin,
      @retrofit2.v.c_2("client_id") String clientId,
      @retrofit2.v.c_2("client_secret") String clientSecret,
      @retrofit2.v.c_2("lang") String language,
      @retrofit2.v.c_2("grant_type") String grantType);

	/**
	 * Refresh to get new ¥access_token¥ and ¥refresh_token¥ using refresh token
	 */
	@retrofit2.v.e_2
	@retrofit2.v.m
	j.d_2<retrofit2.q<Object>> refreshToken(@v String url,
      @retrofit2.v.c_2("refresh_token") String refreshToken,
      @retrofit2.v.c_2("client_id") String clientId,
      @retrofit2.v.c_2("client_secret") String clientSecret,
      @retrofit2.v.c_2("grant_type") String grantType);

	/**
	 * Revoke current token
	 */
	@retrofit2.v.e_2
	@retrofit2.v.m
	j.d_2<retrofit2.q<Object>> revokeToken(@v String url,
      @retrofit2.v.c_2("access_token") String accessToken,
      @retrofit2.v.c_2("client_id") String clientId,
      @retrofit2.v.c_2("client_secret") String clientSecret,
      @retrofit2.v.c_2("grant_type") String grantType);
}
