/*
 * Sets up process-wide state when the app starts. onCreate records the singleton, then installs an
 * uncaught-exception handler, mutes the Logger, applies the saved language and registers the
 * maintenance-check callbacks. Next it ensures the keystore keys, builds and injects the Dagger
 * graph, and starts crash reporting, analytics, push, deferred app links, fonts, themes and the
 * Adobe Mobile extensions. Two graphs are kept: the Dagger AppComponent, built eagerly in
 * onCreate, with a per-session subcomponent built lazily and dropped on demand; and a separate
 * component.AppComponent, built on first request.
 */
package com.am.amlmobile;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Audience;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.UserProfile;
import com.am.R;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.di.AppComponent;
import com.am.amlmobile.di.AppModule;
import com.am.amlmobile.di.DaggerAppComponent;
import com.am.amlmobile.di.ProfileModule;
import com.am.amlmobile.di.ServiceModule;
import com.am.amlmobile.di.UiInjector;
import com.am.amlmobile.exceptions.UncaughtExceptionLogger;
import com.am.amlmobile.killswitch.MaintenanceActivity;
import com.am.amlmobile.killswitch.MaintenanceChecker;
import com.am.amlmobile.pushnotification.PushNotificationInitializer;
import com.am.amlmobile.pushnotification.PushNotificationManager;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.splash.SplashActivity;
import com.am.amlmobile.theme.ThemeColors;
import com.am.amlmobile.theme.ThemeFonts;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.KeystoreHelper;
import com.am.amlmobile.preferences.AppPreferences;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.applinks.AppLinkData;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;

import java.util.Locale;

