package com.torvaria.android.v1;

import android.util.SparseArray;

/**
 * Fournit une carte associant des identifiants numériques et leurs descriptions associées.
 * 
 */
class TorvariaExceptionDesc 
{
	/**
	 * Descriptions for the numeric codes carried by TorvariaException; the mapping itself is built
	 * in initErrorMap.
	 */
	public static final String E_HTTP_FAULT_STR = "The HTTP server returned an HTTP error code";
	public static final String E_INTERNAL_ERROR_STR = "Internal error";
	public static final String E_MALFORMED_RESPONSE_STR = "The server returned a malformed response";
	public static final String E_MISFORMATED_REQUEST_STR = "Misformated request";
	public static final String E_MISSING_APP_UUID_STR = "Torvaria integration key (application uuid) is missing";
	public static final String E_MISSING_MARKETING_SERVER_HOST_STR = "Torvaria marketing server host is missing";
	public static final String E_MISSING_PARAMETER_STR = "A parameter is missing";
	public static final String E_MISSING_TRACKING_SERVER_HOST_STR = "Torvaria tracking server host is missing";
	public static final String E_REQUEST_CANCELLED_STR = "The request was cancelled by the application";
	public static final String E_REQUEST_FAULT_STR = "Error during the request";
	public static final String E_REQUEST_INTERRUPTED_STR = "The request was interrupted by the application";
	public static final String E_REQUEST_TIMEOUT_STR = "The request duration exceeded that of the timeout";
	public static final String E_UNKNOW_INTEGRATION_KEY_STR = "Torvaria doesn't know this integration key (application uuid)";
	
	/**
	 * Fallback text for codes that have no entry.
	 */
	private static final String E_UNKNOW_MSG = "Unknow error ";
	
	/**
	 * Built on the first lookup and never rebuilt.
	 */
	private static SparseArray<String> errorDesc = null;
	
	/**
	 * Renvoie le texte de description associé à cet identifiant.
	 * Si aucune description n’est connue, ce texte est « Unknow error ».
	 * 
	 * @param errorCode L’identifiant demandé.
	 * @return Description associée à cet identifiant ou « Unknow error ».
	 */
	public static String getErrorDesc(Integer errorCode) 
	{
		return TorvariaExceptionDesc.getErrorDesc(errorCode, TorvariaExceptionDesc.E_UNKNOW_MSG);
	}

	/**
	 * Renvoie le texte de description associé à cet identifiant.
	 * Si aucune description n’est connue, ce texte contient la valeur par défaut.
	 * 
	 * @param errorCode L’identifiant demandé.
	 * @param defaultDesc Valeur par défaut de retour si aucune description n’est associée à
	 *                    l’identifiant.
	 * @return Description associée à cet identifiant ou valeur par défaut.
	 */
	public static synchronized String getErrorDesc(Integer errorCode, String defaultDesc) 
	{
		if(errorDesc == null)
		{
			TorvariaExceptionDesc.initErrorMap();
		}
		// Returns defaultDesc for unmapped codes, such as 24, which Torvaria throws for malformed
		// URLs.
		return errorDesc.get(errorCode, defaultDesc);
	}
	
	private static void initErrorMap()
	{
		errorDesc = new SparseArray<String>();
		errorDesc.put(1, TorvariaExceptionDesc.E_UNKNOW_INTEGRATION_KEY_STR);
		errorDesc.put(2, TorvariaExceptionDesc.E_MISSING_PARAMETER_STR);
		errorDesc.put(3, TorvariaExceptionDesc.E_INTERNAL_ERROR_STR);
		// Codes 6, 7 and 8 match Torvaria's checks for a reply other than Success, a non-200
		// status, and an empty body.
		errorDesc.put(6, TorvariaExceptionDesc.E_MISFORMATED_REQUEST_STR);
		errorDesc.put(7, TorvariaExceptionDesc.E_HTTP_FAULT_STR);
		errorDesc.put(8, TorvariaExceptionDesc.E_MALFORMED_RESPONSE_STR);
		// Codes 20, 21 and 23 match the checks for a missing marketing host, tracking host and
		// integration key.
		errorDesc.put(20, TorvariaExceptionDesc.E_MISSING_MARKETING_SERVER_HOST_STR);
		errorDesc.put(21, TorvariaExceptionDesc.E_MISSING_TRACKING_SERVER_HOST_STR);
		errorDesc.put(23, TorvariaExceptionDesc.E_MISSING_APP_UUID_STR);
		errorDesc.put(30, TorvariaExceptionDesc.E_REQUEST_TIMEOUT_STR);
		errorDesc.put(31, TorvariaExceptionDesc.E_REQUEST_CANCELLED_STR);
		errorDesc.put(32, TorvariaExceptionDesc.E_REQUEST_INTERRUPTED_STR);
		errorDesc.put(33, TorvariaExceptionDesc.E_REQUEST_FAULT_STR);
	}
	
}
