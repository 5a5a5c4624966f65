/*
 * Presenter whose only work is returning the signed-in user through a blocking UsersService call;
 * view handling comes from BasePresenter.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.UserViewContract;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.UsersService;

import javax.inject.Inject;

public class UserViewPresenter extends BasePresenter<UserViewContract.View>
        implements UserViewContract.Presenter 
{
    private UsersService usersService;

    @Inject public UserViewPresenter(UsersService usersService)
    {
        this.usersService = usersService;
    }

    @Override
    public User getCachedUser() 
    {
        return usersService.getCurrentUserBlocking();
    }
}
