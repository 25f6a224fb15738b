/*
 * Drives the order tracking screen: it loads the profile, asks OrderStateManager for the current
 * orders, maps the first order's status to a TrackingPresenterState and, in setState, updates the
 * view, analytics events and realtime subscriptions for that state. init must run first, since it
 * stores the view, registers this as the order state listener and routes realtime events to the
 * car marker and map controllers. EventBus events for connectivity, order changes, location and
 * timestamps arrive between onViewCreated and onDestroyView, and most of them lead to
 * reloadOrders. The state, current order, user location, ETA minutes and lifecycle flags are
 * fields shared by all these callbacks.
 */
package com.jalretor.app.view.main.tracking.presenter;

import com.jalretor.app.bus.ConnectivityEvent;
import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.app.view.main.tracking.CarView;
import com.jalretor.app.view.main.tracking.TrackingView;
import com.jalretor.domain.event.LocationUpdateEvent;
import com.jalretor.domain.event.OrderEvent;
import com.jalretor.domain.event.TimestampEvent;
import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.DomainException;
import com.jalretor.domain.loader.profile.ProfileLoader;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.orders.OrderModel;
import com.jalretor.domain.model.profile.Me;
import com.jalretor.domain.session.Session;
import com.jalretor.domain.tracking.CarTracker;
import com.jalretor.domain.tracking.LevelTracker;
import com.jalretor.domain.tracking.TrackingPresenter2;
import com.jalretor.domain.tracking.TrackingPresenterImpl2;
import com.jalretor.domain.tracking.OrderEtaTracker;
import com.jalretor.domain.tracking.OrderStateManager;
import com.jalretor.domain.tracking.OrderUpdateListener;
import com.jalretor.domain.realtime.PusherEventRouter;
import com.jalretor.domain.realtime.RealtimeConnection;
import com.jalretor.domain.realtime.SubscriptionType;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

import java.util.List;

import static com.jalretor.app.view.main.tracking.presenter.TrackingPresenterState.*;

/**
 * Serves as the screen presenter, as the listener for refresh results, and as the
 * OrderUpdateListener registered with the map controller, whose orderUpdated reloads orders.
 */
public class TrackingPresenterImpl implements TrackingPresenter, OrderStateManager.OrderStateListener, OrderUpdateListener {
    private final ProfileLoader profileLoader;
    private final RealtimeConnection orderTracker;
    private final OrderStateManager orderStateProvider;
    private final EventBus eventBus;
    private final Session session;
    private final Tracker tracker;
    private final LevelTracker levelTracker;
    private final OrderEtaTracker orderEtaTracker;
    private final BooleanPreference keepScreenOnDialogShown;
    private final BooleanPreference keepScreenOnPref;

    private TrackingView trackingView;
    private CarTracker carMarkerController;

    /**
     * True until the first onResume after construction or after onDestroy; that resume loads the
     * profile instead of reloading orders.
     */
    private boolean firstResume = true;
    /**
     * Set while the profile load is running so that onResume does not start a second reload
     * alongside it.
     */
    private boolean meDataLoading = false;

    /**
     * Last state applied by setState; UNKNOWN is never stored because setState ignores invalid
     * states.
     */
    private TrackingPresenterState state = TrackingPresenterState.INITIAL;

    /**
     * First order of the last non-empty update; it is not cleared on NO_ORDERS, so
     * cancelOrderTracking can still unsubscribe it.
     */
    private OrderModel order;
    private LatLngModel userLocation;
    private int etaMinutes;

    private TrackingPresenter2 mapController;

    /**
     * thumbsClicked gates onThumbsSecondStepClick and is cleared only by resetFlags in onDestroy.
     */
    private boolean thumbsClicked;
    private boolean thumbsUp;

    public TrackingPresenterImpl(ProfileLoader profileLoader, RealtimeConnection orderTracker, OrderStateManager orderStateProvider, EventBus eventBus, Session session, Tracker tracker,
            LevelTracker levelTracker, OrderEtaTracker orderEtaTracker, BooleanPreference keepScreenOnDialogShown, BooleanPreference keepScreenOnPref, CarTracker carMarkerController) {
        this.profileLoader = profileLoader;
        this.orderTracker = orderTracker;
        this.orderStateProvider = orderStateProvider;
        this.eventBus = eventBus;
        this.session = session;
        this.tracker = tracker;
        this.levelTracker = levelTracker;
        this.orderEtaTracker = orderEtaTracker;
        this.keepScreenOnDialogShown = keepScreenOnDialogShown;
        this.keepScreenOnPref = keepScreenOnPref;
        this.carMarkerController = carMarkerController;
    }

