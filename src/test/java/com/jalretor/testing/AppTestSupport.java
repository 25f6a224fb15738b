package com.jalretor.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalretor.app.R;
import com.jalretor.stubserver.StubServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What the job tests share: the stand-in server, a login as the code step leaves it, waiting on the main looper. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Runs the main looper (and lets background threads work) until the condition holds; fails after 30 s (slow machines). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Like idleUntil, but lets the main looper's clock run on (100 ms a step): a screen's delayed posts and animations. */
    public static void runUntil(BooleanSupplier condition) {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Signs the phone in on the server (code request, then the code it sent) and saves what LoginTask saves. */
    public static JsonObject login(StubServer server, String phone) throws Exception {
        post(server, "{\"phone_number\":\"" + phone + "\"}");
        JsonObject auth = post(server, "{\"phone_number\":\"" + phone + "\",\"code\":\"" + server.lastCode(phone) + "\"}");
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.shared_prefs_main), Context.MODE_PRIVATE);
        prefs.edit()
                .putString(app.getString(R.string.pref_string_phonenumber), phone)
                .putString(app.getString(R.string.pref_string_userId), auth.get("user_id").getAsString())
                .putString(app.getString(R.string.pref_string_token), auth.get("token").getAsString())
                .putInt(app.getString(R.string.pref_int_territoryId), auth.get("territory_id").getAsInt())
                .commit();
        return auth;
    }

    private static JsonObject post(StubServer server, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/v1/consumer/authenticate").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.hasNext() ? s.next() : "{}").getAsJsonObject();
        }
    }
}
