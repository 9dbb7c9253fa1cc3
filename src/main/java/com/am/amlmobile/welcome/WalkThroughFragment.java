/*
 * Renders one page of the walkthrough. newInstance stores the page index in the arguments under
 * "pos", and onCreate copies it into position. onCreateView inflates the layout, binds the three
 * views, and fills the title, body and background for indices 0, 1 and 2.
 */
package com.am.amlmobile.welcome;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;

public class WalkThroughFragment extends Fragment {

    /**
     * The default of 1 is replaced in onCreate by the "pos" argument.
     */
    private int position = 1;

    @BindView(R.id.iv_walkthrough_bg)
    ImageView mIvWalkthroughBg;

    @BindView(R.id.tv_walkthrough_title)
    TextView mTvWalkthroughTitle;

    @BindView(R.id.tv_walkthrough_content)
    TextView mTvWalkthroughContent;


    /**
     * The index travels in the arguments Bundle because, unlike constructor fields, arguments are
     * kept when the system recreates the fragment.
     */
    public static WalkThroughFragment newInstance(int position) {

        Bundle buddle = new Bundle();
        buddle.putInt("pos", position);
        WalkThroughFragment walkThroughFragment = new WalkThroughFragment();
        walkThroughFragment.setArguments(buddle);
        return walkThroughFragment;
    }

    /**
     * Needs ButterKnife.bind to have run first, since it writes to the bound views.
     */
    private void showPage(String text1, String text2, int bg) {

        mTvWalkthroughTitle.setText(text1);
        mTvWalkthroughContent.setText(text2);
        mIvWalkthroughBg.setImageResource(bg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Requires the fragment to have been built through newInstance; without arguments,
        // getArguments() returns null.
        position = getArguments().getInt("pos");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_walkthrough, container, false);
        ButterKnife.bind(this, view);

        String text1 = "";
        String text2 = "";

        // An index outside 0 to 2 matches no case, so the page keeps the layout's default text and
        // image.
        switch (position) {
            case 0:
                text1 = getString(R.string.walkThrough_text_lblPageOneSecond);
                text2 = getString(R.string.walkThrough_text_lblPageOneThird);
                showPage(text1, text2, R.drawable.walkthrough_bg_1);
                break;
            case 1:
                text1 = getString(R.string.walkThrough_text_lblPageTwoSecond);
                text2 = getString(R.string.walkThrough_text_lblPageTwoThird);
                showPage(text1, text2, R.drawable.walkthrough_bg_2);
                break;
            case 2:
                text1 = getString(R.string.walkThrough_text_lblPageThreeSecond);
                text2 = getString(R.string.walkThrough_text_lblPageThreeThird);
                showPage(text1, text2, R.drawable.walkthrough_bg_3);
                break;
        }
        return view;
    }
}
