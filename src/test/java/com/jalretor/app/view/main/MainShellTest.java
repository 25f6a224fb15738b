/*
 * Runs MainActivity end to end against a StubServer that is started and closed around each test,
 * with a sign-in through AppTestSupport.login first. Tests build the activity with start() and
 * keep its controller for later intents and teardown. They poll with runUntil because loading,
 * fragment changes and toasts finish asynchronously. Small readers back those polls: the status
 * line, a fragment by type, a bottom-bar tab, Google Analytics hits, toast text in any added
 * window, the stored token and a map marker by title.
 */
package com.jalretor.app.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.anupcowkur.reservoir.Reservoir;
import com.github.johnpersano.supertoasts.SuperToast;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.config.ZoomerRemoteConfig;
import com.jalretor.app.service.RegistrationIntentService;
import com.jalretor.app.view.main.restaurant.RestaurantListFragment;
import com.jalretor.app.view.main.settings.AdminSettingsActivity;
import com.jalretor.app.view.main.settings.SettingsFragment;
import com.jalretor.app.view.main.tracking.TrackingFragment;
import com.jalretor.app.view.signup.SignupActivity;
import com.jalretor.stubserver.StubServer;
import com.jalretor.testing.AppTestSupport;
import com.mapbox.mapboxsdk.overlay.ItemizedIconOverlay;
import com.mapbox.mapboxsdk.overlay.Marker;
import com.mapbox.mapboxsdk.views.MapView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The main shell: MainActivity from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    /**
     * ADMIN is the number signed in where a long press must open admin settings; DINER is used by
     * the other tests.
     */
    private static final String DINER = "12015550123";
    private static final String ADMIN = "15035550142";
    private StubServer server;
    /**
     * Kept so tests can deliver new intents to the live activity and destroy it before starting a
     * second one.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
        app = RuntimeEnvironment.getApplication();
        SuperToast.cancelAllSuperToasts(); // its queue lives in the process: an earlier test's toast would hold it
    }

    @After
    public void tearDown() {
        server.close();
    }


    /**
     * setup() takes the activity through create, start and resume to a visible state before
     * returning; each call replaces both controller and activity.
     */
    private void start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    /**
     * The status view's first line; tests poll it until it equals an expected string resource.
     */
    private String line1() {
        return ((TextView) activity.findViewById(R.id.statusview_line1)).getText().toString();
    }

    /**
     * Returns the first fragment of the type among those the support manager holds, shown or
     * hidden, and fails the test when there is none.
     */
    private Fragment fragment(Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Tab views are the children of the bottom bar's item container in order; in these tests 0
     * opens the restaurant list and 2 opens settings.
     */
    private View tab(int position) {
        return ((ViewGroup) activity.findViewById(R.id.bb_bottom_bar_item_container)).getChildAt(position);
    }

    /**
     * Matches the action against every value of every hit, not only the action field, so a screen
     * name or category equal to it also counts.
     */
    private boolean hit(String action) {
        for (Map<String, String> hit : GoogleAnalytics.getInstance(app).getHits()) {
            if (hit.containsValue(action)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks through every view the shadow window manager saw added, searching each one recursively
     * for a TextView with exactly this text.
     */
    private boolean toastShown(String text) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (contains(v, text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(View v, String text) {
        // contentEquals compares the string with any CharSequence, so styled text still matches
        // character for character.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (contains(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private String token() {
        // Mode 0 is MODE_PRIVATE; a null result means no token is stored, which the logout test
        // reads as signed out.
        SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.shared_prefs_main), 0);
        return prefs.getString(app.getString(R.string.pref_string_token), null);
    }

    @Test
    public void signedInShowsTheMapAndTabsAndAdminSettingsOnLongPress() throws Exception {
        AppTestSupport.login(server, ADMIN);
        start(new Intent());
        // session, remote config, push registration, map and three tabs (Track first)
        assertEquals(RegistrationIntentService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        AppTestSupport.runUntil(() -> {
            try {
                return Reservoir.contains(ZoomerRemoteConfig.KEY_ENABLED_FEATURES);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(((App) app).isLogged());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_mapview).getVisibility());
        // the tab bar is as tall as its tabs, at the bottom of the screen, the Track panel's button above it
        View bar = activity.getBottomBar();
        // Waits until the bar has no vertical offset, so the positions checked below are its
        // resting ones.
        AppTestSupport.runUntil(() -> bar.getTranslationY() == 0);
        assertEquals(tab(0).getHeight(), bar.getHeight());
        // The bar's bottom edge equals the content area's height, which puts it at the bottom of
        // the screen.
        assertEquals(activity.findViewById(R.id.contentMain).getHeight(), bar.getBottom());
        View reload = activity.findViewById(R.id.statusview_button_reload); // "Check again"
        int[] at = new int[2];
        reload.getLocationInWindow(at);
        // at[1] is the button's top in window coordinates, so its bottom must not reach below the
        // bar's top.
        assertTrue(reload.isShown() && at[1] + reload.getHeight() <= bar.getTop());
        assertEquals(3, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RestaurantListFragment || f instanceof TrackingFragment || f instanceof SettingsFragment).count());
        assertFalse(fragment(TrackingFragment.class).isHidden());
        assertTrue(fragment(RestaurantListFragment.class).isHidden());

        // tabs show and hide the fragments
        tab(0).performClick();
        // Fragment transactions commit asynchronously, so each tab click is followed by a poll
        // before the other fragment is checked.
        AppTestSupport.runUntil(() -> !fragment(RestaurantListFragment.class).isHidden());
        assertTrue(fragment(TrackingFragment.class).isHidden());
        tab(2).performClick();
        AppTestSupport.runUntil(() -> !fragment(SettingsFragment.class).isHidden());
        assertTrue(fragment(RestaurantListFragment.class).isHidden());
        assertTrue(hit("Show Screen Settings"));

        // a long press on Options opens admin settings for an admin
        assertTrue(tab(2).performLongClick());
        assertEquals(AdminSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void connectivityLocationAndNotificationTaps() throws Exception {
        AppTestSupport.login(server, DINER);
        // Granted before start so the activity may ask for location updates as it is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        start(new Intent());
        AppTestSupport.runUntil(() -> line1().equals(activity.getString(R.string.tracking_order_noorder_opps)));

        // a location update while main is visible shows "You" on the map when there are no orders
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.5231);
        here.setLongitude(-122.6765);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(here);
        // Polls until a marker titled You exists and lies within 1e-6 degrees of the simulated
        // latitude.
        AppTestSupport.runUntil(() -> marker("You") != null && Math.abs(marker("You").getPoint().getLatitude() - 45.5231) < 1e-6);

        // losing and regaining the connection
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected first, then disconnected, so the activity sees the connection drop instead of
        // starting out offline.
        setNetwork(cm, true);
        setNetwork(cm, false);
        AppTestSupport.runUntil(() -> toastShown("No internet"));
        AppTestSupport.runUntil(() -> line1().equals(activity.getString(R.string.tracking_order_error_main)));
        assertTrue(hit("Internet Disconnected"));
        setNetwork(cm, true);
        AppTestSupport.runUntil(() -> toastShown("Internet ok"));

        // notification taps
        controller.newIntent(new Intent().putExtra("gcm", true).putExtra("status", "delivered"));
        assertTrue(hit("Notification Clicked"));
        AppTestSupport.runUntil(() -> line1().equals(activity.getString(R.string.tracking_order_noorder_opps)));
        controller.newIntent(new Intent().putExtra("feedback", true));
        // A feedback tap starts the Zendesk contact screen.
        assertEquals("com.zendesk.sdk.feedback.ui.ContactZendeskActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Replaces the active network with a Wi-Fi entry in the chosen state, broadcasts
     * CONNECTIVITY_ACTION and idles the main looper, so registered receivers have run when this
     * returns.
     */
    private void setNetwork(ConnectivityManager cm, boolean connected) {
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans every itemized overlay for the first marker with this title and returns null when none
     * has it yet, which keeps it usable inside polls.
     */
    private Marker marker(String title) {
        MapView map = activity.findViewById(R.id.main_mapview);
        for (ItemizedIconOverlay overlay : map.getItemizedOverlays()) {
            for (int i = 0; i < overlay.size(); i++) {
                Marker m = (Marker) overlay.getItem(i);
                if (title.equals(m.getTitle())) {
                    return m;
                }
            }
        }
        return null;
    }

    @Test
    public void logoutByButtonAndBy401() throws Exception {
        AppTestSupport.login(server, DINER);
        // A claimed order gives the tracking screen its preparing text, which the first poll waits
        // for.
        server.createOrder(5021, 501, 0, "claimed");
        start(new Intent());
        // keep-screen-on follows the setting while an order is active
        AppTestSupport.runUntil(() -> line1().equals(activity.getString(R.string.tracking_order_preparing)));
        tab(2).performClick();
        AppTestSupport.runUntil(() -> !fragment(SettingsFragment.class).isHidden());
        activity.findViewById(R.id.buttonLogout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logout must finish the activity and clear the stored token, and then a fresh
        // MainActivity must appear among the started activities.
        assertTrue(activity.isFinishing());
        assertNull(token());
        AppTestSupport.runUntil(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
        // The first activity is destroyed before the second start so that two MainActivity
        // instances are not alive at once.
        controller.pause().stop().destroy();

        // a 401 from the server signs the user out too
        AppTestSupport.login(server, DINER);
        // The stored token is overwritten after login, so requests from the next start carry a
        // token other than the one login stored.
        app.getSharedPreferences(app.getString(R.string.shared_prefs_main), 0).edit()
                .putString(app.getString(R.string.pref_string_token), "tok_revoked").commit();
        start(new Intent());
        // The 401 alone must finish the activity, clear the token and show the signed-out toast.
        AppTestSupport.runUntil(() -> activity.isFinishing());
        assertNull(token());
        assertTrue(toastShown("You have been signed out"));
    }
}
