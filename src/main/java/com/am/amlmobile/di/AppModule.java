/*
 * Binds application-level objects from the single Application given at construction, forwarding
 * nearly every provider to BaseAppModule. It is the module that the Context, Gson, LoginManager
 * and target-manager factories in this package call into.
 */
package com.am.amlmobile.di;

import android.app.Application;
import android.content.Context;
import com.am.amlmobile.adobe.AdobeTargetManager;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.api.TokenService;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.share.SharingManager;
import com.am.amlmobile.splash.SplashHotfixPatches;
import com.am.amlmobile.util.ClientHolder;
import com.am.amlmobile.webview.WebViewTemplateHelper;
import com.google.gson.Gson;

/**
 * Most bindings delegate to BaseAppModule's providers. Only the target manager and Gson are
 * constructed here, and both are new objects on every call.
 */
public class AppModule extends BaseAppModule {
  public AppModule(Application application) {
    super(application);
  }

  public Application provideApplication() {
    return super.provideApplication();
  }

  public Context provideContext() {
    return super.provideContext();
  }

  public LoginManager provideLoginManager(Context context) {
    return super.provideLoginManager(context);
  }

  public AdobeTargetManager provideAdobeTargetManager(Context context) {
    return new AdobeTargetManager(context);
  }

  /**
   * The method name and the superclass method differ: the ClientHolder built from a Context and a
   * TokenService comes from provideWebRequestHandler, so look there for how it is constructed.
   */
  public ClientHolder provideLoginUtils(Context context, TokenService tokenService) {
    return super.provideWebRequestHandler(context, tokenService);
  }

  public SharingManager provideSharingManager(Context context) {
    return super.provideSharingManager(context);
  }

  public Gson provideGson() {
    return new Gson();
  }

  public WebViewTemplateHelper provideWebViewTemplateHelper(Context context) {
    return super.provideWebViewTemplateHelper(context);
  }

  /**
   * Needs a LoyaltyService and a LoginManager, the types that AmsApiClientProvider and
   * LoginManagerProvider produce, so those bindings must be resolvable before this one.
   */
  public SplashHotfixPatches provideSplashHotfixPatches(Context context, LoyaltyService loyaltyService, LoginManager loginManager) {
    return super.provideSplashHotfixPatches(context, loyaltyService, loginManager);
  }
}
