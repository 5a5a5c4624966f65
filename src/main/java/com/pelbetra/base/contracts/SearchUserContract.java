/*
 * Binds the generic search presenter to a user search view. The presenter searches with a verified
 * filter and follows a user, and the view redraws that user.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.User;

import java.util.List;

public interface SearchUserContract {
    interface View extends SearchContract.View {
        void drawSearch(List<User> users, boolean hasFollow);
        void drawUserChange(User user);
    }

    interface Presenter extends SearchContract.Presenter<View> {
        void search(String query, boolean loadMore, boolean verified);
        void follow(User user);
    }
}
