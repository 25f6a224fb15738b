/*
 * Drives sign-up end to end from the launcher. startFromMain builds MainActivity with no saved
 * login, takes the SignupActivity intent it starts and builds that, and each test steps through
 * the welcome, phone, code and Houston fragments by clicking buttons and waiting for the current
 * fragment to change. Results are read from shared preferences, started intents, the Espresso
 * idling resource, field texts and the SuperToast windows. setUp starts a StubServer and cancels
 * any SuperToasts left over, so toasts() sees only this test's messages; tearDown closes the
 * server. One test points the app at a local HttpServer through StubServer.PROPERTY to get a
 * success=false reply and then no reply at all.
 */
package com.jalretor.app.view.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.github.johnpersano.supertoasts.SuperToast;
import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.testing.EspressoIdlingResource;
import com.jalretor.app.view.base.ZoomerEditText;
import com.jalretor.app.view.main.MainActivity;
import com.jalretor.app.view.signup.splashscreen.welcome.WelcomeFragment;
import com.jalretor.app.view.signup.tutorial.TutorialActivity;
import com.jalretor.stubserver.StubServer;
import com.jalretor.testing.AppTestSupport;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Sign-up, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignupFlowTest {
    /**
     * A phone number the server knows; logging in with it stores user id 5021 and territory 3.
     */
    private static final String KNOWN = "12015550123";

    private StubServer server;
    private MainActivity main;
    /**
     * Kept from startFromMain so a test can take the sign-up activity through the rest of its
     * lifecycle.
     */
    private ActivityController<SignupActivity> signup;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
        SuperToast.cancelAllSuperToasts();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Launcher → welcome → phone typed and sent → code from the "SMS" → logged in. */
    @Test
    public void phoneAndCodeLogIn() {
        SignupActivity s = startFromMain();
        assertTrue(s.getCurrentFragment() instanceof WelcomeFragment);
        click(R.id.zoomerButtonOkGotit, s);
        SignupFragment phone = step(s, SignupFragment.class);
        EditText field = field(phone, R.id.signup_mainText);
        // Typing one digit at a time runs the formatter the way a user would, giving "(201)
        // 555-0123".
        for (char c : "2015550123".toCharArray()) {
            field.append(String.valueOf(c));
        }
        assertEquals("(201) 555-0123", field.getText().toString());
        phone.getView().findViewById(R.id.signup_send).performClick();
        // The idling resource is busy while the phone request is outstanding and idle again once
        // the code step is showing.
        assertFalse(EspressoIdlingResource.getIdlingResource().isIdleNow());
        CodeFragment code = step(s, CodeFragment.class);
        assertTrue(EspressoIdlingResource.getIdlingResource().isIdleNow());
        assertTrue(text(code, R.id.code_enteringSmsCodeMsg).contains("(201) 555-0123"));

        // lastCode returns the code the server sent for that number.
        field(code, R.id.code_smscode).setText(server.lastCode(KNOWN));
        click(R.id.code_send, s);
        // A correct code makes sign-up finish itself.
        run(s::isFinishing);
        SharedPreferences prefs = prefs();
        assertEquals("5021", prefs.getString(s.getString(R.string.pref_string_userId), null));
        assertNotNull(prefs.getString(s.getString(R.string.pref_string_token), null));
        assertEquals(3, prefs.getInt(s.getString(R.string.pref_int_territoryId), 0));
        assertNull(shadowOf(s).getNextStartedActivity());  // main is underneath already
        signup.pause().stop().destroy();                      // FlagEvent(true): main checks again
        run(() -> App.get().isLogged());
        // After login the app also builds its authenticated component.
        assertNotNull(App.get().componentAuth());
    }

    /** Refused numbers send nothing; an unknown one is invalid, the second time Houston. */
    @Test
    public void phoneRefusalsAndHouston() {
        SignupActivity s = startFromMain();
        click(R.id.zoomerButtonOkGotit, s);
        SignupFragment phone = step(s, SignupFragment.class);
        EditText field = field(phone, R.id.signup_mainText);
        // Pairs of input and the toast it must produce: too few digits, and a toll-free number.
        String[][] refused = {{"20155", "Please enter a valid US phone number"},
                {"8005550123", "Toll-free and premium numbers are not accepted"}};
        for (String[] r : refused) {
            field.setText(r[0]);
            click(R.id.signup_send, s);
            // The resource stays idle, so neither refusal sends a request.
            assertTrue(EspressoIdlingResource.getIdlingResource().isIdleNow());
            run(() -> toasts().contains(r[1]));
        }
        // Refused numbers are not saved either.
        assertNull(s.getSharedPreferences(s.getString(R.string.shared_prefs_main), 0)
                .getString(s.getString(R.string.pref_string_phonenumber), null));

        field.setText("5035550199");                          // valid, but no diner has it: 404
        click(R.id.signup_send, s);
        // The first 404 turns the send button into "Try again", shows the invalid marker and keeps
        // the formatted number.
        run(() -> text(phone, R.id.signup_send).equals("Try again"));
        assertEquals(View.VISIBLE, phone.getView().findViewById(R.id.signup_trackOrderTopInvalid).getVisibility());
        assertEquals("(503) 555-0199", field.getText().toString());
        // Sending the same number again opens Houston instead of retrying.
        click(R.id.signup_send, s);
        HoustonFragment houston = step(s, HoustonFragment.class);
        assertEquals("+1 503-555-0199", text(houston, R.id.houston_number));

        // Houston's buttons open the restaurant list and the tutorial, the latter without the
        // first-time flag.
        click(R.id.caniuseButton, s);
        assertEquals(RestaurantListActivity.class.getName(), next(s).getComponent().getClassName());
        click(R.id.tutorialButton, s);
        assertFalse(next(s).getBooleanExtra("key.args.firsttime", true));
        // Back leaves Houston for the phone step, which keeps its number and its "Try again"
        // state.
        s.onBackPressed();
        SignupFragment again = step(s, SignupFragment.class);
        assertEquals("Try again", text(again, R.id.signup_send));
        assertEquals("(503) 555-0199", field(again, R.id.signup_mainText).getText().toString());
    }

    /** No answer shows the network message; success=false is the invalid state, not a spinner. */
    @Test
    public void phoneNetworkFailureAndSuccessFalse() throws Exception {
        // Port 0 lets the system pick a free port; the handler answers every path with 200 and
        // success false.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", x -> {
            byte[] body = "{\"success\":false,\"message\":\"no\"}".getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().add("Content-Type", "application/json");
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        refusing.start();
        System.setProperty(StubServer.PROPERTY, "http://127.0.0.1:" + refusing.getAddress().getPort());
        try {
            SignupActivity s = startFromMain();
            click(R.id.zoomerButtonOkGotit, s);
            SignupFragment phone = step(s, SignupFragment.class);
            // Dropping the leading 1 leaves the ten digits the phone field expects.
            field(phone, R.id.signup_mainText).setText(KNOWN.substring(1));
            click(R.id.signup_send, s);
            run(() -> text(phone, R.id.signup_send).equals("Try again"));
            // The refusal lands in the invalid state with the resource idle, not a pending
            // spinner.
            assertTrue(EspressoIdlingResource.getIdlingResource().isIdleNow());

            refusing.stop(0);                                 // now nobody answers
            click(R.id.signup_send, s);
            run(() -> toasts().contains("Network problem. Please try again."));
            run(() -> text(phone, R.id.signup_send).equals("Try again"));
            assertTrue(s.getCurrentFragment() instanceof SignupFragment);
        } finally {
            // Stops the server even when an assertion fails earlier.
            refusing.stop(0);
        }
    }

    /** A saved number starts at the code step; short and wrong codes; back to the phone step. */
    @Test
    public void codeRefusalsAndBack() {
        // commit() writes synchronously, so the saved number is there when sign-up starts, which
        // then opens on the code step.
        prefs().edit().putString(RuntimeEnvironment.getApplication().getString(R.string.pref_string_phonenumber), KNOWN)
                .commit();
        SignupActivity s = startFromMain();
        CodeFragment code = step(s, CodeFragment.class);
        EditText field = field(code, R.id.code_smscode);
        // Three digits are rejected locally with a toast.
        field.setText("123");
        click(R.id.code_send, s);
        run(() -> toasts().contains("The code has 6 digits"));
        // Six digits reach the server; the refused code is shown back on the invalid line and no
        // token is saved.
        field.setText("000000");
        click(R.id.code_send, s);
        run(() -> text(code, R.id.code_send).equals("Try again"));
        assertEquals("000000", text(code, R.id.code_enteringSmsCodeMsgInvalid));
        assertNull(prefs().getString(s.getString(R.string.pref_string_token), null));

        // Back walks code, phone, welcome in turn, and a further back finishes sign-up.
        s.onBackPressed();
        step(s, SignupFragment.class);
        s.onBackPressed();
        step(s, WelcomeFragment.class);
        s.onBackPressed();
        assertTrue(s.isFinishing());
    }

    /** The SMS link opens sign-up, fills and sends the code; once logged in, the link only says so. */
    @Test
    public void smsLinkLogsIn() {
        SignupActivity first = startFromMain();
        click(R.id.zoomerButtonOkGotit, first);
        SignupFragment phone = step(first, SignupFragment.class);
        field(phone, R.id.signup_mainText).setText("2015550123");
        click(R.id.signup_send, first);
        step(first, CodeFragment.class);

        // resolveActivity shows the link is routed to SignupActivity by the manifest.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://acme.example/code/" + server.lastCode(KNOWN)));
        assertEquals(SignupActivity.class.getName(),
                link.resolveActivity(first.getPackageManager()).getClassName());
        SignupActivity s = Robolectric.buildActivity(SignupActivity.class, link).setup().get();
        CodeFragment code = step(s, CodeFragment.class);
        // The link's code fills the field and is sent without a click; sign-up then finishes and
        // starts MainActivity.
        run(() -> text(code, R.id.code_smscode).length() == 6);
        run(s::isFinishing);
        assertEquals(MainActivity.class.getName(), next(s).getComponent().getClassName());
        assertNotNull(prefs().getString(s.getString(R.string.pref_string_token), null));

        // With a token saved, the same link only shows a toast and finishes.
        SignupActivity again = Robolectric.buildActivity(SignupActivity.class, link).setup().get();
        run(again::isFinishing);
        assertEquals("You are already authenticated by Zoomer", ShadowToast.getTextOfLatestToast());
    }

    /** The first run opens the tutorial once; "enter manually" and the tutorial button. */
    @Test
    public void welcomeActions() {
        SignupActivity s = startFromMain();
        // The tutorial starts after a delay, so its intent is polled.
        run(() -> shadowOf(s).peekNextStartedActivity() != null);
        Intent tutorial = next(s);
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        assertTrue(tutorial.getBooleanExtra("key.args.firsttime", false));
        // Hands RESULT_OK back to sign-up as the tutorial's result.
        shadowOf(s).receiveResult(tutorial, Activity.RESULT_OK, null);
        click(R.id.location_buttonEnterManually, s);
        assertEquals(RestaurantListActivity.class.getName(), next(s).getComponent().getClassName());
        click(R.id.tutorialButton, s);
        assertFalse(next(s).getBooleanExtra("key.args.firsttime", true));

        // A second sign-up after the first run waits 3 s without starting the tutorial again.
        SignupActivity later = Robolectric.buildActivity(SignupActivity.class).setup().get();
        step(later, WelcomeFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    // ---- driving the screens ----

    private SignupActivity startFromMain() {
        // MainActivity without a saved login starts sign-up; that intent is replayed to build
        // SignupActivity, and the looper is idled so its first fragment settles.
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SignupActivity.class.getName(), intent.getComponent().getClassName());
        signup = Robolectric.buildActivity(SignupActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return signup.get();
    }

    /** Runs the main looper with its clock moving (animations, delays) until the condition holds. */
    private static void run(BooleanSupplier condition) {
        AppTestSupport.runUntil(condition);
    }

    /**
     * Waits until the current fragment is of the type and resumed; the cast is unchecked but
     * follows the isInstance test.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T step(SignupActivity s, Class<T> type) {
        run(() -> type.isInstance(s.getCurrentFragment()) && s.getCurrentFragment().isResumed());
        return (T) s.getCurrentFragment();
    }

    private static void click(int id, SignupActivity s) {
        View view = s.getCurrentFragment().getView().findViewById(id);
        // performClick runs the listener even on a disabled view, so the test asserts the button
        // is one a user could press.
        assertTrue(view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText field(Fragment f, int id) {
        // ZoomerEditText wraps an EditText; any other view at that id makes the cast fail.
        return ((ZoomerEditText) f.getView().findViewById(id)).getEditText();
    }

    private static String text(Fragment f, int id) {
        View v = f.getView().findViewById(id);
        // Reads through the inner EditText for a ZoomerEditText and directly for any TextView.
        return (v instanceof ZoomerEditText ? ((ZoomerEditText) v).getEditText() : (TextView) v).getText().toString();
    }

    private static Intent next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Fails at once when nothing was started instead of leaving a null for the caller.
        assertNotNull(intent);
        return intent;
    }

    private static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(R.string.shared_prefs_main), Context.MODE_PRIVATE);
    }

    /** The texts of the SuperToasts, shown in windows of their own. */
    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (!root.getClass().getSimpleName().equals("DecorView")) {
                collect(root, texts);
            }
        }
        return texts;
    }

    /**
     * Collects depth-first, in child order, the text of every TextView under the view.
     */
    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
