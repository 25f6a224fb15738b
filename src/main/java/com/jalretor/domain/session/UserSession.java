/*
 * Implements Session with preference wrappers, a SharedPreferences, a CacheStore and a greenrobot
 * EventBus. It registers itself on the bus at construction with priority 1000, ahead of
 * lower-priority subscribers, and plain register does not replay earlier sticky events. onEvent
 * keeps deviceLocation current, and setProfile in turn posts sticky location and user events. The
 * order's status drives isOrderInProgress and isActiveOrder, and clearSession resets the stored
 * login values and the in-memory user data.
 */
package com.jalretor.domain.session;

import android.content.SharedPreferences;

import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.domain.event.LocationUpdateEvent;
import com.jalretor.domain.event.UserEvent;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.orders.OrderModel;
import com.jalretor.domain.model.orders.OrderStatus;
import com.jalretor.domain.model.profile.Address;
import com.jalretor.domain.model.profile.Me;

import de.greenrobot.event.EventBus;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Phone, token, territory id, user id and flags live in preferences. Profile, order, order ids
 * and device location live only in memory and are lost with the instance.
 */
public class UserSession implements Session {

    private final BooleanPreference fromLandingPagePref;
    private final SharedPreferences prefs;
    private final StringPreference tokenPref;
    private final StringPreference phonePref;
    private final IntPreference territoryIdPref;
    private final StringPreference userIdPref;
    private final BooleanPreference keepScreenOnPref;
    private final EventBus eventBus;
    private final CacheStore cache;
    private final BooleanPreference gcmTokenSentPref;

    public UserSession(final SharedPreferences prefs,
                       final BooleanPreference fromLandingPagePref,
                       final StringPreference tokenPref,
                       final StringPreference phonePref,
                       final IntPreference territoryIdPref,
                       final StringPreference userIdPref,
                       final BooleanPreference keepScreenOnPref,
                       final BooleanPreference gcmTokenSentPref,
                       final EventBus eventBus,
                       final CacheStore cache) {
        this.prefs = prefs;
        this.fromLandingPagePref = fromLandingPagePref;
        this.tokenPref = tokenPref;
        this.phonePref = phonePref;
        this.territoryIdPref = territoryIdPref;
        this.userIdPref = userIdPref;
        this.keepScreenOnPref = keepScreenOnPref;
        this.gcmTokenSentPref = gcmTokenSentPref;
        this.eventBus = eventBus;
        this.cache = cache;
        // subscribe to events with priority 1000
        this.eventBus.register(this, 1000);
    }

    /**
     * Insertion order is kept, so the first id added stays first for getFirstOrderId, and a
     * duplicate id is ignored.
     */
    private Set<Long> orderIds = new LinkedHashSet<>();
    private Me profile;
    /**
     * Holds the last location from any LocationUpdateEvent, including those that setProfile posts
     * itself; it is null until one arrives or after clearSession.
     */
    private LatLngModel deviceLocation;
    private TrackingListener trackingListener;
    private boolean tracking;
    private OrderModel order;

    private String prefKey(final String phone) {
        // One registration flag per phone; for example, phone 123 gives the key
        // zoomer.registered.number.123.
        return "zoomer.registered.number." + phone;
    }

    /**
     * Returns the first address with both latitude and longitude, or null when the list is null,
     * empty or has no such address.
     */
    private Address findGeocodedAddress(final Me me) {
        if (me.addresses() == null || me.addresses().size() <= 0) {
            return null;
        }
        for (final Address address : me.addresses()) {
            if (address.latitude() != null && address.longitude() != null) {
                return address;
            }
        }
        return null;
    }

    @Override public void setTrackingListener(TrackingListener trackingListener) {
        this.trackingListener = trackingListener;
    }

    @Override public void setProfile(Me me) {
        this.profile = me;
        // A device fix wins over profile addresses; otherwise the first geocoded address is posted
        // as a non-device location. This instance receives that event too, so deviceLocation
        // becomes that point, and a later profile can still replace it.
        if (deviceLocation == null || !deviceLocation.isFromDevice()) {
            final Address location = findGeocodedAddress(me);
            if (location != null) {
                final LatLngModel latLng = LatLngModel.create(location.latitude(), location.longitude(), false);
                eventBus.postSticky(new LocationUpdateEvent(latLng));
            }
        }
        // The UserEvent is sticky, so sticky registrations made later still receive this session.
        eventBus.postSticky(new UserEvent(this));
    }

