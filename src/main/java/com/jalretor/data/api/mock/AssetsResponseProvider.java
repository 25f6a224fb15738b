/*
 * Serves mock API responses from the mock assets, caching each file's text by name after its first
 * read. changeOrderStatusTo and addMinutesToEta parse the cached ORDERS_CURRENT text, change every
 * order in its body array and store the result back, so later reads see the edit until the process
 * ends. A delay set for a file makes each read of it sleep first. Because every public method
 * locks the instance, that sleep also holds off the other methods.
 */
package com.jalretor.data.api.mock;

import android.content.Context;
import android.os.SystemClock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.joda.time.DateTime;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Reads the mock files shipped in the app's assets under mock/ ({"code":…,"body":…}). The order
 * changes are made on the kept current.json, and a file can be set to answer after some seconds.
 */
public class AssetsResponseProvider implements ResponseProvider {

    private final Context context;
    private final Map<String, String> contents = new java.util.HashMap<>();
    private final Map<MockFile, Integer> delays = new EnumMap<>(MockFile.class);

    public AssetsResponseProvider(Context context) {
        // The application context is kept rather than the one passed in, so the provider does not
        // hold on to the component it was built from.
        this.context = context.getApplicationContext();
    }

    @Override
    public synchronized String getMockResponse(MockFile file) {
        Integer seconds = delays.get(file);
        if (seconds != null) {
            // The long literal keeps seconds times 1000 from overflowing int; a delay of 3 sleeps
            // 3000 ms.
            SystemClock.sleep(seconds * 1000L);
        }
        String content = contents.get(file.file);
        if (content == null) {
            // The \A delimiter makes the whole stream one token, and an empty file yields an empty
            // string.
            try (InputStream in = context.getAssets().open("mock/" + file.file);
                 Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                content = s.hasNext() ? s.next() : "";
            } catch (IOException e) {
                // A missing asset surfaces as an unchecked IllegalStateException with the
                // IOException as its cause, and nothing is cached for that name.
                throw new IllegalStateException("no mock file " + file.file, e);
            }
            contents.put(file.file, content);
        }
        return content;
    }

    @Override
    public synchronized void changeOrderStatusTo(String orderStatus) {
        // Going through getMockResponse also waits out any delay set for ORDERS_CURRENT. The body
        // must be an array of objects or Gson throws.
        JsonObject current = new JsonParser().parse(getMockResponse(MockFile.ORDERS_CURRENT)).getAsJsonObject();
        for (JsonElement order : current.getAsJsonArray("body")) {
            order.getAsJsonObject().addProperty("status", orderStatus);
        }
        contents.put(MockFile.ORDERS_CURRENT.file, current.toString());
    }

    @Override
    public synchronized void setResponseDelay(MockFile file, int seconds) {
        delays.put(file, seconds);
    }

    @Override
    public synchronized void addMinutesToEta(int minsToAdd) {
        JsonObject current = new JsonParser().parse(getMockResponse(MockFile.ORDERS_CURRENT)).getAsJsonObject();
        for (JsonElement element : current.getAsJsonArray("body")) {
            JsonObject order = element.getAsJsonObject();
            JsonElement eta = order.get("estimated_time_of_arrival");
            // A missing or JSON-null ETA counts from now: with minsToAdd 5 it becomes now plus
            // five minutes, written back as an ISO string by DateTime.toString.
            DateTime from = eta == null || eta.isJsonNull() ? DateTime.now() : DateTime.parse(eta.getAsString());
            order.addProperty("estimated_time_of_arrival", from.plusMinutes(minsToAdd).toString());
        }
        contents.put(MockFile.ORDERS_CURRENT.file, current.toString());
    }
}
