/*
 * Sets the two fields CommentViewPresenter inherits for injection, the permissions service and the
 * analytics service, on an object that already exists, delegating each assignment to
 * BasePresenter_MembersInjector.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentViewPresenter_MembersInjector implements MembersInjector<CommentViewPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public CommentViewPresenter_MembersInjector(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<CommentViewPresenter> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new CommentViewPresenter_MembersInjector(permissionsServiceProvider, analyticsServiceProvider);
  }

  /**
   * Resolves both providers on every call, permissions first. Injecting the same presenter twice
   * therefore replaces both fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(CommentViewPresenter instance) {
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
  }
}
