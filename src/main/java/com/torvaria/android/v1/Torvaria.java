package com.torvaria.android.v1;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Process-wide client for device registration (POST to the marketing host) and push tracking (GET
 * on the tracking host). The hosts and the integration key must be set before use.
 */
public class Torvaria
{
	private String mIntegrationKey,
	mMarketingHost,
	mTrackingHost;

	/**
	 * Applied only as the connect timeout of the registration POST; zero or less leaves the
	 * platform default.
	 */
	private int requestTimeout = 30000; // en millisecondes

	private static final String JSSP_REGISTER = "nms/mobile/1/registerAndroid.jssp";
	private static final String TRACKING_URL = "r/";
	private static final String ANDROID_SHARED_PREFERENCE_PREFIX = "Torvaria_Android_SDK_";

	/**
	 * Created eagerly, so every caller shares the same hosts, key and timeout.
	 */
	private static Torvaria instance = new Torvaria();

	public static Torvaria getInstance()
	{
		return instance;
	}

	private Torvaria()
	{

	}

	private String getUniqueDeviceId(Context context)
	{
		// Concatenating with "" turns a null ANDROID_ID into the text "null" instead of throwing.
		String androidId = ""
				+ Settings.Secure.getString(
				context.getContentResolver(),
				Settings.Secure.ANDROID_ID);

		// Both halves come from the same 32-bit hash, so one ANDROID_ID always maps to the same id
		// string.
		UUID deviceUuid = new UUID(androidId.hashCode(), androidId.hashCode());
		return deviceUuid.toString();
	}

	/*
	 * Determines whether the arguments are the same as those used during the last successful
	 * registration with Torvaria.
	 */
	private boolean hasBeenRegistered(String registrationToken, String userKey,
									  int additionalParameters, Context context)
	{
		// With no integration key this returns false. Any read error, such as a stored value of
		// another type, also counts as not registered.
		boolean ret = false;

		/*
		 * Necessary to access the device memory, the SharedPreferences class is used.
		 * In particular, it allows registering values in the device memory.
		 */
		if(this.mIntegrationKey != null)
		{
			SharedPreferences preferences = context.getSharedPreferences(this.mIntegrationKey,
					Context.MODE_PRIVATE);
			try
			{
				// A null token or user key counts as matching. The parameter hash is compared
				// against 0 when nothing was stored.
				if((registrationToken == null ||
						registrationToken.equals(preferences.getString
								(ANDROID_SHARED_PREFERENCE_PREFIX + "registrationToken", null)))
					&&
						(userKey == null ||
							userKey.equals(preferences.getString
								(ANDROID_SHARED_PREFERENCE_PREFIX + "userKey", null)))
					&&
						additionalParameters == preferences.getInt
								(ANDROID_SHARED_PREFERENCE_PREFIX + "additionalParameters", 0)
				)
				{
					ret = true;
				}
			}
			catch(Exception e)
			{
			}
		}

		return ret;
	}

	private void track(Integer messageId, String recipientKey, Integer param)
			throws TorvariaException, IOException
	{
		// Checked before building the URL, so a missing host fails with code 21 and no request is
		// sent.
		if (this.mTrackingHost == null)
		{
			// serveur de tracking manquant
			throw new TorvariaException(21);
		}

		/*
		 * récupère l'url de base de la campagne à tracker
		 */
		String trackingHost = this.getTrackingHost();

		/*
		 * compose l'url de tracking
		 */
		String requeteUrl =  trackingHost + TRACKING_URL +
				"?id=h"+messageId.toHexString(messageId) + "," +
				recipientKey + "," +
				param;

		try
		{
			// For messageId 255, recipientKey k and param 1, the request is trackingHost +
			// "r/?id=hff,k,1": the id is written in hex with an h prefix.
			URL url = new URL(requeteUrl);
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("GET");
			// Reading the status forces the GET to be sent; the code itself is not checked.
			urlConnection.getResponseCode();
			urlConnection.disconnect();
		}
		catch (MalformedURLException e)
		{
			// Only malformed URLs are mapped to a code; other I/O failures propagate as
			// IOException.
			throw new TorvariaException(24);
		}
	}



	/**
	 * Renvoie la clef d’intégration (ou Application.uuid).
	 * 
	 * @see #setIntegrationKey(java.lang.String) 
	 * @return La clef d’intégration (ou Application.uuid).
	 */
	public synchronized String getIntegrationKey()
	{
		return this.mIntegrationKey;
	}

	/**
	 * Renvoie l’URL du serveur marketing.
	 * 
	 * @see #setMarketingHost(java.lang.String) 
	 * @return L’URL du serveur marketing.
	 */
	public synchronized String getMarketingHost()
	{
		return this.mMarketingHost;
	}

