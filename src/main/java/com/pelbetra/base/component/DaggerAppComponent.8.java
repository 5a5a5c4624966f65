package com.pelbetra.base.component;

import com.pelbetra.base.activities.InjectedActivity_MembersInjector;
import com.pelbetra.base.activities.PostSheetActivity;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.fragments.CommentViewFragment;
import com.pelbetra.base.fragments.DiscoverContentFragment;
import com.pelbetra.base.fragments.DiscoverHostFragment;
import com.pelbetra.base.fragments.DiscoverHostFragment_MembersInjector;
import com.pelbetra.base.fragments.EditPostFragment;
import com.pelbetra.base.fragments.EditPostFragment_MembersInjector;
import com.pelbetra.base.fragments.FeedFragment;
import com.pelbetra.base.fragments.GroupChatFragment;
import com.pelbetra.base.fragments.GroupChatFragment_MembersInjector;
import com.pelbetra.base.fragments.GroupFeedFragment;
import com.pelbetra.base.fragments.GroupJoinFragment;
import com.pelbetra.base.fragments.GroupMemberFragment;
import com.pelbetra.base.fragments.InjectedChildrenViewFragment_MembersInjector;
import com.pelbetra.base.fragments.InjectedFragment_MembersInjector;
import com.pelbetra.base.fragments.LikesFragment;
import com.pelbetra.base.fragments.PostViewFragment;
import com.pelbetra.base.fragments.PostViewFragment_MembersInjector;
import com.pelbetra.base.fragments.SearchGroupFragment;
import com.pelbetra.base.fragments.SearchTagFragment;
import com.pelbetra.base.fragments.SearchUserFragment;
import com.pelbetra.base.fragments.SettingsFragment;
import com.pelbetra.base.fragments.SlideMenuFragment;
import com.pelbetra.base.fragments.SlideMenuFragment_MembersInjector;
import com.pelbetra.base.fragments.UserAboutFragment;
import com.pelbetra.base.fragments.UserActivityFragment;
import com.pelbetra.base.fragments.UserFragment;
import com.pelbetra.base.fragments.UserFragment_MembersInjector;
import com.pelbetra.base.fragments.UserPostsFragment;
import com.pelbetra.base.module.SchedulerModule;
import com.pelbetra.base.module.SchedulerModule_ProvideIoSchedulerFactory;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.presenters.BasePresenter_MembersInjector;
import com.pelbetra.base.presenters.CommentViewPresenter;
import com.pelbetra.base.presenters.DiscoverHostPresenter;
import com.pelbetra.base.presenters.DiscoverPresenter;
import com.pelbetra.base.presenters.EditPostPresenter;
import com.pelbetra.base.presenters.FeedPresenter;
import com.pelbetra.base.presenters.GroupChatPresenter;
import com.pelbetra.base.presenters.GroupFeedPresenter;
import com.pelbetra.base.presenters.GroupJoinPresenter;
import com.pelbetra.base.presenters.GroupMemberPresenter;
import com.pelbetra.base.presenters.LikesPresenter;
import com.pelbetra.base.presenters.PostSheetPresenter;
import com.pelbetra.base.presenters.PostViewPresenter;
import com.pelbetra.base.presenters.SearchGroupPresenter;
import com.pelbetra.base.presenters.SearchTagPresenter;
import com.pelbetra.base.presenters.SearchUserPresenter;
import com.pelbetra.base.presenters.SettingsPresenter;
import com.pelbetra.base.presenters.SlideMenuPresenter;
import com.pelbetra.base.presenters.UserAboutPresenter;
import com.pelbetra.base.presenters.UserActivityPresenter;
import com.pelbetra.base.presenters.UserPostsPresenter;
import com.pelbetra.base.presenters.UserPresenter;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.SearchService;
import com.pelbetra.base.utils.RoxService;
import com.pelbetra.base.utils.realtime.PresenceClient;
import com.pelbetra.base.utils.tiptool.TipTool;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private final SchedulerModule schedulerModule;

  private Provider<AnalyticsService> provideAnalyticsServiceProvider;

  private Provider<PermissionsService> providePermissionsServiceProvider;

  private Provider<RoxService> provideRoxWrapperProvider;

  private Provider<TipTool> provideTipToolProvider;

  private Provider<Config> provideConfigProvider;

  private Provider<UploadManager> provideUploadManagerProvider;

  private Provider<SearchService> providesSearchServiceProvider;

  private Provider<PresenceClient> providePresenceClientProvider;

  private final class ViewComponentImpl implements ViewComponent {
    private SearchGroupFragment injectSearchGroupFragment(SearchGroupFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, searchGroupPresenter());
      return instance;
    }

    private SearchGroupPresenter injectSearchGroupPresenter(SearchGroupPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private SearchUserFragment injectSearchUserFragment(SearchUserFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, searchUserPresenter());
      return instance;
    }

    private SearchUserPresenter injectSearchUserPresenter(SearchUserPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private SearchTagFragment injectSearchTagFragment(SearchTagFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, searchTagPresenter());
      return instance;
    }

    private SearchTagPresenter injectSearchTagPresenter(SearchTagPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private GroupFeedFragment injectGroupFeedFragment(GroupFeedFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, groupFeedPresenter());
      return instance;
    }

    private GroupFeedPresenter injectGroupFeedPresenter(GroupFeedPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private GroupMemberFragment injectGroupMemberFragment(GroupMemberFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, groupMemberPresenter());
      return instance;
    }

    private GroupMemberPresenter injectGroupMemberPresenter(GroupMemberPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private UserFragment injectUserFragment(UserFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, userPresenter());
      UserFragment_MembersInjector.injectTipTool(instance, provideTipToolProvider.get());
      return instance;
    }

    private UserPresenter injectUserPresenter(UserPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private UserPostsFragment injectUserPostsFragment(UserPostsFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, userPostsPresenter());
      return instance;
    }

    private UserPostsPresenter injectUserPostsPresenter(UserPostsPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private UserActivityFragment injectUserActivityFragment(UserActivityFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, userActivityPresenter());
      return instance;
    }

    private UserActivityPresenter injectUserActivityPresenter(UserActivityPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private UserAboutFragment injectUserAboutFragment(UserAboutFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, userAboutPresenter());
      return instance;
    }

    private UserAboutPresenter injectUserAboutPresenter(UserAboutPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private DiscoverHostFragment injectDiscoverHostFragment(DiscoverHostFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, discoverHostPresenter());
      DiscoverHostFragment_MembersInjector.injectIoScheduler(instance, SchedulerModule_ProvideIoSchedulerFactory.provideIoScheduler(schedulerModule));
      return instance;
    }

    private DiscoverHostPresenter injectDiscoverHostPresenter(DiscoverHostPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private DiscoverContentFragment injectDiscoverContentFragment(DiscoverContentFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, discoverPresenter());
      return instance;
    }

    private DiscoverPresenter injectDiscoverPresenter(DiscoverPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private FeedFragment injectFeedFragment(FeedFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, feedPresenter());
      return instance;
    }

    private FeedPresenter injectFeedPresenter(FeedPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private SlideMenuFragment injectSlideMenuFragment(SlideMenuFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, slideMenuPresenter());
      SlideMenuFragment_MembersInjector.injectTipTool(instance, provideTipToolProvider.get());
      SlideMenuFragment_MembersInjector.injectRoxService(instance, provideRoxWrapperProvider.get());
      return instance;
    }

    private SlideMenuPresenter injectSlideMenuPresenter(SlideMenuPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private PostViewFragment injectPostViewFragment(PostViewFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, postViewPresenter());
      InjectedChildrenViewFragment_MembersInjector.injectConfig(instance, provideConfigProvider.get());
      InjectedChildrenViewFragment_MembersInjector.injectUploadManager(instance, provideUploadManagerProvider.get());
      InjectedChildrenViewFragment_MembersInjector.injectSearchService(instance, providesSearchServiceProvider.get());
      PostViewFragment_MembersInjector.injectPresenter(instance, postViewPresenter());
      return instance;
    }

    private PostViewPresenter injectPostViewPresenter(PostViewPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private EditPostFragment injectEditPostFragment(EditPostFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, editPostPresenter());
      EditPostFragment_MembersInjector.injectAutocompletePresenter(instance, autocompletePresenter());
      return instance;
    }

    private EditPostPresenter injectEditPostPresenter(EditPostPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private GroupJoinFragment injectGroupJoinFragment(GroupJoinFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, groupJoinPresenter());
      return instance;
    }

    private GroupJoinPresenter injectGroupJoinPresenter(GroupJoinPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, settingsPresenter());
      return instance;
    }

    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private LikesFragment injectLikesFragment(LikesFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, likesPresenter());
      return instance;
    }

    private LikesPresenter injectLikesPresenter(LikesPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private CommentViewFragment injectCommentViewFragment(CommentViewFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, commentViewPresenter());
      InjectedChildrenViewFragment_MembersInjector.injectConfig(instance, provideConfigProvider.get());
      InjectedChildrenViewFragment_MembersInjector.injectUploadManager(instance, provideUploadManagerProvider.get());
      InjectedChildrenViewFragment_MembersInjector.injectSearchService(instance, providesSearchServiceProvider.get());
      return instance;
    }

    private CommentViewPresenter injectCommentViewPresenter(CommentViewPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private GroupChatPresenter injectGroupChatPresenter(GroupChatPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private GroupChatFragment injectGroupChatFragment(GroupChatFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, groupChatPresenter());
      GroupChatFragment_MembersInjector.injectPresence(instance, providePresenceClientProvider.get());
      return instance;
    }

    private PostSheetActivity injectPostSheetActivity(PostSheetActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, postSheetPresenter());
      return instance;
    }

    private PostSheetPresenter injectPostSheetPresenter(PostSheetPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }
  }
}
