/*
 * Builds a WebViewTemplateHelper for Dagger by passing the Context from its provider to
 * AppModule.provideWebViewTemplateHelper. Each get() reads the Context again, asks the module for
 * a new result, and throws a NullPointerException if the module returns null.
 */
package com.am.amlmobile.di;

import android.content.Context;

import com.am.amlmobile.webview.WebViewTemplateHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewTemplateHelperFactory implements Factory<WebViewTemplateHelper> {
  private final AppModule module;

  /**
   * Held unread until get(), so the Context is only resolved when a helper is requested.
   */
  private final Provider<Context> contextProvider;

  public WebViewTemplateHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WebViewTemplateHelper get() {
    return Preconditions.checkNotNull(
        module.provideWebViewTemplateHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebViewTemplateHelper> create(
      AppModule module, Provider<Context> contextProvider) {
    return new WebViewTemplateHelperFactory(module, contextProvider);
  }
}
