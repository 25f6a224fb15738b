/*
 * Drives the order-tracking screen on top of a map owned by the host activity. A TrackingPresenter
 * decides what to show and calls back into the state, set, update and launch methods here. Button,
 * map and ticker events go the other way, forwarded to the presenter. A bottom container, a status
 * view, a progress view and an ETA wheel move between positions measured once the intro animation
 * ends, and a map tap toggles a scaled-down full-screen mode. Delayed steps go through the
 * injected scheduler, which onDestroyView cancels along with both stored animator sets.
 */
package com.jalretor.app.view.main.tracking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.api.ILatLng;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.overlay.Marker;
import com.mapbox.mapboxsdk.views.MapView;
import com.mapbox.mapboxsdk.views.MapViewListener;
import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.config.RemoteConfig;
import com.jalretor.app.feedback.Feedback;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.app.utils.Device;
import com.jalretor.app.utils.GooglePlayUtils;
import com.jalretor.app.utils.MapUtils;
import com.jalretor.app.utils.ViewUtils;
import com.jalretor.app.view.base.TimeTickerHelper;
import com.jalretor.app.view.base.TimeTickerHelper.TickerUpdateListener;
import com.jalretor.app.view.main.MainActivityInteractor;
import com.jalretor.app.view.main.tracking.TrackingBottomView.TrackingBottomState;
import com.jalretor.app.view.main.tracking.ZoomerStatusView.ZoomerStatusViewState;
import com.jalretor.app.view.main.tracking.ZoomerStatusView.ZoomingStatusViewListener;
import com.jalretor.app.view.main.tracking.presenter.TrackingPresenter;
import com.jalretor.app.view.misc.TrackingProgressView;
import com.jalretor.app.view.misc.TrackingProgressView.TrackingProgressState;
import com.jalretor.data.support.PhotoUrlBuilder;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.map.LocationPoint;
import com.jalretor.domain.model.orders.OrderModel;
import com.jalretor.domain.thread.MainThreadExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import timber.log.Timber;

/**
 * One instance serves as the map listener, the ticker listener, the status-view listener and both
 * presenter-facing views.
 */
