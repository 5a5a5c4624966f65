// Stand-in for the realtime service (Ably) that the app listens to through utils/realtime/AblyClient:
// the token route its authUrl calls (GET/POST api/v1/realtime/token on the backend, answered with
// token details for the caller's access token and client_id) and a realtime endpoint on its own
// port that speaks the JSON realtime protocol over WebSocket (see WebSocket): CONNECTED with
// connection details, heartbeats, AUTH, ATTACH/DETACH, MESSAGE, PRESENCE (enter/update/leave, SYNC
// on attach, leave when a connection goes), CLOSE. The backend replacement publishes what it stores
// to the channels the app listens to (Store.publish). Setting: backend.realtime.port (default the
// backend's port + 1, any free port when the backend's is 0); the app's app.ably.port points at it.
package com.pelbetra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import static com.pelbetra.backend.Store.str;

final class RealtimeServer {

    // protocol message actions and flags, as the client library numbers them
    private static final int HEARTBEAT = 0;
    private static final int ACK = 1;
    private static final int NACK = 2;
    private static final int CONNECTED = 4;
    private static final int CLOSE = 7;
    private static final int CLOSED = 8;
    private static final int ERROR = 9;
    private static final int ATTACH = 10;
    private static final int ATTACHED = 11;
    private static final int DETACH = 12;
    private static final int DETACHED = 13;
    private static final int PRESENCE = 14;
    private static final int MESSAGE = 15;
    private static final int SYNC = 16;
    private static final int AUTH = 17;
    private static final int FLAG_HAS_PRESENCE = 1;
    // presence actions
    private static final int PRESENT = 1;
    private static final int ENTER = 2;
    private static final int LEAVE = 3;

    private static final long MAX_IDLE_INTERVAL = 15000;
    private static final String BACKEND_CONNECTION = "backend";

    /** What a realtime token grants: acting as this client id until it expires. */
    private static final class Grant {
        final String clientId;
        final long expires;

        Grant(String clientId, long expires) {
            this.clientId = clientId;
            this.expires = expires;
        }
    }

    /** One client connection. */
    private final class Connection {
        final WebSocket socket;
        final String id = Store.randomToken().substring(0, 12);
        final Set<String> channels = ConcurrentHashMap.newKeySet();
        volatile String clientId;
        /** The last msgSerial the client sent: presence left on its behalf comes after it. */
        volatile long lastSerial;

        Connection(WebSocket socket) {
            this.socket = socket;
        }

        void send(JsonObject message) {
            try {
                socket.sendText(message.toString());
            } catch (IOException e) {
                socket.close(1011, "");
            }
        }
    }

    private final Store store;
    private final ServerSocket server;
    private final ScheduledExecutorService outbox;
    private final Map<String, Grant> grants = new ConcurrentHashMap<>();
    private final Set<Connection> connections = ConcurrentHashMap.newKeySet();
    /** Guarded by this: channel → attached connections, channel → member key → present member. */
    private final Map<String, Set<Connection>> attached = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> members = new HashMap<>();
    private final AtomicLong serial = new AtomicLong();

    RealtimeServer(Store store, String host, int port) throws IOException {
        this.store = store;
        this.server = new ServerSocket(port, 50, InetAddress.getByName(host));
        this.outbox = Executors.newSingleThreadScheduledExecutor(runnable -> daemon(runnable, "realtime-replacement"));
    }

    void start() {
        daemon(this::acceptLoop, "realtime-replacement-accept").start();
        outbox.scheduleAtFixedRate(() -> connections.forEach(c -> c.send(action(HEARTBEAT))),
                MAX_IDLE_INTERVAL / 2, MAX_IDLE_INTERVAL / 2, TimeUnit.MILLISECONDS);
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        outbox.shutdownNow();
        connections.forEach(c -> c.socket.close(1001, "Server stopping"));
    }

    int getPort() {
        return server.getLocalPort();
    }

    //region: Token route (on the backend's HTTP server, under its store lock)

