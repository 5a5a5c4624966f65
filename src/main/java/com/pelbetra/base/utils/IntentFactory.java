/*
 * Builds the Intents that open the app's screens. Each one targets a single activity class and
 * carries its inputs as string-keyed extras. Most methods only return the Intent for the caller to
 * start, while share, invite and inviteGroup launch a system chooser themselves. Shorter overloads
 * fill in defaults and delegate to the fullest form, so each family ends in one method that sets
 * the extras. liveStreamer and devicePermissions nest one Intent inside another so that a
 * permission screen runs before the target screen.
 */
package com.pelbetra.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ShareCompat;

import com.pelbetra.base.R;
import com.pelbetra.base.activities.AccountActionsActivity;
import com.pelbetra.base.activities.AccountPickerSheetActivity;
import com.pelbetra.base.activities.BlocksActivity;
import com.pelbetra.base.activities.BrowserActivity;
import com.pelbetra.base.activities.CFRecaptureActivity;
import com.pelbetra.base.activities.CommentViewActivity;
import com.pelbetra.base.activities.CommunityCreationFlowActivity;
import com.pelbetra.base.activities.CreateActivity;
import com.pelbetra.base.activities.DataPolicyActivity;
import com.pelbetra.base.activities.DevicePermissionsActivity;
import com.pelbetra.base.activities.DirectMessagingActivity;
import com.pelbetra.base.activities.DirectMessagingSettingsActivity;
import com.pelbetra.base.activities.EditPostActivity;
import com.pelbetra.base.activities.EditProfileActivity;
import com.pelbetra.base.activities.ErrorActivity;
import com.pelbetra.base.activities.FollowSheetActivity;
import com.pelbetra.base.activities.FullscreenMediaActivity;
import com.pelbetra.base.activities.GroupJoinActivity;
import com.pelbetra.base.activities.GroupPermissionsActivity;
import com.pelbetra.base.activities.GroupSettingsActivity;
import com.pelbetra.base.activities.GroupViewActivity;
import com.pelbetra.base.activities.HashtagActivity;
import com.pelbetra.base.activities.InviteFlowActivity;
import com.pelbetra.base.activities.JoinClosedFlowActivity;
import com.pelbetra.base.activities.JoinOpenFlowActivity;
import com.pelbetra.base.activities.LicensesActivity;
import com.pelbetra.base.activities.LikesActivity;
import com.pelbetra.base.activities.LiveConsumerActivity;
import com.pelbetra.base.activities.LiveStreamerActivity;
import com.pelbetra.base.activities.MainActivity;
import com.pelbetra.base.activities.MobileNotificationsActivity;
import com.pelbetra.base.activities.OnboardingActivity;
import com.pelbetra.base.activities.PaymentWallActivity;
import com.pelbetra.base.activities.PaywallActivity;
import com.pelbetra.base.activities.PostSheetActivity;
import com.pelbetra.base.activities.PostViewActivity;
import com.pelbetra.base.activities.PrivacyPolicyActivity;
import com.pelbetra.base.activities.RoutingActivity;
import com.pelbetra.base.activities.SearchActivity;
import com.pelbetra.base.activities.SettingsActivity;
import com.pelbetra.base.activities.SignInFlowActivity;
import com.pelbetra.base.activities.SignInPickerSheetActivity;
import com.pelbetra.base.activities.SocialAccountsActivity;
import com.pelbetra.base.activities.TermsActivity;
import com.pelbetra.base.activities.UserActivity;
import com.pelbetra.base.activities.UserIconActivity;
import com.pelbetra.base.activities.UserPickerSheetActivity;
import com.pelbetra.base.models.Attachment;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.MediaAsset;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

public class IntentFactory {
    ////////////////////////
    // ONBOARDING & AUTHENTICATION FLOW
    ////////////////////////

    public static Intent onboarding(final Context context) {
        return new Intent(context, OnboardingActivity.class);
    }

