/*
 * Dagger members injector that writes the BasePresenter permissions and analytics services into an
 * existing SignInAsPresenter. create stores the providers, and injectMembers applies them in a
 * fixed order. Construction is left to the factory, which performs the same two writes itself.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInAsPresenter_MembersInjector
		implements MembersInjector<SignInAsPresenter> {
	private final Provider<PermissionsService> permissionsServiceProvider;

	private final Provider<AnalyticsService> analyticsServiceProvider;

	public SignInAsPresenter_MembersInjector(
			Provider<PermissionsService> permissionsServiceProvider,
			Provider<AnalyticsService> analyticsServiceProvider) {
		this.permissionsServiceProvider = permissionsServiceProvider;
		this.analyticsServiceProvider = analyticsServiceProvider;
	}

	public static MembersInjector<SignInAsPresenter> create(
			Provider<PermissionsService> permissionsServiceProvider,
			Provider<AnalyticsService> analyticsServiceProvider) {
		return new SignInAsPresenter_MembersInjector(permissionsServiceProvider,
				analyticsServiceProvider);
	}

	/**
	 * Each call pulls fresh values from both providers and overwrites whatever the fields held.
	 */
	@Override
	public void injectMembers(SignInAsPresenter instance) {
		BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
		BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
	}
}
