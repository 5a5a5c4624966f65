/*
 * Applies BasePresenter's permissions and analytics members to an existing UserViewPresenter,
 * taking one value from each stored provider per injectMembers call. Construction happens
 * elsewhere; create and the constructor only keep the providers.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserViewPresenter_MembersInjector implements MembersInjector<UserViewPresenter>
{

	
    private final Provider<PermissionsService> permissionsServiceProvider;

    
    private final Provider<AnalyticsService> analyticsServiceProvider;

    public UserViewPresenter_MembersInjector(

                        Provider<PermissionsService> permissionsServiceProvider,
                Provider<AnalyticsService> analyticsServiceProvider) 
    {
        
        this.permissionsServiceProvider = permissionsServiceProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    public static MembersInjector<UserViewPresenter> create(
                        Provider<PermissionsService> permissionsServiceProvider,
                Provider<AnalyticsService> analyticsServiceProvider) 
    {
        return new UserViewPresenter_MembersInjector(permissionsServiceProvider, analyticsServiceProvider);
    }

    /**
     * Each call queries both providers again rather than reusing earlier values, permissions first
     * and analytics second.
     */
    @Override
    public void injectMembers(UserViewPresenter instance) 
   {

        
        BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
        BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
  }
}
