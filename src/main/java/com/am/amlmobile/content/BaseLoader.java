/*
 * Base for loaders that need the API clients: it keeps the context and fills both injected clients
 * from the application's component during construction.
 */
package com.am.amlmobile.content;

import android.content.Context;

import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.api.MainApiService;

import javax.inject.Inject;

public abstract class BaseLoader {
    protected Context context;

    @Inject
    MainApiService aemApiClient;

    @Inject
    CampaignService blockchainApiClient;

    public BaseLoader(Context context) {
        this.context = context;

        // Requires the application object to be an AMLApplication; the cast throws otherwise.
        AMLApplication application = (AMLApplication)context.getApplicationContext();
        application.getComponent().inject(this);
    }
}
