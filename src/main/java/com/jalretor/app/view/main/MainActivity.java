/*
 * Hosts the main screen. onCreate injects dependencies and inflates the map layout into the app
 * container. It then either sends a user with no stored token to sign-up, or builds the
 * authenticated screen with its three tab fragments and the bottom bar. Switching tabs hides the
 * shown fragment and shows the chosen one; all three were added hidden up front. Bus events drive
 * connectivity toasts, announcements, closing or a late sign-in on a flag, and sign-out on an
 * ApiResponseEvent. The auth field is set only by a successful authentication check, and session
 * calls in onResume, onPause, onDestroy and the admin long press are gated on it.
 */
package com.jalretor.app.view.main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;

import de.greenrobot.event.EventBus;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mapbox.mapboxsdk.overlay.TilesOverlay;
import com.mapbox.mapboxsdk.views.MapView;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.BottomBarTab;
import com.roughike.bottombar.OnTabClickListener;
import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.bus.AnnouncementEvent;
import com.jalretor.app.bus.ConnectivityEvent;
import com.jalretor.app.config.RemoteConfig;
import com.jalretor.app.feedback.Feedback;
import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.service.ConnectivityReceiver;
import com.jalretor.app.service.RegistrationIntentService;
import com.jalretor.app.testing.EspressoIdlingResource;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.app.utils.Device;
import com.jalretor.app.utils.SnackbarHelper;
import com.jalretor.app.utils.Toast;
import com.jalretor.app.view.AppContainer;
import com.jalretor.app.view.main.restaurant.RestaurantListFragment;
import com.jalretor.app.view.main.settings.AdminSettingsActivity;
import com.jalretor.app.view.main.settings.SettingsFragment;
import com.jalretor.app.view.main.tracking.TrackingFragment;
import com.jalretor.app.view.qualifier.PusherDebugDrawer;
import com.jalretor.app.view.signup.SignupActivity;
import com.jalretor.data.api.headers.SessionHeaders;
import com.jalretor.domain.event.ApiResponseEvent;
import com.jalretor.domain.event.FlagEvent;
import com.jalretor.domain.event.TimestampEvent;
import com.jalretor.domain.location.LocationHelper;
import com.jalretor.domain.location.PlayServicesResolver;
import com.jalretor.domain.model.orders.OrderStatus;
import com.jalretor.domain.session.Session;
import com.jalretor.domain.session.SessionDelegate;
import com.jalretor.domain.tracking.LevelTracker;

import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;
import android.support.test.espresso.IdlingResource;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import timber.log.Timber;

