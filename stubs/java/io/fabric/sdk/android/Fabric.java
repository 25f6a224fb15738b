// Stand-in for Fabric (io.fabric.sdk.android, not served here): keeps the kits it is started
// with (once per application), so each kit's getInstance() finds them.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Fabric {
    private static volatile Fabric singleton;

    private final Context context;
    private final Map<Class<? extends Kit>, Kit> kits = new ConcurrentHashMap<>();

    private Fabric(Context context) {
        this.context = context;
    }

    public static Fabric with(Context context, Kit... kits) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (Fabric.class) {
            // A new application context starts over here; Fabric keeps its first instance.
            if (singleton == null || singleton.context != app) {
                Fabric fabric = new Fabric(app);
                for (Kit kit : kits) {
                    fabric.add(kit);
                }
                singleton = fabric;
            }
        }
        return singleton;
    }

    private void add(Kit kit) {
        kits.put(kit.getClass(), kit);
        for (Object child : kit.getKits()) {
            add((Kit) child);
        }
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Kit> T getKit(Class<T> kitClass) {
        Fabric fabric = singleton;
        // Gives null before with() here; Fabric throws IllegalStateException.
        return fabric == null ? null : (T) fabric.kits.get(kitClass);
    }
}