    public static Intent closedJoinFlow(final Context context, String socialType) {
        // Passing an empty url rather than omitting it means the url extra is always present when
        // this overload is used.
        return closedJoinFlow(context, socialType, "");
    }
    public static Intent closedJoinFlow(final Context context, String socialType, String url) {
        Intent i = new Intent(context, JoinClosedFlowActivity.class);
        // Extra keys are plain strings, so renaming any key here needs the same change wherever
        // that extra is read.
        i.putExtra("JoinClosedFlowActivity.extra_social_type", socialType);
        i.putExtra("JoinClosedFlowActivity.extra_url", url);
        return i;
    }

    public static Intent openJoinFlow(final Context context, String socialType) {
        // Same defaulting as closedJoinFlow: the url extra is stored as an empty string.
        return openJoinFlow(context, socialType, "");
    }
    public static Intent openJoinFlow(final Context context, String socialType, String url) {
        Intent i = new Intent(context, JoinOpenFlowActivity.class);
        i.putExtra("JoinOpenFlowActivity.extra_social_type", socialType);
        i.putExtra("JoinOpenFlowActivity.extra_url", url);
        return i;
    }

    public static Intent registerCommunityFlow(final Context context, String orkUrl) {
        Intent i = new Intent(context, CommunityCreationFlowActivity.class);
        // The orkUrl argument is stored unchanged under the creation flow's url key.
        i.putExtra("CommunityCreationFlowActivity.extra_url", orkUrl);
        return i;
    }

    public static Intent accountActions(final Context context) {
        return new Intent(context, AccountActionsActivity.class);
    }


    ////////////////////////
    // APP NAVIGATION
    ////////////////////////

    public static Intent inviteFlow(final Context context, String orkUrl) {
        Intent i = new Intent(context, InviteFlowActivity.class);
        i.putExtra("InviteFlowActivity.extra_url", orkUrl);
        return i;
    }

    public static Intent main(Context context) {
        Intent i = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes the task's existing activities before MainActivity
        // starts, so Back does not return to the launching screen. NEW_TASK also lets a
        // non-Activity context start it.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return i;
    }

    ////////////////////////
    // POSTS
    ////////////////////////

    /**
     * @deprecated use IntentFactory.fullscreenMedia
     */
    @Deprecated
    public static Intent fullscreenImage(Context context, MediaAsset mediaAsset) {
        // Wraps the asset in a one-item list labelled "image/custom" and passes no autoplay or
        // position, so those extras are left out.
        Attachment attachment = new Attachment();
        attachment.setAttachment(mediaAsset);
        attachment.setAttachmentContentType("image/custom");
        List<Attachment> attachments = new ArrayList<>();
        attachments.add(attachment);

        return fullscreenMedia(context, attachments);
    }

    /**
     * @deprecated use IntentFactory.fullscreenMedia
     */
    @Deprecated
    public static Intent fullscreenVideo(Context context, MediaAsset mediaAsset) {
        Attachment attachment = new Attachment();
        attachment.setAttachment(mediaAsset);
        // Like fullscreenImage but labelled "video/custom", and it requests autoplay from position
        // 0.
        attachment.setAttachmentContentType("video/custom");
        List<Attachment> attachments = new ArrayList<>();
        attachments.add(attachment);

        return fullscreenMedia(context, attachments, true, 0L);
    }

    public static Intent fullscreenMedia(Context context, Post post) {
        return fullscreenMedia(context, post, null, null);
    }

    public static Intent fullscreenMedia(Context context, Post post, Boolean autoPlay, Long position) {
        // Live posts go to the live player instead, and autoPlay and position are ignored. Other
        // posts pass their attachment list straight through.
        if(post.isLive()) return liveConsumer(context, post);
        return fullscreenMedia(context, post.getAttachments(), autoPlay, position);
    }

