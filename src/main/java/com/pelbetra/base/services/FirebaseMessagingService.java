/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. onMessageReceived(RemoteMessage)
 * pulls out the collapse key, the notification title and body, and the data map. On Android O and
 * later it first makes sure the notification channel exists, then passes everything to the
 * four-argument overload. That overload turns the collapse key into a CollapseKey and runs the
 * matching refresh: reload a post, reload the current user, fetch a group, publish a chat-user
 * event or report a presence change. It then builds a PendingIntent from the data map serialized
 * as JSON and posts a notification. Network refreshes run on the io scheduler, are observed on the
 * main thread, and their Disposables are kept in one static CompositeDisposable.
 */
package com.pelbetra.base.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.pelbetra.base.R;
import com.pelbetra.base.app.BasePotatoApplication;
import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.models.ChatUser;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.rx.Action;
import com.pelbetra.base.rx.Functions;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.GsonFactory;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.UUID;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

  private static final String COLLAPSE_KEY = "collapse_key";
  /**
   * POST_ID, GROUP_ID and USER_ID are the keys the update helpers look up in the message data map.
   */
  private static final String POST_ID = "post_id";
  private static final String COMMUNITY_ID = "community_id";
  private static final String GROUP_ID = "group_id";
  private static final String CHAT_USER_ID = "chat_user_id";
  private static final String USER_ID = "user_id";

  /**
   * sendNotification posts every notification to CHANNEL_ID. On Android O and later that id must
   * match the channel created in onMessageReceived, or the platform does not show the
   * notification.
   */
  private static final String CHANNEL_ID = "default_channel_id";
  private static final String CHANNEL_NAME = "Default";
  private static final String CHANNEL_DESCRIPTION = "The default notification channel";

  /**
   * These are the accepted values of the "action" data entry, which updateChatUser maps to
   * Action.Key; any other value makes it return without emitting.
   */
  private static final String CREATE = "create";
  private static final String UPDATE = "update";
  private static final String DESTROY = "destroy";

  /**
   * This field is static, so it is shared by every instance of the service; addDisposable creates
   * it lazily on first use.
   */
  private static CompositeDisposable disposables;

  /**
   * Each constant's value is the string carried in the push. It differs from the constant name in
   * one case: CHAT_VERIFIED_MESSAGE is sent as "verified_chat_message".
   */
  public enum CollapseKey {
    COMMENT("comment"),
    COMMENT_VERIFIED("comment_verified"),
    LIKE("like"),
    LIKE_VERIFIED("like_verified"),
    MENTION("mention"),
    GENERIC("generic"),
    FOLLOW("follow"),
    FOLLOW_VERIFIED("follow_verified"),
    POST_FEATURED("post_featured"),
    MEDIA_UPDATE("media_update"),
    DMS("dms"),
    DIRECT_MESSAGE("direct_message"),

    SUBSCRIBED_USER("subscribed_user"),
    USER_UPDATE("user_update"),
    SUBSCRIBED_GROUP("subscribed_group"),
    GROUP_JOIN_REQUEST_APPROVED("group_join_request_approved"),

    CHAT_ACTIVITY("chat_activity"),
    CHAT_MENTION("chat_mention"),
    CHAT_MENTION_POST("chat_mention_post"),
    CHAT_VERIFIED_MESSAGE("verified_chat_message"),

    PRESENCE_UPDATE("presence_update"),

    UNKNOWN("unknown");

    final String value;

    CollapseKey(String value) {
      this.value = value;
    }

    @Override
    public String toString() {
      return value;
    }

    /**
     * Scans every constant and compares case-sensitively against its wire value. For example,
     * "like_verified" gives LIKE_VERIFIED, but "LIKE" or null gives UNKNOWN, so an unrecognised
     * key falls to the dispatch switch's default instead of throwing.
     */
    public static CollapseKey fromString(String string) {
      for (CollapseKey k : CollapseKey.values()) {
        if (k.toString().equals(string)) return k;
      }

      return UNKNOWN;
    }
  }

  /**
   * The token is saved to preferences before CHANGED_PUSH_TOKENS is posted, so listeners reacting
   * to the event read the new value.
   */
  @Override public void onNewToken(String token) {
    super.onNewToken(token);
    getPotatoApplication().getAppComponent().preferences().setFirebaseToken(token);
    PotatoApplication.stream.accept(new ApplicationEvent<>(ApplicationEvent.Key.CHANGED_PUSH_TOKENS));
  }

  @Override public void onMessageReceived(RemoteMessage remoteMessage) {
    String collapseKey = remoteMessage.getCollapseKey();
    // A data-only message has no notification part, so title and body stay null. The refresh below
    // still runs, but sendNotification then posts nothing.
    String title = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : null;
    String body = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null;
    Map<String, String> data = remoteMessage.getData();

    // The platform allows creating a channel that already exists with the same id, so this runs on
    // every message rather than being tracked once.
    if (AndroidUtils.canTarget(Build.VERSION_CODES.O)) {
      int importance = NotificationManager.IMPORTANCE_DEFAULT;
      NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
      channel.setDescription(CHANNEL_DESCRIPTION);
      getNotificationManager().createNotificationChannel(channel);
    }

    onMessageReceived(collapseKey, title, body, data);
  }

  public void onMessageReceived(String collapseKey, String title, String body, Map<String, String> data) {
    // Only the refresh differs by key. Keys that reach default, such as FOLLOW, DIRECT_MESSAGE or
    // UNKNOWN, still go on to the intent and notification steps below.
    switch (getCollapseKey(collapseKey)) {
      case COMMENT:
      case COMMENT_VERIFIED:
      case LIKE:
      case LIKE_VERIFIED:
      case MENTION:
      case POST_FEATURED:
      case SUBSCRIBED_USER:
      case MEDIA_UPDATE:
      case CHAT_MENTION_POST:
        updatePost(data);
        break;
      case USER_UPDATE:
        updateUser();
        break;
      case GROUP_JOIN_REQUEST_APPROVED:
      case CHAT_ACTIVITY:
      case CHAT_MENTION:
      case CHAT_VERIFIED_MESSAGE:
        updateGroup(data);
        break;
      case DMS:
        updateChatUser(data);
        break;
      case PRESENCE_UPDATE:
        updatePresence(data);
        break;
      default:
        // nothing to do
    }

    // A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
    // overwrite the intent of an earlier notification. IntentFactory.route builds the target from
    // the data map as JSON, and FLAG_ONE_SHOT lets the intent fire only once.
    PendingIntent intent = PendingIntent.getActivity(this, UUID.randomUUID().hashCode(), IntentFactory.route(this, GsonFactory.defaultGson().toJson(data)), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

    sendNotification(intent, title, body, data);
  }

  /**
   * The text parameter is used as the content title. Both it and body must be non-empty or nothing
   * is posted.
   */
  private void sendNotification(PendingIntent pendingIntent, String text, String body, Map<String, String> data) {
    if (TextUtils.isEmpty(text) || TextUtils.isEmpty(body)) return;

    // A fresh random id is used so that successive notifications do not replace one another.
    int id = UUID.randomUUID().hashCode();

    // The group comes from the "group_key" data entry; when that entry is absent the notification
    // is not grouped.
    NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID)
        .setAutoCancel(true)
        .setContentTitle(text)
        .setContentText(body)
        .setSmallIcon(R.mipmap.ic_notification_white)
        .setContentIntent(pendingIntent)
        .setGroup(data.get("group_key"));

    getNotificationManager().notify(id, notification.build());
  }

  /**
   * Returns early without a post id. Otherwise it fetches the post and publishes an UPDATE action
   * on Post.stream on the main thread; fetch errors are swallowed by the empty error consumer.
   */
  private void updatePost(Map<String, String> data) {
    if (TextUtils.isEmpty(data.get(POST_ID))) return;

    addDisposable(getPotatoApplication().getAppComponent().postService().post(data.get(POST_ID))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((post) -> {
          Post.stream.accept(new Action<>(Action.Key.UPDATE, post));
        }, Functions.emptyErrorConsumer()));
  }

  /**
   * After reloadMe completes, CHANGED_USER is posted so observers pick up the refreshed user;
   * errors are swallowed.
   */
  private void updateUser() {
    addDisposable(getPotatoApplication().getAppComponent().usersService().reloadMe()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() -> PotatoApplication.stream.accept(new ApplicationEvent<>(ApplicationEvent.Key.CHANGED_USER)), Functions.emptyErrorConsumer()));
  }

  /**
   * Runs only when the data carries a group id, and fetches that group through the groups service
   * with errors swallowed.
   */
  private void updateGroup(Map<String, String> data) {
    if (TextUtils.isEmpty(data.get(GROUP_ID))) return;

    addDisposable(getPotatoApplication().getAppComponent().groupsService().getGroup(data.get(GROUP_ID))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((group) -> {
        }, Functions.emptyErrorConsumer()));
  }

  /**
   * This helper works without a network call. It maps the action string to a key, parses the
   * "chat_user" JSON and emits on ChatUser.stream on the calling thread. If "chat_user" is absent,
   * Gson returns null, so the emitted action carries a null ChatUser.
   */
  private void updateChatUser(Map<String, String> data) {
    String action = data.get("action");
    if (action == null) return;

    Action.Key type;

    switch (action) {
      case CREATE:
        type = Action.Key.CREATE;
        break;
      case UPDATE:
        type = Action.Key.UPDATE;
        break;
      case DESTROY:
        type = Action.Key.DESTROY;
        break;
      default:
        return;
    }

    String chatUserJson = data.get("chat_user");
    ChatUser chatUser = GsonFactory.defaultGson().fromJson(chatUserJson, ChatUser.class);

    ChatUser.stream.onNext(new Action<>(type, chatUser));
  }

  /**
   * Skips an empty user id; otherwise it tells the presence client directly on the calling thread.
   */
  private void updatePresence(Map<String, String> data) {
    String user_id = data.get(USER_ID);
    if (TextUtils.isEmpty(user_id)) return;

    getPotatoApplication().getAppComponent().presenceClient().presenceChanged(user_id);
  }

  private BasePotatoApplication getPotatoApplication() {
    return ((BasePotatoApplication) getApplication());
  }

  private NotificationManager getNotificationManager() {
    return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
  }

  private static CollapseKey getCollapseKey(String value) {
    return CollapseKey.fromString(value);
  }

  /**
   * The composite is created on the first call and then reused for every later subscription.
   */
  private static void addDisposable(@NonNull Disposable disposable) {
    if (FirebaseMessagingService.disposables == null) {
      FirebaseMessagingService.disposables = new CompositeDisposable();
    }
    FirebaseMessagingService.disposables.add(disposable);
  }
}
