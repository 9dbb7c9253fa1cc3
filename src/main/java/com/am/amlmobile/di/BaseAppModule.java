/*
 * Holds the Application and builds app-wide helpers from it; the Application also serves as the
 * Context that every other provider method here takes. SplashHotfixPatches also needs a
 * LoyaltyService and a LoginManager, so those have to be resolvable before it can be built. Each
 * method creates a new object on every call, and nothing in this class caches them.
 */
package com.am.amlmobile.di;

import android.app.Application;
import android.content.Context;

import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.api.TokenService;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.share.SharingManager;
import com.am.amlmobile.splash.SplashHotfixPatches;
import com.am.amlmobile.util.ClientHolder;
import com.am.amlmobile.webview.WebViewTemplateHelper;

public class BaseAppModule {

  public final Application application;

  public BaseAppModule(Application application) {
    this.application = application;
  }

  /** Expose the application to dependents */
  public Application provideApplication() {
    return application;
  }

  /**
   * Returns the Application itself, so dependents receive a context that lives as long as the
   * process rather than one tied to a screen.
   */
  public Context provideContext() {
    return application;
  }

  public WebViewTemplateHelper provideWebViewTemplateHelper(Context context) {
    return new WebViewTemplateHelper(context);
  }

  public ClientHolder provideWebRequestHandler(Context context, TokenService loyaltyRepository) {
    return new ClientHolder(context, loyaltyRepository);
  }

  public SharingManager provideSharingManager(Context context) {
    return new SharingManager(context);
  }

  public LoginManager provideLoginManager(Context context) {
    return new LoginManager(context);
  }

  public SplashHotfixPatches provideSplashHotfixPatches(
          Context context,
          LoyaltyService amsApiClient,
          LoginManager loginManager) {
    return new SplashHotfixPatches(context, amsApiClient, loginManager);
  }
}
