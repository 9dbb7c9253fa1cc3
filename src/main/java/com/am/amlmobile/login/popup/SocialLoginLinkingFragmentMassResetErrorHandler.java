/*
 * Error callback for the fragment's mass-reset-PIN subscription; it only prints the stack trace
 * and shows nothing.
 */
package com.am.amlmobile.login.popup;

import rx.functions.Action1;

final class SocialLoginLinkingFragmentMassResetErrorHandler<T> implements Action1<Throwable> {

    /**
     * Holds no state, so the fragment passes this one shared instance.
     */
    public static final SocialLoginLinkingFragmentMassResetErrorHandler INSTANCE = new SocialLoginLinkingFragmentMassResetErrorHandler();

    public final void call(Throwable it) {
        it.printStackTrace();
    }
}
