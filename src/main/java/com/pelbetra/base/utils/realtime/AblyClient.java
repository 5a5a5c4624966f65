package com.pelbetra.base.utils.realtime;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.ChatService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.utils.GsonFactory;
import com.pelbetra.base.utils.NetworkUtils;
import com.pelbetra.base.utils.Pair;
import com.pelbetra.base.utils.TextUtils;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.Channel;
import io.ably.lib.realtime.ChannelBase;
import io.ably.lib.realtime.CompletionListener;
import io.ably.lib.realtime.ConnectionState;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.ClientOptions;
import io.ably.lib.types.ErrorInfo;
import io.ably.lib.types.Param;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * The app's realtime connection. It connects to the realtime service at the host and port
 * {@link Config} gives, authenticated with a realtime token that the backend issues for the app's
 * access token ({@link Config#getAblyAuthUrl()}, called with {@code Authorization: Bearer <access
 * token>} and the {@code client_id} the connection should act as).
 *
 * Channels are listened to through Observables of (event name, payload) pairs; listeners survive a
 * re-authentication (a new token or user), which reconnects and subscribes them again.
 */
public class AblyClient {
    private static final String TAG = AblyClient.class.getSimpleName();

    protected static final String ME_CHANNEL = "communities:%s:users:%s";
    protected static final String PARAM_CLIENT_ID = "client_id";
    protected static final String HEADER_AUTHORIZATION = "Authorization";
    protected static final long PRESENCE_INTERVAL = 30;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final ChatService chatService;
    private final Config config;
    private final TokenService tokenService;
    private final Preferences preferences;
    private final Gson gson;

    private final Map<String, Set<ChannelBase.MessageListener>> subscriptions = new HashMap<>();
    private final BehaviorSubject<Boolean> connected = BehaviorSubject.createDefault(false);

    private AblyRealtime realtime;
    private String authToken;
    private String clientId;
    private Disposable meDisposable;

    public AblyClient(ChatService chatService, Config config, TokenService tokenService, Preferences preferences) {
        this.chatService = chatService;
        this.config = config;
        this.tokenService = tokenService;
        this.preferences = preferences;
        this.gson = GsonFactory.defaultGson();
    }

    //region: Connection

    /**
     * Connects as the current user, or, when nobody is signed in, anonymously with the current
     * community's client token.
     */
    public void auth() {
        final AccessToken userToken = tokenService.getCurrentUserAccessToken();
        if (userToken != null && !TextUtils.isEmpty(userToken.getAccessToken())) {
            auth(userToken, true);
        } else {
            auth(tokenService.getCurrentClientAccessToken(), false);
        }
    }

    /**
     * Connects with the given access token. Nothing changes when already connected with the same
     * token as the same client.
     *
     * @param accessToken the access token the backend exchanges for a realtime token
     * @param asUser true when the token is the current user's: the connection then acts as that
     *               user; else it acts as this device
     */
    public synchronized void auth(AccessToken accessToken, boolean asUser) {
        if (accessToken == null || TextUtils.isEmpty(accessToken.getAccessToken())) {
            close();
            return;
        }

        final String token = accessToken.getAccessToken();
        final String newClientId = asUser ? preferences.getCurrentUserId() : preferences.getDeviceId();
        if (realtime != null && token.equals(authToken) && TextUtils.equals(newClientId, clientId)) {
            return;
        }

        closeRealtime();
        try {
            realtime = new AblyRealtime(buildOptions(token, newClientId));
        } catch (AblyException e) {
            Timber.tag(TAG).e(e, "Could not create the realtime connection");
            return;
        }
        authToken = token;
        clientId = newClientId;

        final AblyRealtime current = realtime;
        current.connection.on(change -> {
            if (current == realtime) {
                connected.onNext(change.current == ConnectionState.connected);
            }
        });

        for (Map.Entry<String, List<ChannelBase.MessageListener>> entry : copySubscriptions().entrySet()) {
            for (ChannelBase.MessageListener listener : entry.getValue()) {
                subscribe(current, entry.getKey(), listener);
            }
        }
    }

