/*
 * Hosts one group's screen, which has a collapsing app bar over three pages (feed, chat, members)
 * and a sliding panel that reveals a full group header. The presenter is attached with the group
 * id from the intent and loads the group. Its callbacks (onGroupLoaded and
 * onGroupJoinRequestLoaded) then run the setUp methods that color, fill and wire the views. App
 * bar offset and panel state changes feed the listening methods, which animate the title, toggle
 * header views and keyboard mode, and pass header state on to chat fragments. The nested pager
 * adapter builds each page's fragment from the group id.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.contracts.GroupViewContract;
import com.pelbetra.base.fragments.GroupChatFragment;
import com.pelbetra.base.fragments.GroupFeedFragment;
import com.pelbetra.base.fragments.GroupMemberFragment;
import com.pelbetra.base.listeners.ViewPagerSelectionListener;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.GroupJoinRequest;
import com.pelbetra.base.models.User;
import com.pelbetra.base.rx.AppBarLayoutOnOffsetChanged;
import com.pelbetra.base.rx.BaseObserver;
import com.pelbetra.base.rx.Camera;
import com.pelbetra.base.rx.Gallery;
import com.pelbetra.base.rx.ReadExternalStoragePermission;
import com.pelbetra.base.rx.Video;
import com.pelbetra.base.rx.VideoTrimmer;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.ColorUtils;
import com.pelbetra.base.utils.HumanNumbers;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.utils.tiptool.TipTool;
import com.pelbetra.base.views.GroupChatPill;
import com.pelbetra.base.views.GroupViewBottomBar;
import com.pelbetra.base.views.HoneyToast;
import com.pelbetra.base.views.PostCreationMenu;
import com.pelbetra.base.views.animations.ProgressAnimationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Sits between the presenter's group loads and the views, acting on bottom bar, tab and
 * post-creation menu callbacks. Results from joining, settings and paywall screens trigger reloads
 * or closing the screen.
 */
