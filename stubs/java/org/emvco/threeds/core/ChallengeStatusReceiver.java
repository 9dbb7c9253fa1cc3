/*
 * Stand-in for the EMVCo 3-D Secure SDK API (org.emvco.threeds, not served by Maven Central), with
 * the members that the 3-D Secure 2 SDK (com.brirara) calls. Where the challenge hands its outcome back to the app.
 */
package org.emvco.threeds.core;

public interface ChallengeStatusReceiver {
    void completed(CompletionEvent completionEvent);

    void cancelled();

    void timedout();

    void protocolError(ProtocolErrorEvent protocolErrorEvent);

    void runtimeError(RuntimeErrorEvent runtimeErrorEvent);
}
