/*
 * Downloads a finance tip for every language and tip type and saves them, grouped by locale code,
 * once all replies are in. load starts a background task that only sends the requests through the
 * inherited aemApiClient. Each reply arrives later in its own callback, which cleans the tip's
 * HTML content, files it in a map shared by all callbacks and counts itself. The last callback to
 * count writes that map to AppPreferences.
 */
package com.am.amlmobile.content;

import android.content.Context;
import android.os.AsyncTask;

import com.am.amlmobile.models.FinanceTip;
import com.am.amlmobile.models.FinanceTips;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinanceTipsLoader extends BaseLoader {

	public FinanceTipsLoader(Context context) {
		super(context);
	}

	public void load() {
		new FinanceTipsTask().execute();
	}

	private class FinanceTipsTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Locale code to the tips gathered for it, built up as replies arrive.
		 */
		private Map<String, FinanceTips> financeTipsMap;
		/**
		 * Counts every callback, successful or not; failedCount only counts onFailure calls, so an
		 * HTTP error reply counts as completed but not as failed.
		 */
		private int completedCount;
		private int failedCount;

		@Override
		protected Void doInBackground(Void... params) {
			financeTipsMap = new HashMap<>();
			completedCount = 0;
			failedCount = 0;

			final List<Language> languages = Language.getLanguageList();
			for (final Language language : languages) {
				for (final String type : FinanceTips.TYPES) {
					final Callback<FinanceTip> callback = new Callback<FinanceTip>() {

						@Override
						public void onResponse(Call<FinanceTip> call,
								Response<FinanceTip> response) {
							if (response.isSuccessful()) {
								String languageCode = language.getLocaleCode();

								FinanceTip financeTip = response.body();
								// A tip missing its body, background image, logo, content or URL
								// is dropped, though its reply still counts in finish.
								if (financeTip != null
										&& financeTip.getBackgroundImage() != null
										&& financeTip.getLogoImage() != null
										&& financeTip.getContent() != null
										&& financeTip.getUrl() != null) {
									// Keeps only the text of each <p> element, one per line
									Pattern pattern = Pattern
											.compile("<p[^<]*>([^<]*)<\\/p>");
									Matcher matcher = pattern.matcher(financeTip
											.getContent());
									// For content "<p class=\"a\">Earn miles</p><p>Spend</p>" the
									// result is "Earn miles\nSpend\n"; a paragraph holding another
									// tag such as <b> does not match and is left out.
									String content = "";
									while (matcher.find()) {
										content += matcher.group(1) + "\n";
									}
									financeTip.setContent(content);

									FinanceTips financeTips = financeTipsMap
											.get(languageCode);
									if (financeTips != null) {
										financeTips.addFinanceTip(type, financeTip);
									} else {
										financeTips = new FinanceTips();
										financeTips.addFinanceTip(type, financeTip);
										financeTipsMap.put(languageCode,
												financeTips);
									}
								}
							}

							finish();
						}

						@Override
						public void onFailure(Call<FinanceTip> call,
								Throwable t) {
							failedCount++;

							finish();
						}

						// Stores the tips once every request has answered and not all of them failed
						private void finish() {
							completedCount++;
							// With 2 languages and 3 tip types, the sixth callback triggers the
							// store, provided at least one of the six did not reach onFailure.
							if (completedCount == languages.size()
									* FinanceTips.TYPES.length
									&& failedCount < completedCount) {
								AppPreferences.storeFinanceTipsMap(context,
										financeTipsMap);
							}
						}
					};

					// Partner detail tips come from their own endpoint; every other type uses
					// getFinanceTip.
					if (type.equals("TYPE_PARTNER_DETAIL")) {
						aemApiClient.getPartnerDetailsFinanceTip(callback,
								language.getLocaleCode());
					} else {
						aemApiClient.getFinanceTip(callback, language.getLocaleCode());
					}
				}
			}
			return null;
		}
	}
}
