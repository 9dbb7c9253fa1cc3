/*
 * Stand-in for the ForgeRock Android SDK (not served): one step of a journey, with its callbacks;
 * next() sends the filled callbacks to the journey service (see JourneyService).
 */
package org.forgerock.android.auth;

import android.content.Context;

import org.forgerock.android.auth.callback.Callback;

import java.io.Serializable;
import java.util.List;

public class Node implements Serializable {
    private final String authId;
    private final String stage;
    private final String journey;
    private final transient List<Callback> callbacks;

    Node(String authId, String stage, String journey, List<Callback> callbacks) {
        this.authId = authId;
        this.stage = stage;
        this.journey = journey;
        this.callbacks = callbacks;
    }

    public String getAuthId() {
        return authId;
    }

    public String getStage() {
        return stage;
    }

    public List<Callback> getCallbacks() {
        return callbacks;
    }

    @SuppressWarnings("unchecked")
    public <T extends Callback> T getCallback(Class<T> type) {
        for (Callback callback : callbacks) {
            if (type.isInstance(callback)) {
                return (T) callback;
            }
        }
        return null;
    }

    String getJourney() {
        return journey;
    }

    /** Sends this node's answers; the listener gets the next node, the session, or the failure. */
    public void next(Context context, NodeListener<?> listener) {
        JourneyService.next(context, this, listener);
    }
}
