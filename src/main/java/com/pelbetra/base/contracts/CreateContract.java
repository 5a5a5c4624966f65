/*
 * Drives content creation: the presenter processes captured media, loads the target group and
 * posts, and the view has a success and an error callback for each of those steps.
 */
package com.pelbetra.base.contracts;

import android.content.Intent;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * Contract for creating content.
 */
public interface CreateContract {

    interface View extends BaseView {

        /**
         * The post flag lets the view tell which kind of capture produced the files.
         */
        void onFilesProcessed(List<File> files, boolean post);

        void onFilesProcessedError(Throwable throwable);

        void onGroupLoaded(Group group);

        void onGroupLoadedError(Throwable throwable);

        void onPostingSuccess(Post post);

        void onPostingError(Throwable throwable);

    }

    interface Presenter extends LanteniaPresenter<View> {

        /**
         * Takes the media as an RxJava Observable that emits file lists, not as the files
         * themselves.
         */
        void captureMedias(Observable<List<File>> observable, boolean post);

        /**
         * Takes the same arguments as an Android activity result and returns a boolean to its
         * caller.
         */
        boolean captureOnActivityResult(int requestCode, int resultCode, Intent data);

        void loadGroup(String groupId);

        void createPost(String title, String body, String groupId, List<File> images);

        User getCachedUser();

        Community getCachedCommunity();

    }

}
