/*
 * Fetches the kill switch status in the stored language. When the response reports maintenance in
 * progress, it starts MaintenanceActivity with that result and reports IN_MAINTENANCE; otherwise
 * it reports NOT_IN_MAINTENANCE. The constructor reads the language and has the application
 * component inject the API client. Call setListener before checkMaintenance to receive the status.
 * A network failure is reported as NOT_IN_MAINTENANCE, but an unsuccessful response, or one
 * carrying errors, notifies nobody.
 */
package com.am.amlmobile.killswitch;

import android.content.Context;
import android.content.Intent;

import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.models.KillSwitch;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Utils to check if in maintenance.
 */
public class MaintenanceChecker {

    /**
     * This field is package-private and non-final so that the generated members injector can
     * assign it.
     */
    MainApiService aemApiClient;

    private Context context;
    private Language language;
    private MaintenanceListener listener;

    public interface MaintenanceListener
    {
        void onMaintenanceStatus(MaintenanceStatus status);
    }

    public enum  MaintenanceStatus
    {
        NOT_IN_MAINTENANCE,
        IN_MAINTENANCE;
    }

    public MaintenanceChecker(Context context)
    {
        this.context = context;
        // The language is captured once here, so a later language change only takes effect in a
        // new checker.
        language = AppPreferences.getCurrentLanguage(context);
        ((AMLApplication) context.getApplicationContext()).getComponent().inject(this);
    }

    public void setListener(MaintenanceListener listener)
    {
        this.listener = listener;
    }

    public void checkMaintenance()
    {
        //fetch the kill switch status
        Callback<KillSwitch> callback = new Callback<KillSwitch>() {
            @Override
            public void onResponse(Call<KillSwitch> call, Response<KillSwitch> response) {
                // The response must be successful, have no error body and have null response
                // errors; in any other case the listener is not called.
                if (response.isSuccessful() && response.errorBody() == null && response.body().getResponseErrors() == null)
                {
                    KillSwitch killSwitch = response.body();

                    if(killSwitch.isMaintenanceInProgress())
                    {
                        Intent intent = new Intent(context, MaintenanceActivity.class);
                        // Uses the same key that MaintenanceActivity reads its KillSwitch from.
                        intent.putExtra("KILL_SWITCH_RESULT", killSwitch);
                        context.startActivity(intent);

                        if(listener != null)
                        {
                            listener.onMaintenanceStatus(MaintenanceStatus.IN_MAINTENANCE);
                        }
                    }
                    else
                    {
                        if(listener != null)
                        {
                            listener.onMaintenanceStatus(MaintenanceStatus.NOT_IN_MAINTENANCE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<KillSwitch> call, Throwable t)
            {
                if(listener != null)
                {
                    // A failed call is treated as no maintenance, so the caller carries on as
                    // normal.
                    listener.onMaintenanceStatus(MaintenanceStatus.NOT_IN_MAINTENANCE);
                }
            }
        };

        // The locale code of the language captured in the constructor is sent with the request.
        aemApiClient.getKillSwitch(callback, language.getLocaleCode());
    }

}
