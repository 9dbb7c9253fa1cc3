/*
 * The metadata download: the translations of an app type in one locale, from the modules' server
 * (the profile services' host, ProfileServiceClient.baseUrl). loadTranslations keeps them through
 * MetadataStorage.saveData as TRANSLATION_<locale>.json, where DataManager, LocalizedStrings and
 * FeatureToggles read them, and a running AppCore of that locale takes them in place of the ones
 * it cached. A failed download keeps what an earlier one saved.
 */
package com.jallenex.cxmobile.cxServiceMeta.apiService

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jallenex.cxmobile.cxServiceMeta.dataStorage.MetadataStorage
import com.jallenex.cxmobile.cxServiceProfile.apiService.ProfileServiceClient
import com.jallenex.mobile.core.AppCore
import com.jallenex.mobile.core.data.DataType
import com.jallenex.mobile.core.data.LocalizationModel
import com.jallenex.mobile.core.utils.AppSettingUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

object MetadataApiService {

    interface Api {
        @GET("metadata/{appType}/translations/{locale}")
        fun getTranslations(@Path("appType") appType: AppType, @Path("locale") locale: String): Call<LocalizationModel>
    }

    /** Downloads and keeps the translations; done, when given, hears on the main thread whether they were kept. */
    @JvmStatic
    @JvmOverloads
    fun loadTranslations(context: Context, appType: AppType, locale: String, done: ((Boolean) -> Unit)? = null) {
        val app = context.applicationContext ?: context
        Retrofit.Builder()
            .baseUrl(ProfileServiceClient.baseUrl())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
            .getTranslations(appType, locale)
            .enqueue(object : Callback<LocalizationModel> {
                override fun onResponse(call: Call<LocalizationModel>, response: Response<LocalizationModel>) {
                    val translations = response.body().takeIf { response.isSuccessful }
                    if (translations != null) {
                        MetadataStorage.saveData(app, DataType.TRANSLATION, locale, translations)
                        if (locale == AppSettingUtils.getLocale(app)) AppCore.getInstance()?.localizationModel = translations
                    }
                    done?.invoke(translations != null)
                }

                override fun onFailure(call: Call<LocalizationModel>, t: Throwable) {
                    done?.invoke(false)
                }
            })
    }
}
