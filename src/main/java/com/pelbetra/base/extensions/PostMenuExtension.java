/*
 * Builds the bottom-sheet menu for a single post and forwards the chosen entry to a listener.
 * Which entries appear depends on the post and the viewer. Feature and subscription entries appear
 * only for root posts, and share only for non-root posts in communities that allow social sharing.
 * Flag is listed for everyone, while live, edit and delete appear only for the post's author.
 * onClick turns the tapped id back into a listener call, and getAbility fetches the permission
 * checker from the application's component.
 */
package com.pelbetra.base.extensions;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.pelbetra.base.R;
import com.pelbetra.base.app.BasePotatoApplication;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.Ability;

import de.mrapp.android.bottomsheet.BottomSheet;

public class PostMenuExtension {
    /**
     * The ids are private. They only need to match between showPostMenu and onClick.
     */
    private static final int MENU_ID_DELETE = 1;
    private static final int MENU_ID_FLAG = 2;
    private static final int MENU_ID_EDIT = 3;
    private static final int MENU_ID_SHARE = 4;
    private static final int MENU_ID_LIVE = 5;
    private static final int MENU_ID_FEATURE = 6;
    private static final int MENU_ID_SUBSCRIBE = 7;
    private static final int MENU_ID_UNSUBSCRIBE = 8;

    protected PostMenuExtension() {
        throw new AssertionError("Cannot instantiate");
    }

    public static BottomSheet showPostMenu(Context context, Post post, User user, Community community, OnMenuClickListener listener) {
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_menu_title, null);
        // The author sees a fixed title for their own post. Other users see a title formatted with
        // the author's name.
        textView.setText(post.user.equals(user)
                ? context.getString(R.string.menu_extension_post_title_me)
                : context.getString(R.string.menu_extension_post_title, post.user.getName()));

        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        builder.setCustomTitle(textView);
        builder.setItemColor(context.getResources().getColor(R.color.colorText));
        builder.setDividerColor(context.getResources().getColor(R.color.divider_gray));
        builder.setDimAmount(0.5f);
        builder.addDivider();

        // The feature entry depends on Ability allowing the FEATURE action for this user and post.
        // Its label flips between unfeature and feature based on post.featured.
        if (post.isRoot()) {
            if (getAbility(context).can(user, Ability.Action.FEATURE, post)) {
                builder.addItem(MENU_ID_FEATURE, context.getString(post.featured
                        ? R.string.menu_extension_unfeature
                        : R.string.menu_extension_feature));
            }

            // getSubscribed is a nullable Boolean. With a known value, only the opposite action is
            // shown. With null, both actions are offered.
            if (post.getSubscribed() != null) {
                if (post.getSubscribed()) {
                    builder.addItem(MENU_ID_UNSUBSCRIBE, context.getString(R.string.menu_extension_subscription_unsubscribe));
                } else {
                    builder.addItem(MENU_ID_SUBSCRIBE, context.getString(R.string.menu_extension_subscription_subscribe));
                }
            } else {
                // In the unknown case the mute entry reuses MENU_ID_UNSUBSCRIBE, so it reaches
                // onChangePostSubscription with false, just like unsubscribe.
                builder.addItem(MENU_ID_SUBSCRIBE, context.getString(R.string.menu_extension_subscription_subscribe));
                builder.addItem(MENU_ID_UNSUBSCRIBE, context.getString(R.string.menu_extension_subscription_mute));
            }
        }

        // community is only dereferenced for non-root posts, because the isRoot test
        // short-circuits first.
        if (!post.isRoot() && community.getSocialSharing()) {
            builder.addItem(MENU_ID_SHARE, context.getString(R.string.menu_extension_share_post));
        }
        // Flag is always listed. Whether a tap on it does anything is decided in onClick.
        builder.addItem(MENU_ID_FLAG, context.getString(R.string.menu_extension_flag));

        if (post.user.equals(user)) {
            // The live entry needs both a live stream and that stream reporting that it can
            // broadcast.
            if (post.getLiveStream() != null && post.getLiveStream().canBroadcast()) {
                builder.addItem(MENU_ID_LIVE, context.getString(R.string.menu_extension_live));
            }

            builder.addItem(MENU_ID_EDIT, context.getString(R.string.menu_extension_edit));
            builder.addItem(MENU_ID_DELETE, context.getString(R.string.menu_extension_delete));
        }

        // Without a listener no click handler is set, so the entries show but do nothing.
        if (listener != null) {
            builder.setOnItemClickListener((parent, view, position, id) -> onClick((int) id, post, listener));
        }
        return builder.create();
    }

    protected static void onClick(int id, Post post, OnMenuClickListener listener) {
        switch (id) {
            case MENU_ID_DELETE:
                listener.onDeletePost(post);
                break;
            case MENU_ID_FLAG:
                // A post the user has already flagged is not flagged again, and the tap is dropped
                // without feedback.
                if (!post.hasUserFlag()) {
                    listener.onFlagPost(post);
                }
                break;
            case MENU_ID_EDIT:
                listener.onEditPost(post);
                break;
            case MENU_ID_SHARE:
                listener.onSharePost(post);
                break;
            case MENU_ID_LIVE:
                listener.onReconnectLive(post);
                break;
            case MENU_ID_FEATURE:
                listener.onToggleFeaturePost(post);
                break;
            case MENU_ID_SUBSCRIBE:
                listener.onChangePostSubscription(post, true);
                break;
            case MENU_ID_UNSUBSCRIBE:
                listener.onChangePostSubscription(post, false);
                break;
        }
    }

    /**
     * Requires the application context to be a BasePotatoApplication. Any other application class
     * makes the cast throw ClassCastException.
     */
    protected static Ability getAbility(Context context) {
        return ((BasePotatoApplication) context.getApplicationContext()).getAppComponent().ability();
    }

    public interface OnMenuClickListener {
        void onSharePost(Post post);

        void onFlagPost(Post post);

        void onDeletePost(Post post);

        void onEditPost(Post post);

        void onReconnectLive(Post post);

        void onToggleFeaturePost(Post post);

        /**
         * subscribe is true for the subscribe entry and false for both the unsubscribe and mute
         * entries.
         */
        void onChangePostSubscription(Post post, boolean subscribe);
    }
}