public class MainActivity extends AppCompatActivity
        implements MainActivityInteractor, Session.TrackingListener {

    static {
        // Runs once when the class loads, before any instance inflates a layout, so vector
        // drawables referenced from resources are usable in every layout this activity inflates.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Injected fields are filled in injectDependencies at the start of onCreate, so none of them
     * may be read earlier; gcmTokenSent is the persisted flag that stops registerPush from
     * starting registration again once it is true.
     */
    BooleanPreference gcmTokenSent;
    /**
     * A null value here is what sends the user to sign-up in checkAuthentication.
     */
    StringPreference token;
    @PusherDebugDrawer AppContainer appContainer;
    LocationHelper location;
    EventBus bus;
    Tracker tracker;
    Feedback feedback;
    RemoteConfig config;
    PlayServicesResolver googleApiFailResolver;
    LevelTracker level;
    SessionHeaders sessionHeaders;
    /**
     * User preference that updateKeepScreenOnBehaviour combines with the session's active-order
     * state.
     */
    BooleanPreference keepScreenOn;

    /**
     * Bound by ButterKnife.bind in setupViews after activity_main is inflated; contentMain also
     * hosts the shy bottom bar and schedules the restart after logout.
     */
    @Bind(R.id.contentMain) ViewGroup contentMain;
    @Bind(R.id.main_mapview) MapView mapView;

    /**
     * Set only in checkAuthentication's authenticated branch and cleared in onDestroy; null means
     * the user has not been authenticated in this instance.
     */
    private MainActivityAuth auth;
    private ConnectivityReceiver connectivityReceiver;
    private BottomBar bottomBar;
    /**
     * Kept so onDestroy can cancel an entrance animation that is still running.
     */
    private ViewPropertyAnimator bottomBarAnimator;
    private TrackingFragment trackingFragment;
    private RestaurantListFragment restaurantListFragment;
    private SettingsFragment settingsFragment;
    /**
     * Guards the ApiResponseEvent handler so logout runs at most once per instance.
     */
    private boolean signedOut = false;

    /**
     * Position of the visible tab fragment; -1 means none is shown yet, so the first showTab call
     * skips the hide step.
     */
    private int currentTab = -1;
    /**
     * Tab position to fragment, filled by setupFragments with keys 0 restaurants, 1 tracking and 2
     * settings, matching the bottom bar item order.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * Swaps the visible fragment for the one at tabId and sends a tracking event. Example: on the
     * first call with 1, currentTab is -1, so only the tracking fragment is shown and currentTab
     * becomes 1. A later call with 1 returns at once.
     */
    private void showTab(int tabId) {
        if(currentTab == tabId) return;

        String eventName = "";
        switch (tabId){
            case 0:
                eventName = "Show Screen Restaurant List";
                break;
            case 1:
                eventName = "Show Screen Tracking";
                break;
            case 2:
                eventName = "Show Screen Settings";
                break;
        }

        // Positions other than 0, 1 and 2 leave the name empty, so no event is sent for them.
        if(!eventName.isEmpty())
            tracker.sendEvent(eventName);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(currentTab >= 0) transaction.hide(fragments.get(currentTab));
        transaction.show(fragments.get(tabId));
        // Allowing state loss lets the switch commit even after the activity state was saved,
        // though the change is then not part of that saved state.
        transaction.commitAllowingStateLoss();
        currentTab = tabId;
    }

    /**
     * Reports how the activity was reached from a notification. fromNewIntent is false from
     * onCreate and true from onNewIntent and is sent as app_running. A gcm extra wins over a
     * feedback extra when both are present.
     */
    private void handleNotificationIntent(Intent intent, boolean fromNewIntent) {

        if (intent.hasExtra("gcm")) {
            Timber.d("Notification Click : gcm");
            Map<String, String> params = TrackerUtils.wrapParam("app_running", String.valueOf(fromNewIntent));
            // A missing status extra is reported as undefined.
            params.put("status", intent.getExtras().getString("status", "undefined"));
            tracker.sendEvent("Notification Clicked", params);
        } else if (intent.hasExtra("feedback")) {
            Timber.d("Notification Click : feedback");
            feedback.startCustomerFeedback(this);
        }
    }

    /**
     * Without a stored token the user is sent to sign up; otherwise the authenticated
     * part of the screen is set up.
     *
     * @param savedInstanceState savedInstanceState
     * @return true when the user is authenticated
     */
    private boolean checkAuthentication(Bundle savedInstanceState) {
        if (token.get() == null) {
            Timber.d("User not authenticated");
            // back to sign up
            Intent intent = new Intent(this, SignupActivity.class);
            intent.putExtra("extra.is.from.main", true);
            startActivity(intent);
            // The activity is not finished here; it stays behind sign-up, and a later enabled
            // FlagEvent runs this check again.
            return false;
        } else {
            // plusAuth is called before auth.inject, which pulls its fields from
            // App.get().componentAuth(); onDestroy pairs it with minusAuth.
            App.get().plusAuth();
            auth = new MainActivityAuth();
            auth.inject();
            // The tracker and the session headers receive the session before any content is built;
            // logout later clears the delegate, the user id and the tracker session again.
            tracker.setSession(auth.session);
            tracker.setUserID(auth.session.getUserId());
            auth.session.markRegistered();
            ((SessionDelegate) sessionHeaders).setDelegate(auth.session);

            Timber.d("User authenticated for the first time");
            level.levelEnd("Registration");
            // identify the user for feedback
            feedback.initUser(auth.session.getUserId());
            feedback.addProperty("Diner Id", auth.session.getUserId());

            // update remote config
            config.fetch();

            // push
            registerPush();

            // The map, fragments and bottom bar are created only on this branch, and this runs
            // after setupViews because it uses mapView bound there.
            showMainContent();

            setupBottomBar(savedInstanceState);
            return true;
        }
    }

    private void showMainContent() {
        // Registers for order status changes, which re-evaluate the keep-screen-on flag, before
        // the fragments exist.
        auth.session.setTrackingListener(this);
        mapView.setVisibility(View.VISIBLE);
        setupFragments();
    }

    private void setupBottomBar(Bundle savedInstanceState) {
        // The bar attaches to the CoordinatorLayout contentMain and is given savedInstanceState,
        // even though super.onCreate receives null.
        bottomBar = BottomBar.attachShy((CoordinatorLayout)this.findViewById(R.id.contentMain), null, savedInstanceState);
        // Bottom Bar UI
        bottomBar.setTranslationY(getResources().getDimension(R.dimen.toolbar_height)); // start hidden
        bottomBar.noTopOffset();
        bottomBar.setDefaultTabPosition(1); // track in the middle
        bottomBar.setActiveTabColor(ContextCompat.getColor(this, R.color.secondary));
        // Item order fixes the positions passed to showTab: 0 Restaurants, 1 Track, 2 Options.
        bottomBar.setItems(
                new BottomBarTab(R.drawable.v_fork_knife, "Restaurants"),
                new BottomBarTab(R.drawable.v_track, "Track"),
                new BottomBarTab(R.drawable.inset_v_settings, "Options")
        );
        bottomBar.setOnTabClickListener(new OnTabClickListener() {
            @Override
            public void onTabSelected(int position) {
                // Hide keyboard and pass event
                Device.hideKeyboardIfFocused(MainActivity.this);
                showTab(position);
            }

            @Override
            public void onTabReSelected(int position) {
                // Nothing here
            }
        });
        ViewGroup itemContainer = (ViewGroup) bottomBar.findViewById(R.id.bb_bottom_bar_item_container);
        // Child 2 is the Options item; a long press on it tries to open admin settings.
        itemContainer.getChildAt(2).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return onBottomBarLongClick(view);
            }
        });
        bottomBar.findViewById(R.id.bb_bottom_bar_background_view)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.mintLight));
    }

    private void openAdminSettings() {
        // Proceeds only with an authenticated admin session; otherwise the long press is still
        // consumed but does nothing.
        if(auth != null && auth.session.isAdmin()) {
            Device.hideKeyboardIfFocused(this);
            startActivity(new Intent(this, AdminSettingsActivity.class),
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
        }
    }

    boolean onBottomBarLongClick(View view) {
        openAdminSettings();
        return true;
    }

    private void setupViews() {
        // Registered before authentication so a FlagEvent can rerun the authentication check
        // later; onDestroy unregisters.
        bus.register(this);
        // Created here but registered only between onResume and onPause.
        connectivityReceiver = new ConnectivityReceiver();
        feedback.init(App.get());
        ViewGroup contentContainer = appContainer.get(this, App.get());

        // The layout must be inflated into the container before ButterKnife.bind, and mapView is
        // read right after binding.
        getLayoutInflater().inflate(R.layout.activity_main, contentContainer);
        ButterKnife.bind(this);

        // apply the right colour for the tiles as they load
        TilesOverlay tilesOverlay = mapView.getOverlayManager().getTilesOverlay();
        tilesOverlay.setLoadingBackgroundColor(ContextCompat.getColor(this, R.color.mapTilesLoadingColor));
        tilesOverlay.setLoadingLineColor(ContextCompat.getColor(this, R.color.mapTilesLoadingColor));

    }



    /**
     * All three fragments are added to R.id.content and hidden in one transaction, so showTab only
     * toggles visibility and does not recreate them on each switch.
     */
    private void setupFragments(){
        trackingFragment = new TrackingFragment();
        restaurantListFragment = RestaurantListFragment.getInstance(null, true, false);
        settingsFragment = new SettingsFragment();
        fragments.append(0, restaurantListFragment);
        fragments.append(1, trackingFragment);
        fragments.append(2, settingsFragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Keys 0 to 2 were appended in order, so the index i is also the key.
        for(int i=0; i<fragments.size();i++){
            transaction.add(R.id.content, fragments.get(i));
            transaction.hide(fragments.get(i));
        }
        transaction.commitAllowingStateLoss();
    }

    private void injectDependencies() {
        // Must run first in onCreate, because setupViews and every later step read the injected
        // fields.
        App.get().componentApp().inject(this);
    }

    /**
     * Returns true only when Play services report SUCCESS. A recoverable error shows the library's
     * error dialog, and any other error finishes the activity; both cases return false.
     */
    private boolean checkPlayServices() {
        boolean isAvailable = true;
        // Check for Google Play services
        int resultCode =
                GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        9000).show();
                Timber.d("Google Play Services not present");
            } else {
                Timber.d("Device not supported");
                finish();
            }
            isAvailable = false;
        } else {
            Timber.d("Google Play services present");
        }
        return isAvailable;
    }

    private void registerPush() {
        boolean sentToken = gcmTokenSent.get();
        Timber.d("init / sentToken : %s", sentToken);

        // checkPlayServices is evaluated first, so its dialog or finish happens even when the
        // token was already sent. The registration service starts only when Play services are
        // available and the token has not been sent.
        if (checkPlayServices() && !sentToken) {
            // Start IntentService to register this appClient with gcm
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }
    }

    // region lifecycle

    @Override
    protected void attachBaseContext(Context newBase) {
        // this @Override for calligraphy
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null means the framework restores no fragments from saved state, so
        // setupFragments can add a fresh set without duplicates.
        super.onCreate(null);
        injectDependencies();
        setupViews();
        tracker.sendEvent("App Launched");
        tracker.increment("App Launched", 1);
        // Runs after setupViews because the authenticated branch uses the views bound there; the
        // notification intent is handled either way.
        checkAuthentication(savedInstanceState);
        handleNotificationIntent(getIntent(), false);
    }

    @Override
    protected void onResume() {
        // Paired with unregisterReceiver in onPause, so the receiver is registered only while the
        // activity is resumed.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        appContainer.onResume();
        location.requestPeriodicUpdates(this);
        // Session tracking is on only while resumed and only when authenticated.
        if(auth != null)
            auth.session.setTracking(true);
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes that belong to the Play services resolver are handled by it and are not
        // passed to super.
        if (googleApiFailResolver.isResolutionRequest(requestCode)){
            googleApiFailResolver.onActivityResult(requestCode, resultCode);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // the restaurant list asked through this activity (LocationHelper.requestPermission)
        restaurantListFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        // Must match the registration in onResume, because unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(connectivityReceiver);
        location.stopPeriodicUpdates(); // stop location updates
        if(auth != null)
            auth.session.setTracking(false);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        tracker.sendEvent("App Exit with Back Key");
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus, then cancels any running bar animation, releases the app
        // container, flushes the tracker and detaches the session listener.
        bus.unregister(this);
        if(bottomBarAnimator != null) bottomBarAnimator.cancel();
        appContainer.onDestroy();
        tracker.flush();
        if (auth != null)
        auth.session.setTrackingListener(null);
        auth = null;
        // Counterpart of plusAuth in checkAuthentication.
        App.get().minusAuth();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.d("onNewIntent : %s", intent);
        handleNotificationIntent(intent, true);

        // Subscribers receive a TimestampEvent carrying 0L each time the activity is brought back
        // with a new intent.
        bus.post(new TimestampEvent(0L));
    }

    // endregion lifecycle

    // region Bus
    public void onEventMainThread(AnnouncementEvent event) {
        // Anchors the announcement snackbar to the window's content view.
        SnackbarHelper.makeAnnouncement(event, getWindow().getDecorView().findViewById(android.R.id.content));
    }

    public void onEventMainThread(ConnectivityEvent event) {
        if(event.connected){
            Toast.showSuccess(this, "Internet ok");
        }else{
            Toast.showError(this,"No internet");
        }
    }

    /**
     * A disabled flag closes the screen. An enabled one reruns the authentication check with no
     * saved state when the user is not yet authenticated.
     */
    public void onEventMainThread(FlagEvent event) {
        if (event.enabled) {
            if (auth == null) checkAuthentication(null);
        } else {
            finish();
        }
    }

    /**
     * Any ApiResponseEvent signs an authenticated user out. signedOut keeps repeated events from
     * running logout twice in this instance.
     */
    public void onEventMainThread(ApiResponseEvent event) {
        // The signedOut flag is set before logout so a second event that arrives meanwhile is
        // ignored.
        if (!signedOut && auth != null) {
            signedOut = true;
            Toast.showInfo(this, "You have been signed out");
            logout();
        }
    }
    // endregion

    // region Interactions

    @Override
    public void logout() {
        // Detaches the session from the headers and tracker, finishes, then starts a new
        // MainActivity through restart. The restart is posted on contentMain with a 100 ms delay,
        // so it runs after finish has been requested; the new instance runs checkAuthentication
        // again in its onCreate.
        tracker.sendEvent("Logout");
        feedback.enableGcm(false, null, this);
        auth.session.clearSession();
        ((SessionDelegate) sessionHeaders).setDelegate(null);
        tracker.setUserID(null);
        tracker.setSession(null);
        finish();
        contentMain.postDelayed(new Runnable() {
            @Override public void run() { restart(); }
        }, 100);
    }

    void restart() {
        // Uses the application context; CLEAR_TOP removes activities above an existing
        // MainActivity in the task.
        Intent intent = new Intent(App.get(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    @Override
    public View getBottomBar() {
        return bottomBar;
    }

    @Override
    public MapView getMap() {
        return mapView;
    }

    @Override
    public void animateBottomBarIn() {
        // Animates from the offset set in setupBottomBar to 0 over 200 ms.
        bottomBarAnimator = bottomBar.animate();
        bottomBarAnimator
                .translationY(0)
                .setDuration(200)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();
    }

    /**
     * Lets Espresso tests wait on the shared counting idling resource.
     */
    public IdlingResource getCountingIdlingResource() {
        return EspressoIdlingResource.getIdlingResource();
    }

    @Override
    public void updateKeepScreenOnBehaviour() {
        // Refreshes the settings fragment, then sets FLAG_KEEP_SCREEN_ON only when the preference
        // is on and the session has an active order; any other combination clears it.
        if (getWindow() != null) {
            settingsFragment.update();
            if (keepScreenOn.get() && auth.session.isActiveOrder()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    @Override
    public void trackingStatusChanged(OrderStatus status) {
        updateKeepScreenOnBehaviour();
    }
}
