// Stand-in for Google Play services' GcmListenerService (not served here): like an
// IntentService, it hands the extras of each intent that starts it, on a worker thread, to
// onMessageReceived(from, data), with "from" taken out of the data.
package com.google.android.gms.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

public abstract class GcmListenerService extends IntentService {
    public GcmListenerService() {
        super("GcmListenerService");
    }

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (intent == null) return;
        Bundle data = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        String from = data.getString("from");
        data.remove("from");
        onMessageReceived(from, data);
    }
}
