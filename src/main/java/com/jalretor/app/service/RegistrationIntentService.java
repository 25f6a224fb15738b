package com.jalretor.app.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;
import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.feedback.Feedback;
import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.data.DataRepository;

import java.io.IOException;

import retrofit.client.Response;
import timber.log.Timber;

public class RegistrationIntentService extends IntentService {

    private static final String[] topics = {"global"};

    DataRepository api;
    Feedback feedback;
    BooleanPreference gcmTokenSent;

    /**
     * Injection runs in the constructor, so api, feedback and gcmTokenSent are set before
     * onHandleIntent runs; they stay null while logged out.
     */
    public RegistrationIntentService() {
        super("RegIntentService");
        if (App.get().isLogged()) App.get().componentAuth().inject(this);
    }

    /**
     * Subscribes the given GCM token to every topic in {@link #topics}.
     *
     * @param token The GCM registration token.
     */
    private void subscribeToTopics(String token) throws IOException {
        for (String topic : topics) {
            GcmPubSub pubSub = GcmPubSub.getInstance(this);
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }

    /**
     * Sends the GCM registration token to the server.
     *
     * @param token              The GCM registration token.
     * @param pushStatus         The push notification status sent along with the token.
     * @return true if the server answered with a 2xx or 3xx status.
     */
    private boolean sendTokenToServer(String token, String pushStatus) {
        Response rawResponse = api.updatePushToken(token, pushStatus);
        // Example: 200 and 302 count as success; 199, 404 and 500 do not.
        return rawResponse.getStatus() >= 200 && rawResponse.getStatus() < 400;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.d("onHandleIntent");
        if (api == null) return; // logged out: the token is sent after sign-in
        // Make a call to Instance API
        try {
            synchronized ("RegIntentService") {
                InstanceID instanceID = InstanceID.getInstance(this);
                String token = instanceID.getToken(getString(R.string.gcm_senderid), "GCM", null);

                Timber.d("GCM Registration Token received");
                boolean success = sendTokenToServer(token, "allowed");
                Timber.d("sending push token to server : %s", success);

                // Feedback enabling and topic subscription happen only after the server accepted
                // the token.
                if (success) {
                    feedback.enableGcm(true, token, this);
                    // Subscribe to topic channels
                    subscribeToTopics(token);
                }

                // Remember whether the token has reached the server.
                gcmTokenSent.set(success);

            }

        } catch (Exception e) {
            Log.d("RegIntentService", "Failed to complete token refresh", e);
            // Any exception, including a failed topic subscription after the server accepted the
            // token, leaves the flag false, because the set(success) above is skipped.
            gcmTokenSent.set(false);
        }
    }
}
