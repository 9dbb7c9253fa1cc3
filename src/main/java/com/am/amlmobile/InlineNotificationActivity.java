package com.am.amlmobile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.am.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \u00152\u00020\u0001:\u0001\u0015B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u000b\u001a\u00020\fH\u0016J\u0012\u0010\r\u001a\u00020\f2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0014J\u0012\u0010\u0010\u001a\u00020\f2\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0014J\b\u0010\u0013\u001a\u00020\fH\u0002J\b\u0010\u0014\u001a\u00020\fH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0016", d2 = {"Lcom/am/amlmobile/InlineNotificationActivity;", "Lcom/am/amlmobile/AsiaMilesBaseActivity;", "()V", "date", "", "isError", "", "isSuccess", "isTransparentStatusBar", "message", "title", "finish", "", "onApplyWindowInsets", "windowInsets", "Landroid/view/WindowInsets;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "setTransparentStatusBar", "showInlineNotification", "Companion", "app_playstoreRelease"}, k = 1, mv = {1, 1, 15})
public final class InlineNotificationActivity extends BaseActivity {
    private boolean isError;
    private boolean isSuccess;
    private boolean isTransparentStatusBar;
    private boolean isNotificationShown;
    private java.lang.String title = "";
    private java.lang.String date = "";
    private java.lang.String message = "";
    public static final com.am.amlmobile.InlineNotificationActivity.Companion LAUNCHER = new com.am.amlmobile.InlineNotificationActivity.Companion();

    @java.lang.Override()
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String titleExtra = getIntent().getStringExtra("TITLE");
        title = titleExtra == null ? "" : titleExtra;
        String dateExtra = getIntent().getStringExtra("DATE");
        date = dateExtra == null ? "" : dateExtra;
        String messageExtra = getIntent().getStringExtra("MESSAGE");
        message = messageExtra == null ? "" : messageExtra;
        isError = getIntent().getBooleanExtra("IS_ERROR", false);
        isSuccess = getIntent().getBooleanExtra("IS_SUCCESS", false);
        isTransparentStatusBar = getIntent().getBooleanExtra("IS_TRANSPARENT_STATUS_BAR", false);
        setContentView(R.layout.activity_base);
        // With a transparent status bar the notification is shown once the window insets are known
        if (isTransparentStatusBar) {
            setTransparentStatusBar();
        } else {
            showInlineNotification();
        }
    }

    private final void setTransparentStatusBar() {
        Window window = getWindow();
        // Drop the translucent status bar and let the window draw the status bar background itself
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // Lay out behind the status bar, using dark status bar icons
        decorView.setSystemUiVisibility(9472);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private final void showInlineNotification() {
        if (isError) {
            showErrorDialog(message, new OnDismissListener() {
                @Override
                public void onDismiss(DialogPlus dialog) {
                    InlineNotificationActivity.this.finish();
                }
            });
        } else if (isSuccess) {
            showSuccessMessageDialog(title, message, new OnDismissListener() {
                @Override
                public void onDismiss(DialogPlus dialog) {
                    InlineNotificationActivity.this.finish();
                }
            });
        } else {
            com.am.amlmobile.util.NotificationUtils.showGeneralMessage(this, title, date, message, 0, new OnDismissListener() {
                @Override
                public void onDismiss(DialogPlus dialog) {
                    InlineNotificationActivity.this.finish();
                }
            });
        }
    }

    @java.lang.Override()
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @java.lang.Override()
    protected void onApplyWindowInsets(WindowInsets windowInsets) {
        super.onApplyWindowInsets(windowInsets);
        if (isTransparentStatusBar && !isNotificationShown) {
            isNotificationShown = true;
            showInlineNotification();
        }
    }

    public static final void startActivity(Context context, String title, String date, String message,
            boolean isError, boolean isSuccess, boolean isTransparentStatusBar) {
        LAUNCHER.startActivity(context, title, date, message, isError, isSuccess, isTransparentStatusBar);
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public final void startActivity(Context context, String title, String date, String message,
                boolean isError, boolean isSuccess, boolean isTransparentStatusBar) {
            Intent intent = new Intent(context, InlineNotificationActivity.class);
            intent.putExtra("TITLE", title);
            intent.putExtra("DATE", date);
            intent.putExtra("MESSAGE", message);
            intent.putExtra("IS_ERROR", isError);
            intent.putExtra("IS_SUCCESS", isSuccess);
            intent.putExtra("IS_TRANSPARENT_STATUS_BAR", isTransparentStatusBar);
            context.startActivity(intent);
        }
    }
}