    protected ClientOptions buildOptions(String token, String clientId) {
        final ClientOptions options = new ClientOptions();
        options.authUrl = config.getAblyAuthUrl();
        options.authHeaders = new Param[] {
            new Param(HEADER_AUTHORIZATION, NetworkUtils.getBearerAuthString(token))
        };
        if (!TextUtils.isEmpty(clientId)) {
            options.authParams = new Param[] { new Param(PARAM_CLIENT_ID, clientId) };
        }
        options.realtimeHost = config.getAblyHost();
        options.restHost = config.getAblyHost();
        options.port = config.getAblyPort();
        options.tlsPort = config.getAblyPort();
        options.tls = config.isAblyTls();
        options.fallbackHosts = new String[0];
        options.useBinaryProtocol = false;
        options.autoConnect = true;
        options.logLevel = io.ably.lib.util.Log.WARN;
        return options;
    }

    /**
     * Closes the connection. Channel listeners stay registered and come back with the next
     * {@link #auth()}.
     */
    public synchronized void close() {
        if (meDisposable != null) {
            meDisposable.dispose();
            meDisposable = null;
        }
        closeRealtime();
    }

    private void closeRealtime() {
        if (realtime != null) {
            try {
                realtime.close();
            } catch (RuntimeException e) {
                Timber.tag(TAG).w(e, "Could not close the realtime connection");
            }
        }
        realtime = null;
        authToken = null;
        clientId = null;
        connected.onNext(false);
    }

    private synchronized AblyRealtime getRealtime() {
        if (realtime == null) {
            auth();
        }
        return realtime;
    }

    /**
     * @return whether the realtime connection is up; the current state first, then each change
     */
    public Observable<Boolean> listenToConnection() {
        return connected.distinctUntilChanged();
    }

    //endregion

    //region: Channels

    /**
     * Listens to the messages of a channel.
     *
     * @param channelName the channel
     * @param type the model of the message payload (JSON)
     * @return (message name, payload) pairs, e.g. ("create", chat message)
     */
    public <T> Observable<Pair<String, T>> listenToChannel(String channelName, Class<T> type) {
        return Observable.create(emitter -> {
            if (TextUtils.isEmpty(channelName)) {
                emitter.onComplete();
                return;
            }

            final ChannelBase.MessageListener listener = message -> {
                try {
                    final T payload = parse(message.data, type);
                    if (payload != null && !emitter.isDisposed()) {
                        emitter.onNext(new Pair<>(message.name, payload));
                    }
                } catch (RuntimeException e) {
                    Timber.tag(TAG).w(e, "Unreadable message %s on %s", message.name, channelName);
                }
            };

            addSubscription(channelName, listener);
            emitter.setCancellable(() -> removeSubscription(channelName, listener));
        });
    }

    /**
     * Listens to the signed-in user's own channel (new direct messages, changed abilities and
     * permissions, notification counts), replacing the previous listener. Messages are handed on
     * off the main thread.
     */
    public synchronized void listenToMe(User currentUser, MeChannelListener listener) {
        if (meDisposable != null) {
            meDisposable.dispose();
            meDisposable = null;
        }
        if (currentUser == null || listener == null) {
            return;
        }

        final String channel = String.format(ME_CHANNEL, currentUser.getCommunityId(), currentUser.getId());
        meDisposable = listenToChannel(channel, String.class)
            .observeOn(Schedulers.io())
            .subscribe(
                pair -> listener.ablyMeMessages(pair.first, pair.second),
                e -> Timber.tag(TAG).w(e, "Stopped listening to %s", channel)
            );
    }

    /**
     * @return the number of people present in a chat, polled from the backend
     */
    public Observable<Integer> listenToPresence(String chatId) {
        if (TextUtils.isEmpty(chatId)) {
            return Observable.empty();
        }
        return Observable.interval(0, PRESENCE_INTERVAL, TimeUnit.SECONDS, Schedulers.io())
            .flatMap(tick -> chatService.presenceCount(chatId)
                .map(this::countOf)
                .onErrorResumeNext(Observable.empty()))
            .distinctUntilChanged();
    }

    /**
     * Attaches to a channel and, when wanted, enters its presence as the user.
     */
    public void enterChannel(String channelName, User user, boolean wantsPresence) {
        final AblyRealtime current = getRealtime();
        if (current == null || TextUtils.isEmpty(channelName)) {
            return;
        }

        try {
            final Channel channel = current.channels.get(channelName);
            channel.attach();
            if (wantsPresence && user != null) {
                channel.presence.enterClient(user.getId(), presenceData(user), logCompletion("enter", channelName));
            }
        } catch (AblyException e) {
            Timber.tag(TAG).w(e, "Could not enter %s", channelName);
        }
    }

