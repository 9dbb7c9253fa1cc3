/*
 * Obtains an OAuth token for a user. fetchAccessToken restores the stored login from AuthStore,
 * decides whether it is usable, and either returns the stored token or calls refreshCurrentToken,
 * which requests a new one from the API service and saves it. With no usable refresh token, or a
 * guest token where membership is required, the user is logged out through BindUserUseCase, or an
 * exception is thrown when autoBind is false. AuthStore is shared state, so restore must run
 * before its oauth and oauthTime fields are read.
 */
package com.norvitix.android.orconnect.repository

import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.text.TextUtils
import android.webkit.CookieManager
import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.common.NorviTixException
import com.norvitix.android.orconnect.security.crypto
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.models.internal.OAuthModel
import com.norvitix.android.orconnect.network.manager.ORApiManager
import com.norvitix.android.orconnect.network.store.AuthStore
import com.norvitix.android.orconnect.usecase.model.NorviTixActionUseCaseDataModel
import com.norvitix.android.orconnect.usecase.model.UseCaseDataModel
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase
import com.norvitix.android.orconnect.utils.DeviceUtil
import com.norvitix.sdk.android.R
import com.sotwtm.util.Log
import java.util.Date
import java.util.concurrent.CancellationException
import retrofit2.Response

/**
 * Authorization handler
 */
class AuthRepository {
	/**
	 * Try getting or refreshing token.
	 *
	 * Return null if failed without login again
	 */
	suspend fun fetchAccessToken(
			activity: Activity, useCaseDataModel: UseCaseDataModel<*, *>,
			bindUserUseCase: BindUserUseCase, autoBind: Boolean = true
	): OAuthModel? {
		AuthStore.restore(activity, useCaseDataModel.clientUserId)
		val oauth = AuthStore.oauth
		var result: OAuthModel? = null
		// shouldAuth is false only for a missing or empty refresh token or a guest token where
		// membership is required; any other case yields true, even when the refresh returns null.
		val shouldAuth = oauth?.refresh_token.let {
			when {
				it.isNullOrEmpty() -> false
			//A guest token cannot be used where membership is required.
				AuthStore.isGuest && useCaseDataModel.isRequireMember -> false
			//Refresh only when forced or the token is close to expiry
				else -> {
					// Expiry is oauthTime plus expires_in seconds, less the margin; for example
					// 1,000,000 + 3600 × 1000 − 1,440,000 = 3,160,000. A non-numeric expires_in
					// adds nothing, and a missing oauthTime gives 0, which always triggers a
					// refresh.
					val expirationTime = AuthStore.oauthTime?.let { oauthTime ->
						oauthTime + (oauth?.expires_in?.toLongOrNull()
								?.let { 1000 * it } ?: 0L) - TOKEN_EXPIRED_WITHIN
					} ?: 0L
					Log.d("Token valid: ${expirationTime > Date().time}")
					if (useCaseDataModel.forceRefreshToken
							|| expirationTime <= Date().time) {
						// An NorviTixException thrown by the refresh propagates out of
						// fetchAccessToken unchanged.
						result = refreshCurrentToken(
								activity, bindUserUseCase, useCaseDataModel.clientUserId
						)
					} else {
						result = oauth
					}
					true
				}
			}
		}
		//Force logout
		if (!shouldAuth) {
			// Without autoBind the caller gets a MemberRequired error instead of a forced logout.
			if (!autoBind) {
				throw NorviTixException(
						SimpleErrorModel(
								NorviTixErrorCode.MemberRequired.id,
								"Get user profile required acct binding."
						)
				)
			}
			bindUserUseCase.invokeWithLogout()
			result = null
		}
		// Only action use-case models receive the reduced copy of the token.
		if (result != null && useCaseDataModel is NorviTixActionUseCaseDataModel) {
			useCaseDataModel.oauthModel = result!!.toLightModel()
		}
		return result
	}


