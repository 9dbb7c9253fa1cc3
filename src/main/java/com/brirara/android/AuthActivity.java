/*
 * Runs the authentication screen on a transparent window: onCreate reads the AuthData extra and
 * the shared session, then either starts authentication through AuthController or, after
 * recreation, restores it from a saved directory-server response. When a directory server must be
 * chosen, showDsSelectionDialog shows a radio list and reports the choice or cancellation through
 * AuthController.Callback. The dialogShowing flag ties the parts together: it decides whether
 * onSaveInstanceState saves the pending response and selection, and whether onDestroy dismisses
 * the dialog. onDestroy also releases the controller.
 */
package com.brirara.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.List;

import drawables.DrawableLoader;
import org.emvco.threeds.core.DirectoryServerInfo;

public class AuthActivity extends BaseActivity {

    private static final String TAG = AuthActivity.class.getSimpleName();

    private AuthData authData;
    private AuthController authController;
    private String selectedDsIdentifier;
    private boolean dialogShowing = false;
    private AlertDialog dsDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        authData = (AuthData) getIntent().getExtras().get("authData");
        SdkSessionHolder session = UsdkThreeDS2ServiceImpl.getSession();

        // Without a live SDK session the controller is never created; the transaction id saved by
        // onSaveInstanceState, if any, is handed to handleMissingSession instead.
        if (session.sdkSession == null) {
            String transactionId = savedInstanceState != null ? savedInstanceState.getString("threeDsTransIdKey") : null;
            handleMissingSession(transactionId);
            return;
        }

        authController = new AuthController(this, UsdkThreeDS2ServiceImpl.getInstance());
        authController.start(authData);

