/*
 * Presenter for the account picker sheet. It loads the user's accounts and pairs each one with its
 * community for display, switches the current account by user id, and returns the current and root
 * communities synchronously. Results from the asynchronous load reach the view on the Android main
 * thread.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.AccountPickerSheetContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.Pair;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountPickerSheetPresenter
        extends BasePresenter<AccountPickerSheetContract.View>
    implements AccountPickerSheetContract.Presenter {

    private final AccountsService accountsService;
    private final CommunitiesService communitiesService;
    private final UsersService usersService;

    @Inject
    public AccountPickerSheetPresenter(final AccountsService accountsService,
                                       final CommunitiesService communitiesService,
                                       final UsersService usersService) {
        this.accountsService = accountsService;
        this.communitiesService = communitiesService;
        this.usersService = usersService;
    }

    @Override
    public void getUsers() {
        // take(1) uses only the first user list that is emitted and then completes, so later
        // changes to the users are not pushed to the sheet.
        addDisposable(usersService.getMyUsers()
                .take(1)
                .map(users -> {
                    List<Pair<User, Community>> pairs = new ArrayList<>();
                    for (User user : users) {
                        // One lookup runs per user inside map, on the upstream thread, and input
                        // order is kept. Users A and B in communities 3 and 7 give [(A, community
                        // 3), (B, community 7)], and an empty list gives empty pairs.
                        pairs.add(new Pair<>(user, communitiesService.findById(user.getCommunityId())));
                    }
                    return pairs;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::displayPairs, view::onError));
    }

    @Override
    public void setCurrentUser(User user) {
        accountsService.setUserId(user.getId());
    }

    @Override
    public Community getCommunity() {
        return communitiesService.getCurrentCommunityBlocking();
    }

    @Override
    public Community getRootCommunity() {
        return communitiesService.getRootCommunity();
    }

}
