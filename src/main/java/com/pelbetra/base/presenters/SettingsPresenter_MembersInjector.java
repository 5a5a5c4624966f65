/*
 * Dagger members injector that fills the BasePresenter fields of an already built
 * SettingsPresenter. create stores the two providers, and injectMembers pulls one value from each
 * and writes permissions first and analytics second. It never constructs presenters.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
	private final Provider<PermissionsService> permissionsServiceProvider;

	private final Provider<AnalyticsService> analyticsServiceProvider;

	public SettingsPresenter_MembersInjector(Provider<PermissionsService> permissionsServiceProvider,
			Provider<AnalyticsService> analyticsServiceProvider) {
		this.permissionsServiceProvider = permissionsServiceProvider;
		this.analyticsServiceProvider = analyticsServiceProvider;
	}

	public static MembersInjector<SettingsPresenter> create(
			Provider<PermissionsService> permissionsServiceProvider,
			Provider<AnalyticsService> analyticsServiceProvider) {
		return new SettingsPresenter_MembersInjector(permissionsServiceProvider, analyticsServiceProvider);
	}

	/**
	 * Each call takes fresh provider values and overwrites the fields, including an
	 * analyticsService set by the constructor.
	 */
	@Override
	public void injectMembers(SettingsPresenter instance) {
		BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
		BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
	}
}
