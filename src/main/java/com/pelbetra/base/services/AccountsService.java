/*
 * Switches the signed-in account and the community that goes with it, and removes accounts. Every
 * path ends in setUserId, which updates UsersService and CommunitiesService, resets per-user
 * caches and notification counts, and announces the change on the application stream. It asks for
 * the main or welcome screen by emitting a navigation event rather than starting a screen itself.
 */
package com.pelbetra.base.services;

import android.content.Intent;

import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.modals.CustomFieldsModal;
import com.pelbetra.base.modals.TermsOfServiceModal;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.NotificationCounts;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.rx.Action;
import com.pelbetra.base.utils.ListUtils;
import com.pelbetra.base.utils.TextUtils;

import java.util.List;

public class AccountsService {

    private final TokenService tokenService;
    private final PushTokensService pushTokensService;
    private final CommunitiesService communitiesService;
    private final UsersService usersService;

    public AccountsService(
            TokenService accessTokenService,
            PushTokensService pushTokensService,
            CommunitiesService communitiesService,
            UsersService usersService
    ) {
        this.tokenService = accessTokenService;
        this.pushTokensService = pushTokensService;
        this.communitiesService = communitiesService;
        this.usersService = usersService;
    }

    public boolean setUserId(String id) {
        return setUserId(id, null, true);
    }

    public boolean setUserId(String id, boolean navigateAfter) {
        return setUserId(id, null, navigateAfter);
    }

    /**
     * An empty or null id means no one is signed in: counts are zeroed, the community falls back
     * to the root community, and the welcome screen is requested. Returns true only when a user
     * was actually switched.
     */
    public boolean setUserId(String id, Intent data, boolean navigateAfter) {
        if (TextUtils.isEmpty(id)) {
            NotificationCounts.stream.onNext(new Action<>(Action.Key.UPDATE, new NotificationCounts()));
            final Community rootCommunity = communitiesService.getRootCommunity();
            communitiesService.setCurrentCommunityId(rootCommunity.getId());

            if (navigateAfter) {
                launchWelcome();
            }
            return false;
        }

        boolean didSet = usersService.setCurrentUserId(id);
        // If UsersService refuses the id, nothing else changes: the community, caches and
        // navigation stay as they were.
        if (!didSet) {
            return false;
        }

        // Blocks until the user is loaded, so the community can be taken from that user's record.
        final User currentUser = usersService.getCurrentUserBlocking(true);
        communitiesService.setCurrentCommunityId(
                currentUser.getCommunityId()
        );

        TermsOfServiceModal.cache.clear();
        CustomFieldsModal.cache.clear();
        NotificationCounts.stream.onNext(new Action<>(Action.Key.UPDATE, new NotificationCounts()));

        // Sent only after the user, community and caches have changed, so listeners see the new
        // account's state.
        PotatoApplication.stream.accept(
                new ApplicationEvent<>(ApplicationEvent.Key.CHANGED_USER)
        );

        if (navigateAfter) {
            launchMain(data);
        }

        return true;
    }

    public boolean setCommunityId(String communityId) {
        return setCommunityId(communityId, null);
    }

    /**
     * Switches only when a stored user exists for the target community and that community is not
     * already current. For example, asking for the current community, or for one with no stored
     * user, returns false and changes nothing.
     */
    public boolean setCommunityId(String communityId, Intent data) {
        final Community currentCommunity = communitiesService.getCurrentCommunityBlocking();
        final User potentialExistingUser = usersService.getMyUserForCommunity(communityId);
        if (potentialExistingUser != null && !currentCommunity.getId().equals(communityId)) {
            return setUserId(potentialExistingUser.getId(), data, true);
        }
        return false;
    }

    public boolean setCommunitySlug(String slug) {
        return setCommunitySlug(slug, null);
    }

    public boolean setCommunitySlug(String slug, Intent data) {
        // An unknown slug returns false without touching the current account.
        final Community community = communitiesService.findBySlug(slug);
        if (community != null) {
            return setCommunityId(community.getId(), data);
        }
        return false;
    }

    public void removeCurrentUser() {
        if (usersService.getCachedUser() != null) {
            removeUser(usersService.getCachedUser().getId());
        }
    }

    public void removeUser(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        pushTokensService.deleteCurrentPushToken();
        tokenService.removeUserAccessToken(id);
        usersService.removeMyUser(id);

        // The first remaining account becomes current, with navigation to main. With none left,
        // setUserId(null) resets to the root community and shows the welcome screen. This call
        // blocks on the first emission of the user list.
        List<User> users = usersService.getMyUsers().blockingFirst();
        if (ListUtils.notEmpty(users)) {
            setUserId(users.get(0).getId());
        } else {
            setUserId(null, null, true);
        }
    }

    private void launchMain(Intent intent) {
        final ApplicationEvent<Intent> event =
                new ApplicationEvent<Intent>(ApplicationEvent.Key.NAVIGATION_RESET_MAIN, intent);
        PotatoApplication.stream.accept(event);
    }

    private void launchWelcome() {
        final ApplicationEvent event =
                new ApplicationEvent<Intent>(ApplicationEvent.Key.NAVIGATION_RESET_WELCOME, null);
        PotatoApplication.stream.accept(event);
    }
}
