/*
 * Shows the final review screen of a missing-miles claim and submits it. The claim being built
 * lives on the hosting claim activity's claimController. populateSummary reads it to fill the
 * bound views, and submitClaim reads it again to build the request. A submit tap shows a loading
 * dialog and refreshes login tokens if needed. Then, on a background thread, it either sends a
 * JSON body for preferred airlines or sends an AES-encrypted payload and images with an
 * RSA-encrypted key for other airlines. Every refresh and network callback first checks unbinder,
 * which onDestroyView clears, so no late result writes to views that no longer exist.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.UrlBuilder;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.login.models.ErrorResponse;
import com.am.amlmobile.models.ResponseError;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.tools.claimmissingmiles.submission.ClaimMissingMilesRequest;
import com.am.amlmobile.tools.claimmissingmiles.submission.ClaimMissingMilesResponse;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.CryptoUtils;
import com.am.amlmobile.util.TextUtils2;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.webview.WebViewActivity;

import com.crashlytics.android.Crashlytics;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimMissingMilesClaimSummaryFragment extends BaseFragment {
    //Injected Stuff
    @Inject
    LoyaltyService amsApiClient;
    @Inject
    LoginManager loginManager;

    //Injected Views
    @BindView(R.id.tv_header_summary)
    TextView tvHeaderSummary;
    @BindView(R.id.tv_flight_no)
    TextView tvFlightNo;
    @BindView(R.id.tv_departure_code)
    TextView tvDepartureCode;
    @BindView(R.id.tv_departure_airport)
    TextView tvDepartureAirport;
    @BindView(R.id.tv_dest_code)
    TextView tvDestCode;
    @BindView(R.id.tv_dest_airport)
    TextView tvDestAirport;
    @BindView(R.id.tv_departure_date)
    TextView tvDepartureDate;
    @BindView(R.id.tv_cabin_class)
    TextView tvCabinClass;
    @BindView(R.id.tv_ticket_number)
    TextView tvTicketNumber;
    @BindView(R.id.ll_fare_class)
    LinearLayout llFareClass;
    @BindView(R.id.tv_fare_class)
    TextView tvFareClass;
    @BindView(R.id.tv_tnc_title)
    TextView tvTncTitle;
    @BindView(R.id.tv_tnc)
    TextView tvTnc;
    @BindView(R.id.ll_family_name)
    LinearLayout llFamilyName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_family_name)
    TextView tvFamilyName;
    @BindView(R.id.tv_given_name)
    TextView tvGivenName;
    @BindView(R.id.ll_upload_images)
    LinearLayout llUploadImages;
    @BindView(R.id.iv_boarding_pass)
    ImageView ivBoardingPass;
    @BindView(R.id.iv_e_ticket)
    ImageView ivETicket;

    /**
     * Non-null from onCreateView until onDestroyView; the asynchronous callbacks treat null as the
     * sign that the views are gone.
     */
    private Unbinder unbinder;
    /**
     * Non-null exactly while a submission is in progress; showLoadingDialog, dismissLoadingDialog
     * and isBackHandled all key off it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Read once in onCreate; only used to choose the language of the terms page URL.
     */
    private Language language;

    //Custom classes
    public class ConfirmClaimRequest {
        @SerializedName("data")
        String data;
        @SerializedName("eTicket")
        String eTicket;
        @SerializedName("boardingPass")
        String boardingPass;

        public ConfirmClaimRequest(String data, String eTicket, String boardingPass) {
            this.data = data;
            this.eTicket = eTicket;
            this.boardingPass = boardingPass;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything touches amsApiClient or loginManager.
        getAppComponent().inject(this);

        language = AppPreferences.getCurrentLanguage(getActivity());

        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(this.getContext());
        eventBuilder.setScreenName("claimAirMiles_Summary");
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_claim_missing_miles_claim_summary, container, false);
        unbinder = ButterKnife.bind(this, view);

        tvHeaderSummary.setText(TextUtils2.toBoldSpannable(getString(R.string.claim_missing_miles_summary_title)));
        // Runs on every view creation, so coming back to this screen refills it from the
        // activity's current claim state.
        populateSummary();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The check skips unbinding when binding never happened. Nulling the field afterwards
        // stops a second unbind, which would throw, and is what the callbacks test to detect a
        // destroyed view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(),
                "claim_missing_miles_summary_page",
                "claim_missing_miles"));
    }

    @Override
    protected boolean isBackHandled() {
        // True exactly while a submission's loading dialog is up, false once it has been dismissed
        // or before any submit.
        return loadingDialog != null;
    }

    private void populateSummary() {
        // The claim object is owned by the hosting activity; this method only reads it.
        ClaimMissingMilesRequest claimMissingMilesRequest = getClaimActivity().claimController;

        tvDepartureCode.setText(claimMissingMilesRequest.getOrigin().getAirportCode());
        tvDepartureAirport.setText(claimMissingMilesRequest.getOrigin().getAirportName());
        tvDestCode.setText(claimMissingMilesRequest.getDestination().getAirportCode());
        tvDestAirport.setText(claimMissingMilesRequest.getDestination().getAirportName());
        tvDepartureDate.setText(claimMissingMilesRequest.getDepartureDate());
        tvCabinClass.setText(claimMissingMilesRequest.getCabinClass().getName());
        tvTicketNumber.setText(claimMissingMilesRequest.getTicketNumber());
        // Airline code and flight number are joined with no separator, e.g. code "XX" and number
        // "123" show as "XX123".
        tvFlightNo.setText(claimMissingMilesRequest.getClaimAirline().getCode() + claimMissingMilesRequest.getFlightNumber());
        tvFareClass.setText(claimMissingMilesRequest.getBookingClassCode().toUpperCase());

        //handle fare class
        if (claimMissingMilesRequest.getBookingClassCode().equals("")) {
            llFareClass.setVisibility(View.GONE);
        } else {
            llFareClass.setVisibility(View.VISIBLE);
        }

        //handle family name & given name
        String familyName = claimMissingMilesRequest.getFamilyName();
        String givenName = claimMissingMilesRequest.getGivenName();

        // The name row shows only when both names are non-null and non-empty and the claimed
        // airline's code equals QF ignoring case; any other combination hides it.
        if (familyName != null
                && !familyName.isEmpty()
                && givenName != null
                && !givenName.isEmpty()
                && claimMissingMilesRequest.getClaimAirline().getCode().equalsIgnoreCase("QF")) {

            llFamilyName.setVisibility(View.VISIBLE);

            tvFamilyName.setText(familyName);
            tvGivenName.setText(givenName);
        } else {
            llFamilyName.setVisibility(View.GONE);
        }

        //set image pic
        if (claimMissingMilesRequest.getAttachment() != null &&
                claimMissingMilesRequest.getReceipt() != null) {
            llUploadImages.setVisibility(View.VISIBLE);

            // Each image spans the window width minus 30dp of margin.
            int panelImgWidth = AndroidUtils.getWindowWidth(getContext()) - AndroidUtils.dpToPx(30);
            Bitmap boardingPassBmp = claimMissingMilesRequest.getAttachment();
            Bitmap eTicketBmp = claimMissingMilesRequest.getReceipt();

            // Each height keeps its bitmap's aspect ratio at the panel width, using integer math
            // with the multiply first. A 990px panel and an 800x1200 bitmap give 990*1200/800 =
            // 1485px. Both bitmaps need a non-zero width.
            int panelImgHeight = panelImgWidth * boardingPassBmp.getHeight() / boardingPassBmp.getWidth();
            int eTicketHeight = panelImgWidth * eTicketBmp.getHeight() / eTicketBmp.getWidth();

            //modify image size
            ViewGroup.LayoutParams boardingPassLayoutParams = ivBoardingPass.getLayoutParams();
            boardingPassLayoutParams.width = panelImgWidth;
            boardingPassLayoutParams.height = panelImgHeight;

            // Reassigning the params makes the view take the new size.
            ivBoardingPass.setLayoutParams(boardingPassLayoutParams);

            ViewGroup.LayoutParams eTicketLayoutParams = ivETicket.getLayoutParams();
            eTicketLayoutParams.width = panelImgWidth;
            eTicketLayoutParams.height = eTicketHeight;

            ivETicket.setLayoutParams(eTicketLayoutParams);

            //display image
            ivBoardingPass.setImageBitmap(boardingPassBmp);
            ivETicket.setImageBitmap(eTicketBmp);
        } else {
            llUploadImages.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_btn_back)
    public void onBackPressed() {
        // Delegates to the activity so the back arrow behaves like the system back action.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.iv_btn_close)
    public void btnCloseOnClickEvent() {
        // Leaving the flow is decided by the claim activity's confirmExit, not here.
        getClaimActivity().confirmExit();
    }

    @OnClick(R.id.tv_tnc)
    public void tncOnClick() {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // The terms URL depends on the language code read in onCreate.
        intent.putExtra("BUNDLE_KEY_URL", UrlBuilder.getTermsUrl(language.getCode()));
        intent.putExtra("BUNDLE_KEY_TITLE", getString(R.string.setting_text_terms));
        intent.putExtra("TRACK_SCREEN_PAGE_NAME", "claim_missing_miles_terms_n_conditions");
        intent.putExtra("TRACK_SCREEN_PAGE_NAME", "claim_missing_miles");
        startActivity(intent);

        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(this.getContext());
        eventBuilder.setScreenName("claimAirMiles_TnC");
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);
    }

    @OnClick(R.id.btn_submit)
    public void submitOnClick() {
        // The dialog goes up before the token refresh starts, so isBackHandled is true for the
        // whole refresh-and-submit sequence, and a repeat tap does not stack a second dialog.
        showLoadingDialog();
        refreshSessionAndSubmit();
    }

    private void refreshSessionAndSubmit() {
        // submitClaim is reached only through the success callback, so no request is built until
        // the refresh step has finished.
        loginManager.refreshTokensIfNeeded(new LoginManager.RefreshTokensCallback() {
            @Override
            public void onRefreshSuccess() {
                submitClaim();
            }

            @Override
            public void onError(LoginManager.RefreshTokensError error, Exception e) {
                // The network variant of a refresh error gets its own alert; any other gets the
                // claim's general error.
                if (unbinder == null) {
                    return;
                }
                dismissLoadingDialog();
                if (error == LoginManager.RefreshTokensError.REFRESH_ERROR_NETWORK) {
                    showError(getString(R.string.alert_login_network_error));
                } else {
                    showError((ResponseError) null);
                }
            }
        }, false, (AppCompatActivity) getActivity());
    }

    private void submitClaim() {
        // Building the request, including encryption and reading the images as Base64, runs off
        // the main thread via AsyncTask's default executor.
        AsyncTask.execute(new Runnable() {
                              @Override
                              public void run() {
                                  Callback<ClaimMissingMilesResponse> callback = new Callback<ClaimMissingMilesResponse>() {
                                      @Override
                                      public void onResponse(Call<ClaimMissingMilesResponse> call, Response<ClaimMissingMilesResponse> response) {
                                          // Once the view is destroyed, the response is dropped
                                          // without touching the dialog or views.
                                          if (unbinder != null) {
                                              dismissLoadingDialog();
                                              ClaimMissingMilesResponse responseObj = response.body();

                                              // Success needs an HTTP success code, a parsed body
                                              // and that body's own success flag; anything else
                                              // takes the error branch.
                                              if (response.isSuccessful() && responseObj != null && responseObj.isSuccess()) {
                                                  getClaimActivity().showSubmitSuccess();
                                              } else {
                                                  //handle error
                                                  String errorBody = null;

                                                  // If reading the error body fails, errorBody stays
                                                  // null and the general message is used below.
                                                  try {
                                                      if (response.errorBody() != null) {
                                                          errorBody = response.errorBody().string();
                                                      }
                                                  } catch (IOException ex) {
                                                      ex.printStackTrace();
                                                  }

                                                  // Gson returns null for a null input string. A
                                                  // missing body or an empty error list both lead to a
                                                  // null error and the general message; otherwise the
                                                  // server's first error is passed on.
                                                  ErrorResponse error = new Gson().fromJson(errorBody, ErrorResponse.class);
                                                  ResponseError firstResponseError = error != null && error.getResponseErrors().size() > 0 ? error.getResponseErrors().get(0) : null;

                                                  showError(firstResponseError);
                                              }
                                          }
                                      }

                                      @Override
                                      public void onFailure(Call<ClaimMissingMilesResponse> call, Throwable t) {
                                          // Transport failures carry no server error, so they
                                          // always get the general message.
                                          if (unbinder != null) {
                                              dismissLoadingDialog();
                                              showError((ResponseError) null);
                                          }
                                      }
                                  };

                                  ClaimMissingMilesRequest claimMissingMilesRequest = getClaimActivity().claimController;

                                  try {
                                      // Preferred airlines get a plain JSON body; every other
                                      // airline gets the encrypted envelope built below.
                                      if (claimMissingMilesRequest.getClaimAirline().isPreferred()) {
                                          amsApiClient.submitAccrualClaim(
                                                  callback,
                                                  loginManager.getMemberId(),
                                                  loginManager.getAuthorization(),
                                                  claimMissingMilesRequest.toJsonBody(getContext()));
                                      } else {
                                          String clearTextStr = claimMissingMilesRequest.toQueryString(getContext());
                                          // A fresh 32-byte AES key is made for each submission.
                                          // Its Base64 form is RSA-encrypted with the public key
                                          // from the raw resource and sent separately as encKey.
                                          // The same AES key encrypts the query string and both
                                          // images, each call with its own random IV.
                                          byte[] aesKey = CryptoUtils.randomBytes(32);
                                          String encKey = CryptoUtils.rsaEncrypt(CryptoUtils.getCertFromRawFile(getContext(), R.raw.ams_public_key),
                                                  Base64.encode(aesKey, Base64.DEFAULT));

                                          String encryptedPayload = CryptoUtils.aesEncryptByRandomIV(aesKey, clearTextStr);

                                          String fileBase64Str = getClaimActivity().claimController.getAttachmentBase64();
                                          String fileEncrypted = CryptoUtils.aesEncryptByRandomIV(aesKey, fileBase64Str);

                                          String receiptBase64Str = getClaimActivity().claimController.getReceiptBase64();
                                          String receiptEncrypted = CryptoUtils.aesEncryptByRandomIV(aesKey, receiptBase64Str);

                                          // Argument order puts the receipt into eTicket and the
                                          // attachment into boardingPass, matching how
                                          // populateSummary labels the two images.
                                          ConfirmClaimRequest confirmClaimRequest = new ConfirmClaimRequest(encryptedPayload, receiptEncrypted, fileEncrypted);
                                          String jsonBody = new Gson().toJson(confirmClaimRequest);
                                          MediaType jsonMediaType = MediaType.parse("application/json");
                                          // The Gson output is wrapped by hand as an
                                          // application/json body and sent as built.
                                          RequestBody requestBody = RequestBody.create(jsonMediaType, jsonBody);

                                          amsApiClient.confirmClaimMissingMilesOtherAirlines(callback, loginManager.getMemberId(), loginManager.getAuthorization(), requestBody, encKey);
                                      }
                                  } catch (final Exception ex) {
                                      Crashlytics.log(6, DataPowerException.ERROR_NAME, ex.toString());
                                      Crashlytics.logException(ex);

                                      // this runs on a background thread, so post to the main looper
                                      new Handler(Looper.getMainLooper()).post(new Runnable() {
                                          @Override
                                          public void run() {
                                              // The dialog is dismissed even if the view is gone,
                                              // so the field is cleared either way; only the alert
                                              // needs live views.
                                              dismissLoadingDialog();
                                              if (unbinder != null) {
                                                  showError((ResponseError) null);
                                              }
                                          }
                                      });
                                  }
                              }
                          }
        );
    }

    private void showError(ResponseError responseError) {
        // A null responseError yields the general error text; the user sees the subtitle of
        // ClaimMissingMilesError.
        ClaimMissingMilesError claimMissingMilesError = new ClaimMissingMilesError(getContext(), responseError);
        String errorMessage = claimMissingMilesError.getSubtitle();

        showError(errorMessage);
    }

    private void showLoadingDialog() {
        // Only one dialog exists at a time; a call while one is showing does nothing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            // Clearing the field keeps isBackHandled accurate and makes a repeat dismiss do
            // nothing.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
