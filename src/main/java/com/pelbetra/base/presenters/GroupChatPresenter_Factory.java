/*
 * Builds GroupChatPresenter instances for Dagger. get() asks eight providers for the constructor's
 * dependencies, one of which is an AnalyticsService. It then asks a permissions provider and a
 * second AnalyticsService provider and passes those to BasePresenter_MembersInjector. Both
 * analytics providers are therefore asked on every get() call: the constructor receives one value
 * and the members injector receives the other. The static create mirrors the constructor.
 * newInstance builds a presenter from constructor arguments alone, without the base-class
 * injection.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.ChatService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.DataStore;
import com.pelbetra.base.utils.realtime.AblyClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupChatPresenter_Factory implements Factory<GroupChatPresenter> {
    private final Provider<CommunitiesService> communitiesServiceProvider;
    private final Provider<UsersService> usersServiceProvider;
    private final Provider<GroupsService> groupsServiceProvider;
    private final Provider<AblyClient> ablyClientProvider;
    private final Provider<ChatService> chatServiceProvider;
    private final Provider<UploadManager> uploadManagerProvider;
    private final Provider<DataStore> dataStoreProvider;
    /**
     * Two providers share the AnalyticsService type. This first one feeds the constructor
     * argument, and analyticsServiceProvider2 feeds the base-class injection in get(). Because
     * both have the same type, the compiler would not catch the two being swapped in the
     * constructor or in create.
     */
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<PermissionsService> permissionsServiceProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider2;

    public GroupChatPresenter_Factory(Provider<CommunitiesService> communitiesServiceProvider,
            Provider<UsersService> usersServiceProvider,
            Provider<GroupsService> groupsServiceProvider,
            Provider<AblyClient> ablyClientProvider, Provider<ChatService> chatServiceProvider,
            Provider<UploadManager> uploadManagerProvider,
            Provider<DataStore> dataStoreProvider,
            Provider<AnalyticsService> analyticsServiceProvider,
            Provider<PermissionsService> permissionsServiceProvider,
            Provider<AnalyticsService> analyticsServiceProvider2) {
        this.communitiesServiceProvider = communitiesServiceProvider;
        this.usersServiceProvider = usersServiceProvider;
        this.groupsServiceProvider = groupsServiceProvider;
        this.ablyClientProvider = ablyClientProvider;
        this.chatServiceProvider = chatServiceProvider;
        this.uploadManagerProvider = uploadManagerProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.permissionsServiceProvider = permissionsServiceProvider;
        this.analyticsServiceProvider2 = analyticsServiceProvider2;
    }

    @Override
    public GroupChatPresenter get() {
        // Arguments must follow the GroupChatPresenter constructor's parameter order exactly. The
        // analytics value fetched here is the one the presenter stores in its constructor.
        GroupChatPresenter instance =
                newInstance(communitiesServiceProvider.get(), usersServiceProvider.get(),
                        groupsServiceProvider.get(), ablyClientProvider.get(),
                        chatServiceProvider.get(), uploadManagerProvider.get(), dataStoreProvider.get(), analyticsServiceProvider.get());
        // Runs after construction, so the permissions service and the second analytics value reach
        // the presenter only once its constructor has finished.
        BasePresenter_MembersInjector
                .injectPermissionsService(instance, permissionsServiceProvider.get());
        BasePresenter_MembersInjector
                .injectAnalyticsService(instance, analyticsServiceProvider2.get());
        return instance;
    }

    /**
     * Static shortcut forwarding all ten providers, in unchanged order, to the constructor. That
     * includes both AnalyticsService providers, in the order the constructor expects.
     */
    public static GroupChatPresenter_Factory create(
            Provider<CommunitiesService> communitiesServiceProvider,
            Provider<UsersService> usersServiceProvider,
            Provider<GroupsService> groupsServiceProvider,
            Provider<AblyClient> ablyClientProvider, Provider<ChatService> chatServiceProvider,
            Provider<UploadManager> uploadManagerProvider, Provider<DataStore> dataStoreProvider,
            Provider<AnalyticsService> analyticsServiceProvider,
            Provider<PermissionsService> permissionsServiceProvider,
            Provider<AnalyticsService> analyticsServiceProvider2) {
        return new GroupChatPresenter_Factory(communitiesServiceProvider, usersServiceProvider,
                groupsServiceProvider, ablyClientProvider, chatServiceProvider,
                uploadManagerProvider, dataStoreProvider, analyticsServiceProvider, permissionsServiceProvider,
                analyticsServiceProvider2);
    }

    /**
     * Builds a presenter from its eight constructor dependencies only. No permissions service is
     * injected here, unlike in get().
     */
    public static GroupChatPresenter newInstance(CommunitiesService communitiesService,
            UsersService usersService, GroupsService groupsService,
            AblyClient ablyClient, ChatService chatService, UploadManager uploadManager, DataStore dataStore, AnalyticsService analyticsService) {
        return new GroupChatPresenter(communitiesService, usersService, groupsService, ablyClient,
                chatService, uploadManager, dataStore, analyticsService);
    }
}
