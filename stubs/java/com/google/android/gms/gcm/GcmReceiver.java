// Stand-in for Google Play services' GcmReceiver (not served here): hands a received GCM
// broadcast to the app's service that declares the same action, with the same extras.
package com.google.android.gms.gcm;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class GcmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent.getAction()).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(service, 0);
        if (found == null || found.isEmpty()) return;
        if (intent.getExtras() != null) service.putExtras(intent.getExtras());
        service.setComponent(new ComponentName(found.get(0).serviceInfo.packageName, found.get(0).serviceInfo.name));
        context.startService(service);
    }
}
