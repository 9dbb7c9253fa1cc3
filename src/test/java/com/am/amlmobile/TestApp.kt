/*
 * What the app's tests do first: the server replacement on 127.0.0.1 with the app's settings pointed at it (as
 * host.Start sets them), the sign-in SDK's gateway there too (its manifest meta-data), and RxJava on the calling thread.
 */
package com.am.amlmobile

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.models.ProfileResponse
import androidx.compose.ui.semantics.getOrNull
import com.jallenex.cxauthsdk.handler.AuthHandler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.util.concurrent.atomic.AtomicReference

object TestApp {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun serve(): String {
        val base = StubServer.start(0).baseUrl()
        for ((k, v) in listOf("aml.api.baseUrl" to base, "norvitix.api.domain" to "$base/dining/",
                "profile.api.url" to "$base/", "wellness.api.baseUrl" to base, "site.url" to "$base/content/shared")) System.setProperty(k, v)
        val meta = Bundle()
        for ((k, v) in listOf("auth_endpoint_host" to "$base/", "auth_client_id" to "app-client",
                "auth_client_secret" to "app-secret", "auth_scope" to "openid",
                "auth_code_endpoint_uri" to "$base/mlc2/authorize", "auth_token_endpoint_uri" to "$base/mlc2/token",
                "auth_revoke_token_path" to "/mlc2/revoke", "auth_sso_one_time_token_endpoint_path" to "/mlc2/sso/one-time-token",
                "auth_sso_one_time_token_uri" to "$base/mlc2/sso", "auth_sso_redirect_uri" to "app://sso",
                "auth_redirect_uri" to "app://callback", "auth_redirect_uri_deep_link" to "app://profile",
                "we_chat_app_id" to "wx-app")) meta.putString(k, v)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = meta
        // The sign-in SDK keeps the session in a process-wide store, which outlives a test's preferences.
        AuthHandler.clearAuthState(app)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        return base
    }

    /** Signs the stub server's first member in through the sign-in SDK; with [profile], then loads and keeps the
     * member's profile (LoginManager.handleLogin), as the sign-in screens do. */
    fun signIn(profile: Boolean = false) {
        val done = AtomicReference<Any>()
        AuthHandler.loginV2(object : AuthHandler.OpenIdLoginCallback {
            override fun onSuccess() = done.set("ok")
            override fun onError(exception: Exception) = done.set(exception)
            override fun onCancel() = done.set("cancel")
        }, app, "1234567890", "Secret#123", "trace", null)
        until { done.get() != null }
        assertTrue("${done.get()}", done.get() == "ok")
        if (!profile) return
        val state = AuthHandler.getAuthState(app)!!
        val call = java.net.URL(System.getProperty("aml.api.baseUrl") + "/amskong/api/v2/member/1234567890/profile")
            .openConnection().apply { setRequestProperty("Authorization", LoginManager.getAuthorization(state)) }
        val answer = com.google.gson.Gson().fromJson(call.getInputStream().reader(), ProfileResponse::class.java)
        LoginManager(app).handleLogin(answer.profile)
    }

    /** Signs a member of the sign-in data in through the app's sign-in form (number and password, then the member's
     * profile kept, as the form goes on to the home), the launcher's Akamai key loaded first; takes the home's start. */
    fun signIn(number: String, password: String) {
        akamaiKey()
        val form = org.robolectric.Robolectric.buildActivity(com.am.amlmobile.login.login.activities.NativeLoginActivity::class.java).setup().get()
        form.requireViewById<android.widget.EditText>(R.id.et_membership).setText(number)
        form.requireViewById<android.widget.EditText>(R.id.et_password).setText(password)
        (form.requireViewById<android.view.View>(R.id.et_password).parent as android.view.ViewGroup).getChildAt(4).performClick()
        until { form.isFinishing }
        assertTrue(texts(form).toString(), form.isFinishing && next() != null)
    }

    /** Loads the Akamai key for the member API's URLs from the server, as the launcher does at start. */
    fun akamaiKey() {
        val key = java.net.URL(System.getProperty("aml.api.baseUrl") + "/content/dam/akamai/android_key.txt").readText().trim()
        com.am.amlmobile.preferences.AppPreferences.storeAkamaiTokenAuthKey(app, key)
        com.am.amlmobile.akamai.AkamaiToken.loadAuthKey(app)
    }

    /** Runs the main looper (where Retrofit answers) until the condition holds, for at most 10 s. */
    fun until(condition: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    fun next(): Intent? = shadowOf(app).nextStartedActivity

    /** The texts the activity's window shows (its visible text views, dialogs added to the window included). */
    fun texts(activity: android.app.Activity): List<String> = texts(activity.window.decorView)

    /** Keeps translations of a test's own in place of the downloaded ones (TRANSLATION_<locale>.json), for a test that
     * checks a rule of the app's FeatureToggles and LocalizedStrings with a value of its own (the pages' texts are
     * the download's: MetadataDownload). */
    fun translations(vararg texts: Pair<String, String>) {
        com.jallenex.mobile.core.data.DataManager.writeJson(app,
            "TRANSLATION_${com.jallenex.mobile.core.utils.AppSettingUtils.getLocale(app)}.json", mapOf(*texts))
        // An AppCore left by an earlier test in this JVM keeps its translations: they get these too.
        com.jallenex.mobile.core.AppCore.getInstance()?.let { it.localizationModel = it.localizationModel.apply { putAll(texts) } }
    }

    /** The semantics tree of the activity's Compose content (the first Compose view in its window). */
    fun compose(activity: android.app.Activity): androidx.compose.ui.semantics.SemanticsNode {
        fun find(v: android.view.View): androidx.compose.ui.platform.ViewRootForTest? = v as? androidx.compose.ui.platform.ViewRootForTest
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        return find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    fun nodes(root: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
        listOf(root) + root.children.flatMap { nodes(it) }

    /** The texts the activity's Compose content shows. */
    fun composeTexts(activity: android.app.Activity): List<String> = nodes(compose(activity)).flatMap { n ->
        n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the Compose node with the test tag or text (or its nearest clickable ancestor). */
    fun tap(activity: android.app.Activity, tagOrText: String) {
        val props = androidx.compose.ui.semantics.SemanticsProperties
        var node: androidx.compose.ui.semantics.SemanticsNode? = nodes(compose(activity)).first { n ->
            n.config.getOrNull(props.TestTag) == tagOrText || n.config.getOrNull(props.Text).orEmpty().any { it.text == tagOrText } }
        while (node != null && node.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    fun texts(view: android.view.View): List<String> = when {
        view.visibility != android.view.View.VISIBLE -> emptyList()
        view is android.widget.TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Builds a Java screen by name: the decompiled screens carry Kotlin metadata that misleads kotlinc about their types. */
    fun screen(intent: Intent): androidx.activity.ComponentActivity = org.robolectric.Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(androidx.activity.ComponentActivity::class.java), intent).setup().get()
}
