package com.am;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * One page-view tag: the page name, the channel ("ANDAPP" for this app) and the visitor id. It is
 * sent in the background; a tag that fails is dropped, as it must never hold up a screen.
 */
public class TaggingRequest {

	private final AsyncHttpClient client;
	private final String url;

	TaggingRequest(AsyncHttpClient client, String url) {
		this.client = client;
		this.url = url;
	}

	public void firePageview(String page, String channel, String visitorID) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("channel", channel);
		params.put("id", visitorID);
		client.get(url, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
			}
		});
	}
}
