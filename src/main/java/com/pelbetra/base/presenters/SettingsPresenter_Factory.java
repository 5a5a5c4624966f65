/*
 * Dagger factory for SettingsPresenter. get() pulls one value from each constructor provider,
 * builds the presenter through newInstance, then runs BasePresenter member injection for the
 * permissions and analytics services. create only wires the providers, and newInstance builds a
 * presenter without member injection. Each get() call returns a new presenter and calls every
 * provider once, so any sharing of services is decided by the providers, not here.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.ProviderAccountsService;
import com.pelbetra.base.services.ShortLivedTokensService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
	private final Provider<CommunitiesService> communitiesServiceProvider;

	private final Provider<UsersService> usersServiceProvider;

	private final Provider<ProviderAccountsService> providerAccountsServiceProvider;

	private final Provider<ShortLivedTokensService> shortLivedTokensServiceProvider;

	private final Provider<Preferences> preferencesProvider;

	private final Provider<Config> configProvider;

	private final Provider<AnalyticsService> analyticsServiceProvider;

	/**
	 * Feeds BasePresenter's permissionsService, which the SettingsPresenter constructor does not
	 * take.
	 */
	private final Provider<PermissionsService> permissionsServiceProvider;

	/**
	 * A second AnalyticsService provider serves member injection, while the first feeds the
	 * constructor argument; the two may supply the same instance or different ones, depending on
	 * the bindings.
	 */
	private final Provider<AnalyticsService> analyticsServiceProvider2;

	public SettingsPresenter_Factory(Provider<CommunitiesService> communitiesServiceProvider,
			Provider<UsersService> usersServiceProvider,
			Provider<ProviderAccountsService> providerAccountsServiceProvider,
			Provider<ShortLivedTokensService> shortLivedTokensServiceProvider,
			Provider<Preferences> preferencesProvider, Provider<Config> configProvider,
			Provider<AnalyticsService> analyticsServiceProvider,
			Provider<PermissionsService> permissionsServiceProvider,
			Provider<AnalyticsService> analyticsServiceProvider2) {
		this.communitiesServiceProvider = communitiesServiceProvider;
		this.usersServiceProvider = usersServiceProvider;
		this.providerAccountsServiceProvider = providerAccountsServiceProvider;
		this.shortLivedTokensServiceProvider = shortLivedTokensServiceProvider;
		this.preferencesProvider = preferencesProvider;
		this.configProvider = configProvider;
		this.analyticsServiceProvider = analyticsServiceProvider;
		this.permissionsServiceProvider = permissionsServiceProvider;
		this.analyticsServiceProvider2 = analyticsServiceProvider2;
	}

	@Override
	public SettingsPresenter get() {
		// Constructor injection comes first, because the member writes below need an already built
		// instance.
		SettingsPresenter instance = newInstance(communitiesServiceProvider.get(),
				usersServiceProvider.get(), providerAccountsServiceProvider.get(),
				shortLivedTokensServiceProvider.get(), preferencesProvider.get(), configProvider.get(),
				analyticsServiceProvider.get());
		// permissionsService is set only after construction, so the constructor body cannot rely
		// on it.
		BasePresenter_MembersInjector.injectPermissionsService(instance,
				permissionsServiceProvider.get());
		// This write replaces the analyticsService the constructor assigned, so the value from
		// analyticsServiceProvider2 is the one the presenter keeps.
		BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider2.get());
		return instance;
	}

	/**
	 * Only stores the providers; nothing is resolved until get() is called.
	 */
	public static SettingsPresenter_Factory create(
			Provider<CommunitiesService> communitiesServiceProvider,
			Provider<UsersService> usersServiceProvider,
			Provider<ProviderAccountsService> providerAccountsServiceProvider,
			Provider<ShortLivedTokensService> shortLivedTokensServiceProvider,
			Provider<Preferences> preferencesProvider, Provider<Config> configProvider,
			Provider<AnalyticsService> analyticsServiceProvider,
			Provider<PermissionsService> permissionsServiceProvider,
			Provider<AnalyticsService> analyticsServiceProvider2) {
		return new SettingsPresenter_Factory(communitiesServiceProvider, usersServiceProvider,
				providerAccountsServiceProvider, shortLivedTokensServiceProvider, preferencesProvider,
				configProvider, analyticsServiceProvider, permissionsServiceProvider,
				analyticsServiceProvider2);
	}

	/**
	 * Plain constructor call with no member injection, so callers who need the BasePresenter
	 * services must inject them separately.
	 */
	public static SettingsPresenter newInstance(CommunitiesService communitiesService,
			UsersService usersService, ProviderAccountsService providerAccountsService,
			ShortLivedTokensService shortLivedTokensService, Preferences preferences, Config config,
			AnalyticsService analyticsService) {
		return new SettingsPresenter(communitiesService, usersService, providerAccountsService,
				shortLivedTokensService, preferences, config, analyticsService);
	}
}
