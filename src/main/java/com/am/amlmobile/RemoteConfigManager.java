package com.am.amlmobile;

import com.am.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigManager {
  private static RemoteConfigManager instance;
  private FirebaseRemoteConfig remoteConfig;

  /**
   * Use singleton pattern to access RemoteConfig
   */
  public static RemoteConfigManager getInstance() {
    // The instance is created on the first call; later calls return the same object.
    if (instance == null) {
      // Instantiate the manager and its Remote Config instance
      instance = new RemoteConfigManager();
      instance.remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    return instance;
  }

  /**
   * Settings and defaults are re-applied on every fetch. listener must be non-null.
   */
  public void fetchRemoteConfig(FetchListener listener) {
    // Create Remote Config setting with developer mode disabled.
    boolean developerMode = false;
    FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
    // Without developer mode, fetches keep the served SDK's usual minimum interval (12 hours).
    settingsBuilder.setMinimumFetchIntervalInSeconds(developerMode ? 0L : 43200L);
    FirebaseRemoteConfigSettings remoteConfigSettings = settingsBuilder.build();

    remoteConfig.setConfigSettingsAsync(remoteConfigSettings);

    // Set default values
    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

    // Force fetch every time
    remoteConfig.fetch(0L)
        .addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<Void>() {
          @Override
          public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
            // After config data is successfully fetched, it must be activated before newly fetched
            // values are returned.
            if (task.isSuccessful()) {
              remoteConfig.activate()
                  .addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(com.google.android.gms.tasks.Task<Boolean> activateTask) {
                      listener.onComplete();
                    }
                  });
              return;
            }

            // This is reached when the fetch failed; the listener is notified the same way after
            // activation, so it cannot tell success from failure.
            listener.onComplete();
          }
        });
  }

  /**
   * Whether RemoteConfig-driven features are enabled; currently always false.
   */
  public boolean isEnabled() {
    return false;
  }

  public interface FetchListener {
    void onComplete();
  }
}
