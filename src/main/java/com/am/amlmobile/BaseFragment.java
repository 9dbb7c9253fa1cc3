/*
 * Does for fragments what BaseActivity does for activities. It offers the same component
 * accessors, message helpers and disposable bag. The top inset comes from the fragment's root view
 * on its first insets dispatch and is then passed to the onApplyWindowInsets hook.
 */
package com.am.amlmobile;

import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import com.am.amlmobile.di.AppComponent;
import com.am.amlmobile.di.UiInjector;
import com.am.amlmobile.util.NotificationUtils;

public class BaseFragment extends androidx.fragment.app.Fragment {
	public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
	private int windowInsetTop = 0;

	protected AppComponent getAppComponent() {
		// getActivity() is null while the fragment is not attached, so this throws
		// NullPointerException then.
		return ((AMLApplication) getActivity().getApplication()).getComponent();
	}

	/**
	 * Provide access to the AppDataComponent to get injectors for singletons
	 */
	protected UiInjector getAppDataComponent() {
		return ((AMLApplication) getActivity().getApplication()).getSessionComponent();
	}

	protected void showError(String msg) {
		// The fragment keeps its own windowInsetTop, separate from its activity's, and it is 0
		// until this fragment's view gets insets.
		NotificationUtils.showError(getActivity(), msg, windowInsetTop);
	}

	protected void showGeneralMessage(String title, String message, String buttonText) {
		NotificationUtils.showGeneralMessage(getActivity(), title, message, buttonText, windowInsetTop);
	}

	protected void showSuccessMessage(String title, String message) {
		NotificationUtils.showSuccessMessage(getActivity(), title, message, windowInsetTop);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		disposables.dispose();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Get windows insets
		view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
			@Override
			public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
				windowInsetTop = insets.getSystemWindowInsetTop();
				// Removing the listener means only the first dispatch per created view is handled.
				// A recreated view sets the listener again through onViewCreated.
				v.setOnApplyWindowInsetsListener(null);
				BaseFragment.this.onApplyWindowInsets(insets);
				return insets;
			}
		});
	}

	protected void onApplyWindowInsets(WindowInsets insets) {}
}
