package com.am.amlmobile;

import com.am.R;
import com.google.firebase.remoteconfig.a_2;

public class RemoteConfigManager {
  private static RemoteConfigManager instance;
  private a_2 remoteConfig;

  /**
   * Use singleton pattern to access RemoteConfig
   */
  public static RemoteConfigManager getInstance() {
    // The instance is created on the first call; later calls return the same object.
    if (instance == null) {
      // Instantiate the manager and its Remote Config instance
      instance = new RemoteConfigManager();
      instance.remoteConfig = a_2.b();
    }

    return instance;
  }

  /**
   * Settings and defaults are re-applied on every fetch. listener must be non-null.
   */
  public void fetchRemoteConfig(FetchListener listener) {
    // Create Remote Config setting with developer mode disabled.
    boolean developerMode = false;
    com.google.firebase.remoteconfig.b_2.a_2 settingsBuilder = new com.google.firebase.remoteconfig.b_2.a_2();
    settingsBuilder.a(developerMode);
    com.google.firebase.remoteconfig.b_2 remoteConfigSettings = settingsBuilder.a();

    remoteConfig.a(remoteConfigSettings);

    // Set default values
    remoteConfig.a(R.xml.remote_config_defaults);

    // Force fetch every time
    remoteConfig.fetch(0L)
        .addOnCompleteListener(new com.google.android.gms.tasks.d_2<Void>() {
          @Override
          public void onComplete(com.google.android.gms.tasks.i_2<Void> task) {
            // After config data is successfully fetched, it must be activated before newly fetched
            // values are returned.
            if (task.c()) {
              remoteConfig.a();
            }

            // This is reached whether or not activation ran, so the listener cannot tell success
            // from failure.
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
