/*
 * Handles incoming GCM pushes: every push is tracked, and only when a token is stored does it show
 * a notification that opens MainActivity. Pushes carrying a feedback key get a fixed feedback
 * notification; all others are treated as order status changes, which also post an OrderEvent on
 * the EventBus and build their notification text from the push payload.
 */
package com.jalretor.app.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import de.greenrobot.event.EventBus;

import com.google.android.gms.gcm.GcmListenerService;
import com.jalretor.app.App;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.app.utils.Notification;
import com.jalretor.app.utils.Notification.NotificationViewModel;
import com.jalretor.app.view.main.MainActivity;
import com.jalretor.domain.event.OrderEvent;
import com.jalretor.domain.model.orders.OrderStatus;
import com.jalretor.domain.session.LocationCache;

import timber.log.Timber;

import java.util.Map;

public class ZoomerGcmListenerService extends GcmListenerService {

    Tracker tracker;
    EventBus bus;
    LocationCache locationCache;

    /**
     * Injection runs in the constructor, so tracker, bus and locationCache are set before any
     * message arrives.
     */
    public ZoomerGcmListenerService() {
        super();
        App.get().componentApp().inject(this);
    }

    /**
     * The request code separates the PendingIntents: with FLAG_UPDATE_CURRENT, a later push of the
     * same kind replaces the extras of the earlier one instead of creating another.
     */
    private void postNotification(NotificationViewModel notificationViewModel, int requestCode, Bundle data) {
        Intent i = new Intent(this, MainActivity.class);
        i.putExtras(data);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.showNotification(notificationViewModel, this, pendingIntent);
    }

    /**
     * Example: a push without feedback, status shipped, while logged out sends Push Received While
     * User Logged Out with feedback false and status shipped.
     */
    private void trackPush(boolean hasFeedback, String pushStatus, boolean loggedIn) {
        String eventName = "Push Received";
        if (!loggedIn) {
            eventName += " While User Logged Out";
        }

        Map<String, String> params = TrackerUtils.wrapParam("feedback", String.valueOf(hasFeedback));
        if (!hasFeedback) {
            params.put("status", pushStatus);
        }
        tracker.sendEvent(eventName, params);
    }

    private boolean hasFeedback(Bundle data) {
        return data.containsKey("feedback");
    }

    private NotificationViewModel buildNotificationModel(Bundle data) {
        Timber.d("Bundle Data : ");
        for (String key : data.keySet()) {
            Timber.d("key : %s / value : %s", key, data.getString(key));
        }

        String title = data.getString("title", "Zoomer Tracker");
        String message = data.getString("body", "Order Status Changed");
        // Title and body fall back to fixed texts; the third argument is true only when the sound
        // value is exactly carhorn.
        return new NotificationViewModel(title, message, data.getString("sound", "default").equals("carhorn"));
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        Timber.d("onMessageReceived from : %s, data : %s", from, data);

        // Status defaults to undefined when absent and goes both to tracking and, for order
        // pushes, to OrderStatus.fromString.
        String status = data.getString("status", "undefined");
        boolean hasFeedback = hasFeedback(data);
        // A stored token is treated as a logged-in user: without it the push is tracked but no
        // notification is shown.
        boolean loggedIn = locationCache.getStoredToken().isPresent();

        trackPush(hasFeedback, status, loggedIn);

        if (loggedIn) {
            int requestCode;
            NotificationViewModel notificationViewModel;
            Bundle args = new Bundle();

            // Example: a feedback push uses request code 1 and extras feedback=true; an order push
            // uses 0 and extras gcm=true plus its status. Only these extras reach MainActivity,
            // not the original payload.
            if (hasFeedback) { // feedback message
                requestCode = 1;
                notificationViewModel = new NotificationViewModel("Zoomer Feedback", "You have unread messages", false);
                args.putBoolean("feedback", true);
            } else { // order status change
                requestCode = 0;
                notificationViewModel = buildNotificationModel(data);
                args.putBoolean("gcm", true);
                args.putString("status", status);
                // The order event is posted before the notification, and only for order pushes
                // with a stored token.
                bus.post(new OrderEvent(OrderStatus.fromString(status)));
            }

            postNotification(notificationViewModel, requestCode, args);
        }
    }
}
