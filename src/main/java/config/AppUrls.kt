/*
 * The app's own web addresses that texts and links name: the web domain that replaces {{domain}} in
 * content, and the rewards store page. The system property app.web.domain points them elsewhere.
 */
package config

object AppUrls {

    private const val DEFAULT_DOMAIN = "www.rewards.example"

    @JvmStatic
    fun getDomain(): String = System.getProperty("app.web.domain") ?: DEFAULT_DOMAIN

    @JvmStatic
    fun getStoreUrl(): String = "https://${getDomain()}/store"
}
