/*
 * Robolectric tests of the restaurant detail (menu) screen, reached from the sign-up list of
 * Portland restaurants. setUp starts the stub server, saves the Portland location and waits for
 * the list, and each test then opens a restaurant through open(). open() taps the restaurant's row
 * and builds the detail activity from the intent that the tap started. The tests reuse the static
 * helpers of RestaurantListJobsTest, and row() finds rows by name on both the list and the menu.
 */
package com.jalretor.app.view.main.restaurant;

import static com.jalretor.app.view.main.restaurant.RestaurantListJobsTest.click;
import static com.jalretor.app.view.main.restaurant.RestaurantListJobsTest.loaded;
import static com.jalretor.app.view.main.restaurant.RestaurantListJobsTest.savedLocation;
import static com.jalretor.app.view.main.restaurant.RestaurantListJobsTest.text;
import static com.jalretor.testing.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.jalretor.app.R;
import com.jalretor.app.view.signup.RestaurantListActivity;
import com.jalretor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Restaurant menus: a full row of the list opens the menu; a menu row opens the item. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantMenuJobsTest {
    private StubServer server;
    /**
     * The loaded sign-up list that every test opens restaurants from.
     */
    private RestaurantListActivity list;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
        // Portland is used because its restaurants have full rows that open a menu.
        savedLocation(RestaurantListJobsTest.PORTLAND, 45.5231, -122.6815, "1005 W Burnside St");
        list = Robolectric.buildActivity(RestaurantListActivity.class).setup().get();
        loaded(list);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        server.close();
        System.clearProperty(StubServer.PROPERTY);
    }

    /** Header, sectioned menu with tabs and tiles, call and website; an item's popup. */
    @Test
    public void menuAndItem() {
        RestaurantDetailActivity menu = open("Blue Door Noodles");
        assertEquals("Blue Door Noodles", text(menu, R.id.restaurant_name));
        // The ETA line is formatted from the stub restaurant's delivery time.
        assertEquals("About 35 Minutes", text(menu, R.id.eta));
        RecyclerView items = menu.findViewById(R.id.list);
        // The menu loads separately after the header, so the test waits for its rows.
        idleUntil(() -> items.getVisibility() == View.VISIBLE && items.getChildCount() > 0);
        assertEquals("Soups", ((TextView) items.getChildAt(0).findViewById(R.id.header_name)).getText().toString());
        TabLayout tabs = menu.findViewById(R.id.tabs);
        // One tab per menu section, Soups and then Wok, and a matching tile for each section
        // below.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Wok", tabs.getTabAt(1).getText().toString());
        FlexboxLayout tiles = menu.findViewById(R.id.categories);
        assertEquals(2, tiles.getChildCount());
        click(tiles.getChildAt(1));                                                   // a tile selects its tab
        assertEquals(1, tabs.getSelectedTabPosition());

        click(menu.findViewById(R.id.restaurant_bottom_button_call));
        Intent dial = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // As on the list sheet, the dial number is the ten digits with a leading 1.
        assertEquals("tel:15035550188", dial.getDataString());
        click(menu.findViewById(R.id.restaurant_bottom_button_online));
        assertEquals("https://order.food.test/r/70501", shadowOf(menu).getNextStartedActivity().getDataString());

        // Finds the menu row by its menuitem_name text, scrolling down once if it is not laid out
        // yet.
        click(row(items, "Tom Yum"));
        // The item popup is a DialogFragment that is looked up by its tag.
        DialogFragment popup = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("fragment.menu.item");
        assertNotNull(popup);
        Dialog dialog = popup.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Tom Yum", ((TextView) dialog.findViewById(R.id.menuitem_name)).getText().toString());
        assertEquals("Spicy and sour", ((TextView) dialog.findViewById(R.id.menuitem_description)).getText().toString());
        // Only checks that a price is shown; its exact format is not asserted.
        assertFalse(((TextView) dialog.findViewById(R.id.menuitem_price)).getText().toString().isEmpty());
        ViewGroup options = dialog.findViewById(R.id.menuitem_options_container);
        // Three options are expected, each with a signed price; the first and third are checked.
        assertEquals(3, options.getChildCount());
        assertEquals("+$3.00", ((TextView) options.getChildAt(0).findViewById(R.id.option_price)).getText().toString());
        assertEquals("+$0.50", ((TextView) options.getChildAt(2).findViewById(R.id.option_price)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.menuitem_photo_container).getVisibility());
        click(dialog.findViewById(R.id.menuitem_button_close_x));
        assertFalse(dialog.isShowing());

        click(menu.findViewById(R.id.arrow_back));
        assertTrue(menu.isFinishing());
    }

    /** A menu that fails to load shows the error state and loads on retry; no published menu. */
    @Test
    public void menuErrorRetryAndNoMenu() throws Exception {
        // This restaurant has no published menu on the stub server, so the no-menus state is shown
        // and not an error.
        RestaurantDetailActivity none = open("Pearl Sushi Bar");
        idleUntil(() -> none.findViewById(R.id.nomenus_container).getVisibility() == View.VISIBLE);

        int port = server.port();
        // The list was already loaded in setUp, so its rows can still be tapped while the server
        // is down, and only the menu request fails.
        server.close();
        RestaurantDetailActivity menu = open("Rose City Pizza");
        idleUntil(() -> menu.findViewById(R.id.error_container).getVisibility() == View.VISIBLE);
        // Restarted on the same port so the retry reaches it.
        server = StubServer.start(port);
        click(menu.findViewById(R.id.button_retry));
        RecyclerView items = menu.findViewById(R.id.list);
        idleUntil(() -> items.getVisibility() == View.VISIBLE && items.getChildCount() > 0);
        assertEquals("Pizzas", ((TextView) items.getChildAt(0).findViewById(R.id.header_name)).getText().toString());
    }

    private RestaurantDetailActivity open(String name) {
        click(row(list.findViewById(R.id.list), name));
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Robolectric only records the started intent, so the detail activity is built from it by
        // hand.
        return Robolectric.buildActivity(RestaurantDetailActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView rows, String name) {
        // First scans the rows that are laid out; if none matches, it scrolls to the last item,
        // runs the layout and scans once more before giving up.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView text = rows.getChildAt(i).findViewById(R.id.restaurant_name);
                // List rows show restaurant_name and menu rows show menuitem_name, so the same
                // search works on both; header rows have neither and are skipped.
                text = text != null ? text : rows.getChildAt(i).findViewById(R.id.menuitem_name);
                if (text != null && name.equals(text.getText().toString())) {
                    return rows.getChildAt(i);
                }
            }
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);          // rows further down
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no row " + name);
    }
}
