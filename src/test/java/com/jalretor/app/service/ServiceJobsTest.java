package com.jalretor.app.service;

import static com.jalretor.testing.AppTestSupport.idleUntil;
import static com.jalretor.testing.AppTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;
import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.view.main.MainActivity;
import com.jalretor.domain.event.OrderEvent;
import com.jalretor.domain.model.orders.OrderStatus;
import com.jalretor.stubserver.StubServer;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Push registration, token refresh, push messages, Zendesk push and the install referrer. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    private StubServer server;
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getString(R.string.shared_prefs_main), Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty(StubServer.PROPERTY);
    }

    /** Runs the service the app asked for, as Android would: created, then started with the intent. */
    private Service runNextService() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull("no service started", intent);
        try {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private boolean gaHit(String action) {
        for (Map<String, String> hit : GoogleAnalytics.getInstance(app).getHits()) {
            if (action.equals(hit.get("&ea"))) return true;
        }
        return false;
    }

    @Test
    public void pushRegistrationFromTheAppStartAndOnTokenRefresh() throws Exception {
        long userId = login(server, "12015550123").get("user_id").getAsLong();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String token = InstanceID.getInstance(app).getToken(app.getString(R.string.gcm_senderid), "GCM", null);

        // MainActivity starts the registration: PUT /me with the token, Zendesk push on, the flag saved
        runNextService();
        idleUntil(() -> prefs.getBoolean(app.getString(R.string.pref_boolean_gcmTokenSent), false));
        assertEquals(token, server.pushToken(userId));
        assertTrue(GcmPubSub.getInstance(app).getSubscriptions().contains(token + " /topics/global"));
        // the Zendesk service it starts registers the token
        runNextService();
        idleUntil(() -> token.equals(ZendeskConfig.INSTANCE.getPushIdentifier()));

        // the main screen closed, still signed in: a refreshed token reaches the server
        main.pause().stop().destroy();
        String fresh = refreshToken();
        idleUntil(() -> fresh.equals(server.pushToken(userId)));
        assertTrue(prefs.getBoolean(app.getString(R.string.pref_boolean_gcmTokenSent), false));

        // the logout path unregisters push
        Intent off = new Intent(app, ZendeskIntentService.class).putExtra("ARG_REGISTER", false);
        Robolectric.buildService(ZendeskIntentService.class, off).create().startCommand(0, 2);
        idleUntil(() -> ZendeskConfig.INSTANCE.getPushIdentifier() == null);
    }

    /** Play services gives a new token and tells the app, which registers it; returns the new token. */
    private String refreshToken() throws Exception {
        app.getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE).edit().clear().commit();
        while (shadowOf(app).getNextStartedService() != null) {
            // services started earlier are done with
        }
        Robolectric.buildService(ZoomerIDListenerService.class).create().startCommand(0, 1);
        runNextService();
        return InstanceID.getInstance(app).getToken(app.getString(R.string.gcm_senderid), "GCM", null);
    }

    public static class OrderEvents {
        final List<OrderStatus> seen = new CopyOnWriteArrayList<>();

        public void onEvent(OrderEvent event) {
            seen.add(event.status);
        }
    }

    private Intent push(String... extras) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "12345");
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    private void receive(Intent push) {
        Robolectric.buildService(ZoomerGcmListenerService.class, push).create().startCommand(0, 1).get();
    }

    @Test
    public void pushMessagesAndReferrer() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        OrderEvents events = new OrderEvents();
        EventBus.getDefault().register(events);
        try {
            // a referrer that does not decode ("%of" is no escape) is still handed on
            app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                    .putExtra("referrer", "utm_content=50%off"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("utm_content=50%off", CampaignTrackingReceiver.getCampaign());
            // the install referrer broadcast
            app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                    .putExtra("referrer", "utm_source=landing&fromLanding=true"));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(prefs.getBoolean(app.getString(R.string.pref_string_fromLandingPage), false));
            assertTrue(gaHit("App Installed"));
            assertEquals("utm_source=landing&fromLanding=true", CampaignTrackingReceiver.getCampaign());

            // signed out: a token refresh sends nothing and does not crash
            refreshToken();
            // a push, signed out: tracked, no notification
            receive(push("status", "claimed"));
            idleUntil(() -> gaHit("Push Received While User Logged Out"));
            assertEquals(0, shadowOf(notifications).getAllNotifications().size());

            // signed in: an order push gives the notification with its extras and the order event
            long userId = login(server, "12015550123").get("user_id").getAsLong();
            receive(push("status", "delivery_in_progress", "title", "On its way", "sound", "carhorn"));
            idleUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1);
            assertNull(server.pushToken(userId));
            Notification order = shadowOf(notifications).getAllNotifications().get(0);
            assertEquals("On its way", shadowOf(order).getContentTitle().toString());
            assertNotNull(order.sound);
            Intent open = shadowOf(order.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
            assertTrue(open.getBooleanExtra("gcm", false));
            assertEquals("delivery_in_progress", open.getStringExtra("status"));
            idleUntil(() -> events.seen.size() == 1);
            assertEquals(OrderStatus.fromString("delivery_in_progress"), events.seen.get(0));

            // a feedback push: its notification (the one notification id) opens feedback; no order event
            receive(push("feedback", "1"));
            idleUntil(() -> shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent)
                    .getSavedIntent().getBooleanExtra("feedback", false));
            assertEquals("Zoomer Feedback", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle().toString());
            assertEquals(1, events.seen.size());

            // a process started for a token refresh, signed in, no screen open: the token goes out with the session
            ((App) app).onCreate(); // that process's start, which finds the sign-in in the preferences
            String fresh = refreshToken();
            idleUntil(() -> fresh.equals(server.pushToken(userId)));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
