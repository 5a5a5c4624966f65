/*
 * Sets the permissions and analytics members of an already built UserPostsPresenter by passing
 * values to BasePresenter_MembersInjector. The two providers are stored at creation and read again
 * on each injectMembers call, so injecting the same instance twice fetches new values both times.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserPostsPresenter_MembersInjector implements MembersInjector<UserPostsPresenter>
{

	
    private final Provider<PermissionsService> permissionsServiceProvider;

    
    private final Provider<AnalyticsService> analyticsServiceProvider;

    public UserPostsPresenter_MembersInjector(

                        Provider<PermissionsService> permissionsServiceProvider,
                Provider<AnalyticsService> analyticsServiceProvider) 
    {
        
        this.permissionsServiceProvider = permissionsServiceProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    public static MembersInjector<UserPostsPresenter> create(
                        Provider<PermissionsService> permissionsServiceProvider,
                Provider<AnalyticsService> analyticsServiceProvider) 
    {
        return new UserPostsPresenter_MembersInjector(permissionsServiceProvider, analyticsServiceProvider);
    }

    /**
     * Nothing here constructs the presenter, so the caller must supply an existing instance. The
     * providers are queried in the order permissions first, then analytics.
     */
    @Override
    public void injectMembers(UserPostsPresenter instance) 
   {

        
        BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
        BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
  }
}