    /**
     * Leaves the channel's presence (when it was entered with presence) and detaches from the
     * channel unless something still listens to it.
     */
    public void leaveChannel(String channelName, User user, boolean wantsPresence) {
        final AblyRealtime current;
        synchronized (this) {
            current = realtime;
        }
        if (current == null || TextUtils.isEmpty(channelName)) {
            return;
        }

        try {
            final Channel channel = current.channels.get(channelName);
            if (wantsPresence && user != null) {
                channel.presence.leaveClient(user.getId(), null, logCompletion("leave", channelName));
            }
            if (!hasSubscriptions(channelName)) {
                channel.detach();
            }
        } catch (AblyException e) {
            Timber.tag(TAG).w(e, "Could not leave %s", channelName);
        }
    }

    //endregion

    //region: Helpers

    private void addSubscription(String channelName, ChannelBase.MessageListener listener) {
        synchronized (subscriptions) {
            Set<ChannelBase.MessageListener> listeners = subscriptions.get(channelName);
            if (listeners == null) {
                listeners = new LinkedHashSet<>();
                subscriptions.put(channelName, listeners);
            }
            listeners.add(listener);
        }
        final AblyRealtime current;
        synchronized (this) {
            final boolean existed = realtime != null;
            current = getRealtime();
            if (!existed) {
                return;
            }
        }
        if (current != null) {
            subscribe(current, channelName, listener);
        }
    }

    private void removeSubscription(String channelName, ChannelBase.MessageListener listener) {
        synchronized (subscriptions) {
            final Set<ChannelBase.MessageListener> listeners = subscriptions.get(channelName);
            if (listeners != null) {
                listeners.remove(listener);
                if (listeners.isEmpty()) {
                    subscriptions.remove(channelName);
                }
            }
        }
        final AblyRealtime current;
        synchronized (this) {
            current = realtime;
        }
        if (current != null) {
            try {
                current.channels.get(channelName).unsubscribe(listener);
            } catch (RuntimeException e) {
                Timber.tag(TAG).w(e, "Could not unsubscribe from %s", channelName);
            }
        }
    }

    private boolean hasSubscriptions(String channelName) {
        synchronized (subscriptions) {
            return subscriptions.containsKey(channelName);
        }
    }

    private Map<String, List<ChannelBase.MessageListener>> copySubscriptions() {
        final Map<String, List<ChannelBase.MessageListener>> copy = new HashMap<>();
        synchronized (subscriptions) {
            for (Map.Entry<String, Set<ChannelBase.MessageListener>> entry : subscriptions.entrySet()) {
                copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
        }
        return copy;
    }

    private void subscribe(AblyRealtime current, String channelName, ChannelBase.MessageListener listener) {
        try {
            current.channels.get(channelName).subscribe(listener);
        } catch (AblyException e) {
            Timber.tag(TAG).w(e, "Could not subscribe to %s", channelName);
        }
    }

    private <T> T parse(Object data, Class<T> type) {
        if (data == null) {
            return null;
        }
        if (type == String.class) {
            return type.cast(asText(data));
        }
        if (data instanceof JsonElement) {
            return gson.fromJson((JsonElement) data, type);
        }
        if (type.isInstance(data)) {
            return type.cast(data);
        }
        return gson.fromJson(asText(data), type);
    }

    private String asText(Object data) {
        if (data instanceof String) {
            return (String) data;
        }
        if (data instanceof byte[]) {
            return new String((byte[]) data, UTF_8);
        }
        if (data instanceof JsonElement) {
            return data.toString();
        }
        return gson.toJson(data);
    }

    private String presenceData(User user) {
        final Map<String, String> data = new HashMap<>();
        data.put("user_id", user.getId());
        return gson.toJson(data);
    }

    private int countOf(Map<String, Integer> counts) {
        if (counts == null || counts.isEmpty()) {
            return 0;
        }
        final Integer count = counts.containsKey("count") ? counts.get("count") : counts.values().iterator().next();
        return count == null ? 0 : count;
    }

    private CompletionListener logCompletion(String action, String channelName) {
        return new CompletionListener() {
            @Override
            public void onSuccess() {
                Timber.tag(TAG).d("%s %s", action, channelName);
            }

            @Override
            public void onError(ErrorInfo reason) {
                Timber.tag(TAG).w("Could not %s %s: %s", action, channelName, reason);
            }
        };
    }

    //endregion

    /**
     * Receives the messages of the signed-in user's own channel.
     */
    public interface MeChannelListener {
        void ablyMeMessages(String eventName, String data);
    }
}
