/*
 * Adapts a Kotlin no-argument function to LoginManager's refresh callback. A successful refresh
 * runs the stored function, while an error runs nothing, so the caller's work happens only on
 * success.
 */
package com.am.amlmobile.auth.inject;

import com.am.amlmobile.mlc2.LoginManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TokenRefreshCallback implements LoginManager.RefreshTokensCallback {

    /**
     * Runs the function given at construction, for example the first landing content load in
     * CommonLandingFragment.
     */
    public void onRefreshSuccess() {
        this.onTokenRefreshed.invoke();
    }

    public void onError(@NotNull LoginManager.RefreshTokensError error, @Nullable Exception e) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        // Refresh errors are not acted on.
        LoginManager.RefreshTokensError networkError = LoginManager.RefreshTokensError.REFRESH_ERROR_NETWORK;
    }

    /**
     * Package-private, so it can only be built from within this package, as CommonLandingFragment
     * does.
     */
    TokenRefreshCallback(Function0 onTokenRefreshed) {
        this.onTokenRefreshed = onTokenRefreshed;
    }

    final Function0 onTokenRefreshed;
}
