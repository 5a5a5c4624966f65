package com.pelbetra.base.views;

import static java.lang.annotation.RetentionPolicy.CLASS;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.GroupJoinRequest;

import java.lang.annotation.Retention;

public class GroupViewBottomBar extends RelativeLayout
{
    // State
    private int currentPage;
    protected Activity activity;
    protected Config config;
    protected Group group;
    // Listener
    protected GroupBottomBarActions listener;
    // Bind
    @BindView(R.id.view_group_bottom_access_container) protected FrameLayout groupAccessContainer;
    @BindView(R.id.view_group_bottom_bar_text_info) protected TextView groupJoinInform;
    @BindView(R.id.view_group_bottom_bar_join_button) protected GroupJoinButton groupJoinButton;
    @BindView(R.id.view_group_bottom_action_container) protected FrameLayout groupActionContainer;
    @BindView(R.id.view_group_bottom_bar_action_button) protected GroupActionButton groupActionButton;
    @BindView(R.id.view_group_bottom_bar_comment_bar) protected CommentBarView groupCommentInput;
    @BindView(R.id.view_group_bottom_bar_header_cover) protected FrameLayout groupHeaderProtection;
    // Constructors
    public GroupViewBottomBar(Context context) {
        this(context, null);
    }
    public GroupViewBottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public GroupViewBottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflate and bind actions
        View root = inflate(getContext(), R.layout.view_group_bottom_bar, this);
        ButterKnife.bind(this, root);
    }
    /**
     * Configure the Bottom Bar
     * @param activity This activity
     * @param config The config for the comment bar's attachments
     * @param group The group to configure for
     * @param listener The listener for actions
     */
    public void setUp(Activity activity, Config config, Group group, GroupBottomBarActions listener) {
        // Save objects
        this.activity = activity;
        this.config = config;
        this.group = group;
        this.listener = listener;
        // Valid membership
        if (group.getMembership() == null) {
            this.group.setMembership(GroupJoinRequest.State.DENIED);
        }
        // Swap out views based on membership
        switch (group.getMembership()) {
            case APPROVED:
                // For approved, show the actions
                groupAccessContainer.setVisibility(GONE);
                groupActionContainer.setVisibility(VISIBLE);
                setUpActions();
                break;
            default:
                groupAccessContainer.setVisibility(VISIBLE);
                groupActionContainer.setVisibility(GONE);
                setUpAccess();
                break;
        }
        // Set up header protection
        groupHeaderProtection.setVisibility(GONE);
        groupHeaderProtection.setOnClickListener((view) -> listener.onGroupBarAction(GROUP_BAR_ACTION_HEADER, group));
    }
    /**
     * Update whether or not the header "cover" is needed
     * @param show whether to show the cover
     */
    public void changedHeader(boolean show) {
        groupHeaderProtection.setVisibility(show ? VISIBLE : GONE);
        groupHeaderProtection.bringToFront();
    }
    /**
     * Relay for when the group page has changed
     * @param page the page changed to
     */
    public void changedPage(int page) {
        // Save page
        currentPage = page;
        // Swap
        switch (page) {
            case 0:
                // Set UI for posts
                groupActionButton.setIconForPage(0);
                groupActionButton.setVisibility(VISIBLE);
                groupCommentInput.setVisibility(GONE);
                break;
            case 2:
                // Show the action button
                groupActionButton.setIconForPage(2);
                groupActionButton.setVisibility(VISIBLE);
                groupCommentInput.setVisibility(GONE);
                break;
            case 1:
                // Set UI for chat
                groupActionButton.setVisibility(GONE);
                groupCommentInput.setVisibility(VISIBLE);
                break;
        }
    }
    /**
     * Get the comment bar.
     * @return the comment bar
     */
    public CommentBarView getCommentBar() {
        return groupCommentInput;
    }

    /**
     * Set up Access view
     */
    private void setUpAccess() {
        // Set up based on state
        switch (group.getGroupType()) {
            case OPEN:
            case GATED:
            case CLOSED:
                // Link join button
                groupJoinInform.setVisibility(GONE);
                groupJoinButton.setVisibility(VISIBLE);
                groupJoinButton.setGroup(group);
                groupJoinButton.setOnClickListener((view) -> listener.onGroupBarAction(GROUP_BAR_ACTION_JOIN, group));
                break;
            case RESTRICTED:
                // Set up as restricted
                groupJoinInform.setVisibility(VISIBLE);
                groupJoinButton.setVisibility(GONE);
                break;
        }
    }
    /**
     * Set up actions
     */
    private void setUpActions() {
        // Set up action button
        groupActionButton.setGroup(group);
        groupActionButton.setOnButtonClickListener((view) -> listener.onGroupBarAction(currentPage == 0 ? GROUP_BAR_ACTION_POST : GROUP_BAR_ACTION_SEARCH, group));
        // Set up comment bar
        groupCommentInput.setUpView(activity, config, -1, CommentBarView.InputType.CHAT);
        groupCommentInput.setUpAnimations(Resources.getSystem().getDisplayMetrics().widthPixels);
        groupCommentInput.setUpListener(listener);
    }
    /**
     * Available actions
     */
    @Retention(CLASS)
    @IntDef({GROUP_BAR_ACTION_JOIN, GROUP_BAR_ACTION_POST, GROUP_BAR_ACTION_CHAT, GROUP_BAR_ACTION_SEARCH, GROUP_BAR_ACTION_HEADER })
    public @interface GroupBarActions{}
    public static final int GROUP_BAR_ACTION_JOIN = 0;
    public static final int GROUP_BAR_ACTION_POST = 1;
    public static final int GROUP_BAR_ACTION_CHAT = 2;
    public static final int GROUP_BAR_ACTION_SEARCH = 3;
    public static final int GROUP_BAR_ACTION_HEADER = 4;
    /**
     * The available actions
     */
    public interface GroupBottomBarActions extends CommentBarView.CommentBarActions {
        /**
         * The current action of the bottom bar
         * @param action The action (join, post, chat, search, header)
         * @param group The group for the action
         */
        void onGroupBarAction(@GroupBarActions int action, Group group);
    }
}
