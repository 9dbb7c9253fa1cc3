/*
 * Stand-in for the EMVCo 3-D Secure SDK API (org.emvco.threeds, not served by Maven Central), with
 * the members that the 3-D Secure 2 SDK (com.brirara) calls. One 3DS transaction: the authentication request with the
 * device data, the challenge hand-off, and closing it.
 */
package org.emvco.threeds.core;

import android.app.Activity;

public interface Transaction {
    AuthenticationRequestParameters getAuthenticationRequest();

    void startChallenge(Activity currentActivity, ChallengeParameters challengeParameters,
                        ChallengeStatusReceiver challengeStatusReceiver, int timeOut);

    void close();
}
