/*
 * Creates and gets passkeys for a web page through the device's credential manager. The web view
 * names the implementing class in its intent; it is built with the activity that shows the page.
 * Each call takes the page's WebAuthn request as JSON and returns the response JSON.
 */
package credential

interface CredentialManagerHandler {
    suspend fun createPasskey(request: String): String

    suspend fun getPasskey(request: String): String
}
