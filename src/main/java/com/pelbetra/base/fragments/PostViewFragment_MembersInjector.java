/*
 * Fills a PostViewFragment's injected fields from Dagger providers. The superclass fields are set
 * first: the presenter declared in InjectedFragment, then the config, upload manager and search
 * service declared in InjectedChildrenViewFragment. The fragment's own presenter field is set
 * last. onCreateView runs this through getViewComponent().inject, before the presenter is used.
 */
package com.pelbetra.base.fragments;

import com.pelbetra.base.client.Config;
import com.pelbetra.base.contracts.PostViewContract;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.services.SearchService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostViewFragment_MembersInjector
    implements MembersInjector<PostViewFragment> {
  private final Provider<PostViewContract.Presenter> presenterProvider;

  private final Provider<Config> configProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<SearchService> searchServiceProvider;

  /**
   * This provider supplies the presenter field declared in PostViewFragment, separate from
   * presenterProvider, which feeds the InjectedFragment field.
   */
  private final Provider<PostViewContract.Presenter> presenterProvider2;

  public PostViewFragment_MembersInjector(Provider<PostViewContract.Presenter> presenterProvider,
      Provider<Config> configProvider, Provider<UploadManager> uploadManagerProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<PostViewContract.Presenter> presenterProvider2) {
    this.presenterProvider = presenterProvider;
    this.configProvider = configProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.presenterProvider2 = presenterProvider2;
  }

  public static MembersInjector<PostViewFragment> create(
      Provider<PostViewContract.Presenter> presenterProvider, Provider<Config> configProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<PostViewContract.Presenter> presenterProvider2) {
    return new PostViewFragment_MembersInjector(presenterProvider, configProvider, uploadManagerProvider, searchServiceProvider, presenterProvider2);
  }

  @Override
  public void injectMembers(PostViewFragment instance) {
    // Each get() is a separate provider call. Whether the two presenter fields share one instance
    // depends on the scope of the providers.
    InjectedFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    InjectedChildrenViewFragment_MembersInjector.injectConfig(instance, configProvider.get());
    InjectedChildrenViewFragment_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    InjectedChildrenViewFragment_MembersInjector.injectSearchService(instance, searchServiceProvider.get());
    injectPresenter(instance, presenterProvider2.get());
  }

  /**
   * This writes the field directly, so the presenter field must not be private.
   */
  public static void injectPresenter(PostViewFragment instance,
      PostViewContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