    public static Intent fullscreenMedia(Context context, Attachment attachment) {
        // A single attachment is wrapped in a new one-element list so the viewer always receives a
        // list.
        List<Attachment> attachments = new ArrayList<>();
        attachments.add(attachment);
        return fullscreenMedia(context, attachments);
    }

    public static Intent fullscreenMedia(Context context, Attachment attachment, Boolean autoPlay, Long position) {
        List<Attachment> attachments = new ArrayList<>();
        attachments.add(attachment);
        return fullscreenMedia(context, attachments, autoPlay, position);
    }

    public static Intent fullscreenMedia(Context context, List<Attachment> attachments) {
        return fullscreenMedia(context, attachments, null, null);
    }

    public static Intent fullscreenMedia(Context context, List<Attachment> attachments, Boolean autoPlay, Long position) {
        Intent i = new Intent(context, FullscreenMediaActivity.class);
        // Parcels.wrap turns the list into a Parcelable so it can travel as an extra.
        i.putExtra("FullscreenMediaActivity.extra_attachments", Parcels.wrap(attachments));
        // The boxed Boolean and Long let null mean "not set": the extra is then left out instead
        // of being stored as false or 0.
        if (autoPlay != null) i.putExtra("FullscreenMediaActivity.extra_autoplay", autoPlay);
        if (position != null) i.putExtra("FullscreenMediaActivity.extra_position", position);
        return i;
    }

    public static Intent posts(Context context, String postId, boolean showKeyboard) {
        return posts(context, postId, showKeyboard, false);
    }

    public static Intent posts(Context context, String postId, boolean showKeyboard, boolean isFromNotification) {
        Intent i = new Intent(context, PostViewActivity.class);
        i.putExtra("PostViewActivity.extra_post_id", postId);
        i.putExtra("PostViewActivity.extra_show_keyboard", showKeyboard);
        // The isFromNotification flag is stored under the show_follow key.
        i.putExtra("PostViewActivity.extra_show_follow", isFromNotification);
        return i;
    }

    public static Intent posts(Context context, Post post, boolean showKeyboard) {
        // Root posts open the post screen by id. Any other post is opened as a comment, with the
        // keyboard flag kept and isParent false.
        if(post.isRoot()) {
            return posts(context, post.id, showKeyboard);
        }
        else {
            return comments(context, post.id, showKeyboard);
        }
    }

    public static Intent comments(Context context, String commentId, boolean showKeyboard) {
        return comments(context, commentId, showKeyboard, false);
    }

    public static Intent comments(Context context, String commentId, boolean showKeyboard, boolean isParent) {
        Intent i = new Intent(context, CommentViewActivity.class);
        i.putExtra("CommentViewActivity.extra_comment_id", commentId);
        i.putExtra("CommentViewActivity.extra_show_keyboard", showKeyboard);
        // The isParent flag is stored under the spv_parent key.
        i.putExtra("CommentViewActivity.extra_spv_parent", isParent);
        return i;
    }

    public static Intent user(Context context, String userId) {
        Intent i = new Intent(context, UserActivity.class);
        // Unlike most keys in this class, this one has no activity-name prefix.
        i.putExtra("extra_user_id", userId);
        return i;
    }

    public static Intent create(Context context, String postType) {
        // With no group, an empty groupId is stored rather than leaving the extra out.
        return create(context, postType, "");
    }

    public static Intent create(Context context, String postType, String groupId) {
        Intent i = new Intent(context, CreateActivity.class);
        i.putExtra("create_activity_tag.post_type", postType);
        i.putExtra("create_activity_tag.group_id", groupId);

        // Only "video", "image", "gallery" and "text" set an action, e.g. "gallery" sets
        // ACTION_GALLERY. Any other type leaves the action unset while the type extra is still
        // stored. A null postType throws NullPointerException here because a String switch calls
        // hashCode.
        switch (postType) {
            case "video":
                i.setAction("com.pelbetra.base.ACTION_VIDEO");
                break;
            case "image":
                i.setAction("com.pelbetra.base.ACTION_IMAGE");
                break;
            case "gallery":
                i.setAction("com.pelbetra.base.ACTION_GALLERY");
                break;
            case "text":
                i.setAction("com.pelbetra.base.ACTION_TEXT");
                break;
        }

        return i;
    }