    @Override
    public void setOrder(OrderModel order) {
        this.order = order;
        // The listener gets the new order's status on every call, even when the status is
        // unchanged.
        if (trackingListener != null) {
            trackingListener.trackingStatusChanged(order.status());
        }
    }

    @Override public void addOrderId(Long id) {
        orderIds.add(id);
    }

    @Override public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }

    @Override public boolean hasProfile() {
        return profile != null;
    }

    /**
     * Returns -1 when empty, else the earliest added id: the first of the order list loaded.
     */
    @Override public long getFirstOrderId() {
        return hasOrderIds() ? orderIds.iterator().next() : -1;
    }

    @Override
    public void markRegistered() {
        // Without a stored phone nothing is written, because the key depends on the phone.
        if (null != getPhone()) {
            prefs.edit().putBoolean(prefKey(getPhone()), true).apply();
        }
    }

    @Override public boolean isRegistered() {
        // False when no phone is stored or when that phone was never marked.
        return null != getPhone() &&
               prefs.getBoolean(prefKey(getPhone()), false);
    }

    @Override public boolean isTracking() {
        return tracking;
    }

    @Override public boolean hasOrderIds() {
        return !orderIds.isEmpty();
    }

    @Override
    public Set<Long> getOrderIds() {
        // Returns the live set, so changes made by callers affect the session, while a set taken
        // before clearSession keeps the old ids.
        return orderIds;
    }

    @Override public String getPhone() {
        return phonePref.get();
    }

    @Override public String getToken() {
        return tokenPref.get();
    }

    @Override public void clearOrderIds() {
        orderIds.clear();
    }

    @Override public boolean isAdmin() {
        // Without a profile the user is never an admin.
        return profile != null ? profile.admin() : false;
    }

    @Override public Me getProfile() {
        return profile;
    }

    @Override public boolean isFromLandingPage() {
        return fromLandingPagePref.get();
    }

    @Override public int getTerritoryId() {
        return territoryIdPref.get();
    }

    @Override public String getUserId() {
        return userIdPref.get();
    }

    @Override
    public boolean isActiveOrder() {
        // A delivered order counts as in progress but not as active; for example, CLAIMED gives
        // true here and DELIVERED gives false.
        return (order != null && order.status() == OrderStatus.DELIVERED) ?
                false :
                isOrderInProgress();
    }

    @Override
    public boolean isOrderInProgress() {
        // Only the five listed statuses count, so any other status or a null order yields false.
        boolean active = false;
        if (order != null) {
            switch (order.status()) {
                case PENDING_ASSIGMENT:
                case CLAIMED:
                case PICKUP_COMPLETED:
                case DELIVERY_IN_PROGRESS:
                case DELIVERED:
                    active = true;
                    break;
            }
        }
        return active;
    }

    public void onEvent(LocationUpdateEvent event) {
        // EventBus calls this on the posting thread for each LocationUpdateEvent.
        this.deviceLocation = event.location;
    }

    @Override
    public boolean isKeepScreenOn() {
        return keepScreenOnPref.get();
    }

    @Override
    public OrderStatus getOrderStatus() {
        // Null when no order is set.
        return order != null ? order.status() : null;
    }

    @Override
    public OrderModel getOrder() {
        return order;
    }

    /**
     * The from-landing and keep-screen-on flags, tracking, listener and per-phone registration
     * keys are left as they are. The order id set is replaced rather than cleared.
     */
    @Override public void clearSession() {
        userIdPref.set(null);
        tokenPref.set(null);
        phonePref.set(null);
        territoryIdPref.set(0);
        // Empties the whole CacheStore, not only the session's own entries.
        cache.clear();
        orderIds = new LinkedHashSet<>();
        profile = null;
        deviceLocation = null;
        gcmTokenSentPref.set(false);
        order = null;
    }
}
