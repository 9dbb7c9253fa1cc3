/*
 * What the wellness module shares between its screens for the signed-in member: the member and the
 * wellness session, the language, the remote config, the wellness API client, the event streams that
 * screens send to each other (refresh, device connected, goal status updated), the handler of links
 * that leave the module, and a scope for work that outlives a screen. AspenDialogs creates it on the
 * first entry into the module, unless the app did first: the app sets the member with setMember whenever
 * it stores the member's profile, and nobody when it clears it (LoginManager.handToWellness).
 */
package com.am.aspen

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.am.aspen.api.SproutService
import com.am.aspen.dagger.AspenComponent
import com.am.aspen.util.PreferencesUtils
import com.google.gson.Gson
import com.jakewharton.rxrelay2.PublishRelay
import config.RemoteConfig
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class AppContainer private constructor(private val context: Context) {

    /** The member as the host knows them: the wellness programme is for members with an eligible account. */
    class Profile(val memberId: String, val phoneNumber: String, val isMember: Boolean, val isEligible: Boolean)

    class User(private val id: String) {
        fun getId(): String = id
    }

    class UserSession(private val memberId: String, private val userId: String) {
        fun getMemberId(): String = memberId
        fun getUserId(): String = userId
    }

    var profile: Profile = Profile("", "", isMember = false, isEligible = false)
        private set

    /** The language key of the module's texts, "en" or "zh". */
    var language: String = "en"

    val remoteConfig: RemoteConfig = RemoteConfig.get()

    /** Accepting Unit asks the dashboard to load again. */
    val refreshConsumer: PublishRelay<Unit> = PublishRelay.create()

    private val deviceConnected: PublishRelay<Unit> = PublishRelay.create()
    private val goalStatusUpdated: PublishRelay<String> = PublishRelay.create()

    /** What the landing screen hears from the wellness block ("aspenIsHide", "aspenPostRegIsReady"). */
    val shopLandingStatus: io.reactivex.subjects.PublishSubject<String> = io.reactivex.subjects.PublishSubject.create()
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val gson = Gson()

    /** Links that leave the module open in the app that handles them. */
    private var urlHandler: Consumer<String> = Consumer { url ->
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The wellness API, with the member's wellness token (when one is stored) on every call. */
    val sproutService: SproutService by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = PreferencesUtils.getSproutToken(context, gson)
                val request = chain.request().newBuilder()
                token?.let { request.header("Authorization", "Bearer " + it.accessToken) }
                chain.proceed(request.build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(SproutService.baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SproutService::class.java)
    }

    fun setMember(profile: Profile) {
        this.profile = profile
    }

    fun setUrlHandler(handler: Consumer<String>) {
        urlHandler = handler
    }

    fun getUser(): User = User(PreferencesUtils.getSproutToken(context, gson)?.userId.orEmpty())

    fun getUserSession(): UserSession = UserSession(profile.memberId, getUser().getId())

    fun deviceConnectedEvent(): PublishRelay<Unit> = deviceConnected

    fun getGoalStatusUpdated(): PublishRelay<String> = goalStatusUpdated

    fun getUrlHandler(): Consumer<String> = urlHandler

    fun getApplicationScope(): CoroutineScope = applicationScope

    fun getContext(): Context = context

    /** The injector for work that runs without a screen (the reminder worker, the view models). */
    fun getAppComponent(): AspenComponent = AspenComponent(this, null)

    companion object {
        @Volatile
        private var instance: AppContainer? = null

        @JvmStatic
        fun init(context: Context): AppContainer = instance ?: synchronized(this) {
            instance ?: AppContainer(context.applicationContext ?: context).also { instance = it }
        }

        /** The container; AspenDialogs makes it on entry, so a screen of the module always finds one. */
        @JvmStatic
        fun getInstance(): AppContainer = instance ?: throw IllegalStateException("AppContainer.init was not called")

        @JvmStatic
        fun get(): AppContainer = getInstance()
    }
}
