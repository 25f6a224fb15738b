/*
 * Wires a real DefaultDataRepository to a FakeApi, an in-memory cache, a do-nothing tracker and a
 * private EventBus, then checks what reaches the callback and the bus. The fake answers inside
 * each call, so every assertion can read the Result right after the repository method returns. A
 * 401 arrives both as onError and as one posted event, other statuses only as onError, an
 * unmappable reply as onDataUnusable, and a non-forced restaurant request is served from the
 * cache.
 */
package com.jalretor.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.data.api.ApiException;
import com.jalretor.data.api.ResultCallback;
import com.jalretor.data.api.menu.DistrictRestaurants;
import com.jalretor.data.api.order.OrderModel2;
import com.jalretor.data.cache.InMemoryCache;
import com.jalretor.data.mapper.ModelMapper;
import com.jalretor.data.support.PhotoUrlBuilder;
import com.jalretor.domain.event.ApiResponseEvent;

import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The repository: a 401 becomes the logout event, other failures plain errors, lists are cached. */
@RunWith(RobolectricTestRunner.class)
public class DefaultDataRepositoryTest {
    /**
     * greenrobot EventBus finds subscriber methods by the public name onEvent, so this class and
     * its method stay public; every event is kept in arrival order.
     */
    public static class Recorder {
        public final List<ApiResponseEvent> events = new ArrayList<>();

        public void onEvent(ApiResponseEvent event) {
            events.add(event);
        }
    }

    /**
     * Records whichever callback fires; a field left null means that callback was not called.
     */
    static class Result<T> implements ResultCallback<T> {
        T data;
        String unusable;
        ApiException error;

        @Override public void onSuccess(T data) { this.data = data; }
        @Override public void onDataUnusable(String message) { unusable = message; }
        @Override public void onError(ApiException e) { error = e; }
    }

    /**
     * One restaurant with a name, so the first restaurant request has something to check.
     */
    static final String DISTRICT = "{\"district_id\": 12, \"menus_enabled\": true, \"restaurants\": [{\"id\": 501,"
            + " \"platform_restaurant_id\": 70501, \"name\": \"Blue Door\", \"phone_number\": \"1217\","
            + " \"address_1\": \"100 Main St\", \"latitude\": 39.799, \"longitude\": -89.644}]}";

    private final FakeApi api = new FakeApi();
    private final Recorder recorder = new Recorder();
    private DefaultDataRepository repository;

    @Before
    public void setUp() {
        // A fresh bus holds only the recorder, so events posted in other tests cannot be counted
        // here.
        EventBus bus = new EventBus();
        bus.register(recorder);
        repository = new DefaultDataRepository(api.service(), new InMemoryCache(), FakeApi.noop(Tracker.class), bus,
                new ModelMapper(new PhotoUrlBuilder("https://app.service.example/api/v1/consumer")));
    }

    @Test
    public void unauthorizedPostsLogoutEventAndReportsError() {
        api.fail("getCurrentOrders", 401);
        Result<List<com.jalretor.domain.model.orders.OrderModel>> result = new Result<>();
        repository.getCurrentOrders(result);
        assertEquals(401, result.error.statusCode);
        assertEquals(1, recorder.events.size());
        // assertSame shows the event carries the very exception given to the callback.
        assertSame(result.error, recorder.events.get(0).exception);
    }

    @Test
    public void otherFailuresAndNoAnswerAreErrorsWithoutLogout() {
        // getProfile fails with 500 and getMenuItems with status 0; neither may post the logout
        // event.
        api.fail("getProfile", 500).fail("getMenuItems", 0);
        Result<com.jalretor.domain.model.profile.Me> me = new Result<>();
        repository.getMe(me);
        Result<List<com.jalretor.domain.model.restaurant.MenuCategoryModel>> menu = new Result<>();
        repository.getMenuCategories(501, menu);
        assertEquals(500, me.error.statusCode);
        assertEquals(0, menu.error.statusCode);
        assertEquals(0, recorder.events.size());
    }

    @Test
    public void unmappableOrdersAreReportedUnusable() {
        // The order lacks the restaurant an order must carry, so Gson parses it but mapping fails
        // and the repository answers with onDataUnusable instead of onError.
        api.answer("getCurrentOrders", "[{\"id\": 1, \"status\": \"claimed\"}]", new TypeToken<List<OrderModel2>>() {}.getType());
        Result<List<com.jalretor.domain.model.orders.OrderModel>> result = new Result<>();
        repository.getCurrentOrders(result);
        assertNotNull(result.unusable);
        assertEquals(null, result.data);
    }

    @Test
    public void restaurantsAreServedFromMemoryUnlessForced() {
        api.answer("getRestaurants", DISTRICT, DistrictRestaurants.class);
        Result<com.jalretor.domain.model.restaurant.MenuRestaurantListModel> first = new Result<>();
        repository.getRestaurants(39.8, -89.6, false, first);
        assertEquals("Blue Door", first.data.restaurants().get(0).name());

        // Reprogrammed after the first call: if the next non-forced request reached the api it
        // would now fail.
        api.fail("getRestaurants", 500);
        Result<com.jalretor.domain.model.restaurant.MenuRestaurantListModel> cached = new Result<>();
        repository.getRestaurants(39.8, -89.6, false, cached);
        // Same object, so the cached list is handed back, not rebuilt.
        assertSame(first.data, cached.data);
        Result<com.jalretor.domain.model.restaurant.MenuRestaurantListModel> forced = new Result<>();
        repository.getRestaurants(39.8, -89.6, true, forced);
        assertEquals(500, forced.error.statusCode);
        // Two api calls, the first and the forced one; the cached request made none. The map holds
        // Integer, hence Integer.valueOf.
        assertEquals(Integer.valueOf(2), api.calls.get("getRestaurants"));
    }
}