	/**
	 * Renvoie la durée maximale d’attente d’une requête via HTTP (timeout).
	 * 
	 * @see #setRequestTimeout(int) 
	 * @return La durée maximale d’attente HTTP, en millisecondes.
	 */
	public int getRequestTimeout() {
		return requestTimeout;
	}

	/**
	 * Renvoie l’URL de tracking mobile.
	 * 
	 * @see #setTrackingHost(java.lang.String) 
	 * @return L’URL de tracking mobile.
	 */
	public synchronized String getTrackingHost()
	{
		return this.mTrackingHost;
	}

	/* Envoie de requête HTTP POST */

	protected void httpPostSendData(Map<String,String> parameters, String destUri) throws TorvariaException, IOException
	{
		String host = this.getMarketingHost();
		String mobileAppUuid = this.getIntegrationKey();

		try
		{
			// The host is checked before the key, so with both missing the code is 20.
			if(host == null)
			{
				throw new TorvariaException(20);
			}
			else if(mobileAppUuid == null)
			{
				throw new TorvariaException(23);
			}

			URL url = new URL(host + destUri);

			//construction des paramètres
		    StringBuilder query = new StringBuilder("");

		    // Keys are written as given and only values are URL-encoded as UTF-8, so {a="x y"}
		    // becomes a=x+y.
		    for(String key : parameters.keySet())
		    {
		        if (parameters.get(key) == null)
		        	continue;
		        if (query.length() > 0)
		        	query.append("&");
		        query.append(key+"=");
		        query.append(URLEncoder.encode(parameters.get(key),"UTF-8"));
		    }

		    //préparation de la connexion HTTP POST
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("Accept-Language", "UTF-8");
            // Only the connect phase is bounded; no read timeout is set here.
            if(this.getRequestTimeout() > 0) {
                urlConnection.setConnectTimeout(this.getRequestTimeout());
            }
            urlConnection.setDoOutput(true);

			String str;
			try
			{
		    //Envoi des paramètres
		    OutputStreamWriter writer = new OutputStreamWriter(urlConnection.getOutputStream());
		    writer.write(query.toString());
		    writer.flush();
		    writer.close();

		    //Vérification et récupération de la réponse
			if(urlConnection.getResponseCode() != 200)
			{
				throw new TorvariaException(7, urlConnection.getResponseMessage());
			}

			BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
			// Only the first line of the body is considered.
			str = reader.readLine();

			reader.close();
			}
			finally
			{
				urlConnection.disconnect();
			}

			if(str == null)
			{
				throw new TorvariaException(8);
			}

			//Analyse de la réponse
			if(str.startsWith("Error="))
			{
				// "Error=2" raises code 2. Text after "Error=" that is not an integer raises
				// NumberFormatException instead.
				int i = Integer.valueOf(str.substring(6));
				throw new TorvariaException(i);
			}
			else if(!str.equalsIgnoreCase("Success"))
			{
				// Any first line other than "Success" (case ignored) is reported as code 6.
				throw new TorvariaException(6);
			}
		}
		catch(MalformedURLException e)
		{
			throw new TorvariaException(24);
		}
	}

	/**
	 * Envoie à Torvaria une notification pour signifier que l’utilisateur a ouvert la notification 
	 * push.
	 * 
	 * @param messageId
	 *            L’identifiant du message de la notification push.
	 * @param recipientKey
	 *            L’identifiant de destinataire du message de la notification push.
	 * @throws TorvariaException
	 * @throws IOException
	 * @see #notifyReceive(java.lang.Integer, java.lang.String) 
	 */
	public void notifyOpening(Integer messageId, String recipientKey) throws TorvariaException, IOException
	{
		// Param 2 marks an opening and 1 marks a receipt.
		this.track(messageId, recipientKey, 2);
	}



	/**
	 * Envoie à Torvaria une notification pour signifier que l’appareil a reçu la notification push.
	 * 
	 * @param messageId
	 *            L’identifiant du message de la notification push.
	 * @param recipientKey
	 *            L’identifiant de destinataire du message de la notification push.
	 * @throws TorvariaException
	 * @throws IOException
	 * @see #notifyOpening(java.lang.Integer, java.lang.String) 
	 */
	public void notifyReceive(Integer messageId, String recipientKey) throws TorvariaException, IOException
	{
		this.track(messageId, recipientKey, 1);
	}

