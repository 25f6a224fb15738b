package com.jalretor.app.service;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class ZoomerIDListenerService extends InstanceIDListenerService {
    /**
     * Called when the InstanceID token is created or updated.
     */
    @Override
    public void onTokenRefresh() {
        // Fetch updated Instance ID token and notify our server.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        // RegistrationIntentService fetches the new token itself, so the intent carries no extras.
        startService(intent);
    }
}