    ////////////////////////
    // DIRECT MESSAGING
    ////////////////////////

    public static Intent chat(final Context context, final String userId) {
        final Intent i = new Intent(context, DirectMessagingActivity.class);
        // A single user id uses a different key from the list form below, so which extra is
        // present depends on the overload called.
        i.putExtra("DirectMessagingActivity.extra_chat_user_id", userId);

        return i;
    }

    public static Intent chat(final Context context, final List<String> userIds) {
        final Intent i = new Intent(context, DirectMessagingActivity.class);
        // putStringArrayListExtra needs an ArrayList, so the list is copied. Later changes to the
        // caller's list do not reach the Intent, and a null list throws NullPointerException.
        i.putStringArrayListExtra("DirectMessagingActivity.extra_user_ids", new ArrayList<>(userIds));

        return i;
    }

    public static Intent chatSettings(final Context context, final List<String> userIds) {
        final Intent i = new Intent(context, DirectMessagingSettingsActivity.class);
        // Same ArrayList copy as chat with a list of ids.
        i.putStringArrayListExtra("DirectMessagingSettingsActivity.extra_user_ids", new ArrayList<>(userIds));

        return i;
    }

    public static Intent chatPicker(final Context context) {
        return new Intent(context, UserPickerSheetActivity.class);
    }

    ////////////////////////
    // GROUPS
    ////////////////////////

    public static Intent group(Context context, String groupId, String action) {
        Intent i = new Intent(context, GroupViewActivity.class);
        i.putExtra("GroupViewActivity.extra_group_id", groupId);
        // The action is stored as given, with no check, so null is passed through.
        i.putExtra("GroupViewActivity.action", action);
        return i;
    }

    public static Intent groupSettings(Context context, String groupId) {
        Intent i = new Intent(context, GroupSettingsActivity.class);
        i.putExtra("GroupSettingsActivity.extra_group_id", groupId);
        return i;
    }

    public static Intent groupJoin(Context context, String groupId) {
        Intent i = new Intent(context, GroupJoinActivity.class);
        i.putExtra("GroupJoinActivity.extra_group_id", groupId);
        return i;
    }

    public static Intent groupPermissions(Context context, String groupId) {
        Intent i = new Intent(context, GroupPermissionsActivity.class);
        i.putExtra("GroupPermissionsActivity.extra_group_id", groupId);
        return i;
    }

    ////////////////////////
    // MORE ACTIVITIES
    ////////////////////////

    public static Intent userIcon(Context context, String highResUrl) {
        Intent i = new Intent(context, UserIconActivity.class);
        i.putExtra("UserIconActivity.extra_high_res", highResUrl);
        return i;
    }

    public static Intent likes(Context context, String postId) {
        Intent intent = new Intent(context, LikesActivity.class);
        // The key has no separator after the activity name and must match its reader exactly as
        // written.
        intent.putExtra("LikesActivitypost_id", postId);
        return intent;
    }

    public static Intent mobileNotifications(Context context) {
        return new Intent(context, MobileNotificationsActivity.class);
    }

    public static Intent terms(Context context, boolean readOnly) {
        Intent intent = new Intent(context, TermsActivity.class);
        // The readOnly flag is stored under a key with no separator after the activity name.
        intent.putExtra("TermsActivityREAD_ONLY", readOnly);
        return intent;
    }

    public static Intent privacyPolicy(Context context) {
        return new Intent(context, PrivacyPolicyActivity.class);
    }

    public static Intent dataPolicy(Context context) {
        return new Intent(context, DataPolicyActivity.class);
    }

