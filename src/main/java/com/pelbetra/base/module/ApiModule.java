/*
 * Dagger module that turns one injected Retrofit into the app's REST service interfaces, with one
 * @Singleton provider per interface. Every provider calls Retrofit.create on the same Retrofit, so
 * all the services share its base URL, converters and HTTP client. Each provider is reached
 * through its own factory class, which carries the provider's method name rather than the
 * interface name.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.AbilitiesApi;
import com.pelbetra.base.network.apis.ActivitiesApi;
import com.pelbetra.base.network.apis.AuthApi;
import com.pelbetra.base.network.apis.BillingApi;
import com.pelbetra.base.network.apis.ChatsApi;
import com.pelbetra.base.network.apis.ClientApi;
import com.pelbetra.base.network.apis.CommunityApi;
import com.pelbetra.base.network.apis.DirectMessagesApi;
import com.pelbetra.base.network.apis.FeedBannersApi;
import com.pelbetra.base.network.apis.FollowsApi;
import com.pelbetra.base.network.apis.GroupsApi;
import com.pelbetra.base.network.apis.HashtagsApi;
import com.pelbetra.base.network.apis.NotificationCountsApi;
import com.pelbetra.base.network.apis.PaywallApi;
import com.pelbetra.base.network.apis.PermissionSetsApi;
import com.pelbetra.base.network.apis.PostsApi;
import com.pelbetra.base.network.apis.PrecommunitiesApi;
import com.pelbetra.base.network.apis.PreusersApi;
import com.pelbetra.base.network.apis.ProviderAccountsApi;
import com.pelbetra.base.network.apis.ReactionApi;
import com.pelbetra.base.network.apis.ShortLivedTokensApi;
import com.pelbetra.base.network.apis.UserActivityApi;
import com.pelbetra.base.network.apis.UsersApi;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class ApiModule {

    /**
     * Retrofit.create returns a dynamic proxy for the interface. Calls on the proxy go out through
     * the shared Retrofit, so changing that binding changes every API built here.
     */
    @Provides
    @Singleton
    public ActivitiesApi providesActivitiesApi(Retrofit retrofit) {
        return retrofit.create(ActivitiesApi.class);
    }

    /**
     * Singleton scope keeps one proxy per component. Without it, each injection would build a new
     * proxy from the same Retrofit.
     */
    @Provides
    @Singleton
    public UserActivityApi providesUserActivityApiApi(Retrofit retrofit) {
        return retrofit.create(UserActivityApi.class);
    }

    /**
     * Retrofit.create throws IllegalArgumentException if the class given is not an interface. A
     * bad API type therefore fails when this binding is first requested, not at build time.
     */
    @Provides
    @Singleton
    public AuthApi providesAuthApi(Retrofit retrofit) {
        return retrofit.create(AuthApi.class);
    }

    @Provides
    @Singleton
    public ClientApi providesClientApi(Retrofit retrofit) {
        return retrofit.create(ClientApi.class);
    }

    @Provides
    @Singleton
    public CommunityApi providesCommunityApi(Retrofit retrofit) {
        return retrofit.create(CommunityApi.class);
    }

    @Provides
    @Singleton
    public FeedBannersApi provideFeedBannersApi(Retrofit retrofit) {
        return retrofit.create(FeedBannersApi.class);
    }

    @Provides
    @Singleton
    public PostsApi providePostsApi(Retrofit retrofit) {
        return retrofit.create(PostsApi.class);
    }

    @Provides
    @Singleton
    public FollowsApi provideFollowsApi(Retrofit retrofit) {
        return retrofit.create(FollowsApi.class);
    }

    @Provides
    @Singleton
    public UsersApi provideUsersApi(Retrofit retrofit) {
        return retrofit.create(UsersApi.class);
    }

    @Provides
    @Singleton
    public GroupsApi provideGroupsApi(Retrofit retrofit) {
        return retrofit.create(GroupsApi.class);
    }

    @Provides
    @Singleton
    public HashtagsApi provideHashtagsApi(Retrofit retrofit) {
        return retrofit.create(HashtagsApi.class);
    }

    @Provides
    @Singleton
    public ProviderAccountsApi provideProviderAccountsApi(Retrofit retrofit) {
        return retrofit.create(ProviderAccountsApi.class);
    }

    /**
     * The provided type is ChatsApi, but the factory follows the method name
     * (ApiModule_ProvideChatApiFactory). Renaming the method renames the factory.
     */
    @Provides
    @Singleton
    public ChatsApi provideChatApi(Retrofit retrofit) {
        return retrofit.create(ChatsApi.class);
    }

    /**
     * The same rule applies here: DirectMessagesApi is served through
     * ApiModule_ProvideDirectMessagingApiFactory.
     */
    @Provides
    @Singleton
    public DirectMessagesApi provideDirectMessagingApi(Retrofit retrofit) {
        return retrofit.create(DirectMessagesApi.class);
    }

    @Provides
    @Singleton
    public NotificationCountsApi provideNotificationCountsApi(Retrofit retrofit) {
        return retrofit.create(NotificationCountsApi.class);
    }

    @Provides
    @Singleton
    public PrecommunitiesApi providePrecommunitiesApi(Retrofit retrofit) {
        return retrofit.create(PrecommunitiesApi.class);
    }

    @Provides
    @Singleton
    public PreusersApi providePreusersApi(Retrofit retrofit) {
        return retrofit.create(PreusersApi.class);
    }

    @Provides
    @Singleton
    public AbilitiesApi provideAbilitiesApi(Retrofit retrofit) {
        return retrofit.create(AbilitiesApi.class);
    }

    @Provides
    @Singleton
    public ShortLivedTokensApi provideShortLivedTokensApi(Retrofit retrofit) {
        return retrofit.create(ShortLivedTokensApi.class);
    }

    @Provides
    @Singleton
    public BillingApi provideBillingApi(Retrofit retrofit) {
        return retrofit.create(BillingApi.class);
    }

    @Provides
    @Singleton
    public PermissionSetsApi providePermissionSetsApi(Retrofit retrofit) {
        return retrofit.create(PermissionSetsApi.class);
    }

    @Provides
    @Singleton
    public PaywallApi providePaywallApi(Retrofit retrofit) {
        return retrofit.create(PaywallApi.class);
    }

    /**
     * This is the last service binding; new APIs follow the same pattern of one scoped provider
     * taking the shared Retrofit.
     */
    @Provides
    @Singleton
    public ReactionApi provideReactionApi(Retrofit retrofit) {
        return retrofit.create(ReactionApi.class);
    }
}
