/*
 * Presenter for the welcome screen that answers the view by delegation: the choice of login
 * options comes from Config, and the root community comes from CommunitiesService. It keeps no
 * state of its own beyond the two collaborators given at construction.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.Config;
import com.pelbetra.base.contracts.WelcomeContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.services.CommunitiesService;

import javax.inject.Inject;

public class WelcomePresenter extends BasePresenter<WelcomeContract.View> implements WelcomeContract.Presenter {

    private CommunitiesService communitiesService;
    private Config config;

    @Inject
    public WelcomePresenter(CommunitiesService communitiesService, Config config) {
        this.communitiesService = communitiesService;
        this.config = config;
    }

    @Override
    public boolean withFacebook() {
        return config.useFacebookLogin();
    }

    @Override
    public boolean withTwitter() {
        return config.isTwitterConfigured();
    }

    @Override
    public Community getRootCommunity() {
        return communitiesService.getRootCommunity();
    }
}
