// Stand-in for the WebSocket layer of the realtime service (part of the realtime replacement, see
// RealtimeServer): the server side of one RFC 6455 connection on a plain socket: the opening
// handshake (Sec-WebSocket-Accept), text and binary messages (masked from the client, fragmented or
// whole), ping/pong and the closing handshake. No extensions and no subprotocols are agreed.
package com.pelbetra.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class WebSocket {

    private static final String ACCEPT_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final int CONTINUATION = 0x0;
    private static final int TEXT = 0x1;
    private static final int BINARY = 0x2;
    private static final int CLOSE = 0x8;
    private static final int PING = 0x9;
    private static final int PONG = 0xA;
    private static final int MAX_MESSAGE = 1 << 20;

    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;
    /** The path and query of the opening request, e.g. "/?access_token=…&format=json". */
    final String target;
    private boolean closed;

    private WebSocket(Socket socket, DataInputStream in, String target) throws IOException {
        this.socket = socket;
        this.in = in;
        this.out = socket.getOutputStream();
        this.target = target;
    }

    /**
     * Reads the opening request and answers it: 101 with the accept key for a WebSocket upgrade,
     * else 426 (and null).
     */
    static WebSocket accept(Socket socket) throws IOException {
        final DataInputStream in = new DataInputStream(socket.getInputStream());
        final String requestLine = readLine(in);
        final Map<String, String> headers = new LinkedHashMap<>();
        for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
            final int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.US), line.substring(colon + 1).trim());
            }
        }
        final String[] request = requestLine == null ? new String[0] : requestLine.split(" ");
        final String key = headers.get("sec-websocket-key");
        final OutputStream out = socket.getOutputStream();
        if (request.length < 2 || !"GET".equals(request[0]) || key == null
                || !String.valueOf(headers.get("upgrade")).toLowerCase(Locale.US).contains("websocket")) {
            out.write(("HTTP/1.1 426 Upgrade Required\r\nUpgrade: websocket\r\nConnection: close\r\n"
                    + "Content-Length: 0\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            socket.close();
            return null;
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + acceptKey(key) + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
        return new WebSocket(socket, in, request[1]);
    }

    static String acceptKey(String key) {
        try {
            final byte[] digest = MessageDigest.getInstance("SHA-1")
                    .digest((key + ACCEPT_GUID).getBytes(StandardCharsets.US_ASCII));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the next text (or binary, read as UTF-8) message; pings are answered on the way; null
     * when the peer closed the connection
     */
    String read() throws IOException {
        final ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            final int first = in.read();
            if (first < 0) {
                return null;
            }
            final int second = in.readUnsignedByte();
            final int opcode = first & 0x0F;
            long length = second & 0x7F;
            if (length == 126) {
                length = in.readUnsignedShort();
            } else if (length == 127) {
                length = in.readLong();
            }
            if (length < 0 || length + message.size() > MAX_MESSAGE) {
                close(1009, "Message too big");
                return null;
            }
            final byte[] mask = new byte[4];
            if ((second & 0x80) != 0) {
                in.readFully(mask);
            }
            final byte[] payload = new byte[(int) length];
            in.readFully(payload);
            for (int i = 0; i < payload.length; i++) {
                payload[i] ^= mask[i % 4];
            }
            switch (opcode) {
                case PING:
                    send(PONG, payload);
                    break;
                case PONG:
                    break;
                case CLOSE:
                    final int code = payload.length >= 2 ? ((payload[0] & 0xFF) << 8) | (payload[1] & 0xFF) : 1000;
                    close(code, "");
                    return null;
                case TEXT:
                case BINARY:
                case CONTINUATION:
                    message.write(payload);
                    if ((first & 0x80) != 0) {
                        return new String(message.toByteArray(), StandardCharsets.UTF_8);
                    }
                    break;
                default:
                    close(1002, "Unknown opcode");
                    return null;
            }
        }
    }

    void sendText(String text) throws IOException {
        send(TEXT, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Sends the close frame (once) and closes the socket. */
    void close(int code, String reason) {
        final byte[] text = reason.getBytes(StandardCharsets.UTF_8);
        final byte[] payload = new byte[2 + text.length];
        payload[0] = (byte) (code >> 8);
        payload[1] = (byte) code;
        System.arraycopy(text, 0, payload, 2, text.length);
        try {
            send(CLOSE, payload);
        } catch (IOException ignored) {
            // the peer is gone already
        }
        synchronized (this) {
            closed = true;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
            // nothing left to release
        }
    }

    /** Server frames go unmasked and whole (FIN set). */
    private synchronized void send(int opcode, byte[] payload) throws IOException {
        if (closed) {
            throw new IOException("closed");
        }
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else if (payload.length < 65536) {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length);
        } else {
            out.write(127);
            for (int shift = 56; shift >= 0; shift -= 8) {
                out.write((int) ((long) payload.length >> shift));
            }
        }
        out.write(payload);
        out.flush();
        if (opcode == CLOSE) {
            closed = true;
        }
    }

    private static String readLine(DataInputStream in) throws IOException {
        final ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0; b = in.read()) {
            if (b == '\n') {
                final String text = new String(line.toByteArray(), StandardCharsets.US_ASCII);
                return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
            }
            if (line.size() > 8192) {
                throw new IOException("Header line too long");
            }
            line.write(b);
        }
        return line.size() == 0 ? null : new String(line.toByteArray(), StandardCharsets.US_ASCII);
    }
}
