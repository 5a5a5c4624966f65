/*
 * Fills the injected fields of InjectedChildrenViewFragment from four providers. injectMembers
 * first sets the presenter through InjectedFragment's injector, then the config, upload manager
 * and search service. It calls get() on each provider once per injected instance. Each static
 * inject method writes one field and can also be used on its own.
 */
package com.pelbetra.base.fragments;

import com.pelbetra.base.client.Config;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.services.SearchService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeping the presenter type P generic lets one injector serve every subclass, whatever its
 * presenter type.
 */
public final class InjectedChildrenViewFragment_MembersInjector<P extends LanteniaPresenter> implements MembersInjector<InjectedChildrenViewFragment<P>> {
    private final Provider<P> presenterProvider;
    private final Provider<Config> configProvider;
    private final Provider<UploadManager> uploadManagerProvider;
    private final Provider<SearchService> searchServiceProvider;

    public InjectedChildrenViewFragment_MembersInjector(Provider<P> presenterProvider, Provider<Config> configProvider, Provider<UploadManager> uploadManagerProvider, Provider<SearchService> searchServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.configProvider = configProvider;
        this.uploadManagerProvider = uploadManagerProvider;
        this.searchServiceProvider = searchServiceProvider;
    }

    public static <P extends LanteniaPresenter> MembersInjector<InjectedChildrenViewFragment<P>> create(Provider<P> presenterProvider, Provider<Config> configProvider, Provider<UploadManager> uploadManagerProvider, Provider<SearchService> searchServiceProvider) {
        return new InjectedChildrenViewFragment_MembersInjector<P>(presenterProvider, configProvider, uploadManagerProvider, searchServiceProvider);
    }

    @Override
    public void injectMembers(InjectedChildrenViewFragment<P> instance) {
        // The presenter field is declared in InjectedFragment, so that injector's static setter is
        // reused here.
        InjectedFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectConfig(instance, configProvider.get());
        injectUploadManager(instance, uploadManagerProvider.get());
        injectSearchService(instance, searchServiceProvider.get());
    }

    /**
     * These setters assign package-private fields directly, which only works because the injector
     * sits in the same package as the fragment.
     */
    public static <P extends LanteniaPresenter> void injectConfig(InjectedChildrenViewFragment<P> instance, Config config) {
        instance.config = config;
    }

    public static <P extends LanteniaPresenter> void injectUploadManager(InjectedChildrenViewFragment<P> instance, UploadManager uploadManager) {
        instance.uploadManager = uploadManager;
    }

    public static <P extends LanteniaPresenter> void injectSearchService(InjectedChildrenViewFragment<P> instance, SearchService searchService) {
        instance.searchService = searchService;
    }
}