    public static Intent browser(final Context context, final String url) {
        final Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("BrowserActivity.extra_url", url);
        return intent;
    }

    public static Intent deepLink(final Context context, final String uri) {
        // An implicit VIEW intent limited by setPackage to this app, so only the app's own
        // activities can resolve it.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(context.getPackageName());
        final Uri parsed = Uri.parse(uri);
        final String authority = parsed.getEncodedAuthority();
        intent.setData(authority == null ? parsed.normalizeScheme()
            : parsed.buildUpon().encodedAuthority(authority.toLowerCase(Locale.ROOT)).build().normalizeScheme());
        return intent;
    }

    public static Intent licenses(Context context) {
        return new Intent(context, LicensesActivity.class);
    }

    public static Intent hashtag(Context context, String tag, boolean asTag) {
        Intent intent = new Intent(context, HashtagActivity.class);
        // The tag text and the asTag flag use the bare keys "TAG" and "AS_TAG".
        intent.putExtra("TAG", tag);
        intent.putExtra("AS_TAG", asTag);
        return intent;
    }

    public static Intent following(Context context, String userId) {
        Intent intent = new Intent(context, FollowSheetActivity.class);
        intent.putExtra("FollowSheetActivity.extra_user_id", userId);
        // following and followers open the same sheet and differ only in this type value,
        // "following" versus "followers".
        intent.putExtra("FollowSheetActivity.extra_type", "following");
        return intent;
    }

    public static Intent followers(Context context, String userId) {
        Intent intent = new Intent(context, FollowSheetActivity.class);
        intent.putExtra("FollowSheetActivity.extra_user_id", userId);
        intent.putExtra("FollowSheetActivity.extra_type", "followers");
        return intent;
    }

    public static Intent editProfile(Context context) {
        return new Intent(context, EditProfileActivity.class);
    }

    public static Intent socialAccounts(Context context) {
        return new Intent(context, SocialAccountsActivity.class);
    }

    public static Intent settings(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    public static Intent search(Context context) {
        // With no tab given, search opens on the VERIFIED tab.
        return search(context, SearchActivity.Tab.VERIFIED);
    }

    public static Intent search(Context context, SearchActivity.Tab tab) {
        Intent intent = new Intent(context, SearchActivity.class);
        // The tab's getValue() result is stored rather than the enum itself.
        intent.putExtra("SearchActivity.extra_tab_index", tab.getValue());
        return intent;
    }

    public static Intent editPost(Context context, Post post) {
        Intent intent = new Intent(context, EditPostActivity.class);
        // Only post.id is passed, under an unprefixed key, so a null post throws
        // NullPointerException.
        intent.putExtra("extra_post_id", post.id);
        return intent;
    }

    public static Intent liveStreamer(Context context, String postId, String groupId) {
        Intent intent = new Intent(context, LiveStreamerActivity.class);
        intent.putExtra("LiveStreamerActivity.post_id", postId);
        intent.putExtra("LiveStreamerActivity.group_id", groupId);

        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.RECORD_AUDIO);

        // The caller receives the permission screen's Intent, not the streamer's. The streamer
        // Intent travels nested inside it together with the CAMERA and RECORD_AUDIO permission
        // names.
        return devicePermissions(context, permissions, intent);
    }

    public static Intent liveConsumer(Context context, Post post) {
        Intent intent = new Intent(context, LiveConsumerActivity.class);
        // Only the post id is passed, not the post object.
        intent.putExtra("LiveConsumerActivity.post_id", post.id);

        return intent;
    }

    public static Intent postSheet(Context context, String postId) {
        Intent intent = new Intent(context, PostSheetActivity.class);
        intent.putExtra("PostSheetActivity.post_id", postId);
        return intent;
    }

