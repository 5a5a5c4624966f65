package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.extensions.ActivityMenuExtension;
import com.pelbetra.base.models.ActivityGroup;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.views.ActivityActionView;
import com.pelbetra.base.views.ActivityBubbleView;
import com.pelbetra.base.views.UserViewRounded;

import java.util.ArrayList;
import java.util.List;

/**
 * The AbstractActivityDelegate subclass for objects with type of "reply.create".
 */
public class ActivityReplyDelegate extends AbstractActivityDelegate<User, Post, Post> {

    // The main view of the activity item
    protected class ActivityReplyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.delegate_activity_reply_view_group)
        protected RelativeLayout viewGroup;

        @BindView(R.id.delegate_activity_reply_user_view)
        protected UserViewRounded userView;

        @BindView(R.id.delegate_activity_reply_description)
        protected TextView description;

        @BindView(R.id.delegate_activity_reply_content_container)
        protected ActivityBubbleView container;

        @BindView(R.id.delegate_activity_reply_action_view)
        protected ActivityActionView actionView;

        ActivityReplyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    // Keep track of the context, current Community and interaction listener
    private Context context;
    private Community community;
    private OnActivityInteractionListener listener;

    /**
     * Public constructor for the ActivityReplyDelegate class.
     * @param context the context to request the layout inflater
     * @param community the Community to retrieve the theme accent color
     * @param listener the listener for the callbacks related to user interaction with views
     */
    public ActivityReplyDelegate(Context context, Community community, OnActivityInteractionListener listener) {
        super(context);

        this.context = context;
        this.community = community;
        this.listener = listener;
    }

    @Override
    public boolean isDelegateForItem(ActivityGroup activityGroup, int activityIndex,
                                    List<ActivityGroup> activityGroupList) {
        return "reply.create".equals(activityGroup.key);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.delegate_activity_reply, parent, false);
        return new ActivityReplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityGroup activityGroup, int activityIndex, RecyclerView.ViewHolder viewHolder) {
        List<User> users = parseUsers(activityGroup);
        User currentUser = users.get(0);
        Post post = parsePost(activityGroup.latestActivities.get(0).trackable);
        Post parent = parsePost(activityGroup.latestActivities.get(0).recipient);

        ActivityReplyViewHolder holder = (ActivityReplyViewHolder) viewHolder;

        // Dim the view group if this group is read
        holder.viewGroup.setAlpha(activityGroup.read ? 0.25f : 1.0f);

        // Set up the user view
        holder.userView.setUp(currentUser, community.getAccentColor(), false);

        // Set the description text
        holder.description.setText(buildDescription(currentUser, null, parent, activityGroup));

        // Set up the bubble view
        holder.container.setUpReply(community, post);

        // Listeners to deal with user interaction
        holder.viewGroup.setOnClickListener(view -> listener.actionActivityReply(activityGroup, false));
        holder.actionView.setUpPost(post, view
                -> listener.actionActivityReply(activityGroup, true));
        holder.actionView.setUpMenu(view
                -> ActivityMenuExtension.showActivityMenu(context, activityGroup, buildMenu(parent), listener).show());
    }

    @Override
    public Spanned buildDescription(User user, Post unused, Post parent, ActivityGroup activityGroup) {
        SpannableStringBuilder descriptionBuilder = new SpannableStringBuilder();

        // Adjust the description to display who replied to which post
        String binding = context.getString(R.string.delegate_activity_reply,
                TextUtils.htmlEncode(user.getName()), generateRecipient(parent));
        descriptionBuilder.append(Html.fromHtml(binding));
        descriptionBuilder.append(" ");
        descriptionBuilder.append(generateDate(activityGroup.createdAt));

        return descriptionBuilder;
    }

    @Override
    public List<ActivityMenuExtension.Item> buildMenu(Post post) {
        menuItems = new ArrayList<>();
        generateMenuItem(ActivityMenuExtension.MENU_ID_LIKE, R.string.menu_extension_like);
        generateMenuItem(ActivityMenuExtension.MENU_ID_POST, R.string.menu_extension_root);
        generateMenuItem(7, R.string.menu_extension_reply);
        return menuItems;
    }

}