    /**
     * GET|POST api/v1/realtime/token?client_id=…: token details for the caller. A user's access token
     * acts as that user only; a client (device) token acts as the device id it names, never a user.
     * The realtime token lives as long as the access token.
     */
    Object token(Http.Req req) {
        final Store.Token access = req.token;
        String clientId = req.field("client_id");
        if (access.userId != null) {
            if (clientId != null && !clientId.equals(access.userId)) {
                throw Http.forbidden("client_id must be the token's user");
            }
            clientId = access.userId;
        } else if (clientId != null && store.users.containsKey(clientId)) {
            throw Http.forbidden("Only the user's own access token acts as a user");
        }
        final long issued = System.currentTimeMillis();
        final long expires = access.expiresIn > 0 ? (access.createdAt + access.expiresIn) * 1000 : issued + 24 * 3600 * 1000L;
        final String token = Store.randomToken();
        grants.put(token, new Grant(clientId, expires));
        final JsonObject details = new JsonObject();
        details.addProperty("token", token);
        details.addProperty("issued", issued);
        details.addProperty("expires", expires);
        // The capability is fixed to every operation on every channel, whatever client id the
        // token is for. Ably enforces the capability a token carries; this stub never checks one,
        // so attach, publish and presence are open on any channel.
        details.addProperty("capability", "{\"*\":[\"*\"]}");
        details.addProperty("clientId", clientId);
        return details;
    }

    //endregion

    //region: Publishing (from the backend)

    /** Delivers a message (JSON data) to the connections attached to the channel. */
    void publish(String channel, String name, JsonElement data) {
        final String json = data.toString();
        outbox.execute(() -> {
            final JsonObject message = new JsonObject();
            message.addProperty("name", name);
            message.addProperty("data", json);
            message.addProperty("encoding", "json");
            final JsonArray messages = new JsonArray();
            messages.add(message);
            broadcast(channel, MESSAGE, "messages", messages, BACKEND_CONNECTION, serial.incrementAndGet());
        });
    }

    /** @return the client ids present on the channel */
    synchronized Set<String> present(String channel) {
        final Set<String> ids = new LinkedHashSet<>();
        members.getOrDefault(channel, new HashMap<>()).values().forEach(m -> ids.add(str(m, "clientId")));
        return ids;
    }

    /** @return whether a connection is attached to the channel */
    synchronized boolean isAttached(String channel) {
        return attached.containsKey(channel);
    }

    /** @return whether the client is present on any channel */
    synchronized boolean isPresent(String clientId) {
        return members.values().stream().anyMatch(m -> m.values().stream().anyMatch(p -> clientId.equals(str(p, "clientId"))));
    }

    //endregion

