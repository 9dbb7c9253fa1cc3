/*
 * Copies a LoginManager from its provider into the package-private field of WebViewActivity.
 * create and the constructor give the same injector.
 */
package com.am.amlmobile.webview;

import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the login manager of a WebViewActivity.
 */
public final class WebViewActivityMembersInjector implements MembersInjector<WebViewActivity> {
  /**
   * get() is called on every injectMembers. Whether activities share one manager is decided by the
   * provider.
   */
  private final Provider<LoginManager> loginManagerProvider;

  public WebViewActivityMembersInjector(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<WebViewActivity> create(Provider<LoginManager> loginManagerProvider) {
    return new WebViewActivityMembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Fails with a clear message before the field write is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginManager = loginManagerProvider.get();
  }
}
