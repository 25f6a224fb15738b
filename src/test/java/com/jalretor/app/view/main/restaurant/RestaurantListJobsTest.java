/*
 * Robolectric tests that drive the restaurant list screens against a local StubServer started
 * fresh for each test. Each test seeds app state first (a login, a location saved in the disk
 * cache, granted permissions, geocoder answers), then builds the activity, taps views through
 * click() and waits on visible state through loaded() or idleUntil before asserting. Every
 * Geocoder the app creates is replaced by DeviceGeocoder, whose static address list a test sets
 * and its Resetter empties again. The static helpers here are also imported by
 * RestaurantMenuJobsTest, so changing their waits or assertions affects both classes.
 */
package com.jalretor.app.view.main.restaurant;

import static com.jalretor.testing.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.view.base.ZoomerEditText;
import com.jalretor.app.view.main.MainActivity;
import com.jalretor.app.view.signup.LocationSearchActivity;
import com.jalretor.app.view.signup.RestaurantListActivity;
import com.jalretor.data.cache.ReservoirCacheStore;
import com.jalretor.data.support.GsonProvider;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.restaurant.CuisineModel;
import com.jalretor.domain.model.territory.TerritoryModel;
import com.jalretor.domain.session.LocationCacheImpl;
import com.jalretor.stubserver.StubServer;
import com.jalretor.testing.AppTestSupport;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;
import com.zendesk.sdk.model.request.CustomField;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Restaurant lists, from MainActivity's Restaurants tab or the list sign-up opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RestaurantListJobsTest.DeviceGeocoder.class)
public class RestaurantListJobsTest {
    /**
     * Portland's final flag is true and Vancouver's is false; in these tests Portland gives full
     * rows with photos and menus, while Vancouver gives the compact call/order-online rows checked
     * in compactRowSheet.
     */
    static final TerritoryModel PORTLAND = TerritoryModel.create(3, "Portland", "OR", 45.5152, -122.6784, true);
    static final TerritoryModel VANCOUVER = TerritoryModel.create(4, "Vancouver", "WA", 45.6387, -122.6615, false);
    /**
     * Reassigned when a test restarts the server on the same port, so tearDown always closes the
     * instance that is running at the end.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();     // ButterKnife's click debounce is re-enabled by a post
        server.close();
        // Clears the property named by StubServer.PROPERTY so one test's server setting is not
        // left for the next test.
        System.clearProperty(StubServer.PROPERTY);
    }

    /** Restaurants tab near the saved location: cuisine tabs by count, full rows; retry; reconnect. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the rows' photos are decoded for real
    public void restaurantsTab() throws Exception {
        AppTestSupport.login(server, "12015550123");
        // Seeds the location bar's text and the Portland territory, so the list loads without any
        // location permission or fix.
        savedLocation(PORTLAND, 45.5231, -122.6815, "1005 W Burnside St");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first child of the bottom bar's item container is tapped to open the Restaurants
        // tab.
        click(((ViewGroup) main.findViewById(R.id.bb_bottom_bar_item_container)).getChildAt(0));
        RecyclerView list = loaded(main);
        assertEquals("1005 W Burnside St", text(main, R.id.locationbar_current_location));
        assertEquals(4, list.getAdapter().getItemCount());
        Set<Integer> colours = new HashSet<>();                                      // full rows, each with its photo
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView photo = list.getChildAt(i).findViewById(R.id.restaurant_photo);
            // Waits until each photo's centre is no longer grey; centre() returns 0 while no
            // bitmap is shown, and 0 has equal channels, so a row without a loaded photo keeps the
            // wait going.
            idleUntil(() -> !isGrey(centre(photo)));
            colours.add(centre(photo));
        }
        // One distinct centre colour per visible row shows that each row got its own decoded photo
        // rather than a shared or placeholder image.
        assertEquals(list.getChildCount(), colours.size());
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals("Vegetarian", tabs.getTabAt(0).getText().toString());         // most restaurants first
        // The tab's tag is the CuisineModel itself, and its count of 2 is what puts Vegetarian
        // ahead of Italian.
        assertEquals(2, ((CuisineModel) tabs.getTabAt(0).getTag()).howMany());
        assertEquals("Italian", tabs.getTabAt(1).getText().toString());            // then by name

        // The port is kept so the restarted server listens where the app already sends its
        // requests.
        int port = server.port();
        server.close();
        click(main.findViewById(R.id.button_retry));                         // forced: the server is asked
        // With the server closed, the forced retry fails and the error state is shown.
        idleUntil(() -> main.findViewById(R.id.error_container).getVisibility() == View.VISIBLE);
        server = StubServer.start(port);
        // The sequence connected, lost, connected again is sent so that the reload is caused by
        // the final reconnect and not by the retry.
        network(main, true);
        network(main, false);
        network(main, true);                                                         // reconnect reloads
        idleUntil(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    /** Current location, from sign-up's list: permission, one fix, territory lookup, reverse geocode, list. */
    @Test
    public void currentLocation() {
        // Fine location is not granted yet, so the screen shows the no-location state and asks for
        // the permission with request code 202.
        RestaurantListActivity activity = Robolectric.buildActivity(RestaurantListActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nolocation_container).getVisibility());
        assertEquals(202, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "701 SW 6th Ave");
        address.setLatitude(45.5190);
        address.setLongitude(-122.6788);
        // The address the stub geocoder returns for any coordinates; its first line is what the
        // location bar should show at the end.
        DeviceGeocoder.addresses = Collections.singletonList(address);
        // Robolectric does not call back after a permission request, so the grant is delivered by
        // hand with the same code, 202.
        activity.onRequestPermissionsResult(202, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Requesting your location", snackbar(activity));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.5190);
        fix.setLongitude(-122.6788);
        // The fix carries the current time so that it is a fresh reading.
        fix.setTime(System.currentTimeMillis());
        // Delivers the fix to the location listeners the activity registered; the list then loads
        // for the territory found at those coordinates.
        shadowOf(locationManager(activity)).simulateLocation(fix);
        RecyclerView list = loaded(activity);
        assertEquals(4, list.getAdapter().getItemCount());
        // The bar shows the geocoder's address line, not the raw coordinates of the fix.
        assertEquals("701 SW 6th Ave", text(activity, R.id.locationbar_current_location));
    }

