/*
 * The app's open authentication session with the SDK: sdkSession is the receiver that the session's
 * outcome goes to. It lives only in memory, so after the process restarts it is empty and the
 * SDK's screens close (BaseActivity.handleMissingSession).
 */
package com.brirara.android;

import org.emvco.threeds.core.ChallengeStatusReceiver;

final class SdkSessionHolder {

    volatile ChallengeStatusReceiver sdkSession;
}
