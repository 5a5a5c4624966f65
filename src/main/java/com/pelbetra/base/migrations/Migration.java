/*
 * Base for one-time preference migrations, where each subclass supplies an id and a migrate step
 * that rewrites Preferences. Services are injected through prepare instead of the constructor, so
 * prepare must run before migrate or before any helper that reads them. getCommunityId and
 * getUserId throw IllegalStateException when it has not run. These helpers return the id of the
 * cached community or user, or null when nothing is cached.
 */
package com.pelbetra.base.migrations;

import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PushTokensService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;

public abstract class Migration {

    /**
     * All four stay null until prepare assigns them.
     */
    protected TokenService tokenService;
    protected CommunitiesService communitiesService;
    protected UsersService usersService;
    protected PushTokensService pushTokensService;

    public Migration() {

    }

    public void prepare(
        TokenService tokenService,
        CommunitiesService communitiesService,
        UsersService usersService,
        PushTokensService pushTokensService
    ) {
        this.tokenService = tokenService;
        this.communitiesService = communitiesService;
        this.usersService = usersService;
        this.pushTokensService = pushTokensService;
    }

    public String getCommunityId() {
        if (communitiesService == null) {
            throw new IllegalStateException("Must call prepare() before migrate()");
        }

        final Community community = communitiesService.getCachedCommunity();
        return (community != null) ? community.getId() : null;
    }

    public String getUserId() {
        if (usersService == null) {
            throw new IllegalStateException("Must call prepare() before migrate()");
        }

        final User user = usersService.getCachedUser();
        return (user != null) ? user.getId() : null;
    }

    public abstract String getMigrationId();
    public abstract void migrate(Preferences prefs);
}
