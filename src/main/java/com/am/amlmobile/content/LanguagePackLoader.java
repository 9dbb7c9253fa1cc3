/*
 * Fetches the language pack for every language and, once all have answered, parses each pack's
 * JSON into per-topic stores and saves them. load starts a task that sends one request per
 * language through the inherited aemApiClient. Each reply records its body, or null, in a map
 * shared by the callbacks. When that map holds an entry for every language, finish builds a fresh
 * set of parsers, feeds every readable pack through them, saves each one, then tells the optional
 * LoadCallback.
 */
package com.am.amlmobile.content;

import android.content.Context;
import android.os.AsyncTask;

import com.am.amlmobile.settings.Language;
import com.am.amlmobile.util.JsonUtils;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LanguagePackLoader extends BaseLoader {

	/**
	 * Optional listener told once the packs are stored; may be null, which finish checks before
	 * calling it.
	 */
	private LoadCallback callback;

	public LanguagePackLoader(Context context, LoadCallback callback) {
		super(context);
		this.callback = callback;
	}

	public void load() {
		new LanguagePackTask().execute();
	}

	private class LanguagePackTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Raw JSON text per language, or null when that language's request failed, returned an
		 * HTTP error or had an unreadable body; its entry count drives finish.
		 */
		private Map<Language, String> responses;
		/**
		 * Counts only onFailure calls; error responses and unreadable bodies store null without
		 * adding to it.
		 */
		private int responseCount;

		@Override
		protected Void doInBackground(Void... params) {
			responses = new HashMap<>();
			responseCount = 0;
			final List<Language> languages = Language.getLanguageList();
			for (final Language language : languages) {
				aemApiClient.getLanguagePack(new Callback<ResponseBody>() {

					@Override
					public void onResponse(
							Call<ResponseBody> call,
							Response<ResponseBody> response) {
						if (response.isSuccessful()) {
							try {
								String responseString = response.body().string();
								responses.put(language, responseString);
							} catch (IOException e) {
								e.printStackTrace();
								responses.put(language, null);
							}
						} else {
							// Every outcome adds an entry for this language, even null, since
							// finish waits for the map to reach one entry per language.
							responses.put(language, null);
						}
						finish();
					}

					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t) {
						responseCount++;
						responses.put(language, null);
						finish();
					}

					// Parses and stores the packs once every language has answered, unless all requests failed
					private void finish() {
						// For 3 languages where one request hits onFailure, the third reply makes
						// the map size 3 and responseCount 1, so parsing runs; only when all 3 hit
						// onFailure is nothing parsed or stored and onLoaded never called.
						if (responses.size() == languages.size()
								&& responseCount < languages.size()) {
							// Each parser gathers entries for every language in memory and writes
							// them only in the save calls after the loop, so each store receives
							// all languages at once.
							AirlineParser airlineParser = new AirlineParser(context);
							ClaimAirlineLoader claimAirlineLoader = new ClaimAirlineLoader(context);
							OTAMessagesParser otaMessagesParser = new OTAMessagesParser(context);
							OTAImagesParser otaImagesParser = new OTAImagesParser(context);
							OTAURLsParser otaURLsParser = new OTAURLsParser(context);
							NotesStore notesStore = new NotesStore(context);
							TncParser tncParser = new TncParser(context);
							ClaimRejectMessagesLoader claimRejectMessagesLoader = new ClaimRejectMessagesLoader(context);
							CabinClassNameLoader cabinClassNameLoader = new CabinClassNameLoader(context);
							ExternalLinksParser externalLinksParser = new ExternalLinksParser(context);
							QuickLinksParser quickLinksParser = new QuickLinksParser(context);
							TrpParser trpParser = new TrpParser(context);
							HowToEarnListParser howToEarnListParser = new HowToEarnListParser(context);
							FeatureToggleLoader featureToggleLoader = new FeatureToggleLoader(context);
							PillarSearchParser pillarSearchParser = new PillarSearchParser(context);

							for (Map.Entry<Language, String> response : responses.entrySet()) {
								Language language = response.getKey();
								String responseStr = response.getValue();
								JSONObject jsonObject = null;
								// A null or malformed pack is skipped, so that language gets
								// nothing from this run's parsers.
								if (responseStr != null) {
									try {
										jsonObject = new JSONObject(responseStr);
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}

								if (jsonObject != null) {
									// Each level of the i18n tree is looked up and null-checked on
									// its own, so a missing section skips only the branches below
									// it.
									JSONArray i18nArray = JsonUtils.getJSONArray(jsonObject, "i18n");
									if (i18nArray != null) {
										JSONArray commonArray = JsonUtils.getJSONArray(i18nArray, "common");
										if (commonArray != null) {
											JSONArray selectorArray = JsonUtils.getJSONArray(commonArray, "selector");
											if (selectorArray != null) {
												JSONArray icaoAirlineArray = JsonUtils.getJSONArray(selectorArray, "icao-airline");
												if (icaoAirlineArray != null) {
													airlineParser.parseAirlines(language, icaoAirlineArray);
												}

												// The IBE redemption list is parsed only while
												// airlineParser reports none yet; which language
												// supplies it then depends on HashMap iteration
												// order.
												if (!airlineParser.hasIbeList()) {
													JSONArray ibeRedemptionAirlineArray = JsonUtils.getJSONArray(selectorArray, "ibe-redemption-airline");
													if (ibeRedemptionAirlineArray != null) {
														airlineParser.parseIbeList(language, ibeRedemptionAirlineArray);
													}
												}

												JSONArray airlineArray = JsonUtils.getJSONArray(selectorArray, "airline");
												if (airlineArray != null) {
													// The same loader takes both the airline and
													// claim-missing-miles-other-airlines lists; the last
													// argument tells them apart, false here and true
													// below.
													claimAirlineLoader.parseClaimAirlines(language, airlineArray, false);
												}

												JSONArray claimMissingMilesOtherAirlinesArray = JsonUtils.getJSONArray(selectorArray, "claim-missing-miles-other-airlines");
												if (claimMissingMilesOtherAirlinesArray != null) {
													claimAirlineLoader.parseClaimAirlines(language, claimMissingMilesOtherAirlinesArray, true);
												}

												JSONArray cabinClassArray = JsonUtils.getJSONArray(selectorArray, "cabin-class");
												if (cabinClassArray != null) {
													claimAirlineLoader.parseDefaultCabinClasses(language, cabinClassArray);
												}

												JSONArray claimingCabinClassArray = JsonUtils.getJSONArray(selectorArray, "claiming-cabin-class");
												if (claimingCabinClassArray != null) {
													claimAirlineLoader.parseClaimCabinClasses(language, claimingCabinClassArray);
												}
											}
										}

										// general, claim-missing-miles and the sections after them
										// hang directly off i18n, so they are read even when
										// common or selector is absent.
										JSONArray generalArray = JsonUtils.getJSONArray(i18nArray, "general");
										if (generalArray != null) {
											JSONArray labelArray = JsonUtils.getJSONArray(generalArray, "label");
											if (labelArray != null) {
												otaMessagesParser.parse(language, labelArray);
											}

											JSONArray richTextArray = JsonUtils.getJSONArray(generalArray, "richtext");
											if (richTextArray != null) {
												// Important-Notes and terms-and-conditions are
												// single objects under richtext, read with
												// getJSONObject rather than as arrays.
												JSONObject impNotesObject = JsonUtils.getJSONObject(richTextArray, "Important-Notes");
												if (impNotesObject != null) {
													notesStore.putNotes(language, impNotesObject);
												}

												JSONObject tncObject = JsonUtils.getJSONObject(richTextArray, "terms-and-conditions");
												if (tncObject != null) {
													tncParser.parseTnc(language, tncObject);
												}
											}
										}

										JSONArray claimMissingMilesArray = JsonUtils.getJSONArray(i18nArray, "claim-missing-miles");
										if (claimMissingMilesArray != null) {
											JSONArray rejectMessageArray = JsonUtils.getJSONArray(claimMissingMilesArray, "reject-message");
											if (rejectMessageArray != null) {
												claimRejectMessagesLoader.parseRejectMessages(language, rejectMessageArray);
											}

											JSONArray labelArray = JsonUtils.getJSONArray(claimMissingMilesArray, "label");
											if (labelArray != null) {
												JSONArray cabinClassArray = JsonUtils.getJSONArray(labelArray, "cabin-classes");
												if (cabinClassArray != null) {
													cabinClassNameLoader.parseCabinClassNames(language, cabinClassArray);
												}
											}
										}

										JSONArray externalLinksArray = JsonUtils.getJSONArray(i18nArray, "external-links");
										if (externalLinksArray != null) {
											externalLinksParser.parseExternalLinks(language, externalLinksArray);
										}

										JSONArray quickLinksArray = JsonUtils.getJSONArray(i18nArray, "quick-links");
										if (quickLinksArray != null) {
											quickLinksParser.parse(language, quickLinksArray);
										}

										JSONArray trpArray = JsonUtils.getJSONArray(i18nArray, "redeem-for-your-next-trip");
										if (trpArray != null) {
											trpParser.parse(language, trpArray);
										}

										JSONArray diningPartnerHowToEarnArray = JsonUtils.getJSONArray(i18nArray, "dining-partner-detail-offline-how-to-earn");
										if (diningPartnerHowToEarnArray != null) {
											howToEarnListParser.parse(language, diningPartnerHowToEarnArray);
										}

										JSONArray featureToggleArray = JsonUtils.getJSONArray(i18nArray, "feature-toggle");
										if (featureToggleArray != null) {
											// Feature toggles take no language, so every pack's
											// feature-toggle array goes into the same loader.
											featureToggleLoader.parseFeatureToggles(featureToggleArray);
										}

										JSONArray pillarSearchArray = JsonUtils.getJSONArray(i18nArray, "pillar-search");
										if (pillarSearchArray != null) {
											pillarSearchParser.parse(language, pillarSearchArray);
										}

										JSONArray imagesArray = JsonUtils.getJSONArray(i18nArray, "images");
										if (imagesArray != null) {
											otaImagesParser.parse(language, imagesArray);
										}

										JSONArray urlArray = JsonUtils.getJSONArray(i18nArray, "urls");
										if (urlArray != null) {
											otaURLsParser.parse(language, urlArray);
										}
									}
								}
							}

							// Saves run only after every pack is parsed, and the callback is told
							// last, after all stores are written.
							airlineParser.storeAirlines();
							claimAirlineLoader.saveClaimAirlines();
							otaMessagesParser.save();
							otaImagesParser.save();
							otaURLsParser.save();
							notesStore.save();
							tncParser.storeTnc();
							claimRejectMessagesLoader.saveRejectMessages();
							cabinClassNameLoader.saveCabinClassNames();
							externalLinksParser.saveExternalLinks();
							quickLinksParser.save();
							trpParser.storeTrps();
							howToEarnListParser.saveDiningPartnerHowToEarnMap();
							featureToggleLoader.saveFeatureToggles();
							pillarSearchParser.save();

							if (callback != null) {
								callback.onLoaded();
							}
						}
					}
				}, language.getLocaleCode());
			}
			return null;
		}
	}

	public interface LoadCallback {
		void onLoaded();
	}
}
