/*
 * Runs work that needs a signed-in member with fresh tokens. The tokens are refreshed first when
 * they need it (refreshTokensIfNeeded, with no screen for a re-login prompt); the blocks run on the
 * main thread in the given scope:
 *  - onLoggedIn once the tokens are fresh;
 *  - onFailed when nobody is signed in or the refresh fails (any refresh error);
 *  - onDone after either of the two.
 */
package com.am.amlmobile.mlc2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun LoginManager.runLoggedIn(
    onLoggedIn: () -> Unit,
    onFailed: () -> Unit,
    onDone: () -> Unit,
    scope: CoroutineScope
) {
    fun finish(block: () -> Unit) {
        scope.launch(Dispatchers.Main) {
            try {
                block()
            } finally {
                onDone()
            }
        }
    }
    if (!isLoggedIn()) {
        finish(onFailed)
        return
    }
    refreshTokensIfNeeded(object : LoginManager.RefreshTokensCallback {
        override fun onRefreshSuccess() {
            finish(onLoggedIn)
        }

        override fun onError(error: LoginManager.RefreshTokensError, exception: Exception?) {
            finish(onFailed)
        }
    }, false, null)
}