        try {
            // On recreation authentication is not restarted; the response key exists only if the
            // dialog was showing at save time, and restoreState resumes from it with the earlier
            // selection.
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey("supportedVersionByDsResponseKey")) {
                    this.selectedDsIdentifier = savedInstanceState.getString("selectedDsIdentifierIdKey");
                    String supportedVersionByDsResponse = savedInstanceState.getString("supportedVersionByDsResponseKey");
                    authController.restoreState(supportedVersionByDsResponse, session);
                }
            } else {
                authController.startAuth(session);
            }
        } catch (Exception e) {
            authController.handleError(e, session);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (authController.getTransactionId() != null) {
            outState.putString("threeDsTransIdKey", authController.getTransactionId());
        }

        // Response and selection are saved only while the dialog is open, so a recreated activity
        // resumes at the selection step, and otherwise only re-creates the controller.
        if (authController.getSupportedVersionByDsResponse() != null && dialogShowing) {
            outState.putString("supportedVersionByDsResponseKey", authController.getSupportedVersionByDsResponse());
            outState.putString("selectedDsIdentifierIdKey", selectedDsIdentifier);
        }
    }

    @Override
    protected void onDestroy() {

        // authController stays null when onCreate returned early for a missing session.
        if (authController != null) {
            authController.release();
        }

        // Dismissing here keeps the dialog from outliving the activity window.
        if (dialogShowing) {
            dsDialog.dismiss();
        }

        super.onDestroy();
    }

    void showDsSelectionDialog(final Activity activity, List<DirectoryServerItem> directoryServerItems, final AuthController.Callback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_select_ds, null);
        builder.setView(dialogView);
        final RadioGroup group = dialogView.findViewById(R.id.ds_radio_group);

        // Ids start at 1 and increase per item, so each button has a distinct positive id that
        // getCheckedRadioButtonId can return and findViewById can resolve.
        int radioButtonId = 1;
        for (DirectoryServerItem directoryServerItem : directoryServerItems) {

            RadioButton button = new RadioButton(activity);
            // Each item's identifier must be a key in the service's directoryServers map, since
            // the name and logo are read from the result.
            final DirectoryServerInfo directoryServer = UsdkThreeDS2ServiceImpl.getInstance().directoryServers.get(directoryServerItem.getDsIdentifier());
            button.setText(directoryServer.getName());
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ds_dialog_item_text_size));

            button.setId(radioButtonId++);
            button.setTag(directoryServerItem);

            // Re-checks the identifier restored from saved state, so the earlier choice survives
            // recreation.
            if (directoryServerItem.getDsIdentifier().equals(selectedDsIdentifier)) {
                button.setChecked(true);
            }

            // Fires on both checking and unchecking, but stores the identifier only of the
            // button that became checked.
            button.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        selectedDsIdentifier = ((DirectoryServerItem) compoundButton.getTag()).getDsIdentifier();
                    }
                }
            });

            Bitmap logoBitmap = null;

            // A ready bitmap is preferred; otherwise a non-zero resource id is loaded, and vector
            // drawables are drawn onto a new ARGB_8888 bitmap because only bitmaps are scaled
            // below.
            if (directoryServer.getLogoBitmap() != null) {
                logoBitmap = directoryServer.getLogoBitmap();
            } else if (directoryServer.getLogoResId() != 0) {
                Drawable drawable = DrawableLoader.getDrawable(this, directoryServer.getLogoResId());

                if (drawable instanceof BitmapDrawable) {
                    logoBitmap = ((BitmapDrawable) drawable).getBitmap();
                } else if (drawable instanceof VectorDrawableCompat || drawable instanceof VectorDrawable) {
                    int width;
                    int height;
                    // -1 means the drawable has no intrinsic size, so the ds_logo_width dimension
                    // is used instead.
                    if (drawable.getIntrinsicWidth() != -1 && drawable.getIntrinsicHeight() != -1) {
                        width = drawable.getIntrinsicWidth();
                        height = drawable.getIntrinsicHeight();
                    } else {
                        width = activity.getResources().getDimensionPixelSize(R.dimen.ds_logo_width);
                        height = activity.getResources().getDimensionPixelSize(R.dimen.ds_logo_width);
                    }
                    logoBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(logoBitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
            }

            if (logoBitmap != null) {
                int originalHeight = logoBitmap.getHeight();
                int originalWidth = logoBitmap.getWidth();
                // Every logo is scaled to the ds_logo_width width, with the height taken from
                // LogoScaler.calculateHeight for the original dimensions.
                int scaledHeight = LogoScaler.calculateHeight(originalHeight, originalWidth,
                        activity.getResources().getDimensionPixelSize(R.dimen.ds_logo_width));
                logoBitmap = Bitmap.createScaledBitmap(logoBitmap, activity.getResources().getDimensionPixelSize(R.dimen.ds_logo_width), scaledHeight, true);

                button.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(activity.getResources(), logoBitmap), null, null, null);
                button.setCompoundDrawablePadding(25);
            }

            group.addView(button);
        }

        // The null listener is replaced in onShow so that tapping OK with nothing selected shows a
        // toast instead of dismissing the dialog, which AlertDialog buttons otherwise do
        // automatically.
        builder.setPositiveButton(activity.getString(android.R.string.ok), null);
        builder.setNegativeButton(activity.getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogShowing = false;
                callback.onCancelled();
            }
        });

        dsDialog = builder.create();
        // Touches outside do not close the dialog; a back press still cancels it and reaches
        // onCancelled through the cancel listener.
        dsDialog.setCanceledOnTouchOutside(false);
        dsDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RadioButton radioButton = group.findViewById(group.getCheckedRadioButtonId());
                        if (radioButton == null) {
                            Toast.makeText(activity, activity.getString(R.string.toast_ds_not_selected_msg), Toast.LENGTH_LONG).show();
                        } else {
                            DirectoryServerItem directoryServerItem = (DirectoryServerItem) radioButton.getTag();
                            // Clears the flag and selection before reporting, so a later save does
                            // not store the finished step.
                            dialogShowing = false;
                            selectedDsIdentifier = null;
                            callback.onDsSelected(directoryServerItem);
                            dialog.dismiss();
                        }
                    }
                });
            }
        });

        dsDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialogShowing = false;
                callback.onCancelled();
            }
        });

        // Set before show so onSaveInstanceState and onDestroy see the dialog as open.
        dialogShowing = true;
        dsDialog.show();
    }
}
