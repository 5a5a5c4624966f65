/*
 * Pairs a group member screen's view and presenter, both built on the shared group base types in
 * GroupContract rather than on BaseView and LanteniaPresenter directly.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.GroupUser;
import com.pelbetra.base.models.User;

import java.util.List;

public interface GroupMemberContract {
    interface View extends GroupContract.BaseGroupView {
        void drawSearch(List<GroupUser> groupUsers, boolean hasFollow);
        void drawUserChange(User user);
    }
    interface Presenter extends GroupContract.BaseGroupPresenter<View> {
        void onViewAttached(View view, String groupId);
        /**
         * The append flag and maxId let a search add to earlier results, and verifiedOnly narrows
         * it to verified members.
         */
        void search(String query, boolean append, boolean verifiedOnly, String maxId);
        void follow(User user);
    }
}
