/*
 * Exercises hooks the app wires up at start: the tracker fan-out to Google Analytics and
 * Crashlytics, and Mixpanel events held in a Reservoir until a first-launch flush. It also covers
 * signed Thumbor image URLs, remote features and driver photos read from the StubServer, and the
 * mock setting that answers from bundled files. Only the last two tests start a StubServer, so the
 * field may stay null and tearDown checks it. tearDown also clears both system properties so
 * neither carries into the next app start.
 */
package com.jalretor.app.tracker;

import static com.jalretor.testing.AppTestSupport.login;
import static com.jalretor.testing.AppTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.config.ZoomerRemoteConfig;
import com.jalretor.app.modules.ReleaseAppModule;
import com.jalretor.app.modules.ReleaseAppModule_ProvideImageLoaderFactory;
import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.utils.Device;
import com.jalretor.app.view.main.MainActivity;
import com.jalretor.domain.model.orders.OrderModel;
import com.jalretor.stubserver.StubServer;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.okhttp.OkHttpClient;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Trackers, remote config, image URLs, the mock API setting. */
@RunWith(RobolectricTestRunner.class)
public class AppHooksJobsTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        if (server != null) server.close();
        System.clearProperty(StubServer.PROPERTY);
        System.clearProperty(ReleaseAppModule.MOCK);
    }


    /**
     * Null while there is no session, so runUntil conditions can call it before sign-in has
     * finished.
     */
    private static OrderModel order() {
        return App.get().getSession() == null ? null : App.get().getSession().getOrder();
    }

    /** A Reservoir that shows what it buffers and the order its canal is handed the items in. */
    static class SeenReservoir extends Reservoir {
        final List<ReservoirItem> buffered = new ArrayList<>();
        final List<String> flushed = new ArrayList<>();

        /**
         * Wraps the given canal in one that logs each flushed item's name and fromLanding value
         * and then forwards it; the other two canal calls pass through unchanged.
         */
        @Override
        public boolean enable(int s, ReservoirCanal canal) {
            return super.enable(s, new ReservoirCanal() {
                public void cleanupAfterFlushing() {
                    canal.cleanupAfterFlushing();
                }

                public void flushSnapShot(ReservoirItem item) {
                    // opt returns null for a missing key, so an item without fromLanding is logged
                    // as fromLanding=null instead of throwing.
                    flushed.add(item.name + " fromLanding=" + item.params.opt("fromLanding"));
                    canal.flushSnapShot(item);
                }

                public void mixBeforeFlushing(LinkedList<ReservoirItem> items) {
                    canal.mixBeforeFlushing(items);
                }
            });
        }

        @Override
        public void send(ReservoirItem item) {
            // Every item handed to send is logged in call order before the real Reservoir handles
            // it.
            buffered.add(item);
            super.send(item);
        }
    }

    @Test
    public void trackersFanOutAndBufferTheFirstLaunch() throws Exception {
        // the app's MultiTracker: GA and Crashlytics get the event with the login state
        App.get().tracker().sendEvent("Hooks Test Event");
        boolean ga = false;
        for (Map<String, String> hit : GoogleAnalytics.getInstance(app).getHits()) {
            // OR-ed over every hit: the check passes if any one hit carries this event action
            // (&ea) together with the signed-out category (&ec).
            ga |= "Hooks Test Event".equals(hit.get("&ea")) && "Not Authenticated".equals(hit.get("&ec"));
        }
        assertTrue(ga);
        assertTrue(Crashlytics.getInstance().getLogs().toString().contains("Hooks Test Event"));

        // Mixpanel on a first launch (launch count 0): buffered with the standard properties, "App Installed" first
        IntPreference firstLaunch = new IntPreference(app.getSharedPreferences("hooks", Context.MODE_PRIVATE), "life", 0);
        SeenReservoir reservoir = new SeenReservoir();
        MixPanelTracker mixpanel = new MixPanelTracker(MixpanelAPI.getInstance(app, app.getString(R.string.mixpanel_id)),
                firstLaunch, reservoir, App.get());
        mixpanel.sendEvent("Before", TrackerUtils.wrapParam("k", "v"));
        mixpanel.sendEvent("App Installed");
        assertEquals(2, reservoir.buffered.size());
        // Item 0 is Before: its own k parameter plus the standard properties the tracker merged
        // in.
        JSONObject props = reservoir.buffered.get(0).params;
        assertEquals("v", props.get("k"));
        assertEquals("1700000404", props.get("versionCode"));
        assertEquals(false, props.get("logged"));
        assertEquals(0, props.get("processLife"));
        assertEquals("Not Authenticated", props.get("eventCategory"));

        // The flush hands App Installed to the canal ahead of the Before sent earlier, and both
        // carry fromLanding=true although neither event was sent with it.
        reservoir.runScheduledFlush();
        assertEquals("[App Installed fromLanding=true, Before fromLanding=true]", reservoir.flushed.toString());
        assertFalse(reservoir.isEnabled());
        // With the reservoir disabled by the flush, After bypasses it and the buffered count stays
        // at 2.
        mixpanel.sendEvent("After");
        assertEquals(2, reservoir.buffered.size());
    }

    @Test
    public void thumborUrlsAreSigned() throws Exception {
        String url = ReleaseAppModule_ProvideImageLoaderFactory.create(new ReleaseAppModule(), () -> app, OkHttpClient::new).get().getThumborUrl("https://cdn.food.test/p.jpg");
        // The expected path is 70% of the screen width truncated to an int, a height of 0 and
        // quality 80, then the source URL without its scheme. A 480-pixel-wide screen gives
        // 336x0/filters:quality(80)/cdn.food.test/p.jpg.
        String path = (int) (0.7F * Device.getScreenWidth(app)) + "x0/filters:quality(80)/cdn.food.test/p.jpg";
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(app.getString(R.string.thumbor_production_key).getBytes("UTF-8"), "HmacSHA1"));
        // HMAC-SHA1 of that path under the production key, Base64-encoded with the URL-safe
        // alphabet and no line breaks so it fits in one path segment.
        String sig = Base64.encodeToString(mac.doFinal(path.getBytes("UTF-8")), Base64.URL_SAFE | Base64.NO_WRAP);
        assertEquals(app.getString(R.string.thumbor_production_url) + "/" + sig + "/" + path, url);
    }

    @Test
    public void featuresAndDriverPhotoFromTheServer() throws Exception {
        server = StubServer.startForApp();
        long id = server.createOrder(5021, 501, 0, "delivery_in_progress");
        login(server, "12015550123");
        Robolectric.buildActivity(MainActivity.class).setup();
        // remote config: GET /features kept in the cache store
        runUntil(() -> {
            try {
                // Fully qualified because the simple name Reservoir in this package is the tracker
                // class that SeenReservoir extends, not the cache store.
                return com.anupcowkur.reservoir.Reservoir.contains(ZoomerRemoteConfig.KEY_ENABLED_FEATURES);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("[consumer_contact_driver]",
                com.anupcowkur.reservoir.Reservoir.get(ZoomerRemoteConfig.KEY_ENABLED_FEATURES, ArrayList.class).toString());
        // the driver photo URL of the tracked order, on the backend
        runUntil(() -> order() != null && order().id() == id);
        String photo = order().driver().photo();
        // The driver id comes from the server's own record of the order, so the expected URL does
        // not depend on which driver the server assigned.
        long driver = server.order(id, false).getAsJsonObject("driver_assigned").get("id").getAsLong();
        assertEquals(server.baseUrl() + "/api/v1/consumer/drivers/" + driver + "/photo?style=android", photo);
    }

    @Test
    public void mockSettingAnswersFromTheMockFiles() throws Exception {
        // Set before the server starts and before MainActivity is built, so it is in place when
        // the app first reads it.
        System.setProperty(ReleaseAppModule.MOCK, "true");
        server = StubServer.startForApp(); // only Pusher and images: they stay on this machine
        // Token, phone number and user id are written straight into the preferences, so the app
        // starts signed in without going through the login helper.
        app.getSharedPreferences(app.getString(R.string.shared_prefs_main), Context.MODE_PRIVATE).edit()
                .putString(app.getString(R.string.pref_string_token), "mock-token")
                .putString(app.getString(R.string.pref_string_phonenumber), "12015550123")
                .putString(app.getString(R.string.pref_string_userId), "1").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        // me.json then current.json: the tracking screen shows the mock order
        runUntil(() -> order() != null);
        // The id and restaurant name come from the mock order data; no order was created on the
        // StubServer in this test.
        assertEquals(9001L, (long) order().id());
        assertEquals("Blue Door Noodles", order().restaurantName());
        assertTrue(App.get().getSession().hasProfile());
    }
}
