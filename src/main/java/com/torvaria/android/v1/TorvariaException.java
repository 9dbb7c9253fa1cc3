package com.torvaria.android.v1;

/**
 * Error raised by Torvaria. It carries a numeric code; its message is the description that
 * TorvariaExceptionDesc holds for that code, followed by the detail given, if any.
 */
public class TorvariaException extends Exception
{
	private final int errorCode;

	public TorvariaException(int errorCode)
	{
		this(errorCode, null);
	}

	public TorvariaException(int errorCode, String detail)
	{
		super(TorvariaExceptionDesc.getErrorDesc(errorCode, "Unknow error " + errorCode)
				+ (detail == null ? "" : ": " + detail));
		this.errorCode = errorCode;
	}

	/**
	 * Renvoie l’identifiant numérique de l’erreur.
	 *
	 * @return L’identifiant de l’erreur.
	 */
	public int getErrorCode()
	{
		return errorCode;
	}
}
