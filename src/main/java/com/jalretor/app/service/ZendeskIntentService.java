/*
 * Registers or unregisters the device's GCM token for push with the Zendesk SDK, on the
 * IntentService's background thread. The intent's boolean extra picks the direction and an
 * optional string extra carries the token; if the token is missing it is fetched from InstanceID
 * first. Results arrive only through SDK callbacks, which just log them.
 */
package com.jalretor.app.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.iid.InstanceID;
import com.zendesk.sdk.model.push.PushRegistrationResponse;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;
import com.jalretor.app.R;

import timber.log.Timber;

public class ZendeskIntentService extends IntentService {
    public ZendeskIntentService() {
        super("ZendeskIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.d("onHandleIntent");
        // A missing ARG_REGISTER extra means false, so such an intent unregisters.
        boolean register = intent.getBooleanExtra("ARG_REGISTER", false);
        String token = intent.getStringExtra("ARG_TOKEN");
        try {
            // String literals are interned, so every block in the process that locks this literal
            // shares one lock.
            synchronized ("ZendeskIntentService") {
                if (token == null) {
                    // getToken blocks and may throw IOException; any exception from here on ends
                    // up in the catch below.
                    token = InstanceID.getInstance(this)
                            .getToken(getString(R.string.gcm_senderid), "GCM", null);
                    Timber.d("gcm token not found in args");
                }
                Timber.d("sedning (register = %s) gcm token to zendesk", register);
                if (register) {
                    ZendeskConfig.INSTANCE.enablePushWithIdentifier(token, new ZendeskCallback<PushRegistrationResponse>() {
                        @Override
                        public void onSuccess(PushRegistrationResponse response) {
                            Timber.d("Gcm Token registered at Zendesk successfully");
                        }

                        @Override
                        public void onError(ErrorResponse errorResponse) {
                            Timber.d("Problems registering gcm token at zendesk : \n" + errorResponse.getResponseBody());
                        }
                    });
                } else {
                    // disablePush needs an identifier argument, so the device token is passed
                    ZendeskConfig.INSTANCE.disablePush(token, new ZendeskCallback<Void>() {
                        @Override
                        public void onSuccess(Void response) {
                            Timber.d("Gcm Token unregistering at Zendesk is successful");
                        }

                        @Override
                        public void onError(ErrorResponse errorResponse) {
                            Timber.d("Problems unregistering gcm token at zendesk : \n" + errorResponse.getResponseBody());
                        }
                    });
                }
            }

        } catch (Exception e) {
            // Only the message is logged; the failure is not reported to the caller or retried.
            Timber.d("Failed to register|unregister gcm token from Zendesk : %s", e.getMessage());
        }
    }
}
