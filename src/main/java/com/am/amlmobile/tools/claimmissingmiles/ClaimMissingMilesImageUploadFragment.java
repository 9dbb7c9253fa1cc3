/*
 * Lets the user supply one image for a claim, either by taking a photo or by picking one from the
 * gallery, then previews it and hands the bitmap to the claim activity's controller. The camera
 * and gallery clicks first check a runtime permission, using request codes 2 and 3. Once the
 * permission is granted, they start an activity for result with request code 0 (camera, which
 * writes into a temp file exposed through a FileProvider URI) or 1 (gallery). onActivityResult
 * decodes the returned image, scales it so its long side is at most 1920 px, rotates it by its
 * EXIF orientation and shows it through setPreviewBitmap, which switches between the pick-options
 * and preview layouts. imageType, read from the arguments in onCreate, selects the boarding-pass
 * (0) or e-ticket (1) text, analytics and controller setter, while photoUri and the temp file path
 * are kept in the saved state so a camera result can still find its file after the fragment is
 * recreated.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.AppUtils;
import com.am.amlmobile.util.MediaUtils;
import com.am.amlmobile.util.TextUtils2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ClaimMissingMilesImageUploadFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_header_summary)
    TextView tvHeaderSummary;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.rl_options)
    RelativeLayout rlOptions;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    private Unbinder unbinder;
    /**
     * 0 selects the boarding pass and 1 the e-ticket; with any other value the title and icon stay
     * unset and continue and back touch nothing, while both analytics calls treat it as e-ticket.
     */
    private int imageType;
    /**
     * The bitmap currently previewed; it is null while the pick options are shown, and it is what
     * continue passes to the controller.
     */
    private Bitmap selectedBitmap;
    /**
     * Content URI the camera app writes into; onActivityResult reads the picture back from it for
     * request code 0.
     */
    private Uri photoUri;
    /**
     * File behind photoUri; after a successful result it is deleted and set to null.
     */
    private File tempImageFile;

    public ClaimMissingMilesImageUploadFragment() {
    }

    /**
     * Inverse of showPhotoPreview; the continue button is hidden so nothing can be submitted
     * without an image.
     */
    private void showPickOptions() {
        rlOptions.setVisibility(View.VISIBLE);
        ivIcon.setVisibility(View.VISIBLE);
        ivPhoto.setVisibility(View.GONE);
        btnContinue.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_camera)
    public void onCameraClick() {
        // Request code 2 routes the permission answer to the camera branch of
        // onRequestPermissionsResult, which calls launchCamera when the permission is granted.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            launchCamera();
        }
    }

    /**
     * Opens this app's system details page, the only way left to grant a permission once the user
     * chose not to be asked again.
     */
    private void openAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void launchCamera() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Proceeds only when some activity handles image capture; otherwise the click does
        // nothing.
        if (pictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            try {
                // On failure the exception is only printed and tempImageFile keeps whatever it
                // held before; the camera starts only when it is non-null.
                tempImageFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (tempImageFile != null) {
                // The authority is the package name plus ".fileprovider" and must match a
                // FileProvider declared for the app; with EXTRA_OUTPUT the camera writes the
                // full-size picture to this URI rather than returning it in the intent.
                photoUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", tempImageFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Request code 0 marks the camera flow in onActivityResult.
                startActivityForResult(pictureIntent, 0);
            }
        }
    }

    @OnClick(R.id.rl_pick)
    public void onPickClick() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 3 routes the answer to the storage branch of
            // onRequestPermissionsResult.
            this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
        } else {
            pickFromGallery();
        }
    }

    private void pickFromGallery() {
        Intent pickPhoto = new Intent(Intent.ACTION_GET_CONTENT);
        pickPhoto.setType("image/*");
        startActivityForResult(pickPhoto, 1);
    }

    @OnClick(R.id.iv_photo)
    public void onPhotoClick() {
        // Tapping the preview discards the chosen image and returns to the pick options.
        setPreviewBitmap(null);
    }

    private void showPhotoPreview() {
        rlOptions.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);
        ivPhoto.setVisibility(View.VISIBLE);
        btnContinue.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_continue)
    public void onContinueClick() {
        // A boarding pass is stored as the attachment and the flow moves on with 1, the e-ticket
        // type value; an e-ticket is stored as the receipt and the flow goes to the summary.
        if (imageType == 0) {
            // boarding pass
            getClaimActivity().claimController.setAttachment(selectedBitmap);
            getClaimActivity().showImageUpload(1);
        } else if (imageType == 1) {
            // e-ticket
            getClaimActivity().claimController.setReceipt(selectedBitmap);
            getClaimActivity().showClaimSummary();
        }
    }

    @OnClick(R.id.iv_btn_back)
    public void onBackClick() {
        // Hands the back press to the activity, which ends up in isBackHandled.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.iv_btn_close)
    public void onCloseClick() {
        getClaimActivity().confirmExit();
    }

    private File createImageFile() throws IOException {
        // Temp file in the app's external pictures directory
        File mediaStorageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // The mkdirs result is ignored; if the directory still does not exist, createTempFile
            // throws an IOException, which launchCamera catches.
            mediaStorageDir.mkdirs();
        }
        return File.createTempFile("temp_", ".jpg", mediaStorageDir);
    }

    @Override
    protected boolean isBackHandled() {
        // Clears the image stored in the controller for this screen's type, so an image chosen
        // earlier is dropped when the user leaves backwards; the false result reports the back
        // press as not handled here.
        if (imageType == 0) {
            // boarding pass
            getClaimActivity().claimController.setAttachment((Bitmap) null);
        } else if (imageType == 1) {
            // e-ticket
            getClaimActivity().claimController.setReceipt((Bitmap) null);
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 when the key is missing, so a fragment created without this
        // argument behaves as the boarding-pass screen.
        imageType = getArguments().getInt("CMM_UPLOAD_IMAGE_TYPE");
        if (savedInstanceState != null) {
            // Restores the camera target so a result delivered after recreation can still read and
            // delete the file.
            photoUri = savedInstanceState.getParcelable("CMM_PHOTO_URI");
            String tempImagePath = savedInstanceState.getString("CMM_TEMP_IMAGE_PATH");
            if (tempImagePath != null) {
                tempImageFile = new File(tempImagePath);
            }
        }

        AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEventBuilder.forScreen(getContext());
        // Any type other than 0 is tracked under the e-ticket screen name.
        if (imageType == 0) {
            analyticsEventBuilder.setScreenName("claimAirMiles_BoardingPass");
        } else {
            analyticsEventBuilder.setScreenName("claimAirMiles_ETicket");
        }
        AnalyticsTracker.getInstance().trackEvent(analyticsEventBuilder);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("CMM_PHOTO_URI", photoUri);
        // The path is saved only when a temp file exists, so onCreate gets null back and leaves
        // tempImageFile unset.
        if (tempImageFile != null) {
            outState.putString("CMM_TEMP_IMAGE_PATH", tempImageFile.getAbsolutePath());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_claim_missing_miles_image_upload, container, false);
        // The returned binder must be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // Adjust view content depending on type
        if (imageType == 0) {
            // boarding pass
            tvTitle.setText(getString(R.string.cmm_other_airlines_upload_boarding_pass_title));
            ivIcon.setImageResource(R.drawable.graphic_boardingpass);
        } else if (imageType == 1) {
            // e-ticket
            tvTitle.setText(getString(R.string.cmm_other_airlines_upload_e_ticket_title));
            ivIcon.setImageResource(R.drawable.graphic_eticket);
        }
        // Fills the airline code and flight number from the controller into the string's
        // placeholders, so the controller must already hold the claim airline and flight number
        // when the view is built.
        String summaryTitle = getString(R.string.claim_missing_miles_upload_image_title).
                replace("[airline_code]", getClaimActivity().claimController.getClaimAirline().getCode()).
                replace("[flight_number]", getClaimActivity().claimController.getFlightNumber());
        tvHeaderSummary.setText(TextUtils2.toBoldSpannable(summaryTitle));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset matter because unbind throws when it is called a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Keeps selectedBitmap, the ImageView and the layout visibility in step; passing null clears
     * all three back to the pick state.
     */
    private void setPreviewBitmap(Bitmap bitmap) {
        selectedBitmap = bitmap;
        ivPhoto.setImageBitmap(bitmap);

        if (bitmap != null) {
            showPhotoPreview();
        } else {
            showPickOptions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (imageType == 0) {
            // boarding pass
            Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(),
                    "claim_missing_miles_boarding_pass_upload", "claim_missing_miles"));
        } else {
            // e-ticket
            Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(),
                    "claim_missing_miles_e_ticket_upload", "claim_missing_miles"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results skip decoding and leave any temp file in place, but still reach
        // applyLocale below.
        if (resultCode == Activity.RESULT_OK) {
            // Only the camera (0) and gallery (1) codes are handled; any other code is ignored.
            if (requestCode == 0 || requestCode == 1) {
                Uri imageUri = null;
                ExifInterface exif = null;
                try {
                    if (requestCode == 0) {
                        // camera flow
                        imageUri = this.photoUri;
                        // The camera wrote straight into the temp file, so EXIF is read from its
                        // path.
                        exif = new ExifInterface(tempImageFile.getAbsolutePath());
                    } else if (requestCode == 1) {
                        // gallery flow
                        imageUri = data.getData();
                        exif = MediaUtils.getExifInterface(this.getContext(), imageUri);
                    }
                } catch (IOException e) {
                    // continue without EXIF orientation
                }

                // A null result, for example from an undecodable file, sends the screen back to
                // the pick options.
                Bitmap bitmap = loadOrientedBitmap(imageUri, exif);
                setPreviewBitmap(bitmap);

                // delete temp file
                if (tempImageFile != null && tempImageFile.exists()) {
                    tempImageFile.delete();
                    tempImageFile = null;
                }
            }
        }
        // Reapplies the app locale to the activity on every result, whatever the request or result
        // code.
        AppUtils.applyLocale(getActivity());
    }

    /**
     * Returns null for a null URI, an undecodable stream or an IOException; otherwise returns the
     * bitmap with its long side capped at 1920 px and rotated upright. For example, a 4000x3000
     * image gives a ratio of 1.333 and becomes 1920x1440, and a 3000x4000 image becomes 1440x1920.
     */
    private Bitmap loadOrientedBitmap(Uri uri, ExifInterface exif) {
        Bitmap bitmap = null;
        if (uri != null) {
            try {
                try (InputStream inputStream = getContext().getContentResolver().openInputStream(uri)) {
                    // Decodes at full resolution before scaling, so a very large image is fully
                    // loaded into memory first.
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }
                if (bitmap == null) {
                    return null;
                }

                final int maxDimension = 1920;

                // This is the landscape case; the else branch also covers square images, so
                // 2500x2500 gives a ratio of 1.0 and becomes 1920x1920, while anything with its
                // longest side at or under 1920 px is left as it is.
                if (bitmap.getWidth() > bitmap.getHeight() && bitmap.getWidth() > maxDimension) {
                    double ratio = (double) bitmap.getWidth() / (double) bitmap.getHeight();
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.round(maxDimension),
                            (int) Math.round(maxDimension / ratio), false);
                } else if (bitmap.getHeight() > maxDimension) {
                    double ratio = (double) bitmap.getHeight() / (double) bitmap.getWidth();
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.round(maxDimension / ratio),
                            (int) Math.round(maxDimension), false);
                }

                if (exif != null) {
                    // A missing tag defaults to normal, which maps to 0 degrees; the copy below is
                    // still made with an identity matrix.
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    int rotation = getExifRotation(orientation);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    // A 90 or 270 degree rotation swaps the dimensions, so 1920x1440 becomes
                    // 1440x1920.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                }
            } catch (IOException e) {
                bitmap = null;
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Only the three pure rotations are mapped; mirrored, transposed and unknown orientations all
     * give 0.
     */
    private int getExifRotation(int orientation) {
        int rotation = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
        }
        return rotation;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 3) {
            // permissions and grantResults are read in parallel by index; an empty array, as when
            // the request is interrupted, makes the loop do nothing.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];

                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        AlertDialog dialog;
                        // A true result means the user denied the permission but may still be
                        // asked, so the dialog offers to request it again; otherwise asking again
                        // won't show a prompt, so the dialog offers the settings page instead.
                        if (shouldShowRequestPermissionRationale(permission)) {
                            dialog = new AlertDialog.Builder(getContext())
                                    .setMessage(R.string.cmm_other_airlines_choose_photo_permission_deny_warining_android)
                                    .setPositiveButton(R.string.cmm_other_airlines_choose_photo_permission_deny_warining_ok_android,

                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // Requesting again with code 3 brings the answer
                                                    // back to this same branch.
                                                    requestPermissions(new String[]{permission}, 3);
                                                }
                                            })
                                    .setNegativeButton(R.string.cmm_other_airlines_choose_photo_permission_cancel, null)
                                    .create();

                        } else {
                            dialog = new AlertDialog.Builder(getContext())
                                    .setMessage(R.string.cmm_other_airlines_choose_photo_permission_android)
                                    .setPositiveButton(R.string.cmm_other_airlines_choose_photo_permission_settings,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // send user to app settings to allow this feature
                                                    openAppSettings();
                                                }
                                            })
                                    .setNegativeButton(R.string.cmm_other_airlines_choose_photo_permission_cancel, null)
                                    .create();
                        }
                        dialog.show();
                        // Called after show() so the buttons exist; setAllCaps(false) keeps the
                        // labels' own casing.
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);



                    } else {
                        // Granted, so the gallery opens straight away without a second tap.
                        pickFromGallery();
                    }
                }
            }
        } else if (requestCode == 2) {
            // Mirrors the storage branch for the camera, retrying with code 2 and calling
            // launchCamera on grant.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];

                if (permission.equals(Manifest.permission.CAMERA)) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        AlertDialog dialog;
                        if (shouldShowRequestPermissionRationale(permission)) {
                            dialog = new AlertDialog.Builder(getContext())
                                    .setMessage(R.string.cmm_other_airlines_camera_permission_deny_warining_android)
                                    .setPositiveButton(R.string.cmm_other_airlines_camera_permission_deny_warining_ok_android,

                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    requestPermissions(new String[]{permission}, 2);
                                                }
                                            })
                                    .setNegativeButton(R.string.cmm_other_airlines_camera_permission_cancel, null)
                                    .create();

                        } else {
                            dialog = new AlertDialog.Builder(getContext())
                                    .setMessage(R.string.cmm_other_airlines_camera_permission_android)
                                    .setPositiveButton(R.string.cmm_other_airlines_camera_permission_settings,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // send user to app settings to allow this feature
                                                    openAppSettings();
                                                }
                                            })
                                    .setNegativeButton(R.string.cmm_other_airlines_camera_permission_cancel, null)
                                    .create();
                        }
                        dialog.show();
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);



                    } else {
                        launchCamera();
                    }
                }
            }
        }
    }
}
