/*
 * Base for activity-feed delegates over ActivityGroup items, where O, T and E are the owner,
 * trackable and recipient types that subclasses render through buildDescription and buildMenu.
 * Subclasses build their text from generateRecipient, which turns a Post into a labelled,
 * bold-quoted snippet, and generateDate, which gives a relative time. They take typed objects from
 * an activity with parseUsers and parsePost, and fill the shared menuItems list through
 * generateMenuItem.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbetra.base.R;
import com.pelbetra.base.extensions.ActivityMenuExtension;
import com.pelbetra.base.models.Activity;
import com.pelbetra.base.models.ActivityGroup;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.ocpsoft.prettytime.PrettyTime;

public abstract class AbstractActivityDelegate<O, T, E> extends AdapterDelegate<ActivityGroup> {

  protected Context context;
  /**
   * Shared by every holder this delegate binds; subclasses replace it on each buildMenu call, and
   * onViewRecycled empties it.
   */
  protected ArrayList<ActivityMenuExtension.Item> menuItems;
  protected PrettyTime prettyTime;

  public interface OnActivityInteractionListener extends ActivityMenuExtension.OnMenuClickListener {
    void actionActivityFollow(ActivityGroup item);
  }

  public AbstractActivityDelegate(Context context) {
    super(context);
    this.context = context;
    this.menuItems = new ArrayList<>();
    this.prettyTime = new PrettyTime();
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    this.menuItems.clear();
  }

  @Override
  public void onDestroy() {

  }

  public abstract Spanned buildDescription(O owner, T trackable, E recipient, ActivityGroup group);

  public abstract List<ActivityMenuExtension.Item> buildMenu(E recipient);

  /**
   * Any recipient that is not a Post gives an empty builder. A root Post uses its title, or its
   * body when the title is null, with a video label when postType is "video". Comments and replies
   * use the body. A Post of none of these kinds gets no label and no snippet, only the two spaces.
   */
  public Spanned generateRecipient(E recipient) {
    String content = "";
    SpannableStringBuilder contentBuilder = new SpannableStringBuilder();

    if (recipient instanceof Post) {
      Post p = (Post) recipient;

      if (p.isRoot()) {
        if (p.title != null) {
          content = p.title;
        } else {
          content = p.body;
        }
        contentBuilder.append(
          context.getString(
            "video".equals(p.postType) ? R.string.delegate_activity_abstract_recipient_video_post : R.string.delegate_activity_abstract_recipient_post
          )
        );
      } else if (p.isComment()) {
        content = p.body;
        contentBuilder.append(context.getString(R.string.delegate_activity_abstract_recipient_comment));
      } else if (p.isReply()) {
        content = p.body;
        contentBuilder.append(context.getString(R.string.delegate_activity_abstract_recipient_reply));
      }
      contentBuilder.append(" ");

      // A snippet longer than 25 characters is cut to 25 and given "...", so a 30-character body
      // becomes 28 characters.
      if (content != null && content.length() > 25) {
        content = content.substring(0, 25) + "...";
      }
      if (!TextUtils.isEmpty(content)) {
        int start = contentBuilder.length();
        contentBuilder.append("\"").append(content).append("\"");
        // The bold span starts after the label and covers the quotes as well as the snippet.
        contentBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, contentBuilder.length(), 0);
      }
      contentBuilder.append(" ");
    }

    return contentBuilder;
  }

  public Spanned generateDate(DateTime date) {
    // The PrettyTime relative time is put into the date resource, and the result is parsed as
    // HTML.
    return Html.fromHtml(context.getString(R.string.delegate_activity_general_date, prettyTime.format(date.toDate())));
  }

  public void generateMenuItem(int key, @StringRes int resource) {
    if (menuItems == null) {
      menuItems = new ArrayList<>();
    }
    menuItems.add(new ActivityMenuExtension.Item(key, resource));
  }

  /**
   * Keeps, in order, the owners of latestActivities that are Users; other owners are skipped, so
   * the list can be shorter than the activities or empty.
   */
  List<User> parseUsers(ActivityGroup item) {
    List<User> userList = new ArrayList<>();
    for (Activity activity : item.latestActivities) {
      if (activity.owner instanceof User) {
        userList.add((User) activity.owner);
      }
    }
    return userList;
  }

  /**
   * A null or non-Post value throws IllegalStateException.
   */
  Post parsePost(Object object) {
    if (object instanceof Post) {
      return (Post) object;
    } else {
      throw new IllegalStateException("Must be of type post");
    }
  }

}
