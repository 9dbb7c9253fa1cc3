package com.am.amlmobile.login.social.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.am.R;
import com.am.amlmobile.login.LoginActivity;

/**
 * The body of the sign-in prompt that a guest sees before a members-only step: why signing in is
 * needed and the button that opens the sign-in page. Signing in closes the prompt it sits in.
 */
public class LoginPopupFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(getContext());
        message.setText(R.string.login_popup_message);
        Button signIn = new Button(getContext());
        signIn.setText(R.string.login_text_login);
        signIn.setOnClickListener(v -> {
            LoginActivity.startActivity(requireContext());
            Fragment parent = getParentFragment();
            if (parent instanceof DialogFragment) {
                ((DialogFragment) parent).dismiss();
            }
        });
        layout.addView(message);
        layout.addView(signIn);
        return layout;
    }
}
