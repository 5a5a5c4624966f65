/*
 * Binds the generic search presenter to a group search view that draws a List of Group and reacts
 * to permission set changes.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Group;

import java.util.List;

public interface SearchGroupContract {
    interface View extends SearchContract.View {
        void drawSearch(List<Group> groups, boolean isForm);
        void onPermissionSetChanged();
    }

    interface Presenter extends SearchContract.Presenter<View> {
        void search(String query, boolean loadMore);
    }
}
