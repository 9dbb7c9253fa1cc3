/*
 * Error callback for the fragment's member-profile subscription; it only prints the stack trace,
 * with no navigation.
 */
package com.am.amlmobile.login.popup;

import rx.functions.Action1;

final class SocialLoginLinkingFragmentProfileErrorHandler<T> implements Action1<Throwable> {

    /**
     * Holds no state, so the fragment passes this one shared instance.
     */
    public static final SocialLoginLinkingFragmentProfileErrorHandler INSTANCE = new SocialLoginLinkingFragmentProfileErrorHandler();

    public final void call(Throwable it) {
        it.printStackTrace();
    }
}
