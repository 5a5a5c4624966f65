/*
 * Shows a paged list of a user's followers or followed users, and toggles following for listed
 * users. onViewAttached resets paging, loads the profile user and then fetches the first page.
 * Each later loadMore continues from maxId, which setMaxId advances until an empty or repeated
 * page stops paging. The current user is removed from every page.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.FollowSheetContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.models.UserFollow;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.ListUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FollowSheetPresenter extends BasePresenter<FollowSheetContract.View>
    implements FollowSheetContract.Presenter {

  private final CommunitiesService communitiesService;
  private final UsersService usersService;
  private final FollowsService followsService;

  /**
   * Null until the user requested in onViewAttached arrives. loadMore dereferences it, so it must
   * not run earlier.
   */
  private User user;
  private String type;

  private boolean canLoadMore;
  /**
   * The paging cursor: "" for the first request, then the id of the last entry received, and null
   * once an empty page arrives.
   */
  private String maxId;

  @Inject
  public FollowSheetPresenter(CommunitiesService communitiesService, UsersService usersService,
      FollowsService followsService) {
    this.communitiesService = communitiesService;
    this.usersService = usersService;
    this.followsService = followsService;
  }

  @Override
  public void onViewAttached(FollowSheetContract.View view, String userId, String type) {
    super.onViewAttached(view);
    this.type = type;
    // Reset before the user request, so a reattached view starts again from the first page.
    maxId = "";
    canLoadMore = true;
    addDisposable(usersService.user(userId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(user -> {
          this.user = user;
          this.view.onUserLoaded(user);
          loadMore();
        }, view::onError)
    );
  }

  @Override
  public void loadMore() {
    Observable<List<UserFollow>> observable;
    // An unsupported type throws here before canLoadMore is checked. The request is built in every
    // case but only subscribed below.
    switch (type) {
      case "followers":
        observable = followsService.followers(user.getId(), null, maxId);
        break;
      case "following":
        observable = followsService.following(user.getId(), null, maxId);
        break;
      default:
        throw new RuntimeException("Unsupported Follow Type");
    }

    if (canLoadMore) {
      // Read once per call, before subscribing, and compared with equals against each listed user.
      User currentUser = usersService.getCurrentUserBlocking();
      addDisposable(
          observable
              .observeOn(AndroidSchedulers.mainThread())
              .doOnNext(this::setMaxId)
              .map(list -> {
                List<User> users = new ArrayList<>();
                User listedUser;
                for (UserFollow userFollow : list) {
                  switch (type) {
                    case "followers":
                      listedUser = userFollow.getFollower();
                      break;
                    case "following":
                      listedUser = userFollow.getFollowable();
                      break;
                    default:
                      throw new RuntimeException("Unsupported Follow Type");
                  }
                  // Removes the viewer from the page. For example, a page of three entries that
                  // includes the current user reaches the view with two.
                  if (!currentUser.equals(listedUser)) {
                    users.add(listedUser);
                  }
                }
                return users;
              })
              .subscribe(view::onLoaded, view::onError)
      );
    }
  }

  @Override
  public void followChange(User user) {
    // The follow state of the passed User picks the call: following means unfollow, otherwise
    // follow. After it completes, the user is loaded again so the view receives a fresh copy.
    Completable completable = user.isFollowing() ? followsService.unfollow(user)
        : followsService.follow(user);
    addDisposable(completable
        .andThen(usersService.user(user.id))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(view::onUserChanged, view::onError)
    );
  }

  @Override
  public Community getCommunity() {
    return communitiesService.getCurrentCommunityBlocking();
  }

  private void setMaxId(List<UserFollow> list) {
    canLoadMore = ListUtils.notEmpty(list);
    if (canLoadMore) {
      UserFollow last = ListUtils.last(list);
      // A repeated last id means the page did not advance. Stopping here prevents requesting the
      // same page indefinitely.
      if (last.id.equals(maxId)) {
        canLoadMore = false;
      } else {
        maxId = last.id;
      }
    } else {
      maxId = null;
    }
  }
}