public class GroupViewActivity extends InjectedActivity<GroupViewContract.Presenter>
        implements GroupViewContract.View,
                   GroupViewBottomBar.GroupBottomBarActions,
                   SmartTabLayout.TabProvider,
                   PostCreationMenu.OnInteractionListener
{
    /**
     * Group id handed to the presenter in onCreate; every load and analytics event uses it.
     */
    public static final String EXTRA_GROUP_ID = "GroupViewActivity.extra_group_id";
    /**
     * Optional deep link action read by setUpDeepLinking; "chat" and "register" are the values it
     * acts on.
     */
    public static final String EXTRA_ACTION = "GroupViewActivity.action";

    private static final String TAG = "GroupViewActivity";
    /**
     * Request codes for screens started for a result; onActivityResult matches them only when the
     * result is OK.
     */
    private static final int REQUEST_CHANGE_SETTINGS = 6;
    private static final int REQUEST_JOIN_GROUP = 7;
    private static final int REQUEST_PAYWALL = 8;
    /**
     * Index of the sliding panel's child that gets the tap-to-expand touch listener and the
     * tap-to-collapse click listener.
     */
    private static final int PANEL_TOUCH_LISTENER_CHILD = 1;
    /**
     * Sizes shadowStates, the pager's offscreen limit, the adapter count and the tab loop in
     * drawTabItems, so it must match the three PAGE_ values.
     */
    private static final int TAB_COUNT = 3;
    public static final int PAGE_FEED = 0;
    public static final int PAGE_CHAT = 1;
    public static final int PAGE_MEMBERS = 2;
    /**
     * Marker for int parameters that hold one of the PAGE_ positions above.
     */
    public @interface GroupPage {}

    @Inject Config config;
    @Inject TipTool tipTool;

    @BindView(R.id.activity_group_view_main_container) protected CoordinatorLayout mainContainer;
    @BindView(R.id.activity_group_view_appbar_layout) protected AppBarLayout appBarLayout;
    @BindView(R.id.activity_group_view_view_pager) protected ViewPager viewPager;
    @BindView(R.id.activity_group_view_tab_layout) protected SmartTabLayout tabLayout;
    @BindView(R.id.activity_group_view_toolbar_layout) protected CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.activity_group_view_toolbar_menu) protected ImageButton toolbarButton;
    @BindView(R.id.activity_group_view_name_layout) protected RelativeLayout nameLayout;
    @BindView(R.id.activity_group_view_group_name) protected TextView groupName;
    @BindView(R.id.activity_group_view_group_info) protected TextView groupInfo;
    @BindView(R.id.activity_group_view_header_bio) protected TextView groupHeaderBio;
    @BindView(R.id.activity_group_view_sliding_layout) protected SlidingUpPanelLayout slidingPaneLayout;
    @BindView(R.id.activity_group_view_header_image) protected ImageView groupHeaderImage;
    @BindView(R.id.activity_group_view_header_name) protected TextView groupHeaderName;
    @BindView(R.id.activity_group_view_header_line) protected View groupHeaderLine;
    @BindView(R.id.activity_group_view_header_settings) protected TextView groupHeaderSettings;
    @BindView(R.id.activity_group_view_header_invite) protected TextView groupHeaderInvite;
    @BindView(R.id.activity_group_view_chat_pill) protected GroupChatPill chatPill;
    @BindView(R.id.activity_group_view_header_shop) protected TextView groupHeaderShop;
    @BindView(R.id.activity_group_view_header_container) protected RelativeLayout groupHeaderContainer;
    @BindView(R.id.activity_group_view_header) protected FrameLayout groupHeader;
    @BindView(R.id.activity_group_view_bottom_bar) protected GroupViewBottomBar bottomBar;
    @BindView(R.id.activity_group_view_shadow) protected View shadowView;
    @BindView(R.id.activity_group_view_progress_bar) protected RelativeLayout progressView;
    @BindView(R.id.activity_group_view_creation_view) protected PostCreationMenu postCreationBar;
    @BindView(R.id.activity_group_view_connection) protected ProgressBar connection;

    /**
     * Upload progress view added over the content; created once by setUpProgressBar.
     */
    protected ProgressAnimationView progressBar;

    /**
     * Latest group from the presenter; read by onActivityResult to recheck access after the
     * paywall.
     */
    private Group group;
    /**
     * Access result from the latest onGroupLoaded; onPermissionSetChanged does nothing once it is
     * true.
     */
    private boolean canAccess;
    /**
     * Per page, whether the app bar was fully collapsed when last seen there, set by
     * listeningTabbarOffset and expandHeader. drawPageChange restores the app bar from it.
     */
    private boolean[] shadowStates = new boolean[TAB_COUNT];


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the authorization check, so injected fields exist even when the
        // method returns early.
        getViewComponent().inject(this);

        if (!isAuthorized()) {
            return;
        }

        setContentView(R.layout.activity_group_view);
        ButterKnife.bind(this);

        // The presenter must be attached with the group id before loadGroup and before the setUp
        // calls below, which read its cached community and upload manager.
        presenter.onViewAttached(this, getIntent().getStringExtra(EXTRA_GROUP_ID));
        presenter.loadGroup();

        // These set-ups need no group data; the group-dependent ones wait for onGroupLoaded.
        setUpPostCreationMenu();
        setUpProgressBar();
        setUpGroupHeaderLayout();
        mixpanelGroupViewed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results reach the three group request codes. Any other code, or a non-OK result,
        // falls through to the media helpers and super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_JOIN_GROUP:
                    // Joining may change membership, so the join request state is reloaded; its
                    // callback shows a toast and then rebuilds the screen.
                    presenter.loadGroupJoinRequest();
                    return;
                case REQUEST_CHANGE_SETTINGS:
                    presenter.loadGroup();
                    return;
                case REQUEST_PAYWALL:
                    // Access is checked again against the stored group; if the paywall did not
                    // unlock it, the screen closes.
                    if (!canAccess(group)) {
                        finish();
                    }
                    return;
            }
        }

        // Each media helper gets every result and is left to pick out its own request code.
        Camera.onActivityResult(requestCode, resultCode, data);
        Video.onActivityResult(requestCode, resultCode, data);
        VideoTrimmer.onActivityResult(requestCode, resultCode, data);
        Gallery.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the request code to the storage permission helper before the default handling.
        ReadExternalStoragePermission.onRequestPermissionsResult(requestCode);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // An open post creation menu takes the back press and is closed instead of leaving the
        // screen.
        if (postCreationBar.isShowing()) {
            postCreationBar.hide();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The comment bar may be absent, so it is only told the view is gone when present.
        if (bottomBar.getCommentBar() != null) {
            bottomBar.getCommentBar().onViewDestroyed();
        }
    }

    @Override
    public void onGroupLoaded(Group group) {
        this.group = group;

        // Access is worked out on each load. Without it the paywall is opened for a result, but
        // the screen below is still set up behind it.
        canAccess = canAccess(group);
        if (!canAccess) {
            startActivityForResult(IntentFactory.paywall(getApplicationContext(), group.getHRN(), "access_paid", false), REQUEST_PAYWALL);
        }

        // Order matters: setUpViewPager must build the tabs before setUpBottomBar reads the
        // current page, and setUpDeepLinking may then switch to the chat page.
        progressView.setVisibility(View.GONE);
        setUpColors(group);
        setUpTopBar(group);
        setUpViewPager(group);
        setUpBottomBar(group);
        setUpGroupsHeader(group);
        setUpGroupsHeaderButtons(group);
        setUpDeepLinking(group);

        tipTool.showFor(this, toolbarLayout, false);
    }

    @Override
    public void onGroupJoinRequestLoaded(Group group) {
        // A membership state triggers a confirmation toast in the community's accent color:
        // PENDING means the application was submitted, APPROVED means joined. Any other state
        // shows none, and the group is still loaded below.
        if (group.getMembership() != null) {
            String message = null;
            switch (group.getMembership()) {
                case PENDING:
                    message = getString(R.string.activity_group_view_application_submitted);
                    break;
                case APPROVED:
                    message = getString(R.string.activity_group_view_youre_in);
            }


            if (message != null) {
                int accentColor = presenter.getCachedCommunity().getAccentColor();
                HoneyToast.makeText(this, message)
                        .withBackgroundColor(accentColor)
                        .withTextColor(ColorUtils.getTextColorForBackground(accentColor))
                        .withGravity(Gravity.CENTER)
                        .withIcon(R.drawable.ic_check_black_24dp)
                        .show();
            }
        }

        onGroupLoaded(group);
    }

    @Override
    public void onPermissionSetChanged() {
        // Nothing changes while the user already had access.
        if (canAccess) {
            return;
        }

        // Detaching the tabs and clearing the adapter makes setUpViewPager build fresh pages when
        // the reload ends in onGroupLoaded.
        tabLayout.setViewPager(null);
        viewPager.setAdapter(null);
        presenter.loadGroupJoinRequest();
    }

    private boolean canAccess(Group group) {
        // Free groups skip the presenter check; paid ones ask it about the "access_paid"
        // permission for the group's HRN.
        return group.isFree() || presenter.canAccess("access_paid", group.getHRN(), group);
    }

    /**
     * Marks the page as collapsed in shadowStates, expands the app bar and tells the bottom bar
     * about the page.
     */
    public void expandHeader(int position) {
        shadowStates[position] = true;
        appBarLayout.setExpanded(shadowStates[position]);
        bottomBar.changedPage(position);
    }

    public void fillCommentBar(User user) {
        // Prefills the comment bar's reply field with the user's display name; it assumes the
        // comment bar exists.
        bottomBar.getCommentBar().showReplyField(user.getUsernameDisplay());
    }

    public GroupChatPill getChatPill() {
        return chatPill;
    }

    public ProgressBar getConnection() {
        return connection;
    }

    @Override
    public void onPostToolStateChange(boolean state) {
    }

    @Override
    public void onGroupBarAction(int action, Group group) {
        // JOIN is started for a result so REQUEST_JOIN_GROUP triggers a reload. POST, SEARCH and
        // HEADER first collapse the sliding panel so the header does not cover the content.
        switch (action) {
            case GroupViewBottomBar.GROUP_BAR_ACTION_JOIN:
                Intent join = IntentFactory.groupJoin(this, group.id);
                startActivityForResult(join, REQUEST_JOIN_GROUP);
                break;

            case GroupViewBottomBar.GROUP_BAR_ACTION_POST:
                slidingPaneLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                postCreationBar.show();
                break;

            case GroupViewBottomBar.GROUP_BAR_ACTION_CHAT:
                AndroidUtils.showKeyboard(this);
                break;

            case GroupViewBottomBar.GROUP_BAR_ACTION_SEARCH:
                slidingPaneLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                appBarLayout.setExpanded(true);
                // Every member fragment held by the fragment manager starts its search; with all
                // pages kept offscreen the members page is normally among them.
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof GroupMemberFragment) {
                        ((GroupMemberFragment) fragment).startSearch();
                    }
                }
                break;

            case GroupViewBottomBar.GROUP_BAR_ACTION_HEADER:
                slidingPaneLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    @Override
    public void onSubmitPost(String uuid, String body, String title, File image) {
        // The post goes to each attached chat fragment, and the comment bar is reset after each
        // hand-off.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GroupChatFragment) {
                ((GroupChatFragment) fragment).onSubmitChat(uuid, body, title, image);
                bottomBar.getCommentBar().afterPost();
            }
        }
    }

    @Override
    public void onSelectMediaAnalytics(int id) {
        if (id == R.id.view_comment_bar_btn_gif) {
            // Only the GIF button logs an event; other media buttons are ignored here.
            presenter.logEvent("giphy_viewed", null);
        }
    }

    @Override
    public void onPostToolSelected(String postType) {
        // A "live" post opens the live streamer screen with an empty string argument; every other
        // type opens the generic creation screen. Both record the attempt afterwards.
        if (postType.equals("live")) {
            startActivity(IntentFactory.liveStreamer(this, "",  presenter.getGroupId()));
        } else {
            startActivity(IntentFactory.create(this, postType, presenter.getGroupId()));
        }
        mixpanelPostAttempt(postType);
    }

    // ----------------------------------------------------------------------------------------- //
    // Set up
    // ----------------------------------------------------------------------------------------- //


    private void setUpColors(Group group) {
        // The text color is derived from the group color so the title, info and menu icon contrast
        // with the colored bar behind them.
        int color = group.getColor();
        int textColor = ColorUtils.getTextColorForBackground(color);
        groupName.setTextColor(textColor);
        groupInfo.setTextColor(textColor);
        toolbarButton.setColorFilter(textColor);
        nameLayout.setBackgroundColor(color);
        tabLayout.setSelectedIndicatorColors(color);
        appBarLayout.setBackgroundColor(color);
    }

    private void setUpTopBar(Group group) {
        groupName.setText(group.getName());
        groupName.setTypeface(Typeface.DEFAULT_BOLD);
        String groupInfoText;
        
        // The subtitle depends first on membership: PENDING shows the in-review text and APPROVED
        // the member count. Otherwise the group type decides. For example a non-member of an OPEN
        // group with 1200 users gets the join plural, with the count formatted by HumanNumbers and
        // 1200 choosing the plural form.
        if (GroupJoinRequest.State.PENDING.equals(group.getMembership())) {
            groupInfoText = getString(R.string.activity_group_view_join_in_review);
            
        } else if (GroupJoinRequest.State.APPROVED.equals(group.getMembership())) {
            groupInfoText = getResources().getQuantityString(R.plurals.activity_group_view_member_count, group.getUsersCount(), HumanNumbers.format(group.getUsersCount()));

        } else {
            switch (group.getGroupType()) {
                case RESTRICTED:
                    groupInfoText = getString(R.string.activity_group_view_restricted);
                    break;
                case GATED:
                case CLOSED:
                    groupInfoText = getString(R.string.activity_group_view_join_apply);
                    break;
                default:
                    groupInfoText = getResources().getQuantityString(R.plurals.activity_group_view_join_members, group.getUsersCount(), HumanNumbers.format(group.getUsersCount()));
                    break;
            }
        }
        
        // Parsed as HTML, so the string resources may carry markup.
        groupInfo.setText(Html.fromHtml(groupInfoText));

        AppBarLayoutOnOffsetChanged appBarLayoutOnOffsetChanged;
        appBarLayoutOnOffsetChanged = new AppBarLayoutOnOffsetChanged();

        // Each app bar offset change is emitted as Measurements and handled by
        // listeningTabbarOffset, which drives the collapse animation.
        appBarLayoutOnOffsetChanged.getObservable()
                .subscribe(new BaseObserver<AppBarLayoutOnOffsetChanged.Measurements>() {
                    @Override public void onNext(AppBarLayoutOnOffsetChanged.Measurements measurement) {
                        listeningTabbarOffset(measurement);
                    }
                });

        appBarLayout.addOnOffsetChangedListener(appBarLayoutOnOffsetChanged);
    }

    private void setUpViewPager(Group group) {

        // Registered before setViewPager below, which builds the tab views from it using the
        // adapter's page titles.
        tabLayout.setCustomTabView((container, position, adapter) -> {
            View view = LayoutInflater.from(GroupViewActivity.this).inflate(R.layout.view_pagination_item, container, false);
            TextView textView = view.findViewById(R.id.view_pagination_item_text);
            textView.setText(adapter.getPageTitle(position));
            return view;
        });

        // Pages are built only when no adapter is set, so reloads such as after a settings change
        // keep the existing fragments. The adapter and page listener keep the group passed on the
        // first build.
        if (viewPager.getAdapter() == null) {
            // A limit of TAB_COUNT keeps all three fragments alive, so the loops over getFragments
            // can reach the chat and member fragments from any page.
            viewPager.setOffscreenPageLimit(TAB_COUNT);
            viewPager.setAdapter(new GroupContentAdapter(getSupportFragmentManager(), group));
            viewPager.addOnPageChangeListener(new ViewPagerSelectionListener() {
                @Override
                public void onPageSelected(int position) {
                    drawPageChange(group, position);
                }
            });
            tabLayout.setViewPager(viewPager);
            // Highlights the feed tab first; this needs the tabs that setViewPager has just
            // created.
            drawTabItems(group, PAGE_FEED);
        }
    }

    private void setUpBottomBar(Group group) {
        bottomBar.setUp(this,
                        config,
                        group,
                        this);
        // Syncs the bottom bar with whichever page is showing, which on a reload may not be the
        // feed.
        bottomBar.changedPage(viewPager.getCurrentItem());
        bottomBar.getCommentBar().subscribeProgress(presenter.getUploadManager());
        // The chat pill takes the group color, and tapping it asks each chat fragment to expand to
        // the top.
        chatPill.setUp(group.getColor(), view -> {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof GroupChatFragment) {
                    ((GroupChatFragment) fragment).onExpandTop();
                }
            }
        });
    }

    private void setUpGroupsHeader(Group group) {
        int color = group.getColor();
        int textColor = ColorUtils.getTextColorForBackground(color);

        // Reset to remove any collapsed listener
        slidingPaneLayout.getChildAt(PANEL_TOUCH_LISTENER_CHILD).setOnClickListener(null);
        slidingPaneLayout.setBackgroundColor(color);
        groupHeader.setBackgroundColor(color);
        // The full header stays hidden until listeningPanelState shows it on EXPANDED or DRAGGING.
        groupHeader.setVisibility(View.INVISIBLE);

        // Gradient from the solid group color at the bottom to the same color at alpha 85 at the
        // top, laid over the header image.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{group.getColor(), ColorUtils.setAlphaComponent(color, 85)});
        gradientDrawable.setCornerRadius(0F);
        groupHeaderContainer.setBackground(gradientDrawable);
        Glide.with(this)
                .load(group.getArt().getStandardResolution())
                .into(groupHeaderImage);
        groupHeaderName.setTextColor(textColor);
        groupHeaderName.setText(group.getName());
        groupHeaderLine.setBackgroundColor(textColor);
        groupHeaderBio.setTextColor(textColor);
        groupHeaderBio.setText(group.getDescription());
        groupHeaderInvite.setTextColor(textColor);
        groupHeaderSettings.setTextColor(textColor);
        groupHeaderShop.setTextColor(textColor);
    }

    private void setUpGroupsHeaderButtons(Group  group) {

        // Each header button's clicks are delivered on the main thread and end on activity
        // destroy; errors go to onError. Settings and shop use the group passed here.
        addDisposable(RxView.clicks(groupHeaderSettings)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(placeholder -> startActivity(IntentFactory.groupSettings(this, group.getId())), this::onError));

        addDisposable(RxView.clicks(groupHeaderInvite)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(placeholder -> IntentFactory.inviteGroup(this, presenter.getCachedCommunity().getName(), group), this::onError));

        addDisposable(RxView.clicks(groupHeaderShop)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(placeholder -> startActivity(IntentFactory.browser(this, group.getShopUrl())), this::onError));

        boolean hasShopUrl = !TextUtils.isEmpty(group.getShopUrl());
        boolean hasInviteUrl = !TextUtils.isEmpty(group.getInviteUrl());
        boolean isMember = group.isMember();

        // OPEN and GATED groups show settings to everyone, and invite or shop only when their URL
        // is non-empty. CLOSED and RESTRICTED groups also require membership, so a non-member of a
        // CLOSED group with a shop URL sees none of the three. Other types leave visibility as it
        // was.
        switch (group.getGroupType()) {
            case OPEN:
            case GATED:
                groupHeaderSettings.setVisibility(View.VISIBLE);
                groupHeaderInvite.setVisibility(hasInviteUrl ? View.VISIBLE : View.GONE);
                groupHeaderShop.setVisibility(hasShopUrl ? View.VISIBLE : View.GONE);
                break;

            case CLOSED:
            case RESTRICTED:
                groupHeaderSettings.setVisibility(isMember ? View.VISIBLE : View.GONE);
                groupHeaderInvite.setVisibility(isMember && hasInviteUrl ? View.VISIBLE : View.GONE);
                groupHeaderShop.setVisibility(isMember && hasShopUrl ? View.VISIBLE : View.GONE);
                break;
        }
    }

    private void setUpGroupHeaderLayout() {
        // A touch at or right of the toolbar button's x while the panel is collapsed locks the app
        // bar expanded and opens the panel; other touches go to the activity's own touch handling.
        // Returning false leaves the event unconsumed.
        slidingPaneLayout.getChildAt(PANEL_TOUCH_LISTENER_CHILD).setOnTouchListener((view, event) -> {
            if (event.getX() >= toolbarButton.getX() &&
                    slidingPaneLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                drawAppBarStateChange(true);
                slidingPaneLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            } else {
                super.onTouchEvent(event);
            }
            return false;
        });

        slidingPaneLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Lays out the main container again on each slide step so it follows the panel.
                mainContainer.requestLayout();
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                listeningPanelState(previousState, newState);
            }
        });

        // The header height is the screen height in dp less 206 dp, converted to pixels: a 640 dp
        // tall screen gives a 434 dp header.
        int screenHeightDp = getResources().getConfiguration().screenHeightDp;

        LinearLayout.LayoutParams paramsHeader = (LinearLayout.LayoutParams) groupHeader.getLayoutParams();
        paramsHeader.height = AndroidUtils.dpToPx(screenHeightDp - 206);
        groupHeader.setLayoutParams(paramsHeader);
    }

    private void setUpDeepLinking(Group group) {
        // Deep link actions apply to OPEN, GATED and CLOSED groups only; RESTRICTED and other
        // types ignore them.
        switch (group.getGroupType()) {
            case OPEN:
            case GATED:
            case CLOSED:
                String deeplinkAction = getIntent().getStringExtra(EXTRA_ACTION);
                if (deeplinkAction != null) {
                    switch (deeplinkAction) {
                        case "chat":
                            viewPager.setCurrentItem(PAGE_CHAT, true);
                            break;
                        case "register":
                            // Registration opens only for users with no membership state, after a
                            // 200 ms delay on the bottom bar. It is started without a result, so
                            // no reload follows from this path.
                            if (group.getMembership() == null) {
                                bottomBar.postDelayed(() ->
                                        startActivity(IntentFactory.groupJoin(GroupViewActivity.this, group.getId())), 200);
                            }
                            break;
                    }

                }

        }
    }

    private void setUpPostCreationMenu() {
        postCreationBar.setUp(presenter.getCachedCommunity(), this);
    }

    private void setUpProgressBar() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;

        // The null check keeps a repeat call from adding a second view; the view is placed across
        // the bottom and follows the upload manager.
        if (progressBar == null) {
            progressBar = new ProgressAnimationView(this);
            progressBar.subscribe(presenter.getUploadManager());
            addContentView(progressBar, layoutParams);
        }
    }

    // ----------------------------------------------------------------------------------------- //
    // Listeners
    // ----------------------------------------------------------------------------------------- //


    private void drawPageChange(Group group,
                                @GroupViewActivity.GroupPage int position) {

        drawTabItems(group, position);
        // The app bar is expanded unless this page was last seen fully collapsed, so each page
        // keeps its own bar position.
        appBarLayout.setExpanded(!shadowStates[position]);
        bottomBar.changedPage(position);

        // The chat pill is shown only on the chat page.
        chatPill.setVisibility(position == PAGE_CHAT ? View.VISIBLE : View.GONE);

        // The keyboard resizes the window only on the chat page with the panel collapsed, where
        // the comment field is used; elsewhere it resizes nothing. The keyboard is then hidden and
        // the page view is logged.
        if (viewPager.getCurrentItem() == PAGE_CHAT &&
                slidingPaneLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        AndroidUtils.hideKeyboard(GroupViewActivity.this);
        mixpanelGroupViewPager(position);
    }

    private void drawTabItems(Group group, @GroupPage int currentPage) {
        // Every tab is first dimmed to 0.1 alpha with black text. The selected one is then faded
        // to full alpha over 100 ms and colored with the group color.
        for (int i = 0; i < TAB_COUNT; i++) {
            View itemView = tabLayout.getTabAt(i);
            itemView.setAlpha(0.1f);
            TextView textView = itemView.findViewById(R.id.view_pagination_item_text);
            textView.setTextColor(Color.BLACK);
        }

        View itemView = tabLayout.getTabAt(currentPage);
        itemView.animate().alpha(1F).setDuration(100).start();
        TextView textView = itemView.findViewById(R.id.view_pagination_item_text);
        textView.setTextColor(group.getColor());
    }


    private void drawAppBarStateChange(boolean expand) {
        // Sets a new behavior on each call whose drag callback lets the user drag the app bar only
        // when it was not just expanded, so an expanded header cannot be dragged shut.
        appBarLayout.setExpanded(expand);

        if (appBarLayout.getLayoutParams() != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return !expand;
                }
            });
            layoutParams.setBehavior(behavior);
        }
    }

    // ----------------------------------------------------------------------------------------- //
    // Interaction
    // ----------------------------------------------------------------------------------------- //


    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        // Inflates the same pagination item as the custom tab view in setUpViewPager, titled from
        // the adapter.
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_pagination_item, container, false);
        TextView textView = itemView.findViewById(R.id.view_pagination_item_text);
        textView.setText(adapter.getPageTitle(position));
        return itemView;
    }

    protected void listeningTabbarOffset(AppBarLayoutOnOffsetChanged.Measurements measurements) {
        // Collapse fraction from 0 (expanded) to 1 (collapsed). For an offset of -100 with a range
        // of 200 it is 0.5, which puts the title at 16 dp + 12.5 dp, scales it to 0.875 and sets
        // the info alpha to 0.25.
        float percentage = (float) Math.abs(measurements.verticalOffset) / measurements.totalScrollRange;
        // Counts as collapsed only at exactly full scroll; only then does the tab bar turn white,
        // the shadow appear and the page's shadow state become true.
        boolean isCollapsed = (percentage == 1.0f);
        int pageSelected = viewPager.getCurrentItem();

        tabLayout.setBackgroundColor(isCollapsed
                ? Color.WHITE
                : ContextCompat.getColor(this, R.color.background_gray));


        // setElevation exists from API 21, so older versions are skipped.
        if (Build.VERSION.SDK_INT >= 21) {
            tabLayout.setElevation(0f);
        }

        shadowStates[pageSelected] = isCollapsed;
        shadowView.setVisibility(isCollapsed ? View.VISIBLE : View.GONE);


        // On the chat page, chat fragments and the pill's scroller are told whether the header is
        // collapsed.
        if (pageSelected == PAGE_CHAT) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof GroupChatFragment) {
                    ((GroupChatFragment) fragment).onHeaderCollapsed(isCollapsed);
                }
            }
            chatPill.setScroller(isCollapsed);
        }

        // Pivot at the left edge so the title shrinks toward its start instead of its center.
        groupName.setPivotX(0);
        groupName.setY(AndroidUtils.dpToPx(16) + (AndroidUtils.dpToPx(25) * percentage));
        groupName.setScaleX(1F - (.25F * percentage));
        groupName.setScaleY(1F - (.25F * percentage));

        toolbarButton.setY(AndroidUtils.dpToPx(8) + (AndroidUtils.dpToPx(25) * percentage));
        toolbarButton.setScaleX(1F - (.25F * percentage));
        toolbarButton.setScaleY(1F - (.25F * percentage));

        groupInfo.setAlpha(.5F - (.5F * percentage));
    }

    protected void listeningPanelState(SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Resize is turned off first; only a collapse on the chat page turns it back on below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // COLLAPSED shows the toolbar title and hides the full header. EXPANDED does the reverse,
        // hides the keyboard and lets a tap on the panel child collapse it. Other states change
        // only the shared soft input mode and the fragment notice below.
        switch (newState) {
            case COLLAPSED:
                groupHeaderName.setVisibility(View.INVISIBLE);
                groupName.setVisibility(View.VISIBLE);
                groupHeader.setVisibility(View.INVISIBLE);
                chatPill.setVisibility(View.VISIBLE);
                if (viewPager.getCurrentItem() == PAGE_CHAT) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                slidingPaneLayout.getChildAt(PANEL_TOUCH_LISTENER_CHILD).setOnClickListener(null);
                break;

            case EXPANDED:
                groupHeaderName.setVisibility(View.VISIBLE);
                groupName.setVisibility(View.INVISIBLE);
                groupHeader.setVisibility(View.VISIBLE);
                AndroidUtils.hideKeyboard(this);
                slidingPaneLayout.getChildAt(PANEL_TOUCH_LISTENER_CHILD).setOnClickListener(view ->
                        slidingPaneLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED));
                break;

            case DRAGGING:
                // A drag that starts from COLLAPSED is treated as opening. The header name shows,
                // the app bar locks expanded and the bottom and comment bars are told; a drag from
                // any other state is treated as closing.
                boolean isExpandable = previousState == SlidingUpPanelLayout.PanelState.COLLAPSED;
                bottomBar.changedHeader(isExpandable);
                bottomBar.getCommentBar().setInputState(!isExpandable);
                groupHeaderName.setVisibility(isExpandable ? View.VISIBLE : View.INVISIBLE);
                groupName.setVisibility(isExpandable ? View.INVISIBLE : View.VISIBLE);
                groupHeader.setVisibility(View.VISIBLE);
                chatPill.setVisibility(View.GONE);
                drawAppBarStateChange(isExpandable);
                break;
        }

        // Chat fragments hear that the header is visible in every state but COLLAPSED, dragging
        // included.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GroupChatFragment) {
                ((GroupChatFragment) fragment).onHeaderVisibilityChanged(newState != SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
    }

    // ----------------------------------------------------------------------------------------- //
    // Analytics
    // ----------------------------------------------------------------------------------------- //

    private void mixpanelGroupViewed() {
        Map<String, Object> props = new HashMap<>();
        props.put("group_id", presenter.getGroupId());
        presenter.logEvent("group_viewed", props);
    }

    /**
     * Logs a page-specific view event tagged with the group id; positions outside the three pages
     * log nothing.
     */
    private void mixpanelGroupViewPager(int position) {
        Map<String, Object> props = new HashMap<>();
        props.put("group_id", presenter.getGroupId());
        switch (position) {
            case PAGE_FEED:
                presenter.logEvent("group_feed_viewed", props);
                break;
            case PAGE_CHAT:
                presenter.logEvent("group_chat_viewed", props);
                break;
            case PAGE_MEMBERS:
                presenter.logEvent("group_members_viewed", props);
                break;

        }
    }

    /**
     * Records a post attempt with its type and a "group" origin.
     */
    private void mixpanelPostAttempt(String type) {
        Map<String, Object> props = new HashMap<>();
        props.put("post_type", type);
        props.put("origin", "group");
        presenter.logEvent("post_create_attempt", props);
    }

    // ----------------------------------------------------------------------------------------- //
    // Adapter
    // ----------------------------------------------------------------------------------------- //


    class GroupContentAdapter extends FragmentStatePagerAdapter {

        /**
         * Group captured when the adapter is built; page fragments and titles come from it.
         */
        private final Group group;

        GroupContentAdapter(FragmentManager fragmentManager, Group group) {
            super(fragmentManager);
            this.group = group;
        }

        @Override
        public Fragment getItem(@GroupPage int position) {
          // Builds a new fragment per position from the group id; the members page also gets the
          // group color. Any other position throws.
          switch (position) {
            case PAGE_FEED:
              return GroupFeedFragment.newInstance(group.id);
            case PAGE_CHAT:
              return GroupChatFragment.newInstance(group.id);
            case PAGE_MEMBERS:
              return GroupMemberFragment.newInstance(group.id, group.getColor());
          }

            throw new RuntimeException("Position not valid: " + position);
        }

        @Override
        public CharSequence getPageTitle(@GroupPage int position) {
            switch (position) {
                case PAGE_FEED:
                    // The feed tab title is formatted with the group's short name; the other
                    // titles are fixed strings.
                    return getString(R.string.activity_group_view_tab_feed, group.getShortName());
                case PAGE_CHAT:
                    return getString(R.string.activity_group_view_tab_chat);
                case PAGE_MEMBERS:
                    return getString(R.string.activity_group_view_tab_members);
                default:
                    throw new IllegalStateException();
            }
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }
}
