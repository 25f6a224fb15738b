/*
 * Checks InMemoryCache directly and ReservoirCacheStore on the Robolectric application context
 * with the app's Gson: restaurant lists keyed by latitude and longitude, the single profile slot,
 * and how the disk store treats null writes and missing keys.
 */
package com.jalretor.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.jalretor.app.config.ZoomerRemoteConfig;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.data.DefaultDataRepository;
import com.jalretor.data.FakeApi;
import com.jalretor.data.mapper.ModelMapper;
import com.jalretor.data.support.PhotoUrlBuilder;
import com.jalretor.domain.model.profile.Address;
import com.jalretor.domain.model.profile.Me;
import com.jalretor.domain.model.restaurant.MenuRestaurantListModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantModel;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The memory cache of restaurant lists and profile, and the rules of the disk cache. */
@RunWith(RobolectricTestRunner.class)
public class CachesTest {

    @Test
    public void memoryCacheKeepsRestaurantListsPerPlaceAndTheProfile() {
        InMemoryCache cache = new InMemoryCache();
        MenuRestaurantListModel list = MenuRestaurantListModel.create(12L, true, new ArrayList<MenuRestaurantModel>());
        // The two latitudes agree through nine decimal places and share one entry; 39.78, about
        // 0.0017 away, is a separate key with nothing stored.
        cache.putRestaurants(39.78170000001, -89.65, list);
        assertSame(list, cache.getRestaurants(39.7817000009, -89.65));
        assertNull(cache.getRestaurants(39.78, -89.65));
        // Storing null for a place reads back as null, the same as never storing.
        cache.putRestaurants(1, 2, null);
        assertNull(cache.getRestaurants(1, 2));
        // A new cache has no profile until putMe.
        assertNull(cache.getMe());
        Me me = Me.create(5021, 3, false, new ArrayList<Address>());
        cache.putMe(me);
        assertSame(me, cache.getMe());
    }

    @Test
    public void diskCacheStoresNoNullAndReadsAMissAsNull() {
        // Persists through the application context, serialising with the same Gson the app builds.
        ReservoirCacheStore store = new ReservoirCacheStore(RuntimeEnvironment.getApplication(), FakeApi.GSON);
        store.put("territory", "Springfield");
        store.put("territory", null);                           // a null leaves the entry as it was
        assertEquals("Springfield", store.get("territory", String.class));
        // A null for a key never written creates no entry, so contains stays false.
        store.put("nothing", null);
        assertFalse(store.contains("nothing"));
        assertNull(store.get("nothing", String.class));         // the failed read is answered as a miss
    }

}