    public static Intent devicePermissions(Context context, List<String> permissions, Intent startIntent) {
        Intent intent = new Intent(context, DevicePermissionsActivity.class);
        // The permission names are copied into an ArrayList, as putStringArrayListExtra requires.
        intent.putStringArrayListExtra("DevicePermissionsActivity.permissions_list", new ArrayList<>(permissions));
        // The Intent to start afterwards is carried as a Parcelable under the standard
        // EXTRA_INTENT key.
        intent.putExtra(Intent.EXTRA_INTENT, startIntent);

        return intent;
    }

    ////////////////////////
    // Sign In / Accounts
    ////////////////////////

    public static Intent signIn(Context context) {
        return new Intent(context, SignInFlowActivity.class);
    }

    public static Intent signInPicker(Context context, String title, boolean linkFacebook, boolean linkTwitter) {
        Intent intent = new Intent(context, SignInPickerSheetActivity.class);
        // The title and both link flags are stored as three separate extras.
        intent.putExtra("SignInPickerSheetActivity.extra_title", title);
        intent.putExtra("SignInPickerSheetActivity.extra_facebook", linkFacebook);
        intent.putExtra("SignInPickerSheetActivity.extra_twitter", linkTwitter);

        return intent;
    }

    public static Intent accountPicker(Context context) {
        return new Intent(context, AccountPickerSheetActivity.class);
    }

    ////////////////////////
    // PAYMENTS
    ////////////////////////

    public static Intent paymentWall(Context context) {
        return new Intent(context, PaymentWallActivity.class);
    }

    public static Intent paywall(Context context, HRN hrn, String action, boolean promo) {
        Intent intent = new Intent(context, PaywallActivity.class);
        // The HRN is passed in its string form, lowercased by toString, e.g. "hc:app:abc:xyz". A
        // null hrn throws NullPointerException.
        intent.putExtra("PaywallActivity.hrn", hrn.toString());
        intent.putExtra("PaywallActivity.action", action);
        intent.putExtra("PaywallActivity.promo", promo);
        return intent;
    }

    ////////////////////////
    // MISC
    ////////////////////////

    public static Intent recaptureCustomFields(Context context) {
        return new Intent(context, CFRecaptureActivity.class);
    }

    public static Intent blocks(Context context) {
        return new Intent(context, BlocksActivity.class);
    }

    public static Intent route(Context context, String data) {
        Intent intent = new Intent(context, RoutingActivity.class);
        // The raw data string is passed through unparsed under "intent_data".
        intent.putExtra("intent_data", data);
        return intent;
    }

    public static Intent error(Context context, String title, String detail) {
        Intent intent = new Intent(context, ErrorActivity.class);
        intent.putExtra("ErrorActivity.extra_title", title);
        intent.putExtra("ErrorActivity.extra_detail", detail);

        return intent;
    }

    public static void share(Activity activity, Post post) {
        // This starts the chooser straight from the given activity, so nothing is returned. The
        // post title becomes the subject and the share URL becomes the plain-text body.
        ShareCompat.IntentBuilder.from(activity)
            .setSubject(post.title)
            .setText(post.getShareUrl())
            .setType("text/plain")
            .startChooser();
    }

    public static void invite(Activity activity, String username, User user) {
        ShareCompat.IntentBuilder.from(activity)
            .setText(
                activity.getResources().getString(
                    R.string.share_invite,
                    username,
                    user.getUsernameDisplay(),
                    user.getInviteUrl()
                )
            )
            .setType("text/plain")
            .startChooser();
    }

    public static void inviteGroup(Activity activity, String username, Group group) {
        ShareCompat.IntentBuilder.from(activity)
            .setText(
                activity.getResources().getString(
                    R.string.share_invite_group,
                    group.getName(),
                    username,
                    group.getInviteUrl()
                )
            )
            .setType("text/plain")
            .startChooser();
    }

    private IntentFactory() {
        // Throwing here blocks instantiation even when the private constructor is reached by
        // reflection.
        throw new AssertionError("Cannot instantiate");
    }
}
