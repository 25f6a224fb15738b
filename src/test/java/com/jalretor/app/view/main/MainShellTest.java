package com.jalretor.app.view.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalretor.app.R;
import com.jalretor.stubserver.StubServer;
import com.jalretor.testing.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        System.out.println("T0 " + System.currentTimeMillis());
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void launchAfterLogin() throws Exception {
        AppTestSupport.login(server, "12015550123");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity a = c.get();
        System.out.println("T1 " + System.currentTimeMillis());
        AppTestSupport.idleUntil(() -> a.getSupportFragmentManager().getFragments().size() >= 3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.main_mapview).getVisibility());
    }
}