    /** GPS off shows the settings dialog; with GPS on and no fix in 10 s, the no-GPS state. */
    @Test
    public void gpsOffThenNoFix() {
        // The permission is granted on the application before the activity is built, so no
        // permission request is made and only the GPS check is reached.
        shadowOf(App.get()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager(App.get())).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        RestaurantListActivity activity = Robolectric.buildActivity(RestaurantListActivity.class).setup().get();
        // With the GPS provider off, the activity shows an AlertDialog whose positive button leads
        // to the location settings screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // GPS is now on but no fix is ever simulated, so the retry waits until the activity's own
        // timeout expires.
        shadowOf(locationManager(activity)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(activity.findViewById(R.id.nolocation_button_retry));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.restaurantlist_progress).getVisibility());
        long end = System.currentTimeMillis() + 12000;                                // the 10 s timeout
        // Keeps calling the helper until the no-GPS state appears or 12 s of wall-clock time have
        // passed; the extra 2 s beyond the 10 s timeout leave room for slow runs.
        while (activity.findViewById(R.id.nogps_container).getVisibility() != View.VISIBLE
                && System.currentTimeMillis() < end) {
            idleUntil(() -> true);
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nogps_container).getVisibility());
    }

    /** Location search: recents, autocomplete, a pick returns the place and the list reloads there; cancel, GPS, back. */
    @Test
    public void locationSearch() {
        savedLocation(VANCOUVER, 45.64, -122.66, "Vancouver");
        RestaurantListActivity activity = Robolectric.buildActivity(RestaurantListActivity.class).setup().get();
        loaded(activity);
        // Tapping the location bar starts the search screen for a result; the same intent is
        // reused below to build each search activity.
        click(activity.findViewById(R.id.locationbar_current_location));
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LocationSearchActivity.class.getName(), open.getComponent().getClassName());

        LocationSearchActivity search = Robolectric.buildActivity(LocationSearchActivity.class, open).setup().get();
        RecyclerView rows = search.findViewById(R.id.location_autocomplete);
        assertEquals("Recents", text(search, R.id.location_search_header));
        // Before any pick the Recents list is empty; typing below switches the header to Best
        // Match.
        assertEquals(0, rows.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.location_text)).setText("burnside");
        assertEquals("Best Match", text(search, R.id.location_search_header));
        idleUntil(() -> rows.getChildCount() == 1);
        // The row shows the full formatted address, while the result returns only its street part
        // as data.loc.name.
        assertEquals("1005 W Burnside St, Portland, OR 97209, USA",
                ((TextView) rows.getChildAt(0).findViewById(R.id.location_name)).getText().toString());
        click(rows.getChildAt(0));
        idleUntil(search::isFinishing);
        Intent result = shadowOf(search).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("1005 W Burnside St", result.getStringExtra("data.loc.name"));

        // Hands the search result back to the list as the system would, so the list reloads for
        // Portland.
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, result);
        RecyclerView list = loaded(activity);
        assertEquals("1005 W Burnside St", text(activity, R.id.locationbar_current_location));
        assertEquals(4, list.getAdapter().getItemCount());                          // Portland's, not Vancouver's

        LocationSearchActivity again = Robolectric.buildActivity(LocationSearchActivity.class, open).setup().get();
        RecyclerView recents = again.findViewById(R.id.location_autocomplete);
        // A new search screen now lists the earlier pick as its one recent entry.
        idleUntil(() -> recents.getChildCount() == 1);
        EditText text = again.findViewById(R.id.location_text);
        text.setText("seattle");
        click(again.findViewById(R.id.location_cancel));
        // Cancel clears the typed text and keeps the screen open, so the GPS button can still be
        // tapped next.
        assertEquals("", text.getText().toString());
        click(again.findViewById(R.id.location_gps));
        assertTrue(again.isFinishing());
        // Choosing GPS finishes with data.loc.gps set to true instead of returning a place.
        assertTrue(shadowOf(again).getResultIntent().getBooleanExtra("data.loc.gps", false));
        LocationSearchActivity back = Robolectric.buildActivity(LocationSearchActivity.class, open).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
        // Back finishes with RESULT_CANCELED and sets no place.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }

    /** Keep me posted: a place outside the territories; an invalid number, then a valid one posted by the job queue. */
    @Test
    public void keepMePosted() {
        savedLocation(PORTLAND, 45.5231, -122.6815, "1005 W Burnside St");
        RestaurantListActivity activity = Robolectric.buildActivity(RestaurantListActivity.class).setup().get();
        loaded(activity);
        // Coordinates that fall outside the Portland and Vancouver territories, passed in the same
        // extras the search screen returns.
        Intent picked = new Intent().putExtra("data.loc", LatLngModel.create(47.6205, -122.3493, false))
                .putExtra("data.loc.name", "400 Broad St");
        fragment(activity).onActivityResult(1, Activity.RESULT_OK, picked);          // as the search returns it
        View form = activity.findViewById(R.id.noterritory_container);
        idleUntil(() -> form.getVisibility() == View.VISIBLE);
        EditText phone = ((ZoomerEditText) activity.findViewById(R.id.noterritory_phone)).getEditText();
        phone.setText("555");
        // "555" is too short, so the form rejects it with a snackbar and posts nothing.
        click(activity.findViewById(R.id.noterritory_button));
        assertEquals("You need to provide a valid US phone number", snackbar(activity));

        phone.setText("5035550199");
        click(activity.findViewById(R.id.noterritory_button));
        assertEquals("Done, Thanks!", snackbar(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.noterritory_button).getVisibility());
        // The valid number is sent by a background job queue and not during the click, so the test
        // waits until the server has recorded it.
        idleUntil(() -> server.potentialDiners().size() == 1);
        // The ten digits typed, 5035550199, are stored with a leading 1 as 15035550199.
        assertEquals("15035550199", server.potentialDiners().get(0).get("phone_number").getAsString());
        assertEquals(47.6205, server.potentialDiners().get(0).get("latitude").getAsDouble(), 1e-9);

        RestaurantListActivity later = Robolectric.buildActivity(RestaurantListActivity.class).setup().get();
        idleUntil(() -> later.findViewById(R.id.noterritory_container).getVisibility() == View.VISIBLE);
        // A later list screen still shows the outside-territory form but hides the phone field,
        // because the earlier submission is remembered.
        assertEquals(View.GONE, later.findViewById(R.id.noterritory_phone).getVisibility());
    }

    /** No restaurants in the territory; contact us opens the support form. */
    @Test
    public void noRestaurantsContactUs() {
        // Salem's territory has id 5 and no restaurants on the stub server.
        savedLocation(TerritoryModel.create(5, "Salem", "OR", 44.9429, -123.0351, true), 44.94, -123.03, "Salem, OR");
        RestaurantListActivity activity = Robolectric.buildActivity(RestaurantListActivity.class).setup().get();
        View empty = activity.findViewById(R.id.norestaurants_container);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.norestaurants_button));
        assertEquals(ContactZendeskActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        List<String> fields = new ArrayList<>();
        for (CustomField f : ZendeskConfig.INSTANCE.getCustomFields()) {
            fields.add(f.getId() + "=" + f.getValue());
        }
        // The list of fields is the failure message, so a failed run shows every id=value pair;
        // "3=5" carries Salem's territory id 5 as a custom field.
        assertTrue(fields.toString(), fields.contains("3=5"));
    }

    /** A cuisine tab opens its list; sorting reorders it; a row opens the menu. */
    @Test
    public void cuisineAndSorting() {
        savedLocation(PORTLAND, 45.5231, -122.6815, "1005 W Burnside St");
        RestaurantListActivity activity = Robolectric.buildActivity(RestaurantListActivity.class).setup().get();
        loaded(activity);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(0).select();
        Intent cuisine = shadowOf(activity).getNextStartedActivity();
        assertEquals(CuisineRestaurantListActivity.class.getName(), cuisine.getComponent().getClassName());

        CuisineRestaurantListActivity vegetarian = Robolectric.buildActivity(CuisineRestaurantListActivity.class, cuisine).setup().get();
        assertEquals("Vegetarian", text(vegetarian, R.id.cuisine_name));
        RecyclerView filtered = loaded(vegetarian);
        assertEquals(2, filtered.getAdapter().getItemCount());
        assertEquals("Blue Door Noodles", rowName(filtered, 0));                     // speed first
        TabLayout sorting = vegetarian.findViewById(R.id.tabs);
        // The three sort tabs are speed, delivery fee and minimum, in that order, and the default
        // is speed.
        assertEquals(3, sorting.getTabCount());
        sorting.getTabAt(1).select();                                                 // delivery fee
        // Both conditions are checked because the list can be hidden while it reloads, and its old
        // first row would be read in the meantime.
        idleUntil(() -> filtered.getVisibility() == View.VISIBLE && "Rose City Pizza".equals(rowName(filtered, 0)));
        sorting.getTabAt(2).select();                                                 // minimum
        idleUntil(() -> filtered.getVisibility() == View.VISIBLE && "Blue Door Noodles".equals(rowName(filtered, 0)));

        click(filtered.getChildAt(0));
        Intent detail = shadowOf(vegetarian).getNextStartedActivity();
        assertEquals(RestaurantDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the restaurant model under this key.
        assertNotNull(detail.getParcelableExtra("arg,restaurant.model"));

        click(vegetarian.findViewById(R.id.cuisine_arrow_back));
        assertTrue(vegetarian.isFinishing());
    }

    /** Menus off in the territory: compact rows; a row opens the call / order-online sheet. */
    @Test
    public void compactRowSheet() {
        savedLocation(VANCOUVER, 45.64, -122.66, "Vancouver");
        RestaurantListActivity activity = Robolectric.buildActivity(RestaurantListActivity.class).setup().get();
        RecyclerView list = loaded(activity);
        // Compact rows are inflated without a photo view at all.
        assertNull(list.getChildAt(0).findViewById(R.id.restaurant_photo));
        assertEquals("Call  \u2022  Order Online",
                ((TextView) list.getChildAt(0).findViewById(R.id.restaurant_info)).getText().toString());
        click(list.getChildAt(0));
        // Runs the posted work so the sheet is showing before its buttons are tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.buttonCallRestaurant));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's number has a leading 1 ahead of the ten digits.
        assertEquals("tel:13605550160", dial.getDataString());
        click(sheet.findViewById(R.id.buttonOrderOnline));
        assertEquals("https://order.food.test/r/70601", shadowOf(activity).getNextStartedActivity().getDataString());

        click(activity.findViewById(R.id.restaurantlist_arrow_back));
        assertTrue(activity.isFinishing());
    }

    // ---- helpers ----

    /** The device's geocoding service: every Geocoder the app makes answers with these addresses. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static, so the value is shared by every Geocoder instance; a test sets it before the app
         * asks for an address.
         */
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and maxResults and returns the whole configured list.
            return addresses;
        }

        @Resetter
        public static void reset() {
            // Called between tests so one test's addresses do not leak into the next.
            addresses = Collections.emptyList();
        }
    }

    /** A location saved by an earlier run, the way LocationCache leaves it in the disk cache. */
    static void savedLocation(TerritoryModel territory, double lat, double lng, String name) {
        // Writes through the same Reservoir-backed store that the app reads at startup; the two
        // null arguments are left unset because only saving is used here.
        new LocationCacheImpl(null, null, new ReservoirCacheStore(App.get(), GsonProvider.buildGson()))
                .saveLocation(territory, LatLngModel.create(lat, lng, false), name);
    }

    /** A tap, and the main looper run as Android runs it after one. */
    static void click(View view) {
        // performClick returns true only when a click listener handled the tap, so tapping a view
        // with no listener fails the test here.
        assertTrue(view.performClick());
        // Runs the work the click posted, such as started activities, dialogs and loads, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colour in the middle of what the view shows; grey (0) while it shows no bitmap. */
    private static int centre(ImageView view) {
        // A placeholder or empty drawable yields 0, which isGrey treats as grey.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Samples the middle pixel; for a 100×60 bitmap that is (50, 30).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static boolean isGrey(int colour) {
        // Only red, green and blue are compared, so black, white and 0 all count as grey whatever
        // their alpha.
        return Color.red(colour) == Color.green(colour) && Color.green(colour) == Color.blue(colour);
    }

    static RecyclerView loaded(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        // Requires both visibility and at least one laid-out row, because the list view stays in
        // the layout while a progress or error state covers it.
        idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        return list;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String rowName(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        // Returns null when no row is laid out at that position, so a polling condition stays
        // false instead of throwing.
        return row == null ? null : ((TextView) row.findViewById(R.id.restaurant_name)).getText().toString();
    }

    private static RestaurantListFragment fragment(FragmentActivity activity) {
        // Returns the first RestaurantListFragment held by the activity, and throws if there is
        // none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RestaurantListFragment) {
                return (RestaurantListFragment) f;
            }
        }
        throw new AssertionError("no list");
    }

    private static String snackbar(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        // Null when no snackbar is showing.
        return text == null ? null : text.getText().toString();
    }

    private static LocationManager locationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static void network(Activity activity, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi network info that is always available, with its connected flag and detailed state
        // both following the argument.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected));
        // The broadcast is what lets the app's receivers see the change; the idle that follows
        // delivers it.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