	private suspend fun refreshCurrentToken(
			activity: Activity, bindUserUseCase: BindUserUseCase, clientUserId: String?
	): OAuthModel? {
		var resp: Response<OAuthModel>? = null
		var result: OAuthModel? = null
		var accessToken: String? = null
		// Restores again so AuthStore.oauth matches clientUserId. If nothing is restored, logout
		// clears the store and the request below is sent with a null refresh token.
		val hasRestored = AuthStore.restore(activity, clientUserId)
		if (!hasRestored) {
			logout(activity)
		}
		Log.d("refreshCurrentToken: + ${if (hasRestored) true else false}")
		try {
			val apiService = ORApiManager.getInstance().getORApiService(activity)
			if (apiService == null) throw NorviTixException(
					SimpleErrorModel(
							NorviTixErrorCode.ServiceNotAvailable.id,
							"Service not available"
					)
			)
			val accountType: String
			if (activity.resources.getBoolean(R.bool.isStaging)) {
				accountType = decodeString(intArrayOf(1934548907, 38716713, 390673491, 1186191985),
						8 - TextUtils.getTrimmedLength("")).intern()

			} else {
				accountType = decodeString(intArrayOf(-1482944386, -448077772, 1253526359, 516599861, -1442213430,
						1380103132, 935812121, -1767554688), TextUtils.getCapsMode("", 0, 0) + 16).intern()
			}

			val refreshToken = AuthStore.oauth?.refresh_token
			val uuid = DeviceUtil.getDeviceUUID(activity)
			val grantType = decodeString(intArrayOf(1502713918, -1201132511, 1743130091, 1924331598, -1424438377,
					-267055834, -2016151484, 1952921821), 12 - ImageFormat.getBitsPerPixel(0)).intern()

			// Exchanges the stored refresh token, together with the device UUID, for a new token.
			resp = apiService.getUserOAuthToken(null, accountType, 0, grantType, null, null, uuid, refreshToken)

			if (resp == null) throw NorviTixException(
					SimpleErrorModel(
							NorviTixErrorCode.ServiceNotAvailable.id,
							"Service not available"
					)
			)

			if (!resp!!.isSuccessful) {
				// A 401 means the refresh token was rejected, so the user is logged out before the
				// Failed error is thrown.
				if (resp!!.code() == 401) {
					bindUserUseCase.logout()
					throw NorviTixException(
							SimpleErrorModel(
									NorviTixErrorCode.Failed.id,
									"Failed to refresh access token"
							)
					)
				} else {
					Log.e("getUserOAuthToken [" + resp!!.code() + "]: " + resp!!.message())
					throw NorviTixException(SimpleErrorModel(resp!!.code(), resp!!.message()))
				}
			}
			result = resp!!.body()
			accessToken = result?.access_token
			// This NullPointerException is caught by the generic handler below, which logs the
			// user out and returns null.
			if (result == null || accessToken == null || accessToken.isEmpty()) {
				throw NullPointerException("access_token is null")
			}

			// A failed save is only logged, and the new token is still returned.
			val saveSuccess = AuthStore.save(activity, result, clientUserId)
			if (!saveSuccess) {
				Log.d("SaveFailed")
			}
			return result
		} catch (e: NorviTixException) {
			Log.i("OR Exception")
			throw e
		} catch (ce: CancellationException) {
			throw ce
		} catch (ex: Exception) {
			// Any other non-NorviTix failure, such as a network error, logs the user out and makes
			// the method return null rather than throw.
			Log.w("Connection error")
			bindUserUseCase.invokeWithLogout()
		}

		return null
	}

	/**
	 * Clear the stored login and cookies
	 */
	fun logout(context: Context) {
		Log.d("logout")
		AuthStore.clear(context)
		// Also clears WebView cookies so no web session outlives the cleared token; no completion
		// callback is passed.
		CookieManager.getInstance().removeAllCookies(null)
	}

	companion object {
		/**
		 * Refresh margin in milliseconds (24 minutes): a token is refreshed once it is within this
		 * window of expiry.
		 */
		private val TOKEN_EXPIRED_WITHIN = 1440000L

		// Placeholder key table.
		private val keyTable = IntArray(18)

		// Decodes an obfuscated string of the given length.
		private fun decodeString(encoded: IntArray, length: Int): String {
			// The crypto object's index, a and b fields are shared mutable state, so the lock
			// keeps concurrent calls from interleaving their updates.
			synchronized(crypto.lock) {
				val buffer = CharArray(4)
				val data = CharArray(encoded.size shl 1)
				val k = keyTable.copyOf()

				crypto.index = 0
				// Each step reads two ints and writes four chars, so data holds twice encoded.size
				// chars and encoded is consumed in pairs.
				while (crypto.index < encoded.size) {
					buffer[0] = (encoded[crypto.index] shr 16).toChar()
					buffer[1] = encoded[crypto.index].toChar()
					buffer[2] = (encoded[crypto.index + 1] shr 16).toChar()
					buffer[3] = encoded[crypto.index + 1].toChar()

					crypto.b = buffer[0].toInt() shl 16 or buffer[1].toInt()
					crypto.a = buffer[2].toInt() shl 16 or buffer[3].toInt()
					crypto.expandKey(k)
					// Sixteen rounds: b is XORed with the next key word, mixed into a, and the
					// halves are swapped.
					for (i in 0..15) {
						crypto.b = crypto.b xor k[i]
						crypto.a = crypto.mix(crypto.b) xor crypto.a
						val t = crypto.b
						crypto.b = crypto.a
						crypto.a = t
					}
					// Undoes the last round's swap, then XORs in the two remaining key words.
					val t = crypto.b
					crypto.b = crypto.a
					crypto.a = t
					crypto.a = crypto.a xor k[16]
					crypto.b = crypto.b xor k[17]

					buffer[0] = (crypto.b ushr 16).toChar()
					buffer[1] = crypto.b.toChar()
					buffer[2] = (crypto.a ushr 16).toChar()
					buffer[3] = crypto.a.toChar()
					crypto.expandKey(k)
					data[crypto.index shl 1] = buffer[0]
					data[(crypto.index shl 1) + 1] = buffer[1]
					data[(crypto.index shl 1) + 2] = buffer[2]
					data[(crypto.index shl 1) + 3] = buffer[3]
					crypto.index += 2
				}
				// length trims the output and must not exceed twice encoded.size.
				return String(data, 0, length)
			}
		}
	}
}