import io.fabric.sdk.android.Fabric;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AMLApplication
		extends Application {

	/**
	 * Null until onCreate runs, so getInstance() and instance() return null if called earlier.
	 */
	private static AMLApplication instance;

	/**
	 * Assigned only in onCreate, so getComponent() returns null before then.
	 */
	private AppComponent component;
	/**
	 * Built from component on first request; clearSessionComponent() drops it so the next
	 * getSessionComponent() builds a fresh ProfileModule subcomponent.
	 */
	private UiInjector sessionComponent;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installed here rather than in onCreate so classes from secondary dex files can load
		// before any startup code touches them.
		MultiDex.install(this);
	}

	/** The running application, set first thing in onCreate. */
	/** The older screens' name for instance(). */
	public static AMLApplication getInstance() {
		return instance;
	}

	/**
	 * Separate from component; created by the first appComponent() call and then kept for the life
	 * of the process.
	 */
	private component.AppComponent appComponent;

	/** The injection of the activities hosting the member's web and profile pages. */
	public component.AppComponent appComponent() {
		if (appComponent == null) {
			appComponent = new component.AmlAppComponent(this);
		}
		return appComponent;
	}

	/**
	 * Delegates so both accessors share the same lazily built instance.
	 */
	public component.AppComponent getAppComponent() {
		return appComponent();
	}

	public static AMLApplication instance() {
		return instance;
	}

	/** True while one of the app's screens is in the foreground. */
	public boolean isAppInForeground() {
		// Only negates the helper, so its notion of background decides the result.
		return !AndroidUtils.isAppInBackground(this);
	}

	public AppComponent getComponent() {
		return component;
	}

	public UiInjector getSessionComponent() {
		if (sessionComponent == null) {
			// Depends on component, so it must not run before onCreate has built it or it throws a
			// NullPointerException.
			sessionComponent = component.createSubcomponent(new ProfileModule());
		}

		return sessionComponent;
	}

	public void clearSessionComponent() {
		sessionComponent = null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Installed before the remaining setup so exceptions thrown by the later steps reach this
		// handler.
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionLogger());
		// The added adapter reports every priority as not loggable, so messages routed to it are
		// dropped.
		disableLogging();
		// Runs before any screen exists so later resource lookups use the chosen language.
		applyLocale();
		registerActivityLifecycleCallbacks(new KillSwitchCallbacks());
		// The device's key pair and the AES key and IV it wraps, before anything reads the encrypted preferences.
		KeystoreHelper.ensureRsaKeys(this);
		component = createComponent();
		// Injection needs the graph built on the line above.
		component.inject(this);
		Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder().build()).build());
		com.facebook.appevents.AppEventsLogger.activateApp(this);
		AnalyticsTracker.getInstance().init(this);
		PushNotificationManager.getInstance(this)
				.initialize();
		PushNotificationInitializer.init(this);
		// A null result means no deferred link and nothing happens; otherwise the target URI is
		// opened, with FLAG_ACTIVITY_NEW_TASK needed because it starts from the application
		// context, not an activity.
		AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
			@Override
			public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
				if (appLinkData != null) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(appLinkData.getTargetUri());
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			}
		});
		CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
				.setDefaultFontPath("fonts/OpenSans-Regular.ttf")
				.setFontAttrId(R.attr.fontPath)
				.build());
		ThemeColors.load(this);
		ThemeFonts.load(this);
		initAdobeMobile();
	}

	/**
	 * Each extension is registered before MobileCore.start; configuration and the advertising id
	 * are set only inside the start callback. If one registration throws InvalidInitException, the
	 * rest and start are skipped and only the stack trace is printed.
	 */
	private void initAdobeMobile() {
		MobileCore.setApplication(this);
		MobileCore.setLogLevel(LoggingMode.DEBUG);
		try {
			Analytics.registerExtension();
			Audience.registerExtension();
			Target.registerExtension();
			UserProfile.registerExtension();
			Identity.registerExtension();
			Lifecycle.registerExtension();
			Signal.registerExtension();

			MobileCore.start(new AdobeCallback() {
				@Override
				public void call(Object o) {
					MobileCore.configureWithAppID("YOUR_ADOBE_LAUNCH_APP_ID");
					Analytics2.setAdvertisingId(getApplicationContext());
				}
			});
		} catch (InvalidInitException e) {
			e.printStackTrace();
		}
	}

	private void applyLocale() {
		// Sets both the JVM default locale and the resource configuration so formatting and string
		// lookups agree.
		Language language = AppPreferences.getCurrentLanguage(getApplicationContext());
		Locale.setDefault(language.getLocale());
		Configuration configuration = new Configuration();
		configuration.setLocale(language.getLocale());
		getApplicationContext().getResources().updateConfiguration(
				configuration,
				getApplicationContext().getResources().getDisplayMetrics());
	}

	private void disableLogging() {
		Logger.addLogAdapter(new LogAdapter() {
			@Override
			public boolean isLoggable(int priority, String tag) {
				return false;
			}

			@Override
			public void log(int priority, String tag, String message) {
			}
		});
	}

	public AppComponent createComponent() {
		DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
		builder.appModule(new AppModule(this));
		builder.serviceModule(new ServiceModule());
		return builder.build();
	}

	/**
	 * Runs the maintenance check once per return from background. For example, leaving the app
	 * sets the flag true in onActivityStopped; the next resumed screen checks, then clears the
	 * flag. Moving between screens in the foreground leaves it false.
	 */
	class KillSwitchCallbacks
			implements ActivityLifecycleCallbacks {

		private boolean needsKillSwitchCheck = false;

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

		}

		@Override
		public void onActivityDestroyed(Activity activity) {

		}

		@Override
		public void onActivityPaused(Activity activity) {

		}

		@Override
		public void onActivityResumed(final Activity activity) {
			if (needsKillSwitchCheck) {
				// Maintenance and splash screens are skipped, yet the flag is still cleared below,
				// so resuming one of them uses up the check.
				if (activity.getClass() != MaintenanceActivity.class && activity.getClass() != SplashActivity.class) {
					MaintenanceChecker maintenanceChecker = new MaintenanceChecker(activity);
					maintenanceChecker.setListener(new MaintenanceChecker.MaintenanceListener() {
						@Override
						public void onMaintenanceStatus(MaintenanceChecker.MaintenanceStatus status) {
							if (status == MaintenanceChecker.MaintenanceStatus.IN_MAINTENANCE) {
								// Closes this activity and those below it in the task that share
								// its affinity.
								activity.finishAffinity();
							}
						}
					});
					maintenanceChecker.checkMaintenance();
				}
				needsKillSwitchCheck = false;
			}
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

		}

		@Override
		public void onActivityStarted(Activity activity) {

		}

		@Override
		public void onActivityStopped(Activity activity) {
			// Overwritten on every stop, so a stop while still in the foreground resets a pending
			// check to false.
			needsKillSwitchCheck = AndroidUtils.isAppInBackground(activity);
		}
	}
}
