/*
 * Completes member injection for an existing UserPresenter by passing a permissions service and an
 * analytics service from its providers to BasePresenter_MembersInjector. It does not construct the
 * presenter, and it reads both providers again on every injectMembers call.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserPresenter_MembersInjector implements MembersInjector<UserPresenter>
{

	
    private final Provider<PermissionsService> permissionsServiceProvider;

    
    private final Provider<AnalyticsService> analyticsServiceProvider;

    public UserPresenter_MembersInjector(

                        Provider<PermissionsService> permissionsServiceProvider,
                Provider<AnalyticsService> analyticsServiceProvider) 
    {
        
        this.permissionsServiceProvider = permissionsServiceProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    public static MembersInjector<UserPresenter> create(
                        Provider<PermissionsService> permissionsServiceProvider,
                Provider<AnalyticsService> analyticsServiceProvider) 
    {
        return new UserPresenter_MembersInjector(permissionsServiceProvider, analyticsServiceProvider);
    }

    /**
     * Permissions is injected before analytics, and the instance must already exist since nothing
     * here creates it.
     */
    @Override
    public void injectMembers(UserPresenter instance) 
   {

        
        BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
        BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
  }
}
