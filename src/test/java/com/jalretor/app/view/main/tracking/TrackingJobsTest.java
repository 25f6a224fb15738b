package com.jalretor.app.view.main.tracking;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretor.app.R;
import com.jalretor.app.view.main.MainActivity;
import com.jalretor.stubserver.StubServer;
import com.jalretor.testing.AppTestSupport;
import com.mapbox.mapboxsdk.overlay.ItemizedIconOverlay;
import com.mapbox.mapboxsdk.overlay.Marker;
import com.mapbox.mapboxsdk.views.MapView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TrackingJobsTest {
    private static final long USER = 5021;
    private StubServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server = StubServer.startForApp();
        AppTestSupport.login(server, "12015550123");
    }

    @After
    public void tearDown() {
        server.close();
    }

    static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (System.currentTimeMillis() > end) throw new AssertionError("timeout");
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void waitForLine1(int res, Object... args) {
        String want = String.format(activity.getString(res), args);
        try {
            waitFor(() -> text(R.id.statusview_line1).equals(want));
        } catch (AssertionError e) {
            throw new AssertionError("line1 is '" + text(R.id.statusview_line1) + "', not '" + want + "'");
        }
    }

    private Marker car() {
        MapView map = activity.findViewById(R.id.main_mapview);
        for (ItemizedIconOverlay o : map.getItemizedOverlays()) {
            for (int i = 0; i < o.size(); i++) {
                Marker m = (Marker) o.getItem(i);
                if ("Your Food".equals(m.getTitle())) return m;
            }
        }
        return null;
    }

    @Test
    public void trackOrderThroughItsStatuses() throws Exception {
        long id = server.createOrder(USER, 501, 0, "claimed");
        activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        waitForLine1(R.string.tracking_order_preparing);
        waitFor(() -> server.subscribers("order_" + id) > 0);
        String eta = text(R.id.zoomer_eta_text);
        assertTrue(eta, eta.contains("MINS"));

        server.setStatus(id, "pickup_completed");
        waitForLine1(R.string.tracking_order_multi_main);

        server.setStatus(id, "delivery_in_progress");
        waitForLine1(R.string.tracking_order_delivering_main);
        assertEquals(String.format(activity.getString(R.string.tracking_order_delivering_detail), "Jo", "Blue Door Noodles"),
                text(R.id.statusview_line2));
        ImageView progress = activity.findViewById(R.id.main_progress);
        waitFor(() -> !(progress.getDrawable() instanceof GradientDrawable));

        waitFor(() -> server.subscribers("private-geo-order-" + id) > 0);
        server.moveDriver(id, 45.5160, -122.6800, 90);
        waitFor(() -> car() != null);
        assertEquals(45.5160, car().getPoint().getLatitude(), 1e-6);
        server.moveDriver(id, 45.5155, -122.6795, 120);
        waitFor(() -> car() != null && Math.abs(car().getPoint().getLatitude() - 45.5155) < 1e-6);

        server.setStatus(id, "delivered");
        waitForLine1(R.string.tracking_rating_thumbs_line1);
    }
}
