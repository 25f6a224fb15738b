package com.jalretor.app.tracker;

import timber.log.Timber;

import java.util.LinkedList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/*

Reservoir buffers tracking events while it is enabled and hands them over
to its canal in one go after a delay.

How does it work
If Reservoir is enabled, the tracker does not send tracking events directly to Mixpanel
but sends them to Reservoir, which buckets them until it's flushed.

When it's flushing, it arranges or re-arranges (mixes) the events first according
to rules set in mixBeforeFlushing implementation (see Reservoir.ReservoirCanal interface).
To bring an event to the front, use method findAndBringToFront().

How it is integrated
Reservoir is enabled in MixPanelTracker for 60 seconds when launch count == 0.

MixPanelTracker.sendEvent() first checks if Reservoir is enabled. In case it is NOT,
the event goes the regular flow. In case it IS enabled, it puts the event details
into the "reservoir".

Reservoir uses a background thread that is scheduled to execute once(!) after the given delay.
Once it runs, it locks down (sync) the bucket and invokes the canal's mixBeforeFlushing method.
Then it runs down through the bucket and hands event details to the canal.

Once it's flushed all events, it disables itself so that subsequent events do not go
through Reservoir, and lets the canal clean up.

 */

public class Reservoir {
    /**
     * Guards items between send and the mixing and draining steps of flush.
     */
    private Object lock = new Object();

    private volatile boolean enabled;

    private LinkedList<ReservoirItem> items = new LinkedList<>();

    /**
     * A single thread, so the one scheduled flush runs alone.
     */
    private ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    /**
     * Moves the last item named firstItem to the front, then sets fromLanding=true on every item's
     * params. For example, [A, App Installed, B] becomes [App Installed, A, B]. With no match, the
     * list is left untouched.
     */
    public static void findAndBringToFront(LinkedList<ReservoirItem> items, String firstItem) {
        int index = -1;
        boolean found = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).name.equals(firstItem)) {
                index = i;
                found = true;
            }
        }
        if (found == true) {
            items.addFirst(items.remove(index));
            for (ReservoirItem item : items) {
                if (item.params != null) {
                    try {
                        item.params.put("fromLanding", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Timber.e("Could not update event property during flushing");
                    }
                }
            }
        }
    }

    /**
     * Returns true when this call enabled buffering and scheduled the single flush after
     * delaySeconds. Returns false if buffering was already on.
     */
    public boolean enable(int delaySeconds, ReservoirCanal canal) {
        // Replaced even when already enabled, so the flush reaches the last registered canal.
        this.canal = canal;
        boolean enabledNow = true;
        if (enabled == false) {
            Timber.d("enabling Reservoir");
            enabled = true;
            executor.schedule(
                    () -> runScheduledFlush(), delaySeconds, TimeUnit.SECONDS);
        } else {
            Timber.d("not enabling Reservoir as it is already enabled");
            enabledNow = false;
        }
        return enabledNow;
    }

    void runScheduledFlush() {
        flush();
    }

    private ReservoirCanal canal;

    private void flush() {
        Timber.d("Reservoir is flushing");
        // With no canal, nothing is drained and enabled stays true, so items keep piling up.
        if (canal != null) {
            Timber.d("Reservoir is flushing - mixing whats inside");
            synchronized (lock) {
                canal.mixBeforeFlushing(items);
            }
            Timber.d("Reservoir is flushing - flushing");
            // Items are handed over one at a time with a 1-second pause, so 10 items take about 10
            // seconds.
            while (true) {
                ReservoirItem item;
                synchronized (lock) {
                    if (items.isEmpty()) {
                        enabled = false;
                        break;
                    }
                    item = items.remove();
                }
                Timber.d("Reservoir is flushing - ITEM : %s", item.name);
                canal.flushSnapShot(item);

                // space out the flushed events
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            Timber.d("Reservoir is flushing - doing clenup");
            // Turned off only after the drain. Events sent during the drain are queued and picked
            // up by the same loop without being mixed.
            enabled = false;
            canal.cleanupAfterFlushing();
            Timber.d("Reservoir is flushing - done");
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void send(ReservoirItem reservoirItem) {
        synchronized (lock) {
            items.add(reservoirItem);
        }
    }

    public static class ReservoirItem {
        public final String name;
        public final JSONObject params;

        /**
         * The two-argument constructor sets this to false. MixPanelTracker hands flagged items
         * over without tracking them.
         */
        public final boolean skipTracking;

        public ReservoirItem(String name, JSONObject params) {
            this.name = name;
            this.params = params;
            skipTracking = false;
        }

        public ReservoirItem(String name, JSONObject params, boolean skipTracking) {
            this.name = name;
            this.params = params;
            this.skipTracking = skipTracking;
        }
    }

    /**
     * Called in flush order: mixBeforeFlushing under the lock, flushSnapShot once per item, then
     * cleanupAfterFlushing.
     */
    public interface ReservoirCanal {
        void cleanupAfterFlushing();

        void flushSnapShot(ReservoirItem item);

        void mixBeforeFlushing(LinkedList<ReservoirItem> items);
    }
}
