/*
 * Dagger factory for SignInAsPresenter. get() resolves the five constructor providers, builds the
 * presenter through newInstance, then sets BasePresenter's permissions and analytics services
 * through BasePresenter_MembersInjector. create only stores the providers, and newInstance is a
 * plain constructor call. Only one AnalyticsService provider is needed, because this presenter's
 * constructor takes no analytics argument.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInAsPresenter_Factory implements Factory<SignInAsPresenter> {
	private final Provider<AuthService> authServiceProvider;

	private final Provider<TokenService> tokenServiceProvider;

	private final Provider<UsersService> usersServiceProvider;

	private final Provider<AccountsService> accountsServiceProvider;

	private final Provider<Preferences> preferencesProvider;

	/**
	 * These two providers serve only member injection, not the constructor.
	 */
	private final Provider<PermissionsService> permissionsServiceProvider;

	private final Provider<AnalyticsService> analyticsServiceProvider;

	public SignInAsPresenter_Factory(Provider<AuthService> authServiceProvider,
			Provider<TokenService> tokenServiceProvider, Provider<UsersService> usersServiceProvider,
			Provider<AccountsService> accountsServiceProvider, Provider<Preferences> preferencesProvider,
			Provider<PermissionsService> permissionsServiceProvider,
			Provider<AnalyticsService> analyticsServiceProvider) {
		this.authServiceProvider = authServiceProvider;
		this.tokenServiceProvider = tokenServiceProvider;
		this.usersServiceProvider = usersServiceProvider;
		this.accountsServiceProvider = accountsServiceProvider;
		this.preferencesProvider = preferencesProvider;
		this.permissionsServiceProvider = permissionsServiceProvider;
		this.analyticsServiceProvider = analyticsServiceProvider;
	}

	@Override
	public SignInAsPresenter get() {
		// Every get() builds a new presenter and calls each provider once. The members are written
		// only after construction, so the constructor cannot use them.
		SignInAsPresenter instance = newInstance(authServiceProvider.get(), tokenServiceProvider.get(),
				usersServiceProvider.get(), accountsServiceProvider.get(), preferencesProvider.get());
		BasePresenter_MembersInjector.injectPermissionsService(instance,
				permissionsServiceProvider.get());
		BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
		return instance;
	}

	/**
	 * Resolves nothing; the providers are called only when get() runs.
	 */
	public static SignInAsPresenter_Factory create(Provider<AuthService> authServiceProvider,
			Provider<TokenService> tokenServiceProvider, Provider<UsersService> usersServiceProvider,
			Provider<AccountsService> accountsServiceProvider, Provider<Preferences> preferencesProvider,
			Provider<PermissionsService> permissionsServiceProvider,
			Provider<AnalyticsService> analyticsServiceProvider) {
		return new SignInAsPresenter_Factory(authServiceProvider, tokenServiceProvider,
				usersServiceProvider, accountsServiceProvider, preferencesProvider,
				permissionsServiceProvider, analyticsServiceProvider);
	}

	/**
	 * Skips member injection, leaving the BasePresenter services for the caller to supply.
	 */
	public static SignInAsPresenter newInstance(AuthService authService, TokenService tokenService,
			UsersService usersService, AccountsService accountsService, Preferences preferences) {
		return new SignInAsPresenter(authService, tokenService, usersService, accountsService,
				preferences);
	}
}
