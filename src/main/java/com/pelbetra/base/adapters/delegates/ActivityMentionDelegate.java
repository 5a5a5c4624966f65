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
 * The AbstractActivityDelegate subclass for objects with type of "mention.create".
 */
public class ActivityMentionDelegate extends AbstractActivityDelegate<User, Void, Post> {

    private static final int resArray[] = new int[] {
            R.string.delegate_activity_mention_post,
            R.string.delegate_activity_mention_comment,
            R.string.delegate_activity_mention_reply
    };

    // The main view of the activity item
    protected class ActivityMentionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.delegate_activity_mention_view_group)
        protected RelativeLayout viewGroup;

        @BindView(R.id.delegate_activity_mention_user_view)
        protected UserViewRounded userView;

        @BindView(R.id.delegate_activity_mention_description)
        protected TextView description;

        @BindView(R.id.delegate_activity_mention_content_container)
        protected ActivityBubbleView container;

        @BindView(R.id.delegate_activity_mention_action_view)
        protected ActivityActionView actionView;

        ActivityMentionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    // Keep track of the context, current Community and interaction listener
    private Context context;
    private Community community;
    private OnActivityInteractionListener listener;

    /**
     * Public constructor for the ActivityMentionDelegate class.
     * @param context the context to request the layout inflater
     * @param community the Community to retrieve the theme accent color
     * @param listener the listener for the callbacks related to user interaction with views
     */
    public ActivityMentionDelegate(Context context, Community community, OnActivityInteractionListener listener) {
        super(context);

        this.context = context;
        this.community = community;
        this.listener = listener;
    }

    @Override
    public boolean isDelegateForItem(ActivityGroup activityGroup, int activityIndex,
                                    List<ActivityGroup> activityGroupList) {
        return "mention.create".equals(activityGroup.key);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.delegate_activity_mention, parent, false);
        return new ActivityMentionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityGroup activityGroup, int activityIndex, RecyclerView.ViewHolder viewHolder) {
        List<User> users = parseUsers(activityGroup);
        User currentUser = users.get(0);
        Post post = parsePost(activityGroup.latestActivities.get(0).recipient);

        ActivityMentionViewHolder holder = (ActivityMentionViewHolder) viewHolder;

        // Dim the view group if this group is read
        holder.viewGroup.setAlpha(activityGroup.read ? 0.25f : 1.0f);

        // Set up the user view
        holder.userView.setUp(currentUser, community.getAccentColor(), false);

        // Set the description text
        holder.description.setText(buildDescription(currentUser, null, post, activityGroup));

        // Set up the bubble view with the mention
        holder.container.setUpMention(community, post);

        // Listeners to deal with user interaction
        holder.viewGroup.setOnClickListener(view -> listener.actionActivityPost(activityGroup, false));
        holder.actionView.setUpPost(post, view
                -> listener.actionActivityPost(activityGroup, true));
        holder.actionView.setUpMenu(view
                -> ActivityMenuExtension.showActivityMenu(context, activityGroup, buildMenu(post), listener).show());
    }

    @Override
    public Spanned buildDescription(User user, Void unused, Post post, ActivityGroup activityGroup) {
        SpannableStringBuilder descriptionBuilder = new SpannableStringBuilder();

        // Adjust the description depending on whether the mention came from a post, comment, or reply
        String binding = context.getString(resArray[post.ancestryDepth], TextUtils.htmlEncode(user.getName()));
        descriptionBuilder.append(Html.fromHtml(binding));
        descriptionBuilder.append(" ");
        descriptionBuilder.append(generateDate(activityGroup.createdAt));

        return descriptionBuilder;
    }

    @Override
    public List<ActivityMenuExtension.Item> buildMenu(Post post) {
        menuItems = new ArrayList<>();
        if (post.isRoot()) {
            generateMenuItem(ActivityMenuExtension.MENU_ID_POST, R.string.menu_extension_mention);
        } else if (post.isComment()) {
            generateMenuItem(ActivityMenuExtension.MENU_ID_COMMENT, R.string.menu_extension_mention);
            generateMenuItem(ActivityMenuExtension.MENU_ID_POST, R.string.menu_extension_root);
        } else if (post.isReply()) {
            generateMenuItem(ActivityMenuExtension.MENU_ID_REPLY, R.string.menu_extension_mention);
            generateMenuItem(ActivityMenuExtension.MENU_ID_POST, R.string.menu_extension_root);
        }

        return menuItems;
    }

}
