/*
 * Builds a bottom-sheet action menu for one activity group and routes the tapped entry to a
 * listener. showActivityMenu adds a custom title, then the caller's own items, then a read or
 * unread toggle chosen from the group's current state, then delete. onClick maps the tapped id
 * back to a single listener call. The MENU_ID constants are the shared keys: callers put them in
 * Item.key so that their extra entries reach the matching listener method.
 */
package com.pelbetra.base.extensions;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.pelbetra.base.R;
import com.pelbetra.base.models.ActivityGroup;

import de.mrapp.android.bottomsheet.BottomSheet;

import java.util.List;

public class ActivityMenuExtension {
    /**
     * Keys 1 to 3 are added by showActivityMenu itself. Profile, like, post, comment and reply
     * appear only when the caller lists them as Items.
     */
    public static final int MENU_ID_DELETE = 1;
    public static final int MENU_ID_MARK_READ = 2;
    public static final int MENU_ID_MARK_UNREAD = 3;
    public static final int MENU_ID_PROFILE = 4;
    public static final int MENU_ID_LIKE = 5;
    public static final int MENU_ID_POST = 6;
    public static final int MENU_ID_COMMENT = 7;
    public static final int MENU_ID_REPLY = 9;

    /**
     * The class offers only static helpers, and the constructor throws so that even a subclass
     * cannot be instantiated.
     */
    protected ActivityMenuExtension() {
        throw new AssertionError("Cannot instantiate");
    }

    public static BottomSheet showActivityMenu(Context context, ActivityGroup activity, List<Item> items, OnMenuClickListener listener) {
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.view_menu_title, null);
        view.setText(R.string.menu_extension_activity_title);

        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        builder.setCustomTitle(view);
        builder.setItemColor(context.getResources().getColor(R.color.colorText));
        builder.setDividerColor(context.getResources().getColor(R.color.divider_gray));
        builder.setDimAmount(0.5f);
        builder.addDivider();
        // Caller items come before the built-in ones, in list order. An empty list leaves only the
        // read toggle and delete.
        for (Item item : items) {
            builder.addItem(item.key, item.title);
        }

        // The menu offers the opposite of the current state: a read group gets mark unread (id 3)
        // and an unread group gets mark read (id 2).
        if (activity.read) {
            builder.addItem(MENU_ID_MARK_UNREAD, R.string.menu_extension_unread);
        } else {
            builder.addItem(MENU_ID_MARK_READ, R.string.menu_extension_read);
        }
        builder.addItem(MENU_ID_DELETE, R.string.menu_extension_delete);

        // With a null listener no click handler is installed, so the entries are shown but tapping
        // them triggers no action.
        if (listener != null) {
            // The click's id is cast to int and matched in onClick against the keys that were
            // given to addItem.
            builder.setOnItemClickListener((parent, view12, position, id) -> onClick((int) id, activity, listener));
        }
        return builder.create();
    }

    /**
     * An id that matches no case, such as an Item key outside the constants, is ignored. The
     * boolean passed for post, comment and reply is always false from this menu.
     */
    protected static void onClick(int id, ActivityGroup activity, OnMenuClickListener listener) {
        switch (id) {
            case MENU_ID_DELETE:
                listener.actionActivityDelete(activity);
                break;
            case MENU_ID_MARK_READ:
                listener.actionActivityRead(activity, true);
                break;
            case MENU_ID_MARK_UNREAD:
                listener.actionActivityRead(activity, false);
                break;
            case MENU_ID_PROFILE:
                listener.actionActivityProfile(activity);
                break;
            case MENU_ID_POST:
                listener.actionActivityPost(activity, false);
                break;
            case MENU_ID_COMMENT:
                listener.actionActivityComment(activity,false);
                break;
            case MENU_ID_LIKE:
                listener.actionActivityLike(activity);
                break;
            case MENU_ID_REPLY:
                listener.actionActivityReply(activity, false);
                break;
        }
    }

    /**
     * A caller-supplied entry. key is one of the MENU_ID values, and title is a string resource id
     * passed straight to BottomSheet.Builder.addItem.
     */
    public static class Item {
        public final int key;
        public final int title;

        public Item(int key, int title) {
            this.key = key;
            this.title = title;
        }
    }

    /**
     * Receives at most one call per tap, always with the group the menu was opened for.
     */
    public interface OnMenuClickListener {
        void actionActivityDelete(ActivityGroup activity);

        void actionActivityRead(ActivityGroup activity, boolean read);

        void actionActivityProfile(ActivityGroup activity);

        void actionActivityPost(ActivityGroup activity, boolean expand);

        void actionActivityComment(ActivityGroup activity, boolean expand);

        void actionActivityLike(ActivityGroup activity);

        void actionActivityReply(ActivityGroup activity, boolean expand);
    }
}
