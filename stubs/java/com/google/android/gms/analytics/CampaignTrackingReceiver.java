// Stand-in for Google Analytics' CampaignTrackingReceiver (play-services-analytics, not served
// here): keeps the install referrer it is handed.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    private static volatile String campaign;

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            campaign = referrer;
        }
    }

    /** Stand-in only, for runs to read what was kept: the last referrer received. */
    public static String getCampaign() {
        return campaign;
    }
}
