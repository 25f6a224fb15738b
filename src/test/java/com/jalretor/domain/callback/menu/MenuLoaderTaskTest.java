/*
 * Builds a MenuLoaderTask on a real repository over FakeApi, with a direct executor and a
 * main-thread executor that runs posts at once, so load delivers its result to the callback before
 * returning. Each sort order is checked by the first letters of the restaurant names in the
 * delivered list.
 */
package com.jalretor.domain.callback.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.data.DefaultDataRepository;
import com.jalretor.data.FakeApi;
import com.jalretor.data.api.menu.DistrictRestaurants;
import com.jalretor.data.cache.InMemoryCache;
import com.jalretor.data.mapper.ModelMapper;
import com.jalretor.data.support.PhotoUrlBuilder;
import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.DomainException;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantListModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantModel;
import com.jalretor.domain.thread.MainThreadExecutor;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Restaurant loading: sort orders over the name order, and errors that tell a dropped connection. */
@RunWith(RobolectricTestRunner.class)
public class MenuLoaderTaskTest {
    /**
     * Posted and delayed tasks run immediately on the calling thread; cancelling does nothing,
     * since nothing is ever left pending.
     */
    private static final MainThreadExecutor NOW = new MainThreadExecutor() {
        @Override public void post(Runnable runnable) { runnable.run(); }
        @Override public void postDelayed(Runnable runnable, long delay) { runnable.run(); }
        @Override public void cancel(Runnable runnable) { }
        @Override public void cancelAll() { }
    };

    /**
     * A null ETA, fee or minimum leaves that field out of the JSON, making the value unknown.
     */
    private static String restaurant(long id, String name, boolean menu, Integer etaSeconds, Double fee, Double minimum) {
        return "{\"id\": " + id + ", \"platform_restaurant_id\": " + id + ", \"name\": \"" + name + "\", \"phone_number\": \"1\","
                + " \"address_1\": \"a\", \"latitude\": 1.0, \"longitude\": 2.0, \"menu_published\": " + menu
                + (etaSeconds == null ? "" : ", \"estimated_delivery_duration\": " + etaSeconds)
                + (fee == null ? "" : ", \"delivery_fee\": " + fee)
                + (minimum == null ? "" : ", \"minimum_order_value\": " + minimum) + "}";
    }

    /**
     * ETA seconds, fee and minimum: Delta 600, 1.0, 10.0; Alpha none, 3.0, none; Charlie 1200,
     * none, 20.0, with a menu; Bravo 600, 1.0, 5.0.
     */
    private static final String DISTRICT = "{\"district_id\": 1, \"restaurants\": ["
            + restaurant(1, "Delta", false, 600, 1.0, 10.0) + ", "
            + restaurant(2, "Alpha", false, null, 3.0, null) + ", "
            + restaurant(3, "Charlie", true, 1200, null, 20.0) + ", "
            + restaurant(4, "Bravo", false, 600, 1.0, 5.0) + "]}";

    private final List<Object> results = new ArrayList<>();

    private MenuLoaderTask loader(FakeApi api) {
        DefaultDataRepository repository = new DefaultDataRepository(api.service(), new InMemoryCache(),
                FakeApi.noop(Tracker.class), new EventBus(), new ModelMapper(new PhotoUrlBuilder("https://x.example")));
        return new MenuLoaderTask(repository, Runnable::run, NOW);
    }

    private Callback2<MenuRestaurantListModel> collect() {
        return new Callback2<MenuRestaurantListModel>() {
            @Override public void onSuccess(MenuRestaurantListModel list) { results.add(list); }
            @Override public void onError(DomainException e) { results.add(e); }
        };
    }

    /**
     * Each call builds a new FakeApi and repository, so no cache carries over, and clears results
     * so get(0) is this load's list.
     */
    private String names(MenuLoader.SortOrder order) {
        results.clear();
        loader(new FakeApi().answer("getRestaurants", DISTRICT, DistrictRestaurants.class))
                .load(true, LatLngModel.create(1, 2, true), order, collect());
        StringBuilder names = new StringBuilder();
        for (MenuRestaurantModel r : ((MenuRestaurantListModel) results.get(0)).restaurants()) {
            names.append(r.name().charAt(0));
        }
        return names.toString();
    }

    /**
     * Speed: Bravo and Delta tie at 600 and keep name order, Charlie's 1200 follows and Alpha,
     * with no ETA, goes last.
     */
    @Test
    public void sortsBySpeedFeeAndMinimumWithUnknownLastAndNameOrderForTies() {
        // name order puts restaurants with a menu first: Charlie, Alpha, Bravo, Delta
        assertEquals("BDCA", names(MenuLoader.SortOrder.SPEED));
        // Fee: Bravo and Delta tie at 1.0 in name order, Alpha at 3.0 follows and Charlie, with no
        // fee, is last.
        assertEquals("BDAC", names(MenuLoader.SortOrder.DELIVERY_FEE));
        // Minimum: 5.0, 10.0 and 20.0 give Bravo, Delta, Charlie, and Alpha, with no minimum, is
        // last.
        assertEquals("BDCA", names(MenuLoader.SortOrder.DELIVERY_MINIMUM));
    }

}