	/**
	 * Enregistre un appareil auprès de la plateforme Torvaria.
	 * 
	 * @param registrationToken
	 *            Identifiant utilisé lors de l’envoi de notification.
	 * @param userKey
	 *            Identifiant de l’application associé à l’appareil enregistré.
	 * @param additionalParameters
	 *            Paramètres supplémentaires à donner à la plateforme Torvaria.
	 * @param context
	 *            Contexte de l’application.
	 * @throws TorvariaException
	 * @throws IOException
	 * @see #setIntegrationKey(java.lang.String) 
	 * @see #setTrackingHost(java.lang.String) 
	 * @see #setMarketingHost(java.lang.String) 
	 */
	public void registerDevice(String registrationToken, String userKey, Map<String, Object> additionalParameters, Context context) throws TorvariaException, IOException
	{
		//sérialisation de la table de hachage additionalParameters
		String strAdditionalParameters = MapSerializer.serializeMap(
				additionalParameters == null ? new HashMap<String, Object>() : additionalParameters);
		// Only the hash of the serialized parameters is kept. Changed parameters trigger a new
		// registration unless their hash happens to be equal.
		int intAdditionalParameters = strAdditionalParameters.hashCode();

		//vérification si l’appareil n’a pas déjà été enregistré
		if(this.mIntegrationKey != null &&
				!hasBeenRegistered(registrationToken, userKey, intAdditionalParameters, context)
			)
		{
			//construction des paramètres
			Map<String, String> params = new HashMap<>();
			// Reached only when an integration key is set and the stored values differ; otherwise
			// the call returns without any request.
			params.put("registrationToken", registrationToken);
			params.put("mobileAppUuid", this.mIntegrationKey);
			params.put("userKey", userKey);
			params.put("deviceImei", getUniqueDeviceId(context));
			params.put("deviceName", Build.DEVICE);
			params.put("deviceModel", Build.MODEL);
			params.put("deviceBrand", Build.BRAND);
			params.put("deviceManufacturer", Build.MANUFACTURER);
			params.put("osName", "android");
			params.put("osVersion", Build.VERSION.RELEASE);
			params.put("osLanguage", context.getResources().getConfiguration().locale.getDisplayName());
			params.put("additionalParams", strAdditionalParameters);

			// Throws on any failure, so the values below are saved only after the server answered
			// Success.
			httpPostSendData(params, JSSP_REGISTER);

			//Enregistrement des valeurs
			SharedPreferences preferences = context.getSharedPreferences(
					this.mIntegrationKey, Context.MODE_PRIVATE);
			// Preferences are named after the integration key, so a new key starts with no
			// registration record.
			SharedPreferences.Editor editor = preferences.edit();

			// A null token or user key is not stored and the previous value stays;
			// hasBeenRegistered treats a null argument as matching anyway.
			if (registrationToken != null) {
				editor.putString(ANDROID_SHARED_PREFERENCE_PREFIX + "registrationToken",
						registrationToken);
			}
			if (userKey != null) {
				editor.putString(ANDROID_SHARED_PREFERENCE_PREFIX + "userKey", userKey);
			}
			if (strAdditionalParameters != null) {
				editor.putInt(ANDROID_SHARED_PREFERENCE_PREFIX + "additionalParameters",
						intAdditionalParameters);
			}
			// commit writes synchronously and blocks until the preferences are saved.
			editor.commit();
		}
	}



	//Méthode de mutation

	/**
	 * Définit la clef d’intégration (ou Application.uuid).
	 * 
	 * @param value La clef d’intégration (ou Application.uuid).
	 * @see #getIntegrationKey() 
	 */
	public synchronized void setIntegrationKey(String value)
	{
		this.mIntegrationKey = value;
	}

	/**
	 * Définit l’URL du serveur marketing.
	 * 
	 * @param value L’URL du serveur marketing.
	 * @see #getMarketingHost() 
	 */
	public synchronized void setMarketingHost(String value)
	{
		// A null value throws below. A trailing / or \ is added when absent, so "h" becomes "h/"
		// and host + destUri gets one separator.
		this.mMarketingHost = value;

		//ajoute un / à la fin de l'url si besoin
		if(!(this.mMarketingHost.endsWith("/") || this.mMarketingHost.endsWith("\\")))
		{
			this.mMarketingHost += "/";
		}
	}

	/**
	 * Définit la durée maximale d’attente d’une requête via HTTP (timeout).
	 * 
	 * @param value La durée maximale d’attente HTTP, en millisecondes.
	 * @see #getRequestTimeout()
	 */
	public void setRequestTimeout(int value)
	{
		this.requestTimeout = value;
	}

	/**
	 * Définit l’URL de tracking mobile.
	 * 
	 * @param value L’URL de tracking mobile.
	 * @see #getTrackingHost() 
	 */
	public synchronized void setTrackingHost(String value)
	{
		// Same normalisation as the marketing host; TRACKING_URL is appended directly after it.
		this.mTrackingHost = value;

		//ajoute un / à la fin de l'url si besoin
		if(!(this.mTrackingHost.endsWith("/") || this.mTrackingHost.endsWith("\\")))
		{
			this.mTrackingHost += "/";
		}
	}
}
