/*
 * Gives the app's activities shared setup: a locale-wrapped context, the application's dependency
 * components, analytics pause and resume calls, a disposable bag emptied on destroy, and message
 * helpers. The first window-insets pass stores the top inset and then calls the
 * onApplyWindowInsets hook. Every message helper passes that stored inset to NotificationUtils as
 * an offset.
 */
package com.am.amlmobile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.appcompat.app.AppCompatActivity;

import com.am.amlmobile.akamai.AkamaiToken;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.di.AppComponent;
import com.am.amlmobile.di.UiInjector;
import com.am.amlmobile.util.NotificationUtils;

public class BaseActivity extends AppCompatActivity {
	/**
	 * Subclasses add their RxJava subscriptions here and onDestroy disposes them all.
	 * CompositeDisposable disposes anything added after that at once.
	 */
	public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
	/**
	 * This stays 0 until the first insets arrive, so a message shown earlier gets no top offset.
	 */
	private int windowInsetTop = 0;

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
	}

	protected AppComponent getAppComponent() {
		// The cast throws ClassCastException if the Application is not an AMLApplication.
		return ((AMLApplication) getApplication()).getComponent();
	}

	/**
	 * Provide access to the AppDataComponent to get injectors for singletons
	 */
	protected UiInjector getAppDataComponent() {
		return ((AMLApplication) getApplication()).getSessionComponent();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AkamaiToken.ensureToken(this);

		Window window = getWindow();
		if (window != null) {
			View decorView = window.getDecorView();
			View content = decorView.findViewById(android.R.id.content);
			// Without a content view no listener is set, so windowInsetTop stays 0 and the hook is
			// never called.
			if (content != null) {
				// Get status bar height from insets
				content.setOnApplyWindowInsetsListener((v, insets) -> {
					windowInsetTop = insets.getSystemWindowInsetTop();
					// The listener removes itself, so only the first dispatch is stored and the
					// hook runs once per activity.
					v.setOnApplyWindowInsetsListener(null);
					onApplyWindowInsets(insets);
					return insets;
				});
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		disposables.dispose();
	}

	@Override
	protected void onPause() {
		super.onPause();

		Analytics2.lifeCyclePause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics2.lifeCycleStart(getApplication());
	}

	protected void showErrorDialog(String msg, com.orhanobut.dialogplus.OnDismissListener dialog) {
		NotificationUtils.showError(this, msg, windowInsetTop, dialog);
	}

	protected void showError(String msg) {
		NotificationUtils.showError(this, msg, windowInsetTop);
	}

	protected void showGeneralMessageDialog(String title, String message, String buttonText,
			com.orhanobut.dialogplus.OnDismissListener dialog) {
		NotificationUtils.showGeneralMessage(this, title, message, buttonText, windowInsetTop, dialog);
	}

	protected void showGeneralMessage(String title, String message, String buttonText) {
		NotificationUtils.showGeneralMessage(this, title, message, buttonText, windowInsetTop);
	}

	protected void showSuccessMessageDialog(String title, String message, com.orhanobut.dialogplus.OnDismissListener dialog) {
		NotificationUtils.showSuccessMessage(this, title, message, windowInsetTop, dialog);
	}

	protected void showSuccessMessage(String title, String message) {
		NotificationUtils.showSuccessMessage(this, title, message, windowInsetTop);
	}

	/**
	 * This hook is empty by default. Subclasses override it to act on the first insets, and
	 * windowInsetTop is already set when it runs.
	 */
	protected void onApplyWindowInsets(WindowInsets insets) {}
}
