package com.am;

import android.os.Bundle;

/**
 * The home of the tab app and the bottom of its task. Every tab button returns here (CLEAR_TOP with
 * SINGLE_TOP, so the screens above it close and this one is kept) before it opens its tab activity
 * with the "tabIndex" extra. It shows the tab bar itself, so the tabs can be opened from home.
 */
public class MainActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setupUI();

		TaggingRequest myRequest = TaggingHttpClient.getInstance().createRequest();
		myRequest.firePageview("HOME", "ANDAPP", TaggingID.id(getBaseContext()));
	}
}
