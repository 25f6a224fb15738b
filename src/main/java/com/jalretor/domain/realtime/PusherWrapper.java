package com.jalretor.domain.realtime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalretor.app.R;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.utils.Device;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one channel at a time, and unsubscribe clears it so the next subscribe creates a new one.
 * Events from either channel type reach eventListener on the main thread.
 */
public class PusherWrapper implements com.i.a.b.b_2, PusherClient {

    private final Tracker tracker;

    private com.i.a.c_2 pusher;

    private com.i.a.a.a_2 publicChannel;

    private com.i.a.a.d_2 privateChannel;

    private EventListener eventListener;

    private com.i.a.c.b_2 authorizer;

    private com.i.a.a.e_2 privateChannelListener;

    private com.i.a.a.f_2 publicChannelListener;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context context;

    private boolean isPrivate;

    public PusherWrapper(Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * The "token" header is an HMAC of the channel name with the secret from resources, so it
     * differs for each channel.
     */
    private void putAuthToken(String channel) {
        HashMap<String, String> headers = new HashMap<>();
        String secret = context.getString(R.string.pusher_token_secret);
        String token = Device.calculateRFC2104HMAC(channel, secret);
        headers.put("token", token);
        authorizer.a(headers);
    }

    private void postEvent(String channelName, String eventName, String data) {
        Runnable notifyRunnable = () -> notifyPrivateEvent(channelName, eventName, data);
        // Hops to the main looper so that EventListener always runs on the main thread.
        mainHandler.post(notifyRunnable);
    }

    @Override
    public void connect() {
        // connect and disconnect throw until initialize has run. subscribe and unsubscribe also
        // need pusher to be set by initialize.
        if (pusher == null) {
            throw new IllegalStateException("call initialize first");
        }
        pusher.a(this);
    }

    @Override
    public void initialize(Context context, String apiKey, String authEndpoint, boolean privateChannel) {
        isPrivate = privateChannel;
        this.context = context;
        // Only private mode creates an authorizer, and putAuthToken is reached only in that mode.
        if (privateChannel) {
            authorizer = new com.i.a.c.b_2(authEndpoint);
            com.i.a.d_2 options = new com.i.a.d_2().a(authorizer).a(true);
            pusher = new com.i.a.c_2(apiKey, options);
        } else {
            pusher = new com.i.a.c_2(apiKey);
        }

        publicChannelListener = (channelName, event, data) -> onChannelEvent(channelName, event, data);

        privateChannelListener = new com.i.a.a.e_2() {
            @Override
            public void a(String s) {
                h.a.a_2.a("onSubscriptionSucceeded : %s", s);
            }

            @Override
            public void a(String message, Exception e) {
                h.a.a_2.b("Authentication failure : %s", message);
            }

            @Override
            public void a(String channelName, String eventName, String data) {
                h.a.a_2.a("onEvent / private / channel:%s / eventName:%s / data:%s", channelName, eventName, data);
                postEvent(channelName, eventName, data);
            }

        };

    }

    @Override
    public void a(com.i.a.b.d_2 change) {
        h.a.a_2.a("onConnectionStateChange : %s", change.a().toString());

        // Only these two states are sent to tracker; every other state is only logged.
        if (change.a() == com.i.a.b.c_2.CONNECTED || change.a() == com.i.a.b.c_2.DISCONNECTED) {
            Map<String, String> data = new HashMap<>();
            data.put("status", change.a().toString());
            data.put("isPrivate", String.valueOf(isPrivate));
            tracker.sendEvent("Pusher Status", data);
        }

    }

    @Override
    public void unsubscribe(String channel) {
        h.a.a_2.a("unsubscribe from : %s", channel);
        pusher.c(channel);
        privateChannel = null;
        publicChannel = null;
    }

    @Override
    public void subscribe(String channel, String eventName, EventListener broadcast) {
        if (broadcast == null) {
            throw new IllegalArgumentException("listener cannot be null");
        }
        // The last listener passed is used for every event this wrapper delivers.
        eventListener = broadcast;
        String tag = this.isPrivate ? "private" : "public";
        h.a.a_2.a("%s Pusher-subscribe to : %s / %s", tag, channel, eventName);

        if (isPrivate) {
            // A channel that is already held is reused, so a second call only adds an event name
            // to it.
            if (privateChannel == null) {
                // This is set before pusher.b(channel) so the headers hold this channel's token.
                putAuthToken(channel);
                privateChannel = pusher.b(channel);
            }
            privateChannel.a(eventName, privateChannelListener);
        } else {
            if (publicChannel == null) {
                publicChannel = pusher.a(channel);
            }
            publicChannel.a(eventName, publicChannelListener);
        }
    }

    @Override
    public void a(String message, String code, Exception e) {
        // e may be null, and "no message" is used in place of its text.
        h.a.a_2.b("onError : %s / %s / %s", message, code, e == null ? "no message" : e.getMessage());
        Map<String, String> data = new HashMap<>();
        data.put("message", e == null ? "no message" : e.getMessage());
        data.put("code", code);
        data.put("isPrivate", String.valueOf(isPrivate));
        tracker.sendEvent("Pusher Error", data);
    }

    void notifyPrivateEvent(String channelName, String eventName, String data) {
        eventListener.onEvent(channelName, eventName, data);
    }

    @Override
    public void disconnect() {
        if (pusher == null) {
            throw new IllegalStateException("call initialize first");
        }
        pusher.b();
    }

    void onChannelEvent(String channelName, String eventName, String data) {
        h.a.a_2.a("onEvent / normal / channel:%s / eventName:%s / data:%s", channelName, eventName, data);
        postEvent(channelName, eventName, data);
    }

}
