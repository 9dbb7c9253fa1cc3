package com.am;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends TabActivity {

	/**
	 * Static so the static showWebViewHandler can reach it; each onCreate overwrites it with the
	 * newest instance's view.
	 */
	private static WebView webView;
	/**
	 * Last URL that onPageFinished handled; it starts empty so the first finished page with a
	 * non-empty URL is processed, and repeated finishes of the same URL skip the injection.
	 */
	private String lastFuckingURL = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);

		setupUI();

		webView = (WebView) findViewById(R.id.MoreWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new MyWebViewClient());

		// The ete extra picks the base used only when the legacy.pages.url system property is
		// unset; when the property is set, it wins in both branches and ete changes nothing.
		Boolean isETE = getIntent().getBooleanExtra("ete", false);

		if (isETE) {
			webView.loadUrl(System.getProperty("legacy.pages.url", "https://www.ete.rewards-portal.example") + "/am/en/iphone/login");
		} else {
			webView.loadUrl(System.getProperty("legacy.pages.url", "https://www.rewards-portal.example") + "/am/en/iphone/login");
		}

		// Make sure the web view takes focus when it is touched.
		webView.requestFocus(View.FOCUS_DOWN);
		// Returning false leaves each event to the WebView's own handling; the listener only
		// requests focus on down and up when the view lacks it.
		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
					if (!v.hasFocus()) {
						v.requestFocus();
					}
					break;
				}
				return false;
			}
		});

		webView.getSettings().setSaveFormData(true);
		webView.getSettings().setSavePassword(false);
		Log.v("WEBVIEW", webView.getSettings().getSaveFormData() + "");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_web_view, menu);
		return true;
	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.v("WEBVIEW", "shouldOverrideUrlLoading");
			Log.v("WEBVIEW", url);

			// Returning true stops the WebView loading any URL itself. Every non-showwebview URL
			// goes to an ACTION_VIEW intent, newtab: ones with the prefix removed and decoded.
			if (url.startsWith("showwebview://")) {
				showWebView(view);
			} else {
				if (url.startsWith("newtab:")) {
					url = Uri.decode(url.substring("newtab:".length()));
				}
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(url));
				// If no app handles the URL, the failure is only logged and the WebView stays on
				// its current page.
				try {
					startActivity(browserIntent);
				} catch (ActivityNotFoundException e) {
					Log.v("WEBVIEW", "No activity for " + url);
				}
			}

			return true;
		}

		@SuppressLint("NewApi")
		@Override
		public void onPageFinished(WebView view, String url) {
			String screenSize;
			if (!lastFuckingURL.equals(url)) {
				lastFuckingURL = url;

				/*
				 * Valid screen size strings: Android, Tab
				 */

				Display display = getWindowManager().getDefaultDisplay();
				Point size = new Point();
				int width = 0;
				int height = 0;

				// getSize is tried first; where that method is absent, the NoSuchMethodError path
				// falls back to getWidth and getHeight.
				try {
					display.getSize(size);
					width = size.x;
					height = size.y;
				} catch (NoSuchMethodError e) {
					width = display.getWidth(); // deprecated
					height = display.getHeight(); // deprecated
				}

				DisplayMetrics dm = new DisplayMetrics();
				WebViewActivity.this.getWindowManager().getDefaultDisplay()
						.getMetrics(dm);
				double x = Math.pow(width / dm.xdpi, 2);
				double y = Math.pow(height / dm.ydpi, 2);

				// Diagonal in inches from pixel sizes over per-axis dpi; e.g. 720x1280 at 320 dpi
				// gives hypot(2.25, 4.0) ≈ 4.59, so Android, while 6 or more gives Tab.
				double screenInches = Math.hypot(width / dm.xdpi, height
						/ dm.ydpi);

				if (screenInches < 6) {
					screenSize = "Android";
				} else {
					screenSize = "Tab";
				}

				String platformVersion = "v1.2.1";

				view.loadUrl("javascript:iui.showPageByHref = function(href, args, method, replace, cb) { if(href.indexOf('iphone') == -1 && href.indexOf('/am/') == -1){ if(href.substring(0,11) != 'javascript:'){ window.location='newtab:'+escape(href); return; } } if(href.indexOf('?') != -1){ href = href+'&pv_a1="
						+ screenSize
						+ "&pv_a2="
						+ platformVersion
						+ "'; }else{ href = href+'?pv_a1="
						+ screenSize
						+ "&pv_a2="
						+ platformVersion
						+ "'; } var req = new XMLHttpRequest();  req.onreadystatechange = function() { if (req.readyState == 4) { if(req.responseText.substring(0,2) == '<\\r'){ document.getElementsByTagName('div')[0].innerHTML = req.responseText.substring(1); } else { document.getElementsByTagName('div')[0].innerHTML = req.responseText; } for(var div in document.getElementsByTagName('div')) { if((document.getElementsByTagName('div')[div].className == 'header' || document.getElementsByTagName('div')[div].className == 'tabbar1 tops chrome selectable' || document.getElementsByTagName('div')[div].className == 'footer1' || document.getElementsByTagName('div')[div].className == 'footer2' || document.getElementsByTagName('div')[div].className == 'tabbar2' )){ document.getElementsByTagName('div')[div].style.display = 'none'; } } window.scrollTo(0,0); window.location = 'showwebview://showWebView'; document.getElementById('content').appendChild(document.createElement('br'));  } }; if (args) { req.open(method || 'GET', href, true); req.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded'); req.setRequestHeader('Content-Length', args.length); req.send(args.join('&')); } else { req.open(method || 'GET', href, true); req.send(null); } };  for( var i=0; i < document.getElementsByTagName('meta').length; i++ ){ if(document.getElementsByTagName('meta')[i].getAttribute('name') == 'viewport'){ document.getElementsByTagName('meta')[i].setAttribute('content', 'minimum-scale=1.0, maximum-scale=0.6667, width=width, user-scalable=no'); }   }");

				Intent intent = getIntent();
				String iuiURLString = intent.getStringExtra("iuiURLString");

				view.loadUrl("javascript:iui.showPageByHref('"
						+ escapeJavaScriptString(iuiURLString)
						+ "', null, null, null, null);");

				TaggingRequest myRequest = TaggingHttpClient.getInstance()
						.createRequest();
				myRequest.firePageview(iuiURLString, "ANDAPP",
						TaggingID.id(getBaseContext()));
			}

		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// Any certificate error cancels the load instead of proceeding.
			handler.cancel();
		}

		private String escapeJavaScriptString(String value) {
			// String.valueOf turns a null extra into the text null, so the loop below never sees a
			// null string.
			String s = String.valueOf(value);
			StringBuilder sb = new StringBuilder(s.length());
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
						|| (c >= '0' && c <= '9') || "/:.-_?&=".indexOf(c) != -1) {
					sb.append(c);
				} else {
					sb.append(String.format("\\u%04x", (int) c));
				}
			}
			return sb.toString();
		}

		public void showWebView(WebView view) {
			Log.v("WEBVIEW", "showWebView");
			ProgressBar bar = ((ProgressBar) findViewById(R.id.ProgressBar));
			// The WebView is shown 500 ms later through the handler.
			bar.setVisibility(View.GONE);

			// The message code 0 is not checked; any message just makes the view visible.
			showWebViewHandler.sendEmptyMessageDelayed(0, 500);
		}
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that first initializes this class.
	 * handleMessage makes the shared static webView visible whatever message arrives.
	 */
	static Handler showWebViewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			webView.setVisibility(View.VISIBLE);
			super.handleMessage(msg);
		};
	};

}