public class TrackingFragment extends Fragment implements MapViewListener, TickerUpdateListener, CarView,
        TrackingView, ZoomingStatusViewListener {

    @Bind(R.id.zoomer_eta_view)
    ZoomerEtaView zoomerEtaView;

    @Bind(R.id.tracking_bottom_container)
    TrackingBottomView trackingBottomView;

    /**
     * presenter, scheduler, feedback, photoUrlBuilder, tracker and remoteConfig are never assigned
     * in this class, so they depend on the injection run by the constructor.
     */
    TrackingPresenter presenter;
    MainThreadExecutor scheduler;
    Feedback feedback;
    PhotoUrlBuilder photoUrlBuilder;
    Tracker tracker;
    RemoteConfig remoteConfig;
    @Bind(R.id.main_progress)
    TrackingProgressView progressView;
    @Bind(R.id.zoomer_status_view)
    ZoomerStatusView zoomerStatusView;

    /**
     * Set in onAttach from the host activity; it supplies the map, the bottom bar, logout and
     * keep-screen-on handling.
     */
    private MainActivityInteractor interactor;
    private TimeTickerHelper ticker;
    /**
     * Last car position drawn on the map. It is null until the first updateCar, which uses that
     * null to fit the map once.
     */
    private LatLng carLatLng;
    /**
     * touchPending is true from a press until the finger moves past touchSlop; touchDownX and
     * touchDownY hold where the press began.
     */
    private boolean touchPending;
    private float touchDownX;
    private float touchDownY;
    /**
     * collapsedY and fullScreenY are y targets for the bottom container, and both stay 0 until
     * measureBottomLayout runs at the end of the intro animation.
     */
    private int collapsedY;
    /**
     * Current slide level passed to getLevelHeight. It is kept while in full screen, so leaving
     * full screen returns to the same level.
     */
    private int level = 1;
    /**
     * Y targets for the ETA wheel, set in playIntroAnimation and read by setEtaVisibility.
     */
    private float etaShownY;
    private float etaHiddenY;
    /**
     * Stops toggleFullScreen from starting a second set while one plays; cleared only in that
     * set's end listener.
     */
    private boolean animRunning;
    private boolean fullScreen;
    private MapView mapView;
    private Marker carMarker;
    private List<Marker> markers = new ArrayList<>();
    /**
     * Distance in pixels, on either axis, that a press may move before it counts as a drag.
     */
    private final float touchSlop = 10.0f;
    /**
     * Starts true, so map taps do nothing until a state method or the no-orders runnable clears
     * it.
     */
    private boolean blocked = true;
    private int fullScreenY;
    /**
     * Scale of the bottom container in full screen; fullScreenY also uses it to shrink the
     * measured offset.
     */
    private final float fullScreenScale = 0.75f;

    /**
     * Held as fields rather than locals so onDestroyView can remove their listeners and cancel
     * them.
     */
    private AnimatorSet inAnimator = new AnimatorSet();
    private AnimatorSet outAnimator = new AnimatorSet();
    /**
     * One stored instance, so stateNoOrders can cancel a pending post of it before posting it
     * again.
     */
    private Runnable noOrdersRunnable = this::showNoOrdersAndUnblock;
    /**
     * Window position of the progress view, written when the intro animation ends and read by
     * stateInitialTransition.
     */
    private int[] progressLocation = new int[2];

    public TrackingFragment() {
        // Injection runs at construction, so the collaborators exist before onAttach and onCreate
        // use them.
        injectDependencies();
    }

    /**
     * Stores the level, and outside full screen animates the container's y to collapsedY minus the
     * level height over 200 ms. For example, collapsedY 1236 and a level height of 400 give y 836.
     * In full screen only the level is stored, and toggleFullScreen applies it when leaving.
     */
    private void slideToLevel(int level) {
        this.level = level;
        if (!fullScreen) {
            int moveY = collapsedY - zoomerStatusView.getLevelHeight(level);

            ObjectAnimator anim = ObjectAnimator.ofFloat(trackingBottomView, "y", moveY);
            anim.setDuration(200);
            anim.setInterpolator(new FastOutSlowInInterpolator());
            anim.start();
        }
    }

    /**
     * The markers list is handed to MapUtils here; no other line in this class adds to it, and
     * clearMap empties it.
     */
    private void addOrderMarkers(OrderModel order) {
        MapUtils.addOrderMarkers(getActivity(), mapView, order, true, markers);
    }

    /**
     * true opens the bubble of each order marker, false closes each one.
     */
    private void toggleMarkerBubbles(boolean markerTouchUp) {
        for (Marker marker : markers) {
            if (markerTouchUp) {
                marker.showBubble(marker.getToolTip(mapView), mapView, false);
            } else {
                marker.getToolTip(mapView).close();
            }
        }
    }

    /**
     * offset is the on-screen distance from the top of the bottom container to the top of the
     * status view; the two targets subtract it and the system bars from the screen height.
     */
    private void measureBottomLayout() {
        int[] loc1 = new int[2];
        int[] loc2 = new int[2];
        trackingBottomView.getLocationOnScreen(loc1);
        zoomerStatusView.getLocationOnScreen(loc2);

        int offset = loc2[1] - loc1[1];
        int statusBarHeight = Device.getStatusBarHeight(getActivity());
        int navBarHeight = Device.getNavigationBarHeight(getActivity());
        // Example with screen 1920, offset 300, toolbar 168, status bar 72 and nav bar 144:
        // collapsedY = 1920-300-168-72-144 = 1236, and fullScreenY = 1920-300*0.75-72-144 = 1479.
        collapsedY = (int) (Device.getScreenHeight(getActivity()) - offset - getResources().getDimension(R.dimen.toolbar_height) - statusBarHeight - navBarHeight);
        fullScreenY = (int) (Device.getScreenHeight(getActivity()) - offset * fullScreenScale - statusBarHeight - navBarHeight);
    }

    private void injectDependencies() {
        App.get().componentAuth().inject(this);
    }

    private void showNoOrderText() {
        zoomerStatusView.setLine1(getString(R.string.tracking_order_noorder_restaurants));
    }

    /**
     * Does nothing while an animation runs or while blocked. It flips fullScreen first, then plays
     * four animators together over 200 ms. Leaving full screen moves the container back to its
     * level position, resets the bottom bar's translation and restores scale 1. Entering moves it
     * to fullScreenY, pushes the bottom bar down by the toolbar height and scales it to 0.75.
     */
    private void toggleFullScreen() {
        Timber.d("switchFullScreen animRunning = %s, block = %s", animRunning, blocked);
        if (!animRunning && !blocked) {
            animRunning = true;

            List<ObjectAnimator> anims = new ArrayList<>();
            FastOutSlowInInterpolator interpolator;
            ObjectAnimator anim;
            ObjectAnimator anim2;
            ObjectAnimator anim3;
            ObjectAnimator anim4;


            if (fullScreen) {
                fullScreen = false;
                interpolator = new FastOutSlowInInterpolator();

                int moveY = collapsedY - zoomerStatusView.getLevelHeight(level);
                anim = ObjectAnimator.ofFloat(trackingBottomView, "y", moveY);
                anim2 = ObjectAnimator.ofFloat(interactor.getBottomBar(), "translationY", 0);
                anim3 = ObjectAnimator.ofFloat(trackingBottomView, "scaleY", 1f);
                anim4 = ObjectAnimator.ofFloat(trackingBottomView, "scaleX", 1f);

            } else {
                fullScreen = true;
                interpolator = new FastOutSlowInInterpolator();

                int moveY = fullScreenY;
                anim = ObjectAnimator.ofFloat(trackingBottomView, "y", moveY);
                anim2 = ObjectAnimator.ofFloat(interactor.getBottomBar(), "translationY", getResources().getDimension(R.dimen.toolbar_height));
                anim3 = ObjectAnimator.ofFloat(trackingBottomView, "scaleY", fullScreenScale);
                anim4 = ObjectAnimator.ofFloat(trackingBottomView, "scaleX", fullScreenScale);
            }

            anims.add(anim);
            anims.add(anim2);
            anims.add(anim3);
            anims.add(anim4);


            ObjectAnimator[] animArr = anims.toArray(new ObjectAnimator[anims.size()]);
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(animArr);
            animSet.setInterpolator(interpolator);
            animSet.setDuration(200);
            // This listener is the only place animRunning is reset, so a new toggle waits until
            // this set ends.
            animSet.addListener(new AnimatorListenerAdapter(){
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animRunning = false;
                }
            });
            animSet.start();

        }
    }

    @Override
    public void callRestaurant(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phone));
        startActivity(callIntent);
    }

    @Override
    public void clearMap() {
        // The car tooltip is closed only when present. Order tooltips are closed before
        // mapView.clear removes the markers, and the list is then emptied to match the map.
        if (carMarker != null && carMarker.getToolTip(mapView) != null) {
            carMarker.getToolTip(mapView).close();
        }
        for (Marker marker : markers) {
            marker.getToolTip(mapView).close();
        }
        mapView.clear();
        markers.clear();
    }

    @Override
    public void disableShareEta() {
        trackingBottomView.disableShareEta();
    }

    @Override
    public void enableShareEta() {
        trackingBottomView.enableShareEta();
    }

    @Override
    public void launchFeedbackForm() {
        // Feedback starts 500 ms later through the scheduler, whose pending posts onDestroyView
        // cancels.
        scheduler.postDelayed(this::startFeedback, 500);
    }

    void startFeedback() {
        feedback.addProperty("Screen", "orderTracking");
        feedback.startCustomerFeedback(getActivity());
    }

    @Override
    public void launchMessageDriver(OrderModel order) {
        tracker.sendEvent("Show Screen Contact Driver");
        // Logs the screen event, then shows the message dialog for this order under a fixed tag.
        MessageDriverFragment.getInstance(order).show(getFragmentManager(), "fragment.message.driver");
    }

    @Override
    public void launchRatingInGooglePlay() {
        GooglePlayUtils.openAppScreen(getActivity());
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // The host must implement MainActivityInteractor or attaching throws.
        if (activity instanceof MainActivityInteractor) {
            interactor = (MainActivityInteractor) activity;
        } else {
            throw new IllegalStateException("Activity must implement MainInteractor");
        }

        // The ticker created here reports through tickerUpdate, which forwards seconds left and
        // total to the presenter.
        ticker = TimeTickerHelper.attach(this);
        ticker.init(0, 1, TimeUnit.SECONDS);
    }

    @Override
    public void onButtonCallClick() {
        presenter.onCallRestaurantClick();
    }

    @Override
    public void onButtonCloseClick() {
        presenter.onCloseClick();
    }

    @Override
    public void onButtonMessageClick() {
        presenter.onMessageDriverClick();
    }

    @Override
    public void onButtonRatingNoClick() {
        presenter.onThumbsSecondStepClick(false);
    }

    @Override
    public void onButtonRatingYesClick() {
        presenter.onThumbsSecondStepClick(true);
    }

    @Override
    public void onButtonShareEtaClick() {
        presenter.onShareEtaClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tracking, null);
        ButterKnife.bind(this, view);

        int screenHeight = Device.getScreenHeight(getActivity());
        // The container starts just below the screen; stateInitialTransition later slides it up.
        trackingBottomView.setY(screenHeight);

        // The map belongs to the activity; this fragment installs its own listener, initial bounds
        // and touch handler on it.
        mapView = interactor.getMap();
        mapView.setMapViewListener(this);
        mapView.zoomToBoundingBox(MapUtils.getUSBoundsBoundingBox(), true, true, true);
        // handleMapTouch always returns false, so the map still receives every event.
        mapView.setOnTouchListener((v, event) -> { return handleMapTouch(v, event); });

        // The intro animation waits for pre-draw because it reads laid-out positions and sizes.
        ViewUtils.runOnPreDraw(view, () -> { playIntroAnimation(); });

        // The container is 1.5 screen widths wide with a quarter screen width of padding on each
        // side, so its content keeps the screen width. For 1080 px that is width 1620 and padding
        // 270 + 270, leaving 1080 for content; the height is the full screen height.
        ViewGroup.LayoutParams params = trackingBottomView.getLayoutParams();
        int screenWidth = Device.getScreenWidth(getActivity());
        params.width = (int) (screenWidth * 1.5);
        params.height = screenHeight;
        trackingBottomView.setLayoutParams(params);
        int sideoffset = (int) (screenWidth * 0.5 / 2);
        trackingBottomView.setPadding(sideoffset, 0, sideoffset, 0);

        // Progress view events go to the container, while status-view events from the container
        // come back to this fragment.
        progressView.setListener(trackingBottomView);
        trackingBottomView.setStatusViewListener(this);

        // presenter.init receives this fragment as both arguments and runs before
        // presenter.onCreateView.
        presenter.init(this, this);
        presenter.onCreateView();

        return view;
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The presenter goes first, then the views are unbound and pending posts cancelled.
        // Listeners are removed before cancel because AnimatorSet.cancel calls onAnimationEnd, and
        // those callbacks touch views that are already unbound.
        presenter.onDestroyView();
        ButterKnife.unbind(this);
        scheduler.cancelAll();
        inAnimator.removeAllListeners();
        inAnimator.cancel();
        outAnimator.removeAllListeners();
        outAnimator.cancel();
        super.onDestroyView();
    }

    public void onDoubleTapMap(MapView view, ILatLng point) {
        view.zoomIn();
    }

    @Override
    public void onHideMarker(MapView view, Marker marker) {

    }

    @Override
    public void onLongPressMap(MapView view, ILatLng point) {
        presenter.onLongPressMap();
    }

    @Override
    public void onLongPressMarker(MapView view, Marker marker) {

    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onReloadButtonClick() {
        presenter.onReloadOrdersButtonClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onShowMarker(MapView view, Marker marker) {

    }

    /**
     * A single map tap toggles full screen, subject to the blocked and animRunning guards.
     */
    @Override
    public void onTapMap(MapView view, ILatLng point) {
        toggleFullScreen();
    }

    @Override
    public void onTapMarker(MapView view, Marker marker) {

    }

    @Override
    public void onThumbsDownClick() {
        // The presenter is told first, then the progress view switches to the matching thumbs
        // state; the same order holds in onThumbsUpClick.
        presenter.onThumbsClick(false);
        progressView.setState(TrackingProgressState.THUMBS_DOWN);
    }

    @Override
    public void onThumbsUpClick() {
        presenter.onThumbsClick(true);
        progressView.setState(TrackingProgressState.THUMBS_UP);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        presenter.onViewCreated();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Replaces everything on the map, including the car marker, with this order's markers.
     */
    @Override
    public void recenterMap(OrderModel order) {
        clearMap();
        addOrderMarkers(order);
    }

    /**
     * Animates only y, toward the targets from playIntroAnimation, over 400 ms with overshoot.
     * Visibility is set only when showing, so hiding leaves the view visible but above the screen.
     */
    @Override
    public void setEtaVisibility(boolean visible) {
        ObjectAnimator anim;
        if (visible) {
            anim = ObjectAnimator.ofFloat(zoomerEtaView, "y", etaShownY);
            zoomerEtaView.setVisibility(View.VISIBLE);
        } else {
            anim = ObjectAnimator.ofFloat(zoomerEtaView, "y", etaHiddenY);
        }

        anim.setDuration(400);
        anim.setInterpolator(new OvershootInterpolator());
        anim.start();
    }

    @Override
    public void setEtaWheel(int minutes, int progressPercent, boolean withAbout) {
        zoomerEtaView.setEta(minutes, progressPercent, withAbout);
    }

    /**
     * minutesLeft up to 60 uses the minutes text, so 45 fills it with "45"; 61 and above use the
     * fixed over-an-hour text. That part goes into the content line with the restaurant name, and
     * the subject takes the restaurant name alone.
     */
    @Override
    public void shareOrderEta(OrderModel order, int minutesLeft) {
        tracker.sendEvent("Share Eta Button Click", TrackerUtils.wrapParam("minutesLeft", String.valueOf(minutesLeft)));

        String line1Part2 = getString(R.string.tracking_order_delivering_share_over_hour);
        if (minutesLeft <= 60) {
            line1Part2 =
                    String.format(
                            Locale.US,
                            getString(R.string.tracking_order_delivering_share_in_minutes),
                            String.valueOf(minutesLeft));
        }

        String content = String.format(
                Locale.US,
                getResources().getString(R.string.tracking_order_delivering_share_content),
                order.restaurantName(),
                line1Part2);

        String subject = String.format(
                Locale.US,
                getResources().getString(R.string.tracking_order_delivering_share_subject),
                order.restaurantName());


        // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the receiving app.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, "Share Eta"));
    }

    /**
     * Try again re-runs presenter.initializeWithMeData, while cancelling the dialog finishes the
     * whole activity.
     */
    @Override
    public void showCouldNotLoadOrderDialog() {
        tracker.sendEvent("Show Could Not Load Order Dialog");
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), R.style.ZoomerAlertDialogStyle);
        builder.setTitle(getResources().getString(R.string.dialog_nointernet_title));
        builder.setNeutralButton(getResources().getString(R.string.dialog_nointernet_tryagain),
                (dialog, which) -> {
                    retryInitialize(dialog, which);
                });
        builder.setOnCancelListener(dialog -> {
            finishActivity(dialog);
        });

        builder.show();
    }

    void finishActivity(DialogInterface dialog) {
        getActivity().finish();
    }

    void retryInitialize(DialogInterface dialog, int which) {
        presenter.initializeWithMeData();
    }

    /**
     * Yes, No and cancel report (true,false), (false,false) and (false,true). The second flag
     * tells the presenter the dialog was dismissed without a choice.
     */
    @Override
    public void showKeepScreenOnDialog() {
        new AlertDialog.Builder(
                getActivity(),
                R.style.ZoomerAlertDialogStyle)
                .setTitle(getResources().getString(R.string.dialog_keepscreen_title))
                .setMessage(getResources().getString(R.string.dialog_keepscreen_body))
                .setPositiveButton("Yes",
                        (dialog, which) -> {
                            onKeepScreenYes(dialog, which);
                        })
                .setNegativeButton("No",
                        (dialog, which) -> {
                            onKeepScreenNo(dialog, which);
                        })
                .setOnCancelListener(dialog -> {
                    onKeepScreenCancel(dialog);
                })
                .show();
    }

    void onKeepScreenYes(DialogInterface dialog, int which) {
        presenter.onKeepScreenOnDialogResponse(true, false);
    }

    void onKeepScreenNo(DialogInterface dialog, int which) {
        presenter.onKeepScreenOnDialogResponse(false, false);
    }

    void onKeepScreenCancel(DialogInterface dialog) {
        presenter.onKeepScreenOnDialogResponse(false, true);
    }

    /**
     * After clearing the map it shows only a "You" marker at the location, at zoom 15.
     */
    @Override
    public void showUserLocation(LatLngModel location) {
        clearMap();
        MapUtils.addMarker(getActivity(), mapView, location, "You");
        mapView.setZoom(15.0f);
    }

    /**
     * Each state method begins by calling toggleFullScreen when full screen is on. This one shows
     * the error in both views, slides to level 3 and hides the ETA, leaving blocked unchanged.
     */
    @Override
    public void stateConnectivityError() {
        if (fullScreen) {
            toggleFullScreen();
        }
        zoomerStatusView.setState(ZoomerStatusViewState.CONNECTIVITY_ERROR);
        progressView.setState(TrackingProgressState.ERROR);
        slideToLevel(3);
        setEtaVisibility(false);
    }

    /**
     * An empty eta skips the ticker, the marker redraw and the progress state. Otherwise the
     * driver photo is linked to the DELIVERING progress state. The collapse to level 3 is deferred
     * 150 ms and skipped if the fragment is detached by then.
     */
    @Override
    public void stateDeliveringOrder(OrderModel order) {
        if (fullScreen) {
            toggleFullScreen();
        }
        blocked = false;
        zoomerStatusView.showState(ZoomerStatusViewState.DELIVERING, order);
        if (!order.eta().isEmpty()) {
            ticker.setTimeAndUpdate(order.createdAt(), order.eta());
            recenterMap(order);
            TrackingProgressState state = TrackingProgressState.DELIVERING;
            state.setLink(order.driver().photo(), TrackingProgressView.GifAsset.DRIVER);
            progressView.setState(state);
            Timber.d("driver : %s ", new Gson().toJson(order));
        }
        scheduler.postDelayed(() -> {
            collapseBottomIfAttached();
        }, 150);
        setEtaVisibility(true);
    }

    /**
     * After 1000 ms the container slides so its top sits the progress margin above the progress
     * view's window y, minus the status bar height. For example, progress y 900, margin 40 and
     * status bar 72 give y 788. progressLocation holds zeros until the intro animation has ended.
     */
    @Override
    public void stateInitialTransition(Runnable finishCallback) {
        scheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] progressSlotLoc = new int[2];
                int[] containerLoc = new int[2];
                trackingBottomView.getProgressHolderLocationOnScreen(progressSlotLoc);
                trackingBottomView.getLocationInWindow(containerLoc);

                int statusBarHeight = Device.getStatusBarHeight(getActivity());

                float padding = getResources().getDimension(R.dimen.tracking_progress_margin_top_bottom_container);
                float progressY = progressLocation[1] - padding;

                List<ObjectAnimator> anims = new ArrayList<>();
                anims.add(ObjectAnimator.ofFloat(trackingBottomView, "y", progressY - statusBarHeight));


                ObjectAnimator[] animArr = anims.toArray(new ObjectAnimator[anims.size()]);
                inAnimator.playTogether(animArr);
                inAnimator.setInterpolator(new FastOutSlowInInterpolator());
                inAnimator.setDuration(400);
                inAnimator.addListener(new AnimatorListenerAdapter(){
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Once the slide ends, the progress view moves into the container and the
                        // activity's bottom bar animates in. finishCallback is then handed to
                        // scheduler.post rather than run inline.
                        trackingBottomView.attachProgressView(progressView);
                        interactor.animateBottomBarIn();
                        scheduler.post(finishCallback);
                    }
                });

                inAnimator.start();
            }
        }, 1000);
    }

    /**
     * Sets blocked so map taps cannot toggle full screen while loading, then shows the loading
     * state at level 1 with the ETA hidden.
     */
    @Override
    public void stateLoadingOrders() {
        if (fullScreen) {
            toggleFullScreen();
        }
        blocked = true;

        trackingBottomView.setState(TrackingBottomState.ORDER_LOADING);
        slideToLevel(1);
        setEtaVisibility(false);
    }

    /**
     * Follows the same pattern as the delivering state, but with the MULTI status and the
     * PICKUP_COMPLETED progress state, and it moves to level 2 after 50 ms.
     */
    @Override
    public void stateMultiOrder(OrderModel order) {
        if (fullScreen) {
            toggleFullScreen();
        }
        blocked = false;
        zoomerStatusView.setState(ZoomerStatusViewState.MULTI);
        if (!order.eta().isEmpty()) {
            ticker.setTimeAndUpdate(order.createdAt(), order.eta());
            recenterMap(order);
            progressView.setState(TrackingProgressState.PICKUP_COMPLETED);
            Timber.d("driver : %s ", new Gson().toJson(order));
        }
        scheduler.postDelayed(() -> {
            showBottomHalf();
        }, 50);
        setEtaVisibility(true);
    }

    /**
     * Clears the ticker, shows NOORDERS at level 3 and empties the map.
     */
    @Override
    public void stateNoOrders() {
        if (fullScreen) {
            toggleFullScreen();
        }
        ticker.clearTime();

        trackingBottomView.setState(TrackingBottomState.NOORDERS);
        slideToLevel(3);
        // Cancelling first keeps repeated calls from stacking runnables, so the no-orders text and
        // the unblocking arrive once, 4100 ms after the last call.
        scheduler.cancel(noOrdersRunnable);
        scheduler.postDelayed(noOrdersRunnable, 4100);

        clearMap();
        setEtaVisibility(false);
    }

    /**
     * The container shows the cancelled order at once and reaches level 3 after 500 ms;
     * stateOrderUndeliverable follows the same steps.
     */
    @Override
    public void stateOrderCancelled(OrderModel order) {
        if (fullScreen) {
            toggleFullScreen();
        }
        blocked = false;
        ticker.clearTime();

        trackingBottomView.setState(TrackingBottomState.ORDER_CANCELLED, order);
        scheduler.postDelayed(() -> collapseAfterCancelled(), 500);
        setEtaVisibility(false);
    }

    @Override
    public void stateOrderUndeliverable(OrderModel order) {
        if (fullScreen) {
            toggleFullScreen();
        }
        blocked = false;
        ticker.clearTime();

        trackingBottomView.setState(TrackingBottomState.ORDER_UNDELIVERABLE, order);
        scheduler.postDelayed(() -> collapseAfterUndeliverable(), 500);
        setEtaVisibility(false);
    }

    /**
     * The ticker is set only for a non-empty eta, but unlike the delivering state the markers are
     * redrawn even when eta is empty.
     */
    @Override
    public void statePreparingOrder(OrderModel order) {
        if (fullScreen) {
            toggleFullScreen();
        }
        blocked = false;
        if (!order.eta().isEmpty()) {
            ticker.setTimeAndUpdate(order.createdAt(), order.eta());
        }
        trackingBottomView.setState(TrackingBottomState.ORDER_PREPARING);
        slideToLevel(1);
        recenterMap(order);

        setEtaVisibility(true);
    }

    /**
     * Each collapseAfter method slides to level 3 and serves as the target of a delayed post.
     */
    void collapseAfterUndeliverable() {
        slideToLevel(3);
    }

    void collapseAfterCancelled() {
        slideToLevel(3);
    }

    void collapseAfterDelivered() {
        slideToLevel(3);
    }

    /**
     * Shows the THUMBS state at once and slides to level 3 after 50 ms.
     */
    @Override
    public void stateOrderDelivered() {
        if (fullScreen) {
            toggleFullScreen();
        }
        blocked = false;
        ticker.clearTime();
        trackingBottomView.setState(TrackingBottomState.THUMBS);
        scheduler.postDelayed(() -> {
            collapseAfterDelivered();
        }, 50);
        setEtaVisibility(false);
    }

    /**
     * The thanks state arrives in two delays: 1000 ms until showThanksState, then another 50 ms
     * until level 3.
     */
    @Override
    public void stateThanks(boolean thumbsUp) {
        if (fullScreen) {
            toggleFullScreen();
        }
        blocked = false;
        scheduler.postDelayed(() -> showThanksState(thumbsUp), 1000);
        setEtaVisibility(false);
    }

    void showThanksState(boolean thumbsUp) {
        zoomerStatusView.showState(ZoomerStatusViewState.THANKS, null, thumbsUp);
        trackingBottomView.setState(TrackingBottomState.FEEDBACK_THANKS);
        scheduler.postDelayed(() -> collapseAfterThanks(), 50);
    }

    /**
     * Runs from noOrdersRunnable; in the no-orders flow, this is where blocked is cleared.
     */
    void showNoOrdersAndUnblock() {
        showNoOrderText();
        blocked = false;
    }

    void collapseAfterThanks() {
        slideToLevel(3);
    }

    @Override
    public void stateThumbsChosen(boolean isThumbsUp) {
        TrackingBottomState bottomState = isThumbsUp ? TrackingBottomState.THUMBS_UP : TrackingBottomState.THUMBS_DOWN;
        trackingBottomView.setState(bottomState);
    }

    @Override
    public void stateUnauthorized() {
        interactor.logout();
    }

    @Override
    public void tickerUpdate(long secondsLeft, long secondsTotal) {
        presenter.onTickerUpdate(secondsLeft, secondsTotal);
    }

    /**
     * Ignored when the fragment is detached. The first update places the car and fits the map
     * around it, plus the first two order markers if any exist, then returns. carLatLng is never
     * reset in this class, so each later call removes the old marker. It then either draws a new
     * one at a changed position or re-adds the same marker.
     */
    @Override
    public void updateCar(LocationPoint car) {
        if (getActivity() != null) {
            LatLng carPos = new LatLng(car.lat(), car.lon());

            if (carLatLng == null) {
                carLatLng = carPos;
                carMarker = MapUtils.updateCarMarker(getActivity(), mapView, carPos, car.heading());

                ArrayList<LatLng> points = new ArrayList<>(3);
                points.add(carPos);
                if (markers.size() > 0) {
                    points.add(new LatLng(markers.get(0).getPoint()));
                    points.add(new LatLng(markers.get(1).getPoint()));
                }
                MapUtils.applyBoundingBoxFromPoints(points, mapView);
                return;
            } else {
                mapView.removeMarker(carMarker);
            }

            if (!car.isLatLonEqualTo(carLatLng)) {
                carMarker = MapUtils.updateCarMarker(getActivity(), mapView, carPos, car.heading());
                carLatLng = carPos;
            } else if (carMarker != null) {
                mapView.addMarker(carMarker);
            }
        }
    }

    @Override
    public void updateKeepScreenOnBehaviour() {
        interactor.updateKeepScreenOnBehaviour();
    }

    /**
     * Both deferred level changes are skipped when the fragment is no longer attached.
     */
    void showBottomHalf() {
        if (getActivity() != null) {
            slideToLevel(2);
        }
    }

    void collapseBottomIfAttached() {
        if (getActivity() != null) {
            slideToLevel(3);
        }
    }

    /**
     * A press starts pending, and moving past touchSlop on either axis ends it and closes all
     * bubbles. On up or cancel, bubbles reopen only if the press had become a drag, so a plain tap
     * leaves them as they were.
     */
    boolean handleMapTouch(View view, MotionEvent motionEvent) {
        // ACTION_MASK strips the pointer index, so multi-touch actions reduce to their base codes.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = motionEvent.getX();
                touchDownY = motionEvent.getY();
                touchPending = true;
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchPending) {
                    if (Math.abs(touchDownX - motionEvent.getX()) > touchSlop
                            || Math.abs(touchDownY - motionEvent.getY()) > touchSlop) {
                        touchPending = false;
                        toggleMarkerBubbles(false);
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!touchPending) {
                    toggleMarkerBubbles(true);
                }
                break;
        }
        return false;
    }


    /**
     * etaShownY is the laid-out y plus 16 dp, and etaHiddenY sits 1.1 wheel sizes above the top
     * edge; a 200 px wheel gives -220.
     */
    void playIntroAnimation() {
            //Move the ETA view above the screen
            etaShownY = zoomerEtaView.getY() + Device.dpToPx(getActivity(), 16);
            etaHiddenY = -getResources().getDimension(R.dimen.eta_wheel_size) * 1.1f;
            zoomerEtaView.setY(etaHiddenY);

            //Animate progress view in
            trackingBottomView.setPivotY(0);
            // Pivot at the top centre, so full-screen scaling shrinks the container toward its top
            // middle.
            trackingBottomView.setPivotX(trackingBottomView.getWidth() / 2);
            // The progress view grows from scale 0 to 1 with overshoot over 600 ms.
            progressView.setScaleX(0f);
            progressView.setScaleY(0f);
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(progressView, "scaleX", 1f);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(progressView, "scaleY", 1f);


            List<Animator> anims = new ArrayList<>();
            anims.add(anim1);
            anims.add(anim2);

            outAnimator.playTogether(anims);
            outAnimator.setInterpolator(new OvershootInterpolator());
            outAnimator.setDuration(600);
            outAnimator.addListener(new AnimatorListenerAdapter(){

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Records the progress position and measures the bottom layout; before this
                    // runs, both y targets and progressLocation are 0.
                    progressView.getLocationInWindow(progressLocation);
                    measureBottomLayout();
                }
            });
            outAnimator.start();
    }
}
