/*
 * Lets a member check in at a campaign location by scanning a QR code. On creation it reads the
 * campaign's mother id and the user's location from the launching intent, then starts the scanner
 * once camera permission is held, asking, explaining or sending the user to app settings as the
 * permission state requires. A scanned code is parsed as JSON; if its mother id matches, tokens
 * are refreshed and a check-in request is sent. Success returns both ids to the caller and closes;
 * handled failures reopen the scanner preview. Request code 0 is the permission request, 1 the
 * settings round trip.
 */
package com.am.amlmobile.blockchain;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.util.AndroidUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CampaignCheckInActivity extends BaseActivity {

    @BindView(R.id.aml_zxing_scanner_view)
    AMLZXingScannerView amlZXingScannerView;
    @Inject
    CampaignService blockchainApiClient;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @Inject
    LoginManager loginManager;
    @Inject
    Profile profile;
    /**
     * Campaign the scanned code must belong to; compared case-insensitively with the code's
     * motherID.
     */
    private String motherId;
    /**
     * Sent with the check-in as a "latitude,longitude" string.
     */
    private Location location;
    /**
     * Null whenever no loading dialog is up, so showLoading and dismissLoading can be called
     * repeatedly without stacking or double-dismissing dialogs.
     */
    private LoadingDialog loadingDialog;

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }
    }

    private void showCameraPermissionDialog() {
        // Shown while the user can still be asked: OK repeats the request under code 0, handled in
        // onRequestPermissionsResult, and Cancel closes the activity.
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(CampaignCheckInActivity.this)
                .setMessage(getString(R.string.campaign_camera_permission_description))
                .setPositiveButton(R.string.location_permission_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(CampaignCheckInActivity.this, new String[]{Manifest.permission.CAMERA}, 0);
                    }
                })
                .setNegativeButton(R.string.location_permission_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                // The dialog's buttons exist only once it is shown, so the caps setting must be
                // applied here rather than right after create.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
            }
        });
        alertDialog.show();
    }

    private void startScanner() {
        List<BarcodeFormat> barcodeFormatList = new ArrayList<>();
        // Only QR codes are decoded, so other barcode types never reach the result handler.
        barcodeFormatList.add(BarcodeFormat.QR_CODE);

        amlZXingScannerView.setResultHandler(new CampaignQrResultHandler());
        amlZXingScannerView.setFormats(barcodeFormatList);
        amlZXingScannerView.startCamera();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Returning from the app settings screen opened after the camera permission was permanently denied
        if (requestCode == 1) {
            // The user may or may not have enabled the camera in settings, so the permission is
            // checked again instead of trusting the result code.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startScanner();
            } else {
                finish();
            }
        }
    }

    @OnClick(R.id.btn_back)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so the service, login manager and profile are set before any scan
        // uses them.
        getAppDataComponent().injectCampaignCheckIn(this);

        // The launching intent must carry extras with LOCATION and MOTHER_ID; the location is only
        // read when a check-in is sent.
        Bundle bundle = getIntent().getExtras();
        location = bundle.getParcelable("LOCATION");
        motherId = bundle.getString("MOTHER_ID");

        setContentView(R.layout.activity_campaign_check_in);
        ButterKnife.bind(this);

        // Already granted starts at once; denied before but still askable shows the explanation
        // first; otherwise the system prompt appears directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScanner();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            showCameraPermissionDialog();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvDescription.getLayoutParams();
        // Places the description 20 dp below the bottom edge of the scanner frame as computed by
        // CampaignLayoutHelper.
        layoutParams.topMargin = CampaignLayoutHelper.getFrameBottom() + AndroidUtils.dpToPx(20);
        tvDescription.setLayoutParams(layoutParams);
    }

    @Override
    protected void onPause() {
        super.onPause();
        amlZXingScannerView.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode == 0) {
            // Only the camera entry matters and the method returns once it is handled. If no
            // camera entry exists, for example empty arrays from an interrupted request, the
            // activity finishes.
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.CAMERA)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        startScanner();
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        showCameraPermissionDialog();
                    } else {
                        // Denied with no further prompts allowed, so the only way on is the app
                        // details screen, opened with code 1 so onActivityResult can recheck;
                        // Cancel just dismisses the dialog.
                        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(CampaignCheckInActivity.this)
                                .setMessage(getString(R.string.campaign_camera_permission_description))
                                .setPositiveButton(R.string.location_permission_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                                        startActivityForResult(intent, 1);
                                    }
                                })
                                .setNegativeButton(R.string.location_permission_cancel, null)
                                .create();
                        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(final DialogInterface dialog) {
                                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                            }
                        });
                        alertDialog.show();
                    }
                    return;
                }
            }
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the camera that onPause released.
        amlZXingScannerView.startCamera();
    }

    /**
     * After a result is delivered the scanner stops passing frames until resumeCameraPreview is
     * called, so the branches below end by resuming the preview or by finishing.
     */
    class CampaignQrResultHandler implements ZXingScannerView.ResultHandler {
        @Override
        public void handleResult(final Result rawResult) {
            try {
                // Non-JSON text or a non-object value throws one of the exceptions caught below;
                // for a missing key json.get returns null and getAsString throws
                // NullPointerException. Both fall through to resuming the scan.
                JsonObject json = new JsonParser().parse(rawResult.getText()).getAsJsonObject();
                final String qrMotherId = json.get("motherID").getAsString();
                final String qrChildId = json.get("childID").getAsString();
                // A code reading {"motherID":"ABC","childID":"X1"} passes when this campaign's
                // motherId is "abc", since the match ignores case.
                if (!TextUtils.isEmpty(qrMotherId) && !TextUtils.isEmpty(qrChildId) && CampaignCheckInActivity.this.motherId.equalsIgnoreCase(qrMotherId)) {
                    // From here the preview stays paused until a callback resumes it, so a second
                    // scan cannot start a parallel check-in.
                    showLoading();
                    loginManager.refreshTokensIfNeeded(new LoginManager.RefreshTokensCallback() {
                        @Override
                        public void onRefreshSuccess() {
                            try {
                                blockchainApiClient.checkIn(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                                        dismissLoading();
                                        if (response.isSuccessful()) {
                                            Intent intent = new Intent();
                                            intent.putExtra("MOTHER_ID", qrMotherId);
                                            intent.putExtra("CHILD_ID", qrChildId);
                                            // The caller receives both ids taken from the scanned
                                            // code.
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        } else {
                                            showError(getString(R.string.claim_missing_miles_error_unable_to_submit));
                                            amlZXingScannerView.resumeCameraPreview(CampaignQrResultHandler.this);
                                        }
                                    }

                                    @Override
                                    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                                        dismissLoading();
                                        showError(getString(R.string.claim_missing_miles_error_unable_to_submit));
                                        amlZXingScannerView.resumeCameraPreview(CampaignQrResultHandler.this);
                                    }
                                }, loginManager.getAuthorization(), profile.getMembershipNumber(), qrMotherId, qrChildId, location.getLatitude() + "," + location.getLongitude());
                            } catch (DataPowerException e) {
                                e.printStackTrace();
                                dismissLoading();
                                showError(getString(R.string.claim_missing_miles_error_unable_to_submit));
                                amlZXingScannerView.resumeCameraPreview(CampaignQrResultHandler.this);
                            }
                        }

                        @Override
                        public void onError(final LoginManager.RefreshTokensError error, final Exception exception) {
                            dismissLoading();
                            // Only network refresh failures get a message; other refresh errors
                            // just reopen the scanner.
                            if (error == LoginManager.RefreshTokensError.REFRESH_ERROR_NETWORK) {
                                showError(getString(R.string.alert_login_network_error));
                            }
                            amlZXingScannerView.resumeCameraPreview(CampaignQrResultHandler.this);
                        }
                    }, false, CampaignCheckInActivity.this);
                    // Skips the resume below, which would reopen the scanner while the request is
                    // still running.
                    return;
                }
            } catch (JsonParseException | IllegalStateException | ClassCastException | NullPointerException e) {
                e.printStackTrace();
            }

            // Not a valid code for this campaign: keep scanning
            CampaignCheckInActivity.this.amlZXingScannerView.resumeCameraPreview(CampaignQrResultHandler.this);
        }
    }
}
