/*
 * Follows a challenge screen of the 3-D Secure SDK through its lifecycle. attach puts the challenge
 * layout on a screen that doesn't have it yet (a recreated one). Each step is announced as a local
 * "checkState" broadcast with the step in "state", which lets the SDK's side see whether the
 * challenge screen is still in front.
 */
package lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class ChallengeLifecycleObserver {

    private final ChallengeView view;
    private Activity activity;
    private String state = "initialized";

    public ChallengeLifecycleObserver(ChallengeView view) {
        this.view = view;
    }

    public void attach(Activity activity) {
        this.activity = activity;
        View content = activity.findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup) || ((ViewGroup) content).getChildCount() == 0) {
            view.showChallengeLayout();
        }
        announce("created");
    }

    public String getState() {
        return state;
    }

    public void onResume() {
        announce("resumed");
    }

    public void onPause() {
        announce("paused");
    }

    public void onStop() {
        announce("stopped");
    }

    public void onRestart() {
        announce("restarted");
    }

    public void onDestroy() {
        announce("destroyed");
        activity = null;
    }

    private void announce(String state) {
        this.state = state;
        if (activity != null) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("checkState").putExtra("state", state));
        }
    }
}
