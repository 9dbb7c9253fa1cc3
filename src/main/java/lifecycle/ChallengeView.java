/*
 * A challenge screen of the 3-D Secure SDK, as its lifecycle observer sees it.
 */
package lifecycle;

public interface ChallengeView {

    /** Puts the challenge layout (toolbar, fragment container, progress bar) on the screen. */
    void showChallengeLayout();
}
