/*
 * A screen showing a top-up tutorial with a back button. Creating the fragment logs a screen-name
 * analytics event. onCreateView inflates the layout and binds the back button, whose click
 * forwards to the host activity's back handling, and onDestroyView releases the binding.
 */
package com.am.amlmobile.faf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;

public class TopUpTutorialFragment extends BaseFragment {
  private View rootView;
  private Unbinder unbinder;

  public static TopUpTutorialFragment newInstance() {
    return new TopUpTutorialFragment();
  }

  @BindView(R.id.btn_back) ImageButton btnBack;

  @OnClick(R.id.btn_back)
  public void onCloseClicked() {
    // Delegates to the host activity, so closing behaves like the system back key.
    getActivity().onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs in onCreate, so the event is recorded once per fragment instance, not each time its
    // view is rebuilt.
    AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEventBuilder.forEvent(getContext());
    analyticsEventBuilder.setScreenName("flightAwardFinder_topUpTutorial");
    AnalyticsTracker.getInstance().trackEvent(analyticsEventBuilder);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_top_up_tutorial, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    btnBack.setVisibility(View.VISIBLE);

    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulling after unbind lets a later onDestroyView skip the call, since unbinding twice throws.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }
}
