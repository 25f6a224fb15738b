/*
 * Adapts the Pusher client library to PusherClient for either public or private channels, the mode
 * being fixed by each initialize call. initialize must run before connect, disconnect or
 * subscribe, since it builds the Pusher instance and both channel listeners, plus, in private
 * mode, an HTTP authorizer whose token header putAuthToken fills per channel. Events from either
 * channel are logged, posted to the main looper and handed to the EventListener last passed to
 * subscribe. Connected and disconnected states, and every error, are reported to the Tracker.
 */
package com.jalretor.domain.realtime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.SubscriptionEventListener;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpAuthorizer;
import com.jalretor.app.R;
import com.jalretor.app.modules.Backend;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.utils.Device;

import java.util.HashMap;
import java.util.Map;
import timber.log.Timber;

public class PusherWrapper implements ConnectionEventListener, PusherClient {

    private final Tracker tracker;

    /**
     * Null until initialize; connect and disconnect throw IllegalStateException while it is.
     */
    private Pusher pusher;

    /**
     * Channel held in each mode; subscribe creates one only when the field is null, and
     * unsubscribe clears both.
     */
    private Channel publicChannel;

    private PrivateChannel privateChannel;

    /**
     * One listener for every bound event: each subscribe call replaces it, so the latest listener
     * receives all channels' events.
     */
    private EventListener eventListener;

    private HttpAuthorizer authorizer;

    private PrivateChannelEventListener privateChannelListener;

    private SubscriptionEventListener publicChannelListener;

    /**
     * Bound to the main looper so listener callbacks run on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context context;

    private boolean isPrivate;

    public PusherWrapper(Tracker tracker) {
        this.tracker = tracker;
    }

    private void putAuthToken(String channel) {
        HashMap<String, String> headers = new HashMap<>();
        String secret = context.getString(R.string.pusher_token_secret);
        // The token is an HMAC of the channel name keyed by a resource string, so each private
        // channel needs its own header before subscribing; setHeaders replaces the previous
        // channel's token.
        String token = Device.calculateRFC2104HMAC(channel, secret);
        headers.put("token", token);
        authorizer.setHeaders(headers);
    }

    private void postEvent(String channelName, String eventName, String data) {
        Runnable notifyRunnable = () -> notifyPrivateEvent(channelName, eventName, data);
        // Delivery moves to the main thread whatever thread the library callback came from.
        mainHandler.post(notifyRunnable);
    }

    @Override
    public void connect() {
        if (pusher == null) {
            throw new IllegalStateException("call initialize first");
        }
        pusher.connect(this);
    }

    @Override
    public void initialize(Context context, String apiKey, String authEndpoint, boolean privateChannel) {
        isPrivate = privateChannel;
        this.context = context;
        if (privateChannel) {
            authorizer = new HttpAuthorizer(authEndpoint);
            // Private channels are authorized through the endpoint and use an encrypted
            // connection; in both branches the options pass through Backend.pusher before the
            // client is built.
            PusherOptions options = new PusherOptions().setAuthorizer(authorizer).setEncrypted(true);
            pusher = new Pusher(apiKey, Backend.pusher(options));
        } else {
            pusher = new Pusher(apiKey, Backend.pusher(new PusherOptions()));
        }

        // Public events come through onChannelEvent and private ones through the anonymous
        // listener below; both end in postEvent.
        publicChannelListener = (channelName, event, data) -> onChannelEvent(channelName, event, data);

        privateChannelListener = new PrivateChannelEventListener() {
            @Override
            public void onSubscriptionSucceeded(String s) {
                Timber.d("onSubscriptionSucceeded : %s", s);
            }

            @Override
            public void onAuthenticationFailure(String message, Exception e) {
                Timber.e("Authentication failure : %s", message);
            }

            @Override
            public void onEvent(String channelName, String eventName, String data) {
                Timber.d("onEvent / private / channel:%s / eventName:%s / data:%s", channelName, eventName, data);
                postEvent(channelName, eventName, data);
            }

        };

    }

    @Override
    public void onConnectionStateChange(ConnectionStateChange change) {
        Timber.d("onConnectionStateChange : %s", change.getCurrentState().toString());

        // Only these two states go to the tracker; intermediate states such as connecting are just
        // logged.
        if (change.getCurrentState() == ConnectionState.CONNECTED || change.getCurrentState() == ConnectionState.DISCONNECTED) {
            Map<String, String> data = new HashMap<>();
            data.put("status", change.getCurrentState().toString());
            data.put("isPrivate", String.valueOf(isPrivate));
            tracker.sendEvent("Pusher Status", data);
        }

    }

    @Override
    public void unsubscribe(String channel) {
        Timber.d("unsubscribe from : %s", channel);
        pusher.unsubscribe(channel);
        // Both held channels are dropped whichever mode is active, so the next subscribe creates a
        // fresh channel.
        privateChannel = null;
        publicChannel = null;
    }

    @Override
    public void subscribe(String channel, String eventName, EventListener broadcast) {
        if (broadcast == null) {
            throw new IllegalArgumentException("listener cannot be null");
        }
        eventListener = broadcast;
        String tag = this.isPrivate ? "private" : "public";
        Timber.d("%s Pusher-subscribe to : %s / %s", tag, channel, eventName);

        // While a channel is held, further calls only bind more event names to it, and the channel
        // argument is used only when none is held; for example, three events on one channel take
        // one subscription and three binds.
        if (isPrivate) {
            if (privateChannel == null) {
                // This is set before pusher.subscribePrivate(channel) so the headers hold this channel's token.
                putAuthToken(channel);
                privateChannel = pusher.subscribePrivate(channel);
            }
            privateChannel.bind(eventName, privateChannelListener);
        } else {
            if (publicChannel == null) {
                publicChannel = pusher.subscribe(channel);
            }
            publicChannel.bind(eventName, publicChannelListener);
        }
    }

    @Override
    public void onError(String message, String code, Exception e) {
        Timber.e("onError : %s / %s / %s", message, code, e == null ? "no message" : e.getMessage());
        Map<String, String> data = new HashMap<>();
        // The exception's message is recorded, not the message argument; a null exception records
        // "no message".
        data.put("message", e == null ? "no message" : e.getMessage());
        data.put("code", code);
        data.put("isPrivate", String.valueOf(isPrivate));
        tracker.sendEvent("Pusher Error", data);
    }

    void notifyPrivateEvent(String channelName, String eventName, String data) {
        // Reached from both the public and the private path via postEvent, always on the main
        // thread.
        eventListener.onEvent(channelName, eventName, data);
    }

    @Override
    public void disconnect() {
        if (pusher == null) {
            throw new IllegalStateException("call initialize first");
        }
        pusher.disconnect();
    }

    void onChannelEvent(String channelName, String eventName, String data) {
        Timber.d("onEvent / normal / channel:%s / eventName:%s / data:%s", channelName, eventName, data);
        postEvent(channelName, eventName, data);
    }

}
