/*
 * Wraps AppModule's tip-tool provider method as a Dagger Factory. It keeps the module and
 * providers for Preferences and CommunitiesService. On each get() it resolves both providers and
 * delegates to the static provideTipTool, which calls the module and refuses a null TipTool.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.utils.tiptool.TipTool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTipToolFactory implements Factory<TipTool> {
  private final AppModule module;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  public AppModule_ProvideTipToolFactory(AppModule module,
      Provider<Preferences> preferencesProvider,
      Provider<CommunitiesService> communitiesServiceProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
  }

  @Override
  public TipTool get() {
    // Preferences is resolved before CommunitiesService on every call, and no result is cached, so
    // each get() asks the module for a new TipTool.
    return provideTipTool(module, preferencesProvider.get(), communitiesServiceProvider.get());
  }

  public static AppModule_ProvideTipToolFactory create(AppModule module,
      Provider<Preferences> preferencesProvider,
      Provider<CommunitiesService> communitiesServiceProvider) {
    return new AppModule_ProvideTipToolFactory(module, preferencesProvider, communitiesServiceProvider);
  }

  public static TipTool provideTipTool(AppModule instance, Preferences preferences,
      CommunitiesService communitiesService) {
    // A null return from the module method becomes a NullPointerException here rather than an
    // injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideTipTool(preferences, communitiesService));
  }
}
