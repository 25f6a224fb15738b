/*
 * Drives the Options tab and the admin settings screen from a running MainActivity under
 * Robolectric. Each test logs a phone number in against a fresh StubServer, builds MainActivity
 * and waits for the session's profile, then clicks rows and checks shared preferences, started
 * intents and the session's current order. setUp must run first: it starts the server and opens
 * the app's main preferences file. tearDown closes the server, so no test reuses another's orders
 * or logins. The first test's number is turned away from the admin screen; the second test's
 * number is let in.
 */
package com.jalretor.app.view.main.settings;

import static com.jalretor.testing.AppTestSupport.login;
import static com.jalretor.testing.AppTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.view.main.MainActivity;
import com.jalretor.stubserver.StubServer;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;
import com.zendesk.sdk.network.impl.ZendeskConfig;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Options tab and admin settings, from MainActivity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private StubServer server;
    /**
     * The same preferences file the app writes to, read directly to check what a click stored or
     * what logout removed.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
        Context app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getString(R.string.shared_prefs_main), Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        server.close();
        // Drops whatever StubServer.PROPERTY holds, so no server address outlives this test's
        // server.
        System.clearProperty(StubServer.PROPERTY);
    }


    /**
     * The login has to be saved before the activity is built, because MainActivity reads it during
     * setup; without it MainActivity opens sign-up instead, as SignupFlowTest relies on. The
     * profile arrives asynchronously, so the wait makes every test start from a loaded user.
     */
    private MainActivity startMain(String phone) throws Exception {
        login(server, phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> App.get().getSession().hasProfile());
        return main;
    }

    private View optionsTab(MainActivity main) {
        // Index 2 is the third bottom-bar item, the same position as the settings fragment read
        // through getFragments().get(2) below.
        return ((ViewGroup) main.getBottomBar().findViewById(R.id.bb_bottom_bar_item_container)).getChildAt(2);
    }

    /**
     * Resolves a string resource to the preference key the app stores under.
     */
    private String key(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void optionsTabRows() throws Exception {
        MainActivity main = startMain("12015550123");
        optionsTab(main).performClick();
        // Lets the tab switch's fragment work finish on the main looper before the fragment list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        View settings = main.getSupportFragmentManager().getFragments().get(2).getView();
        assertTrue(settings.findViewById(R.id.buttonLogout).isShown());

        // Clicking the whole row, not the switch, must both store the preference and check the
        // switch.
        settings.findViewById(R.id.settings_keepscreen).performClick();
        assertTrue(prefs.getBoolean(key(R.string.pref_boolean_keepScreenOn), false));
        assertTrue(((android.widget.CompoundButton) settings.findViewById(R.id.keepScreenOnSwitch)).isChecked());

        settings.findViewById(R.id.settings_feedback).performClick();
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(ContactZendeskActivity.class.getName(), form.getComponent().getClassName());
        // The map's contents serve as the failure message, so a failing run shows what was
        // configured.
        assertTrue(ZendeskConfig.INSTANCE.getCustomFields().toString(), ZendeskConfig.INSTANCE.getCustomFields().size() > 0);

        TextView version = settings.findViewById(R.id.settingsAppVersion);
        // A long press turns the version line into the three-line version, SHA and build text.
        version.performLongClick();
        assertEquals("App Version : 2.1.2\nSHA : 1594627\nBUILD : 404", version.getText().toString());

        settings.findViewById(R.id.mapboxLink2).performClick();
        assertEquals("https://www.mapbox.com/map-feedback/", shadowOf(main).getNextStartedActivity().getDataString());

        // not an admin: the long press opens nothing, and the admin screen sends the user away
        shadowOf(main).clearNextStartedActivities();
        optionsTab(main).performLongClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Built directly, without going through the tab, the admin screen finishes itself during
        // setup for this user.
        assertTrue(Robolectric.buildActivity(AdminSettingsActivity.class).setup().get().isFinishing());

        settings.findViewById(R.id.buttonLogout).performClick();
        // Logout finishes MainActivity asynchronously, so the test polls instead of checking once.
        runUntil(() -> main.isFinishing());
        assertNull(prefs.getString(key(R.string.pref_string_token), null));
    }

    @Test
    public void adminSubscribesToAnOrderAndBack() throws Exception {
        // Two orders on the server: the session loads `own` on its own, and `other` is reached
        // only through the admin screen.
        long own = server.createOrder(5022, 501, 0, "claimed");
        long other = server.createOrder(5021, 501, 0, "delivery_in_progress");
        MainActivity main = startMain("15035550142");
        // The admin steps below switch away from this order and back, so it must be the session's
        // order first.
        runUntil(() -> App.get().getSession().getOrder() != null && App.get().getSession().getOrder().id() == own);

        optionsTab(main).performLongClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AdminSettingsActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the start, so the captured intent is replayed to build the
        // admin activity that would have opened.
        ActivityController<AdminSettingsActivity> admin = Robolectric.buildActivity(AdminSettingsActivity.class, intent).setup();
        assertFalse(admin.get().isFinishing());
        TextView current = admin.get().findViewById(R.id.adminCurrentOrders);

        ((EditText) admin.get().findViewById(R.id.edittextOrder)).setText(String.valueOf(other));
        admin.get().findViewById(R.id.buttonSubscribeOrder).performClick();
        // Subscribing swaps the session's order, and the current-orders line appears showing the
        // new id.
        runUntil(() -> App.get().getSession().getOrder().id() == other && current.isShown());
        assertEquals(String.valueOf(other), current.getText().toString());

        // This button returns the session to the order it had before the admin subscription.
        admin.get().findViewById(R.id.buttonSubscribeOrignal).performClick();
        runUntil(() -> App.get().getSession().getOrder().id() == own && current.isShown());
        assertEquals(String.valueOf(own), current.getText().toString());

        admin.get().findViewById(R.id.overrideMenusFlag).performClick();
        // The flag click stores true under the override-menus key.
        assertTrue(prefs.getBoolean(key(R.string.pref_boolean_overrideMenus), false));
    }
}
