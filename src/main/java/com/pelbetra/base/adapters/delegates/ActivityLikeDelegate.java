/*
 * Renders "like.create" activity groups as list rows, either one like or a group of likes.
 * onCreateViewHolder inflates the row, and the holder's constructor binds its views.
 * onBindViewHolder takes the users parsed from the group and the post from the first latest
 * activity's recipient. It fills the large avatar, the description and a strip of small avatars,
 * then wires row, like and menu taps to the listener. buildDescription chooses a singular or
 * plural string, and onViewRecycled empties the avatar strip so reused holders start clean.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.extensions.ActivityMenuExtension;
import com.pelbetra.base.models.ActivityGroup;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Like;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.views.ActivityActionView;
import com.pelbetra.base.views.UserViewRounded;

import java.util.ArrayList;
import java.util.List;

/**
 * The AbstractActivityDelegate subclass for objects with type of "like.create". Shows either a single
 * like, or a group of likes with the avatars of all liking users.
 */
public class ActivityLikeDelegate extends AbstractActivityDelegate<List<User>, Like, Post> {

    // The main view of the activity item
    protected class ActivityLikeViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each id here must exist in delegate_activity_like with a matching view type, because
         * binding throws for a missing or mistyped view.
         */
        @BindView(R.id.delegate_activity_like_view_group)
        protected RelativeLayout viewGroup;

        @BindView(R.id.delegate_activity_like_user_view)
        protected UserViewRounded userView;

        @BindView(R.id.delegate_activity_like_description)
        protected TextView description;

        @BindView(R.id.delegate_activity_like_content_container)
        protected LinearLayout container;

        @BindView(R.id.delegate_activity_like_action_view)
        protected ActivityActionView actionView;

        ActivityLikeViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder first
            // reads it.
            ButterKnife.bind(this, itemView);
        }

    }

    // Keep track of the context, current Community and interaction listener
    private Context context;
    /**
     * Supplies the accent colour for both the large avatar and every small avatar in the strip.
     */
    private Community community;
    /**
     * Called directly from the click lambdas without a null check, so it must be non-null by the
     * time a row is tapped.
     */
    private OnActivityInteractionListener listener;

    /**
     * Public constructor for the ActivityLikeDelegate class.
     * @param context the context to request the layout inflater
     * @param community the Community to retrieve the theme accent color
     * @param listener the listener for the callbacks related to user interaction with views
     */
    public ActivityLikeDelegate(Context context, Community community, OnActivityInteractionListener listener) {
        // The superclass builds the inflater that onCreateViewHolder uses.
        super(context);

        this.context = context;
        this.community = community;
        this.listener = listener;
    }

    @Override
    public boolean isDelegateForItem(ActivityGroup activityGroup, int activityIndex,
                                    List<ActivityGroup> activityGroupList) {
        // The constant is on the left, so a null key gives false instead of an exception.
        return "like.create".equals(activityGroup.key);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        View view = inflater.inflate(R.layout.delegate_activity_like, parent, false);
        return new ActivityLikeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityGroup activityGroup, int activityIndex, RecyclerView.ViewHolder viewHolder) {
        // Indexing 0 assumes parseUsers returns at least one user and latestActivities is
        // non-empty; either empty list throws IndexOutOfBoundsException.
        List<User> users = parseUsers(activityGroup);
        User currentUser = users.get(0);
        // The liked post is the recipient of the first latest activity; the same post feeds the
        // description, the like button and the menu.
        Post post = parsePost(activityGroup.latestActivities.get(0).recipient);

        ActivityLikeViewHolder holder = (ActivityLikeViewHolder) viewHolder;

        // Dim the view group if this group is read
        holder.viewGroup.setAlpha(activityGroup.read ? 0.25f : 1.0f);

        // Set up the user view
        holder.userView.setUp(currentUser, community.getAccentColor(), false);

        // Set the description text
        holder.description.setText(buildDescription(users, null, post, activityGroup));

        // If there are multiple users, show them
        boolean showExtraUsers = users.size() > 1;
        // Holders are reused, so without this clear a rebound row would keep the previous group's
        // avatars stacked before the new ones.
        holder.container.removeAllViews();
        holder.container.setVisibility(showExtraUsers ? View.VISIBLE : View.GONE);
        if (showExtraUsers) {
            // The loop starts at 0, so the first user appears both in the large avatar and in the
            // strip; three users add three small avatars.
            for (int i = 0; i < users.size(); i++) {
                UserViewRounded userViewRounded = new UserViewRounded(context);
                userViewRounded.setUp(users.get(i), community.getAccentColor(), true);
                // getDimension returns pixels as a float, and the cast truncates it toward zero
                // for the right padding that spaces the avatars.
                userViewRounded.setPadding(0, 0, (int)
                        context.getResources().getDimension(R.dimen.space_quarter), 0);
                holder.container.addView(userViewRounded);
            }
        }

        // Listeners to deal with user interaction
        holder.viewGroup.setOnClickListener(view -> listener.actionActivityPost(activityGroup, false));
        // The like button reports true and a row tap reports false, so the listener can tell the
        // two actions apart.
        holder.actionView.setUpLike(post, view
                -> listener.actionActivityPost(activityGroup, true));
        // The menu list is rebuilt on every tap from the post captured at bind time.
        holder.actionView.setUpMenu(view
                -> ActivityMenuExtension.showActivityMenu(context, activityGroup, buildMenu(post), listener).show());
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Dropping the small avatars here releases them while the holder waits for reuse.
        super.onViewRecycled(holder);
        ((ActivityLikeViewHolder) holder).container.removeAllViews();
    }

    @Override
    public Spanned buildDescription(List<User> users, Like like, Post post, ActivityGroup activityGroup) {
        SpannableStringBuilder descriptionBuilder = new SpannableStringBuilder();

        // Adjust the description depending on whether or not there are multiple likes
        if (activityGroup.latestActivities.size() == 1) {
            // The singular string is chosen by latestActivities.size(), not by count. The name is
            // HTML-escaped because the text passes through Html.fromHtml, so a "<" in a name shows
            // literally instead of being parsed.
            String binding = context.getString(R.string.delegate_activity_like_zero,
                    TextUtils.htmlEncode(users.get(0).getName()),
                    generateRecipient(post));
            descriptionBuilder.append(Html.fromHtml(binding));
        } else {
            // Both the plural quantity and the third format argument are count minus one, meaning
            // the others besides the first user. For example, count 4 gives "and 3 others"-style
            // text with quantity 3.
            String binding = context.getResources().getQuantityString(R.plurals.delegate_activity_like,
                    (int) (activityGroup.count - 1), TextUtils.htmlEncode(users.get(0).getName()),
                    generateRecipient(post),
                    activityGroup.count - 1);
            descriptionBuilder.append(Html.fromHtml(binding));
        }

        // The space keeps the date from running into the last word of the description.
        descriptionBuilder.append(" ");
        descriptionBuilder.append(generateDate(activityGroup.createdAt));

        return descriptionBuilder;
    }

    @Override
    public List<ActivityMenuExtension.Item> buildMenu(Post post) {
        menuItems = new ArrayList<>();
        generateMenuItem(ActivityMenuExtension.MENU_ID_POST, R.string.menu_extension_root);
        // Every post gets the root item. A comment also gets a comment item, and a reply gets a
        // reply item only when it is not also a comment.
        if (post.isComment()) {
            generateMenuItem(ActivityMenuExtension.MENU_ID_COMMENT, R.string.menu_extension_comment);
        } else if (post.isReply()) {
            generateMenuItem(ActivityMenuExtension.MENU_ID_REPLY, R.string.menu_extension_reply);
        }
        return menuItems;
    }

}
