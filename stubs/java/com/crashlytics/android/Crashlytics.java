// Stand-in for Crashlytics (com.crashlytics.android, not served here): the kit started by
// Fabric.with keeps the keys, log lines, non-fatal exceptions and user identifier it is told
// (dropped, as by the real one, before Fabric.with); it brings Answers along.
package com.crashlytics.android;

import com.crashlytics.android.answers.Answers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit<Void> {
    public final Answers answers = new Answers();

    private final Map<String, String> keys = new ConcurrentHashMap<>();
    private final List<String> logs = Collections.synchronizedList(new ArrayList<String>());
    private final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<Throwable>());
    private volatile String userIdentifier;

    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    @Override
    protected Collection<? extends Kit> getKits() {
        return Collections.singletonList(answers);
    }

    public static void setString(String key, String value) {
        Crashlytics instance = getInstance();
        if (instance != null) instance.keys.put(key, String.valueOf(value));
    }

    public static void setLong(String key, long value) {
        setString(key, Long.toString(value));
    }

    public static void log(int priority, String tag, String msg) {
        Crashlytics instance = getInstance();
        if (instance != null) instance.logs.add(priority + "/" + tag + " " + msg);
    }

    public static void logException(Throwable throwable) {
        Crashlytics instance = getInstance();
        if (instance != null) instance.exceptions.add(throwable);
    }

    public static void setUserIdentifier(String identifier) {
        Crashlytics instance = getInstance();
        if (instance != null) instance.userIdentifier = identifier;
    }

    // Stand-in only, for runs to read what was kept.
    public List<String> getLogs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }
}
