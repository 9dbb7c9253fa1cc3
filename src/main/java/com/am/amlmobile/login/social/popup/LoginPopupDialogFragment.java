/*
 * Shows LoginPopupFragment as a dialog inside a FrameLayout built in code. The frame gets a view
 * id, and the child fragment is added to that id the first time the dialog is created.
 */
package com.am.amlmobile.login.social.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** Shows the sign-in prompt (LoginPopupFragment) as a dialog over the current screen. */
public class LoginPopupDialogFragment extends DialogFragment {

    /**
     * Static, so every instance and every recreation in the same process uses the same id, and a
     * restored child fragment finds its container.
     */
    private static final int CONTAINER_ID = View.generateViewId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(requireContext());
        frame.setId(CONTAINER_ID);
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On restore, the child fragment manager re-adds the earlier fragment itself; adding
        // another would stack two prompts.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(CONTAINER_ID, new LoginPopupFragment()).commit();
        }
    }
}
