/*
 * Declares three form-encoded POST calls whose full endpoint the caller passes through @Url:
 * obtaining a token from user credentials, exchanging a refresh token, and revoking an access
 * token. Retrofit generates the implementation and sends each @Field value in the request body.
 */
package com.am.amlmobile.auth;

import com.am.amlmobile.login.models.LoginResponse;



import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AuthService {

    /**
     * Returns a Call, so the caller picks execute or enqueue; Retrofit drops any field or header
     * whose argument is null.
     */
    @FormUrlEncoded
    @POST
    Call<LoginResponse> getToken(@Url String url,
                                 @Header("X-userType") String userType,
                                 @Header("X-encryptionKey") String encryptionkey,
                                 @Field("username") String username,
                                 @Field("password") String password,
                                 @Field("client_id") String clientId,
                                 @Field("client_secret") String clientSecret,
                                 @Field("lang") String lang,
                                 @Field("grant_type") String grantType);

    /**
     * Emits the whole Response rather than the body alone, so callers can read the status code and
     * headers.
     */
    @FormUrlEncoded
    @POST
    rx.Observable<Response<Object>> refreshToken(@Url String url,
                                     @Field("refresh_token") String refreshToken,
                                     @Field("client_id") String clientId,
                                     @Field("client_secret") String clientSecret,
                                     @Field("grant_type") String grantType);

    @FormUrlEncoded
    @POST
    rx.Observable<Response<Object>> revokeToken(@Url String url,
                                          @Field("access_token") String accessToken,
                                          @Field("client_id") String clientId,
                                          @Field("client_secret") String clientSecret,
                                          @Field("grant_type") String grantType);


}
