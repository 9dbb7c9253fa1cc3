package com.am;

import com.loopj.android.http.AsyncHttpClient;

/**
 * Sends the screens' page-view tags to the mobile site. One client is shared by all screens; each
 * tag is a request made by createRequest. The site host is the one WebViewActivity loads, and the
 * "legacy.pages.url" setting points it elsewhere like the screens' own hosts.
 */
public class TaggingHttpClient {

	private static TaggingHttpClient instance;

	private final AsyncHttpClient client = new AsyncHttpClient();

	public static synchronized TaggingHttpClient getInstance() {
		if (instance == null) {
			instance = new TaggingHttpClient();
		}
		return instance;
	}

	public TaggingRequest createRequest() {
		return new TaggingRequest(client, System.getProperty("legacy.pages.url", "https://www.rewards-portal.example") + "/am/pageview");
	}
}
