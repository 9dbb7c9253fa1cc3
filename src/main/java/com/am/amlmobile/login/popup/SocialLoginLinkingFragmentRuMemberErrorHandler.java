/*
 * Error callback for the fragment's RU-member subscription; it only prints the stack trace, so no
 * popup appears.
 */
package com.am.amlmobile.login.popup;

import rx.functions.Action1;

final class SocialLoginLinkingFragmentRuMemberErrorHandler<T> implements Action1<Throwable> {

    /**
     * Holds no state, so the fragment passes this one shared instance.
     */
    public static final SocialLoginLinkingFragmentRuMemberErrorHandler INSTANCE = new SocialLoginLinkingFragmentRuMemberErrorHandler();

    public final void call(Throwable it) {
        it.printStackTrace();
    }
}
