/*
 * Fetches expiry-policy FAQs, the policy activation date and the account balance overview through
 * two API services, and publishes each result as a Resource on one of four MutableLiveData streams
 * that the view model relays. Each fetch publishes a loading state first, and its asynchronous
 * callback then replaces it with success or error. Errors carry the HTTP code, or 0 when no
 * response arrived, the request's correlation id and a label holding the message to show. setValue
 * must run on the main thread, so the constructor and fetch methods must be called there and the
 * callbacks delivered there.
 */
package com.am.amlmobile.profile.expirypolicy.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.am.R;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.livedata.Resource;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.login.models.ErrorResponse;
import com.am.amlmobile.models.ResponseError;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.pillars.models.PillarLabelInfo;
import com.am.amlmobile.profile.expirypolicy.model.ActivationDateResponse;
import com.am.amlmobile.profile.expirypolicy.model.FaqItem;
import com.am.amlmobile.profile.expirypolicy.model.FaqListResponse;
import com.am.amlmobile.profile.expirypolicy.model.ServerErrorMessage;
import com.am.amlmobile.profile.models.MilesAccountInfo;
import com.am.amlmobile.preferences.AppPreferences;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpiryPolicyRepository {

    /**
     * Separate streams per FAQ flag let both FAQ variants be loaded and shown independently;
     * getExpiryPolicyFaqList picks which one a fetch writes to.
     */
    private final MutableLiveData<Resource<List<FaqItem>>> hasOldBucketsFaqListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<FaqItem>>> noOldBucketsFaqListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<MilesAccountInfo>> accountBalanceOverviewLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<String>> expiryPolicyActivationDateLiveData = new MutableLiveData<>();

    private Context context;
    private LoyaltyService accountBalanceApi;
    private LoginManager session;
    private MainApiService expiryPolicyApi;

    public ExpiryPolicyRepository(Context context, LoyaltyService accountBalanceApi, LoginManager session, MainApiService expiryPolicyApi) {
        this.context = context;
        this.accountBalanceApi = accountBalanceApi;
        this.session = session;
        this.expiryPolicyApi = expiryPolicyApi;

        // Seeding every stream with null means the view model's mediators, once observed, deliver
        // null before any fetch has run.
        initLiveData();
    }

    public MutableLiveData<Resource<MilesAccountInfo>> getAccountBalanceOverviewLiveData() {
        return accountBalanceOverviewLiveData;
    }

    public MutableLiveData<Resource<String>> getExpiryPolicyActivationDateLiveData() {
        return expiryPolicyActivationDateLiveData;
    }

    public MutableLiveData<Resource<List<FaqItem>>> getExpiryPolicyFaqList(boolean withOldBuckets) {
        if(withOldBuckets) {
            return hasOldBucketsFaqListLiveData;
        }else {
            return noOldBucketsFaqListLiveData;
        }
    }

    private void initLiveData() {
        hasOldBucketsFaqListLiveData.setValue(null);
        noOldBucketsFaqListLiveData.setValue(null);
        accountBalanceOverviewLiveData.setValue(null);
        expiryPolicyActivationDateLiveData.setValue(null);
    }

    public void fetchExpiryPolicyFaqs(boolean withOldBuckets) {
        List<FaqItem> lastData = null;
        if (getExpiryPolicyFaqList(withOldBuckets).getValue() != null) {
            lastData = getExpiryPolicyFaqList(withOldBuckets).getValue().getData();
        }
        // Loading keeps the last list, if any, so a reload can keep showing old FAQs; after a
        // success with 5 items, a refresh publishes loading with those 5.
        getExpiryPolicyFaqList(withOldBuckets).setValue(Resource.loading(lastData));
        String language = AppPreferences.getCurrentLanguage(context).getCode();

        expiryPolicyApi.getExpiryPolicyFaqList(new Callback<FaqListResponse>() {
            @Override
            public void onResponse(Call<FaqListResponse> call, Response<FaqListResponse> response) {
                // The id is read from the outgoing request's headers, so it is null when the
                // request did not carry that header.
                String correlationId = call.request().header("X-correlationId");
                if (response.isSuccessful()) {
                    FaqListResponse faqListResponse = response.body();
                    List<FaqItem> faqItems = new ArrayList<>();
                    // A missing body or missing faqList yields success with an empty list rather
                    // than null, so consumers can iterate the data without a null check.
                    if (faqListResponse != null && faqListResponse.getFaqList() != null) {
                        faqItems.addAll(faqListResponse.getFaqList());
                    }
                    getExpiryPolicyFaqList(withOldBuckets).setValue(Resource.success(response.code(), faqItems, correlationId));

                } else {
                    // Any non-2xx status gets the generic server-error text; the error body is not
                    // read here, unlike in fetchAccountBalanceOverview.
                    PillarLabelInfo responseError = new PillarLabelInfo();
                    responseError.setSubtitle(context.getString(R.string.alert_misc_serverError));
                    getExpiryPolicyFaqList(withOldBuckets).setValue(Resource.error(response.code(), null, correlationId, responseError));
                }
            }

            @Override
            public void onFailure(Call<FaqListResponse> call, Throwable t) {
                t.printStackTrace();
                String correlationId = call.request().header("X-correlationId");
                PillarLabelInfo responseError = new PillarLabelInfo();
                responseError.setSubtitle(context.getString(R.string.alert_misc_serverError));
                // Code 0 marks that no HTTP response was received, such as on a network failure.
                getExpiryPolicyFaqList(withOldBuckets).setValue(Resource.error(0, null, correlationId, responseError));
            }
        }, language, "mobile-v3", withOldBuckets);
    }

    public void fetchExpiryPolicyActivationDate() {
        // Unlike the other two fetches, loading here drops any earlier date instead of carrying it
        // over.
        expiryPolicyActivationDateLiveData.setValue(Resource.loading(null));

        String language = AppPreferences.getCurrentLanguage(context).getCode();

        expiryPolicyApi.getExpiryPolicyActivationDate(new Callback<ActivationDateResponse>() {
            @Override
            public void onResponse(Call<ActivationDateResponse> call, Response<ActivationDateResponse> response) {
                String correlationId = call.request().header("X-correlationId");
                if (response.isSuccessful()) {
                    ActivationDateResponse activationDateResponse = response.body();

                    // Success may carry a null date, both when the body is empty and when it has
                    // no label; the date string is passed on unparsed.
                    if (activationDateResponse != null) {
                        expiryPolicyActivationDateLiveData.setValue(Resource.success(response.code(), activationDateResponse.getActivationDate(), correlationId));

                    } else {
                        expiryPolicyActivationDateLiveData.setValue(Resource.success(response.code(), null, correlationId));
                    }

                } else {
                    PillarLabelInfo responseError = new PillarLabelInfo();
                    responseError.setSubtitle(context.getString(R.string.alert_misc_serverError));
                    expiryPolicyActivationDateLiveData.setValue(Resource.error(response.code(), null, correlationId, responseError));
                }
            }

            @Override
            public void onFailure(Call<ActivationDateResponse> call, Throwable t) {
                String correlationId = call.request().header("X-correlationId");
                PillarLabelInfo responseError = new PillarLabelInfo();
                responseError.setSubtitle(context.getString(R.string.alert_misc_serverError));
                expiryPolicyActivationDateLiveData.setValue(Resource.error(0, null, correlationId, responseError));
            }
        }, language);
    }

    public void fetchAccountBalanceOverview() {

        // As with the FAQs, the previous balance stays in the loading state so it can stay on
        // screen during a refresh.
        MilesAccountInfo lastData = null;
        if (accountBalanceOverviewLiveData.getValue() != null) {
            lastData = accountBalanceOverviewLiveData.getValue().getData();
        }
        accountBalanceOverviewLiveData.setValue(Resource.loading(lastData));

        // The catch below handles UnsupportedEncodingException and DataPowerException thrown
        // synchronously while the call and its member id and authorization arguments are set up;
        // errors from the request itself arrive in onFailure.
        try {
            accountBalanceApi.getAccountBalanceOverview(new Callback<MilesAccountInfo>() {
                @Override
                public void onResponse(Call<MilesAccountInfo> call, Response<MilesAccountInfo> response) {
                    String correlationId = call.request().header("X-correlationId");
                    if (response.isSuccessful()) {
                        MilesAccountInfo responseContent = response.body();
                        accountBalanceOverviewLiveData.setValue(Resource.success(response.code(), responseContent, correlationId));
                    } else {
                        String errorString = null;
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                // A response body can be read only once, so its text is captured
                                // here; a read failure leaves errorString null and leads to the
                                // generic message.
                                errorString = errorBody.string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (errorString != null) {
                            ErrorResponse errorResponse = null;
                            try {
                                // Malformed or non-JSON error text makes Gson throw, which is
                                // caught and leaves errorResponse null, so the generic message is
                                // used.
                                errorResponse = new Gson().fromJson(errorString, ErrorResponse.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (errorResponse != null
                                    && errorResponse.getResponseErrors() != null
                                    && errorResponse.getResponseErrors().size() > 0) {

                                // Only the first listed error is shown; for a 500 whose first
                                // error code is ERR_AMS_001, the result is error(500, null, id,
                                // message) with a subtitle ending in " (ERR_AMS_001)".
                                ResponseError responseError = errorResponse.getResponseErrors().get(0);
                                ServerErrorMessage pillarLabelInfo = new ServerErrorMessage(context, responseError);
                                accountBalanceOverviewLiveData.setValue(Resource.error(response.code(), null, correlationId, pillarLabelInfo));
                            } else {
                                PillarLabelInfo responseError = new PillarLabelInfo();
                                responseError.setSubtitle(context.getString(R.string.alert_misc_serverError));
                                accountBalanceOverviewLiveData.setValue(Resource.error(response.code(), null, correlationId, responseError));
                            }
                        } else {
                            PillarLabelInfo responseError = new PillarLabelInfo();
                            responseError.setSubtitle(context.getString(R.string.alert_misc_serverError));
                            accountBalanceOverviewLiveData.setValue(Resource.error(response.code(), null, correlationId, responseError));
                        }
                    }
                }

                @Override
                public void onFailure(Call<MilesAccountInfo> call, Throwable t) {

                    String correlationId = call.request().header("X-correlationId");

                    // Passing null makes ServerErrorMessage hold only the generic text, with no
                    // code appended.
                    ServerErrorMessage errorMessage = new ServerErrorMessage(context, null);
                    accountBalanceOverviewLiveData.setValue(Resource.error(0, null, correlationId, errorMessage));


                }
            }, session.getMemberId(), session.getAuthorization());


        } catch (UnsupportedEncodingException | DataPowerException error) {
            error.printStackTrace();
            ServerErrorMessage errorMessage = new ServerErrorMessage(context, null);
            // No request is at hand on this path, so the correlation id is passed as null and the
            // code as 0.
            accountBalanceOverviewLiveData.setValue(Resource.error(0, null, null, errorMessage));
        }
    }
}
