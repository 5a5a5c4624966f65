/*
 * Renders "follow.create" activity groups. It shows the first User owner's avatar, a description
 * that counts the other followers, and a row of small avatars when the group has more than one
 * User owner. An action view offers following and a menu with only a profile item. Row clicks go
 * to actionActivityProfile and the follow action to actionActivityFollow. Recycling empties the
 * avatar row.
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
import com.pelbetra.base.models.Follow;
import com.pelbetra.base.models.User;
import com.pelbetra.base.views.ActivityActionView;
import com.pelbetra.base.views.UserViewRounded;

import java.util.ArrayList;
import java.util.List;

public class ActivityFollowDelegate extends AbstractActivityDelegate<List<User>, Follow, User> {

  /**
   * Kept alongside the base class's context; both are set from the same argument.
   */
  private Context context;
  private Community community;
  private AbstractActivityDelegate.OnActivityInteractionListener listener;

  public ActivityFollowDelegate(Context context, Community community, AbstractActivityDelegate.OnActivityInteractionListener listener) {
    super(context);
    this.context = context;
    this.community = community;
    this.listener = listener;
  }

  @Override
  public boolean isDelegateForItem(ActivityGroup item, int position, List<ActivityGroup> items) {
    return "follow.create".equals(item.key);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new ActivityFollowViewHolder(this.inflater.inflate(R.layout.delegate_activity_follow, parent, false));
  }

  @Override
  public void onBindViewHolder(final ActivityGroup item, final int position, RecyclerView.ViewHolder holder) {
    // An empty group, or one with no User owner, throws on get(0), and the recipient cast throws
    // ClassCastException when the recipient is not a User.
    List<User> users = parseUsers(item);
    User primary = users.get(0);
    User recipient = (User) item.latestActivities.get(0).recipient;

    ActivityFollowViewHolder vh = (ActivityFollowViewHolder) holder;
    vh.viewGroup.setAlpha(item.read ? 0.25f : 1.0f);

    vh.userView.setUp(primary, community.getAccentColor(), false);
    // parseUsers runs again here and yields the same list as users.
    vh.description.setText(buildDescription(parseUsers(item), null, recipient, item));

    // The row is cleared before avatars are added, so a rebound holder never keeps the previous
    // group's views; every User owner, the primary one included, gets an avatar.
    boolean hasGroup = users.size() > 1;
    vh.container.setVisibility(hasGroup ? View.VISIBLE : View.GONE);
    vh.container.removeAllViews();
    if (hasGroup) {
      for (int i = 0; i < users.size(); i++) {
        UserViewRounded view = new UserViewRounded(context);
        view.setUp(users.get(i), community.getAccentColor(), true);
        // Right padding of space_quarter spaces the avatars apart.
        view.setPadding(
          0,
          0,
          (int) context.getResources().getDimension(R.dimen.space_quarter),
          0
        );
        vh.container.addView(view);
      }
    }

    vh.viewGroup.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A click anywhere on the row opens the profile action for the whole group.
        listener.actionActivityProfile(item);
      }
    });

    vh.actionView.setUpFollow(primary, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.actionActivityFollow(item);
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
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    ActivityFollowViewHolder vh = (ActivityFollowViewHolder) holder;
    vh.container.removeAllViews();
  }

  @Override
  public Spanned buildDescription(List<User> users, Follow trackable, User recipient, ActivityGroup item) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    // The branch depends on how many activities are held, but the plural comes from item.count:
    // with a count of 4, the quantity and the number shown are both 3.
    if (item.latestActivities.size() == 1) {
      builder.append(Html.fromHtml(
        context.getResources().getString(
          R.string.delegate_activity_follow_zero,
          TextUtils.htmlEncode(users.get(0).getName())
        )
      ));
    } else {
      builder.append(Html.fromHtml(
        context.getResources().getQuantityString(
          R.plurals.delegate_activity_follow,
          item.count - 1,
          TextUtils.htmlEncode(users.get(0).getName()),
          item.count - 1
        )
      ));
    }
    builder.append(" ");
    builder.append(generateDate(item.createdAt));

    return builder;
  }

  @Override
  public List<ActivityMenuExtension.Item> buildMenu(User recipient) {
    // The menu holds only the profile item and is rebuilt on each call.
    menuItems = new ArrayList<>();
    generateMenuItem(ActivityMenuExtension.MENU_ID_PROFILE, R.string.menu_extension_profile);
    return menuItems;
  }

  protected class ActivityFollowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.delegate_activity_follow_view_group)
    protected RelativeLayout viewGroup;
    @BindView(R.id.delegate_activity_follow_user_view)
    protected UserViewRounded userView;
    @BindView(R.id.delegate_activity_follow_description)
    protected TextView description;
    @BindView(R.id.delegate_activity_follow_content_container)
    protected LinearLayout container;
    @BindView(R.id.delegate_activity_follow_action_view)
    protected ActivityActionView actionView;

    ActivityFollowViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
