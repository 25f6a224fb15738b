/*
 * Reports how far an order's ETA has moved since the order was last seen, keeping the previous ETA
 * string in the CacheStore under eta_ plus the order id. updateEta compares the stored and new ISO
 * timestamps, sends an event when they differ by at least one whole minute, and stores the new ETA
 * in every case.
 */
package com.jalretor.domain.tracking;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.domain.model.orders.OrderModel;

import java.util.Locale;
import java.util.Map;

import timber.log.Timber;
import org.joda.time.DateTime;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Calculates difference in minutes of ETA changes.
 */
public class OrderEtaTracker {

  private final Tracker tracker;
  private final CacheStore store;

  private final DateTimeFormatter isoFormatter = ISODateTimeFormat.dateTime();

  public OrderEtaTracker(Tracker tracker, CacheStore store) {
    this.tracker = tracker;
    this.store = store;
  }

  private static String etaKey(long orderId) {
    return String.format(Locale.US, "eta_%s", orderId);
  }

  private void sendEtaUpdate(int minutes, int etaMinutes) {
    Map<String, String> props = TrackerUtils.wrapParam("minutes", String.valueOf(minutes));
    props.put("eta", String.valueOf(etaMinutes));

    tracker.sendEvent("Order ETA Updated", props);
  }

  public void updateEta(OrderModel order) {
    // An empty ETA leaves the stored value untouched.
    if (!order.eta().isEmpty()) {
      String stored = store.get(etaKey(order.id()), String.class);

      // The first time an order is seen, its ETA is only stored and no event is sent.
      if (stored != null) {
        // parseDateTime throws IllegalArgumentException for a string not in ISO format.
        DateTime storedETA = isoFormatter.parseDateTime(stored);
        DateTime orderETA = isoFormatter.parseDateTime(order.eta());
        DateTime now = new DateTime();
        // Whole minutes, positive when the ETA moved later: stored 10:00 and new 10:07 give 7,
        // while a 30-second shift gives 0 and sends nothing.
        int minutes = Minutes.minutesBetween(storedETA, orderETA).getMinutes();

        // Minutes from now until the new ETA, sent with the change.
        int etaMinutes = Minutes.minutesBetween(now, orderETA).getMinutes();

        Timber.d("minute change = %s ", minutes);
        Timber.d("eta minutes = %s ", etaMinutes);
        if (minutes != 0) {
          sendEtaUpdate(minutes, etaMinutes);
        }
      }

      store.put(etaKey(order.id()), order.eta());
    }
  }
}
