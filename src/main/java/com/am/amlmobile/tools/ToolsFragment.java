/*
 * Builds the drawer's tools page. onCreate injects the loyalty client, profile and login manager
 * through the app's component. onCreateView then inflates the layout, sets the title text and
 * gives each of the three rows a click handler that starts that tool's activity with an explicit
 * intent.
 */
package com.am.amlmobile.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.faf.FlightAwardFinderActivity;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.searchbymiles.SearchByMilesActivity;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesActivity;

import javax.inject.Inject;

/**
 * The "Tools and links" page of the drawer. Each tool row opens its tool: claim missing miles,
 * the flight award finder and search by miles. NavigationActivity gives this page its own bar
 * style.
 */
public class ToolsFragment extends BaseFragment {

    /**
     * Package-private so the injector in this package can assign it; it stays null until onCreate
     * runs the injection.
     */
    @Inject
    LoyaltyService amsApiClient;
    @Inject
    Profile profile;
    @Inject
    LoginManager loginManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before onCreateView, so the injected fields are set by the
        // time the view is built.
        getAppDataComponent().injectTools(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        ((TextView) view.findViewById(R.id.tv_tools_title)).setText(R.string.tools_and_links_tools_title);
        // Each row's listener starts one activity with an intent that carries no extras.
        view.findViewById(R.id.rl_cmm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ClaimMissingMilesActivity.class));
            }
        });
        view.findViewById(R.id.rl_faf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), FlightAwardFinderActivity.class));
            }
        });
        view.findViewById(R.id.rl_sbm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SearchByMilesActivity.class));
            }
        });
        return view;
    }
}
