/*
 * Drives UserSession over Robolectric's shared preferences, a new EventBus and a cache stub that
 * only counts clear calls. The tests check which order statuses count as in progress or active and
 * what reaches the tracking listener. They check when setting a profile posts a location, and what
 * clearSession wipes. setUp rebuilds the session before each test, with preference keys that the
 * clearing test then writes straight into prefs.
 */
package com.jalretor.domain.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.data.cache.CacheCallback;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.data.cache.CacheWriteCallback;
import com.jalretor.domain.event.LocationUpdateEvent;
import com.jalretor.domain.model.orders.OrderModel;
import com.jalretor.domain.model.orders.OrderStatus;
import com.jalretor.domain.model.profile.Address;
import com.jalretor.domain.model.profile.Me;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The session: order status choice, the profile's location, and clearing on logout. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {
    private SharedPreferences prefs;
    private UserSession session;
    private EventBus bus;
    /**
     * Counts calls to the stub cache's clear; clearSession is expected to call it exactly once.
     */
    private int cacheClears;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);
        bus = new EventBus();
        // Every read misses and every write is dropped, so the session cannot get an order or
        // profile back from this cache; only clear leaves a trace.
        CacheStore cache = new CacheStore() {
            @Override public void put(String key, Object obj) { }
            @Override public void putAsync(String key, Object obj, CacheWriteCallback callback) { }
            @Override public <T> T get(String key, Class<T> tClass) { return null; }
            @Override public void getAsync(String key, Class tClass, CacheCallback callback) { }
            @Override public boolean contains(String key) { return false; }
            @Override public void clear() { cacheClears++; }
        };
        // The clearing test writes prefs directly under these same key names, so its assertions
        // read those values back through the session's getters.
        session = new UserSession(prefs, new BooleanPreference(prefs, "remember"), new StringPreference(prefs, "token"),
                new StringPreference(prefs, "phone"), new IntPreference(prefs, "retry"), new StringPreference(prefs, "name"),
                new BooleanPreference(prefs, "notifications"), new BooleanPreference(prefs, "firstRun"), bus, cache);
    }

    /**
     * Orders differ only by status string; every other field is fixed, so the status alone decides
     * each result.
     */
    private static OrderModel order(String status) {
        return OrderModel.create(status, 9001L, "2016-06-01T18:05:00.000Z", "", 501L, "Blue Door", "1217", "742 Evergreen",
                39.78, -89.65, 3, "Springfield", 39.79, -89.64, null);
    }

    @Test
    public void orderInProgressUntilDeliveredAndNotForEndedOrUnknownOrders() {
        final List<OrderStatus> heard = new ArrayList<>();
        // Records each status the session hands the tracking listener, over the whole test.
        session.setTrackingListener(heard::add);
        for (String status : Arrays.asList("pending_assignment", "claimed", "pickup_completed", "delivery_in_progress")) {
            session.setOrder(order(status));
            assertTrue(status, session.isActiveOrder());
        }
        // Delivered still counts as in progress but no longer as active.
        session.setOrder(order("delivered"));
        assertTrue(session.isOrderInProgress());
        assertFalse(session.isActiveOrder());
        // Cancelled, undelivered and an unknown string each end the in-progress state.
        for (String status : Arrays.asList("cancelled", "undelivered", "what")) {
            session.setOrder(order(status));
            assertFalse(status, session.isOrderInProgress());
        }
        // Eight setOrder calls give eight statuses heard: four active, one delivered and three
        // ended. The last one, the unknown "what", arrives as UNRECOGNIZED.
        assertEquals(8, heard.size());
        assertEquals(OrderStatus.UNRECOGNIZED, heard.get(7));
    }

    /**
     * EventBus subscriber found by its public onEvent method, the naming this greenrobot EventBus
     * version looks up; every event it gets is kept in order.
     */
    public static class LocationRecorder {
        final List<LocationUpdateEvent> events = new ArrayList<>();

        public void onEvent(LocationUpdateEvent event) {
            events.add(event);
        }
    }

    @Test
    public void profilePublishesItsFirstAddressUnlessTheDeviceKnowsBetter() {
        LocationRecorder recorder = new LocationRecorder();
        bus.register(recorder);
        // Two addresses, but only one event is expected, and its latitude is the first address's.
        Me me = Me.create(5021, 3, false, Arrays.asList(Address.create(1, "home", 3, 39.78, -89.65),
                Address.create(2, "work", 3, 40.11, -88.24)));
        session.setProfile(me);
        assertEquals(1, recorder.events.size());
        assertEquals(39.78, recorder.events.get(0).location.lat(), 1e-9);

        // A sticky location already on the bus, as the device would post, makes the next
        // setProfile post nothing.
        bus.postSticky(new LocationUpdateEvent(com.jalretor.domain.model.map.LatLngModel.create(1, 2, true)));
        // The registered recorder also heard that sticky post, so it is emptied before the second
        // setProfile.
        recorder.events.clear();
        session.setProfile(me);
        assertTrue(recorder.events.isEmpty());
    }

    @Test
    public void clearingTheSessionForgetsUserOrdersAndCache() {
        // Seeds stored values under the keys setUp gave the preferences; firstRun is true here so
        // the later check can show it was changed.
        prefs.edit().putString("token", "tok").putString("phone", "12015550123").putString("name", "5021")
                .putInt("retry", 3).putBoolean("firstRun", true).apply();
        session.markRegistered();
        assertTrue(session.isRegistered());
        session.addOrderId(9001L);
        session.setOrder(order("claimed"));
        session.setProfile(Me.create(5021, 3, true, new ArrayList<Address>()));

        session.clearSession();

        assertNull(session.getToken());
        assertNull(session.getPhone());
        assertNull(session.getUserId());
        // The territory reads back as 0 after clearing, not the 3 stored.
        assertEquals(0, session.getTerritoryId());
        // Read with a default of true, so this passes only if clearSession stored false under
        // firstRun; removing the key would give true.
        assertFalse(prefs.getBoolean("firstRun", true));
        assertFalse(session.hasOrderIds());
        assertNull(session.getOrder());
        assertFalse(session.hasProfile());
        assertFalse(session.isAdmin());
        assertFalse(session.isRegistered());
        assertEquals(1, cacheClears);
    }
}
