package com.jalretor.app.view.main.restaurant;

import static com.jalretor.testing.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.view.main.MainActivity;
import com.jalretor.data.cache.ReservoirCacheStore;
import com.jalretor.data.support.GsonProvider;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.territory.TerritoryModel;
import com.jalretor.domain.session.LocationCacheImpl;
import com.jalretor.stubserver.StubServer;
import com.jalretor.testing.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RestaurantListJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        System.clearProperty(StubServer.PROPERTY);
    }

    /** A location saved by an earlier run, the way LocationCache leaves it in the disk cache. */
    private static void savedLocation(TerritoryModel territory, double lat, double lng, String name) {
        new LocationCacheImpl(null, null, new ReservoirCacheStore(App.get(), GsonProvider.buildGson()))
                .saveLocation(territory, LatLngModel.create(lat, lng, false), name);
    }

    private static TerritoryModel portland() {
        return TerritoryModel.create(3, "Portland", "OR", 45.5152, -122.6784, true);
    }

    @Test
    public void j16_restaurantsTabListsRestaurantsNearTheSavedLocation() throws Exception {
        AppTestSupport.login(server, "12015550123");
        savedLocation(portland(), 45.5231, -122.6815, "1005 W Burnside St");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bb_bottom_bar_item_container)).getChildAt(0).performClick();
        RecyclerView list = main.findViewById(R.id.list);
        idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        TextView bar = main.findViewById(R.id.locationbar_current_location);
        assertEquals("1005 W Burnside St", bar.getText().toString());
        assertEquals(4, list.getAdapter().getItemCount());
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertTrue(tabs.getTabCount() > 0);
    }
}
