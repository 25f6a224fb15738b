/*
 * Drives the Track tab end to end: setUp starts a StubServer and saves a login, and each test
 * creates orders on the server before start() builds MainActivity. The tests then change order
 * statuses and driver positions on the server and wait for the status line, map markers, window
 * flags and the server's channel subscriber counts to follow. text, marker, markers and
 * keepsScreenOn read the screen, waitForLine1 waits with a readable failure, touch and tap feed
 * gestures to the map, and field reaches private tracker state by reflection. controller and
 * paused are shared with tearDown, which pauses, stops and destroys only an activity that was
 * started and is not already paused.
 */
package com.jalretor.app.view.main.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretor.app.R;
import com.jalretor.app.view.main.MainActivity;
import com.jalretor.stubserver.StubServer;
import com.jalretor.testing.AppTestSupport;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.overlay.ItemizedIconOverlay;
import com.mapbox.mapboxsdk.overlay.Marker;
import com.mapbox.mapboxsdk.views.MapView;


import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Track tab from the app's start: MainActivity with a signed-in diner, orders made and moved on the
 * stand-in server, their events arriving over its Pusher channels.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobsTest {
    /**
     * The user id passed to createOrder; the phone number logged in by setUp is the one
     * SignupFlowTest sees sign in as user 5021.
     */
    private static final long USER = 5021;
    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * True while a test leaves the activity paused, so tearDown skips its pause-stop-destroy
     * chain.
     */
    private boolean paused;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
        AppTestSupport.login(server, "12015550123");
    }

    @After
    public void tearDown() throws Exception {
        // controller is still null when a test fails before start().
        if (controller != null && !paused) {
            controller.pause().stop().destroy();
        }
        server.close();
    }


    private void start() {
        // setup() takes the activity through create, start and resume, so the tracking fragment
        // begins loading the order straight away.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Formats the resource with the given args before comparing, e.g.
     * tracking_order_undeliverable_main with "Hawthorne Taqueria" yields the exact line expected
     * on screen.
     */
    private void waitForLine1(int res, Object... args) {
        String want = String.format(activity.getString(res), args);
        try {
            AppTestSupport.runUntil(() -> text(R.id.statusview_line1).equals(want));
        } catch (AssertionError e) {
            throw new AssertionError("status is '" + text(R.id.statusview_line1) + "', not '" + want + "'");
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce lets the next click through
    }

    private MapView map() {
        return activity.findViewById(R.id.main_mapview);
    }

    /**
     * Returns the first marker with that title, or null when there is none, so callers can poll
     * for a marker to appear.
     */
    private Marker marker(String title) {
        List<Marker> found = markers(title);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Walks every itemized overlay of the map and keeps each item whose title matches exactly; an
     * empty list means none matched.
     */
    private List<Marker> markers(String title) {
        List<Marker> found = new ArrayList<>();
        for (ItemizedIconOverlay overlay : map().getItemizedOverlays()) {
            for (int i = 0; i < overlay.size(); i++) {
                // Every overlay item is taken to be a Marker; another item type would throw
                // ClassCastException here.
                Marker m = (Marker) overlay.getItem(i);
                if (title.equals(m.getTitle())) {
                    found.add(m);
                }
            }
        }
        return found;
    }

    private boolean keepsScreenOn() {
        // Tests the keep-screen-on bit in the window's layout flags, which is what the app sets
        // and clears.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void tracksAnOrderThroughItsStatusesAndItsDriver() throws Exception {
        long id = server.createOrder(USER, 501, 0, "claimed");
        start();
        waitForLine1(R.string.tracking_order_preparing);
        // the keep-screen-on prompt comes with the first order; yes keeps the screen on while it is active
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_keepscreen_body),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The flag is applied asynchronously after the positive button, so it is polled.
        AppTestSupport.runUntil(this::keepsScreenOn);
        String eta = text(R.id.zoomer_eta_text);
        // (?s) lets . match line breaks, so the ETA text passes with 34 or 35 before MINS wherever
        // they fall in it.
        assertTrue(eta, eta.matches("(?s).*3[45].*MINS.*"));

        // order events on order_<id> reload the order
        AppTestSupport.runUntil(() -> server.subscribers("order_" + id) == 1);
        server.setStatus(id, "pickup_completed");
        // pickup_completed shows the multi line and delivery_in_progress the delivering line,
        // whose detail names the driver and the restaurant.
        waitForLine1(R.string.tracking_order_multi_main);
        server.setStatus(id, "delivery_in_progress");
        waitForLine1(R.string.tracking_order_delivering_main);
        assertEquals(String.format(activity.getString(R.string.tracking_order_delivering_detail), "Jo", "Blue Door Noodles"),
                text(R.id.statusview_line2));
        ImageView progress = activity.findViewById(R.id.main_progress);
        AppTestSupport.runUntil(() -> !(progress.getDrawable() instanceof GradientDrawable)); // the driver's photo

        // the driver's location on private-geo-order-<id> (auth through /pusher/auth) moves the car
        AppTestSupport.runUntil(() -> server.subscribers("private-geo-order-" + id) == 1);
        server.moveDriver(id, 45.5160, -122.6800, 90);
        AppTestSupport.runUntil(() -> marker("Your Food") != null);
        // Latitude is compared within 1e-6 because the marker's point is a double taken from the
        // event.
        assertEquals(45.5160, marker("Your Food").getPoint().getLatitude(), 1e-6);
        // A single marker titled "Your Food" shows the driver's car; the second move must update
        // it, not add another.
        assertEquals(1, markers("Your Food").size());
        server.moveDriver(id, 45.5155, -122.6795, 120);
        // The second position moves the same marker to 45.5155.
        AppTestSupport.runUntil(() -> Math.abs(marker("Your Food").getPoint().getLatitude() - 45.5155) < 1e-6);

        server.setStatus(id, "delivered");
        // Delivery switches to the rating prompt, clears keep-screen-on and ends both
        // subscriptions for the order.
        waitForLine1(R.string.tracking_rating_thumbs_line1);
        AppTestSupport.runUntil(() -> !keepsScreenOn());
        AppTestSupport.runUntil(() -> server.subscribers("order_" + id) == 0 && server.subscribers("private-geo-order-" + id) == 0);
    }

    @Test
    public void ratesTheDelivery() throws Exception {
        // An order created as delivered skips tracking and opens on the rating prompt.
        server.createOrder(USER, 502, 0, "delivered");
        start();
        waitForLine1(R.string.tracking_rating_thumbs_line1);
        // thumbs up, then yes: the store page
        click(R.id.buttonThumbsUp);
        waitForLine1(R.string.tracking_rating_positive_line1);
        click(R.id.buttonRatingYes);
        Intent store = shadowOf(activity).getNextStartedActivity();
        // Thumbs up followed by yes opens the app's store page.
        assertEquals("market://details?id=com.jalretor.app", store.getDataString());
        waitForLine1(R.string.tracking_thanks_line1);

        // thumbs down, then yes: the feedback form
        click(R.id.statusview_button_reload);
        waitForLine1(R.string.tracking_rating_thumbs_line1);
        click(R.id.buttonThumbsDown);
        waitForLine1(R.string.tracking_rating_negative_line1);
        click(R.id.buttonRatingYes);
        waitForLine1(R.string.tracking_thanks_line1);
        // The feedback form is started asynchronously, after the thanks line, so its intent is
        // polled rather than read once.
        AppTestSupport.runUntil(() -> {
            Intent form = shadowOf(activity).getNextStartedActivity();
            return form != null && form.getComponent().getClassName().equals("com.zendesk.sdk.feedback.ui.ContactZendeskActivity");
        });
    }

    @Test
    public void panelButtonsAndMessagingTheDriver() throws Exception {
        long id = server.createOrder(USER, 503, 0, "delivery_in_progress");
        start();
        waitForLine1(R.string.tracking_order_delivering_main);
        click(R.id.buttonShareETA);
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The share goes through a chooser; the real share intent sits in EXTRA_INTENT and its
        // text names the restaurant.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String content = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(content, content.contains("Hawthorne Taqueria"));

        // the message reaches the driver (PUT /orders/{id}/add_driver_message)
        DialogFragment dialog = openMessageDriver();
        send(dialog, "Gate code 1234");
        AppTestSupport.runUntil(() -> statusText(dialog).equals("Message Sent"));
        assertEquals("Gate code 1234", server.driverMessages(id).get(0));
        // After a sent message the dialog closes; getDialog() is null once the fragment lets it
        // go, so either state counts.
        AppTestSupport.runUntil(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());

        // a message the server refuses (the order is no longer active) is reported as not sent
        DialogFragment second = openMessageDriver();
        server.setStatus(id, "undelivered");
        waitForLine1(R.string.tracking_order_undeliverable_main, "Hawthorne Taqueria");
        send(second, "Still coming?");
        AppTestSupport.runUntil(() -> statusText(second).equals("Message Not Sent"));
        // The server still holds only the first message.
        assertEquals(1, server.driverMessages(id).size());
        second.dismiss();

        // undeliverable: call the restaurant; close shows the newer order, and its live updates stay on it
        click(R.id.buttonCall);
        String dial = shadowOf(activity).getNextStartedActivity().getDataString();
        // Non-digits are stripped so the check passes whatever formatting the dial string uses.
        assertTrue(dial, dial.startsWith("tel:") && dial.replaceAll("\\D", "").endsWith("5035550193"));
        // The newer order exists before close, so closing the undeliverable order loads it; the
        // later status changes show its events reach the screen.
        long newer = server.createOrder(USER, 504, 0, "claimed");
        click(R.id.buttonClose);
        waitForLine1(R.string.tracking_order_preparing);
        AppTestSupport.runUntil(() -> server.subscribers("order_" + newer) == 1);
        server.setStatus(newer, "pickup_completed");
        waitForLine1(R.string.tracking_order_multi_main);
        server.setStatus(newer, "cancelled");
        // A cancellation shows the cancelled line naming the newer order's restaurant.
        waitForLine1(R.string.tracking_order_cancelled_main, "Pearl Sushi Bar");
    }

    private DialogFragment openMessageDriver() {
        click(R.id.buttonMessageDriver);
        // the dialog of an earlier message may still be leaving the fragment manager under the same tag
        AppTestSupport.runUntil(() -> messageDriverDialog() != null && messageDriverDialog().getDialog() != null
                && messageDriverDialog().getDialog().isShowing());
        DialogFragment dialog = messageDriverDialog();
        // The header names the driver of the order.
        assertEquals("Message for Jo", ((TextView) dialog.getDialog().findViewById(R.id.header)).getText().toString());
        return dialog;
    }

    private DialogFragment messageDriverDialog() {
        // The dialog is found by its fragment tag, so a second open returns whichever fragment
        // holds the tag now.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment.message.driver");
    }

    private void send(DialogFragment dialog, String message) {
        ((EditText) dialog.getDialog().findViewById(R.id.editText)).setText(message);
        dialog.getDialog().findViewById(R.id.sendButton).performClick();
    }

    /**
     * Reads the dialog's status line, which shows "Message Sent" or "Message Not Sent" once the
     * request ends.
     */
    private static String statusText(DialogFragment dialog) {
        return ((TextView) dialog.getDialog().findViewById(R.id.statusText)).getText().toString();
    }

    @Test
    public void noAnswerIsRetryableNotALogout() throws Exception {
        server.createOrder(USER, 501, 0, "claimed");
        start();
        waitForLine1(R.string.tracking_order_preparing);
        // With the server closed, the reload gets no answer at all.
        server.close();
        controller.newIntent(new Intent()); // reopening the app reloads the order
        waitForLine1(R.string.tracking_order_error_main);
        // No answer shows a retry button, keeps the activity open and keeps the saved token, so
        // the user is not logged out.
        assertEquals(activity.getString(R.string.tracking_order_error_button), text(R.id.statusview_button_reload));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.statusview_button_reload).getVisibility());
        assertFalse(activity.isFinishing());
        assertNotNull(activity.getSharedPreferences(activity.getString(R.string.shared_prefs_main), 0)
                .getString(activity.getString(R.string.pref_string_token), null));
    }

    @Test
    public void idleDisconnectAfterPauseAndMapGestures() throws Exception {
        // An order already in delivery subscribes at once, so the gestures run on a tracking
        // screen with both channels live.
        long id = server.createOrder(USER, 501, 0, "delivery_in_progress");
        start();
        waitForLine1(R.string.tracking_order_delivering_main);
        AppTestSupport.runUntil(() -> server.subscribers("order_" + id) == 1);

        // a drag hides the bubbles, a tap toggles full screen, a long press recentres
        View panel = activity.findViewById(R.id.tracking_bottom_container);
        // The diner's marker is titled with the delivery address, and its tooltip starts attached
        // to the map.
        Marker diner = marker("1120 SW 5th Ave");
        assertNotNull(diner.getToolTip(map()).getView().getParent());
        // A 40 px move 50 ms after the down counts as a drag and detaches the tooltip before the
        // finger lifts.
        touch(MotionEvent.ACTION_DOWN, 100, 100, 0);
        touch(MotionEvent.ACTION_MOVE, 100, 140, 50);
        assertNull(diner.getToolTip(map()).getView().getParent());
        touch(MotionEvent.ACTION_UP, 100, 140, 60);
        // Each tap toggles full screen, which scales the bottom panel to 0.75 and back to 1.
        tap(300, 300);
        AppTestSupport.runUntil(() -> panel.getScaleX() == 0.75f);
        tap(300, 300);
        AppTestSupport.runUntil(() -> panel.getScaleX() == 1f);
        // The map is moved far away so the recentre can be seen.
        map().setCenter(new LatLng(40.0, -100.0));
        touch(MotionEvent.ACTION_DOWN, 300, 300, 0);
        // Idling the looper for 1000 ms between down and up lets the long-press timer fire; the
        // map then returns near latitude 45.5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        touch(MotionEvent.ACTION_UP, 300, 300, 1000);
        AppTestSupport.runUntil(() -> Math.abs(map().getCenter().getLatitude() - 45.5) < 0.1);

        // a pause starts the 60 s idle timer; when it fires both channels disconnect; resuming reloads
        controller.pause();
        paused = true;
        // The timer is reached by reflection through presenter, orderTracker and idleTimer, since
        // none of them is exposed.
        Object timer = field(field(field(trackingFragment(), "presenter"), "orderTracker"), "idleTimer");
        assertTrue((Boolean) field(timer, "timerRunning"));
        ((Future<?>) field(timer, "scheduledTask")).cancel(false);
        ((Runnable) field(timer, "timeoutTask")).run(); // what its executor would run a minute later
        AppTestSupport.runUntil(() -> server.subscribers("order_" + id) == 0 && server.subscribers("private-geo-order-" + id) == 0);
        controller.resume();
        paused = false;
        // Resuming subscribes both channels again.
        AppTestSupport.runUntil(() -> server.subscribers("order_" + id) == 1 && server.subscribers("private-geo-order-" + id) == 1);
    }

    /**
     * Returns the first TrackingFragment among the activity's fragments; failing with
     * AssertionError makes a missing fragment a test failure.
     */
    private TrackingFragment trackingFragment() {
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TrackingFragment) {
                return (TrackingFragment) f;
            }
        }
        throw new AssertionError("no tracking fragment");
    }

    /**
     * Walks up from the object's class because getDeclaredField sees only fields declared on that
     * exact class; a field inherited from a superclass is found on a later pass.
     */
    private static Object field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Thrown only once every class up to Object lacks a field of that name.
        throw new NoSuchFieldException(name);
    }

    /**
     * Shared by every event of one gesture: MotionEvent needs the same down time on the down, move
     * and up events.
     */
    private long downTime;

    /**
     * at is milliseconds after the down, e.g. ACTION_MOVE with at 50 gets event time downTime +
     * 50.
     */
    private void touch(int action, float x, float y, long at) {
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        // The final 0 is the meta state: no modifier keys.
        MotionEvent e = MotionEvent.obtain(downTime, downTime + at, action, x, y, 0);
        map().dispatchTouchEvent(e);
        // Returns the event to MotionEvent's pool once the map has handled it.
        e.recycle();
    }

    /**
     * Down and up 50 ms apart make a tap; idling 500 ms afterwards lets delayed tap handling run
     * before the next gesture starts.
     */
    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y, 0);
        touch(MotionEvent.ACTION_UP, x, y, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