    //region: Connections

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                final Socket socket = server.accept();
                daemon(() -> serve(socket), "realtime-replacement-connection").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Connection connection = null;
        try {
            final WebSocket webSocket = WebSocket.accept(socket);
            if (webSocket == null) {
                return;
            }
            connection = new Connection(webSocket);
            final Map<String, List<String>> query = Http.parseUrlEncoded(
                    webSocket.target.contains("?") ? webSocket.target.substring(webSocket.target.indexOf('?') + 1) : "");
            // Only accessToken is read from the connection query. Other client options carried in
            // the query are ignored here, unlike Ably, which honours them. With echo=false, Ably
            // would hold back a connection's own messages, but broadcast still sends them back to
            // it. A resume or recover request gets a new connection instead of continuing the old
            // one.
            final String token = query.containsKey("accessToken") ? query.get("accessToken").get(0) : null;
            if (!authorize(connection, token)) {
                return;
            }
            connections.add(connection);
            for (String text = webSocket.read(); text != null; text = webSocket.read()) {
                if (!receive(connection, JsonParser.parseString(text).getAsJsonObject())) {
                    break;
                }
            }
        } catch (IOException | RuntimeException e) {
            if (connection != null) {
                connection.socket.close(1011, "");
            }
        } finally {
            if (connection != null) {
                drop(connection);
            }
        }
    }

    /** Checks the token and answers CONNECTED, or ERROR (a token error makes the client renew it). */
    private boolean authorize(Connection connection, String token) {
        final Grant grant = token == null ? null : grants.get(token);
        // Expiry is checked only when a connection opens or sends AUTH. Ably ends a connection
        // whose token runs out; this stub lets an open connection carry on past its grant's expiry
        // until the client re-authenticates.
        if (grant == null || grant.expires <= System.currentTimeMillis()
                || (connection.clientId != null && !connection.clientId.equals(grant.clientId))) {
            final JsonObject error = action(ERROR);
            error.add("error", error(grant == null ? 40140 : grant.expires <= System.currentTimeMillis() ? 40142 : 40102, 401,
                    grant == null ? "Unknown or missing token" : "Token expired or of another client"));
            connection.send(error);
            connection.socket.close(1000, "");
            return false;
        }
        connection.clientId = grant.clientId;
        final JsonObject details = new JsonObject();
        details.addProperty("clientId", grant.clientId);
        details.addProperty("connectionKey", connection.id + "!" + Store.randomToken().substring(0, 8));
        details.addProperty("serverId", "realtime-replacement");
        // This limit is only advertised. The stub accepts and relays a message of any size, where
        // Ably rejects one over the connection's maxMessageSize.
        details.addProperty("maxMessageSize", 65536);
        details.addProperty("maxIdleInterval", MAX_IDLE_INTERVAL);
        details.addProperty("connectionStateTtl", 120000);
        final JsonObject connected = action(CONNECTED);
        connected.addProperty("connectionId", connection.id);
        connected.add("connectionDetails", details);
        connection.send(connected);
        return true;
    }

    /** @return false when the connection is to end */
    private boolean receive(Connection connection, JsonObject message) {
        final String channel = str(message, "channel");
        if (message.has("msgSerial")) {
            connection.lastSerial = message.get("msgSerial").getAsLong();
        }
        switch (message.has("action") ? message.get("action").getAsInt() : -1) {
            case HEARTBEAT:
                final JsonObject heartbeat = action(HEARTBEAT);
                if (message.has("id")) {
                    heartbeat.add("id", message.get("id"));
                }
                connection.send(heartbeat);
                return true;
            case AUTH:
                final JsonObject auth = message.getAsJsonObject("auth");
                return authorize(connection, auth == null ? null : str(auth, "accessToken"));
            case ATTACH:
                attach(connection, channel);
                return true;
            case DETACH:
                detach(connection, channel);
                final JsonObject detached = action(DETACHED);
                detached.addProperty("channel", channel);
                connection.send(detached);
                return true;
            case MESSAGE:
                final JsonArray messages = message.getAsJsonArray("messages");
                for (JsonElement each : messages) {
                    if (!each.getAsJsonObject().has("clientId") && connection.clientId != null) {
                        each.getAsJsonObject().addProperty("clientId", connection.clientId);
                    }
                }
                broadcast(channel, MESSAGE, "messages", messages, connection.id, message.get("msgSerial").getAsLong());
                acknowledge(connection, message);
                return true;
            case PRESENCE:
                presence(connection, message);
                return true;
            case CLOSE:
                connection.send(action(CLOSED));
                connection.socket.close(1000, "");
                return false;
            default:
                return true;
        }
    }

    private void attach(Connection connection, String channel) {
        final JsonArray present = new JsonArray();
        synchronized (this) {
            attached.computeIfAbsent(channel, name -> new LinkedHashSet<>()).add(connection);
            connection.channels.add(channel);
            for (JsonObject member : members.getOrDefault(channel, new HashMap<>()).values()) {
                final JsonObject copy = member.deepCopy();
                copy.addProperty("action", PRESENT);
                present.add(copy);
            }
        }
        final JsonObject reply = action(ATTACHED);
        reply.addProperty("channel", channel);
        reply.addProperty("flags", present.size() > 0 ? FLAG_HAS_PRESENCE : 0);
        connection.send(reply);
        if (present.size() > 0) {
            // one page of presence: an empty cursor after the colon ends the sync
            final JsonObject sync = action(SYNC);
            sync.addProperty("channel", channel);
            sync.addProperty("channelSerial", "sync:");
            sync.add("presence", present);
            connection.send(sync);
        }
    }

    /** Enter, update, leave: the connection may only act as its own client id. */
    private void presence(Connection connection, JsonObject message) {
        final String channel = str(message, "channel");
        final JsonArray changes = message.getAsJsonArray("presence");
        final List<String> entered = new ArrayList<>();
        for (JsonElement element : changes) {
            final JsonObject change = element.getAsJsonObject();
            final String clientId = change.has("clientId") ? str(change, "clientId") : connection.clientId;
            if (clientId == null || (connection.clientId != null && !connection.clientId.equals(clientId))) {
                final JsonObject nack = action(NACK);
                nack.add("msgSerial", message.get("msgSerial"));
                nack.addProperty("count", 1);
                nack.add("error", error(40012, 400, "Presence of another client id"));
                connection.send(nack);
                return;
            }
            change.addProperty("clientId", clientId);
        }
        final long msgSerial = message.get("msgSerial").getAsLong();
        synchronized (this) {
            final Map<String, JsonObject> present = members.computeIfAbsent(channel, name -> new LinkedHashMap<>());
            for (JsonElement element : changes) {
                final JsonObject change = element.getAsJsonObject();
                final String key = connection.id + ":" + str(change, "clientId");
                if (change.get("action").getAsInt() == LEAVE) {
                    present.remove(key);
                } else {
                    if (change.get("action").getAsInt() == ENTER) {
                        entered.add(str(change, "clientId"));
                    }
                    present.put(key, change);
                }
            }
        }
        broadcast(channel, PRESENCE, "presence", changes, connection.id, msgSerial);
        acknowledge(connection, message);
        for (String clientId : entered) {
            store.presenceChanged(clientId);
        }
    }

    private void detach(Connection connection, String channel) {
        final JsonArray left = new JsonArray();
        synchronized (this) {
            connection.channels.remove(channel);
            final Set<Connection> listeners = attached.get(channel);
            if (listeners != null) {
                listeners.remove(connection);
                if (listeners.isEmpty()) {
                    attached.remove(channel);
                }
            }
            final Map<String, JsonObject> present = members.get(channel);
            if (present != null) {
                present.entrySet().removeIf(entry -> {
                    if (entry.getKey().startsWith(connection.id + ":")) {
                        final JsonObject leave = entry.getValue().deepCopy();
                        leave.addProperty("action", LEAVE);
                        left.add(leave);
                        return true;
                    }
                    return false;
                });
            }
        }
        if (left.size() > 0) {
            broadcast(channel, PRESENCE, "presence", left, connection.id, connection.lastSerial + 1);
        }
    }

    /** A connection that went: it leaves every channel's presence. */
    private void drop(Connection connection) {
        connections.remove(connection);
        for (String channel : new ArrayList<>(connection.channels)) {
            detach(connection, channel);
        }
    }

    //endregion

    //region: Frames

    /**
     * Sends MESSAGE or PRESENCE to the channel's attached connections, each item with an id
     * (connection:serial:index), connection id and timestamp as the client library expects.
     */
    private void broadcast(String channel, int action, String field, JsonArray items, String connectionId, long msgSerial) {
        final long now = System.currentTimeMillis();
        for (int i = 0; i < items.size(); i++) {
            final JsonObject item = items.get(i).getAsJsonObject();
            item.addProperty("id", connectionId + ":" + msgSerial + ":" + i);
            item.addProperty("connectionId", connectionId);
            item.addProperty("timestamp", now);
        }
        final JsonObject frame = action(action);
        frame.addProperty("channel", channel);
        frame.addProperty("id", connectionId + ":" + msgSerial);
        frame.addProperty("connectionId", connectionId);
        frame.add(field, items);
        final List<Connection> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(attached.getOrDefault(channel, new LinkedHashSet<>()));
        }
        listeners.forEach(listener -> listener.send(frame));
    }

    /** One ACK per protocol message: count is the number of protocol messages from msgSerial on. */
    private static void acknowledge(Connection connection, JsonObject message) {
        final JsonObject ack = action(ACK);
        ack.add("msgSerial", message.get("msgSerial"));
        ack.addProperty("count", 1);
        connection.send(ack);
    }

    private static JsonObject action(int action) {
        final JsonObject message = new JsonObject();
        message.addProperty("action", action);
        message.addProperty("timestamp", System.currentTimeMillis());
        return message;
    }

    private static JsonObject error(int code, int status, String text) {
        final JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("statusCode", status);
        error.addProperty("message", text);
        return error;
    }

    private static Thread daemon(Runnable runnable, String name) {
        final Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }

    //endregion
}