    @Override
    public void init(TrackingView view, CarView carView) {
        // Must be called before the lifecycle callbacks, which use trackingView and rely on
        // orderStateProvider reporting to this presenter.
        trackingView = view;
        orderStateProvider.setListener(this);
        carMarkerController.setView(carView);
        mapController = new TrackingPresenterImpl2();
        mapController.setView(view);
        mapController.setOrderUpdateListener(this);
        // One router serves as both event and disconnect listener, forwarding realtime traffic to
        // the car marker controller and the newly created map controller.
        PusherEventRouter eventRouter = new PusherEventRouter(carMarkerController, mapController);
        orderTracker.setEventListener(eventRouter);
        orderTracker.setDisconnectListener(eventRouter);
    }

    @Override
    public void initializeWithMeData() {
        // Marks the load in flight so onResume skips its own reload; the flag is cleared on error,
        // or once the view runs the transition callback and orders reload.
        meDataLoading = true;

        profileLoader.load(new Callback2<Me>() {
            void reloadAfterTransition() {
                meDataLoading = false;
                reloadOrders();
            }

            @Override
            public void onSuccess(Me me) {
                // On success orders reload only after the view runs the callback passed to
                // stateInitialTransition.
                if (trackingView != null) {
                    trackingView.stateInitialTransition(this::reloadAfterTransition);
                }
            }

            @Override
            public void onError(DomainException exception) {
                // On failure nothing reloads; the view, if still attached, shows a dialog instead.
                meDataLoading = false;
                if (trackingView != null) {
                    trackingView.showCouldNotLoadOrderDialog();
                }
            }
        });
    }

    @Override
    public void onCallRestaurantClick() {
        // Assumes an order has been loaded; order stays null until the first non-empty update.
        trackingView.callRestaurant(order.restaurantPhone());
    }

