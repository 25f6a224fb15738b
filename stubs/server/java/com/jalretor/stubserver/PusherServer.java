/*
 * Stand-in for Pusher's WebSocket service (wss://ws.pusherapp.com/app/{key}): the part of Pusher
 * protocol 5 that pusher-java-client 1.8.2 speaks (connection established, ping/pong, subscribe and
 * unsubscribe, private-channel auth check, channel events with `data` as a JSON string).
 * Any app key in the path is accepted. Part of the stand-in backend, see StubServer.
 */
package com.jalretor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.java_websocket.WebSocket;
import com.pusher.java_websocket.handshake.ClientHandshake;
import com.pusher.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class PusherServer extends WebSocketServer {
    private final String secret;
    private final Random random = new SecureRandom();
    private final Map<WebSocket, String> socketIds = new ConcurrentHashMap<>();
    private final Map<WebSocket, Set<String>> channels = new ConcurrentHashMap<>();

    PusherServer(InetSocketAddress address, String secret) {
        super(address);
        this.secret = secret;
    }

    /** The signature part of a private channel's auth, "key:signature". */
    String sign(String socketId, String channel) {
        return hmac("HmacSHA256", secret, socketId + ":" + channel);
    }

    static String hmac(String algorithm, String key, String data) {
        StringBuilder hex = new StringBuilder();
        for (byte b : mac(algorithm, key, data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    static byte[] mac(String algorithm, String key, String data) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algorithm));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends the event to every socket subscribed to the channel; data is sent as a JSON string. */
    void publish(String channel, String event, JsonObject data) {
        for (Map.Entry<WebSocket, Set<String>> e : channels.entrySet()) {
            if (e.getValue().contains(channel) && e.getKey().isOpen()) {
                send(e.getKey(), event, channel, data.toString());
            }
        }
    }

    /** Number of open sockets subscribed to the channel. */
    int subscribers(String channel) {
        int n = 0;
        for (Set<String> s : channels.values()) {
            n += s.contains(channel) ? 1 : 0;
        }
        return n;
    }

    private void send(WebSocket ws, String event, String channel, Object data) {
        JsonObject m = new JsonObject();
        m.addProperty("event", event);
        if (channel != null) {
            m.addProperty("channel", channel);
        }
        if (data instanceof JsonElement) {
            m.add("data", (JsonElement) data);
        } else {
            m.addProperty("data", (String) data);
        }
        ws.send(m.toString());
    }

    @Override
    public void onOpen(WebSocket ws, ClientHandshake handshake) {
        if (!handshake.getResourceDescriptor().startsWith("/app/")) {
            ws.close(4001, "Unknown application");
            return;
        }
        String socketId = random.nextInt(1000000000) + "." + random.nextInt(1000000000);
        socketIds.put(ws, socketId);
        channels.put(ws, ConcurrentHashMap.<String>newKeySet());
        JsonObject established = new JsonObject();
        established.addProperty("socket_id", socketId);
        established.addProperty("activity_timeout", 120);
        send(ws, "pusher:connection_established", null, established.toString());
    }

    @Override
    public void onMessage(WebSocket ws, String message) {
        JsonObject m = new JsonParser().parse(message).getAsJsonObject();
        String event = m.has("event") ? m.get("event").getAsString() : "";
        JsonElement d = m.get("data");
        JsonObject data = d == null || d.isJsonNull() ? new JsonObject()
                : d.isJsonObject() ? d.getAsJsonObject() : new JsonParser().parse(d.getAsString()).getAsJsonObject();
        Set<String> subscribed = channels.get(ws);
        if (subscribed == null) {
            return;
        }
        if (event.equals("pusher:ping")) {
            send(ws, "pusher:pong", null, "{}");
        } else if (event.equals("pusher:subscribe")) {
            String channel = data.get("channel").getAsString();
            String auth = data.has("auth") ? data.get("auth").getAsString() : "";
            if (channel.startsWith("private-")
                    && !auth.substring(auth.indexOf(':') + 1).equals(sign(socketIds.get(ws), channel))) {
                JsonObject error = new JsonObject();
                error.addProperty("message", "Invalid signature for " + channel);
                error.addProperty("code", 4009);
                send(ws, "pusher:error", null, error);
                return;
            }
            subscribed.add(channel);
            send(ws, "pusher_internal:subscription_succeeded", channel, "{}");
        } else if (event.equals("pusher:unsubscribe")) {
            subscribed.remove(data.get("channel").getAsString());
        }
    }

    @Override
    public void onClose(WebSocket ws, int code, String reason, boolean remote) {
        socketIds.remove(ws);
        channels.remove(ws);
    }

    @Override
    public void onError(WebSocket ws, Exception e) {
        if (ws != null) {
            onClose(ws, 0, String.valueOf(e), false);
        }
    }
}
