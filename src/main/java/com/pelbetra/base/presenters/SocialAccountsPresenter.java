/*
 * Loads the signed-in user when the view attaches and keeps that first result in user. updateUser
 * compares each social handle against the cached user and sends only the changed ones. After a
 * successful save it logs a "profile_edited" event listing the changed field names and tells the
 * view the save is complete. updateUser relies on user having been set by the attach-time load.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.SocialAccountsContract;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SocialAccountsPresenter extends BasePresenter<SocialAccountsContract.View>
                                     implements SocialAccountsContract.Presenter {
    private final UsersService usersService;
    /**
     * Set only by the first emission in onViewAttached, and never replaced by the updateUser
     * response. Later comparisons therefore use the values loaded on attach.
     */
    private User user;

    @Inject
    public SocialAccountsPresenter(
            UsersService usersService,
            AnalyticsService analyticsService) {
        this.usersService = usersService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void onViewAttached(SocialAccountsContract.View view) {
        super.onViewAttached(view);

        addDisposable(usersService.getMe()
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .subscribe((User u) -> {
                        user = u;
                        view.onUserLoaded(u);
                }, view::onError));
    }

    @Override
    public void updateUser(String instagram, String twitter,
                           String facebook,  String linkedin) {
        final Map<String, Object> userParams = new HashMap<>();
        final Map<String, Object> eventParams = new HashMap<>();
        final ArrayList<String> changedFields = new ArrayList<>();

        // The arguments must be non-null because equals is called on them. If the cached value is
        // null, even an empty input counts as changed, since "".equals(null) is false.
        if (!instagram.equals(user.getInstagram())) {
            userParams.put("instagram", instagram);
            changedFields.add("instagram");
        }
        if (!twitter.equals(user.getTwitter())) {
            userParams.put("twitter", twitter);
            changedFields.add("twitter");
        }
        if (!facebook.equals(user.getFacebook())) {
            userParams.put("facebook", facebook);
            changedFields.add("facebook");
        }
        if (!linkedin.equals(user.getLinkedin())) {
            userParams.put("linkedin", linkedin);
            changedFields.add("linkedin");
        }

        // With nothing changed, the view is told the save is complete without any request or
        // analytics event.
        if (userParams.isEmpty()) {
            view.onSaveComplete();
            return;
        }

        // Stores the list of changed names. For example, editing twitter and linkedin logs field =
        // [twitter, linkedin].
        eventParams.put("field", changedFields);

        // For each user the update emits, the analytics event is sent and its result is not
        // tracked, then onSaveComplete runs. A failed update skips both and goes to onError.
        addDisposable(usersService.updateUser(userParams)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(u -> analyticsService.logEvent("profile_edited", eventParams).subscribe())
                .doOnNext(u -> view.onSaveComplete())
                .subscribe(u -> {}, view::onError)
        );
    }
}
