/*
 * Shows grouped activity entries by choosing a delegate for each row from its key string. The
 * constructor registers one delegate per handled view type plus an empty delegate under
 * VIEW_TYPE_DEFAULT, and getItemViewType maps keys onto those types, so every type it returns has
 * a registered delegate. setData appends to or replaces the list, and updateData replaces or
 * removes entries by id. getMaxId and getMinId give the ids at the two ends of the list.
 */
package com.pelbetra.base.adapters;

import android.content.Context;

import com.pelbetra.base.adapters.delegates.AbstractActivityDelegate;
import com.pelbetra.base.adapters.delegates.ActivityCommentDelegate;
import com.pelbetra.base.adapters.delegates.ActivityFollowDelegate;
import com.pelbetra.base.adapters.delegates.ActivityLikeDelegate;
import com.pelbetra.base.adapters.delegates.ActivityMentionDelegate;
import com.pelbetra.base.adapters.delegates.ActivityReplyDelegate;
import com.pelbetra.base.adapters.delegates.AdapterDelegate;
import com.pelbetra.base.models.ActivityGroup;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.utils.ListUtils;

import java.util.List;

public class ActivityAdapter extends BaseDelegateAdapter<ActivityGroup>
{
    /**
     * Keys without a delegate of their own, including unknown keys, land on this type and render
     * with the empty delegate.
     */
    protected static final int VIEW_TYPE_DEFAULT = -1;

    /**
     * No delegate is registered for VIEW_TYPE_POST or VIEW_TYPE_FLAG, and getItemViewType never
     * returns them.
     */
    protected static final int VIEW_TYPE_POST = 0;
    protected static final int VIEW_TYPE_COMMENT = 1;
    protected static final int VIEW_TYPE_REPLY = 2;
    protected static final int VIEW_TYPE_FLAG = 3;
    protected static final int VIEW_TYPE_LIKE = 4;
    protected static final int VIEW_TYPE_FOLLOW = 5;
    protected static final int VIEW_TYPE_MENTION = 6;

    public ActivityAdapter(Context context,
                           Community community,
                           AbstractActivityDelegate.OnActivityInteractionListener listener)
    {
        addDelegate(new ActivityCommentDelegate(context, community, listener), VIEW_TYPE_COMMENT);
        addDelegate(new ActivityReplyDelegate(context, community, listener), VIEW_TYPE_REPLY);
        addDelegate(new ActivityLikeDelegate(context, community, listener), VIEW_TYPE_LIKE);
        addDelegate(new ActivityFollowDelegate(context, community, listener), VIEW_TYPE_FOLLOW);
        addDelegate(new ActivityMentionDelegate(context, community, listener), VIEW_TYPE_MENTION);
        // The empty delegate under the default type means posts, flags and unknown keys still get
        // a view.
        addDelegate(AdapterDelegate.emptyDelegate(context), VIEW_TYPE_DEFAULT);
    }

    @Override
    public int getItemViewType(int position)
    {
        // Posts and flags have no delegate of their own and use the empty one
        switch (getItem(position).key)
        {
            case "post.create":
            {
                return VIEW_TYPE_DEFAULT;
            }
            case "comment.create":
            {
                return VIEW_TYPE_COMMENT;
            }
            case "reply.create":
            {
                return VIEW_TYPE_REPLY;
            }
            case "flag.create":
            {
                return VIEW_TYPE_DEFAULT;
            }
            case "like.create":
            {
                return VIEW_TYPE_LIKE;
            }
            case "follow.create":
            {
                return VIEW_TYPE_FOLLOW;
            }
            case "mention.create":
            {
                return VIEW_TYPE_MENTION;
            }
            default:
            {
                return VIEW_TYPE_DEFAULT;
            }
        }
    }

    /**
     * With clear false the new entries go after the existing ones. With clear true the list is
     * emptied first, so it ends up holding only data.
     */
    public void setData(List<ActivityGroup> data, boolean clear)
    {
        if (clear)
        {
            clear();
        }

        addAll(data);
    }

    /**
     * Matches entries by id, and each match is either removed or replaced at the same position by
     * the incoming entry. The break stops at the first match for a position. Incoming entries
     * whose id is not already in the list are ignored, never added.
     */
    public void updateData(List<ActivityGroup> data, boolean delete)
    {
        for (int i = 0; i < items.size(); i++)
        {
            for (ActivityGroup datum : data)
            {
                if (items.get(i).id.equals(datum.id))
                {
                    if (delete)
                    {
                        remove(items.get(i));
                        i--;
                    }
                    else
                    {
                        set(i, datum);
                    }

                    break;
                }
            }
        }
    }

    public String getMaxId()
    {
        // ListUtils.first gives null on an empty list, so the method then returns null.
        ActivityGroup top = ListUtils.first(items);
        return top != null ? top.id : null;
    }

    public String getMinId()
    {
        // Same as getMaxId but for the last entry, and it also returns null when the list is
        // empty.
        ActivityGroup end = ListUtils.last(items);
        return end != null ? end.id : null;
    }
}
