/*
 * Shows a detail screen titled with the reset_pin_why_important_title string, whose back button
 * hands control to the host activity's onBackPressed.
 */
package com.am.amlmobile.login;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.R;

public class MassResetPinReasonFragment extends Fragment {

    @BindView(R.id.tv_detail_title)
    TextView mTextViewDetailsTitle;

    private View rootView;

    @OnClick(R.id.btn_detail_back)
    public void onBackClick() {
        getActivity().onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mass_reset_pin_reason, container, false);

        // ButterKnife.bind must run before the title is set, because it is what fills
        // mTextViewDetailsTitle.
        ButterKnife.bind(this, rootView);

        mTextViewDetailsTitle.setText(getString(R.string.reset_pin_why_important_title));

        return rootView;
    }
}
