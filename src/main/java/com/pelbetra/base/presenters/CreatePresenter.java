/*
 * Backs the post-creation screen. It loads a group for display, starts an upload for each captured
 * media file and remembers the upload id per file, then builds a post container from those ids on
 * submit. captureMedias fills uploadIds and createPost reads it, so files must pass through
 * captureMedias before createPost can refer to their uploads. Asynchronous results reach the view
 * on the Android main thread. The activity-result hook hands camera, video, trimmer and gallery
 * results to the rx helpers.
 */
package com.pelbetra.base.presenters;

import android.content.Intent;

import com.pelbetra.base.contracts.CreateContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.rx.Camera;
import com.pelbetra.base.rx.Gallery;
import com.pelbetra.base.rx.Video;
import com.pelbetra.base.rx.VideoTrimmer;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

public class CreatePresenter
      extends BasePresenter<CreateContract.View>
      implements CreateContract.Presenter {

  /**
   * Maps each captured file to the id that UploadManager.addUpload returned for it. The map is
   * emptied by every non-append capture.
   */
  protected Map<File, String> uploadIds = new HashMap<>();

  private UploadManager uploadManager;

  private UsersService usersService;

  private CommunitiesService communitiesService;

  private GroupsService groupsService;

  @Inject
  public CreatePresenter(
        UploadManager uploadManager,
        UsersService usersService,
        CommunitiesService communitiesService,
        GroupsService groupsService
  ) {
    this.uploadManager = uploadManager;
    this.usersService = usersService;
    this.communitiesService = communitiesService;
    this.groupsService = groupsService;
  }

  @Override
  public void loadGroup(String groupId) {
    // Group data and errors are both delivered on the main thread. The subscription is registered
    // through BasePresenter's addDisposable.
    addDisposable(
          groupsService.getGroup(groupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                      group -> view.onGroupLoaded(group),
                      e -> view.onGroupLoadedError(e)
                )
    );
  }

  @Override
  public void createPost(String title, String body, String groupId, List<File> files) {
    // Ids follow the order of files, so a list [b, a] yields [id(b), id(a)]. A file that never
    // went through captureMedias adds a null entry, because HashMap.get returns null for a missing
    // key.
    List<String> upload = new ArrayList<>();
    for (File file : files) {
      upload.add(uploadIds.get(file));
    }

    // A fresh random UUID identifies each container, so calling createPost twice queues two
    // separate posts. The author id comes from a synchronous user lookup on the calling thread.
    uploadManager.addUploadContainer(
          new UploadManager.PostContainer(UUID.randomUUID().toString(),
                upload,
                null,
                usersService.getCurrentUserBlocking().getId(),
                null,
                groupId,
                title,
                body
          )
    );
  }

  @Override
  public void captureMedias(Observable<List<File>> observable, boolean append) {
    // subscribeOn trampoline keeps the subscription on the current thread, while observeOn moves
    // the file handling and view callbacks to the main thread.
    addDisposable(
          observable
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                      files -> {
                        // Without append, the map is cleared first. After a capture of [a, b]
                        // followed by a non-append capture of [c], only c keeps an upload id.
                        if (!append) {
                          uploadIds.clear();
                        }

                        for (File file : files) {
                          String id = uploadManager.addUpload(file);
                          uploadIds.put(file, id);
                        }

                        view.onFilesProcessed(files, append);
                      },
                      e -> view.onFilesProcessedError(e)
                )
    );
  }

  @Override
  public boolean captureOnActivityResult(int requestCode, int resultCode, Intent data) {
    // The || chain short-circuits: the first helper that returns true handles the result, and the
    // later ones are not consulted. A false result means none of the four claimed it.
    return Camera.onActivityResult(requestCode, resultCode, data)
          || Video.onActivityResult(requestCode, resultCode, data)
          || VideoTrimmer.onActivityResult(requestCode, resultCode, data)
          || Gallery.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public Community getCachedCommunity() {
    return communitiesService.getCurrentCommunityBlocking();
  }

  @Override
  public User getCachedUser() {
    return usersService.getCurrentUserBlocking();
  }
}
