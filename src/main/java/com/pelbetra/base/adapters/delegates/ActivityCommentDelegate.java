/*
 * Renders "comment.create" activity groups. It shows the first User owner's avatar, a description
 * naming that user and the commented-on Post with a relative date, the comment in a bubble, and an
 * action view with a menu. A click on the row or on the action view both report through
 * actionActivityComment and differ only in the boolean. The menu list is rebuilt on each click.
 */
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

public class ActivityCommentDelegate extends
    AbstractActivityDelegate<User, Post, Post> {

  /**
   * Kept alongside the base class's own context; both are set from the same constructor argument.
   */
  private Context context;
  private Community community;
  private AbstractActivityDelegate.OnActivityInteractionListener listener;

  public ActivityCommentDelegate(Context context, Community community, AbstractActivityDelegate.OnActivityInteractionListener listener) {
    super(context);
    this.context = context;
    this.community = community;
    this.listener = listener;
  }

  @Override
  public boolean isDelegateForItem(ActivityGroup item, int position, List<ActivityGroup> items) {
    return "comment.create".equals(item.key);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new ActivityCommentViewHolder(this.inflater.inflate(R.layout.delegate_activity_comment, parent, false));
  }

  @Override
  public void onBindViewHolder(final ActivityGroup item, final int position, RecyclerView.ViewHolder holder) {
    // Only the first activity and the first User owner are used. An empty group throws on get(0),
    // and a trackable or recipient that is not a Post makes parsePost throw IllegalStateException.
    List<User> user = parseUsers(item);
    final User owner = user.get(0);
    Post comment = parsePost(item.latestActivities.get(0).trackable);
    Post recipient = parsePost(item.latestActivities.get(0).recipient);

    ActivityCommentViewHolder vh = (ActivityCommentViewHolder) holder;
    // Read groups are dimmed to a quarter of full opacity; unread ones stay opaque.
    vh.viewGroup.setAlpha(item.read ? 0.25f : 1.0f);

    vh.userView.setUp(owner, community.getAccentColor(), false);
    // The trackable is passed as null because buildDescription uses only the user, recipient and
    // group.
    vh.description.setText(buildDescription(owner, null, recipient, item));

    vh.container.setUpComment(community, comment);

    vh.viewGroup.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The row click passes false, while the action-view click below passes true.
        listener.actionActivityComment(item, false);
      }
    });

    vh.actionView.setUpPost(comment, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.actionActivityComment(item, true);
      }
    });

    vh.actionView.setUpMenu(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ActivityMenuExtension.showActivityMenu(context, item, buildMenu(recipient), listener).show();
      }
    });
  }

  @Override
  public Spanned buildDescription(User user, Post trackable, Post recipient, ActivityGroup item) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(Html.fromHtml(
      context.getString(
        R.string.delegate_activity_comment,
        TextUtils.htmlEncode(user.getName()),
        generateRecipient(recipient)
      )
    ));
    builder.append(" ");
    builder.append(generateDate(item.createdAt));

    return builder;
  }

  @Override
  public List<com.pelbetra.base.extensions.ActivityMenuExtension.Item> buildMenu(Post recipient) {
    // A new list on every call keeps repeated menu opens from piling up items; the menu holds
    // like, root post and comment, in that order.
    menuItems = new ArrayList<>();

    generateMenuItem(ActivityMenuExtension.MENU_ID_LIKE, R.string.menu_extension_like);
    generateMenuItem(ActivityMenuExtension.MENU_ID_POST, R.string.menu_extension_root);
    generateMenuItem(ActivityMenuExtension.MENU_ID_COMMENT, R.string.menu_extension_comment);

    return menuItems;
  }

  /**
   * ButterKnife.bind in the constructor fills these fields from the matching view ids.
   */
  protected class ActivityCommentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.delegate_activity_comment_view_group)
    protected RelativeLayout viewGroup;
    @BindView(R.id.delegate_activity_comment_user_view)
    protected UserViewRounded userView;
    @BindView(R.id.delegate_activity_comment_description)
    protected TextView description;
    @BindView(R.id.delegate_activity_comment_content_container)
    protected ActivityBubbleView container;
    @BindView(R.id.delegate_activity_comment_action_view)
    protected ActivityActionView actionView;

    ActivityCommentViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
