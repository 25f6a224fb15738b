/*
 * Boots the app under Robolectric with native graphics and checks its first launch while no one is
 * signed in. A StubServer runs around the test, and its system property is cleared afterwards so
 * no later test inherits it. The test checks what the Application set up, then that MainActivity
 * forwards to SignupActivity, then drives that activity until its welcome fragment is current. It
 * ends by printing every visible text on that screen and drawing the window into target/start.png.
 */
package com.jalretor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalretor.app.view.main.MainActivity;
import com.jalretor.app.view.signup.SignupActivity;
import com.jalretor.app.view.signup.splashscreen.welcome.WelcomeFragment;
import com.jalretor.stubserver.StubServer;
import com.jalretor.testing.AppTestSupport;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app starts from its Application and launcher. Also the README's start command: it prints the texts
 * the first screen shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty(StubServer.PROPERTY);
    }

    @Test
    public void withoutTokenTheLauncherHandsOverToTheWelcomeStep() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.get());
        assertNotNull(app.tracker());
        assertTrue(Fabric.isInitialized());
        // The process-life counter is read with a default of 0, so the expected 1 means the start
        // of this process was counted exactly once.
        assertEquals(1, app.getSharedPreferences(app.getString(R.string.shared_prefs_main), Context.MODE_PRIVATE)
                .getInt(app.getString(R.string.pref_int_processLife), 0));
        assertFalse(app.isLogged());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getNextStartedActivity takes the intent MainActivity started during setup() off the
        // queue, so it is read once here and reused below.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignupActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("extra.is.from.main", false));
        assertFalse(main.findViewById(R.id.main_mapview).isShown());

        // Built from the very intent MainActivity sent, so the extra.is.from.main flag reaches
        // SignupActivity; visible() attaches the window so its views can be shown.
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, next).setup().visible().get();
        AppTestSupport.idleUntil(() -> signup.getSupportFragmentManager()
                .findFragmentByTag("tag.current.frag") instanceof WelcomeFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the intro animation

        View root = signup.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen " + signup.getClass().getSimpleName() + " shows:" + texts);
        // The views are measured and laid out at an exact 480x800 by hand, since draw() renders
        // nothing useful into the bitmap until every view has a size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File("target/start.png");
        // mkdirs creates target/ when it is missing; the stream then overwrites any earlier
        // start.png.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        assertTrue(texts.length() > 0);
    }

    /**
     * Walks the tree depth first in child order, appending each non-empty TextView text on its own
     * indented line; buttons are included, as they extend TextView. A view that is not VISIBLE
     * ends the walk for its whole subtree, so text inside an INVISIBLE or GONE parent is left out.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