    @Override
    public void onCloseClick() {
        clearOrderIds();
        reloadOrders();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onCreateView() {

    }

    @Override
    public void onDestroy() {
        // Resetting flags makes the next onResume count as the first and load the profile again.
        resetFlags();
        orderTracker.disconnect();
    }

    @Override
    public void onDestroyView() {
        eventBus.unregister(this);
        // INITIAL has no case in setState, so this only records the state without touching the
        // view, which is dropped right after; later callbacks check trackingView for null.
        setState(TrackingPresenterState.INITIAL);

        trackingView = null;
    }

    public void onEventMainThread(ConnectivityEvent event) {
        // While already in CONNECTIIVITY_ERROR every connectivity event is ignored, reconnects
        // included; without a session profile a reconnect loads the profile first, since orders
        // reload after it.
        if (state != CONNECTIIVITY_ERROR) {
            if (event.connected) {
                if (!session.hasProfile()) {
                    initializeWithMeData();
                } else {
                    reloadOrders();
                }
            } else {
                setState(CONNECTIIVITY_ERROR);
            }
        }
    }

    public void onEventMainThread(OrderEvent event) {
        reloadOrders();
    }

    public void onEventMainThread(LocationUpdateEvent event) {
        // The location is kept so NO_ORDERS, ORDER_CANCELLED and ORDER_UNDELIVERABLE can show it
        // later; it is shown at once only in NO_ORDERS.
        userLocation = event.location;
        if (state == NO_ORDERS) {
            trackingView.showUserLocation(userLocation);
        }
    }

    public void onEventMainThread(TimestampEvent event) {
        carMarkerController.reset();
        reloadOrders();
    }

    @Override
    public void onKeepScreenOnDialogResponse(boolean yes, boolean canceled) {
        keepScreenOnPref.set(yes);
        tracker.setUserProperty("keepScreenOn", yes);
        trackingView.updateKeepScreenOnBehaviour();

        // canceled wins over yes: yes=true with canceled=true logs "cancelled", although
        // keepScreenOnPref was still set to true above.
        String value = canceled ? "cancelled" : yes ? "yes" : "no";
        tracker.sendEvent("Keep Screen On Dialog Click", TrackerUtils.wrapParam("response", value));
    }

    @Override
    public void onLongPressMap() {
        recenterMap();
    }

    @Override
    public void onMessageDriverClick() {
        trackingView.launchMessageDriver(order);
    }

    @Override
    public void onOrderStateError(DomainException exception) {
        // Retryable errors show the connectivity error screen; any other error goes to
        // UNAUTHORIZED, which also unsubscribes and disconnects realtime.
        if (trackingView != null) {
            if (exception.isRetryable()) {
                setState(CONNECTIIVITY_ERROR);
            } else {
                setState(UNAUTHORIZED);
            }
        }
    }

    @Override
    public void onOrderStateUpdate(List<OrderModel> orders) {
        if (trackingView != null) {
            // The dialog is offered on the first update ever, with or without orders, because the
            // preference is set as soon as it is shown.
            showKeepScreenOnDialogIfNeeded();

            if (orders.isEmpty()) {
                setState(NO_ORDERS);
            } else {
                // Only the first order in the list is tracked.
                order = orders.get(0);
                orderEtaTracker.updateEta(order);
                // This local shadows the field; an UNKNOWN mapping, e.g. from an UNRECOGNIZED
                // status, falls back to NO_ORDERS.
                TrackingPresenterState state = TrackingPresenterState.recognize(order.status());
                if (state.isValid()) {
                    setState(state);
                } else {
                    setState(NO_ORDERS);
                }
            }
        }
    }

    @Override
    public void onPause() {
        orderTracker.startIdleTimer();
    }

    @Override
    public void onReloadOrdersButtonClick() {
        tracker.sendEvent("Click Check Again");
        reloadOrders();
    }

    @Override
    public void onResume() {
        // A resume while onPause's idle timer is still running only stops the timer and reloads
        // nothing; otherwise the first resume loads the profile, later ones reload orders unless
        // the profile load is in flight.
        if (orderTracker.isIdleTimerRunning()) {
            orderTracker.stopIdleTimer();
        } else {
            if (firstResume) {
                firstResume = false;
                initializeWithMeData();
            } else if (!meDataLoading) {
                reloadOrders();
                tracker.sendEvent("Order Reloaded After Disconnect");
            }
        }
    }

    @Override
    public void onShareEtaClick() {
        trackingView.shareOrderEta(order, etaMinutes);
    }

    @Override
    public void onThumbsClick(boolean isThumbsUp) {
        thumbsClicked = true;
        thumbsUp = isThumbsUp;

        tracker.sendEvent("Feedback Thumbs Click", TrackerUtils.wrapParam("value", String.valueOf(isThumbsUp)));
        trackingView.stateThumbsChosen(isThumbsUp);
    }

    @Override
    public void onThumbsSecondStepClick(boolean leaveFeedback) {
        // The second step counts only after onThumbsClick; otherwise a non-fatal exception is
        // logged and nothing else happens. Each branch clears the session order ids first, then
        // either shows thanks and opens the rating or feedback screen, or reloads orders when the
        // user declines.
        if (thumbsClicked) {
            if (thumbsUp) {
                tracker.sendEvent("Go to Rating", TrackerUtils.wrapParam("value", String.valueOf(leaveFeedback)));
                clearOrderIds();

                if (leaveFeedback) {
                    trackingView.stateThanks(true);
                    trackingView.launchRatingInGooglePlay();
                } else {
                    reloadOrders();
                }
            } else {
                tracker.sendEvent("Leave Feedback", TrackerUtils.wrapParam("value", String.valueOf(leaveFeedback)));
                clearOrderIds();

                if (leaveFeedback) {
                    trackingView.stateThanks(false);
                    trackingView.launchFeedbackForm();
                } else {
                    reloadOrders();
                }
            }
        } else {
            tracker.logNonFatalException("Exception", "Rating Click With No Thumbs Click", null);
        }
    }

    @Override
    public void onTickerUpdate(long secondsLeft, long secondsTotal) {
        // A non-positive secondsTotal is skipped, which avoids dividing by zero.
        if (secondsTotal > 0 && trackingView != null) {
            secondsLeft = Math.max(0, secondsLeft);
            // Zero time left shows 100. Otherwise the value is the share of time left: 30 of 120
            // seconds gives 25.
            long percentLong = secondsLeft == 0 ? 100 : secondsLeft * 100 / secondsTotal;
            int percent = (int)percentLong;

            // Integer division truncates: 119 seconds gives 1 minute and 59 seconds gives 0, which
            // disables sharing below.
            etaMinutes = (int) (secondsLeft / 60);
            // The wheel is determinate only while the order is being delivered.
            boolean indeterminate = state != ORDER_DELIVERING;
            trackingView.setEtaWheel(etaMinutes, percent, indeterminate);

            if (etaMinutes <= 0) {
                trackingView.disableShareEta();
            } else {
                trackingView.enableShareEta();
            }
        }
    }

    @Override
    public void onViewCreated() {
        eventBus.register(this);
    }

    @Override
    public void orderUpdated() {
        reloadOrders();
    }

    public void reloadOrders() {
        // INITIAL has no case in setState, so the first call only resets the field; LOADING_ORDERS
        // then shows the loading view, which needs an attached view because setState does not
        // check for null. refresh answers through onOrderStateUpdate or onOrderStateError.
        setState(TrackingPresenterState.INITIAL);
        setState(TrackingPresenterState.LOADING_ORDERS);
        orderStateProvider.refresh();
    }

    private void recenterMap() {
        // Only states that display an order recenter the map; other states ignore the long press.
        if (state == ORDER_DELIVERING || state == ORDER_PREPARING || state == ORDER_COMPLETE) {
            trackingView.recenterMap(order);
            carMarkerController.refreshCar();
        }
    }

    private void setState(TrackingPresenterState newState) {
        // UNKNOWN is dropped without changing state. The order states read order.id() or pass
        // order to the view, so they need an order stored by onOrderStateUpdate.
        if (newState.isValid()) {
            Timber.d("changing state to : %s", newState);
            state = newState;
            switch (state) {
                case LOADING_ORDERS:
                    trackingView.stateLoadingOrders();
                    break;
                case NO_ORDERS:
                    tracker.sendEvent("Show Screen No Orders");
                    cancelOrderTracking();
                    trackingView.stateNoOrders();
                    if (userLocation != null) {
                        trackingView.showUserLocation(userLocation);
                    }
                    break;
                case ORDER_DELIVERING:
                    tracker.sendEvent("Show Screen Order OnRoute");

                    // Delivering subscribes every channel for the order, while preparing and
                    // pickup-completed keep ORDER and drop GEO.
                    orderTracker.subscribeAll(order.id());
                    trackingView.stateDeliveringOrder(order);
                    carMarkerController.refreshCar();

                    break;
                case ORDER_COMPLETE:
                    tracker.sendEvent("Show Screen Order Delivered");
                    levelTracker.levelEnd("Tracking");
                    // Completion unsubscribes and then disconnects realtime, as UNAUTHORIZED does.
                    cancelOrderTracking();
                    orderTracker.disconnect();

                    carMarkerController.reset();
                    trackingView.stateOrderDelivered();

                    break;
                case ORDER_PREPARING:
                    tracker.sendEvent("Show Screen Order Preparing");

                    orderTracker.subscribe(order.id(), SubscriptionType.ORDER);
                    orderTracker.unsubscribe(order.id(), SubscriptionType.GEO);

                    trackingView.statePreparingOrder(order);
                    break;
                case ORDER_PICKUP_COMPLETED:
                    tracker.sendEvent("Show Screen Pickup Completed");
                    orderTracker.subscribe(order.id(), SubscriptionType.ORDER);
                    orderTracker.unsubscribe(order.id(), SubscriptionType.GEO);
                    trackingView.stateMultiOrder(order);
                    break;
                case ORDER_CANCELLED:
                    tracker.sendEvent("Show Screen Order Cancelled");
                    cancelOrderTracking();
                    if (userLocation != null) {
                        trackingView.showUserLocation(userLocation);
                    }
                    trackingView.stateOrderCancelled(order);
                    break;
                case ORDER_UNDELIVERABLE:
                    tracker.sendEvent("Show Screen Order Undeliverable");
                    cancelOrderTracking();
                    if (userLocation != null) {
                        trackingView.showUserLocation(userLocation);
                    }
                    trackingView.stateOrderUndeliverable(order);
                    break;
                case CONNECTIIVITY_ERROR:
                    trackingView.stateConnectivityError();
                    break;
                case UNAUTHORIZED:
                    cancelOrderTracking();
                    orderTracker.disconnect();
                    trackingView.stateUnauthorized();
                    break;
                default:
                    break;
            }
        }
    }

    private void resetFlags() {
        firstResume = true;
        meDataLoading = false;
        thumbsClicked = false;
        thumbsUp = false;
    }

    private void clearOrderIds() {
        session.clearOrderIds();
    }

    private void showKeepScreenOnDialogIfNeeded() {
        // The flag is stored when the dialog is shown, so it appears once whatever the answer.
        if (!keepScreenOnDialogShown.get()) {
            trackingView.showKeepScreenOnDialog();
            keepScreenOnDialogShown.set(true);
            tracker.sendEvent("Show Keep Screen On Dialog");
        }
    }

    private void cancelOrderTracking() {
        // Does nothing before any order has been loaded.
        if (order != null) {
            orderTracker.unsubscribeAll(order.id());
        }
    }
}
